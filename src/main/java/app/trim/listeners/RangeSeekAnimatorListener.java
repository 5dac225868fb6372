/*
 * Animator listener that resets the range seek bar's ripple radius to zero when its animation
 * ends. Start, cancel and repeat do nothing.
 */
package app.trim.listeners;

import android.animation.Animator;

import com.renvotro.renvotroCamera.internal.ui.videotrim.view.RangeSeekbar;

public class RangeSeekAnimatorListener implements Animator.AnimatorListener {

    public final RangeSeekbar seekbar;

    public RangeSeekAnimatorListener(RangeSeekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation) {
        // On Android, cancel() also triggers onAnimationEnd, so a cancelled animation resets the
        // radius too.
        seekbar.rippleRadius = 0f;
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}
