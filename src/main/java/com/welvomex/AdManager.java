/*
 * Requests one full-screen ad on a fixed ad unit with a default request and shows it on the given
 * activity from inside the load callback, so nothing appears until a load succeeds, and a failed
 * load shows nothing at all.
 */
package com.welvomex;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.andengine.engine.Engine;

/**
 * Full-screen ads through the Google Mobile Ads API, on Google's published test unit.
 */
public class AdManager {
	public static void showInterstitialAds(final Activity activity, Engine engine) {
		InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						interstitialAd.show(activity);
					}
				});
	}
}
