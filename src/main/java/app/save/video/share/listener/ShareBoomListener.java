package app.save.video.share.listener;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

/**
 * Handles taps on the share screen's menu. Only the indexed callback acts; the five callbacks
 * with no arguments are empty.
 */
public class ShareBoomListener implements c.h.a.p {

    public final Video_Share_Activity activity;

    public ShareBoomListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    // Index follows the order of the share icons in ShareIconProvider
    @Override
    public void a(int index, c.h.a.b.e_2 button) {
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
