/*
 * Reports each stage of one FFmpeg run. onStart opens a modal progress dialog, onProgress and
 * onFailure log to the panel's tag, and onSuccess opens the save screen. onFinish closes the
 * dialog, so progressDialog is shared between onStart and onFinish.
 */
package camera.panel.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;
import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import photo.music.video.infinite.videoconvert.callerid.R;

/**
 * Follows the boomerang command: a progress dialog while it runs, then the save screen with the
 * result.
 */
public class LoopVideoCallback implements FFmpegExecuteResponseHandler {

    public final CameraControlPanel panel;
    public final BaseRenvotroActivity activity;
    /**
     * Set in onStart and closed in onFinish.
     */
    public ProgressDialog progressDialog;

    public LoopVideoCallback(CameraControlPanel panel, BaseRenvotroActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is indeterminate and cannot be cancelled, so the user cannot leave it while
        // the command runs.
        progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.apply_loader), true, false);
    }

    @Override
    public void onProgress(String line) {
        Log.d(CameraControlPanel.TAG, "progress : " + line);
    }

    @Override
    public void onSuccess(String output) {
        Intent intent = new Intent(activity, Video_Save_Activity.class);
        // The path is read from the panel at success time. CutVideoCallback overrides this method,
        // so a cut hands panel.cutOutputPath on to startLoopVid instead.
        intent.putExtra("VideoPath", panel.loopOutputPath);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure(String output) {
        Log.e(CameraControlPanel.TAG, "FAILED with output : " + output);
        // On failure the user gets only a short toast, and the screen stays where it was.
        Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
    }
}
