package app.media.ui;

import photo.music.video.infinite.videoconvert.callerid.Preview_GIF_Share_Activity;

/**
 * The override of a() is empty, and the activity argument is not stored.
 */
public class AdCallbackStub extends c.e.b.a.a.j.a_2 {

    @Override
    public void a() {
    }

    public AdCallbackStub(Preview_GIF_Share_Activity activity) {
    }
}
