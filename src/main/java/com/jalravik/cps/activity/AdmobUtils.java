/*
 * Keeps one lazily created helper for Google Mobile Ads. initInterstitialAd builds the
 * interstitial in a static field and starts loading it. displayInterstitial shows that ad once it
 * has loaded and then requests the next one. initAdmobBaner adds a banner to a FrameLayout found
 * by id and keeps it hidden until its listener reports a loaded or opened ad. displayInterstitial
 * does nothing until initInterstitialAd has run, because the static field starts out null.
 */
package com.jalravik.cps.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobUtils {
    protected static AdmobUtils mAdmobUtils;
    protected static InterstitialAd mInterstitialAd;
    private String adBanner="";
    private String adFull ="YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AdmobUtils getIntance() {
        if (mAdmobUtils == null) {
            mAdmobUtils = new AdmobUtils();
        }
        return mAdmobUtils;
    }
    public void displayInterstitial() {

        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

            // A new ad is requested whether or not one was just shown, so an ad still loading is
            // asked for again and a shown ad is replaced in time for the next call.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    public void initAdmobBaner(Activity activity,int id){
        // The id must name a FrameLayout in the activity's current layout: no match gives null and
        // a NullPointerException at addView, and another view type gives a ClassCastException.
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(id);
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adBanner);
        frameLayout.addView(adView);
        // Marks the emulator as a test device, so runs on the emulator get test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        // Hidden so the layout shows no empty banner space until onAdLoaded makes it visible.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                    adView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                }

            }
        });
        adView.loadAd(adRequest);

    }
    /**
     * Replaces any earlier interstitial in the static field, so displayInterstitial always works
     * on the latest one.
     */
    public void initInterstitialAd(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(adFull);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }
}
