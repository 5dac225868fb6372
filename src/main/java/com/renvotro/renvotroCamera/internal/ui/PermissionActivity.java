/*
 * Shows a button that asks for RenvotroCamera.PERMISSIONS and, once every one is granted, replaces
 * itself with the camera screen, passing the launching intent's extras on.
 */
package com.renvotro.renvotroCamera.internal.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.renvotro.renvotroCamera.internal.ConstantFlag;
import com.renvotro.renvotroCamera.internal.RenvotroCamera;

import app.save.PermissionRequestClickListener;
import photo.music.video.infinite.videoconvert.callerid.R;

/**
 * Asks for the camera's permissions; once all are granted it opens the camera screen with the
 * same settings.
 */
public class PermissionActivity extends Activity {

    public String[] permissions = RenvotroCamera.PERMISSIONS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);
        findViewById(R.id.btn_permission).setOnClickListener(new PermissionRequestClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, as is an empty result, which Android delivers when the
        // request is interrupted.
        if (requestCode != ConstantFlag.PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // One denial is enough to stay here with a message; the button can ask again.
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_message), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Copying the launching intent carries extras such as MEDIA_ACTION to the camera screen;
        // finish drops this screen from the back stack.
        startActivity(new Intent(getIntent()).setClass(this, BaseRenvotroActivity.class));
        finish();
    }
}
