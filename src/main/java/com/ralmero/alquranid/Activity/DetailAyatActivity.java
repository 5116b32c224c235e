/*
 * Shows one verse that arrives in the intent under EXTRA_AYAT: its number, Arabic text,
 * transliteration rendered as HTML, and translation. A star button adds the verse to the bookmark
 * table or removes it. onCreate first asks Exist whether a row with the same Arabic text is stored
 * and, if so, shows the star as already set. After that the listener inserts the verse when the
 * star is set and deletes it by its Arabic text when it is cleared. The options menu opens the
 * bookmark list.
 */
package com.ralmero.alquranid.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.ralmero.alquranid.Database.AyatDbContract.AyatColumns;
import com.ralmero.alquranid.Database.AyatDbHelper;
import com.ralmero.alquranid.Database.AyatHelper;
import com.ralmero.alquranid.Model.QuranAyat;
import com.ralmero.alquranid.R;

import java.util.ArrayList;

public class DetailAyatActivity extends AppCompatActivity {
    public static final String EXTRA_AYAT = "extra_ayat";
    ImageView back;
    QuranAyat quranAyat;
    TextView no;
    TextView arab;
    TextView latin;
    TextView indo;
    AyatHelper ayatHelper;
    ArrayList<QuranAyat> quranAyatArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ayat);

        MaterialFavoriteButton materialFavoriteButton = findViewById(R.id.starBookmarsk);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(back);
            }
        });
        ayatHelper = AyatHelper.getInstance(getApplicationContext());
        // The starting intent must carry a verse under EXTRA_AYAT, because quranAyat.getAr() below
        // is called without a null check.
        quranAyat = getIntent().getParcelableExtra(EXTRA_AYAT);
        prepare();
        getData();

        ayatHelper = AyatHelper.getInstance(getApplicationContext());
        // The Arabic text is the key. Exist matches on it here, and ayatDelete is given it when
        // the star is cleared.
        if (Exist(quranAyat.getAr())) {
            // The star is set before any listener is attached, so this call does not insert the
            // verse again.
            materialFavoriteButton.setFavorite(true);

            materialFavoriteButton.setOnFavoriteChangeListener(
                    new MaterialFavoriteButton.OnFavoriteChangeListener() {
                        @Override
                        public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                            if (favorite) {
                                quranAyatArrayList = ayatHelper.getAllAyat();
                                // Inserts the verse taken from the intent. The listener reads the
                                // ayatHelper field when clicked, so it uses whichever helper Exist
                                // last stored there.
                                ayatHelper.ayatInsert(quranAyat);
                                Toast.makeText(getApplicationContext(), "Berhasil di Bookmark", Toast.LENGTH_SHORT).show();
                            } else {
                                quranAyatArrayList = ayatHelper.getAllAyat();
                                // Removes the stored row by its Arabic text, the same column that
                                // Exist checks.
                                ayatHelper.ayatDelete(quranAyat.getAr());
                                Toast.makeText(getApplicationContext(), "Berhasil dihapus dari Bookmark", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            materialFavoriteButton.setOnFavoriteChangeListener(
                    new MaterialFavoriteButton.OnFavoriteChangeListener() {
                        @Override
                        public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {
                            if (favorite) {
                                quranAyatArrayList = ayatHelper.getAllAyat();
                                ayatHelper.ayatInsert(quranAyat);
                                Toast.makeText(getApplicationContext(), "Berhasil di Bookmark", Toast.LENGTH_SHORT).show();
                            } else {
                                quranAyatArrayList = ayatHelper.getAllAyat();
                                ayatHelper.ayatDelete(quranAyat.getAr());
                                Toast.makeText(getApplicationContext(), "Berhasil dihapus dari Bookmark", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

    }

    /**
     * Returns true when the bookmark table has a row whose arab column equals the given text. As
     * side effects it replaces the ayatHelper field with a new, opened helper and reloads
     * quranAyat from the intent.
     */
    public boolean Exist(String ayatArab) {
        String selectionStatement = "arab = ?";
        String[] selectionArgs = new String[]{ayatArab};
        ayatHelper = new AyatHelper(this);
        ayatHelper.open();
        quranAyat = getIntent().getParcelableExtra(DetailAyatActivity.EXTRA_AYAT);
        AyatDbHelper dbHelper = new AyatDbHelper(this);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean recordExists = false;
        // The limit "1" stops the query after the first match, since only presence matters.
        Cursor cursor = database.query(AyatColumns.TABLE_AYAT_NAME,
                null,
                selectionStatement,
                selectionArgs,
                null,
                null,
                null,
                "1");
        // With the limit of one row, the count is either 0 or 1, so a stored verse gives 1 and the
        // result is true.
        recordExists = cursor.getCount() > 0;
        cursor.close();
        // Closes only the database helper created in this method. The AyatHelper opened above
        // stays open.
        dbHelper.close();
        return recordExists;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A bookmark list that was destroyed meanwhile has closed the shared helper.
        ayatHelper.open();
    }

    private void prepare() {
        no = findViewById(R.id.nomor);
        arab = findViewById(R.id.arab);
        latin = findViewById(R.id.latin);
        indo = findViewById(R.id.indo);
    }

    private void getData() {
        // Reads the verse from the intent again rather than using the field, so it shows the same
        // verse that onCreate stored.
        QuranAyat quranAyat = getIntent().getParcelableExtra(EXTRA_AYAT);
        no.setText(quranAyat.getNomor());
        arab.setText(quranAyat.getAr());
        // The transliteration is parsed as HTML, so any markup in it is rendered instead of shown
        // as raw tags.
        latin.setText(Html.fromHtml(quranAyat.getTr()));
        indo.setText(quranAyat.getId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whatever setMode does, the result still comes from the superclass.
        setMode(item.getItemId());
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the bookmark item is handled: it opens the bookmark list. Any other id does nothing.
     */
    public void setMode(int selectedMode) {
        switch (selectedMode) {
            case R.id.nav_bookmark:
                Intent bookmark = new Intent(DetailAyatActivity.this, DaftarActivity.class);
                startActivity(bookmark);
        }
    }
}
