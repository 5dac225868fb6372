/*
 * Shows a short toast of the stored message on the activity when run; as a Runnable it can be
 * handed to a handler or runOnUiThread.
 */
package app.save;

import android.widget.Toast;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;

public class ShowToastTask implements Runnable {

    public final BaseRenvotroActivity activity;
    public final String message;

    public ShowToastTask(BaseRenvotroActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
