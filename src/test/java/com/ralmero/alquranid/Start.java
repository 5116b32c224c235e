package com.ralmero.alquranid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import quranserver.QuranServer;

/**
 * Starts the app in Robolectric, its host here, the way a launcher would: the data stand-in runs
 * on this machine, the launcher intent comes from the manifest, and what each screen shows is
 * printed. The system property taps lists what the user then does, split by "|": the text or the
 * id name of a view to tap, "menu:" and an item's id name, or "<" for the back key. Not run as a
 * test by default; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class Start {
    @Test
    public void start() throws Exception {
        QuranServer server = new QuranServer(0);
        // A quran.url given on the command line wins, e.g. to see what the app does when it fails.
        System.setProperty("quran.url", System.getProperty("quran.url", server.url()));
        // The host's part of playing audio: Robolectric's MediaPlayer plays any source for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        show(screens.peek().get());
        for (String tap : System.getProperty("taps", "").split("\\|")) {
            Activity current = screens.peek().get();
            if (tap.isEmpty()) {
                continue;
            } else if (tap.equals("<")) {
                screens.pop().pause().stop().destroy();
                screens.peek().restart().resume();
            } else if (tap.startsWith("menu:")) {
                shadowOf(current).clickMenuItem(id(current, tap.substring(5)));
            } else {
                View view = find(current.getWindow().getDecorView(), tap);
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            Intent started = shadowOf(current).getNextStartedActivity();
            if (started != null) {
                screens.push(launch(started));
            }
            System.out.println("> " + tap);
            show(screens.peek().get());
        }
        server.stop();
    }

    public static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Gives the network a moment and runs what it posted to the main thread, layout included. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The class name of the activity that the given one started last. */
    public static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first shown view whose text or id name is the given one. */
    public static View find(View view, String name) {
        boolean named = view.getId() > 0 && view.getId() == id(view.getContext(), name);
        if (view.isShown() && (named || view instanceof TextView && ((TextView) view).getText().toString().equals(name))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void show(Activity activity) throws InterruptedException {
        settle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof MaterialFavoriteButton) {
            System.out.println(((MaterialFavoriteButton) view).isFavorite() ? "[star filled]" : "[star empty]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
