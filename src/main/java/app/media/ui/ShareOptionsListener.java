/*
 * Handles taps on the share menu's buttons for the GIF preview activity. The first four indexes
 * call the activity's share methods, and the fifth opens a yes/no dialog whose buttons are wired
 * to the delete and cancel listeners. The show and hide callbacks do nothing.
 */
package app.media.ui;

import android.support.v7.app.AlertDialog;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.OnBoomListener;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

public class ShareOptionsListener implements OnBoomListener {

    public final Preview_GIF_Share_Activity activity;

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

    public ShareOptionsListener(Preview_GIF_Share_Activity activity) {
        this.activity = activity;
    }

    // Index follows the order of the share icons; 4 asks to delete the gif
    @Override
    public void onClicked(int index, BoomButton button) {
        // Each case returns at once; any index outside 0 to 4 falls to default and is ignored.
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
                activity.shareGif();
                return;
            case 4:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure you want delete this gif?");
                // The confirm listener is given this object so it can reach the activity through
                // the activity field.
                DeleteGifConfirmListener deleteGifConfirmListener = new DeleteGifConfirmListener(this);
                builder.setPositiveButton("YES", deleteGifConfirmListener);
                DialogCancelListener dialogCancelListener = new DialogCancelListener(this);
                builder.setNegativeButton("NO", dialogCancelListener);
                // The gif is only deleted if YES is tapped; NO just cancels the dialog.
                builder.create().show();
                return;
            default:
                return;
        }
    }
}
