/*
 * Stores and reads notification rows in a SQLite table through a small query builder. Each row
 * keeps type, timestamp and read columns for filtering and sorting, plus the whole notification as
 * fastjson JSON. update rewrites all of these by id and delete removes by id, and both ignore
 * null. queryBuilder gathers equality conditions and sort orders, and list joins them into one
 * select whose results are rebuilt from the JSON column alone.
 */
package com.beltavex.archeryplus.gen;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The received notifications kept on the phone, in the table util.DbManager creates
 * (id, type, timestamp, read, json). Every value goes in as a bound parameter.
 */
public class NotificationInfoDao {

    public static final String TABLENAME = "notification";

    private final SQLiteDatabase db;

    public NotificationInfoDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Columns a query can filter or sort by.
     */
    public static class Properties {
        public static final Property Id = new Property("id");
        public static final Property Type = new Property("type");
        public static final Property Timestamp = new Property("timestamp");
        public static final Property Read = new Property("read");
    }

    public static class Property {
        final String columnName;

        Property(String columnName) {
            this.columnName = columnName;
        }

        public WhereCondition eq(Object value) {
            // The value goes in as a placeholder argument after String.valueOf, so a null value
            // becomes the text null and never matches a NULL column.
            return new WhereCondition(columnName + " = ?", String.valueOf(value));
        }
    }

    public static class WhereCondition {
        final String sql;
        final String value;

        WhereCondition(String sql, String value) {
            this.sql = sql;
            this.value = value;
        }
    }

    public QueryBuilder queryBuilder() {
        return new QueryBuilder();
    }

    /**
     * Writes the row back (read / agree flags change after it was stored).
     */
    public void update(NotificationInfo info) {
        if (info == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("type", info.getType());
        values.put("timestamp", info.getTimestamp());
        values.put("read", info.isRead() ? 1 : 0);
        // list returns only this JSON copy, so it has to be rewritten together with the columns,
        // or a later query would bring back the old flags.
        values.put("json", JSON.toJSONString(info));
        // The id is only the match key. If no row has that id, nothing changes and no error is
        // raised.
        db.update(TABLENAME, values, "id = ?", new String[]{String.valueOf(info.getId())});
    }

    public void delete(NotificationInfo info) {
        if (info == null) {
            return;
        }
        db.delete(TABLENAME, "id = ?", new String[]{String.valueOf(info.getId())});
    }

    /**
     * The where and args lists grow in step, so the i-th placeholder gets the i-th argument. Order
     * clauses add no arguments.
     */
    public class QueryBuilder {
        private final List<String> where = new ArrayList<>();
        private final List<String> args = new ArrayList<>();
        private final List<String> order = new ArrayList<>();

        public QueryBuilder where(WhereCondition condition) {
            where.add(condition.sql);
            args.add(condition.value);
            return this;
        }

        public QueryBuilder whereOr(WhereCondition first, WhereCondition second) {
            where.add("(" + first.sql + " or " + second.sql + ")");
            args.add(first.value);
            args.add(second.value);
            return this;
        }

        public QueryBuilder orderDesc(Property property) {
            order.add(property.columnName + " desc");
            return this;
        }

        /**
         * For where(Type.eq(3)).whereOr(Read.eq(0), Id.eq(5)).orderDesc(Timestamp), this builds
         * select json from notification where type = ? and (read = ? or id = ?) order by timestamp
         * desc, with arguments 3, 0 and 5. With no conditions it returns every row. The builder
         * keeps its clauses, so calling list again repeats the query.
         */
        public List<NotificationInfo> list() {
            StringBuilder sql = new StringBuilder("select json from " + TABLENAME);
            for (int i = 0; i < where.size(); i++) {
                sql.append(i == 0 ? " where " : " and ").append(where.get(i));
            }
            for (int i = 0; i < order.size(); i++) {
                sql.append(i == 0 ? " order by " : ", ").append(order.get(i));
            }
            List<NotificationInfo> list = new ArrayList<>();
            Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
            try {
                while (cursor.moveToNext()) {
                    list.add(JSON.parseObject(cursor.getString(0), NotificationInfo.class));
                }
            } finally {
                // The cursor is closed even if parsing a row throws.
                cursor.close();
            }
            return list;
        }
    }
}
