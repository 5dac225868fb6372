/*
 * Runnable that hands a bitmap array to a timeline view and redraws it.
 */
package app.trim.listeners;

import android.util.LongSparseArray;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.TimeLineView;

public class BitmapListUpdater implements Runnable {

    public final TimeLineView view;
    public final LongSparseArray array;

    public BitmapListUpdater(TimeLineView view, LongSparseArray array) {
        this.view = view;
        this.array = array;
    }

    @Override
    public void run() {

        // Invalidate comes after the assignment so the next draw uses the new frames, and Android
        // requires that call on the UI thread.
        view.mBitmapList = array;
        view.invalidate();
    }

}
