package app.save;

import android.util.Log;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

import c.d.a.a.i;

public class FfmpegLoadListener extends i {

    public final Video_Save_Activity activity;

    public FfmpegLoadListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // b() leads to the unsupported dialog, while c() only logs.
        activity.showUnsupportedExceptionDialog();
    }

    @Override
    public void c() {
        Log.d("SaveActivity", "ffmpeg : correct Loaded");
    }
}
