/*
 * Turns media player errors into a text message for the trimmer's video listener.
 */
package app.trim.listeners;

import android.media.MediaPlayer;

import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnTrimVideoListener;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

/**
 * Passes every player error on to the trim listener and marks it handled.
 */
public class TrimErrorListener implements MediaPlayer.OnErrorListener {

    public final K4LVideoTrimmerNew trimmer;

    public TrimErrorListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // mOnTrimVideoListener must already be set when a playback error arrives, or this call
        // throws.
        OnTrimVideoListener listener = trimmer.mOnTrimVideoListener;
        // Only the what code goes into the message, and extra is dropped; what = 1 gives "Can't
        // play this video (1)".
        listener.onError("Can't play this video (" + what + ")");
        // Returning true tells MediaPlayer the error was handled, so it does not then call the
        // completion listener.
        return true;
    }
}
