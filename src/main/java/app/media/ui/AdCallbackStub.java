package app.media.ui;

import com.google.android.gms.ads.VideoController;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

/**
 * The override of onVideoEnd is empty, and the activity argument is not stored.
 */
public class AdCallbackStub extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
    }

    public AdCallbackStub(Preview_GIF_Share_Activity activity) {
    }
}
