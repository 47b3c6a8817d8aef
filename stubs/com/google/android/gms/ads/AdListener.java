package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, which no registry here serves.
 */
public class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
