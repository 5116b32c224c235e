/*
 * Wraps the saved-verse table behind one shared instance: getInstance builds it once, open must
 * run before any query, insert or delete because they all use the static db it sets, and close
 * releases it. getAllAyat turns every row into a QuranAyat sorted by Arabic text, ayatInsert
 * writes one verse's four fields, and ayatDelete removes rows by exact Arabic text.
 */
package com.ralmero.alquranid.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralmero.alquranid.Database.AyatDbContract.AyatColumns;
import com.ralmero.alquranid.Model.QuranAyat;

import java.util.ArrayList;

public class AyatHelper {
    private static final String DB_TABLE = AyatColumns.TABLE_AYAT_NAME;
    private static AyatDbHelper ayatDbHelper;
    private static AyatHelper INST;
    private static SQLiteDatabase db;

    public AyatHelper(Context context) {
        ayatDbHelper = new AyatDbHelper(context);
    }

    /**
     * Double-checked creation keeps one instance; the context from the first call builds the
     * database helper and later contexts are ignored.
     */
    public static AyatHelper getInstance(Context context) {
        if (INST == null) {
            synchronized (SQLiteOpenHelper.class) {
                if (INST == null) {
                    INST = new AyatHelper(context);
                }
            }
        }
        return INST;
    }

    public void open() throws SQLException {
        db = ayatDbHelper.getWritableDatabase();
    }

    public void close() {
        ayatDbHelper.close();

        if (db.isOpen()) {
            db.close();
        }
    }

    public ArrayList<QuranAyat> getAllAyat() {
        ArrayList<QuranAyat> ayatArrayList = new ArrayList<>();
        Cursor cursor = db.query(DB_TABLE, null, null, null,
                null, null, AyatColumns.ARAB + " ASC",
                null);
        cursor.moveToFirst();
        QuranAyat ayat;
        // An empty table leaves moveToFirst on no row, so the count check skips the loop and an
        // empty list is returned.
        if (cursor.getCount() > 0) {
            do {
                ayat = new QuranAyat();
                ayat.setNomor(cursor.getString(cursor.getColumnIndexOrThrow(AyatColumns.NOMOR)));
                ayat.setAr(cursor.getString(cursor.getColumnIndexOrThrow(AyatColumns.ARAB)));
                ayat.setTr(cursor.getString(cursor.getColumnIndexOrThrow(AyatColumns.LATIN)));
                ayat.setId(cursor.getString(cursor.getColumnIndexOrThrow(AyatColumns.INDO)));
                ayatArrayList.add(ayat);
                cursor.moveToNext();
            } while (!cursor.isAfterLast());
        }
        cursor.close();
        return ayatArrayList;
    }

    public long ayatInsert(QuranAyat ayat) {
        ContentValues initialValues = new ContentValues();

        initialValues.put(AyatColumns.NOMOR, ayat.getNomor());
        initialValues.put(AyatColumns.ARAB, ayat.getAr());
        initialValues.put(AyatColumns.LATIN, ayat.getTr());
        initialValues.put(AyatColumns.INDO, ayat.getId());

        // Returns the new row id, or -1 if SQLite reports an insert failure.
        return db.insert(DB_TABLE, null, initialValues);
    }

    public int ayatDelete(String ayatArab) {
        // Every row whose Arabic text matches is removed and the number deleted is returned, so a
        // verse saved twice goes in one call.
        return db.delete(DB_TABLE, AyatColumns.ARAB + " = ?", new String[]{String.valueOf(ayatArab)});
    }

}
