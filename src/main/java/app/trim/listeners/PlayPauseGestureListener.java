/*
 * Gesture listener that toggles trimmer playback on a confirmed single tap.
 */
package app.trim.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class PlayPauseGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final K4LVideoTrimmerNew trimmer;

    public PlayPauseGestureListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        trimmer.onClickVideoPlayPause();
        // Returning true marks the tap consumed; a tap is confirmed only after the double-tap
        // timeout passes with no second tap.
        return true;
    }
}
