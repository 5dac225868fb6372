/*
 * Runs the camera screen's row of controls and the ffmpeg steps that follow a take. A record tap
 * locks every control and asks the host activity for a photo or a video. onRecordingStarted posts
 * the timer task, updateRecordingTime stops the camera once the chosen seconds have passed, and
 * onRecordingStopped unlocks. For video, executeCutVideoCommand trims a clip and startLoopVid
 * joins it with its reversed copy. Both rely on the ffmpeg binary loaded in the constructor and on
 * the host being a BaseRenvotroActivity.
 */
package com.renvotro.renvotroCamera.internal.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvotro.renvotroCamera.internal.ConstantFlag;
import com.renvotro.renvotroCamera.internal.RenvotroCamera;
import com.renvotro.renvotroCamera.internal.ui.BaseRenvotroActivity;
import com.renvotro.renvotroCamera.internal.ui.utils.Preferen;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import camera.panel.listeners.CutVideoCallback;
import camera.panel.listeners.DismissDialogListener;
import camera.panel.listeners.FfmpegLoadCallback;
import camera.panel.listeners.LoopVideoCallback;
import camera.panel.listeners.MyCreationClickHandler;
import camera.panel.listeners.RecordingTimerTask;
import camera.panel.listeners.SettingsClickHandler;
import camera.panel.listeners.TimerDurationClickListener;
import camera.panel.listeners.TouchConsumer;
import camera.panel.listeners.VideoPickerClickHandler;
import photo.music.video.infinite.videoconvert.callerid.R;

/**
 * The camera screen's controls: record (for the chosen seconds), the seconds button, quality,
 * creations and picker. A finished recording is turned into a boomerang with ffmpeg.
 */
