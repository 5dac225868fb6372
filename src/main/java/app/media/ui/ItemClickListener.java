package app.media.ui;

import android.content.Intent;
import android.view.View;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

/**
 * Opens the GIF preview for the path at the stored position and passes it as the "GifPath" extra.
 */
public class ItemClickListener implements View.OnClickListener {
    public final CreationGridAdapter adapter;
    public final int position;

    public ItemClickListener(CreationGridAdapter creationGridAdapter, int i) {
        this.adapter = creationGridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, Preview_GIF_Share_Activity.class);
        intent.putExtra("GifPath", this.adapter.paths.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}
