/*
 * Bridges the playback indicator seek bar to the trimmer. Progress changes, touch start and touch
 * stop each go to a matching trimmer method.
 */
package app.trim.listeners;

import android.widget.SeekBar;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.K4LVideoTrimmerNew;

public class IndicatorSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final K4LVideoTrimmerNew trimmer;

    public IndicatorSeekListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is passed on unchanged, so the trimmer can tell user drags from programmatic
        // progress updates.
        trimmer.onPlayerIndicatorSeekChanged(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        trimmer.onPlayerIndicatorSeekStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the stop callback hands over the SeekBar itself.
        trimmer.onPlayerIndicatorSeekStop(seekBar);
    }
}
