// Stand-in for Facebook Audience Network's NativeBannerAd: never loads an ad, so it has no assets; see README.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
    }

    /** No callback ever runs. */
    public void setAdListener(NativeAdListener listener) {
    }

    /** Nothing ever loads. */
    public void loadAd() {
    }

    public void unregisterView() {
    }

    /** Nothing is held, so nothing is released. */
    public void destroy() {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }
}
