package com.bralenor.matecommon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper for cache.db, whose table cache keeps one answer text (json) per request key (url).
 */
public class CacheOpenHelper extends SQLiteOpenHelper {

    public CacheOpenHelper(Context context) {
        super(context, "cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table cache (" +
                " _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "url text, " +
                "json text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
