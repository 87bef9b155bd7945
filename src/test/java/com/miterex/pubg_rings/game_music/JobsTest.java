/*
 * Drives each user task end to end under Robolectric through ScreenTestBase helpers. Each test
 * starts at the screen where a user begins and follows every activity a step starts. Delayed
 * starts are checked as a window: nothing started just before, the next screen started just after.
 * Ring tests read the system settings and the providers returned by media() and contacts(), and
 * history tests write rows through DatabaseHelper directly.
 */
package com.miterex.pubg_rings.game_music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;
import com.miterex.pubg_rings.game_music.dbpckg.DatabaseHelper;
import com.miterex.pubg_rings.game_music.dbpckg.NotifyTable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** One test per job of the app, each started from the screen a user starts it on. */
public class JobsTest extends ScreenTestBase {

    @Test
    public void launchOpensMainAfterSplash() {
        Rin_Act_AaSplash splash = start(Rin_Act_AaSplash.class);
        // Nothing started at 2400 ms and main started by 2500 ms pins the splash delay between
        // those two times.
        idle(2400);
        assertNull(nextStarted());
        idle(100);
        follow(Rin_Act_Main.class);
        // The splash finishes itself when it opens main, so it is not left in the back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void notificationExtrasStoreARowAndOpenTheLink() {
        Intent launch = new Intent(app(), Rin_Act_AaSplash.class)
                .putExtra("appname", "Game").putExtra("applink", "https://example.com/game");
        start(Rin_Act_AaSplash.class, launch);
        // The link opens at once, before any delay, as an ACTION_VIEW on the applink extra.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/game", view.getDataString());
        // After the splash delay the history holds exactly that one row, with both extras stored.
        idle(2500);
        List<NotifyTable> rows = new DatabaseHelper(app()).getAllNotification();
        assertEquals(1, rows.size());
        assertEquals("Game", rows.get(0).getName());
        assertEquals("https://example.com/game", rows.get(0).getLink());
    }

    @Test
    public void secondSplashOpensMain() {
        start(Rin_splash_activity.class);
        // Only checks that this second splash reaches main within 3000 ms; it does not pin its
        // delay.
        idle(3000);
        follow(Rin_Act_Main.class);
    }

