/*
 * Shows one GIF full screen with Glide, taking its path from the "GifPath" intent extra, and
 * offers ways to share it. Sharing goes through a BoomMenuButton bound to ShareOptionsListener and
 * through four share methods: Facebook, Instagram, WhatsApp, or any app accepting image/gif. A
 * FileProvider content Uri for the file and a share text are built once in onCreate and reused by
 * every share intent. An interstitial ad is loaded at start and shown on back press if ready. When
 * connectivity reports online, a native ad is requested through AdLoader, and
 * populateUnifiedNativeAdView binds a loaded ad's fields into an ad view.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.media.ui.AdCallbackStub;
import app.media.ui.AdErrorListener;
import app.media.ui.ButtonBuilderFactory;
import app.media.ui.GifBackClickListener;
import app.media.ui.InterstitialFinishListener;
import app.media.ui.NativeAdLoadListener;
import app.media.ui.ShareOptionsListener;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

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
import com.renvotro.renvotroCamera.internal.ui.BaseActivity;
import com.renvotro.renvotroCamera.internal.ui.network.ConnectivityReceiver;

import java.io.File;

public class Preview_GIF_Share_Activity extends BaseActivity {
    /**
     * This screen's own ad, destroyed with it.
     */
    public InterstitialAd interstitialAd;
    public ImageView backButton;
    public FrameLayout adPlaceholder;
    public String gifPath;
    public ImageView gifImageView;
    public Uri gifUri;
    public String shareText;

    @Override
    public void onCreate(Bundle bundle) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is set before super.onCreate and
        // setContentView so the window is full screen before content is laid out.
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        setContentView((int) R.layout.preview_gif_share_activity);

        /***************Intrestial Ads***************/
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        // Loading starts at creation so the ad may be ready by the time back is pressed.
        // onBackPressed shows it only when isAdLoaded is true.
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialFinishListener(this));
        /***************Intrestial Ads***************/

        setMyFont((ViewGroup) findViewById(android.R.id.content));
        String emptyPrefix = "";
        StringBuilder shareTextBuilder = new StringBuilder().append(emptyPrefix).append(getResources().getString(R.string.app_name));
        String creditText = " Create By Example Apps : https://play.google.com/store/apps/details?id=";
        // The result is the app name, then the credit text ending in a store query, then this
        // app's package name. The link therefore points at this app's own store page. The empty
        // prefix adds nothing.
        this.shareText = shareTextBuilder.append(creditText).toString() + getApplicationContext().getPackageName();
        this.backButton = (ImageView) findViewById(R.id.btn_back);


/* Native Ads */
        this.adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Connectivity is checked once, at creation. When offline, the placeholder is hidden and
        // no native ad request is made.
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            adPlaceholder.setVisibility(View.VISIBLE);
            // The SDK is initialised before the loader is built and its request is sent.
            MobileAds.initialize(this, getResources().getString(R.string.google_app_id));
            String nativeAdId = getString(R.string.Native_ID);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdId);
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(Preview_GIF_Share_Activity.this);
            adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadListener);
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // With setStartMuted(false), video content in the native ad starts with sound.
            videoOptionsBuilder.setStartMuted(false);
            VideoOptions videoOptions = videoOptionsBuilder.build();
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions adOptions = adOptionsBuilder.build();
            adLoaderBuilder.withNativeAdOptions(adOptions);
            AdErrorListener adErrorListener = new AdErrorListener(this);
            adLoaderBuilder.withAdListener(adErrorListener);
            AdLoader adLoader = adLoaderBuilder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            adPlaceholder.setVisibility(View.GONE);
        }


