/*
 * Fills a grid with the images of one folder, picked by folderIndex from the folder list, and
 * marks the ones already chosen. getView reuses a recycled cell or inflates one, caching its views
 * in a tag holder. It then sizes them from screen width only, loads the image path at that
 * position through Universal Image Loader, and shows the check mark when that path appears in
 * SelectedImages.paths. Every count and lookup goes through folders.get(folderIndex), so
 * folderIndex must be a valid index.
 */
package app.media.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import photo.music.video.infinite.videoconvert.callerid.R;
import photo.music.video.infinite.videoconvert.callerid.RoundedImageView;

public class SelectedFolderAdapter extends ArrayAdapter<FolderItem> {

    public ArrayList<FolderItem> folders = new ArrayList<>();
    public Context context;
    public int folderIndex;
    /**
     * Reassigned on each getView call to the holder of the row being bound.
     */
    public SelectedViewHolder viewHolder;

    private static class SelectedViewHolder {
        public RoundedImageView image;
        public ImageView selectedMark;
        public ImageView topImage;

        public SelectedViewHolder() {
        }
    }

    public SelectedFolderAdapter(Context context, ArrayList<FolderItem> folders, int folderIndex) {
        super(context, R.layout.sel_adapter_photosfolder, folders);
        this.folders = folders;
        this.context = context;
        this.folderIndex = folderIndex;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + ((FolderItem) this.folders.get(this.folderIndex)).imagePaths.size());
        return ((FolderItem) this.folders.get(this.folderIndex)).imagePaths.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            this.viewHolder = new SelectedViewHolder();
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.sel_adapter_photosfolder, parent, false);
            this.viewHolder.image = (RoundedImageView) rowView.findViewById(R.id.iv_image);
            this.viewHolder.topImage = (ImageView) rowView.findViewById(R.id.iv_image_top);
            this.viewHolder.selectedMark = (ImageView) rowView.findViewById(R.id.selimg);
            rowView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (SelectedViewHolder) rowView.getTag();
        }
        Integer pos = null;
        int swidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Both sizes scale with width alone, so cells keep their shape on any screen height; on a
        // 720 px wide screen this box is 720*359/1080 = 239 by 720*329/1080 = 219 px, centered by
        // rule 13.
        android.widget.RelativeLayout.LayoutParams params2 = new android.widget.RelativeLayout.LayoutParams((swidth * 359) / 1080, (swidth * 329) / 1080);
        params2.addRule(13);
        params2.setMargins(0, (swidth * 10) / 1080, 0, 0);
        this.viewHolder.topImage.setLayoutParams(params2);
        // The overlay and the check mark share this one LayoutParams object, so they always get
        // the same box.
        this.viewHolder.selectedMark.setLayoutParams(params2);
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams((swidth * 340) / 1080, (swidth * 310) / 1080);
        params.addRule(14);
        params.setMargins(0, (swidth * 10) / 1080, 0, 0);
        this.viewHolder.image.setLayoutParams(params);
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file:///" + ((FolderItem) this.folders.get(this.folderIndex)).imagePaths.get(position), this.viewHolder.image, options);
        // Mark the image if it is already among the selected images
        int i = 0;
        // Linear scan over every selected path using equals; it does not stop at the first match,
        // and pos only ever turns non-null, so duplicates still mark the cell once.
        while (i < SelectedImages.paths.size()) {
            if (((String) SelectedImages.paths.get(i)).equals(this.folders.get(this.folderIndex).imagePaths.get(position))) {
                pos = Integer.valueOf(1);
            }
            i++;
        }
        this.viewHolder.image.setCornerRadius((float) ((swidth * 12) / 1080));
        // Setting GONE in the other branch matters because a recycled cell may still show the mark
        // from its previous image.
        if (pos != null) {
            this.viewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.selectedMark.setVisibility(View.GONE);
        }
        this.viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return rowView;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same layout, so any row can be recycled for any other.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per image in the folder, or one for an empty folder.
        int i = 1;
        if (this.folders.get(this.folderIndex).imagePaths.size() <= 0) {
            return i;
        }
        return this.folders.get(this.folderIndex).imagePaths.size();
    }
}
