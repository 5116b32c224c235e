/*
 * Lists bookmarked verses with the same item_ayat row layout and click behaviour as BacaanAdapter,
 * but the list arrives later through setQuranAyatList rather than through the constructor. Setting
 * a new list replaces the old reference and calls notifyDataSetChanged, so every visible row is
 * rebound; callers that change the list in place must notify the adapter themselves. Because
 * getItemCount and binding read the field directly, the list has to be set before the RecyclerView
 * asks for items.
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

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BacaanViewHolder> {
    private ArrayList<QuranAyat> quranAyatList;

    public ArrayList<QuranAyat> getQuranAyatList() {
        return quranAyatList;
    }

    /**
     * Replaces the whole list and redraws all rows; there is no per-item diffing, so no insert or
     * remove animations are produced.
     */
    public void setQuranAyatList(ArrayList<QuranAyat> quranAyatList) {
        this.quranAyatList = quranAyatList;
        notifyDataSetChanged();
    }

    private Context context;

    public BookmarkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BookmarkAdapter.BacaanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_ayat, viewGroup, false);
        return new BacaanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkAdapter.BacaanViewHolder bacaanViewHolder, int position) {
        // Each row maps the verse's fields to its views exactly as BacaanAdapter does, so both
        // lists look the same.
        QuranAyat quranAyat = quranAyatList.get(position);
        bacaanViewHolder.no.setText(quranAyat.getNomor());
        bacaanViewHolder.latin.setText(Html.fromHtml(quranAyat.getTr()));
        bacaanViewHolder.indo.setText(quranAyat.getId());
        bacaanViewHolder.arab.setText(quranAyat.getAr());
    }

    @Override
    public int getItemCount() {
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
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read on click so the verse opened matches the row's current place in the list, even
            // after the list was swapped.
            int position = getAdapterPosition();
            QuranAyat quranAyat = quranAyatList.get(position);
            Intent detail = new Intent(v.getContext(), DetailAyatActivity.class);
            // Uses the same key as BacaanAdapter, so the detail screen needs no knowledge of where
            // it was opened from.
            detail.putExtra(DetailAyatActivity.EXTRA_AYAT, quranAyat);
            v.getContext().startActivity(detail);
        }
    }
}
