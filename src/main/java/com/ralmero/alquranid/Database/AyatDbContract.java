/*
 * Holds the table and column names for saved verses; only the table name and the Arabic column are
 * visible outside this package.
 */
package com.ralmero.alquranid.Database;

import android.provider.BaseColumns;

public class AyatDbContract {

    public static final class AyatColumns implements BaseColumns {
        public static final String TABLE_AYAT_NAME = "ayat";
        static final String NOMOR = "nomor";
        public static final String ARAB = "arab";
        static final String LATIN = "latin";
        static final String INDO = "indo";
    }

}
