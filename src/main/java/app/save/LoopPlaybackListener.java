/*
 * Loops playback by restarting the player from its completion callback; the activity passed in is
 * ignored.
 */
package app.save;

import android.media.MediaPlayer;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

public class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {

    public LoopPlaybackListener(Video_Save_Activity activity) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
