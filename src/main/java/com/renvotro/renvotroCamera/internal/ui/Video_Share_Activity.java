/*
 * Plays a clip handed in through intent extras, lets the user copy it into a public folder
 * registered with the media store, and passes it to other apps through share intents. onCreate
 * reads the extras into fields that the save and share methods read later, so those methods depend
 * on onCreate having run. A save goes from saveFile to saveVideoFile to SaveVideoTask, which
 * copies on a worker thread and reports on the UI thread, with oneTimeSave blocking repeat copies.
 * A native ad is requested only when a connection is reported, and an interstitial loaded at start
 * is shown on back press if it is ready.
 */
package com.renvotro.renvotroCamera.internal.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.save.VideoSharePreparedListener;
import app.save.VideoShareCompletionListener;
import app.save.VideoShareBackClickListener;
import app.save.NativeAdLoadedListener;
import app.save.AdFailedListener;
import app.save.InterstitialCloseListener;
import app.save.FacebookInterstitialListener;
import app.save.video.share.listener.ShareBoomListener;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.renvotro.renvotroCamera.internal.ui.network.ConnectivityReceiver;

import app.media.ui.ShareIconProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;

import photo.music.video.infinite.videoconvert.callerid.R;

public class Video_Share_Activity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "ShareActivity";
    /**
     * Set by saveFile to the allvideo or allgif folder for the current key, and created there if
     * absent; SaveVideoTask builds its own output path from the same folder names rather than
     * reading this field.
     */
    public File outpuFolder;
    /**
     * Path of the clip to play and, for video keys, the file to copy and share; it stays null when
     * the intent carries no extras.
     */
    public String videoInputPath;
    /**
     * Chooses the branch everywhere: saveFile and SaveVideoTask test for "Video" and treat any
     * other value as GIF, while the share methods test for "Gif" and treat any other value as
     * video.
     */
    public String operationKey;
    public String gifPath;
    /**
     * Built once in onCreate and sent as EXTRA_TEXT with most share intents.
     */
    public String shareTitle;
    /**
     * A new dialog is made on each save tap; it is dismissed either at once on a repeat tap or in
     * SaveVideoTask.onPostExecute.
     */
    public ProgressDialog mProgressDialog;
    public ImageView save_file;
    public VideoView videoView;
    public static int rateAppFlag;
    public RelativeLayout mLinearVideo;
    /**
     * Set in onCreate through FBIntrestial, read by onBackPressed and destroyed with the screen.
     */
    public InterstitialAd fbinterstitialAd;
    /**
     * Stays 0 until the first save starts. It is set to 1 before the copy runs, so any later tap
     * only shows "File Already Saved"; a failed copy sets it back to 0.
     */
    public int oneTimeSave = 0;
    /**
     * Read from the "notSave" extra; 1 hides the save button, and any other value, including the
     * default 0 when there are no extras, leaves it shown.
     */
    public int notSave;
    public ImageView btn_back;
    public FrameLayout frameLayout;

    /**
     * Builds the native ad loader step by step, then sends one request.
     */
    private void CreateNativeAd() {
        // The ad unit id comes from resources, so the id can change without touching this code.
        String nativeAdId = getString(R.string.Native_ID);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdId);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video ads in the native unit start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        adLoaderBuilder.withNativeAdOptions(adOptions);

        AdFailedListener adFailedListener = new AdFailedListener(this);
        adLoaderBuilder.withAdListener(adFailedListener);

        // The loader is built only after the options and the failure listener are attached,
        // because later changes to the builder do not reach an already built loader.
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds each asset view in adView to the SDK, then fills in the ad's text and images. Missing
     * optional assets are hidden, and every view is looked up by id, so the inflated layout must
     * contain all nine ids or the casts and visibility calls will hit null. Body, call to action,
     * price, store, rating and advertiser use INVISIBLE, which keeps their space in the layout.
     * The icon uses GONE, which removes its space.
     */
    public final void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the optional assets that are missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);

        // Video controller of the ad.
        VideoController vc = nativeAd.getVideoController();

        // Listen for video events only when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new InterstitialCloseListener(this));
        }
    }

    private void AdmobLoad() {
        // The SDK is initialized with the app id before the first native ad request in
        // CreateNativeAd.
        MobileAds.initialize(this, getResources().getString(R.string.google_app_id));
        CreateNativeAd();
    }

    private void FBIntrestial() {
        // Created in onCreate and never null afterwards, which onBackPressed and onDestroy rely on
        // when they call it without a check.
        fbinterstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        fbinterstitialAd.loadAd();
        fbinterstitialAd.setAdListener(new FacebookInterstitialListener(this));
    }

    /**
     * Shows a non-cancelable spinner, makes sure the output folder for the key exists, and starts
     * the copy only while oneTimeSave is 0. The dialog stays up until SaveVideoTask finishes, so
     * the user cannot trigger a second save while one is running. The tapped view is passed on to
     * anchor the result Snackbar.
     */
    private void saveFile(View view) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.apply_loader));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        // A throwaway ProgressBar supplies the default spinner drawable, which is then tinted.
        ProgressBar v = new ProgressBar(this);
        // mutate gives this dialog its own copy of the drawable, so the color filter does not
        // spread to other progress bars that share the same drawable state.
        Drawable drawable = v.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(android.support.v4.content.ContextCompat.getColor(this, R.color.circle_progress_color), PorterDuff.Mode.SRC_IN);
        mProgressDialog.setIndeterminateDrawable(drawable);
        mProgressDialog.show();
        if (operationKey.equals("Video")) {
            outpuFolder = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/" + "allvideo");

            if (!outpuFolder.exists()) {
                outpuFolder.mkdirs();
            }

            // oneTimeSave is one flag shared by both branches, so once a save has started, either
            // kind of save is refused until a failure resets it.
            if (oneTimeSave == 0) {
                oneTimeSave = 1;
                saveVideoFile(videoInputPath, view);
            } else {
                mProgressDialog.dismiss();
                Snackbar.make(view, "File Already Saved", Snackbar.LENGTH_LONG).show();
            }
        } else {
            outpuFolder = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/" + "allgif");

            if (!outpuFolder.exists()) {
                outpuFolder.mkdirs();
            }

            if (oneTimeSave == 0) {
                oneTimeSave = 1;
                saveVideoFile(gifPath, view);
            } else {
                mProgressDialog.dismiss();
                Snackbar.make(view, "File Already Saved", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Copies the chosen file into the public folder off the UI thread and returns a Boolean: true
     * only if the copy and the media store insert both finished. Any exception along the way
     * returns false.
     */
    private class SaveVideoTask extends AsyncTask {
        private String inputPath;
        private String outputPath;
        private View anchorView;

        public SaveVideoTask(String path, View view) {
            inputPath = path;
            anchorView = view;
        }

        /**
         * Runs on a worker thread and ignores its params. It touches only fields and the content
         * resolver, not any views.
         */
        @Override
        public Object doInBackground(Object[] params) {
            try {
                // The current time in milliseconds makes the name unique per save: with a time of
                // 1234567890123, a video is written as allvideo/Vid_1234567890123.mp4 and a GIF as
                // allgif/Gif_1234567890123.gif.
                long timestamp = new Date().getTime();
                FileInputStream inputStream = new FileInputStream(inputPath);
                String timeStamp = String.valueOf(timestamp);
                if (operationKey.equals("Video")) {
                    outputPath = Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allvideo/" + "Vid_" + timeStamp + ".mp4";
                } else {
                    outputPath = Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allgif/" + "Gif_" + timeStamp + ".gif";
                }
                FileOutputStream outputStream = new FileOutputStream(outputPath);
                byte[] buffer = new byte[1024];
                int length;
                // read returns the number of bytes filled, or -1 at the end of the file, so the
                // loop stops at -1. A 2500-byte file is written as 1024, 1024 and then 452 bytes.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                inputStream.close();
                outputStream.close();
                // Inserting a row with the DATA path makes the copied file show up in gallery
                // apps. Videos go into the video table and everything else into the image table as
                // image/gif.
                if (operationKey.equals("Video")) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
                    values.put(MediaStore.Video.Media.DATA, outputPath);
                    getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                    values.put(MediaStore.Images.Media.DATA, outputPath);
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Because the insert sits in the same try as the copy, a failed insert also
                // returns false, even though the copied file is already on disk.
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Object o) {
            Boolean bool = (Boolean) o;
            mProgressDialog.dismiss();
            super.onPostExecute(bool);
            if (!bool) {
                // Nothing was saved, so the next tap tries again.
                oneTimeSave = 0;
            }
            // The Snackbar is anchored to the view the user tapped, as passed into the task.
            Snackbar.make(anchorView, bool ? "File Saved" : "File Not Saved", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Each call makes a new task, since an AsyncTask can run only once; the "" argument is not
     * read.
     */
    private void saveVideoFile(String inputPath, View view) {
        SaveVideoTask saveVideoTask = new SaveVideoTask(inputPath, view);
        saveVideoTask.execute("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are set before super.onCreate and setContentView, so the window is
        // already fullscreen when the content is laid out.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        setMyFont(viewGroup);
        // The interstitial starts loading here so it can be ready when back is pressed.
        FBIntrestial();
        shareTitle = getResources().getString(R.string.app_name) + " Create By Example Studio : " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        btn_back = (ImageView) findViewById(R.id.btn_back);
        frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        boolean isConnected = ConnectivityReceiver.isConnected();
        // With no connection the ad placeholder is removed from the layout and no ad SDK call is
        // made.
        if (isConnected == true) {
            frameLayout.setVisibility(View.VISIBLE);
            AdmobLoad();
        }
        else {
            frameLayout.setVisibility(View.GONE);
        }

        save_file = (ImageView) findViewById(R.id.btn_save);
        save_file.setOnClickListener(this);
        // Without extras, the paths and key stay null and notSave stays 0, so the save button
        // remains visible.
        if (getIntent().getExtras() != null) {
            videoInputPath = getIntent().getExtras().getString("VideoPath");
            operationKey = getIntent().getExtras().getString("operation_key");
            gifPath = getIntent().getExtras().getString("GifPath");
            notSave = getIntent().getExtras().getInt("notSave");
            Log.e(TAG, "Incoming Video File:" + videoInputPath);
        }

        if (notSave == 1) {
            save_file.setVisibility(View.GONE);
        }

        videoView = (VideoView) findViewById(R.id.videoview);
        mLinearVideo = (RelativeLayout) findViewById(R.id.layout_surface_view);
        videoView.setVisibility(View.VISIBLE);
        // Only videoInputPath is played, so GIF keys rely on this extra as well for the preview.
        videoView.setVideoPath(videoInputPath);

        videoView.setOnPreparedListener(new VideoSharePreparedListener(this));

        videoView.setOnCompletionListener(new VideoShareCompletionListener(this));

        btn_back.setOnClickListener(new VideoShareBackClickListener(this));
        // Both output folders are created up front, with MusicBoomerangVideo above them.
        File videoFolder = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allvideo");

        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }

        File gifFolder = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allgif");

        if (!gifFolder.exists()) {
            gifFolder.mkdirs();
        }

        BoomMenuButton bmb = (BoomMenuButton) findViewById(R.id.bmb1);

        // One builder is added per piece that the menu's place enum defines. setOnBoomListener
        // runs on every pass, and the listener from the last pass is the one that stays.
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {
            bmb.addBuilder(ShareIconProvider.nextIcon());
            bmb.setOnBoomListener(new ShareBoomListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts here instead of in onCreate, so it restarts each time the screen comes
        // back to the front.
        videoView.start();
    }

    @Override
    public void onPause() {
        // The video is paused before the superclass call, which stops playback as soon as the
        // screen loses focus.
        videoView.pause();
        super.onPause();
    }

    /**
     * Releases the player and the interstitial when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        fbinterstitialAd.destroy();
    }

    /**
     * If no launch intent exists for the Facebook package, the app is treated as not installed and
     * its store page is opened in a new task. Otherwise a GIF is offered through a chooser limited
     * to that package, with read permission granted on the content URI, and a video is sent
     * straight to the package.
     */
    public void shareFacebook() {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.facebook.katana");
        if (intent == null) {
            try {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    facebookIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    facebookIntent.setData(Uri.parse("market://details?id=com.facebook.katana"));
                    startActivity(facebookIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (operationKey.equals("Gif")) {
                // The authority must match the FileProvider declared in the manifest, and the file
                // must lie under one of its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(gifPath));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage("com.facebook.katana");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/gif");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Gif."));
            } else {
                try {
                    Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(videoInputPath));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.setPackage("com.facebook.katana");
                    share.putExtra(Intent.EXTRA_TEXT, shareTitle);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // NEW_DOCUMENT opens the receiving app as its own task in recents instead of
                    // stacking it on top of this screen.
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like shareFacebook but targets the WhatsApp package. When the app is present, both GIF
     * and video are sent straight to it with the share text, and any exception is only printed.
     */
    public void shareWhatsApp() {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.whatsapp");
        if (intent == null) {
            try {
                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    whatsappIntent.setData(Uri.parse("market://details?id=com.whatsapp"));
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (operationKey.equals("Gif")) {
                try {
                    Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(gifPath));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("image/gif");
                    share.putExtra(Intent.EXTRA_TEXT, shareTitle);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(videoInputPath));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_TEXT, shareTitle);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void shareInstagram() {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.instagram.android");
        if (intent == null) {
            try {
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    instagramIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    instagramIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            if (operationKey.equals("Gif")) {
                try {
                    Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(gifPath));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("image/gif");
                    share.putExtra(Intent.EXTRA_TEXT, shareTitle);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(videoInputPath));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("video/mp4");
                    share.putExtra(Intent.EXTRA_TEXT, shareTitle);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the file to any app that can handle it through a system chooser, so no package check
     * or store fallback is needed. Only ActivityNotFoundException is caught here.
     */
    public void shareVideo() {
        try {
            if (operationKey.equals("Gif")) {
                Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(gifPath));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/gif");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sendIntent, "Share Gif"));
            } else {
                Uri uri = FileProvider.getUriForFile(Video_Share_Activity.this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(videoInputPath));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, shareTitle);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(Intent.createChooser(share, "Share Video"));
            }

        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back either shows the interstitial, if it has finished loading, or closes the screen.
        // When the ad is shown, this method does not call finish.
        if (fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the save button is routed through this listener; the back button and the menu have
        // their own listeners set in onCreate.
        if (view.getId() == R.id.btn_save) {
            saveFile(view);
        }
    }
}
