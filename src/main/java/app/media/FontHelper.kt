package app.media

import android.view.View

/** Clips a view to rounded corners whose radius is the given dimen resource. */
object FontHelper {
    fun applyStyle(view: View, dimenRes: Int) {
        view.outlineProvider = RoundOutlineProvider(dimenRes)
        view.clipToOutline = true
    }
}
