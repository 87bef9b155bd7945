/*
 * Drives activities under Robolectric's paused main looper: start builds an activity and takes it
 * through its lifecycle, click and type act on views by id, and each step idles the looper so that
 * posted work runs before the test checks results. follow works with the shadow application's
 * record of started intents, taking the next one and launching it as the named class. Permissions
 * and the write-settings app op are set through the shadow application and the shadow
 * AppOpsManager. Two in-memory content providers, registered under the MediaStore and Contacts
 * authorities, keep rows that tests preload and inspect through their fields.
 */
package com.miterex.pubg_rings.game_music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts screens the way a user does, under Robolectric, and stands in for the MediaStore and
 * Contacts providers that Robolectric lacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every main-looper task that falls due within millis of fake time; idle(0) runs only
     * what is already due, such as work posted to run now.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible;
        // idle(0) then drains the tasks those callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** Opens the screen that the last action started, after checking that it is of this type. */
    <T extends Activity> T follow(Class<T> type) {
        // The intent is taken off the record, so two calls to follow need two starts; with none
        // left, nextStarted gives null and getComponent throws.
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Sets the text without idling, so text watchers run at once, but any work they post waits for
     * the next idle or click.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * findViewsWithText also collects case-insensitive substring matches, so the loop keeps only
     * an exact match and returns the first one, or null when there is none.
     */
    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Sets the write-settings app op for this app's uid and package; mode is one of
     * AppOpsManager's MODE_ constants.
     */
    void writeSettings(int mode) {
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), mode);
    }

    void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** Audio rows by _id, keyed on their _data path; when full, inserts fail as on a full disk. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Nothing is ever removed, so the row at index i always has _ID i+1.
         */
        final List<ContentValues> rows = new ArrayList<>();
        boolean full;

        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores uri, projection, selection and sort, and returns _id and _data for every row
         * whose _data equals args[0]; callers must pass the path as the first argument, or the
         * call throws.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            for (ContentValues row : rows) {
                if (row.getAsString(MediaStore.MediaColumns.DATA).equals(args[0])) {
                    cursor.addRow(new Object[]{row.get(MediaStore.MediaColumns._ID), row.get(MediaStore.MediaColumns.DATA)});
                }
            }
            return cursor;
        }

        /**
         * Copies the values and numbers rows from 1: the third insert stores _ID 3 and returns uri
         * with 3 appended. Inserting the same path twice gives two rows, and query then returns
         * both.
         */
        public Uri insert(Uri uri, ContentValues values) {
            if (full) {
                throw new SQLiteFullException();
            }
            ContentValues row = new ContentValues(values);
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            rows.add(row);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * Merges values into every row whose _data equals args[0], but reports 1 whatever the
         * count, even when no row matched.
         */
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            for (ContentValues row : rows) {
                if (row.getAsString(MediaStore.MediaColumns.DATA).equals(args[0])) {
                    row.putAll(values);
                }
            }
            return 1;
        }

        public String getType(Uri uri) {
            return "audio/x-wav";
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /** Contacts by _id with a display name and a custom ringtone; no other column can be updated. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Keyed by the id's decimal string, so query can use the uri's last path segment and
         * update can use args[0] directly.
         */
        final Map<String, ContentValues> rows = new HashMap<>();

        public boolean onCreate() {
            return true;
        }

        void add(long id, String name) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Contacts._ID, id);
            row.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            rows.put(String.valueOf(id), row);
        }

        /**
         * Returns one row for the contact whose id is the uri's last segment, with columns in
         * projection order; a column never set comes back null, and an unknown id throws.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            ContentValues row = rows.get(uri.getLastPathSegment());
            List<Object> values = new ArrayList<>();
            for (String column : projection) {
                values.add(row.get(column));
            }
            cursor.addRow(values);
            return cursor;
        }

        /**
         * Any key other than custom_ringtone fails the call. The contact is chosen by args[0], not
         * by the uri, and an unknown id throws a NullPointerException.
         */
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            for (String column : values.keySet()) {
                if (!column.equals(ContactsContract.Contacts.CUSTOM_RINGTONE)) {
                    throw new IllegalArgumentException("Contacts have no column " + column);
                }
            }
            rows.get(args[0]).put(ContactsContract.Contacts.CUSTOM_RINGTONE, values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
            return 1;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Each call builds and registers a new provider, so a test keeps the returned instance to
     * preload or inspect its rows.
     */
    MediaProvider media() {
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    ContactsProvider contacts() {
        return Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }
}
