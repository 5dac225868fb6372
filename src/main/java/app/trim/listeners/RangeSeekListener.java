/*
 * Connects the range seek bar's thumb events to the trimmer. Each move reports the thumb's index
 * and value, and release tells the trimmer seeking has stopped. Create and start events are
 * ignored.
 */
package app.trim.listeners;

import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnRangeSeekBarListener;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;
import com.renvotro.renvotroCamera.internal.ui.videotrim.view.RangeSeekBarView;

public class RangeSeekListener implements OnRangeSeekBarListener {

    public final K4LVideoTrimmerNew trimmer;

    public RangeSeekListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {

    }

    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // index identifies which thumb moved and value is its new position, both passed on
        // unchanged.
        trimmer.onSeekThumbs(index, value);
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {

    }

    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // Release drops index and value, and the trimmer gets no thumb data;
        // TrimCompletionListener calls this same trimmer method when playback ends.
        trimmer.onStopSeekThumbs();
    }
}
