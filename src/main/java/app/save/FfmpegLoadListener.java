/*
 * Response handler for loading the ffmpeg binary. It keeps a reference to the save activity, the
 * only state it uses, so that its failure callback can act on that activity.
 */
package app.save;

import android.util.Log;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

public class FfmpegLoadListener extends LoadBinaryResponseHandler {

    public final Video_Save_Activity activity;

    public FfmpegLoadListener(Video_Save_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        // onFailure leads to the unsupported dialog, while onSuccess only logs.
        activity.showUnsupportedExceptionDialog();
    }

    @Override
    public void onSuccess() {
        Log.d("SaveActivity", "ffmpeg : correct Loaded");
    }
}
