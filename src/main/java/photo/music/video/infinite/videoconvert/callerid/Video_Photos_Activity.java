/*
 * Shows the videos of the folder picked on the folder screen in a three-column grid, titled with
 * the folder name. It reads the static VIdeo_Folder_Activity.folderList and selectedFolder. It
 * also starts two ads: a Facebook native banner, whose PhotosAdListener goes through getNativeAd
 * and showNativeAd to call populateNativeAd, and a Google interstitial whose listener is
 * FinishOnDismissListener. Click handling for the grid and the back button lives in separate
 * listener classes that receive this activity. onDestroy releases the native ad.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.ui.FinishOnDismissListener;
import app.media.ui.PhotosAdListener;
import app.media.ui.PhotosBackClickListener;
import app.media.ui.SelectedFolderAdapter;
import app.media.ui.VideoPhotoItemClickListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class Video_Photos_Activity extends Activity {
    public SelectedFolderAdapter videoAdapter;
    public GridView gridView;

    public ImageView backButton;
    public TextView titleView;
    public ImageLoader imageLoader;

    public InterstitialAd interstitialAd;

    public LinearLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_sub_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Re-initialises the shared ImageLoader singleton with memory and disk caching and
        // EXIF-aware orientation.
        imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        imageLoader.init(configBuilder.build());
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        adContainer = findViewById(R.id.native_ad_container);
        nativeBannerAd = new NativeBannerAd(Video_Photos_Activity.this, getResources().getString(R.string.FB_Small_Native));
        // The listener is set before loadAd, so no load callback can be missed.
        nativeBannerAd.setAdListener(new PhotosAdListener(this));
        nativeBannerAd.loadAd();


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new FinishOnDismissListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        // loads the interstitial with the built request
        interstitialAd.loadAd(adRequest);


        backButton = findViewById(R.id.back);
        gridView = findViewById(R.id.gv_folder);


        // Depends on the static folderList and selectedFolder. Restored on its own after the
        // process was killed, the list is empty: the screen closes, back to the folder screen.
        if (VIdeo_Folder_Activity.selectedFolder >= VIdeo_Folder_Activity.folderList.size()) {
            finish();
            return;
        }
        // The adapter receives the whole list plus the selected index, not just that folder's
        // paths.
        videoAdapter = new SelectedFolderAdapter(Video_Photos_Activity.this, VIdeo_Folder_Activity.folderList, VIdeo_Folder_Activity.selectedFolder);
        gridView.setAdapter(videoAdapter);
        gridView.setNumColumns(3);
        titleView = findViewById(R.id.title);
        titleView.setText(VIdeo_Folder_Activity.folderList.get(VIdeo_Folder_Activity.selectedFolder).folderName);

        gridView.setOnItemClickListener(new VideoPhotoItemClickListener(this));
        backButton.setOnClickListener(new PhotosBackClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeBannerAd is assigned before the early finish() in onCreate, so it is set on both
        // paths.
        nativeBannerAd.destroy();
    }

    // gives the ad listener access to the native banner ad
    public static NativeBannerAd getNativeAd(Video_Photos_Activity activity) {
        return activity.nativeBannerAd;
    }

    // lets the ad listener show the loaded native banner ad
    public static void showNativeAd(Video_Photos_Activity activity, NativeBannerAd ad) {
        activity.populateNativeAd(ad);
    }

    /**
     * Each call inflates one more banner layout into adContainer and fills it with the ad's
     * advertiser name, social context, sponsored label, call-to-action and AdChoices icon.
     */
    public final void populateNativeAd(
            final NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any view it was registered with before, so it can be bound to the
        // new layout.
        nativeBannerAd.unregisterView();

        // Inflated with attachToRoot false so it takes the container's layout params, then added
        // explicitly.
        nativeAdView = (LinearLayout) LayoutInflater.from(Video_Photos_Activity.this).inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(nativeAdView);

        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(Video_Photos_Activity.this, nativeBannerAd, true);
        // Index 0 places the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);

        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the whole layout and the icon view to the ad for impressions, with clicks limited
        // to the listed views.
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeAdIconView, clickableViews);


    }
}
