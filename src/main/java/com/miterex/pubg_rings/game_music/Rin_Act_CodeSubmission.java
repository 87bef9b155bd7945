/*
 * A form screen that checks its code field is not empty before moving on to
 * Rin_Act_Enter_ReqDayes. onCreate sets up a full-screen window, loads an Admob_Ads_Class banner
 * and interstitial, and loads Facebook_Ads_Class banner and interstitial ads into three
 * containers. On a valid tap it starts the next screen, tries to show an interstitial ad and
 * finishes itself. It reuses the same layout as Rin_Act_Enter_Counteryname, with a different field
 * id.
 */
package com.miterex.pubg_rings.game_music;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;

public class Rin_Act_CodeSubmission extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rin_activity_enter_countery);
        // getSupportActionBar returns null when the theme has no action bar, so this line depends
        // on an app theme that provides one.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Banner Ads
        LinearLayout bannerAdmob = findViewById(R.id.randuc_BannerAdview);

        // Receives the application context, so the ad helper does not keep this activity alive.
        Admob_Ads_Class aac = new Admob_Ads_Class(getApplicationContext(),bannerAdmob);
        aac.AdMob_BannerAds();
        // Loads the interstitial now so that it can be shown later; on this screen it is never
        // shown, because the click handler shows only the Facebook_Ads_Class one.
        aac.AdMob_InterstitialAds();


        LinearLayout bannerContainer = findViewById(R.id.randuc_banner_container);
        LinearLayout nativeAdContainer = findViewById(R.id.randuc_native_ad_container);
        LinearLayout nativeBannerAdContainer = findViewById(R.id.randuc_native_banner_ad_container);

        // Each container is passed to the constructor, so the ad helper works only with views from
        // this screen's layout.
        Facebook_Ads_Class fac = new Facebook_Ads_Class(getApplicationContext(),
                bannerContainer,nativeAdContainer,nativeBannerAdContainer);
        fac.FCB_BannerAds();
        Facebook_Ads_Class.FCB_InterstitialAds();

        final EditText editText = findViewById(R.id.randuc_EnterCode);

        // Hides the keyboard at start. During onCreate the field may not be attached to a window
        // yet, in which case the token is null.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if(imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

        Button next = findViewById(R.id.randuc_btnnext);
        next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                // TextUtils.isEmpty is true only for null or zero-length text, so input that is
                // only spaces, for example " ", passes this check. The text is not placed in the
                // next Intent; only whether it is empty matters.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(getApplicationContext(),"Enter data first",Toast.LENGTH_LONG).show();
                }
                else
                {

                    // The next screen starts first and the ad is shown afterwards, so this flow
                    // does not depend on the ad being ready.
                    startActivity(new Intent(getApplicationContext(), Rin_Act_Enter_ReqDayes.class));

                    // Wrapped so that a failure while showing the ad still lets this screen
                    // finish.
                    try {
                        Facebook_Ads_Class.FCBshowInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Finishing removes this form from the back stack, so Back on the next screen
                    // does not return here.
                    Rin_Act_CodeSubmission.this.finish();
                }
            }
        });
    }
}
