/*
 * Keeps basket rows in the stc SQLite table, keyed by goods id (gid) and user id, and converts
 * them to and from TwoClassifyEntities.DataBean. The constructor opens one writable database,
 * which is kept for the object's life, and every method runs on it directly. Counts are stored as
 * text, and getNumber returns "-1" when no row matches.
 */
package com.elviren.bean.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elviren.bean.entities.TwoClassifyEntities;

import java.util.ArrayList;

public class BasketDao {

    public BasketDbHelper dbHelper;
    public SQLiteDatabase db;

    public BasketDao(Context context) {
        /**创建db*/
        dbHelper = new BasketDbHelper(context);
        /**获取db数据库实例*/
        db = dbHelper.getWritableDatabase();
    }

    /**
     * 插入数据
     *
     * @param info
     */
    public void insert(TwoClassifyEntities.DataBean info, String count, String userId, String supperTitle) {
        // The column mapping is gid from categoryId, sketch from image, price from bonus, piece
        // from unit and first from cateId. No check is made for an existing gid, so inserting the
        // same item twice gives two rows.
        db.execSQL(
                "insert into stc ( gid , title , sketch , price , piece , number , suppertitle , userid , first ) values (?,?,?,?,?,?,?,?,?)",
                new String[]{info.getCategoryId(), info.getCateName(), info.getCateImage(), info.getBonus(),
                        info.getCateUnit(), count, supperTitle, userId, info.getCateId()});
    }

    public ArrayList<TwoClassifyEntities.DataBean> findByUser(String userId) {
        ArrayList<TwoClassifyEntities.DataBean> result = new ArrayList<>();
        // Rows come back newest first, by the autoincrement _id.
        String sql = "select * from stc where userid = ?  order by _id desc";
        Cursor cursor = db.rawQuery(sql, new String[]{userId});
        // A fresh cursor already sits before the first row, so this leaves it there and the loop
        // visits every row.
        cursor.moveToPrevious();
        while (cursor.moveToNext()) {
            TwoClassifyEntities.DataBean row = new TwoClassifyEntities.DataBean();
            row.setCategoryId(cursor.getString(cursor.getColumnIndex("gid")));
            row.setCateName(cursor.getString(cursor.getColumnIndex("title")));
            row.setSupperName(cursor.getString(cursor.getColumnIndex("suppertitle")));
            row.setCateImage(cursor.getString(cursor.getColumnIndex("sketch")));
            row.setBonus(cursor.getString(cursor.getColumnIndex("price")));
            row.setCateUnit(cursor.getString(cursor.getColumnIndex("piece")));
            row.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            row.setCateId(cursor.getString(cursor.getColumnIndex("first")));

            result.add(row);
        }
        cursor.close();
        return result;
    }

    /**
     * Every row that matches both gid and userId gets the new count, including duplicates.
     */
    public void updateNumber(String count, String gid, String userId) {
        db.execSQL("update stc set number = ? where gid = ? AND userid = ?",
                new String[]{count, gid, userId});
    }

    public void delete(String gid, String userId) {
        db.execSQL("delete from stc where gid = ? AND userid = ?",
                new String[]{gid, userId});
    }

    public String getNumber(String gid, String userId) {
        String sql = "select * from stc where gid = ? AND userid = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{gid, userId});
        try {
            cursor.moveToPrevious();
            if (cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("number"));
            } else {
                // Sentinel for no matching row; when there are duplicates, the first row returned
                // is used.
                return "-1";
            }
        } finally {
            // The finally closes the cursor on both return paths.
            cursor.close();
        }
    }
}
