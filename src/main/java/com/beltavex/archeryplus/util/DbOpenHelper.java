/*
 * Stores gift records in a local SQLite table and maps rows to and from Gift objects. The
 * constructor opens a writable database through the nested helper, which creates the table the
 * first time the database file is made. Every query and write then uses that one connection until
 * close is called. Rows are keyed by the gift id, so single-row reads, updates and deletes all
 * match on id.
 */
package com.beltavex.archeryplus.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class DbOpenHelper {
    private final Helper helper;
    private final SQLiteDatabase db;
    private static String name = "gift.db";
    private static int version = 1;
    /**
     * The table name is also written literally in the create statement, so the two must match.
     */
    private static String TABLE_NAME = "gift";

    public DbOpenHelper(Context context) {
        helper = new Helper(context, name, null, version);
        // Opening here runs the helper's onCreate on first use, so the table exists before any
        // method below runs.
        db = helper.getWritableDatabase();
    }

    //查询个数
    public long listCount() {
        String sql = "select count(*) from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        // count(*) always yields exactly one row, so moving to the first row needs no check; an
        // empty table gives 0.
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    //查询所有礼物
    public List<Gift> queryAll() {
        List<Gift> list = new ArrayList<>();
        Cursor cursor = db.query(TABLE_NAME, new String[]{"id", "icon", "resource", "name",
                "type", "diamond", "version", "fileName"}, null, null, null, null, null);
        // Every row becomes a new Gift; an empty table returns an empty list, not null.
        while (cursor.moveToNext()) {
            Gift gift = new Gift();
            gift.setId(cursor.getString(cursor.getColumnIndex("id")));
            gift.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            gift.setResource(cursor.getString(cursor.getColumnIndex("resource")));
            gift.setName(cursor.getString(cursor.getColumnIndex("name")));
            gift.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
            gift.setType(cursor.getInt(cursor.getColumnIndex("type")));
            gift.setDiamond(cursor.getInt(cursor.getColumnIndex("diamond")));
            gift.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
            list.add(gift);
        }
        cursor.close();
        return list;
    }

    /**
     * Matches on the passed gift's id, the primary key, so at most one row is found. Returns a new
     * Gift with that id and the stored columns, or null when no row matches.
     */
    public Gift query(Gift gift) {
        Cursor cursor = db.query(TABLE_NAME, new String[]{"icon", "resource", "name",
                "type", "diamond", "version", "fileName"}, "id=?", new String[]{gift.getId()}, null, null, null);
        while (cursor.moveToNext()) {
            Gift gift2 = new Gift();
            gift2.setId(gift.getId());
            gift2.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            gift2.setResource(cursor.getString(cursor.getColumnIndex("resource")));
            gift2.setName(cursor.getString(cursor.getColumnIndex("name")));
            gift2.setFileName(cursor.getString(cursor.getColumnIndex("fileName")));
            gift2.setType(cursor.getInt(cursor.getColumnIndex("type")));
            gift2.setDiamond(cursor.getInt(cursor.getColumnIndex("diamond")));
            gift2.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
            // The cursor is closed before the early return, since the close after the loop is
            // skipped.
            cursor.close();
            return gift2;
        }
        cursor.close();
        return null;
    }

    public void update(Gift gift) {
        // icon and id are not put, so an update leaves the stored icon unchanged; the row is
        // chosen by id.
        ContentValues values = new ContentValues();
        values.put("resource", gift.getResource());
        values.put("type", gift.getType());
        values.put("diamond", gift.getDiamond());
        values.put("name", gift.getName());
        values.put("version", gift.getVersion());
        values.put("fileName", gift.getFileName());

        // Returns the number of rows changed, 0 when no row has this id; the value is only logged.
        long i = db.update(TABLE_NAME, values, "id=?", new String[]{gift.getId()});
        Loger.e("更新" + i);
    }

    public void insert(Gift gift) {
        ContentValues values = new ContentValues();
        values.put("id",gift.getId());
        values.put("icon", gift.getIcon());
        values.put("name", gift.getName());
        values.put("resource", gift.getResource());
        values.put("type", gift.getType());
        values.put("diamond", gift.getDiamond());
        values.put("version", gift.getVersion());
        values.put("fileName", gift.getFileName());
        // Returns the new row id, or -1 on failure such as an id already in the table; the value
        // is only logged.
        long i = db.insert(TABLE_NAME, null, values);
        Loger.e("插入" + i);

    }

    public void delete(Gift gift) {
        // Logs the number of rows removed; an unknown id removes nothing and gives 0.
        long i = db.delete(TABLE_NAME, "id=?", new String[]{gift.getId()});
        Loger.e("删除" + i);
    }

    /**
     * Closes the connection, then the helper; db is final, so this object cannot be reopened.
     */
    public void close() {
        db.close();
        helper.close();
    }

    private static class Helper extends SQLiteOpenHelper {
        public Helper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        public Helper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
            super(context, name, factory, version, errorHandler);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Loger.e("onCreate");
            String sql = "create table gift(id varchar(64) primary key ," +
                    "icon varchar(64)," +
                    "resource varchar(128)," +
                    "name varchar(64)," +
                    "fileName varchar (64)," +
                    "type integer ," +
                    "diamond integer," +
                    "version integer" +
                    ")";
            db.execSQL(sql);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
