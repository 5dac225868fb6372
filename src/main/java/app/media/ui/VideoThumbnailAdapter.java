/*
 * Shows a RecyclerView grid of video thumbnails from a list of file paths, one cell per path. Each
 * bind sets the image from the path, then replaces it with a small frame grabbed by
 * ThumbnailUtils, and attaches a click listener that opens that video by position.
 */
package app.media.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import photo.music.video.infinite.videoconvert.callerid.R;

public class VideoThumbnailAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> videoPaths;
    public ArrayList<String> selection = new ArrayList<>();

    public VideoThumbnailAdapter(Context context, ArrayList<String> videoPaths) {
        this.context = context;
        this.videoPaths = videoPaths;
        SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray(selection.size());
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_creationimage);
        }
    }

    @Override
    public int getItemCount() {
        return this.videoPaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        int swidth = context.getResources().getDisplayMetrics().widthPixels;

        // This URI image is only a fallback: it stays if thumbnail creation throws, since both
        // catch blocks swallow the error.
        holder.image.setImageURI(Uri.parse(this.videoPaths.get(position)));
        try {
            // MINI_KIND asks for the small thumbnail size; createVideoThumbnail returns null when
            // it cannot decode a frame, and setImageBitmap(null) then clears the image.
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(this.videoPaths.get(position), MediaStore.Video.Thumbnails.MINI_KIND);
            holder.image.setImageBitmap(thumb);
        } catch (Exception e) {
            e.toString();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // A new listener on each bind keeps recycled cells tied to their current position.
        holder.image.setOnClickListener(new VideoOpenListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_item, parent, false));
    }
}
