/*
 * Draws a spinner of twelve rounded spokes around the bounds' center and animates it through a
 * looping ValueAnimator. The animator feeds onAnimationUpdate, which snaps the value to 30-degree
 * steps and calls invalidateSelf, and draw then rotates the canvas by that amount. The spoke path
 * is built lazily and kept until the bounds size changes. start registers the update listener and
 * stop removes it, so updates arrive only while running.
 */
package app.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends AbstractPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public ValueAnimator animator;
    public Path path = new Path();
    {
        // Goes from 30 to 3600 over 10 seconds, with a null interpolator, which makes it linear,
        // and restarts forever. Ten full turns take ten seconds, so the spinner makes about one
        // turn per second.
        animator = ValueAnimator.ofInt(30,3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The spoke thickness scales with width and has a floor of 1. For width 220, radius is 10:
        // a circle at x=210, a bar from x=170 to 210 and a circle at x=170 give a capsule from
        // x=160 to 220 at mid-height.
        float radius = Math.max(1,width / 22.0f);
        // Rebuilding only when the size changes keeps path allocation out of every frame. The
        // first draw always builds it, because the cached size starts at 0.
        if(lastWidth != width || lastHeight != height){
            path.reset();
            path.addCircle(width - radius,height / 2.0f,radius, Path.Direction.CW);
            path.addRect(width - radius * 5f,height / 2.0f - radius,width - radius,height / 2.0f + radius,Path.Direction.CW);
            path.addCircle(width - radius * 5f,height / 2.0f,radius,Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        // Spokes are drawn in a separate rotated space. The outer save and restore undo both this
        // turn and the twelve below.
        canvas.rotate(rotation,width / 2.0f,height / 2.0f);
        for(int i = 0;i < 12;i++){
            // i=0 gives 85, and each later spoke adds 17 up to 255, so spokes brighten around the circle.
            paint.setAlpha(Math.min(255,(i + 5) * 17));
            // Rotating before each draw puts the first spoke at 30 degrees past the base rotation.
            // The twelve steps add up to a full turn.
            canvas.rotate(360f / 12,width / 2.0f,height / 2.0f);
            canvas.drawPath(path,paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division drops the remainder, so the angle moves in 30-degree ticks: 47 becomes
        // 30, and 3599 becomes 3570. Each tick moves the spokes exactly one position, which makes
        // them appear to step rather than spin smoothly.
        rotation = ((int)animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }


    @Override
    public void start() {
        // The check keeps the listener from being added twice when start is called again while
        // already running.
        if(!animator.isRunning()){
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if(animator.isRunning()){
            // All listeners are removed before cancel, so no final update reaches this drawable. A
            // later start adds the listener again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
