/*
 * Lists stored notifications from DatabaseHelper in a ListView and opens each entry's link in a
 * viewer app when it is tapped. onCreate loads a banner and an interstitial ad, reads all
 * notifications once into a final list, and both the adapter and the click listener share that
 * list. The clear button empties the notification table, tries to show the interstitial ad and
 * closes the screen. Because the list is read only in onCreate, new notifications appear only when
 * the activity is opened again.
 */
package com.miterex.pubg_rings.game_music;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;
import com.miterex.pubg_rings.game_music.adapter.ListAdapter;
import com.miterex.pubg_rings.game_music.dbpckg.DatabaseHelper;
import com.miterex.pubg_rings.game_music.dbpckg.NotifyTable;

import java.util.List;

public class NotificationsActivity extends Activity {

    ListView listView;
    public DatabaseHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rin_notification_show_act);

        LinearLayout bannerAdmob = findViewById(R.id.randuc_BannerAdview);
        // The application context is passed to Admob_Ads_Class, so the banner helper holds no
        // reference to this activity.
        Admob_Ads_Class aac = new Admob_Ads_Class(getApplicationContext(),bannerAdmob);
        aac.AdMob_BannerAds();

        // Loads the interstitial through a static call, so it can be shown later from the clear
        // button without keeping an instance.
        Facebook_Ads_Class.FCB_InterstitialAds();

        TextView textView = findViewById(R.id.randuc_desc_text);
        textView.setText("Notification History");


        Button clear = findViewById(R.id.randuc_clear);
        clear.setVisibility(View.VISIBLE);

        // Kept in a field so the clear button's listener can reach it after onCreate returns.
        db = new DatabaseHelper(this);
        // Declared final because the anonymous click listener below reads it; the same list
        // instance backs the adapter, so a position from onItemClick indexes the row that was
        // tapped.
        final List<NotifyTable> list = db.getAllNotification();

        final ListAdapter adapter = new ListAdapter(this,
                R.layout.rin_notification_list_items, list);


        listView = findViewById(R.id.randuc_Listview);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // An ACTION_VIEW intent lets the system pick an app that handles the link's
                // scheme, for example a browser for an http link.
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(list.get(pos).getLink()));
                startActivity(intent);

            }
        });

        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ListView is not refreshed after clearing, because finish below closes the
                // screen anyway.
                db.clearNotification();
                Toast.makeText(NotificationsActivity.this, "Notification's history Cleared", Toast.LENGTH_SHORT).show();
                // Wrapped so that any exception from showing the ad still lets finish run.
                try {
                    Facebook_Ads_Class.FCBshowInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });

    }
}
