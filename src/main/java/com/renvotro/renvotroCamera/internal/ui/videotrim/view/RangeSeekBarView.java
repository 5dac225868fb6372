/*
 * Maps thumb percents to pixels inside a margin of one thumb width at each side, draws shading
 * outside the kept range, and turns touches into thumb moves. ACTION_DOWN picks the nearer thumb
 * and reports onSeekStart; each move and the release then go through setThumbValue, which keeps
 * the start at or below the end and reports onSeek. The release then reports onSeekStop.
 */
package com.renvotro.renvotroCamera.internal.ui.videotrim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvotro.renvotroCamera.internal.ui.videotrim.interfaces.OnRangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Two thumbs over the timeline: the start (index 0) and end (index 1) of the part to keep, as a
 * percent of the video. Dragging the nearest thumb reports to the OnRangeSeekBarListeners.
 */
public class RangeSeekBarView extends View {

    public final List<OnRangeSeekBarListener> mListeners = new ArrayList<>();
    public final float[] mValues = {0f, 100f};
    public final Paint mShadow = new Paint();
    public final Paint mThumbPaint = new Paint();
    public int mThumbWidth;
    /**
     * -1 between touches; 0 or 1 during a drag.
     */
    public int currentThumb = -1;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, such as 36 at density 3.
        mThumbWidth = (int) (12 * context.getResources().getDisplayMetrics().density);
        mShadow.setColor(0xB1000000);
        mThumbPaint.setColor(0xFFFF4081);
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        mListeners.add(listener);
    }

    public float pixelOf(float value) {
        // With width 1000 and thumb width 36, the usable span is 928, so value 50 sits at 36 + 464
        // = 500.
        return mThumbWidth + value / 100f * (getWidth() - 2 * mThumbWidth);
    }

    public float valueOf(float x) {
        // The inverse of pixelOf, clamped: x 500 gives 50 on the view above, and x 0 gives a
        // negative value, returned as 0.
        return Math.max(0f, Math.min(100f, (x - mThumbWidth) * 100f / (getWidth() - 2 * mThumbWidth)));
    }

    // Moves a thumb (kept on its side of the other one) and reports it as a seek.
    public void setThumbValue(int index, float value) {
        // With values {20, 60}, moving the start to 70 stops it at 60, so the thumbs meet;
        // listeners get the clamped value.
        mValues[index] = index == 0 ? Math.min(value, mValues[1]) : Math.max(value, mValues[0]);
        invalidate();
        for (OnRangeSeekBarListener listener : mListeners) {
            listener.onSeek(this, index, mValues[index]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Otherwise the nearer thumb wins, and equal distances go to the start thumb.
                float start = pixelOf(mValues[0]), end = pixelOf(mValues[1]);
                // Where the thumbs meet, the side of the touch picks one (start drawn left, end right)
                currentThumb = start == end ? (x < start ? 0 : 1) : Math.abs(x - start) <= Math.abs(x - end) ? 0 : 1;
                for (OnRangeSeekBarListener listener : mListeners) {
                    listener.onSeekStart(this, currentThumb, mValues[currentThumb]);
                }
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                setThumbValue(currentThumb, valueOf(x));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied once more before onSeekStop, so listeners see
                // the final value.
                setThumbValue(currentThumb, valueOf(x));
                for (OnRangeSeekBarListener listener : mListeners) {
                    listener.onSeekStop(this, currentThumb, mValues[currentThumb]);
                }
                currentThumb = -1;
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = pixelOf(mValues[0]);
        float end = pixelOf(mValues[1]);
        int h = getHeight();
        // Shading covers everything outside the range; the start thumb is drawn left of its pixel
        // and the end thumb right of it, so at 0 and 100 each fills the margin pixelOf leaves.
        canvas.drawRect(0, 0, start, h, mShadow);
        canvas.drawRect(end, 0, getWidth(), h, mShadow);
        canvas.drawRect(start - mThumbWidth, 0, start, h, mThumbPaint);
        canvas.drawRect(end, 0, end + mThumbWidth, h, mThumbPaint);
        canvas.drawRect(start, 0, end, h / 16f, mThumbPaint);
        canvas.drawRect(start, h - h / 16f, end, h, mThumbPaint);
    }
}
