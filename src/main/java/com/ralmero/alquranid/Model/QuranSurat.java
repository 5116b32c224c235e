/*
 * Keeps one surah's number, Latin and Arabic names, type, verse count and audio value as read-only
 * fields, and flattens them into a Parcel so an Intent can carry the object between screens.
 */
package com.ralmero.alquranid.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One surah of data.json, filled by Gson and handed to DetailSuratActivity under extra_quran.
 */
public class QuranSurat implements Parcelable {
    private String nomor;
    private String nama;
    private String asma;
    private String type;
    /**
     * Verse count as a number; the surah list shows it with an Ayat suffix, so 3 appears as 3
     * Ayat.
     */
    private int ayat;
    private String audio;

    public String getNomor() {
        return nomor;
    }

    public String getNama() {
        return nama;
    }

    public String getAsma() {
        return asma;
    }

    public String getType() {
        return type;
    }

    public int getAyat() {
        return ayat;
    }

    public String getAudio() {
        return audio;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with ayat as an int; a
     * field added to one side must be added at the same place in the other, or every later field
     * is read wrong.
     */
    protected QuranSurat(Parcel in) {
        nomor = in.readString();
        nama = in.readString();
        asma = in.readString();
        type = in.readString();
        ayat = in.readInt();
        audio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nomor);
        dest.writeString(nama);
        dest.writeString(asma);
        dest.writeString(type);
        dest.writeInt(ayat);
        dest.writeString(audio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuranSurat> CREATOR = new Creator<QuranSurat>() {
        @Override
        public QuranSurat createFromParcel(Parcel in) {
            return new QuranSurat(in);
        }

        @Override
        public QuranSurat[] newArray(int size) {
            return new QuranSurat[size];
        }
    };
}
