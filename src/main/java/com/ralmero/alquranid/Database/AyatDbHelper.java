/*
 * Creates and versions the local SQLite database that stores saved verses, as one table of four
 * required text columns.
 */
package com.ralmero.alquranid.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralmero.alquranid.Database.AyatDbContract.AyatColumns;

public class AyatDbHelper extends SQLiteOpenHelper {

    private static final String AYAT_DB_NAME = "ayatdb";
    private static final int AYAT_DB_VERSION = 1;

    /**
     * Expands to CREATE TABLE ayat(nomor TEXT NOT NULL, arab TEXT NOT NULL, latin TEXT NOT NULL,
     * indo TEXT NOT NULL); with no key or unique constraint, the same verse can be stored twice.
     */
    private static final String SQL_CREATE_TABLE_AYAT = String.format(
            "CREATE TABLE %s" +
                    "(%s TEXT NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL, %s TEXT NOT NULL)",
            AyatColumns.TABLE_AYAT_NAME,
            AyatColumns.NOMOR,
            AyatColumns.ARAB,
            AyatColumns.LATIN,
            AyatColumns.INDO
    );

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_TABLE_AYAT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table and rebuilds it empty, so saved verses are lost when
        // AYAT_DB_VERSION is raised.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + AyatColumns.TABLE_AYAT_NAME);
        onCreate(sqLiteDatabase);
    }

    public AyatDbHelper(Context context) {
        super(context, AYAT_DB_NAME, null, AYAT_DB_VERSION);
    }
}
