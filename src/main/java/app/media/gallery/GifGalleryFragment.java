/*
 * Builds a grid of the GIF files saved in the app's "allgif" folder on external storage each time
 * the fragment's view is created. Files of 1024 bytes or less are skipped, as are any whose path
 * lacks ".gif". The rest are sorted by path in descending order and handed to CreationGridAdapter
 * in a two-column grid. The path list is a static field, emptied and refilled on every
 * onCreateView, so all instances share it. The "noimage" view is shown only when that list ends up
 * empty.
 */
package app.media.gallery;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.media.ui.CreationGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import photo.music.video.infinite.videoconvert.callerid.R;

public class GifGalleryFragment extends Fragment {
    /**
     * Static, so it is shared by every instance of this fragment and by any other code that reads
     * it. It is rebuilt from scratch on each onCreateView.
     */
    public static ArrayList<String> gifPaths = new ArrayList<>();
    public CreationGridAdapter adapter;
    public LinearLayout noImageView;
    public RecyclerView recyclerView;
    public View rootView;

    // Builds the fragment's view: a grid of the saved GIFs in reverse name order.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image, container, false);
        this.noImageView = rootView.findViewById(R.id.noimage);
        // Emptying the list first keeps a recreated view from listing each file twice.
        gifPaths.clear();
        File[] listFile = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allgif/").listFiles();
        // listFiles returns null when the folder is missing or cannot be read. In that case the
        // list stays empty and the empty-state view is shown.
        if (listFile != null) {
            for (int i = listFile.length - 1; i >= 0; i--) {
                String mediaPath = listFile[i].toString();
                File file = new File(mediaPath);
                Log.d(file.length() + "", file.length() + "");
                // Files of 1024 bytes or less are skipped and only logged. For example, a 900-byte
                // a.gif is left out, while a 2048-byte b.gif is kept.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".gif")) {
                    gifPaths.add(mediaPath);
                }
                System.out.println(mediaPath);
            }
            // Sorting and then reversing gives descending path order, so a_1.gif, a_3.gif, a_2.gif
            // becomes a_3, a_2, a_1. Because of this, the backwards loop above has no effect on
            // the final order.
            Collections.sort(this.gifPaths);
            Collections.reverse(this.gifPaths);
        } else {
            System.out.println("Empty Folder");
        }
        if (gifPaths.size() == 0) {
            this.noImageView.setVisibility(View.VISIBLE);
        } else {
            this.noImageView.setVisibility(View.GONE);
        }
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_mycreation);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.adapter = new CreationGridAdapter(getActivity(), gifPaths);
        this.recyclerView.setAdapter(this.adapter);
        return this.rootView;
    }
}
