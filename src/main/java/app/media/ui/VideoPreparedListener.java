/*
 * Sizes the video view once the player is ready, then starts playback.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import photo.music.video.infinite.videoconvert.callerid.Preview_Video_Share_Activity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Preview_Video_Share_Activity activity;

    public VideoPreparedListener(Preview_Video_Share_Activity activity) {
        this.activity = activity;
    }

    // Fits the video into its container while keeping its aspect ratio
    @Override
    public void onPrepared(MediaPlayer mp) {
        float videoWidth = (float) mp.getVideoWidth();
        float videoHeight = (float) mp.getVideoHeight();
        float videoProportion = videoWidth / videoHeight;
        int screenWidth = Preview_Video_Share_Activity.getVideoContainer(this.activity).getWidth();
        int screenHeight = Preview_Video_Share_Activity.getVideoContainer(this.activity).getHeight();
        // If the container is still 0x0, 0f/0f is NaN, the comparison below is false, and both
        // sizes come out 0.
        float screenProportion = ((float) screenWidth) / ((float) screenHeight);
        ViewGroup.LayoutParams lp = this.activity.videoView.getLayoutParams();
        // A video wider than the container fills its width: a 1920x1080 video in a 1080x1200
        // container gets 1080 by 1080/1.78 = 607 px; a 720x1280 one takes the other branch,
        // 1200*0.5625 = 675 by 1200.
        if (videoProportion > screenProportion) {
            lp.width = screenWidth;
            lp.height = (int) (((float) screenWidth) / videoProportion);
        } else {
            lp.width = (int) (((float) screenHeight) * videoProportion);
            lp.height = screenHeight;
        }
        this.activity.videoView.setLayoutParams(lp);
        mp.start();
    }
}
