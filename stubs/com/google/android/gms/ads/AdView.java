// Stand-in for the mobile-ads SDK's banner: an empty view that keeps the last request it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request; the SDK's loadAd fetches and displays an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
