// Stand-in for Google Mobile Ads' AdView (banner): an empty view that never shows an ad; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing ever loads. */
    public void loadAd(AdRequest request) {
    }
}
