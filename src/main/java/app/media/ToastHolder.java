/*
 * Keeps one Toast in a static mutable field shared by all callers.
 */
package app.media;

import android.widget.Toast;

public final class ToastHolder {

	public static Toast toast;
}
