/*
 * Clips everything an ImageView draws to a rounded rectangle the size of the view. draw, not
 * onDraw, is overridden, so the clip also covers the background.
 */
package photo.music.video.infinite.videoconvert.callerid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose drawing (background and image) is clipped to a rectangle with rounded corners of cornerRadius pixels.
 */
public class RoundedImageView extends ImageView {
    public float cornerRadius;
    public Path clipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is rebuilt on every draw so a new size or radius takes effect; the default
        // radius of 0 leaves square corners.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }
}
