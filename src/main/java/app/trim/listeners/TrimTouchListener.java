/*
 * Touch listener that feeds every touch event on its view into a gesture detector.
 */
package app.trim.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class TrimTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    /**
     * The trimmer argument is not stored; only the detector is kept.
     */
    public TrimTouchListener(K4LVideoTrimmerNew trimmer, GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        detector.onTouchEvent(motionEvent);
        // Returning true consumes every event, so the view keeps getting the rest of each gesture.
        return true;
    }
}
