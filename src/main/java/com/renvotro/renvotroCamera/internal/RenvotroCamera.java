/*
 * Collects launch options through chained setters that each return this. launchCamera checks every
 * permission in PERMISSIONS and sends the options as intent extras, either to BaseRenvotroActivity
 * or, if any permission is denied, to PermissionActivity. The result comes back to the caller's
 * onActivityResult under requestCode.
 */
package com.renvotro.renvotroCamera.internal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.PermissionActivity;

/**
 * Builds the camera screen's settings and opens it, through PermissionActivity while a permission
 * is missing.
 */
public class RenvotroCamera {

    /**
     * Sent under MEDIA_ACTION. Camera2Manager creates its JPEG ImageReader only for
     * MEDIA_ACTION_PHOTO.
     */
    public static final int MEDIA_ACTION_VIDEO = 100;
    public static final int MEDIA_ACTION_PHOTO = 101;
    public static final String MEDIA_ACTION = "media_action";
    public static final String SHOW_PICKER = "show_picker";
    public static final String VIDEO_FILE_SIZE = "video_file_size";
    /**
     * All three must be granted before the camera screen is opened directly.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final Activity activity;
    public final int requestCode;
    public boolean showPicker;
    public int videoFileSize;
    /**
     * Video is the default, so setMediaAction is needed only for photos.
     */
    public int mediaAction = MEDIA_ACTION_VIDEO;

    public RenvotroCamera(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public RenvotroCamera setShowPicker(boolean showPicker) {
        this.showPicker = showPicker;
        return this;
    }

    /**
     * The largest recording, in megabytes.
     */
    public RenvotroCamera setVideoFileSize(int videoFileSize) {
        // If this setter is never called, the value stays 0.
        this.videoFileSize = videoFileSize;
        return this;
    }

    public RenvotroCamera setMediaAction(int mediaAction) {
        this.mediaAction = mediaAction;
        return this;
    }

    public RenvotroCamera enableImageCropping(boolean enableCrop) {
        return this;
    }

    public void launchCamera() {
        Class<?> screen = BaseRenvotroActivity.class;
        // The loop does not stop early. Any denied permission selects PermissionActivity: for
        // example, with CAMERA granted and RECORD_AUDIO denied, the intent targets
        // PermissionActivity.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                screen = PermissionActivity.class;
            }
        }
        Intent intent = new Intent(activity, screen);
        // The same three extras go to either screen, so PermissionActivity receives the options
        // unchanged.
        intent.putExtra(MEDIA_ACTION, mediaAction);
        intent.putExtra(SHOW_PICKER, showPicker);
        intent.putExtra(VIDEO_FILE_SIZE, videoFileSize);
        // The result returns to activity.onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
