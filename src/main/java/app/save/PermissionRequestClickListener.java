/*
 * Button handler that requests the activity's permissions array under
 * ConstantFlag.PERMISSION_REQUEST_CODE. The grant result comes back to that activity's permission
 * result callback with the same code.
 */
package app.save;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ConstantFlag;
import com.renvotro.renvotroCamera.internal.ui.PermissionActivity;

public class PermissionRequestClickListener implements View.OnClickListener {

    public final PermissionActivity activity;

    public PermissionRequestClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, activity.permissions,
                ConstantFlag.PERMISSION_REQUEST_CODE);
    }
}
