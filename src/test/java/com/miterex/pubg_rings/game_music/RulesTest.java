/*
 * Checks the guards and failure paths under the jobs in JobsTest: empty input, missing
 * permissions, a ring that cannot be stored, the remote ads flag, quotes in the stored history,
 * the first prize and the rating fallback. Each test sets up its condition through ScreenTestBase
 * helpers or Robolectric shadows before it starts the screen, so the screen meets it on its first
 * run.
 */
package com.miterex.pubg_rings.game_music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The rules and error paths that the jobs rest on. */
public class RulesTest extends ScreenTestBase {

    @Test
    public void emptyFieldToastsAndOpensNothing() {
        // Each pair is a screen and the one field its Next button reads; two screens share
        // randuc_txtmobilenumber and two share randuc_txtmobilenetwork.
        Object[][] screens = {
                {Rin_Act_Enter_NetworkeName.class, R.id.randuc_txtmobilenetwork},
                {Rin_Act_Enter_PersonName.class, R.id.randuc_txtmobilenumber},
                {Rin_Act_Enter_Counteryname.class, R.id.randuc_EnterCountery},
                {Rin_Act_Enter_ReqDayes.class, R.id.randuc_txtmobilenumber},
                {Rin_Act_CodeSubmission.class, R.id.randuc_EnterCode},
                {Rin_Act_Enter_MBs_ParaDay.class, R.id.randuc_txtmobilenetwork}};
        for (Object[] screen : screens) {
            Activity activity = start(((Class<?>) screen[0]).asSubclass(Activity.class));
            type(activity, (Integer) screen[1], "");
            // The reset comes after the screen starts, so a toast shown while starting cannot pass
            // for the one from Next.
            ShadowToast.reset();
            click(activity, R.id.randuc_btnnext);
            assertEquals("Enter data first", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
            // The screen stays open so the user can fill the field and try again.
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void ringWithoutPermissionsAsksAndResumesTheSameType() {
        media();
        // WRITE_SETTINGS is denied and storage is not granted, so the notification option has to
        // go through both steps.
        writeSettings(AppOpsManager.MODE_ERRORED);
        Rin_Act_Main main = start(Rin_Act_Main.class);
        click(main, R.id.randuc_ring_info_notifill);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        // Request code 2 is TYPE_NOTIFICATION; the ring type travels as the code so the flow can
        // pick up the same type later.
        assertEquals(2, settings.requestCode);

        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Allowing settings before the result comes back, even as RESULT_CANCELED, lets resumeRing
        // pass its canWrite check and request storage under the same code 2.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.PermissionsRequest storage = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage.requestedPermissions[0]);
        assertEquals(2, storage.requestCode);
        // No sound is set while the storage request is still pending.
        assertNull(Settings.System.getString(main.getContentResolver(), Settings.System.NOTIFICATION_SOUND));

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Feeding the grant back under code 2 makes resumeRing set the notification sound to media
        // row 1.
        main.onRequestPermissionsResult(2, storage.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("pubg_ring is set as notification sound", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ContentUris.parseId(Uri.parse(Settings.System.getString(main.getContentResolver(), Settings.System.NOTIFICATION_SOUND))));
    }

    @Test
    public void ringThatCannotBeStoredToastsAnError() {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        media().full = true;
        click(start(Rin_Act_Main.class), R.id.randuc_ring_info_phone);
        // With media().full set, exactly one toast appears, the error, and the ringtone setting
        // stays unset, so no success toast follows the failure.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error pubg_ring", ShadowToast.getTextOfLatestToast());
        assertNull(Settings.System.getString(app().getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void contactOptionWithoutReadContactsAsksForIt() {
        Rin_Act_Main main = start(Rin_Act_Main.class);
        // Without READ_CONTACTS the click asks for it under code 100, and Robolectric records the
        // request as a started permission activity.
        click(main, R.id.randuc_ring_info_contactr);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        assertEquals(100, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        // A grant under 100 opens the contact picker with the same code;
        // onRequestPermissionsResult reads only grantResults, not the shadow's granted set.
        main.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        assertEquals(100, pick.requestCode);
    }

    @Test
    public void flagsOtherThanYOrMissingBuildNoAds() throws Exception {
        // Two off values, the string "n" and JSON null, each replacing every quoted "y" in
        // stubs/firebase-database.json.
        for (String flag : new String[]{"\"n\"", "null"}) {
            File off = File.createTempFile("ads-off", ".json");
            Files.writeString(off.toPath(), Files.readString(Paths.get("stubs/firebase-database.json")).replace("\"y\"", flag));
            // The property points at the edited copy; finally clears it so later tests read the
            // default file again.
            System.setProperty(FirebaseDatabase.FILE_PROPERTY, off.getPath());
            try {
                Rin_Act_Enter_NetworkeName screen = start(Rin_Act_Enter_NetworkeName.class);
                // No child in any of the three containers means no ad format was built.
                assertEquals(0, ((ViewGroup) screen.findViewById(R.id.randuc_BannerAdview)).getChildCount());
                assertEquals(0, ((ViewGroup) screen.findViewById(R.id.randuc_banner_container)).getChildCount());
                assertEquals(0, ((ViewGroup) screen.findViewById(R.id.randuc_native_ad_container)).getChildCount());
            } finally {
                System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
            }
        }
    }

    @Test
    public void quotedNameAndLinkAreStoredAndListedIntact() {
        // Apostrophes and double quotes in both values have to survive the splash, the database
        // and the history list unchanged.
        String name = "Bob's \"best\" app";
        String link = "https://example.com/?q='1'";
        start(Rin_Act_AaSplash.class, new Intent(app(), Rin_Act_AaSplash.class).putExtra("appname", name).putExtra("applink", link));
        // Takes the ACTION_VIEW that the splash starts at once.
        nextStarted();
        click(start(Rin_Act_Main.class), R.id.randuc_btn_notifications);
        NotificationsActivity history = follow(NotificationsActivity.class);
        ListView list = history.findViewById(R.id.randuc_Listview);
        assertEquals(name, ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.randuc_notify_name)).getText().toString());
        // The view is null, so the click is expected to find the link from the position alone.
        list.performItemClick(null, 0, 0);
        assertEquals(link, nextStarted().getDataString());
    }

    @Test
    public void prizeOneShowsSilver() {
        // Number 1 is the 200 UC prize with the silver background, the other end of the range from
        // Royal Pass's gold.
        Rin_Wine_Prize prize = start(Rin_Wine_Prize.class, new Intent(app(), Rin_Wine_Prize.class).putExtra("intVariableName", 1));
        assertEquals("You Apply For 200 UC", ((TextView) prize.findViewById(R.id.randuc_GetTextValue)).getText().toString());
        assertEquals(R.drawable.u_silver, shadowOf(((ImageView) prize.findViewById(R.id.randuc_GetImagePrize)).getBackground()).getCreatedFromResId());
    }

    @Test
    public void rateFallsBackToTheWebWithoutAStore() {
        String web = "https://play.google.com/store/apps/details?id=" + app().getPackageName();
        // Only the web URL resolves; with checkActivities on, starting an intent that nothing
        // handles throws, so the market URI fails and Rateus has to fall back to the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app()).checkActivities(true);
        Rin_Act_Final_Show finalShow = start(Rin_Act_Final_Show.class);
        // Rateus is called directly, with a null view.
        finalShow.Rateus(null);
        assertEquals(web, nextStarted().getDataString());
    }
}
