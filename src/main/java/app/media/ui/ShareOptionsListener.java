package app.media.ui;

import android.support.v7.app.AlertDialog;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

/**
 * Handles taps on the GIF preview's share menu. Only the indexed callback acts; the five callbacks
 * with no arguments are empty.
 */
public class ShareOptionsListener implements c.h.a.p {

    public final Preview_GIF_Share_Activity activity;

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

    public ShareOptionsListener(Preview_GIF_Share_Activity activity) {
        this.activity = activity;
    }

    // Index follows the order of the share icons; 4 asks to delete the gif
    @Override
    public void a(int index, c.h.a.b.e_2 button) {
        // Indexes 0 to 3 share to a fixed target or through the general share sheet.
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
            case 4:
                // Deleting asks for confirmation first. YES runs DeleteGifConfirmListener, which
                // deletes and leaves the preview; NO only cancels the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want delete this gif?");
                DeleteGifConfirmListener deleteGifConfirmListener = new DeleteGifConfirmListener(this);
                builder.setPositiveButton("YES", deleteGifConfirmListener);
                DialogCancelListener dialogCancelListener = new DialogCancelListener(this);
                builder.setNegativeButton("NO", dialogCancelListener);
                builder.create().show();
                return;
            default:
                // Any other index is ignored.
                return;
        }
    }
}
