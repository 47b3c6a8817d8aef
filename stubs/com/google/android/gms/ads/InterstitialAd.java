package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial: it is loaded once loadAd was called, and
 * show() shows nothing; it counts the ads shown, for tests.
 */
public class InterstitialAd {
	public static int shown = 0;
	boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		shown++;
		loaded = false;
	}
}
