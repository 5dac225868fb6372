/*
 * Updates the panel's recording clock once a second from the time elapsed since panel.startTime.
 */
package camera.panel.listeners;

import android.os.SystemClock;

import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

public class RecordingTimerTask implements Runnable {

    public final CameraControlPanel panel;

    /* ------- CONSTRUCTOR ------- */

    public RecordingTimerTask(CameraControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {

        // Whole seconds elapsed; panel.startTime must come from the uptimeMillis clock, and
        // integer division drops the part-second.
        final int timeInSeconds = (int) ((SystemClock.uptimeMillis() - panel.startTime) / 1000L);

        // For example, 125 seconds gives 5 seconds and 2 minutes; minutes keep counting past 59.
        final int seconds = timeInSeconds % 60;
        final int minutes = timeInSeconds / 60;

        panel.updateRecordingTime(seconds, minutes);

        // Re-posts itself, so one post keeps it ticking until it is removed from customHandler.
        panel.customHandler.postDelayed(this, 1000L);
    }
}
