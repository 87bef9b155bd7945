/*
 * Loads Facebook Audience Network ads (banner, native, native banner and interstitial) using ids
 * and on/off flags read from Firebase Realtime Database. The constructor stores the context and
 * three host views in static fields that later calls depend on. FCB_BannerAds listens to one node
 * and, on each snapshot, creates each enabled ad and passes it to a show method that puts it in a
 * container inside the matching host view. Native and native banner ads are drawn in onAdLoaded
 * through the two inflateAd overloads, which replace the container contents with a custom layout
 * and bind the ad's text and clickable views. FCB_InterstitialAds listens to a second node to
 * preload an interstitial, and FCBshowInterstitial shows it if it is ready and then starts another
 * load.
 */
package com.miterex.pubg_rings.game_music.FireBase_Ads_and_DataBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.miterex.pubg_rings.game_music.R;

import java.util.ArrayList;

public class Facebook_Ads_Class {

    /**
     * Static, so all instances share one banner, one interstitial and their ids. The last snapshot
     * or call to write a field wins.
     */
    public static AdView FcbadView;
    public static String FCBBanner_Id;
    public static String FCB_BannerCheck;

    public static InterstitialAd FcBinterstitialAd;
    public static String FCB_intersital_address1;
    public static String FCB_intersital_address2;
    public static String FCB_AdInter_Check;

    /**
     * The native listener compares each loaded ad against this field, so assigning a new NativeAd
     * here makes callbacks from the older ad return early.
     */
    public NativeAd FacnativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout FacadView;
    public static String FCB_NativeAd_Check;
    public static String FCB_NativeAD_Id;


    public NativeBannerAd nativeBannerAd;
    LinearLayout nativeBannerAdContainer;
    View NatBanrAdView;

    public static String FCBNativeBanner_Check;
    public static String FCBNaTiveBannerID;


    public static Context mContext;

    /**
     * Must run before FCB_InterstitialAds, FCBshowBanner or FCBloadInterstitial, because those
     * static methods read mContext and the host views set here. A later instance replaces them for
     * every caller.
     */
    public Facebook_Ads_Class(Context context, View view, View nativeView, View nativeBannerView) {
        mContext = context;
        FCBBannerview = view;
        FCBNativeview = nativeView;
        FCBNativeBannerview = nativeBannerView;
    }

    static View FCBBannerview;
    static View FCBNativeview;
    static View FCBNativeBannerview;
    public static DatabaseReference databaseReference;
    public static ValueEventListener valueEventListener;

