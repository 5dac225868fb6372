package app.trim.listeners;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.TimeLineView;

/**
 * The timeline's background work: reads the frames for the given width.
 */
public class TimeLineFramesTask implements Runnable {

    public final TimeLineView view;
    public final int viewWidth;

    public TimeLineFramesTask(TimeLineView view, int viewWidth) {
        this.view = view;
        this.viewWidth = viewWidth;
    }

    @Override
    public void run() {
        view.loadFrames(viewWidth);
    }
}
