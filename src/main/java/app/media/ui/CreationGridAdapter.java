/*
 * Shows a RecyclerView grid of image files from a list of path strings, one cell per path.
 * onCreateViewHolder inflates each cell, and its holder looks up the image view once;
 * onBindViewHolder then loads the path at the bound position and gives the image a click handler
 * built from this adapter and that position. The paths list is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package app.media.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import photo.music.video.infinite.videoconvert.callerid.R;

public class CreationGridAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<String> paths;
    public ArrayList<String> selection = new ArrayList<>();

    public CreationGridAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray(selection.size());
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CreationViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_creationimage);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the current size of the shared paths list, so an empty list shows an empty
        // grid.
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CreationViewHolder holder = (CreationViewHolder) viewHolder;
        int swidth = context.getResources().getDisplayMetrics().widthPixels;

        holder.image.setImageURI(Uri.parse(this.paths.get(position)));
        // A new listener on each bind records the current position, so a recycled cell always
        // clicks through to its latest item.
        holder.image.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_item, parent, false));
    }

}
