package storage;

import android.database.Cursor;

import database.AppDatabase;

/** Reads of the local tables that the start-up request reports. */
public final class AppStorage {

    /** The highest Record_ID of the table, or the text "null" when it has none. */
    public String getLastRecordId(String table) {
        Cursor cursor = AppDatabase.getDbHelper().getReadableDatabase()
                .rawQuery("SELECT MAX(CAST(Record_ID AS INTEGER)) FROM " + table, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "null";
        } finally {
            cursor.close();
        }
    }
}
