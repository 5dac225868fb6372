package com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.RangeSeekBarView;

/**
 * Thumb events of a RangeSeekBarView. index is 0 (start) or 1 (end), value a percent of the video.
 */
public interface OnRangeSeekBarListener {

    void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);
}
