/*
 * Reads ad settings from two Firebase Realtime Database nodes and builds AdMob ads from them. The
 * constructor stores the context and host view in static fields, so it must run before
 * AdMob_BannerAds or AdMob_InterstitialAds. Each of those methods registers a value listener. On
 * each snapshot the banner path reads an id and a flag and may place an AdView in the host view,
 * while the interstitial path creates and loads an InterstitialAd. requestNewInterstitial reloads
 * whichever interstitial is currently shared, using a request that names a test device.
 */
package com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.miterex.pubg_rings.game_music.R;

public class Admob_Ads_Class {

    /**
     * These fields are static, so a second instance's constructor replaces the context and view
     * for listeners that an earlier instance already registered.
     */
    public static Context mContext;
    private static ValueEventListener valueEventListener;
    public static DatabaseReference databaseReference;
    public static AdView adView;
    public static String AdmobBanner_Id ;
    public static String Banner_Check;
    public static InterstitialAd admob_InterstitialAd;
    public static String AdInterstitial_Check;
    static View view;
    String linkurl = null;

    /**
     * Only stores references. No ad work starts until one of the two methods below is called.
     */
    public Admob_Ads_Class(Context context, View view) {
        mContext = context;
        Admob_Ads_Class.view = view;
    }

    public void AdMob_BannerAds(){
        databaseReference = FirebaseDatabase.getInstance().getReference("Admob_Banner");
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // If a child is missing, getValue returns null. A null id then reaches setAdUnitId
                // below.
                AdmobBanner_Id = snapshot.child("Admob_banner_id").getValue(String.class);
                Banner_Check = snapshot.child("Ad_Bann_check").getValue(String.class);

                // Only the exact string "y" shows a banner; a missing flag shows none. The listener
                // fires on the first read and again on every later change, so each such update
                // builds another AdView that replaces the one in the container.
                if ("y".equals(Banner_Check)){
                    adView = new AdView(mContext);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(AdmobBanner_Id);
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                    if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                        adView.loadAd(adRequest);
                    }
                    // The view passed to the constructor must contain a LinearLayout with this id,
                    // or adcontainer is null and the next line throws.
                    LinearLayout adcontainer = view.findViewById(R.id.randuc_BannerAdview);
                    adcontainer.removeAllViews();
                    adcontainer.addView(adView);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    private DatabaseReference dbref;
    private ValueEventListener v_e_listener;
    public String intersitaladdress1 ;
    public String intersitaladdress2 ;

    public void AdMob_InterstitialAds() {
        dbref = FirebaseDatabase.getInstance().getReference("Admob_interstitial");
        v_e_listener = dbref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                AdInterstitial_Check = snapshot.child("Ad_Inters_check").getValue(String.class);
                intersitaladdress1 = snapshot.child("Ad_interstitial_id1").getValue(String.class);
                intersitaladdress2 = snapshot.child("Ad_interstitial_id2").getValue(String.class);

                // Unlike the banner, no flag is checked here. AdInterstitial_Check is stored but
                // not tested, so every snapshot builds and loads a new InterstitialAd from the
                // first id and drops the previous object.
                admob_InterstitialAd = new InterstitialAd(mContext);
                admob_InterstitialAd.setAdUnitId(intersitaladdress1);
                admob_InterstitialAd.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Precondition: the interstitial listener must have fired at least once. Until then
     * admob_InterstitialAd is null and loadAd throws.
     */
    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        admob_InterstitialAd.loadAd(adRequest);
    }


}
