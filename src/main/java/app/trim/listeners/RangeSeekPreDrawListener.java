/*
 * One-shot pre-draw hook that sizes and positions the range seek bar once its measured height is
 * known.
 */
package app.trim.listeners;

import android.view.ViewTreeObserver;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.RangeSeekbar;

public class RangeSeekPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final RangeSeekbar seekbar;

    public RangeSeekPreDrawListener(RangeSeekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run only once, before the first draw after layout;
        // returning true lets that draw go ahead.
        seekbar.getViewTreeObserver().removeOnPreDrawListener(this);
        seekbar.updateRadius(seekbar.getHeight());
        seekbar.preComputeDrawingPosition();
        return true;
    }
}
