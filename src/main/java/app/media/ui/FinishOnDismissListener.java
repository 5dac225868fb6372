package app.media.ui;

import photo.music.video.infinite.videoconvert.callerid.Video_Photos_Activity;

/**
 * Finishes the photos activity when a() is called. The other two overrides do nothing.
 */
public class FinishOnDismissListener extends c.e.b.a.a.b_2 {

    public final Video_Photos_Activity activity;

    public FinishOnDismissListener(Video_Photos_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.finish();
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
    }
}
