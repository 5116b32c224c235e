/*
 * Shows a fixed list of verses in a RecyclerView, one item_ayat row each, with number, Arabic
 * text, transliteration and translation. The list is handed in once through the constructor and
 * read by position both when binding and when a row is clicked, so it must stay in step with what
 * the adapter was told about. Tapping a row sends the tapped verse to DetailAyatActivity under its
 * EXTRA_AYAT key.
 */
package com.ralmero.alquranid.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmero.alquranid.Activity.DetailAyatActivity;
import com.ralmero.alquranid.Model.QuranAyat;
import com.ralmero.alquranid.R;

import java.util.List;

public class BacaanAdapter extends RecyclerView.Adapter<BacaanAdapter.BacaanViewHolder> {
    private List<QuranAyat> quranAyatList;
    private Context context;

    public BacaanAdapter(Context context, List<QuranAyat> quranAyatList) {
        this.context = context;
        this.quranAyatList = quranAyatList;
    }

    @Override
    public BacaanAdapter.BacaanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_ayat, viewGroup, false);
        return new BacaanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BacaanAdapter.BacaanViewHolder bacaanViewHolder, int position) {
        QuranAyat quranAyat = quranAyatList.get(position);
        bacaanViewHolder.no.setText(quranAyat.getNomor());
        // Html.fromHtml renders any markup in the transliteration as styled text instead of
        // showing the tags.
        bacaanViewHolder.latin.setText(Html.fromHtml(quranAyat.getTr()));
        bacaanViewHolder.indo.setText(quranAyat.getId());
        bacaanViewHolder.arab.setText(quranAyat.getAr());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list; nothing here copies or filters it.
        return quranAyatList.size();
    }

    public class BacaanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView no, arab, indo, latin;

        public BacaanViewHolder(View itemView) {
            super(itemView);
            no = itemView.findViewById(R.id.nomor);
            arab = itemView.findViewById(R.id.arab);
            indo = itemView.findViewById(R.id.indo);
            latin = itemView.findViewById(R.id.latin);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind time, so a recycled
            // holder opens the verse it currently shows.
            int position = getAdapterPosition();
            QuranAyat quranAyat = quranAyatList.get(position);
            Intent detail = new Intent(view.getContext(), DetailAyatActivity.class);
            detail.putExtra(DetailAyatActivity.EXTRA_AYAT, quranAyat);
            view.getContext().startActivity(detail);
        }
    }
}
