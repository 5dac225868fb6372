/*
 * Robolectric tests that drive the camera screen: permissions, a failure to open the camera, timed
 * recording into a boomerang, the quality dialog, photo capture, the back dialog, and the
 * creations and picker buttons. launch fakes a back camera and the permission state, then follows
 * the launcher's intent to whichever screen it started. cameraScreen and waitFor pump the main
 * looper while camera and ffmpeg work finishes on other threads. The recording test runs the
 * ffmpeg and ffprobe command-line tools, so both must be on the PATH.
 */
package com.renvotro.renvotroCamera.internal.ui;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.RatingBar;
import app.camera.callbacks.PhotoSaveCallback;
import com.renvotro.renvotroCamera.internal.ConstantFlag;
import com.renvotro.renvotroCamera.internal.RenvotroCamera;
import com.renvotro.renvotroCamera.internal.manager.impl.Camera2Manager;
import com.renvotro.renvotroCamera.internal.ui.model.VideoQualityOption;
import com.renvotro.renvotroCamera.internal.ui.view.CameraControlPanel;
import com.renvotro.renvotroCamera.internal.utils.ImageSaver;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTotalCaptureResult;
import photo.music.video.infinite.videoconvert.callerid.Boomrang_Collection_Activity;
import photo.music.video.infinite.videoconvert.callerid.R;
import photo.music.video.infinite.videoconvert.callerid.VIdeo_Folder_Activity;
import photo.music.video.infinite.videoconvert.callerid.Video_Record_Activity;

