// Stand-in for Google Mobile Ads' rewarded video: no ad server fills it, so a load reports no fill
// and the ad is loaded only when a test calls fill(). A loaded ad plays through its callbacks.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {

    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {}

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded ad to its end: opened, reward earned, closed. A rewarded ad plays once. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) return;
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {});
        callback.onRewardedAdClosed();
    }

    /** Stand-in only: what an ad server's fill would do. Only tests call it. */
    public void fill() {
        loaded = true;
    }
}
