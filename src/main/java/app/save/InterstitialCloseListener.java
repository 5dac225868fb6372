package app.save;

import com.google.android.gms.ads.VideoController;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class InterstitialCloseListener extends VideoController.VideoLifecycleCallbacks {

    public InterstitialCloseListener(Video_Share_Activity activity) {
    }

    /**
     * onVideoEnd does nothing, so this listener leaves the activity unchanged.
     */
    public void onVideoEnd() {
    }
}
