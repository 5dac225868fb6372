/*
 * Drives the camera screen across its lifecycle: Camera2Manager is built in onCreate, opens the
 * camera on every onResume, closes it in onPause and is released in onDestroy. The control panel
 * stays locked from creation until onCameraOpened. Recording and photo results come back through
 * the listener methods and are shown through tasks run on the UI thread. A video chosen in
 * VIdeo_Folder_Activity returns through onActivityResult and is shown in the trimmer, and the
 * range chosen there goes to CutVideoTask. One interstitial is requested at creation; the
 * creations and picker buttons swap its listener and show it when loaded, or open their screen
 * directly otherwise.
 */
package com.renvotro.renvotroCamera.internal.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.RatingBar;

import com.renvotro.renvotroCamera.internal.RenvotroCamera;
import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraOpenListener;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraPhotoListener;
import com.renvotro.renvotroCamera.internal.manager.listener.CameraVideoListener;
import com.renvotro.renvotroCamera.internal.ui.model.VideoQualityOption;
import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnTrimVideoListener;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;
import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import java.io.File;

import app.save.AdCloseAdapter;
import app.save.CutVideoTask;
import app.save.DismissDialogListener;
import app.save.DialogButtonClickListener;
import app.save.ExitClickListener;
import app.save.OpenCollectionAdListener;
import app.save.OpenVideoFolderAdListener;
import app.save.QualityChoiceListener;
import app.save.QualityDialogClickListener;
import app.save.RateAppClickListener;
import app.save.RatingChangeListener;
import app.save.ShowToastTask;
import app.save.StartLoopVideoTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;
import photo.music.video.infinite.videoconvert.callerid.R;
import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;

/**
 * The camera screen: the preview with CameraControlPanel over Camera2Manager, the quality dialog,
 * the exit-and-rate dialog, and the creations and picker buttons.
 */
