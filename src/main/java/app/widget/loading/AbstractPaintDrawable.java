/*
 * Base for drawables that paint shapes with one shared Paint: solid, anti-aliased and light gray
 * by default. Alpha and color filter are routed to that Paint, so subclasses that draw with it
 * pick both up.
 */
package app.widget.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class AbstractPaintDrawable extends Drawable {
    public Paint paint;
    {

        // Runs in the instance initializer, before any subclass constructor body, so the Paint is
        // ready when a subclass starts.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the current alpha, so the drawable is never treated
        // as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
