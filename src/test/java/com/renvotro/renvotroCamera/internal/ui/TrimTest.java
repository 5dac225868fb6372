/*
 * Drives the video trimmer end to end under Robolectric. pickSixSecondVideo fakes a back camera
 * and granted permissions, then walks from the record screen to the camera screen. It generates a
 * real 6 s clip with ffmpeg, feeds it through the picker's result and hands the trimmer's video
 * view a prepared player. One test drags the range bar's thumbs, checks the time label after each
 * drag, saves, and measures the output with ffprobe; the other raises a playback error and
 * cancels. drag turns bar values into touch pixels, and waitFor advances the main looper while
 * background work finishes.
 */
package com.renvotro.renvotroCamera.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.RangeSeekBarView;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import photo.music.video.infinite.videoconvert.callerid.R;
import photo.music.video.infinite.videoconvert.callerid.Video_Record_Activity;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {

    // From the camera screen's picker to the trimmer showing a 6 s video the user picked.
    private BaseRenvotroActivity pickSixSecondVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers one back-facing camera under id "0" with the shadow camera manager, so camera
        // enumeration finds a device.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", c);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The record screen is set up only to capture the intent it starts next; that intent,
        // extras included, then builds the activity under test.
        Activity record = Robolectric.buildActivity(Video_Record_Activity.class).setup().get();
        Intent next = shadowOf(record).getNextStartedActivity();
        BaseRenvotroActivity activity = Robolectric.buildActivity(BaseRenvotroActivity.class, next).setup().get();
        // Allows up to 100 steps of 100 ms fake time for the picker button to become enabled;
        // waitFor fails the test if it never does.
        waitFor(() -> activity.cameraControlPanel.pickerButton.isEnabled(), 100);

        String video = new File(Environment.getExternalStorageDirectory(), "six.mp4").getPath();
        // Writes a 6 s, 25 fps, 320x240 test pattern with a sine audio track into shadow external
        // storage; -y overwrites and -shortest cuts to the shorter stream, so ffmpeg must be on
        // the PATH.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=320x240:rate=25", "-f", "lavfi", "-i",
                "sine=duration=6", "-pix_fmt", "yuv420p", "-shortest", video);
        activity.cameraControlPanel.pickerButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Answers the picker with RESULT_OK and a "videoPath" extra, the same shape the folder
        // screen hands back in PickVideoTest.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("videoPath", video));
        // Runs the work posted by the result callback before checking that the trimmer became
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.videoTrimmer.getVisibility());

        // The device's player prepares the video (Robolectric's VideoView never does).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(6000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video);
        player.prepare();
        // Robolectric's VideoView never prepares on its own, so the trimmer's own listener is
        // called directly with a player whose duration is 6000 ms.
        shadowOf(activity.videoTrimmer.mVideoView).getOnPreparedListener().onPrepared(player);
        return activity;
    }

    @Test
    public void thumbsMetAtZeroMoveApartAndTheRange1To3sMakesA4sBoomerang() throws Exception {
        BaseRenvotroActivity activity = pickSixSecondVideo();
        K4LVideoTrimmerNew trimmer = activity.videoTrimmer;
        RangeSeekBarView bar = trimmer.findViewById(R.id.timeLineBar);
        // The end thumb dragged onto the start thumb at 0, then out again from its right side
        drag(bar, 100, 0);
        assertEquals("00:00.0 - 00:00.0", trimmer.mTextTimeFrame.getText().toString());
        // The press lands half a thumb width right of position 0, on the overlapping thumbs' right
        // side, so the end thumb is grabbed; 300/6 = 50 percent of 6 s gives 3.0 s.
        drag(bar, bar.valueOf(bar.pixelOf(0) + bar.mThumbWidth / 2f), 300 / 6f);
        assertEquals("00:00.0 - 00:03.0", trimmer.mTextTimeFrame.getText().toString());
        // Pressing at 0 grabs the start thumb; 100/6 ≈ 16.67 percent of 6 s gives 1.0 s, so the
        // range becomes 1 to 3 s.
        drag(bar, 0, 100 / 6f);
        assertEquals("00:01.0 - 00:03.0", trimmer.mTextTimeFrame.getText().toString());

        trimmer.findViewById(R.id.btSave).performClick();
        assertEquals(View.GONE, trimmer.getVisibility());
        // Saving hides the trimmer, then the output is produced off the main thread, hence up to
        // 600 steps of waiting for the next activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 600);
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_Save_Activity.class.getName(), save.getComponent().getClassName());
        String duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", save.getStringExtra("VideoPath"));
        // The 2 s range yields about 4 s, twice the trimmed length, within 0.2 s of tolerance.
        assertEquals(4.0, Double.parseDouble(duration.trim()), 0.2);
    }

    @Test
    public void cancelReturnsToTheCameraWithNothingMade() throws Exception {
        BaseRenvotroActivity activity = pickSixSecondVideo();
        // MEDIA_ERROR_UNKNOWN is 1, the number the toast text shows in parentheses.
        shadowOf(activity.videoTrimmer.mVideoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Can't play this video (1)", ShadowToast.getTextOfLatestToast());
        activity.videoTrimmer.findViewById(R.id.btCancel).performClick();
        // Two seconds of fake time let any delayed work after cancel run before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.videoTrimmer.getVisibility());
        assertTrue(activity.cameraControlPanel.recordButton.isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancel must leave neither output file in the app's external files directory.
        assertFalse(new File(activity.getExternalFilesDir(null), "video.mp4").exists());
        assertFalse(new File(activity.getExternalFilesDir(null), "complate.mp4").exists());
    }

    /**
     * Sends down, move and up events 50 ms apart at y = 10, converting bar values to x pixels with
     * the bar's own pixelOf.
     */
    private static void drag(RangeSeekBarView bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.pixelOf(from), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.pixelOf(to), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.pixelOf(to), 10, 0));
    }

    /**
     * Each step advances the main looper's fake clock by 100 ms and sleeps 50 ms of real time so
     * background threads can progress; the final assert fails if the condition is still false.
     */
    private static void waitFor(BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads all of standard output, asserts exit code 0, then returns the output, e.g. the
     * duration line that ffprobe prints.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(false).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor());
        return out;
    }
}