@RunWith(RobolectricTestRunner.class)
public class BaseRenvotroActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keeps a test from registering camera "0" twice; JUnit makes a fresh instance for each test,
     * so each test adds it at most once.
     */
    private boolean cameraAdded;

    private Activity launch(boolean camera, boolean granted, int mediaAction) throws Exception {
        if (camera && !cameraAdded) {
            cameraAdded = true;
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", c);
        }
        // Grants or denies all of RenvotroCamera.PERMISSIONS together.
        if (granted) shadowOf(app).grantPermissions(RenvotroCamera.PERMISSIONS);
        else shadowOf(app).denyPermissions(RenvotroCamera.PERMISSIONS);
        // Video mode starts from Video_Record_Activity, which launches the camera screen by
        // itself; other modes use a bare host activity and RenvotroCamera.launchCamera.
        Activity host = mediaAction == RenvotroCamera.MEDIA_ACTION_VIDEO
                ? Robolectric.buildActivity(Video_Record_Activity.class).setup().get()
                : Robolectric.setupActivity(Activity.class);
        if (mediaAction != RenvotroCamera.MEDIA_ACTION_VIDEO) new RenvotroCamera(host, 368).setMediaAction(mediaAction).launchCamera();
        // The started screen depends on the permissions: PermissionActivity when they are denied,
        // the camera screen when they are granted. Building the activity from the intent's class
        // name follows whichever one it is.
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private BaseRenvotroActivity cameraScreen(int mediaAction) throws Exception {
        BaseRenvotroActivity activity = (BaseRenvotroActivity) launch(true, true, mediaAction);
        // An enabled record button is taken as the sign that the camera is ready to use.
        waitFor(() -> activity.cameraControlPanel.recordButton.isEnabled(), 100);
        return activity;
    }

    private static void waitFor(BooleanSupplier done, int steps) {
        // Each step advances the looper's fake clock by 100 ms and sleeps 50 ms of real time so
        // background threads can progress. 100 steps allow 10 s of looper time and about 5 s of
        // real time, and the final assert fails if the condition never held.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void recorderOpensTheCameraScreenThroughPermissionsWhenMissing() throws Exception {
        BaseRenvotroActivity screen = cameraScreen(RenvotroCamera.MEDIA_ACTION_VIDEO);
        assertTrue(screen.getCameraController().cameraDevice != null);

        PermissionActivity ask = (PermissionActivity) launch(true, false, RenvotroCamera.MEDIA_ACTION_VIDEO);
        ask.findViewById(R.id.btn_permission).performClick();
        // The button asks for permissions with PERMISSION_REQUEST_CODE.
        assertEquals(ConstantFlag.PERMISSION_REQUEST_CODE, shadowOf(ask).getLastRequestedPermission().requestCode);
        // One denial out of three shows the permission toast and keeps the screen open.
        ask.onRequestPermissionsResult(ConstantFlag.PERMISSION_REQUEST_CODE, ask.permissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.permission_message), ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        // With all three granted, the camera screen starts and this screen finishes.
        ask.onRequestPermissionsResult(ConstantFlag.PERMISSION_REQUEST_CODE, ask.permissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(BaseRenvotroActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void withoutCameraTheOpenErrorIsShown() throws Exception {
        launch(false, true, RenvotroCamera.MEDIA_ACTION_VIDEO);
        // The camera open is attempted after launch, so the toast is awaited with waitFor rather
        // than checked at once.
        waitFor(() -> "Can't open the camera".equals(ShadowToast.getTextOfLatestToast()), 100);
    }

    @Test
    public void recordingStopsByItselfAndOpensTheSaveScreenOnABoomerang() throws Exception {
        BaseRenvotroActivity activity = cameraScreen(RenvotroCamera.MEDIA_ACTION_VIDEO);
        CameraControlPanel panel = activity.cameraControlPanel;
        // Ten taps return to "1s", so the choices wrap around; two more taps select 3 seconds,
        // which shows as "3 Sec.".
        for (int i = 0; i < 10; i++) panel.txt_second.performClick();
        assertEquals("1s", panel.txt_second.getText().toString());
        panel.txt_second.performClick();
        panel.txt_second.performClick();
        assertEquals("3 Sec.", panel.second_display.getText().toString());

        // Leaving the screen mid-recording ends it once the camera is closed; back, the controls work again
        panel.recordButton.performClick();
        waitFor(() -> panel.recording, 20);
        getInstrumentation().callActivityOnPause(activity);
        // Allows up to 5 s of real time for the pause to release the recorder.
        for (int i = 0; i < 100 && activity.camera2Manager.mediaRecorder != null; i++) Thread.sleep(50);
        // Advances 4 s of looper time, past the 3 s limit: the flag must be clear and no save
        // screen may have started for the aborted take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(panel.recording);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        getInstrumentation().callActivityOnResume(activity);
        waitFor(() -> panel.recordButton.isEnabled(), 100);

        panel.recordButton.performClick();
        waitFor(() -> panel.recording, 20);
        File clip = new File(activity.getExternalFilesDir(null), "VID_REC.mp4");
        // ffmpeg writes a 3 s, 25 fps, 320x240 test pattern into the recorder's output file
        // VID_REC.mp4, which the boomerang step then reads.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25", "-pix_fmt", "yuv420p", clip.getPath());
        // 3 s of looper time lets the timer reach the chosen 3 seconds and stop the take by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(panel.recording);
        // Allows up to 600 steps for the ffmpeg work to finish and open the save screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 600);
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_Save_Activity.class.getName(), save.getComponent().getClassName());
        String duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", save.getStringExtra("VideoPath"));
        // Forward plus reversed: 3 s + 3 s gives about 6 s, within 0.2 s.
        assertEquals(6.0, Double.parseDouble(duration.trim()), 0.2);
    }

    private static String run(String... command) throws Exception {
        // stderr stays separate, so the returned text is only the tool's standard output, such as
        // ffprobe's duration line; a non-zero exit code fails the test.
        Process process = new ProcessBuilder(command).redirectErrorStream(false).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor());
        return out;
    }

    @Test
    public void qualityDialogSwitchesOnlyToAnotherQuality() throws Exception {
        BaseRenvotroActivity activity = cameraScreen(RenvotroCamera.MEDIA_ACTION_VIDEO);
        activity.cameraControlPanel.settingsButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing OK with nothing chosen leaves the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(dialog.getListView()).performItemClick(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(VideoQualityOption.QUALITY_HIGH, activity.mediaQuality);
        // Recording is disabled for a while after the change; the wait and the width check then
        // show the new quality in effect, 1280 pixels wide.
        assertFalse(activity.cameraControlPanel.recordButton.isEnabled());
        waitFor(() -> activity.cameraControlPanel.recordButton.isEnabled(), 100);
        assertEquals(1280, activity.getCameraController().videoSize.getWidth());
    }

    @Test
    public void photoModeSavesAJpegAndTellsTheScreen() throws Exception {
        BaseRenvotroActivity activity = cameraScreen(RenvotroCamera.MEDIA_ACTION_PHOTO);
        Camera2Manager camera = activity.getCameraController();
        waitFor(() -> camera.captureSession != null, 50);
        activity.cameraControlPanel.recordButton.performClick();
        // In photo mode the tap moves the camera to STATE_WAITING_LOCK, and a completed capture
        // result then moves it to STATE_PICTURE_TAKEN.
        assertEquals(Camera2Manager.STATE_WAITING_LOCK, camera.state);
        camera.captureCallback.onCaptureCompleted(camera.captureSession, null, ShadowTotalCaptureResult.newTotalCaptureResult());
        assertEquals(Camera2Manager.STATE_PICTURE_TAKEN, camera.state);
        // The host's ImageReader gives no JPEG planes: the bytes are handed to ImageSaver as onImageAvailable would.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        new ImageSaver(jpeg.toByteArray(), camera.outputPath, new PhotoSaveCallback(camera)).run();
        shadowOf(Looper.getMainLooper()).idle();
        // JPEG data starts with the bytes FF D8, so byte 1 must be 0xD8.
        assertEquals(0xD8, Files.readAllBytes(camera.outputPath.toPath())[1] & 0xFF);
        assertEquals("Photo saved: " + camera.outputPath, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.cameraControlPanel.recordButton.isEnabled());
    }

    @Test
    public void backOffersRatingAndExit() throws Exception {
        BaseRenvotroActivity activity = cameraScreen(RenvotroCamera.MEDIA_ACTION_VIDEO);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(15, activity.smileyRating.mouthOffset);
        dialog.findViewById(R.id.btn_rate).performClick();
        // Rate opens the store details page for this package and closes the screen.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        BaseRenvotroActivity other = cameraScreen(RenvotroCamera.MEDIA_ACTION_VIDEO);
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(other.isFinishing());
        // Exit also finishes the screen and leaves the back-press count at 0.
        assertEquals(0, other.backButtonCount);
    }

    @Test
    public void creationsAndPickerOpenTheirScreensWithOrWithoutAnAd() throws Exception {
        BaseRenvotroActivity activity = cameraScreen(RenvotroCamera.MEDIA_ACTION_VIDEO);
        // Each button is pressed once with no ad loaded and once with one; either way the target
        // screen starts and no ad is left loaded.
        for (boolean ad : new boolean[]{false, true}) {
            if (ad) activity.interstitialAd.fillForTest();
            activity.cameraControlPanel.creationButton.performClick();
            assertEquals(Boomrang_Collection_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.interstitialAd.isLoaded());
            if (ad) activity.interstitialAd.fillForTest();
            activity.cameraControlPanel.pickerButton.performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(VIdeo_Folder_Activity.class.getName(), pick.intent.getComponent().getClassName());
            // The picker is started for a result with request code 1.
            assertEquals(1, pick.requestCode);
        }
    }
}
