/*
 * Opens the video preview activity for one video, passing its path under the "VideoPath" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.Preview_Video_Share_Activity;

public class VideoOpenListener implements View.OnClickListener {
    public final VideoThumbnailAdapter adapter;
    public final int position;

    public VideoOpenListener(VideoThumbnailAdapter videoThumbnailAdapter, int i) {
        this.adapter = videoThumbnailAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, Preview_Video_Share_Activity.class);
        // The position is fixed when the cell is bound, so the lookup reads the adapter's list at
        // that index at click time.
        intent.putExtra("VideoPath", (String) this.adapter.videoPaths.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}
