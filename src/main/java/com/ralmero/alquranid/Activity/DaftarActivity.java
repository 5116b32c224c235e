/*
 * Shows the bookmarked verses kept by the shared helper as a vertical list. onCreate builds the
 * list and its adapter and opens the helper, onResume reopens it and reloads every stored verse
 * into the adapter, and onDestroy closes it. The back icon starts the home screen.
 */
package com.ralmero.alquranid.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmero.alquranid.Adapter.BookmarkAdapter;
import com.ralmero.alquranid.Database.AyatHelper;
import com.ralmero.alquranid.Model.QuranAyat;
import com.ralmero.alquranid.R;

import java.util.ArrayList;

public class DaftarActivity extends AppCompatActivity {
    private AyatHelper ayatHelper;
    private BookmarkAdapter adapterBookmark;

    /**
     * Holds the rows read by the latest onResume.
     */
    private ArrayList<QuranAyat> quranAyats;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar);
        ayatHelper = AyatHelper.getInstance(this);
        // The helper is opened here and closed in onDestroy; since every screen shares it, onResume
        // opens it again before reading.
        ayatHelper.open();

        RecyclerView recyclerView = findViewById(R.id.rvBookmark);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapterBookmark = new BookmarkAdapter(this);
        recyclerView.setAdapter(adapterBookmark);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new home screen without finishing this one, so this list stays on the
                // back stack.
                Intent back = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(back);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        ayatHelper.open();
        // The list is read again on every resume, so bookmarks added or removed on the verse
        // screen show up when the user returns here.
        quranAyats = ayatHelper.getAllAyat();
        adapterBookmark.setQuranAyatList(quranAyats);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate.
        ayatHelper.close();
    }
}
