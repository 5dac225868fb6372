package app.media.ui;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import photo.music.video.infinite.videoconvert.callerid.Splash;
import photo.music.video.infinite.videoconvert.callerid.Video_Record_Activity;

/**
 * After the splash delay: shows the interstitial when it has loaded (its close goes on through
 * SplashAdListener), else goes straight on to the recorder.
 */
public class ShowAdRunnable implements Runnable {

    public final Splash splash;

    public ShowAdRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        InterstitialAd interstitialAd = Splash.getInterstitialAd(splash);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        splash.startActivity(new Intent(splash, Video_Record_Activity.class));
        splash.finish();
    }
}
