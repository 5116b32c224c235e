/*
 * Checks that the app's launcher intent, resolved from the manifest, opens the home screen and
 * that its two buttons start the surah list and the bookmark list.
 */
package com.ralmero.alquranid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.ralmero.alquranid.Activity.DaftarActivity;
import com.ralmero.alquranid.Activity.SuratActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherActivityOpensSurahListAndBookmarks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Start.launch turns the intent's component name into a class and builds it through setup,
        // so the screen is resumed before the clicks.
        Activity home = Start.launch(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName())).get();

        home.findViewById(R.id.surat).performClick();
        assertEquals(SuratActivity.class.getName(), Start.next(home));
        home.findViewById(R.id.bookmark).performClick();
        assertEquals(DaftarActivity.class.getName(), Start.next(home));
    }
}
