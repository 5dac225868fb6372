/*
 * Swallows every touch on the view it is attached to.
 */
package camera.panel.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

public class TouchConsumer implements View.OnTouchListener {

    public TouchConsumer(CameraControlPanel panel) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event as handled, so the view's own touch handling does not
        // run.
        return true;
    }
}