    @Test
    public void ringOptionsSetTheDefaultSounds() throws Exception {
        // Both permissions are set up front, so each click sets its ring without leaving the
        // screen.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaProvider media = media();
        Rin_Act_Main main = start(Rin_Act_Main.class);
        // Each row pairs an option view with its RingtoneManager type and lines up with the
        // setting and the toast at the same index.
        int[][] options = {
                {R.id.randuc_ring_info_phone, RingtoneManager.TYPE_RINGTONE},
                {R.id.randuc_ring_info_notifill, RingtoneManager.TYPE_NOTIFICATION},
                {R.id.randuc_ring_info_alerm, RingtoneManager.TYPE_ALARM}};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        String[] toasts = {"pubg_ring is set as ringtone", "pubg_ring is set as notification sound", "pubg_ring is set as alarm sound"};
        for (int i = 0; i < options.length; i++) {
            click(main, options[i][0]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            Uri set = Uri.parse(Settings.System.getString(app().getContentResolver(), settings[i]));
            // All three settings point at media row 1, and the single row checked below shows the
            // file is inserted once and shared by the later options.
            assertEquals(1, ContentUris.parseId(set));
        }
        // The ring is copied byte for byte from R.raw.pubg_ring into system/picx under external
        // storage, under Rabab_MyRing's name.
        File file = new File(Environment.getExternalStorageDirectory(), "system/picx/pubg_ring.wav");
        byte[] raw = app().getResources().openRawResource(R.raw.pubg_ring).readAllBytes();
        assertTrue(Arrays.equals(raw, Files.readAllBytes(file.toPath())));
        ContentValues row = media.rows.get(0);
        assertEquals(1, media.rows.size());
        assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        // After all three options the one row carries the alarm flag.
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
    }

    @Test
    public void contactOptionAssignsThePickedContactsRing() {
        // Only READ_CONTACTS is granted; write-settings and storage are not set up, yet the
        // contact ring is still expected to succeed.
        grant(Manifest.permission.READ_CONTACTS);
        media();
        ContactsProvider contacts = contacts();
        // Contact 7, Alice, is the one the picker result below points at; Rin_Act_Main reads its
        // id and name back through its query.
        contacts.add(7, "Alice");
        Rin_Act_Main main = start(Rin_Act_Main.class);
        click(main, R.id.randuc_ring_info_contactr);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // Delivering the result runs Rin_Act_Main.onActivityResult with code 100, which queries
        // contact 7 and passes "7" and "Alice" to setRing with type 100.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        assertEquals("successful assinged ringtone pubg_ring to Alice", ShadowToast.getTextOfLatestToast());
        File file = new File(Environment.getExternalStorageDirectory(), "system/picx/pubg_ring.wav");
        // The contact's custom ringtone is the media URI of the saved file with row id 1.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), 1).toString(),
                contacts.rows.get("7").getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
    }

    @Test
    public void mainListsRecommendedApps() throws Exception {
        Rin_Act_Main main = start(Rin_Act_Main.class);
        ListView list = main.findViewById(R.id.randuc_recom_list);
        // The shipped recommended-apps array has two names.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("UC Guide", ((TextView) row.findViewById(R.id.randuc_wp_setting_item_recomname)).getText().toString());
        ImageView icon = row.findViewById(R.id.randuc_wp_setting_item_recomicon);
        // The icon loads asynchronously, so this polls up to 100 times at 50 ms, five seconds in
        // all, idling the looper each time so the load can deliver its result.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void notificationHistoryListsOpensAndClears() {
        DatabaseHelper db = new DatabaseHelper(app());
        // Rows go straight through DatabaseHelper, without the splash, before main is opened.
        db.insertNotification("First", "https://example.com/1");
        db.insertNotification("Second", "https://example.com/2");
        click(start(Rin_Act_Main.class), R.id.randuc_btn_notifications);
        NotificationsActivity history = follow(NotificationsActivity.class);
        ListView list = history.findViewById(R.id.randuc_Listview);
        // Index 1 is Second because the helper returns rows in id order.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Second", ((TextView) row.findViewById(R.id.randuc_notify_name)).getText().toString());
        // Clicking position 1 opens that row's link.
        list.performItemClick(row, 1, 1);
        assertEquals("https://example.com/2", nextStarted().getDataString());
        // Clear empties the table, shows a toast and finishes the history screen.
        click(history, R.id.randuc_clear);
        assertEquals("Notification's history Cleared", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getAllNotification().isEmpty());
        assertTrue(history.isFinishing());
    }

    @Test
    public void ucFunnelGoesThroughEachScreen() {
        // Each screen needs its field filled to move on, as RulesTest checks with empty input:
        // network, name, country, days, then the prize choice.
        click(start(Rin_Act_Main.class), R.id.randuc_btn_freeuc);
        Activity screen = follow(Rin_Act_Enter_NetworkeName.class);
        type(screen, R.id.randuc_txtmobilenetwork, "Net");
        click(screen, R.id.randuc_btnnext);
        screen = follow(Rin_Act_Enter_PersonName.class);
        type(screen, R.id.randuc_txtmobilenumber, "Sam");
        click(screen, R.id.randuc_btnnext);
        screen = follow(Rin_Act_Enter_Counteryname.class);
        type(screen, R.id.randuc_EnterCountery, "Peru");
        click(screen, R.id.randuc_btnnext);
        screen = follow(Rin_Act_Enter_ReqDayes.class);
        // The days screen uses the same field id, randuc_txtmobilenumber, as the name screen.
        type(screen, R.id.randuc_txtmobilenumber, "7");
        click(screen, R.id.randuc_btnnext);
        follow(Rin_Act_Select_MBs.class);
    }

    @Test
    public void codeSubmissionOpensRequiredDays() {
        // The code path joins the free-UC funnel at the required-days screen and skips its first
        // three steps.
        click(start(Rin_Act_Main.class), R.id.randuc_btn_code);
        Activity screen = follow(Rin_Act_CodeSubmission.class);
        type(screen, R.id.randuc_EnterCode, "1234");
        click(screen, R.id.randuc_btnnext);
        follow(Rin_Act_Enter_ReqDayes.class);
    }

    @Test
    public void mbsPerDayOpensPrizeChoice() {
        // The MBs-per-day path goes straight to the prize choice.
        click(start(Rin_Act_Main.class), R.id.randuc_btn_mbs);
        Activity screen = follow(Rin_Act_Enter_MBs_ParaDay.class);
        type(screen, R.id.randuc_txtmobilenetwork, "500");
        click(screen, R.id.randuc_btnnext);
        follow(Rin_Act_Select_MBs.class);
    }

    @Test
    public void eachPrizeButtonOpensItsFinalScreen() {
        Rin_Act_Select_MBs select = start(Rin_Act_Select_MBs.class);
        // Button i sends intVariableName i + 1, so GB500 sends 1 and GB1 sends 4, and the final
        // screen's heading follows that number.
        int[] buttons = {R.id.randuc_GB500, R.id.randuc_GB100, R.id.randuc_GB10, R.id.randuc_GB1};
        String[] headings = {"How to get free 200 UC free?", "How to get 300 UC free?", "How to get 1000 UC free?", "How to get Royal Pass free?"};
        for (int i = 0; i < buttons.length; i++) {
            click(select, buttons[i]);
            Rin_Act_Final_Show finalShow = follow(Rin_Act_Final_Show.class);
            assertEquals(i + 1, finalShow.getIntent().getIntExtra("intVariableName", 0));
            assertEquals(headings[i], ((TextView) finalShow.findViewById(R.id.randuc_cong_heading_lbl)).getText().toString());
        }
    }

    @Test
    public void finalScreenSharesRatesAndOpensThePrize() {
        // Prize 3 is used for all three actions; the screen is started again each time because
        // Share finishes it.
        Intent three = new Intent(app(), Rin_Act_Final_Show.class).putExtra("intVariableName", 3);
        Rin_Act_Final_Show finalShow = start(Rin_Act_Final_Show.class, three);
        withText(finalShow, "Share").performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text send intent.
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertTrue(finalShow.isFinishing());

        finalShow = start(Rin_Act_Final_Show.class, three);
        withText(finalShow, "Rate").performClick();
        // Rate opens the store's market URI for this package; RulesTest covers the web fallback.
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());

        finalShow = start(Rin_Act_Final_Show.class, three);
        click(finalShow, R.id.randuc_Prize);
        // Prize forwards the same number, 3, to Rin_Wine_Prize.
        assertEquals(3, follow(Rin_Wine_Prize.class).getIntent().getIntExtra("intVariableName", 0));
    }

