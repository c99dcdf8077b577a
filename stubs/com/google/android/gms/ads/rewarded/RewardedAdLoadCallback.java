// Stand-in for Google Mobile Ads' rewarded load callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdFailedToLoad(int errorCode) {}
}
