// Stand-in for Google Mobile Ads' interstitial: no ad server fills it, so it is loaded only when a
// test calls fill().
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad server: interstitial " + adUnitId + " not filled");
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An interstitial plays once. */
    public void show() {
        loaded = false;
    }

    /** Stand-in only: what an ad server's fill would do. Only tests call it. */
    public void fill() {
        loaded = true;
    }
}
