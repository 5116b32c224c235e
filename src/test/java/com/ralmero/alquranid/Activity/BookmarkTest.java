/*
 * Bookmarks verses of the first surah, read from its JSON file on disk, through the verse screen's
 * star, the bookmark list and AyatHelper itself. Each test opens its own helper in setUp and reads
 * the stored verses back with getAllAyat, so the assertions see what the screens wrote. Screens
 * are driven by Robolectric controllers and by Start's launch, settle, text and next.
 */
package com.ralmero.alquranid.Activity;

import static com.ralmero.alquranid.Start.launch;
import static com.ralmero.alquranid.Start.next;
import static com.ralmero.alquranid.Start.settle;
import static com.ralmero.alquranid.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.gson.Gson;
import com.ralmero.alquranid.Database.AyatHelper;
import com.ralmero.alquranid.Model.QuranAyat;
import com.ralmero.alquranid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Bookmarking a verse (DetailAyatActivity), the bookmark list (DaftarActivity) and AyatHelper. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private QuranAyat[] fatihah;
    private AyatHelper helper;

    @Before
    public void setUp() throws Exception {
        // The file must hold at least seven verses, since the tests use indexes 0 to 6.
        fatihah = new Gson().fromJson(Files.readString(Paths.get("stubs/quranserver/surat/1.json")), QuranAyat[].class);
        // The helper is process-wide: point it at this test's database.
        helper = new AyatHelper(RuntimeEnvironment.getApplication());
        helper.open();
    }

    @Test
    public void starStoresAndClearsTheVerse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailAyatActivity.class)
                .putExtra(DetailAyatActivity.EXTRA_AYAT, fatihah[3]);
        ActivityController<DetailAyatActivity> verse = Robolectric.buildActivity(DetailAyatActivity.class, intent).setup();
        DetailAyatActivity activity = verse.get();
        MaterialFavoriteButton star = activity.findViewById(R.id.starBookmarsk);
        assertFalse(star.isFavorite());

        // One click must store exactly one row, the tapped verse, and show the success toast.
        star.performClick();
        assertEquals(1, helper.getAllAyat().size());
        assertEquals(fatihah[3].getTr(), helper.getAllAyat().get(0).getTr());
        assertEquals("Berhasil di Bookmark", ShadowToast.getTextOfLatestToast());
        // The bookmark list, left with the back key, closes the helper that this screen shares.
        shadowOf(activity).clickMenuItem(R.id.nav_bookmark);
        // The verse screen is paused and stopped before the list opens, then restarted and resumed
        // after the list is destroyed, the order a real return goes through; the second click must
        // still reach the helper and remove the row.
        verse.pause().stop();
        ActivityController<? extends Activity> list = launch(shadowOf(activity).getNextStartedActivity());
        assertTrue(list.get() instanceof DaftarActivity);
        list.pause().stop().destroy();
        verse.restart().resume();
        star.performClick();
        assertTrue(helper.getAllAyat().isEmpty());
        assertEquals("Berhasil dihapus dari Bookmark", ShadowToast.getTextOfLatestToast());

        // The back view must start HomeActivity, which next reads from the last started intent.
        activity.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), next(activity));
    }

    @Test
    public void listIsOrderedByArabicOpensVersesAndReloadsOnResume() throws Exception {
        // Inserted in reverse, so the list showing fatihah[1] first shows it does not follow
        // insertion order.
        helper.ayatInsert(fatihah[6]);
        helper.ayatInsert(fatihah[1]);
        ActivityController<DaftarActivity> list = Robolectric.buildActivity(DaftarActivity.class).setup();
        // Lets posted work and layout run, so the RecyclerView has child rows to read.
        settle();
        RecyclerView rows = list.get().findViewById(R.id.rvBookmark);
        assertEquals(fatihah[1].getAr(), text(rows.getChildAt(0), R.id.arab));
        assertEquals(fatihah[6].getAr(), text(rows.getChildAt(1), R.id.arab));

        // The tapped row opens the verse screen for fatihah[1], whose star is filled because that
        // verse is stored; clicking it deletes the row.
        rows.getChildAt(0).performClick();
        Activity verse = launch(shadowOf(list.get()).getNextStartedActivity()).get();
        MaterialFavoriteButton star = verse.findViewById(R.id.starBookmarsk);
        assertTrue(star.isFavorite());
        star.performClick();
        // A second bookmark list, opened from home and left with the back key, closes the helper too.
        Robolectric.buildActivity(DaftarActivity.class).setup().pause().stop().destroy();
        // Restarting and resuming the first list must reload from the table, leaving only
        // fatihah[6].
        list.pause().stop().restart().resume();
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(fatihah[6].getAr(), text(rows.getChildAt(0), R.id.arab));

        list.get().findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), next(list.get()));
    }

    @Test
    public void helperReadsAnEmptyTableAndDeletesEveryCopy() {
        assertTrue(helper.getAllAyat().isEmpty());
        // The helper keeps duplicates: two inserts of the same verse give two rows, and
        // ayatDelete, keyed on the Arabic text, removes both and returns the count 2.
        helper.ayatInsert(fatihah[0]);
        helper.ayatInsert(fatihah[0]);
        helper.ayatInsert(fatihah[2]);
        assertEquals(2, helper.ayatDelete(fatihah[0].getAr()));
        assertEquals(fatihah[2].getAr(), helper.getAllAyat().get(0).getAr());
    }
}
