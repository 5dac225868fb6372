package app.save;

import com.google.android.gms.ads.AdListener;
import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

/**
 * Listener whose onAdFailedToLoad override leaves the activity untouched.
 */
public class AdFailureListener extends AdListener {
    public AdFailureListener(Video_Save_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
