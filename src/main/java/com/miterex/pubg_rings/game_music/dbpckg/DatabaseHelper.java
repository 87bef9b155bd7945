/*
 * Keeps the notification history in one SQLite table, with insert, read-all and delete-all access
 * to it. Each method opens the database, runs one statement and closes it, so no connection stays
 * open between calls. Rows come back in id order, which with AUTOINCREMENT is the order they were
 * inserted.
 */
package com.miterex.pubg_rings.game_music.dbpckg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the notification history in SQLite: one row per notification, oldest first.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "notifications_db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema comes from NotifyTable, so the table and column names used here and in the
        // queries are defined in one place.
        db.execSQL(NotifyTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the whole history instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + NotifyTable.TABLE_NAME);
        onCreate(db);
    }

    public void insertNotification(String appname, String applink) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NotifyTable.COLUMN_NAME, appname);
        values.put(NotifyTable.COLUMN_LINK, applink);
        // Values are bound through ContentValues, so quotes in a name or link are stored as given;
        // the returned row id is not used.
        db.insert(NotifyTable.TABLE_NAME, null, values);
        db.close();
    }

    public List<NotifyTable> getAllNotification() {
        List<NotifyTable> notifications = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Ordering by id gives oldest first: after inserting First and then Second, index 1 is
        // Second. An empty table gives an empty list.
        Cursor cursor = db.query(NotifyTable.TABLE_NAME, null, null, null, null, null,
                NotifyTable.COLUMN_ID);
        while (cursor.moveToNext()) {
            notifications.add(new NotifyTable(
                    cursor.getString(cursor.getColumnIndexOrThrow(NotifyTable.COLUMN_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(NotifyTable.COLUMN_LINK))));
        }
        cursor.close();
        db.close();
        return notifications;
    }

    public void clearNotification() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; because of AUTOINCREMENT, later ids keep counting
        // up from the old highest id.
        db.delete(NotifyTable.TABLE_NAME, null, null);
        db.close();
    }
}
