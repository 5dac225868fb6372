/*
 * Relays video progress updates to the trimmer. Only the current time is passed on; max and scale
 * are dropped.
 */
package app.trim.listeners;

import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnProgressVideoListener;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class TrimProgressListener implements OnProgressVideoListener {

    public final K4LVideoTrimmerNew trimmer;

    public TrimProgressListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void updateProgress(int time, int max, float scale) {
        trimmer.updateVideoProgress(time);
    }
}
