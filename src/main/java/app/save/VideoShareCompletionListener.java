/*
 * Restarts playback each time it ends for both the Video and Gif operations, and also mutes the
 * player for Gif. With any other operationKey, playback stops at the end.
 */
package app.save;

import android.media.MediaPlayer;

import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

public class VideoShareCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Video_Share_Activity activity;

    public VideoShareCompletionListener(Video_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.operationKey.equals("Video")) {
            mp.start();
        } else if (activity.operationKey.equals("Gif")) {
            mp.start();
            mp.setVolume(0, 0);
        }
    }
}