public class BaseRenvotroActivity extends BaseActivity implements CameraOpenListener, CameraVideoListener,
        CameraPhotoListener, CameraControlPanel.SettingsClickListener, CameraControlPanel.MyCreationClickListener,
        CameraControlPanel.VideoPickerClickListener, TextureView.SurfaceTextureListener, OnTrimVideoListener {

    public CameraControlPanel cameraControlPanel;
    public K4LVideoTrimmerNew videoTrimmer;
    public Camera2Manager camera2Manager;
    public TextureView textureView;
    public InterstitialAd interstitialAd;
    public SmileyRatingView smileyRating;
    public String selectedVideoPath;
    /**
     * Incremented on every back press; nothing here resets it.
     */
    public int backButtonCount;
    public boolean ad_show;
    public int mediaAction;
    public int videoFileSize;
    /**
     * The quality in use, matched against videoQualities when the dialog opens; medium (640 x 480)
     * until changed.
     */
    public int mediaQuality = VideoQualityOption.QUALITY_MEDIUM;
    /**
     * The choice pending in an open quality dialog, set back to mediaQuality each time the dialog
     * opens.
     */
    public int newQuality;
    /**
     * VideoQualityOption is a CharSequence, so the dialog lists these by their titles, such as
     * "1280 x 720"; this order (high, medium, low) sets the row index onSettingsClick marks as
     * checked.
     */
    public CharSequence[] videoQualities = {
            new VideoQualityOption(VideoQualityOption.QUALITY_HIGH, 1280, 720),
            new VideoQualityOption(VideoQualityOption.QUALITY_MEDIUM, 640, 480),
            new VideoQualityOption(VideoQualityOption.QUALITY_LOW, 320, 240)};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        setMyFont(findViewById(android.R.id.content));
        // Both settings come from the launching intent, which PermissionActivity passes on
        // unchanged; without extras the action is MEDIA_ACTION_VIDEO and the size is 20.
        mediaAction = getIntent().getIntExtra(RenvotroCamera.MEDIA_ACTION, RenvotroCamera.MEDIA_ACTION_VIDEO);
        videoFileSize = getIntent().getIntExtra(RenvotroCamera.VIDEO_FILE_SIZE, 20);

        // Listening for the surface lets onSurfaceTextureAvailable start the preview when the
        // camera opened before the surface existed.
        textureView = findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(this);
        cameraControlPanel = findViewById(R.id.control_panel);
        cameraControlPanel.settingsClickListener = this;
        cameraControlPanel.myCreationClickListener = this;
        cameraControlPanel.videoPickerClickListener = this;
        videoTrimmer = findViewById(R.id.video_trimmer);
        videoTrimmer.setOnTrimVideoListener(this);
        // SHOW_PICKER defaults to true, so the picker is hidden only when the intent sets it to
        // false.
        if (!getIntent().getBooleanExtra(RenvotroCamera.SHOW_PICKER, true)) {
            cameraControlPanel.pickerButton.setVisibility(View.GONE);
        }
        // Locked here and unlocked only in onCameraOpened and after a photo result.
        cameraControlPanel.lockControls();
        camera2Manager = new Camera2Manager(this);
        // The ad is loaded once, with AdCloseAdapter as its listener until a panel button swaps
        // it.
        requestIntrestial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened on every resume because onPause closes it; onCameraOpened or onCameraOpenError
        // reports the outcome.
        camera2Manager.openCamera(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the camera releases the recorder: a recording under way ends here, timer and all
        cameraControlPanel.recording = false;
        cameraControlPanel.onRecordingStopped();
        // Locked again so the panel stays locked until the camera reopens and onCameraOpened
        // unlocks it.
        cameraControlPanel.lockControls();
        camera2Manager.closeCamera(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only here; onPause has always run before onDestroy, so the camera is already
        // closed.
        camera2Manager.releaseManager();
    }

    public Camera2Manager getCameraController() {
        return camera2Manager;
    }

    public void requestIntrestial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdCloseAdapter(this));
    }

    /* ------- camera ------- */

    @Override
    public void onCameraOpened() {
        // Uses the TextureView's current surface texture; when the surface arrives later,
        // onSurfaceTextureAvailable starts the preview too.
        camera2Manager.startPreview(textureView.getSurfaceTexture());
        cameraControlPanel.unlockControls();
    }

    @Override
    public void onCameraOpenError() {
        // runOnUiThread runs the toast at once when already on the UI thread and posts it there
        // from any other thread.
        runOnUiThread(new ShowToastTask(this, getString(R.string.camera_error)));
    }

    public void startVideoRecord() {
        // Every recording writes to the same VID_REC.mp4 in the app's external files directory,
        // unlike photos, which get a new name each time.
        camera2Manager.startVideoRecord(new File(getExternalFilesDir(null), "VID_REC.mp4"), this);
    }

    @Override
    public void onVideoRecordStarted() {
        cameraControlPanel.onRecordingStarted();
    }

    @Override
    public void onVideoRecordStopped(File videoFile) {
        cameraControlPanel.onRecordingStopped();
        // The finished file goes to StartLoopVideoTask as a file: Uri, run on the UI thread.
        runOnUiThread(new StartLoopVideoTask(this, Uri.fromFile(videoFile)));
    }

    public void takePhoto() {
        // The millisecond time in the name gives each photo its own file.
        camera2Manager.takePhoto(new File(getExternalFilesDir(null), "IMG_" + System.currentTimeMillis() + ".jpg"), this);
    }

    @Override
    public void onPhotoTaken(File photoFile) {
        // Unlocked on both success and error, so the panel is usable again whatever the outcome.
        cameraControlPanel.unlockControls();
        runOnUiThread(new ShowToastTask(this, getString(R.string.photo_saved) + " " + photoFile));
    }

    @Override
    public void onPhotoTakeError() {
        cameraControlPanel.unlockControls();
        runOnUiThread(new ShowToastTask(this, getString(R.string.photo_error)));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A null cameraDevice means the camera is not open yet; onCameraOpened then starts the
        // preview once it is.
        if (camera2Manager.cameraDevice != null) {
            camera2Manager.startPreview(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /* ------- panel buttons ------- */

    @Override
    public void onSettingsClick() {
        // Finds the dialog row for the current quality; if none matches, row 0 (1280 x 720) stays
        // checked. With QUALITY_MEDIUM (2), row 1 is checked.
        int checked = 0;
        for (int i = 0; i < videoQualities.length; i++) {
            if (((VideoQualityOption) videoQualities[i]).getMediaQuality() == mediaQuality) {
                checked = i;
            }
        }
        newQuality = mediaQuality;
        // Cancel closes through DismissDialogListener; OK is added without a listener only so the
        // button exists to be given one below.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.video_quality)
                .setSingleChoiceItems(videoQualities, checked, new QualityChoiceListener(this))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(this))
                .create();
        dialog.show();
        // Set after show, so OK keeps the dialog open unless the quality changes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new DialogButtonClickListener(dialog, DialogInterface.BUTTON_POSITIVE, new QualityDialogClickListener(this)));
    }

    @Override
    public void onMyCreationClick() {
        // With an ad ready, the ad is shown with OpenCollectionAdListener replacing the earlier
        // listener, and the return skips the direct start; otherwise the collection screen opens
        // at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new OpenCollectionAdListener(this));
            interstitialAd.show();
            return;
        }
        startActivity(new Intent(getApplicationContext(), Boomrang_Collection_Activity.class));
    }

    @Override
    public void onVideoPickerClick() {
        // Same pattern as the creations button, with OpenVideoFolderAdListener; without an ad the
        // folder screen opens for a result under request code 1, which onActivityResult checks.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new OpenVideoFolderAdListener(this));
            interstitialAd.show();
            return;
        }
        startActivityForResult(new Intent(this, VIdeo_Folder_Activity.class), 1);
    }

    /* ------- picked video: trim, then boomerang ------- */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; its "videoPath" extra is a file
        // path, which the trimmer loads and later answers through onTrimRange.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selectedVideoPath = data.getStringExtra("videoPath");
            videoTrimmer.setVisibility(View.VISIBLE);
            videoTrimmer.setVideoURI(Uri.fromFile(new File(selectedVideoPath)));
        }
    }

    // The boomerang has no sound, so the cut leaves it out too.
    @Override
    public void onTrimRange(int startPosition, int endPosition) {
        // Hidden before the cut is run on the UI thread.
        videoTrimmer.setVisibility(View.GONE);
        runOnUiThread(new CutVideoTask(this, startPosition, endPosition, false));
    }

    @Override
    public void onCancel() {
        // Cancel only hides the trimmer; selectedVideoPath keeps the last pick.
        videoTrimmer.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        runOnUiThread(new ShowToastTask(this, message));
    }

    /* ------- exit and rate ------- */

    @Override
    public void onBackPressed() {
        // super is never called, so back does not leave the screen by itself; each press builds a
        // new exit dialog with its own listeners.
        backButtonCount++;
        View view = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        // Holds the rating view of the most recent exit dialog.
        smileyRating = view.findViewById(R.id.smiley_rating);
        ((RatingBar) view.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        view.findViewById(R.id.btn_rate).setOnClickListener(new RateAppClickListener(this));
        view.findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(this));
        new AlertDialog.Builder(this)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(this))
                .create()
                .show();
    }
}
