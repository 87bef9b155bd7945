/*
 * Follows the same entry-and-continue flow as the name screen but leads to Rin_Act_Select_MBs.
 * Empty input gets a toast; otherwise the user moves on, going through the shared AdMob
 * interstitial when the flag is "y" and an ad is loaded. Unlike the name screen, every non-empty
 * click ends with finish() whichever branch ran, so this screen does not stay on the back stack
 * after a valid entry.
 */
package com.miterex.pubg_rings.game_music;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;

public class Rin_Act_Enter_ReqDayes extends AppCompatActivity{

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.rin_activity_enter_dayes);
            getSupportActionBar().hide();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The layout must provide the banner id and the three Facebook container ids looked up
            // for the two ad helpers.
            Admob_Ads_Class admob_Ads_Class = new Admob_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_BannerAdview));
            admob_Ads_Class.AdMob_BannerAds();
            admob_Ads_Class.AdMob_InterstitialAds();
            Facebook_Ads_Class facebook_Ads_Class = new Facebook_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_banner_container), findViewById(R.id.randuc_native_ad_container), findViewById(R.id.randuc_native_banner_ad_container));
            facebook_Ads_Class.FCB_BannerAds();
            Facebook_Ads_Class.FCB_InterstitialAds();
            final EditText editText = findViewById(R.id.randuc_txtmobilenumber);
            // Hides the soft keyboard for the entry field's window, skipping the call if the
            // service is unavailable.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            Button button = findViewById(R.id.randuc_btnnext);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty rejects only a zero-length string; whitespace counts as
                    // input.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "Enter data first", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                    // The negated test puts the no-ad path first. A null flag throws here and is
                    // handled by the catch, which still navigates.
                    if (!Admob_Ads_Class.AdInterstitial_Check.equals("y")) {
                            startActivity(new Intent(getApplicationContext(), Rin_Act_Select_MBs.class));
                            editText.setText("");
                        } else {
                            // A loaded ad defers navigation until onAdClosed; if no ad has loaded
                            // yet, the user goes on immediately instead of waiting.
                            if (Admob_Ads_Class.admob_InterstitialAd.isLoaded()) {
                                Admob_Ads_Class.admob_InterstitialAd.show();
                                Admob_Ads_Class.requestNewInterstitial();
                                Admob_Ads_Class.admob_InterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(getApplicationContext(), Rin_Act_Select_MBs.class));
                                        editText.setText("");
                                        // Another request is made when the ad closes, in addition
                                        // to the one made right after show().
                                        Admob_Ads_Class.requestNewInterstitial();
                                    }
                                });
                            } else {
                                startActivity(new Intent(getApplicationContext(), Rin_Act_Select_MBs.class));
                                editText.setText("");
                            }
                        }
                        }
                        catch (Exception e) {
                            // Any failure in the ad path still sends the user to the next screen.
                            startActivity(new Intent(getApplicationContext(), Rin_Act_Select_MBs.class));
                            editText.setText("");
                        }
                        // Sits outside the try/catch, so it runs on every non-empty click. In the
                        // ad path it runs while the ad is still showing, and the next screen is
                        // started later from the listener.
                        finish();
                    }
                }
            });
        }
    }
