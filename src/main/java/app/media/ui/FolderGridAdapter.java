/*
 * Fills a grid of photo folders, one cell per FolderItem showing its name, its image count and its
 * first image as a rounded thumbnail. getView inflates a cell only when no recycled view is
 * offered, caching the child views in a holder kept as the view's tag. On every call it then
 * resizes those children in proportion to the screen and binds the folder at that position.
 * Thumbnails are loaded by Universal Image Loader from a file URI.
 */
package app.media.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import photo.music.video.infinite.videoconvert.callerid.R;
import photo.music.video.infinite.videoconvert.callerid.RoundedImageView;

public class FolderGridAdapter extends ArrayAdapter<FolderItem> {

    public ArrayList<FolderItem> folders = new ArrayList<>();
    public Context context;
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    public FolderViewHolder viewHolder;

    private static class FolderViewHolder {
        public LinearLayout bottomLayout;
        public ImageView bullet;
        public RelativeLayout container;
        public RoundedImageView image;
        public TextView count;
        public TextView title;

        public FolderViewHolder() {
        }
    }

    public FolderGridAdapter(Context context, ArrayList<FolderItem> folders) {
        super(context, R.layout.adapter_photosfolder, folders);
        this.folders = folders;
        this.context = context;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + this.folders.size());
        return folders.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Null means nothing to recycle, so the row is inflated and its views are looked up once.
        if (rowView == null) {
            this.viewHolder = new FolderViewHolder();
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_photosfolder, parent, false);
            this.viewHolder.title = (TextView) rowView.findViewById(R.id.tv_folder);
            this.viewHolder.count = (TextView) rowView.findViewById(R.id.tv_folder2);
            this.viewHolder.image = (RoundedImageView) rowView.findViewById(R.id.iv_image);
            this.viewHolder.container = (RelativeLayout) rowView.findViewById(R.id.mainLay);
            this.viewHolder.bottomLayout = (LinearLayout) rowView.findViewById(R.id.bot_lay);
            this.viewHolder.bullet = (ImageView) rowView.findViewById(R.id.bullet);
            RelativeLayout mLayout2 = (RelativeLayout) rowView.findViewById(R.id.count_lay);
            rowView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (FolderViewHolder) rowView.getTag();
        }
        this.viewHolder.title.setText(((FolderItem) this.folders.get(position)).folderName);
        // The count is concatenated into a string so setText takes it as text, not as a resource
        // id.
        this.viewHolder.count.setText("" + ((FolderItem) this.folders.get(position)).imagePaths.size());
        // Sizes are scaled from a 1080x1920 reference layout
        int swidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int sheight = this.context.getResources().getDisplayMetrics().heightPixels;
        // On a 1440x2560 screen the container is 1440*523/1080 = 697 px wide (integer division
        // drops .33) by 2560*480/1920 = 640 px high; rule 13 is RelativeLayout CENTER_IN_PARENT.
        android.widget.RelativeLayout.LayoutParams params3 = new android.widget.RelativeLayout.LayoutParams((swidth * 523) / 1080, (sheight * 480) / 1920);
        params3.addRule(13);
        this.viewHolder.container.setLayoutParams(params3);
        android.widget.RelativeLayout.LayoutParams params2 = new android.widget.RelativeLayout.LayoutParams((swidth * 510) / 1080, (sheight * 86) / 1920);
        // Rules 14 and 12 center the bottom bar horizontally and pin it to the parent's bottom.
        params2.addRule(14);
        params2.addRule(12);
        params2.setMargins(0, 0, 0, (swidth * 10) / 1080);
        this.viewHolder.bottomLayout.setLayoutParams(params2);
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams((swidth * 510) / 1080, (sheight * 460) / 1920);
        params.addRule(14);
        params.setMargins(0, (sheight * 5) / 1920, 0, 0);
        this.viewHolder.image.setLayoutParams(params);
        this.viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        android.widget.RelativeLayout.LayoutParams params4 = new android.widget.RelativeLayout.LayoutParams((swidth * 19) / 1080, (sheight * 27) / 1920);
        // Rule 15 centers the bullet vertically, inset from the left by a width-scaled margin.
        params4.addRule(15);
        params4.setMargins((swidth * 30) / 1080, 0, 0, 0);
        this.viewHolder.bullet.setLayoutParams(params4);
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().build();
        // Only the first path is used, so each folder needs at least one or get throws
        // IndexOutOfBoundsException.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file:///" + ((FolderItem) this.folders.get(position)).imagePaths.get(0), this.viewHolder.image, options);
        this.viewHolder.image.setCornerRadius((float) ((swidth * 12) / 1080));
        return rowView;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same layout, so any row can be recycled for any other.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per folder, or one when the list is empty; getItemViewType always answers
        // 0.
        int i = 1;
        if (this.folders.size() <= 0) {
            return i;
        }
        return this.folders.size();
    }
}
