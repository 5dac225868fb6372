/*
 * Holds a cut range and an audio flag, then on run asks the activity's control panel to cut the
 * video. The path is read from activity.selectedVideoPath when run executes, not when the task is
 * built.
 */
package app.save;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class CutVideoTask implements Runnable {

    public final BaseRenvotroActivity activity;
    public final int startTime;
    public final int endTime;
    public final boolean keepAudio;

    public CutVideoTask(BaseRenvotroActivity activity, int startTime, int endTime, boolean keepAudio) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.keepAudio = keepAudio;
    }

    @Override
    public void run() {
        activity.cameraControlPanel.executeCutVideoCommand(startTime, endTime, keepAudio, activity.selectedVideoPath);
    }
}
