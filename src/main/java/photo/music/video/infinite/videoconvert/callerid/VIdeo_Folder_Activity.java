/*
 * Lists every folder that holds videos and passes a chosen video's path back to whoever started
 * this screen. onCreate loads a banner ad, sets up the image loader, the progress dialog and the
 * two-column grid with its listeners, then posts a LoadFoldersRunnable 200 ms later. loadFolders
 * queries MediaStore for all external videos, groups their file paths by bucket name into the
 * static folderList, binds the grid and dismisses the dialog. Video_Photos_Activity reads the
 * static folderList and selectedFolder. onActivityResult relays a returned path and finishes.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ui.FolderBackClickListener;
import app.media.ui.FolderGridAdapter;
import app.media.ui.FolderItem;
import app.media.ui.FolderItemClickListener;
import app.media.ui.LoadFoldersRunnable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VIdeo_Folder_Activity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    /**
     * A field, not a local: it keeps the result of the most recent folder-name search between loop
     * passes.
     */
    public boolean folderFound;
    public ImageView backButton;
    public GridView folderGrid;
    public FolderGridAdapter folderAdapter;
    public String videoPath;
    public ImageLoader imageLoader;
    /**
     * Index into folderList of the opened folder; static so the next screen can read it.
     */
    public static int selectedFolder;

    /**
     * Static, so it outlives this activity but not the process.
     */
    public static ArrayList<FolderItem> folderList = new ArrayList<>();

    public VIdeo_Folder_Activity() {
    }

    public ArrayList<FolderItem> loadFolders() {
        // Cleared first so that a repeated load does not add duplicate folders.
        folderList.clear();

        Uri allmediaimage = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

        // Sorted by DATE_TAKEN, newest first. Paths inside a folder keep that order, and folders
        // appear in the order of their newest video.
        Cursor cur = getApplicationContext().getContentResolver().query(allmediaimage, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        int index = 0;
        int columnIndex = cur.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int bucketDisplayName = cur.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        // group the video paths by their bucket (folder) name
        while (cur.moveToNext()) {
            String against = cur.getString(columnIndex);
            Log.e("Column", against);
            Log.e("Folder", "" + cur.getString(bucketDisplayName));

            // Linear search by name. TextUtils.equals treats two nulls as equal, so videos with no
            // bucket name share one folder.
            for (index = 0; index < folderList.size(); index++) {
                if (TextUtils.equals(folderList.get(index).folderName, cur.getString(bucketDisplayName))) {
                    folderFound = true;
                    break;
                } else {
                    folderFound = false;
                }
            }

            // After a break, index still points at the matching folder.
            if (folderFound) {
                // Builds a new list from the old paths plus this one and swaps it in. Example:
                // Camera holding [a.mp4] and a new row b.mp4 in Camera gives [a.mp4, b.mp4].
                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.addAll(folderList.get(index).imagePaths);
                imagePaths.add(against);
                folderList.get(index).imagePaths = imagePaths;
            } else {
                ArrayList<String> imagePath = new ArrayList<>();
                imagePath.add(against);
                FolderItem folderItem = new FolderItem();
                folderItem.folderName = cur.getString(bucketDisplayName);
                folderItem.imagePaths = imagePath;
                folderList.add(folderItem);
            }
        }
        cur.close();

        for (int i = 0; i < folderList.size(); i++) {
            Log.e("FOLDER", "" + folderList.get(i).folderName);
            for (int j = 0; j < folderList.get(i).imagePaths.size(); j++) {
                Log.e("FILE", folderList.get(i).imagePaths.get(j));
            }
        }
        // Touches views and the dialog; it runs on the main thread because the runnable was posted
        // through a Handler created in onCreate.
        folderAdapter = new FolderGridAdapter(getApplicationContext(), folderList);
        folderGrid.setAdapter(folderAdapter);
        progressDialog.dismiss();

        return folderList;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_folder);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        TextView titleView;
        AdView adview1 = findViewById(R.id.google_ad_banner);
        adview1.loadAd(new AdRequest.Builder().build());

        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder optionsBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        imageLoader.init(configBuilder.build());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Not cancellable, so the dialog stays until loadFolders dismisses it.
        progressDialog.setCancelable(false);

        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        folderGrid = findViewById(R.id.gv_folder);
        folderGrid.setNumColumns(2);


        folderGrid.setOnItemClickListener(new FolderItemClickListener(this));
        backButton.setOnClickListener(new FolderBackClickListener(this));

        progressDialog.show();
        // The MediaStore query then runs on the main thread 200 ms later, after the dialog has
        // been shown.
        new Handler().postDelayed(new LoadFoldersRunnable(this), 200);
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request code 1 is handled. If data is null, the exception is caught
        // and the screen stays open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                videoPath = data.getStringExtra("videoPath");
                Intent intent = new Intent();
                // Passed on under the same key, so this screen's caller reads it just as this
                // screen did.
                intent.putExtra("videoPath", videoPath);
                setResult(RESULT_OK, intent);
                finish();
            }
            catch (Exception e) {
                e.toString();
            }
        }
    }
}
