/*
 * Creates and migrates the stc basket table, at schema version 3.
 */
package com.elviren.bean.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BasketDbHelper extends SQLiteOpenHelper {

    /**
     * 构造方法
     *
     * @param context
     */
    public BasketDbHelper(Context context) {
        super(context, "stc.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table stc (" +
                " _id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "gid text, " +
                "title text, " +
                "sketch text, " +
                "price text, " +
                "piece text, " +
                "remark text, " +
                "number text, " +
                "suppertitle text, " +
                "first text, " +
                "second text)");

        // The table is built with the version-1 columns, and then the upgrades from 1 to 3 are
        // replayed, so a fresh install gets the userid column the same way an upgraded one does.
        onUpgrade(db, 1, 3);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;

        // Each step covers the move from version to version + 1. Starting at 1, step 1 does
        // nothing and step 2 adds userid; starting at 2, only that step runs.
        while (version < newVersion) {
            switch (version) {
                case 2:
                    addUserIdColumn(db);
                    break;
            }
            version++;
        }
    }

    private void addUserIdColumn(SQLiteDatabase db) {
        String sql = "ALTER TABLE stc ADD COLUMN userid VARCHAR";
        db.execSQL(sql);
    }
}
