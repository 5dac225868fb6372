/*
 * When run, asks the control panel to start looping the video at the stored Uri's path, passing
 * the activity along.
 */
package app.save;

import android.net.Uri;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class StartLoopVideoTask implements Runnable {

    public final BaseRenvotroActivity activity;
    public final Uri uri;

    public StartLoopVideoTask(BaseRenvotroActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        activity.cameraControlPanel.startLoopVid(uri.getPath().toString(), activity);
    }
}