public class CameraControlPanel extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "CameraControlPanel";

    public MyCreationClickListener myCreationClickListener;
    public SettingsClickListener settingsClickListener;
    public VideoPickerClickListener videoPickerClickListener;

    public final Preferen pref;
    public final Typeface tf;
    /**
     * Bound to the looper of the thread that constructs the panel; onRecordingStarted posts the
     * timer task to it and onRecordingStopped clears it.
     */
    public final Handler customHandler = new Handler();
    public final RecordingTimerTask recordingTimerTask = new RecordingTimerTask(this);
    public final FFmpeg ffmpeg;
    /**
     * Chosen recording length in seconds, restored from preferences (1 when nothing is saved) and
     * compared with the elapsed time in updateRecordingTime.
     */
    public int second;
    public long startTime;
    /**
     * True from onRecordingStarted until the automatic stop, so stopVideoRecord is requested only
     * on the first tick that reaches the limit.
     */
    public boolean recording;
    public String loopOutputPath;
    public String cutOutputPath;

    public final View recordButton;
    public final View settingsButton;
    public final View creationButton;
    public final View pickerButton;
    public final TextView txt_second;
    public final TextView second_display;
    public final TextView record_time;

    public CameraControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.camera_control_panel, this);
        pref = new Preferen(context);
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");
        recordButton = findViewById(R.id.record_button);
        settingsButton = findViewById(R.id.settings_view);
        creationButton = findViewById(R.id.my_creation);
        pickerButton = findViewById(R.id.video_picker);
        txt_second = findViewById(R.id.txt_second);
        second_display = findViewById(R.id.second_display);
        record_time = findViewById(R.id.record_time);

        second = pref.getInt(ConstantFlag.SECOND, 1);
        txt_second.setText(second + "s");
        setOnTouchListener(new TouchConsumer(this));
        recordButton.setOnClickListener(this);
        txt_second.setOnClickListener(new TimerDurationClickListener(this));
        settingsButton.setOnClickListener(new SettingsClickHandler(this));
        creationButton.setOnClickListener(new MyCreationClickHandler(this));
        pickerButton.setOnClickListener(new VideoPickerClickHandler(this));

        // The load reports through FfmpegLoadCallback; when the library rejects the device it
        // throws FFmpegNotSupportedException and the not-supported dialog is shown instead.
        ffmpeg = FFmpeg.getInstance(context);
        try {
            ffmpeg.loadBinary(new FfmpegLoadCallback(this));
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }

    /**
     * The record button: a photo in photo mode, else a recording of the chosen seconds.
     */
    @Override
    public void onClick(View view) {
        BaseRenvotroActivity activity = (BaseRenvotroActivity) getContext();
        // Locking before the capture starts keeps a second tap from starting another one; for
        // video, onRecordingStopped undoes it.
        lockControls();
        if (activity.mediaAction == RenvotroCamera.MEDIA_ACTION_PHOTO) {
            activity.takePhoto();
        } else {
            activity.startVideoRecord();
        }
    }

    public void onRecordingStarted() {
        recording = true;
        // Uptime rather than wall-clock time, so a change of the system clock can't skew the
        // measured length.
        startTime = SystemClock.uptimeMillis();
        record_time.setVisibility(View.VISIBLE);
        // Starts the tick loop; onRecordingStopped removes this same task object.
        customHandler.post(recordingTimerTask);
    }

    /**
     * Shows the elapsed time; the recording stops by itself once the chosen seconds have passed.
     */
    public void updateRecordingTime(int seconds, int minutes) {
        // Example: 75 seconds arrive as minutes 1 and seconds 15 and show as "01:15".
        record_time.setText(String.format("%02d:%02d", minutes, seconds));
        // Total elapsed seconds: with second = 3, the tick with 0 minutes and 3 seconds stops the
        // take. Clearing recording first makes every later tick skip the stop.
        if (recording && minutes * 60 + seconds >= second) {
            recording = false;
            ((BaseRenvotroActivity) getContext()).getCameraController().stopVideoRecord();
        }
    }

    public void onRecordingStopped() {
        // Removing pending posts ends the tick loop, so no tick can arrive after the controls are
        // unlocked.
        customHandler.removeCallbacks(recordingTimerTask);
        record_time.setVisibility(View.GONE);
        unlockControls();
    }

    public void lockControls() {
        recordButton.setEnabled(false);
        txt_second.setEnabled(false);
        settingsButton.setEnabled(false);
        creationButton.setEnabled(false);
        pickerButton.setEnabled(false);
    }

    public void unlockControls() {
        recordButton.setEnabled(true);
        txt_second.setEnabled(true);
        settingsButton.setEnabled(true);
        creationButton.setEnabled(true);
        pickerButton.setEnabled(true);
    }

    /**
     * Makes the clip play forward then backward into complate.mp4; LoopVideoCallback opens the save
     * screen with it.
     */
    public void startLoopVid(String path, BaseRenvotroActivity activity) {
        // The output has a fixed name in the app's external files dir, and -y lets each new
        // boomerang overwrite the last one.
        loopOutputPath = activity.getExternalFilesDir(null) + "/complate.mp4";
        // The filter reverses the video stream and concatenates original and reversed into one
        // video-only stream (a=0 drops the sound), so a 3 s clip becomes 6 s; yuv420p sets the
        // output pixel format.
        String[] command = {"-y", "-i", path, "-filter_complex", "[0:v]reverse[r];[0:v][r]concat=n=2:v=1:a=0[v]",
                "-map", "[v]", "-pix_fmt", "yuv420p", loopOutputPath};
        try {
            ffmpeg.execute(command, new LoopVideoCallback(this, activity));
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.e(TAG, "startLoopVid: " + e);
        }
    }

    /**
     * Cuts startMs..endMs of the picked video into video.mp4 (without sound unless keepAudio);
     * CutVideoCallback goes on to startLoopVid with it.
     */
    public void executeCutVideoCommand(int startMs, int endMs, boolean keepAudio, String path) {
        BaseRenvotroActivity activity = (BaseRenvotroActivity) getContext();
        cutOutputPath = activity.getExternalFilesDir(null) + "/video.mp4";
        // Milliseconds become fractional seconds for ffmpeg: startMs 1500 and endMs 4000 give -ss
        // 1.5 and -t 2.5.
        String start = String.valueOf(startMs / 1000f);
        String length = String.valueOf((endMs - startMs) / 1000f);
        // -ss before -i seeks in the input before decoding, and -an leaves the audio stream out.
        String[] command = keepAudio
                ? new String[]{"-y", "-ss", start, "-i", path, "-t", length, cutOutputPath}
                : new String[]{"-y", "-ss", start, "-i", path, "-t", length, "-an", cutOutputPath};
        try {
            ffmpeg.execute(command, new CutVideoCallback(this, activity));
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.e(TAG, "executeCutVideoCommand: " + e);
        }
    }

    public void showUnsupportedExceptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(getResources().getString(R.string.device_not_supported));
        builder.setMessage(getResources().getString(R.string.device_not_supported_message));
        // The dialog can't be cancelled, so only the OK button, handled by DismissDialogListener,
        // closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DismissDialogListener(this));
        builder.create().show();
    }

    public interface MyCreationClickListener {
        void onMyCreationClick();
    }

    public interface SettingsClickListener {
        void onSettingsClick();
    }

    public interface VideoPickerClickListener {
        void onVideoPickerClick();
    }
}
