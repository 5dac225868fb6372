/*
 * Shows one saved video in a VideoView. onCreate takes the path from the "VideoPath" extra and
 * hands events to separate listener objects: VideoPreparedListener when playback is ready,
 * VideoLoopListener on completion and VideoBackClickListener for the back button.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.media.ui.VideoBackClickListener;
import app.media.ui.VideoLoopListener;
import app.media.ui.VideoPreparedListener;

/**
 * Plays one saved video, named by the "VideoPath" extra, fitted to its container and looping.
 */
public class Preview_Video_Share_Activity extends AppCompatActivity {
    public ImageView backButton;
    public RelativeLayout videoContainer;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preview_video_share_activity);
        this.backButton = findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new VideoBackClickListener(this));
        this.videoContainer = findViewById(R.id.layout_surface_view);
        this.videoView = findViewById(R.id.videoview);
        this.videoView.setVideoPath(getIntent().getStringExtra("VideoPath"));
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setOnCompletionListener(new VideoLoopListener(this));
    }

    /**
     * Static accessor that gives the outside listener classes the container the video is fitted
     * to.
     */
    public static RelativeLayout getVideoContainer(Preview_Video_Share_Activity activity) {
        return activity.videoContainer;
    }
}
