/*
 * Shows the main screen, fills the recommended-apps list and sends its four buttons to other
 * screens, while Rin_RingTonesSet handles the ring option views. Setting a ring is a round trip
 * through the platform: the ring type (RingtoneManager's 1, 2 or 4) is also the request code for
 * the write-settings screen and for the storage permission. That way onActivityResult and
 * onRequestPermissionsResult can both hand the same code back to resumeRing. Request code 100 is
 * kept for the contact flow: permission result, then contact picker, then setRing with type 100
 * and the picked contact's id and name.
 */
package com.miterex.pubg_rings.game_music;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.melbevo.Rabab_MyApp;
import com.melbevo.Rabab_MyListViewAdapter;
import com.melbevo.Rabab_MyRing;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;

import java.util.ArrayList;

/**
 * The main screen: the ring options, the recommended apps, and the ways to the notification
 * history and the UC screens. Back opens Rin_Act_ExitMoreApp.
 */
public class Rin_Act_Main extends AppCompatActivity implements View.OnClickListener {

    /**
     * The one ring that every option sets; its name is also the saved file's name, so both setRing
     * calls here pass myRing.getName().
     */
    Rabab_MyRing myRing;
    Rin_RingTonesSet ringTonesSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rin_activity_main);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad helpers fill these containers; the tests show they add ad views only when the
        // remote ads flag is "y".
        Admob_Ads_Class admob_Ads_Class = new Admob_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_BannerAdview));
        admob_Ads_Class.AdMob_BannerAds();
        admob_Ads_Class.AdMob_InterstitialAds();
        Facebook_Ads_Class facebook_Ads_Class = new Facebook_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_banner_container), findViewById(R.id.randuc_native_ad_container), findViewById(R.id.randuc_native_banner_ad_container));
        facebook_Ads_Class.FCB_BannerAds();
        Facebook_Ads_Class.FCB_InterstitialAds();

        // After setContentView, as Rin_RingTonesSet looks up the ring option views.
        myRing = new Rabab_MyRing("pubg_ring.wav", R.raw.pubg_ring);
        ringTonesSet = new Rin_RingTonesSet(this, myRing);

        ArrayList<Rabab_MyApp> applist = new ArrayList<>();
        // One entry per string in R.array.recommended_apps, all with the same icon; with the
        // shipped array the list shows two rows, the second named "UC Guide".
        for (String name : getResources().getStringArray(R.array.recommended_apps)) {
            applist.add(new Rabab_MyApp(name, R.drawable.recom_icon));
        }
        ListView recomList = findViewById(R.id.randuc_recom_list);
        recomList.setAdapter(new Rabab_MyListViewAdapter(this, applist));

        findViewById(R.id.randuc_btn_freeuc).setOnClickListener(this);
        findViewById(R.id.randuc_btn_code).setOnClickListener(this);
        findViewById(R.id.randuc_btn_mbs).setOnClickListener(this);
        findViewById(R.id.randuc_btn_notifications).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button only starts its screen and leaves this activity open underneath, unlike the
        // back key, which finishes it.
        switch (v.getId()) {
            case R.id.randuc_btn_freeuc:
                startActivity(new Intent(getApplicationContext(), Rin_Act_Enter_NetworkeName.class));
                break;
            case R.id.randuc_btn_code:
                startActivity(new Intent(getApplicationContext(), Rin_Act_CodeSubmission.class));
                break;
            case R.id.randuc_btn_mbs:
                startActivity(new Intent(getApplicationContext(), Rin_Act_Enter_MBs_ParaDay.class));
                break;
            case R.id.randuc_btn_notifications:
                startActivity(new Intent(getApplicationContext(), NotificationsActivity.class));
                break;
        }
    }

    /**
     * Sets the ring of this type once WRITE_SETTINGS is allowed, asking for the storage
     * permission first if it is still missing.
     */
    void resumeRing(int type) {
        // Returns quietly while WRITE_SETTINGS is still denied, for example when the user backs
        // out of the settings screen without allowing it.
        if (!Settings.System.canWrite(this)) {
            return;
        }
        // Storage comes second and is requested with the type as its code, so a grant comes back
        // here. Example: notification type 2, storage missing, request code 2, granted,
        // resumeRing(2), setRing(name, 2, null, null).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ringTonesSet.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, type);
        } else {
            // No contact is involved, so both contact arguments are null; the contact path passes
            // type 100 with an id and a name instead.
            ringTonesSet.setRing(myRing.getName(), type, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the contact picker; every other code is a ring type coming back from the
        // write-settings screen, and its result code is ignored because the canWrite check in
        // resumeRing decides.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                // The projection fixes the column order, so index 0 is the contact id and index 1
                // the display name. Example: picking contact 7, Alice, gives setRing(name, 100,
                // "7", "Alice").
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                        ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
                // A cancelled pick, a null cursor or an empty result sets nothing; a cursor that
                // was opened is always closed.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        ringTonesSet.setRing(myRing.getName(), 100, cursor.getString(0), cursor.getString(1));
                    }
                    cursor.close();
                }
            }
        } else {
            resumeRing(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because each request asks for one permission; a denial
        // or an empty result array ends the flow silently.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 100) {
                // Contacts permission granted: the picker's result returns to onActivityResult
                // under the same code 100.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 100);
            } else {
                // Storage granted for a ring type; resumeRing checks both permissions again before
                // setting it.
                resumeRing(requestCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to the exit screen and finishes this one; the exit screen's No button starts
        // a new main activity.
        startActivity(new Intent(getApplicationContext(), Rin_Act_ExitMoreApp.class));
        finish();
    }
}
