/*
 * Exit confirmation screen that shows a Facebook Audience Network banner and a native ad while
 * asking the user to confirm leaving. onCreate starts the banner load, starts the native load
 * through loadNativeAd, and wires both answers to onClick. When the native listener receives its
 * ad it calls inflateAd, which fills a layout from the ad's assets and registers it for clicks.
 * Both ad objects are released in onDestroy, and the back key is swallowed so the user must pick
 * an answer.
 */
package com.miterex.pubg_rings.game_music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Rin_Act_ExitMoreApp extends AppCompatActivity implements View.OnClickListener {

        /**
         * Log tag used by the native ad listener.
         */
        private static final String TAG = Rin_Act_ExitMoreApp.class.getSimpleName();
        TextView tvYes, tvNo;
        private AdView adViewBanner;
        private NativeAd nativeAd;
        private NativeAdLayout nativeAdLayout;
        /**
         * Holds the inflated native ad layout, not the banner; the banner is held in adViewBanner.
         */
        private LinearLayout adView;
        private LinearLayout nativeAdContainer;
        private Activity activity;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.rin_act_exitapp);
            activity = Rin_Act_ExitMoreApp.this;

            // A 50dp banner whose unit id comes from a string resource; it is added to its
            // container before loadAd so it has a place to render.
            adViewBanner = new AdView(Rin_Act_ExitMoreApp.this, getString(R.string.fbbanner), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adViewBanner);
            adViewBanner.loadAd();

            loadNativeAd();
            tvYes = findViewById(R.id.randuc_ttvYes);
            tvYes.setOnClickListener(this);
            tvNo = findViewById(R.id.randuc_ttvNo);
            tvNo.setOnClickListener(this);

        }

        /**
         * Creates a fresh NativeAd and stores it in the field before loading, so onAdLoaded can
         * check that the callback belongs to this instance.
         */
        private void loadNativeAd() {
            nativeAd = new NativeAd(this, getString(R.string.fbnative));

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.e(TAG, "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Load failures are only logged, so the native container stays empty.
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one currently held in the field,
                    // such as a stale instance.
                    if (nativeAd == null || nativeAd != ad) return;
                    inflateAd(nativeAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Native ad impression logged!");
                }
            };

            nativeAd.setAdListener(nativeAdListener);
            nativeAd.loadAd();

        }

        private void inflateAd(NativeAd nativeAd) {
            // Detaches any earlier view registration before the views are rebuilt for this ad.
            nativeAd.unregisterView();

            nativeAdLayout = findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with attachToRoot false and then added explicitly, so adView refers to the
            // LinearLayout itself rather than to its parent.
            adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            // Looked up through the activity, which searches the whole window including the layout
            // just added, so the container can live in either layout.
            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            // Cleared first so only one AdOptionsView is present even if inflateAd runs again.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Only the title and the call-to-action react to taps; the media and icon views are
            // passed separately to the registration below.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }

        @Override
        protected void onDestroy() {
            // nativeAd is assigned in onCreate through loadNativeAd, so both ad objects exist by
            // the time this runs.
            adViewBanner.destroy();
            nativeAd.destroy();
            super.onDestroy();
        }

        /**
         * Empty override without super, so the back key does nothing on this screen.
         */
        public void onBackPressed() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // No opens Rin_Act_Main without finishing this screen; Yes only finishes this
                // screen.
                case R.id.randuc_ttvNo:
                    startActivity(new Intent(getApplicationContext(), Rin_Act_Main.class));
                    break;
                case R.id.randuc_ttvYes:
                    finish();
                    break;
            }
        }
    }
