package com.beltavex.archeryplus.gen;

import android.database.sqlite.SQLiteDatabase;

/**
 * The DAOs over the user's local database (util.DbManager opens it).
 */
public class DaoSession {

    private final NotificationInfoDao notificationInfoDao;

    public DaoSession(SQLiteDatabase db) {
        // The DAO shares the db passed in. This class neither opens nor closes it.
        notificationInfoDao = new NotificationInfoDao(db);
    }

    public NotificationInfoDao getNotificationInfoDao() {
        return notificationInfoDao;
    }
}
