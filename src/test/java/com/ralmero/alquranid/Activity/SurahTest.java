/*
 * Drives the surah list and one surah's verse screen against a local QuranServer started fresh for
 * each test. The system property quran.url is set before any screen is built, since QuranClient
 * reads it each time it builds a client, and the error test changes it during the test. Loading is
 * asynchronous, so every check after a screen starts follows settle.
 */
package com.ralmero.alquranid.Activity;

import static com.ralmero.alquranid.Start.launch;
import static com.ralmero.alquranid.Start.next;
import static com.ralmero.alquranid.Start.settle;
import static com.ralmero.alquranid.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralmero.alquranid.Model.QuranSurat;
import com.ralmero.alquranid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import quranserver.QuranServer;

/** The surah list (SuratActivity) and one surah (DetailSuratActivity) against the data stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SurahTest {
    private QuranServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url() returns the matching base URL ending
        // in a slash.
        server = new QuranServer(0);
        System.setProperty("quran.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheServersSurahs() throws Exception {
        SuratActivity activity = Robolectric.buildActivity(SuratActivity.class).setup().get();
        settle();

        RecyclerView list = activity.findViewById(R.id.rv);
        // data.json holds two surahs; row 1 is the second, so the assertions below check that
        // surah's fields as the row formats them.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("110", text(row, R.id.no));
        assertEquals("النصر", text(row, R.id.namaArab));
        assertEquals("An Nasr", text(row, R.id.nama));
        assertEquals("madinah", text(row, R.id.type));
        assertEquals("3 Ayat", text(row, R.id.jumlahAyat));
        // The loading dialog must be dismissed once the response is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), next(activity));
        shadowOf(activity).clickMenuItem(R.id.nav_home);
        assertEquals(HomeActivity.class.getName(), next(activity));
    }

    @Test
    public void errorStatusOrUnreachableServerShowsToastAndClosesDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSuratActivity.class)
                .putExtra(DetailSuratActivity.EXTRA_QURAN, fatihah());
        // First the stand-in answers 404 for every file, then nothing listens.
        for (String url : new String[]{server.url() + "missing/", server.url()}) {
            // Appending missing/ makes every request path start with /missing/, which the server's
            // path pattern rejects with 404; after the first pass the server is stopped, so the
            // second pass finds nothing listening on that port.
            System.setProperty("quran.url", url);
            SuratActivity list = Robolectric.buildActivity(SuratActivity.class).setup().get();
            settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // A failed load leaves the RecyclerView without an adapter and still closes the
            // dialog.
            assertNull(((RecyclerView) list.findViewById(R.id.rv)).getAdapter());
            DetailSuratActivity detail = Robolectric.buildActivity(DetailSuratActivity.class, intent).setup().get();
            settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(((RecyclerView) detail.findViewById(R.id.rvDetail)).getAdapter());
            // One toast per screen, both with the same text; the reset below clears the count so
            // the second pass counts from zero again.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            server.stop();
        }
    }

    @Test
    public void rowTapShowsThatSurahsVerses() throws Exception {
        SuratActivity list = Robolectric.buildActivity(SuratActivity.class).setup().get();
        settle();
        ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(1).performClick();
        // launch builds the activity named in the started intent; settle then lets its verse
        // request finish.
        DetailSuratActivity detail = (DetailSuratActivity) launch(shadowOf(list).getNextStartedActivity()).get();
        settle();

        assertEquals("An Nasr", text(detail.getWindow().getDecorView(), R.id.nama));
        assertEquals("النصر", text(detail.getWindow().getDecorView(), R.id.asma));
        RecyclerView verses = detail.findViewById(R.id.rvDetail);
        // An Nasr has three verses; row 0 is the first, with number, Arabic, transliteration and
        // translation each in its own view.
        assertEquals(3, verses.getAdapter().getItemCount());
        View row = verses.getChildAt(0);
        assertEquals("1", text(row, R.id.nomor));
        assertEquals("إِذَا جَاءَ نَصْرُ اللَّهِ وَالْفَتْحُ", text(row, R.id.arab));
        assertEquals("idzaa jaa-a nashrul-laahi wal-fath", text(row, R.id.latin));
        assertEquals("Apabila telah datang pertolongan Allah dan kemenangan,", text(row, R.id.indo));

        // Back from a surah returns to the list by starting SuratActivity, not HomeActivity.
        detail.findViewById(R.id.back).performClick();
        assertEquals(SuratActivity.class.getName(), next(detail));
    }

    @Test
    public void buttonPlaysPausesAndPlaysAgain() throws Exception {
        // Gives every media source a 60-second length so Robolectric's MediaPlayer can prepare and
        // play whatever audio the surah names.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSuratActivity.class)
                .putExtra(DetailSuratActivity.EXTRA_QURAN, fatihah());
        ActivityController<DetailSuratActivity> controller = Robolectric.buildActivity(DetailSuratActivity.class, intent).setup();
        DetailSuratActivity activity = controller.get();
        Button button = activity.findViewById(R.id.PlayPauseAudio);

        // Each click toggles playing, and the button's background switches between the pause and
        // play icons; the third click checks that paused audio can start again.
        button.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_circle_outline_black_24dp, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        // Destroying the screen must leave the player in END, the state of a released MediaPlayer.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
    }

    /**
     * The first surah of data.json, read from disk so the verse screen can be opened without going
     * through the list.
     */
    private static QuranSurat fatihah() throws Exception {
        return new Gson().fromJson(Files.readString(Paths.get("stubs/quranserver/data.json")), QuranSurat[].class)[0];
    }
}
