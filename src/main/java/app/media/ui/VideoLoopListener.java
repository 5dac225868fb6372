/*
 * Restarts the player each time playback completes, so the preview loops; the activity argument is
 * not kept.
 */
package app.media.ui;

import android.media.MediaPlayer;

import photo.music.video.infinite.videoconvert.callerid.Preview_Video_Share_Activity;

public class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public VideoLoopListener(Preview_Video_Share_Activity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }
}