    @Test
    public void prizeShowsGoldRoyalPassAndItsDialog() {
        // Number 4 is the Royal Pass, with its own text and the gold background.
        Rin_Wine_Prize prize = start(Rin_Wine_Prize.class, new Intent(app(), Rin_Wine_Prize.class).putExtra("intVariableName", 4));
        assertEquals("You Apply For Royal Pass", ((TextView) prize.findViewById(R.id.randuc_GetTextValue)).getText().toString());
        ImageView image = prize.findViewById(R.id.randuc_GetImagePrize);
        assertEquals(R.drawable.u_gold, shadowOf(image.getBackground()).getCreatedFromResId());
        // Next shows a CustomDialogClass, and its No button dismisses it.
        click(prize, R.id.randuc_Next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass && dialog.isShowing());
        dialog.findViewById(R.id.randuc_btn_no).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOpensExitScreen() {
        Rin_Act_Main main = start(Rin_Act_Main.class);
        // Back on main finishes it and opens the exit screen, which carries a Facebook banner.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Rin_Act_ExitMoreApp exit = follow(Rin_Act_ExitMoreApp.class);
        assertTrue(((ViewGroup) exit.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);
        // Back on the exit screen is swallowed; only Yes finishes it, and No starts a fresh main.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        click(exit, R.id.randuc_ttvNo);
        assertEquals(Rin_Act_Main.class.getName(), nextStarted().getComponent().getClassName());
        click(exit, R.id.randuc_ttvYes);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void adsSwitchedOnBuildEveryFormat() {
        // Uses the default flag file, where ads are switched on, so every format is expected in
        // this screen's containers.
        Rin_Act_Enter_NetworkeName screen = start(Rin_Act_Enter_NetworkeName.class);
        LinearLayout admobBanner = screen.findViewById(R.id.randuc_BannerAdview);
        assertTrue(admobBanner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // The ads classes keep their latest ads in static fields, so these checks read the ones
        // this screen just built.
        assertEquals("YOUR_ADMOB_BANNER_ID", Admob_Ads_Class.adView.getAdUnitId());
        assertNotNull(Admob_Ads_Class.admob_InterstitialAd);
        LinearLayout fcbBanner = screen.findViewById(R.id.randuc_banner_container);
        assertTrue(fcbBanner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertNotNull(Facebook_Ads_Class.FcBinterstitialAd);
    }

    @Test
    public void progressDialogOpensFinalScreen() {
        Rin_Act_Select_MBs select = start(Rin_Act_Select_MBs.class);
        // The progress dialog is shown directly on the prize-choice screen; like the splash, it
        // starts the final screen between 2400 and 2500 ms later.
        new Custom_ViewFor_MBs(select).show();
        idle(2400);
        assertNull(nextStarted());
        idle(100);
        follow(Rin_Act_Final_Show.class);
    }
}
