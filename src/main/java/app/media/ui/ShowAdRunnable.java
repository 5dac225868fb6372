package app.media.ui;

import android.content.Intent;

import c.e.b.a.a.h_2;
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
        h_2 interstitialAd = Splash.getInterstitialAd(splash);
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
            return;
        }
        splash.startActivity(new Intent(splash, Video_Record_Activity.class));
        splash.finish();
    }
}
