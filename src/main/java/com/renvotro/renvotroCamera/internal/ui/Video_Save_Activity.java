/*
 * Screen that plays a recorded video, exports it as a GIF with FFmpeg and shows banner,
 * interstitial and native ads. onCreate reads the video path from the intent, starts playback,
 * builds the progress dialog and loads the FFmpeg binary, in that order. Click, ad and FFmpeg
 * listeners each receive this activity and work on its public fields. The back flow deletes the
 * input and fixed-name temp files and then finishes the activity.
 */
package com.renvotro.renvotroCamera.internal.ui;

import android.support.v7.app.AlertDialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.save.VideoSavePreparedListener;
import app.save.LoopPlaybackListener;
import app.save.FfmpegLoadListener;
import app.save.FinishDialogListener;
import app.save.GifExportCallback;
import app.save.GifExportClickListener;
import app.save.ShareVideoClickListener;
import app.save.BackClickListener;
import app.save.SaveNativeAdLoadedListener;
import app.save.AdFailureListener;
import app.save.AdClosedListener;
import app.save.GifShareListener;
import app.save.VideoShareListener;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvotro.renvotroCamera.internal.ui.network.ConnectivityReceiver;
import com.renvotro.renvotroCamera.internal.ui.network.VideoControl;
import com.renvotro.renvotroCamera.internal.ui.utils.Preferen;

import java.io.File;

import photo.music.video.infinite.videoconvert.callerid.R;

public class Video_Save_Activity extends BaseActivity {
    public static final String TAG = "SaveActivity";
    public FrameLayout frameLayout;
    public Dialog dialogProcess;

    public VideoView videoView;
    public String videoInputPath;
    /**
     * Set in onCreate only when the intent has extras; otherwise it stays 0.
     */
    public long durationInMs;
    public ImageView btn_save, btn_back, btn_share;
    public RelativeLayout mLinearVideo;
    public Preferen pref;
    public InterstitialAd mGifInterstitialAd;
    public InterstitialAd mShareInterstitialAd;
    public String gifOutPutPath;
    public FFmpeg ffmpeg;
    public String oldGif;
    /**
     * Holds the last GIF command as one space-joined string, before it is split into arguments.
     */
    public String command;
    public TextView progress_text;

