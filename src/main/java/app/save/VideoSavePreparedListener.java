/*
 * Once the video is prepared, sizes the video view to fit inside mLinearVideo with the video's
 * aspect ratio kept, then starts playback.
 */
package app.save;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

public class VideoSavePreparedListener implements MediaPlayer.OnPreparedListener {

    public final Video_Save_Activity activity;

    public VideoSavePreparedListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        float videoProportion = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
        int sw = activity.mLinearVideo.getWidth();
        int sh = activity.mLinearVideo.getHeight();
        float screenProportion = (float) sw / (float) sh;
        ViewGroup.LayoutParams lp = activity.videoView.getLayoutParams();

        // A video wider than the container fills its width; otherwise it fills its height. For
        // example, a 1920x1080 video (1.78) in a 1080x1920 container (0.56) becomes 1080 wide and
        // 607 high.
        if (videoProportion > screenProportion) {
            lp.width = sw;
            lp.height = (int) ((float) sw / videoProportion);
        } else {
            lp.width = (int) (videoProportion * (float) sh);
            lp.height = sh;
        }
        activity.videoView.setLayoutParams(lp);
        mp.start();
    }
}
