package app;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.telralin.biologydictionary.MainActivity;
import com.telralin.biologydictionary.R;

import java.util.concurrent.TimeUnit;

public class RewardedShowListener extends RewardedAdCallback {

    public final Context context;
    public final MainActivity activity;

    public RewardedShowListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Ads stay off for one day from now, in epoch milliseconds, as the ad screens read it.
        context.getSharedPreferences("Ad Prefs", Context.MODE_PRIVATE).edit()
                .putLong("ExpiryDate", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
                .apply();
        activity.refreshAds();
    }

    @Override
    public void onRewardedAdClosed() {
        // A rewarded ad plays once, so the next one is requested now.
        activity.rewardedAd = new RewardedAd(context, context.getString(R.string.admob_rewarded_ad));
        activity.rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedLoadListener(activity));
    }
}