    /**
     * Builds two separate interstitials with different listeners, GifShareListener and
     * VideoShareListener, so each flow reacts to its own ad. Both start loading at once.
     */
    private void AdmobLoad() {
        mGifInterstitialAd = new InterstitialAd(this);
        mGifInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mGifInterstitialAd.setAdListener(new GifShareListener(this));
        mGifInterstitialAd.loadAd(new AdRequest.Builder().build());

        mShareInterstitialAd = new InterstitialAd(this);
        mShareInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mShareInterstitialAd.setAdListener(new VideoShareListener(this));
        mShareInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds the native ad loader step by step, then sends one request.
     */
    private void CreateNativeAd() {
        String nativeAdId = getString(R.string.Native_ID);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdId);
        SaveNativeAdLoadedListener adLoadedListener = new SaveNativeAdLoadedListener(this);
        adLoaderBuilder.forUnifiedNativeAd(adLoadedListener);
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The flag is set on the builder before build() makes the video options. Those options then
        // go into the ad options.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(adOptions);
        AdFailureListener adListener = new AdFailureListener(this);
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each asset view is registered on the ad view before it is filled, and setNativeAd comes last
     * so the ad is bound to views that already hold its content. Missing text, price, store,
     * rating and advertiser assets are made INVISIBLE (4), so they keep their layout space. A
     * missing icon is made GONE (8), so it gives its space up.
     */
    public final void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(0);
        }
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        // Video lifecycle callbacks are attached only when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new AdClosedListener(this));
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button, handled by FinishDialogListener, is the
     * only way out.
     */
    public final void showUnsupportedExceptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(getResources().getString(R.string.device_not_supported));
        builder.setMessage(getResources().getString(R.string.device_not_supported_message));
        builder.setCancelable(false);
        builder.setPositiveButton(builder.getContext().getText(android.R.string.ok), new FinishDialogListener(this));
        builder.create().show();
    }

    /**
     * The dialog has no title (feature 1), and neither touch nor back can cancel it, so it stays
     * up while an export runs. It is built in onCreate but shown only by exportGif. Its native ad
     * placeholder is filled from a request sent here, when the activity is created rather than
     * when the export starts.
     */
    private void CustomDialog() {
        dialogProcess = new Dialog(this);
        dialogProcess.requestWindowFeature(1);
        dialogProcess.setCanceledOnTouchOutside(false);
        dialogProcess.setCancelable(false);
        dialogProcess.setContentView(R.layout.save_dialog_proccess);
        progress_text = (TextView) dialogProcess.findViewById(R.id.progress_text);

        frameLayout = (FrameLayout) dialogProcess.findViewById(R.id.fl_adplaceholder);
        NativeAdmobLoad();
        // Runs after setContentView and gives the dialog window full width (-1, MATCH_PARENT) and
        // content height (-2, WRAP_CONTENT).
        dialogProcess.getWindow().setLayout(-1, -2);
    }

    private void NativeAdmobLoad() {
        // MobileAds is initialised before the native ad request in CreateNativeAd is sent.
        MobileAds.initialize(this, getResources().getString(R.string.google_app_id));
        CreateNativeAd();
    }

    private void execFFmpegBinary(String[] command) {
        try {
            // GifExportCallback receives both the activity and the argument array, so the callback
            // can read the command it reports on.
            ffmpeg.execute(command, new GifExportCallback(this, command));

        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.e(TAG, "execFFmpegBinary: " + e);
            e.printStackTrace();
        }
    }


    private void loadFFMpegBinary() {
        try {
            // onCreate already sets ffmpeg before this call, so the getInstance here runs only
            // when the field is still null.
            if (ffmpeg == null) {
                Log.d(TAG, "ffmpeg : era nulo");
                ffmpeg = FFmpeg.getInstance(this);
            }
            ffmpeg.loadBinary(new FfmpegLoadListener(this));
        } catch (FFmpegNotSupportedException e) {
            // A device the FFmpeg library does not support gets the blocking dialog; any other
            // exception is only logged.
            showUnsupportedExceptionDialog();
        } catch (Exception e2) {
            Log.d(TAG, "EXception no controlada : " + e2);
        }
    }

    public void backActivity() {
        try {
            // With a null videoInputPath, the File constructor throws, the catch below takes it,
            // and the fixed-name deletes that follow are skipped.
            new File(videoInputPath).delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/video.mp4").delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/scale.mp4").delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/reverse.mp4").delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/merge.mp4").delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/speed.mp4").delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/complate.mp4").delete();
            new File(getApplicationContext().getExternalFilesDir(null) + "/VID_REC.mp4").delete();

            Log.e(TAG, "deleteTempFile: sucess");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // onCreate stores the text "null" under this key, so when no GIF has been recorded the
            // delete targets a relative file named null. It sits in its own try, so a failure here
            // does not stop the finish below.
            new File(pref.getString("save_GifPath")).delete();
        }catch (Exception e ){
            e.printStackTrace();
        }
        // super.onBackPressed is called directly because this activity's onBackPressed calls
        // backActivity, which would call itself again.
        super.onBackPressed();
    }

    public void exportGif(String width) {
        try {
            // The folder is created on each export if it is missing, so the GIF can be written
            // even after the folder was removed.
            File gifFolder = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/Gif");
            if (!gifFolder.exists()) {
                gifFolder.mkdirs();
            }
            // The millisecond timestamp gives each export its own file name.
            this.gifOutPutPath = gifFolder.toString() + "/Gif_" + System.currentTimeMillis() + ".gif";
            // For example, with width "480" the command scales to 480 pixels wide, and the height
            // -2 keeps the aspect ratio while rounding it to an even number. The command ends with
            // the output path.
            this.command = "-i " + this.videoInputPath + " -strict experimental -filter:v scale=" + width + ":-2 " + this.gifOutPutPath;
            // The string is split on single spaces, so each path must have no spaces to stay one
            // FFmpeg argument. The example above gives 8 tokens.
            String[] complexCommand = this.command.split(" ");
            if (complexCommand.length != 0) {
                // The dialog is shown before the command starts, and only GifExportCallback
                // handles what follows.
                dialogProcess.show();
                execFFmpegBinary(complexCommand);
                return;
            }
            Toast.makeText(this, getString(R.string.empty_command_toast), Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The system back key takes the same cleanup path as the on-screen back button.
     */
    public void onBackPressed() {
        backActivity();
    }

    public void onCreate(Bundle savedInstanceState) {
        // 1024 is the fullscreen window flag, set before setContentView builds the layout.
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // This must follow both super.onCreate, which loads the typeface, and setContentView,
        // which creates the TextViews.
        setMyFont((ViewGroup) findViewById(android.R.id.content));

        pref = new Preferen(getApplicationContext());
        AdmobLoad();
        AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
        // The banner is requested only while connected; otherwise it is hidden with GONE and never
        // loaded.
        if (ConnectivityReceiver.isConnected()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        } else {
            mAdView.setVisibility(View.GONE);
        }

        btn_back = (ImageView) findViewById(R.id.btn_back_save);
        btn_save = (ImageView) findViewById(R.id.save);
        btn_share = (ImageView) findViewById(R.id.share);
        if (getIntent().getExtras() != null) {
            videoInputPath = getIntent().getExtras().getString("VideoPath");
            // The path is parsed as a Uri only to read the video's duration.
            durationInMs = VideoControl.getDuration(this, Uri.parse(videoInputPath));
            Log.e("SaveActivity", "Incoming Video File:" + videoInputPath);
        }
        videoView = (VideoView) findViewById(R.id.exportvideoview);
        mLinearVideo = (RelativeLayout) findViewById(R.id.layout_surface_view);
        // playFile needs videoInputPath from the intent, so it runs after the extras are read.
        playFile();
        // The dialog and its progress text are built before FFmpeg loads, so the load and export
        // listeners can use them.
        CustomDialog();
        ffmpeg = FFmpeg.getInstance(this);
        loadFFMpegBinary();
        // The GIF path is reset for each new screen, so backActivity never deletes a GIF from an
        // earlier visit.
        pref.putString("save_GifPath", "null");

        btn_save.setOnClickListener(new GifExportClickListener(this));
        btn_share.setOnClickListener(new ShareVideoClickListener(this));
        btn_back.setOnClickListener(new BackClickListener(this));

        File oldfile;
        oldfile = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allvideo");
        if (!oldfile.exists()) {
            // mkdirs also creates the parent folder, which onResume would only create later.
            oldfile.mkdirs();
        }

        File oldGif;
        // This local File shadows the String field oldGif, which is not changed here.
        oldGif = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo/allgif");
        if (!oldGif.exists()) {
            oldGif.mkdirs();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped after super.onDestroy, and the video view is released with the
        // activity.
        videoView.stopPlayback();
    }

    public void onPause() {
        // Playback is paused before super.onPause, and onResume starts it again.
        videoView.pause();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Each resume, including the first one after onCreate, starts playback from wherever the
        // video view stands.
        videoView.start();

        File oldfile;
        oldfile = new File(Environment.getExternalStorageDirectory() + "/MusicBoomerangVideo");
        if (!oldfile.exists()) {
            // mkdir creates only this last folder, and onCreate has usually made it already
            // through mkdirs.
            oldfile.mkdir();
        }


    }

    /**
     * Both listeners receive the activity, and they are set after the path so they belong to the
     * video that is loading.
     */
    public void playFile() {
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(videoInputPath);
        videoView.setOnPreparedListener(new VideoSavePreparedListener(this));
        videoView.setOnCompletionListener(new LoopPlaybackListener(this));
    }
}
