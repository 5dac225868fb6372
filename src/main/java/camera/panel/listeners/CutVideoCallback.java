package camera.panel.listeners;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;

import c.d.a.a.f;
import photo.music.video.infinite.videoconvert.callerid.R;

/**
 * Follows the cut of a picked video: a progress dialog while it runs, then the boomerang of the
 * cut part.
 */
public class CutVideoCallback implements f {

    public final CameraControlPanel panel;
    public final BaseRenvotroActivity activity;

    public CutVideoCallback(CameraControlPanel panel, BaseRenvotroActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        panel.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.apply_loader), true, false);
    }

    @Override
    public void b(String line) {
        Log.d(CameraControlPanel.TAG, "progress : " + line);
    }

    @Override
    public void c(String output) {
        panel.startLoopVid(panel.cutOutputPath, activity);
    }

    @Override
    public void a(String output) {
        Log.e(CameraControlPanel.TAG, "FAILED with output : " + output);
        Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a() {
        panel.progressDialog.dismiss();
    }
}
