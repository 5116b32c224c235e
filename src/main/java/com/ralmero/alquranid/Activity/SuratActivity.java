/*
 * Fetches the list of all surahs from the web service through Retrofit and shows it in a
 * RecyclerView. A non-cancelable progress dialog stays up from the moment the request is queued
 * until either callback runs. A response with a body fills the list, and anything else shows a
 * toast. The back icon and the home menu item both start the home screen.
 */
package com.ralmero.alquranid.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmero.alquranid.Adapter.QuranAdapter;
import com.ralmero.alquranid.Data.Endpoint;
import com.ralmero.alquranid.Data.QuranClient;
import com.ralmero.alquranid.Model.QuranSurat;
import com.ralmero.alquranid.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuratActivity extends AppCompatActivity  {
    ProgressDialog progressDialog;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat);
//        back to main activity
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back = new Intent(getApplicationContext(),HomeActivity.class);
                startActivity(back);
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Bacalah Quran");
        // The dialog cannot be dismissed by the user, so it closes only when one of the callbacks
        // below runs.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Mohon Sabar Ini Ujian");

        Call<List<QuranSurat>> call = QuranClient.getRetrofit().create(Endpoint.class).getAllDataQuran();
        progressDialog.show();

        // enqueue sends the request off the main thread. Retrofit on Android calls these callbacks
        // on the main thread, so they can touch views and the dialog directly.
        call.enqueue(new Callback<List<QuranSurat>>() {
            @Override
            public void onResponse(Call<List<QuranSurat>> call, Response<List<QuranSurat>> response) {
                // An error status has no body, and is reported like a failed request.
                if (response.body() != null) {
                    ambil(response.body());
                } else {
                    Toast.makeText(SuratActivity.this, "Please Check Your Internet", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after either branch, so the dialog closes even when no list is shown.
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<List<QuranSurat>> call, Throwable t) {
                // On failure the dialog closes and a toast is shown, and the list stays empty.
                Toast.makeText(SuratActivity.this, "Please Check Your Internet", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new adapter from the fetched surahs. Until a successful response arrives, the
     * RecyclerView has no adapter and stays blank.
     */
    private void ambil(List<QuranSurat> quran) {
        QuranAdapter quranAdapter =new QuranAdapter(this,quran);
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setAdapter(quranAdapter);
        // The size of the RecyclerView does not depend on how many surahs it holds, so changes to
        // the items do not make it measure itself again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        setMode(item.getItemId());
        // The result comes from the superclass, whatever setMode did with the item.
        return  super.onOptionsItemSelected(item);
    }
    /**
     * Only the home item is handled: it starts a new home screen on top of this one. Any other id
     * falls through and does nothing.
     */
    public void setMode(int selectedMode) {
        switch (selectedMode) {
            case R.id.nav_home:
                Intent home = new Intent(SuratActivity.this, HomeActivity.class);
                startActivity(home);
                break;

        }
    }


}
