/*
 * Ad listener that ignores load failures; the constructor takes the share activity but keeps no
 * reference to it.
 */
package app.save;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

import com.google.android.gms.ads.AdListener;

public class AdFailedListener extends AdListener {

    public AdFailedListener(Video_Share_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int error) {
    }
}
