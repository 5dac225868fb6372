/*
 * Ad listener whose close, load-failure and load callbacks all do nothing; the activity passed in
 * is not stored.
 */
package app.save;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

import com.google.android.gms.ads.AdListener;

public class AdCloseAdapter extends AdListener {

    public AdCloseAdapter(BaseRenvotroActivity activity) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
    }
}
