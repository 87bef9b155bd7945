/*
 * Shows one of four fixed heading and message pairs, chosen by the integer extra
 * "intVariableName", and offers a prize button, a share action and a rate action. The same integer
 * is forwarded to Rin_Wine_Prize, so the value picked on the selection screen passes through
 * unchanged. sharethisapp and Rateus are public methods taking a View, the signature an
 * android:onClick layout attribute binds to. Nothing in this class calls them, and each one
 * finishes the screen after firing its intent.
 */
package com.miterex.pubg_rings.game_music;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;

public class Rin_Act_Final_Show extends AppCompatActivity {

        TextView cong_heading_lbl, cong_message_chang;
        Button Prize;
        int intValue;

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.rin_activity_final);
            getSupportActionBar().hide();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Admob_Ads_Class admob_Ads_Class = new Admob_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_BannerAdview));
            admob_Ads_Class.AdMob_BannerAds();
            admob_Ads_Class.AdMob_InterstitialAds();
            Facebook_Ads_Class facebook_Ads_Class = new Facebook_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_banner_container), findViewById(R.id.randuc_native_ad_container), findViewById(R.id.randuc_native_banner_ad_container));
            facebook_Ads_Class.FCB_BannerAds();
            Facebook_Ads_Class.FCB_InterstitialAds();
            // Defaults to 0 when the extra is missing. Zero, or any value outside 1 to 4, matches
            // none of the branches below and leaves the text set in the layout.
            intValue = getIntent().getIntExtra("intVariableName", 0);
            cong_heading_lbl = findViewById(R.id.randuc_cong_heading_lbl);
            cong_message_chang = findViewById(R.id.randuc_cong_message_chang);

            // These are separate ifs rather than else-if; because the tested values are distinct,
            // at most one branch sets the text.
            if (intValue == 1) {
                cong_heading_lbl.setText("How to get free 200 UC free?");
                cong_message_chang.setText("1.Share the app with at least 15 friends.");
            }
            if (intValue == 2) {
                cong_heading_lbl.setText("How to get 300 UC free?");
                cong_message_chang.setText("1.Share the app with at least 10 friends.");
            }
            if (intValue == 3) {
                cong_heading_lbl.setText("How to get 1000 UC free?");
                cong_message_chang.setText("1.Share the app with at least 6 friends.");
            }
            if (intValue == 4) {
                cong_heading_lbl.setText("How to get Royal Pass free?");
                cong_message_chang.setText("1.Share the app with at least 3 friends.");
            }

            Prize = findViewById(R.id.randuc_Prize);
            Prize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value is passed on under the same key, so Rin_Wine_Prize can read it
                    // exactly as this screen did.
                    Intent intent = new Intent(Rin_Act_Final_Show.this, Rin_Wine_Prize.class);
                    intent.putExtra("intVariableName", intValue);
                    startActivity(intent);

                }
            });

        }

        public void sharethisapp(View v) {
            try {
                // A plain-text ACTION_SEND wrapped in a chooser so the user picks the target app;
                // the message ends with the store page for this package name.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "GPS Navigation");
                String sharemessage = "I am using this App and i obtain UC and ROYAL PASS For PUBG\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, sharemessage);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {
                // A failure is shown as a toast with the exception message instead of being
                // propagated.
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not sharing worked, closing this screen.
            finish();
        }

        public void Rateus(View v) {
            String package_name = getPackageName();
            try {
                // Tries the market: scheme first; if no app handles it, the web store page for the
                // same package is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
            }
            // Closes this screen after either store intent has been started.
            finish();
        }

        /**
         * Only delegates, so back behaves as the default.
         */
        public void onBackPressed() {
            super.onBackPressed();
        }

}
