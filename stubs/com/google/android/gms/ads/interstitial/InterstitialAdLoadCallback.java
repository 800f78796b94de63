// Google Mobile Ads stand-in.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
	public abstract void onAdLoaded(InterstitialAd pInterstitialAd);
}
