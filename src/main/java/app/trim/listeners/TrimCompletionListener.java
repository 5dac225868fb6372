/*
 * When media playback finishes, runs the same trimmer stop-seeking routine that runs when the user
 * releases a range thumb.
 */
package app.trim.listeners;

import android.media.MediaPlayer;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class TrimCompletionListener implements MediaPlayer.OnCompletionListener {

    public final K4LVideoTrimmerNew trimmer;

    public TrimCompletionListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        trimmer.onStopSeekThumbs();
    }
}
