/*
 * Fits the share screen's video view into mLinearVideo with the video's aspect ratio kept, then
 * starts playback for the Video and Gif operations, muting the player for Gif.
 */
package app.save;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class VideoSharePreparedListener implements MediaPlayer.OnPreparedListener {

    public final Video_Share_Activity activity;

    public VideoSharePreparedListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();

        int sw = activity.mLinearVideo.getWidth();
        int sh = activity.mLinearVideo.getHeight();

        float screenProportion = (float) sw / (float) sh;

        ViewGroup.LayoutParams lp = activity.videoView.getLayoutParams();

        // A 720x1280 video (0.5625) in a 1080x1600 container (0.675) takes the else branch and
        // becomes 900 wide and 1600 high.
        if (videoProportion > screenProportion) {
            lp.width = sw;
            lp.height = (int) ((float) sw / videoProportion);
        } else {
            lp.width = (int) (videoProportion * (float) sh);
            lp.height = sh;
        }
        activity.videoView.setLayoutParams(lp);
        // Any other operationKey still sizes the view but never starts playback.
        if (activity.operationKey.equals("Video")) {
            mp.start();
        } else if (activity.operationKey.equals("Gif")) {
            mp.start();
            mp.setVolume(0, 0);
        }
    }
}
