// Replacement for the SmileyRating library's view (not served by any registry): a plain face that follows setSmiley(rating); see README.
package com.yugansh.tyagi.smileyrating;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import smiley.rating.animation.SmileyAlphaUpdater;
import smiley.rating.animation.SmileyOffsetUpdater;
import smiley.rating.animation.SmileyScaleUpdater;

public class SmileyRatingView extends View {

    // Face colours from sad (0 stars) to happy (4-5 stars); features are drawn dark on all of them.
    private static final int[] FACE_COLORS = {
            Color.rgb(229, 57, 53), Color.rgb(251, 140, 0), Color.rgb(253, 216, 53),
            Color.rgb(156, 204, 101), Color.rgb(67, 160, 71)};

    // Scale of the face in percent of the view.
    public int faceScale = 100;
    // Alpha of the face, 0-255.
    public int faceAlpha = 255;
    // Mouth curve: negative frowns, 0 is straight, positive smiles (-25 at 0 stars, 25 at 5 stars).
    public int mouthOffset = 0;

    private int faceColor = FACE_COLORS[2];
    private AnimatorSet animation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();

    public SmileyRatingView(Context context) {
        super(context);
    }

    public SmileyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmiley(float rating) {
        rating = Math.max(0f, Math.min(5f, rating));
        faceColor = FACE_COLORS[Math.min(FACE_COLORS.length - 1, (int) rating)];
        if (animation != null) {
            animation.cancel();
        }
        ValueAnimator scale = ValueAnimator.ofInt(80, 100);
        scale.addUpdateListener(new SmileyScaleUpdater(this));
        ValueAnimator alpha = ValueAnimator.ofInt(128, 255);
        alpha.addUpdateListener(new SmileyAlphaUpdater(this));
        ValueAnimator offset = ValueAnimator.ofInt(mouthOffset, Math.round((rating - 2.5f) * 10));
        offset.addUpdateListener(new SmileyOffsetUpdater(this));
        animation = new AnimatorSet();
        animation.playTogether(scale, alpha, offset);
        animation.setDuration(300);
        animation.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) * 0.45f * faceScale / 100f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(faceColor);
        paint.setAlpha(faceAlpha);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.rgb(33, 33, 33));
        paint.setAlpha(faceAlpha);
        canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
        canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.08f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(cx, cy, r, paint);
        float mouthY = cy + r * 0.4f - r * mouthOffset / 100f;
        mouth.reset();
        mouth.moveTo(cx - r * 0.45f, mouthY);
        mouth.quadTo(cx, mouthY + r * mouthOffset / 25f * 0.4f, cx + r * 0.45f, mouthY);
        canvas.drawPath(mouth, paint);
    }
}
