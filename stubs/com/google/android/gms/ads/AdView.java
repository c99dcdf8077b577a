// Stand-in for Google Mobile Ads' banner view: there is no ad server here, so nothing ever fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad server: banner not filled");
    }

    public void destroy() {
        removeAllViews();
    }
}
