package app.helper

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the home sheet grid (rows of sheets scrolling sideways) settle on a whole column.
 */
class SheetSnapHelper : PagerSnapHelper() {
    fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
