package com.beltavex.archeryplus.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.LoginBean;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库, one file per user (init(userId) opens it): the login record and the received
 * notifications, each row holding the object as JSON next to the columns it is looked up by.
 * Every value goes in as a bound parameter.
 */
public class DbManager {

    private static final int VERSION = 1;
    private static final String TABLE_LOGIN = "login";
    private static final String TABLE_NOTIFICATION = "notification";

    private static DbManager instance;
    private SQLiteDatabase db;

    private DbManager(Context context, String userId) {
        db = new Helper(context, "archery_" + userId + ".db").getWritableDatabase();
    }

    /**
     * Opens the database of this user; a later getInstance() works on it.
     */
    public static synchronized void init(String userId) {
        if (instance != null) {
            instance.db.close();
        }
        instance = new DbManager(DemoCache.getContext(), userId == null ? "" : userId);
    }

    /**
     * The open database; before any init() it is the one of the stored user id.
     */
    public static synchronized DbManager getInstance() {
        if (instance == null) {
            init(DemoCache.getUserId());
        }
        return instance;
    }

    public LoginBean queryLoginBean(String userId) {
        Cursor cursor = db.rawQuery("select json from " + TABLE_LOGIN + " where userId = ?", new String[]{userId});
        try {
            if (cursor.moveToFirst()) {
                return JSON.parseObject(cursor.getString(0), LoginBean.class);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public void updateLoginBean(LoginBean loginBean) {
        update(loginBean);
    }

    public void update(LoginBean loginBean) {
        if (loginBean == null || loginBean.getUserId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("userId", loginBean.getUserId());
        values.put("json", JSON.toJSONString(loginBean));
        db.insertWithOnConflict(TABLE_LOGIN, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(LoginBean loginBean) {
        if (loginBean == null || loginBean.getUserId() == null) {
            return;
        }
        db.delete(TABLE_LOGIN, "userId = ?", new String[]{loginBean.getUserId()});
    }

    public void update(NotificationInfo info) {
        if (info == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", String.valueOf(info.getId()));
        values.put("type", info.getType());
        values.put("timestamp", info.getTimestamp());
        values.put("read", info.isRead() ? 1 : 0);
        values.put("json", JSON.toJSONString(info));
        db.insertWithOnConflict(TABLE_NOTIFICATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateNotifycation(NotificationInfo info) {
        update(info);
    }

    public void delete(NotificationInfo info) {
        if (info == null) {
            return;
        }
        db.delete(TABLE_NOTIFICATION, "id = ?", new String[]{String.valueOf(info.getId())});
    }

    /**
     * Notifications of one type, newest first.
     */
    public List<NotificationInfo> queryNotifycationInfo(String type) {
        List<NotificationInfo> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select json from " + TABLE_NOTIFICATION + " where type = ? order by timestamp desc",
                new String[]{type});
        try {
            while (cursor.moveToNext()) {
                list.add(JSON.parseObject(cursor.getString(0), NotificationInfo.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public long queryUnReadCount() {
        Cursor cursor = db.rawQuery("select count(*) from " + TABLE_NOTIFICATION + " where read = ?", new String[]{"0"});
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context, String name) {
            super(context, name, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_LOGIN + " (userId text primary key, json text)");
            db.execSQL("create table " + TABLE_NOTIFICATION
                    + " (id text primary key, type text, timestamp integer, read integer, json text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
