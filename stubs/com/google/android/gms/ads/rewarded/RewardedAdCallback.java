// Stand-in for Google Mobile Ads' rewarded show callback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public void onRewardedAdOpened() {}

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {}
}
