package com.ralmero.alquranid.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmero.alquranid.Adapter.BacaanAdapter;
import com.ralmero.alquranid.Data.Endpoint;
import com.ralmero.alquranid.Data.QuranClient;
import com.ralmero.alquranid.Model.QuranAyat;
import com.ralmero.alquranid.Model.QuranSurat;
import com.ralmero.alquranid.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one surah passed under EXTRA_QURAN, loads its verses over the network and plays its audio.
 */
public class DetailSuratActivity extends AppCompatActivity {
    public static final String EXTRA_QURAN = "extra_quran";
    TextView nama,asma;
    Button button;
    ImageView back;
    ProgressDialog progressDialog;
    /**
     * A single player serves the whole activity, so play and pause act on the same instance; it is
     * released when the activity is destroyed.
     */
    final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // This also looks up button, so it has to run before the click listener below is attached.
        // The request it enqueues reports back on the main thread only after onCreate returns, and
        // by then progressDialog has been assigned.
        setDataExtra();

        progressDialog = new ProgressDialog(this);

        progressDialog.setCancelable(false);
        progressDialog.setMessage("Mohon Ditunggu");
        progressDialog.show();
//             back to the surah list
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back = new Intent(getApplicationContext(),SuratActivity.class);
                startActivity(back);
            }
        });


//        play or pause the surah audio
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAudio();
                // The icon shows what the next tap will do: a play icon after pausing and a pause
                // icon after starting.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    button.setBackgroundResource(R.drawable.ic_play_circle_outline_black_24dp);

                } else {
                    mediaPlayer.start();
                    button.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
                }
            }
        });
//        end of music onclick


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    public void setDataExtra() {
        QuranSurat quranSurat = getIntent().getParcelableExtra(EXTRA_QURAN);
        if (quranSurat != null) {
            nama = findViewById(R.id.nama);
            asma = findViewById(R.id.asma);
            button = findViewById(R.id.PlayPauseAudio);

            nama.setText(quranSurat.getNama());
            asma.setText(quranSurat.getAsma());


            // Verses are requested by the surah's nomor.
            Call<List<QuranAyat>> call = QuranClient.getRetrofit().create(Endpoint.class)
                    .getAllAyat(quranSurat.getNomor());
            call.enqueue(new Callback<List<QuranAyat>>() {
                @Override
                public void onResponse(Call<List<QuranAyat>> call, Response<List<QuranAyat>> response) {
                    // An error status has no body, and is reported like a failed request.
                    if (response.body() != null) {
                        ambilDataRv(response.body());
                    } else {
                        Toast.makeText(DetailSuratActivity.this, "Please Check Your Internet", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<QuranAyat>> call, Throwable t) {
                    Toast.makeText(DetailSuratActivity.this, "Please Check Your Internet", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });

        }



        /* retrofit disini bukan recyclermview
        ini bertugas hanya mengakses endpoint network untuk mengambil data ayat,
        dengan memanggil "nomor" dari data surat

        ini bisa memanggil ayat dari surat :)

 */

    }

    //        penerapan data ini masuk ke array list dari recyclerview
    private void ambilDataRv(List<QuranAyat> quranAyats) {
        // A new adapter and layout manager are built each time a response arrives.
        BacaanAdapter adapter = new BacaanAdapter(this, quranAyats);
        RecyclerView rv = findViewById(R.id.rvDetail);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);

    }

    //    end of data ayat


//    mulai disini audio nya
    public void getAudio() {
        // The audio URL comes from the same intent extra, and nothing is loaded when that extra is
        // absent.
        QuranSurat quranSurat = getIntent().getParcelableExtra(EXTRA_QURAN);
        if (quranSurat != null) {
            String audio = quranSurat.getAudio();
            try {
                mediaPlayer.setDataSource(audio);
                // prepare() is synchronous, so it blocks the calling thread, here the UI thread,
                // until the source is ready.
                mediaPlayer.prepare();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
// end our audio

}
