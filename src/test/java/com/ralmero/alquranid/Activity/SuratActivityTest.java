package com.ralmero.alquranid.Activity;

import static com.ralmero.alquranid.Start.settle;
import static com.ralmero.alquranid.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmero.alquranid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quranserver.QuranServer;

@RunWith(RobolectricTestRunner.class)
public class SuratActivityTest {
    private QuranServer server;

    @Before
    public void startServer() throws Exception {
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
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("110", text(row, R.id.no));
        assertEquals("النصر", text(row, R.id.namaArab));
        assertEquals("An Nasr", text(row, R.id.nama));
        assertEquals("madinah", text(row, R.id.type));
        assertEquals("3 Ayat", text(row, R.id.jumlahAyat));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.nav_home);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsToastAndNoList() throws Exception {
        server.stop();
        SuratActivity activity = Robolectric.buildActivity(SuratActivity.class).setup().get();
        settle();

        assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
    }
}
