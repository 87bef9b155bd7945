/*
 * Offers four choices, each sending a code from 1 to 4 in the extra "intVariableName" to
 * Rin_Act_Final_Show: GB500 sends 1, GB100 sends 2, GB10 sends 3 and GB1 sends 4. GB500 and GB10
 * gate the move behind the shared AdMob interstitial, using the same flag-and-loaded test as the
 * entry screens. GB100 and GB1 navigate at once and then try a Facebook interstitial. The code
 * lives in the field intValue, shared by all four listeners and written just before each putExtra,
 * so the extra carries the code of the button that triggered it.
 */
package com.miterex.pubg_rings.game_music;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Admob_Ads_Class;
import com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase.Facebook_Ads_Class;

public class Rin_Act_Select_MBs extends AppCompatActivity {

        Button GB500, GB100, GB10, GB1;

        /**
         * Starts at 0, the value Rin_Act_Final_Show treats as matching no choice; every navigation
         * path sets it before putting it in the extra.
         */
        int intValue = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.rin_activity_select_mbs);
            Admob_Ads_Class admob_Ads_Class = new Admob_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_BannerAdview));
            admob_Ads_Class.AdMob_BannerAds();
            admob_Ads_Class.AdMob_InterstitialAds();
            Facebook_Ads_Class facebook_Ads_Class = new Facebook_Ads_Class(getApplicationContext(), findViewById(R.id.randuc_banner_container), findViewById(R.id.randuc_native_ad_container), findViewById(R.id.randuc_native_banner_ad_container));
            facebook_Ads_Class.FCB_BannerAds();
            Facebook_Ads_Class.FCB_InterstitialAds();
            // The action bar and fullscreen mode are set after the ad setup here, unlike the entry
            // screens, which set them first.
            getSupportActionBar().hide();

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            GB500 = findViewById(R.id.randuc_GB500);
            GB100 = findViewById(R.id.randuc_GB100);
            GB10 = findViewById(R.id.randuc_GB10);
            GB1 = findViewById(R.id.randuc_GB1);
            GB500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A null flag throws here, and the catch below still opens the final
                        // screen with code 1.
                        if (!Admob_Ads_Class.AdInterstitial_Check.equals("y")) {
                            intValue = 1;
                            Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                            intent.putExtra("intVariableName", intValue);
                            startActivity(intent);
                        } else {
                            // With a loaded ad, both code 1 and the navigation wait for
                            // onAdClosed; otherwise the user goes on immediately.
                            if (Admob_Ads_Class.admob_InterstitialAd.isLoaded()) {
                                Admob_Ads_Class.admob_InterstitialAd.show();
                                Admob_Ads_Class.requestNewInterstitial();
                                // The listener is set on the shared static ad object, so the
                                // button whose click showed the ad decides where closing it leads.
                                Admob_Ads_Class.admob_InterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        intValue = 1;
                                        Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                                        intent.putExtra("intVariableName", intValue);
                                        startActivity(intent);
                                        // A second request is made after the ad closes, on top of
                                        // the one made right after show().
                                        Admob_Ads_Class.requestNewInterstitial();
                                    }
                                });
                            } else {
                                intValue = 1;
                                Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                                intent.putExtra("intVariableName", intValue);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the ad path still opens the final screen with code 1.
                        intValue = 1;
                        Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                        intent.putExtra("intVariableName", intValue);
                        startActivity(intent);
                    }
                }
            });
            GB100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens before the Facebook interstitial is tried, so the final
                    // screen opens whether or not the ad shows; any exception from the ad call is
                    // only printed.
                    intValue = 2;
                    Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                    intent.putExtra("intVariableName", intValue);
                    startActivity(intent);
                    try {
                        Facebook_Ads_Class.FCBshowInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            GB10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!Admob_Ads_Class.AdInterstitial_Check.equals("y")) {
                            // Same gating as GB500, sending code 3 instead of 1.
                            intValue = 3;
                            Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                            intent.putExtra("intVariableName", intValue);
                            startActivity(intent);
                        } else {
                            if (Admob_Ads_Class.admob_InterstitialAd.isLoaded()) {
                                Admob_Ads_Class.admob_InterstitialAd.show();
                                Admob_Ads_Class.requestNewInterstitial();
                                Admob_Ads_Class.admob_InterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Code 3 is set inside the callback, so the field is
                                        // written only once the ad has been dismissed.
                                        intValue = 3;
                                        Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                                        intent.putExtra("intVariableName", intValue);
                                        startActivity(intent);
                                        Admob_Ads_Class.requestNewInterstitial();
                                    }
                                });
                            } else {
                                intValue = 3;
                                Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                                intent.putExtra("intVariableName", intValue);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        // The fallback path for GB10 still sends code 3.
                        intValue = 3;
                        Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                        intent.putExtra("intVariableName", intValue);
                        startActivity(intent);
                    }
                }
            });

            GB1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same immediate-navigation pattern as GB100, with code 4; this activity never
                    // calls finish(), so back from the final screen returns here.
                    intValue = 4;
                    Intent intent = new Intent(Rin_Act_Select_MBs.this, Rin_Act_Final_Show.class);
                    intent.putExtra("intVariableName", intValue);
                    startActivity(intent);
                    try {
                        Facebook_Ads_Class.FCBshowInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
}
