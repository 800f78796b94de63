// Google Mobile Ads stand-in: loads at once and shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
	public static void load(Context pContext, String pAdUnitId, AdRequest pAdRequest,
			InterstitialAdLoadCallback pLoadCallback) {
		pLoadCallback.onAdLoaded(new InterstitialAd());
	}

	public void show(Activity pActivity) {
	}
}
