package com.ralmero.alquranid.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One verse of surat/{id}.json, filled by Gson or from the bookmark table, and handed to
 * DetailAyatActivity under extra_ayat. ar is the Arabic text, tr the transliteration (HTML) and id
 * the Indonesian translation.
 */
public class QuranAyat implements Parcelable {
    private String nomor;
    private String ar;
    private String tr;
    private String id;

    public QuranAyat() {
    }

    public String getNomor() {
        return nomor;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    protected QuranAyat(Parcel in) {
        nomor = in.readString();
        ar = in.readString();
        tr = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nomor);
        dest.writeString(ar);
        dest.writeString(tr);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuranAyat> CREATOR = new Creator<QuranAyat>() {
        @Override
        public QuranAyat createFromParcel(Parcel in) {
            return new QuranAyat(in);
        }

        @Override
        public QuranAyat[] newArray(int size) {
            return new QuranAyat[size];
        }
    };
}
