/*
 * Drives the save activity's progress dialog while ffmpeg turns the video into a GIF. onStart and
 * progress lines that carry a time= field set the loader text. onSuccess stores the GIF path in
 * preferences and opens the share screen with the GIF and source video paths. onFinish also
 * dismisses the dialog; on a failed run it is the only dismissal, and the failure itself just logs
 * and shows a short toast.
 */
package app.save;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.renvotro.renvotroCamera.internal.ui.Video_Save_Activity;
import com.renvotro.renvotroCamera.internal.ui.Video_Share_Activity;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import photo.music.video.infinite.videoconvert.callerid.R;

public class GifExportCallback implements FFmpegExecuteResponseHandler {

    public final Video_Save_Activity activity;
    public final String[] commandArgs;

    public GifExportCallback(Video_Save_Activity activity, String[] commandArgs) {
        this.activity = activity;
        this.commandArgs = commandArgs;
    }

    @Override
    public void onFinish() {
        Log.d("SaveActivity", "Finished command : ffmpeg " + commandArgs);
        activity.dialogProcess.dismiss();
    }

    @Override
    public void onFailure(String s) {
        Log.e("SaveActivity", "FAILED with output : " + s);
        Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(String s) {
        Log.e("SaveActivity", "progress : " + s);
        // Only output lines that contain time= count as progress; all other lines are just logged.
        if (s.contains("time=")) {
            activity.progress_text.setText(activity.getResources().getString(R.string.apply_loader));
        }
    }

    @Override
    public void onSuccess(String content) {
        Log.e("SaveActivity", "SUCCESS with output : " + content);
        activity.dialogProcess.dismiss();

        // Storing the path lets GifExportClickListener reuse this GIF on a later tap instead of
        // exporting again.
        activity.pref.putString("save_GifPath", activity.gifOutPutPath);

        Intent intents = new Intent(activity, Video_Share_Activity.class);
        intents.putExtra("GifPath", activity.gifOutPutPath);
        intents.putExtra("VideoPath", activity.videoInputPath);
        intents.putExtra("operation_key", "Gif");

        activity.startActivity(intents);
    }

    @Override
    public void onStart() {
        Log.d("SaveActivity", "Started command : ffmpeg " + commandArgs);
        activity.progress_text.setText(activity.getResources().getString(R.string.apply_loader));
    }

}
