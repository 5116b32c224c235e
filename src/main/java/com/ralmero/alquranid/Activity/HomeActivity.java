/*
 * Inflates activity_home and gives its two views click listeners, each starting a new screen from
 * this activity's context: surat opens SuratActivity and bookmark opens DaftarActivity.
 */
package com.ralmero.alquranid.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralmero.alquranid.R;

/**
 * The start screen: opens the surah list or the bookmarked verses.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null and
        // setting a listener throws.
        setContentView(R.layout.activity_home);

        findViewById(R.id.surat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SuratActivity.class));
            }
        });
        findViewById(R.id.bookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, DaftarActivity.class));
            }
        });
    }
}
