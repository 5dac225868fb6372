/*
 * Launches the RenvotroCamera screen in video mode, with picker, a video file size of 20 and image
 * cropping set, then closes itself.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.os.Bundle;

import com.renvotro.renvotroCamera.internal.RenvotroCamera;

public class Video_Record_Activity extends AppCompatActivity {

    public Activity activity;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_video_record_layout);

        activity = this;


        new RenvotroCamera(activity, 256 + 112)
                .setShowPicker(true)
                .setVideoFileSize(20)
                .setMediaAction(RenvotroCamera.MEDIA_ACTION_VIDEO)
                .enableImageCropping(true).launchCamera();
        // Runs right after launchCamera returns, so this screen closes at once rather than waiting
        // for the camera.
        finish();


    }


}
