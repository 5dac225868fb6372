package app.media.ui;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

/**
 * Only a(int) is overridden, and its body is empty. The activity argument is not kept.
 */
public class AdErrorListener extends c.e.b.a.a.b_2 {

    public AdErrorListener(Preview_GIF_Share_Activity activity) {
    }

    @Override
    public void a(int i) {
    }
}