    public void FCB_BannerAds(){
        databaseReference = FirebaseDatabase.getInstance().getReference("FCB_Banner");
        // The one FCB_Banner node carries settings for three formats. Each flag is checked on its
        // own, and only "y" turns that format on; a missing flag leaves it off. The callback
        // repeats on every change, creating a new ad whose view replaces the one shown.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                FCBBanner_Id = snapshot.child("FCB_banner_id").getValue(String.class);
                FCB_BannerCheck = snapshot.child("FCB_banner_check").getValue(String.class);


                FCB_NativeAD_Id = snapshot.child("FCB_Native_ID").getValue(String.class);
                FCB_NativeAd_Check = snapshot.child("FCB_Native_Check").getValue(String.class);

                FCBNaTiveBannerID = snapshot.child("FCB_NativeBanner_ID").getValue(String.class);
                FCBNativeBanner_Check = snapshot.child("FCB_NativeBanner_Check").getValue(String.class);

                if ("y".equals(FCB_BannerCheck)){
                    // A new AdView is built for each enabled snapshot. BANNER_HEIGHT_50 fixes its
                    // height at 50.
                    FcbadView = new AdView(mContext,FCBBanner_Id,AdSize.BANNER_HEIGHT_50);

                    FCBshowBanner();
                }

                if ("y".equals(FCB_NativeAd_Check))
                {
                    // The field is assigned before FCBshowNativeAd runs, because that method and
                    // its listener both read FacnativeAd rather than a parameter.
                    FacnativeAd = new NativeAd(mContext,FCB_NativeAD_Id);
                    FCBshowNativeAd();
                }

                if ("y".equals(FCBNativeBanner_Check))
                {
                    nativeBannerAd = new NativeBannerAd(mContext,FCBNaTiveBannerID);
                    FCBShowNativeBanner();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    public static DatabaseReference dbref;
    public static ValueEventListener v_e_listener;

    /**
     * Static and independent of FCB_BannerAds, but it still needs mContext from the constructor,
     * because FCBloadInterstitial builds the ad with it.
     */
    public static void FCB_InterstitialAds() {
        dbref = FirebaseDatabase.getInstance().getReference("FCB_interstitial");
        v_e_listener = dbref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                FCB_AdInter_Check = snapshot.child("FCB_InterstitialCheck").getValue(String.class);
                FCB_intersital_address1 = snapshot.child("FCB_interstitial_id1").getValue(String.class);
                FCB_intersital_address2 = snapshot.child("FCB_interstitial_id2").getValue(String.class);

                // Loads only when the flag is exactly "y", not when it is missing. Otherwise
                // FcBinterstitialAd keeps its previous value, which is null if no load has
                // happened yet.
                if ("y".equals(FCB_AdInter_Check)){

                    FCBloadInterstitial();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    static View Gridview;

    /**
     * Precondition: FacnativeAd must be non-null. Here it is only called right after it is
     * assigned. The ad is drawn later, in onAdLoaded, not when this method returns.
     */
    public void FCBshowNativeAd()
    {
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Race condition, load() called again before last ad was displayed
                if (FacnativeAd == null || FacnativeAd != ad) {
                    return;
                }

                inflateAd(FacnativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        FacnativeAd.setAdListener(nativeAdListener);
        FacnativeAd.loadAd();

    }

    public void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration on this ad before new views are bound at the end of
        // the method.
        nativeAd.unregisterView();

        // Add the Ad view into the Ad container.
        nativeAdContainer = FCBNativeview.findViewById(R.id.randuc_native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate the Ad view.
        FacadView = (LinearLayout) inflater.inflate(R.layout.fb_native_custome, nativeAdContainer, false);
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(FacadView);

        // Create native UI using the ad metadata.

        AdChoicesView adChoicesView = new AdChoicesView(mContext,nativeAd,true);
        // Unlike the ad container, this one is looked up in the host view, outside the inflated
        // layout, and is not emptied first. Each call inserts its AdChoicesView at index 0.
        LinearLayout adChoicesContainer = FCBNativeview.findViewById(R.id.randuc_ad_choices_container_native);
        adChoicesContainer.addView(adChoicesView,0);

        AdIconView nativeAdIcon = FacadView.findViewById(R.id.randuc_native_ad_icon);
        TextView nativeAdTitle = FacadView.findViewById(R.id.randuc_native_ad_title);
        MediaView nativeAdMedia = FacadView.findViewById(R.id.randuc_native_ad_media);
        TextView nativeAdSocialContext = FacadView.findViewById(R.id.randuc_native_ad_social_context);
        TextView nativeAdBody = FacadView.findViewById(R.id.randuc_native_ad_body);
        TextView sponsoredLabel = FacadView.findViewById(R.id.randuc_native_ad_sponsored_label);
        Button nativeAdCallToAction = FacadView.findViewById(R.id.randuc_native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout, unlike GONE, so the layout does not
        // shift when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the button respond to clicks. The media and icon views are passed
        // separately in the next call.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                FacadView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Mirrors FCBshowNativeAd for the native banner. nativeBannerAd must already be assigned, and
     * drawing waits for onAdLoaded.
     */
    public void FCBShowNativeBanner()
    {
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Race condition, load() called again before last ad was displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Only the current ad is rendered. inflateAd then puts its custom layout in place
                // of the template view in the same container.
                NatBanrAdView = NativeBannerAdView.render(
                        mContext,nativeBannerAd,NativeBannerAdView.Type.HEIGHT_100
                );

                // Same container that inflateAd(NativeBannerAd) looks up and empties.
                LinearLayout adContainer = FCBNativeBannerview.findViewById(R.id.randuc_native_banner_ad_container);
                adContainer.addView(NatBanrAdView);

                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }


        };

        nativeBannerAd.setAdListener(nativeAdListener);
        // Request an ad
        nativeBannerAd.loadAd();

    }

    /**
     * The compiler picks this overload over inflateAd(NativeAd) because of the argument's static
     * type NativeBannerAd.
     */
    public void inflateAd(NativeBannerAd nativeBannerAd) {

        nativeBannerAd.unregisterView();

        // Add the Ad view into the Ad container.
        nativeBannerAdContainer = FCBNativeBannerview.findViewById(R.id.randuc_native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate the Ad view.
        NatBanrAdView = inflater.inflate(R.layout.fb_native_bannerads, nativeBannerAdContainer, false);
        nativeBannerAdContainer.removeAllViews();
        nativeBannerAdContainer.addView(NatBanrAdView);

        AdChoicesView adChoicesView = new AdChoicesView(mContext,nativeBannerAd,true);
        // Here the AdChoices container is found inside the freshly inflated layout, so it starts
        // empty on each call, unlike the native ad path.
        RelativeLayout adChoicesContainer = NatBanrAdView.findViewById(R.id.randuc_ad_choices_container);
        adChoicesContainer.addView(adChoicesView,0);

        TextView b_title = NatBanrAdView.findViewById(R.id.randuc_native_ad_title);
        TextView b_socialContext = NatBanrAdView.findViewById(R.id.randuc_native_ad_social_context);
        TextView b_sponsoredLabel = NatBanrAdView.findViewById(R.id.randuc_native_ad_sponsored_label);
        AdIconView b_nativeBannerAdIcon = NatBanrAdView.findViewById(R.id.randuc_native_icon_view);
        Button b_nativeAdCallToAction = NatBanrAdView.findViewById(R.id.randuc_native_ad_call_to_action);

        b_nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        b_nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        b_title.setText(nativeBannerAd.getAdvertiserName());
        b_socialContext.setText(nativeBannerAd.getAdSocialContext());
        b_sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(b_title);
        clickableViews.add(b_nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.

        nativeBannerAd.registerViewForInteraction(NatBanrAdView,b_nativeBannerAdIcon,clickableViews);
    }



    /**
     * The banner is placed in its container before loading, so it holds that slot even if the load
     * fails. Each call replaces the view in the container.
     */
    public static void FCBshowBanner() {

        // FCBBannerview must contain this LinearLayout, or the next line throws.
        LinearLayout fcbadContainer = FCBBannerview.findViewById(R.id.randuc_banner_container);
        fcbadContainer.removeAllViews();
        fcbadContainer.addView(FcbadView);
        // Every callback is empty, so load errors and clicks have no effect here.
        FcbadView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        FcbadView.loadAd();
    }

    /**
     * Each call replaces FcBinterstitialAd with a new object built from the first id. The second
     * id is stored but not used.
     */
    public static void FCBloadInterstitial() {
        FcBinterstitialAd = new InterstitialAd(mContext,FCB_intersital_address1);
        FcBinterstitialAd.loadAd();
        FcBinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Precondition: FcBinterstitialAd must be non-null, so an enabled interstitial snapshot must
     * have arrived first. If the ad is not loaded yet, nothing is shown. Either way a fresh ad is
     * created and loaded, so a call made too early throws away the pending load and starts over.
     */
    public static void FCBshowInterstitial() {
        if (FcBinterstitialAd.isAdLoaded()) {
            FcBinterstitialAd.show();
        }

        FCBloadInterstitial();
    }
}
