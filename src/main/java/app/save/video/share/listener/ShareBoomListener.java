package app.save.video.share.listener;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.OnBoomListener;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

/**
 * Handles taps on the share screen's menu. Only the indexed callback acts; the five callbacks
 * with no arguments are empty.
 */
public class ShareBoomListener implements OnBoomListener {

    public final Video_Share_Activity activity;

    public ShareBoomListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackgroundClick() {
    }

    @Override
    public void onBoomWillHide() {
    }

    @Override
    public void onBoomDidHide() {
    }

    @Override
    public void onBoomWillShow() {
    }

    @Override
    public void onBoomDidShow() {
    }

    // Index follows the order of the share icons in ShareIconProvider
    @Override
    public void onClicked(int index, BoomButton button) {
        switch (index) {
            case 0:
                activity.shareWhatsApp();
                return;
            case 1:
                activity.shareFacebook();
                return;
            case 2:
                activity.shareInstagram();
                return;
            case 3:
                activity.shareVideo();
                return;
            default:
                return;
        }
    }
}
