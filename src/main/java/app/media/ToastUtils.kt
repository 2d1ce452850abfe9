/*
 * Wraps Android toasts for Kotlin and Java callers; the two alias methods and the String extension
 * all end in showToast.
 */
package app.media

import android.util.Log
import android.widget.Toast
import com.garrera.guitok.base.MyApp

/** Shows a short toast through the one shared [ToastHolder.toast]; empty text shows nothing. */
object ToastUtils {
    @JvmStatic
    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        try {
            // The toast is built once on the app context and then reused, so each call updates
            // that same toast instead of making a new one.
            val toast = ToastHolder.toast ?: Toast.makeText(MyApp.instance, "", Toast.LENGTH_SHORT).also { ToastHolder.toast = it }
            toast.duration = Toast.LENGTH_SHORT
            toast.setText(text)
            toast.show()
        } catch (e: Exception) {
            Log.e("ToastUtils", "error", e)
        }
    }

    @JvmStatic
    fun showShortToast(text: String?) = showToast(text)

    @JvmStatic
    fun showText(text: String?) = showToast(text)
}

fun String.showToast() = ToastUtils.showToast(this)
