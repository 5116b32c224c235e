/*
 * Shows the list of surahs, one item_surah row each, with number, Latin and Arabic names,
 * revelation type and verse count. The list is fixed by the constructor and read by position both
 * when binding and when a row is tapped. Tapping a row starts DetailSuratActivity with the chosen
 * QuranSurat under its EXTRA_QURAN key, so the surah object itself, not just its number, reaches
 * the next screen.
 */
package com.ralmero.alquranid.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmero.alquranid.Activity.DetailSuratActivity;
import com.ralmero.alquranid.Model.QuranSurat;
import com.ralmero.alquranid.R;

import java.util.List;

public class QuranAdapter extends RecyclerView.Adapter<QuranAdapter.QuranViewHolder> {
    private List<QuranSurat> quranSuratList;
    private Context context;

    public QuranAdapter(Context context, List<QuranSurat> quranSuratList) {
        this.context = context;
        this.quranSuratList = quranSuratList;
    }

    @Override
    public QuranAdapter.QuranViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_surah, viewGroup, false);
        return new QuranViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuranAdapter.QuranViewHolder quranViewHolder, int position) {
        QuranSurat quranSurat = quranSuratList.get(position);
        quranViewHolder.no.setText(quranSurat.getNomor());
        quranViewHolder.nama.setText(quranSurat.getNama());
        quranViewHolder.turun.setText(quranSurat.getType());
        // String.valueOf turns the verse count into text before the label is appended, so a count
        // of 7 shows as "7 Ayat".
        quranViewHolder.ayahs.setText(String.valueOf(quranSurat.getAyat()) + " Ayat");
        quranViewHolder.namaArab.setText(quranSurat.getAsma());
    }

    @Override
    public int getItemCount() {
        return quranSuratList.size();
    }

    public class QuranViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Field names differ from the layout ids they hold: ayahs is R.id.jumlahAyat and turun is
         * R.id.type.
         */
        TextView no, namaArab, nama, ayahs, turun;

        public QuranViewHolder(View itemView) {
            super(itemView);
            no = itemView.findViewById(R.id.no);
            namaArab = itemView.findViewById(R.id.namaArab);
            nama = itemView.findViewById(R.id.nama);
            ayahs = itemView.findViewById(R.id.jumlahAyat);
            turun = itemView.findViewById(R.id.type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            QuranSurat quranSurat = quranSuratList.get(position);
            Intent detail = new Intent(view.getContext(), DetailSuratActivity.class);
            // The surah travels as an Intent extra, so QuranSurat must be Serializable or
            // Parcelable for putExtra to accept it.
            detail.putExtra(DetailSuratActivity.EXTRA_QURAN, quranSurat);
            view.getContext().startActivity(detail);
        }
    }
}
