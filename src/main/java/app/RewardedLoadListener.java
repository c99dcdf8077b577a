package app;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telralin.biologydictionary.MainActivity;

public class RewardedLoadListener extends RewardedAdLoadCallback {

    /**
     * The activity argument is not kept; a failed load is only logged, and "Watch Ads" then does
     * nothing.
     */
    public RewardedLoadListener(MainActivity activity) {}

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        Log.w("RewardedAd", "Rewarded ad failed to load: " + errorCode);
    }
}
