/*
 * Holds the table's schema constants and also serves as the in-memory row that DatabaseHelper
 * returns and ListAdapter shows.
 */
package com.miterex.pubg_rings.game_music.dbpckg;

/**
 * One stored notification: the app name and the link it opens.
 */
public class NotifyTable {

    public static final String TABLE_NAME = "notifications";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "appname";
    public static final String COLUMN_LINK = "applink";

    /**
     * The id column is generated by SQLite and is not carried by instances; name and link are
     * plain TEXT columns that accept null.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_NAME + " TEXT,"
            + COLUMN_LINK + " TEXT)";

    private String name;
    private String link;

    public NotifyTable(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
