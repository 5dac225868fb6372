package app.save;

import com.google.android.gms.ads.VideoController;
import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

/**
 * Listener whose onVideoEnd override leaves the activity untouched.
 */
public class AdClosedListener extends VideoController.VideoLifecycleCallbacks {
    public AdClosedListener(Video_Save_Activity activity) {}

    @Override
    public void onVideoEnd() {
    }
}
