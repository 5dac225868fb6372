package app.media.ui;

import com.google.android.gms.ads.AdListener;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

/**
 * Only onAdFailedToLoad is overridden, and its body is empty. The activity argument is not kept.
 */
public class AdErrorListener extends AdListener {

    public AdErrorListener(Preview_GIF_Share_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
