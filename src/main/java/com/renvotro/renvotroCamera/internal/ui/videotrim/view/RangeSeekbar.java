/*
 * Mirrors the trim range as a line between two dots: setValue stores a percent, recomputes both
 * dot positions from the width and the radius, and redraws. The radius is a quarter of the height,
 * set through updateRadius. A released thumb gets a ripple that grows through setRippleRadius.
 * Only the two percents go into the saved state; preComputeDrawingPosition derives the positions
 * from them.
 */
package com.renvotro.renvotroCamera.internal.ui.videotrim.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.trim.listeners.RangeSeekAnimatorListener;
import app.trim.listeners.RangeSeekPreDrawListener;
import app.trim.listeners.RangeSeekbarCreator;

/**
 * The kept part of the video as a bar between two dots (values are percents of the video), with a
 * ripple from a dot when a thumb is let go.
 */
public class RangeSeekbar extends View {

    public final float[] values = {0f, 100f};
    /**
     * Pixel x of each dot; zero until preComputeDrawingPosition runs.
     */
    public final float[] positions = new float[2];
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public float rippleRadius;
    /**
     * Which dot the ripple is drawn around, 0 or 1.
     */
    public int rippleIndex;

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFFF4081);
        ripplePaint.setColor(0x66FF4081);
    }

    // Sizes are taken again before the next draw after every size change.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getViewTreeObserver().addOnPreDrawListener(new RangeSeekPreDrawListener(this));
    }

    public void updateRadius(int height) {
        // A height of 40 gives radius 10, so each dot is half the view's height across.
        radius = height / 4f;
    }

    // Pixel x of both dots, from the values and the current width.
    public void preComputeDrawingPosition() {
        for (int i = 0; i < 2; i++) {
            // With width 400 and radius 10, value 50 lands at 20 + 0.5 * 360 = 200 and value 0 at
            // 20; the 2 * radius margin lets the largest ripple around an end dot just reach the
            // edge.
            positions[i] = 2 * radius + values[i] / 100f * (getWidth() - 4 * radius);
        }
    }

    public void setValue(int index, float value) {
        // The value is stored as given, with no clamping; index must be 0 or 1.
        values[index] = value;
        preComputeDrawingPosition();
        invalidate();
    }

    public void ripple(int index) {
        rippleIndex = index;
        // ObjectAnimator finds setRippleRadius by the name "rippleRadius", so renaming that setter
        // stops the animation; the ripple grows from one radius to two.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rippleRadius", radius, 2 * radius);
        animator.addListener(new RangeSeekAnimatorListener(this));
        animator.start();
    }

    public void setRippleRadius(float rippleRadius) {
        this.rippleRadius = rippleRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        // Line thickness is half the radius, so it scales with the view's height.
        linePaint.setStrokeWidth(radius / 2);
        canvas.drawLine(positions[0], y, positions[1], y, linePaint);
        canvas.drawCircle(positions[0], y, radius, linePaint);
        canvas.drawCircle(positions[1], y, radius, linePaint);
        // rippleRadius stays 0 until the first ripple, so nothing more is drawn before then.
        if (rippleRadius > 0) {
            canvas.drawCircle(positions[rippleIndex], y, rippleRadius, ripplePaint);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.start = values[0];
        state.end = values[1];
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the SavedState that onSaveInstanceState returns.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        values[0] = saved.start;
        values[1] = saved.end;
    }

    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator CREATOR = new RangeSeekbarCreator();

        public float start;
        public float end;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the superclass state, then start and end, in the order writeToParcel writes them.
         */
        public SavedState(Parcel in) {
            super(in);
            start = in.readFloat();
            end = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(start);
            out.writeFloat(end);
        }
    }
}
