/*
 * Stores JSON text keyed by URL in a SQLite table named cache. The constructor opens one writable
 * database, which every insert, lookup and update then reuses.
 */
package com.bralenor.matecommon.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CacheStore {

    public CacheOpenHelper helper ;
    public SQLiteDatabase database ;

    public CacheStore(Context currentContext) {
        helper = new CacheOpenHelper(currentContext);
        database = helper.getWritableDatabase();
    }

    public void insertJson(String url , String json) {
        String sql = "insert into cache ( url , json ) values (?,?)";
        database.execSQL(sql,new String[]{url,json});
    }

    public String queryJson(String url) {
        String json = null ;
        Cursor queryCursor = database.rawQuery("select * from cache where url = ?", new String[]{url});
        // Stepping back and then forward leaves the cursor on the first matching row; with no
        // match, the read below throws and the method returns an empty string.
        queryCursor.moveToPrevious();
        queryCursor.moveToNext();
        try {
            json = queryCursor.getString(queryCursor.getColumnIndex("json"));
        } catch (Exception e ) {
            json = "" ;
        } catch (Throwable e) {
            // other errors leave the result null
        }finally {
            queryCursor.close();
        }
        return json ;
    }

    public void updateJson(String url , String json) {
        // Changes zero rows when the url has not been inserted yet.
        String sql = "update cache set json = ? where url = ?";
        database.execSQL(sql , new String[]{json , url});
    }
}
