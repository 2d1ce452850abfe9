/*
 * Static helpers for ripple colours: picking and strengthening the colour for a view state,
 * replacing a null colour list, and testing a state set.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public class RippleUtils {
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * Uses the state's colour, or the list's default if none matches, and doubles its alpha up to
     * 255 while keeping RGB: alpha 64 becomes 128 and alpha 200 becomes 255. A null list gives 0,
     * which is fully transparent.
     */
    public static int getRippleColor(ColorStateList color, int[] state) {
        int rippleColor = color != null ? color.getColorForState(state, color.getDefaultColor()) : 0;
        return ColorUtils.setAlphaComponent(rippleColor, Math.min(Color.alpha(rippleColor) * 2, 255));
    }

    /**
     * Returns the list unchanged, or a transparent single-colour list for null; on API 22 to 27 it
     * only logs a warning.
     */
    public static ColorStateList sanitizeRippleColor(ColorStateList color) {
        if (color != null) {
            if (Build.VERSION.SDK_INT >= 22
                    && Build.VERSION.SDK_INT <= 27
                    && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED,
                    Color.TRANSPARENT)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to "
                                + "finish ripple animations.");
            }
            return color;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    /**
     * True only when state_enabled appears together with at least one of focused, pressed or
     * hovered.
     */
    public static boolean isEnabledAndFocused(int[] stateSet) {
        boolean enabled = false;
        boolean focused = false;
        for (int i : stateSet) {
            if (i == android.R.attr.state_enabled) {
                enabled = true;
            } else if (i == android.R.attr.state_focused
                    || i == android.R.attr.state_pressed
                    || i == android.R.attr.state_hovered) {
                focused = true;
            }
        }
        return enabled && focused;
    }
}
