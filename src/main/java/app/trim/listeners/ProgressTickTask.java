package app.trim.listeners;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

/**
 * Posted every 200 ms while the trimmer plays, to report the playback position.
 */
public class ProgressTickTask implements Runnable {

    public final K4LVideoTrimmerNew trimmer;

    public ProgressTickTask(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void run() {
        trimmer.notifyProgressUpdate();
    }
}