/* Native Ads */

        if (getIntent().getExtras() != null) {
            // Precondition: the launching intent must carry the "GifPath" string, because the Uri
            // and the Glide load below both use this path.
            this.gifPath = getIntent().getExtras().getString("GifPath");
        }
        // The authority must match a FileProvider declared for the app, otherwise getUriForFile
        // throws IllegalArgumentException. A content Uri lets receiving apps read the file through
        // a granted permission rather than a raw path.
        this.gifUri = FileProvider.getUriForFile(this, "photo.music.video.infinite.videoconvert.callerid.provider", new File(this.gifPath));
        this.gifImageView = (ImageView) findViewById(R.id.gif_imageview);
        // GlideDrawableImageViewTarget lets the loaded GIF drawable animate in the ImageView.
        // fitCenter scales it to fit the view whole.
        com.bumptech.glide.request.target.GlideDrawableImageViewTarget gifImageViewTarget = new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(this.gifImageView);
        DrawableTypeRequest<String> gifRequest = Glide.with(this).load(this.gifPath);
        gifRequest.fitCenter();
        gifRequest.into(gifImageViewTarget);

        this.backButton.setOnClickListener(new GifBackClickListener(this));
        BoomMenuButton boomMenuButton = (BoomMenuButton) findViewById(R.id.bmb1);
        // One button builder is added per piece of the menu's configured place layout, so the
        // number of buttons matches that layout.
        for (int i = 0; i < boomMenuButton.getPiecePlaceEnum().pieceNumber(); i++) {
            boomMenuButton.addBuilder(ButtonBuilderFactory.newBuilder());
            boomMenuButton.setOnBoomListener(new ShareOptionsListener(this));
        }
    }

    /**
     * Registers each asset view with the ad view first, then fills it from the ad. A null body,
     * call-to-action, price, store, rating or advertiser sets that view to INVISIBLE, which keeps
     * its space. A null icon sets GONE, which collapses it. setNativeAd comes after all views are
     * registered so the SDK ties clicks and impressions to them. Video lifecycle callbacks are
     * attached only when the ad has video content.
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
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This must follow the asset-view registrations above, since the SDK binds the ad to the
        // views registered at this point.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdCallbackStub(this));
        }
    }

    /**
     * Static accessor that returns the path read from the intent, or null when no extras were
     * given.
     */
    public static String getGifPath(Preview_GIF_Share_Activity activity) {
        return activity.gifPath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the interstitial, which this screen created in onCreate.
        interstitialAd.destroy();
    }

    @Override
    public void onBackPressed() {
        // When an ad is loaded, back shows it instead of closing the screen. Otherwise the screen
        // finishes at once.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * A null launch intent means Facebook is not installed, so its store page is opened instead.
     * When it is installed, a SEND intent limited to that package carries the share text and the
     * GIF's content Uri through a chooser.
     */
    public void shareFacebook() {
        if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") == null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.facebook.katana");
            intent.putExtra("android.intent.extra.TEXT", this.shareText);
            intent.putExtra("android.intent.extra.STREAM", this.gifUri);
            intent.setType("image/gif");
            // The read grant lets the receiving app open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share Gif."));
        }
    }

    /**
     * Follows the Facebook pattern: if Instagram is not installed, open its store page and return.
     * Otherwise send the GIF straight to that package, with no chooser. Any exception from the
     * send is caught and only logged.
     */
    public void shareInstagram() {
        if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") == null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=com.instagram.android"));
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/gif");
            intent.putExtra("android.intent.extra.TEXT", this.shareText);
            intent.putExtra("android.intent.extra.STREAM", this.gifUri);
            intent.setPackage("com.instagram.android");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No target package is set, so the chooser lists every app that accepts image/gif. If no
     * activity can handle the chooser, the error is only logged.
     */
    public void shareGif() {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/gif");
            intent.putExtra("android.intent.extra.TEXT", this.shareText);
            intent.putExtra("android.intent.extra.STREAM", this.gifUri);
            startActivity(Intent.createChooser(intent, "Share Gif"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the Instagram pattern for WhatsApp: if it is not installed, open its store page and
     * return. Otherwise send the text and the GIF's Uri straight to that package, logging any
     * failure.
     */
    public void shareWhatsApp() {
        if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=com.whatsapp"));
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/gif");
            intent.putExtra("android.intent.extra.TEXT", this.shareText);
            intent.putExtra("android.intent.extra.STREAM", this.gifUri);
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
