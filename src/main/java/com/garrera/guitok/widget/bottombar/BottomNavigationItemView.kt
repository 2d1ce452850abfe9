/*
 * setLayoutId inflates the tab and finds its icon and title. The entity and the colours are stored
 * when they are set, and refresh applies the icon and colour that match the selected state.
 */
package com.garrera.guitok.widget.bottombar

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrera.guitok.R

/** One tab of [BottomNavigationBar]: icon and title, both switched by the selected state. */
class BottomNavigationItemView(context: Context) : FrameLayout(context) {
    /**
     * These stay null until setLayoutId inflates a layout; calls made before that only store
     * values.
     */
    private var icon: ImageView? = null
    private var title: TextView? = null
    private var entity: BottomNavigationEntity? = null
    private var selectedColor = 0
    private var unselectedColor = 0

    fun setLayoutId(layoutId: Int) {
        // A value of -1 inflates nothing and leaves the icon and title null.
        if (layoutId == -1) return
        LayoutInflater.from(context).inflate(layoutId, this, true)
        icon = findViewById(R.id.iv_tab_icon)
        title = findViewById(R.id.tv_tab_name)
    }

    fun setBottomNavigationEntity(entity: BottomNavigationEntity) {
        this.entity = entity
        // The title text is set only here, so setLayoutId must be called first for the text to
        // appear.
        title?.text = entity.title
        refresh()
    }

    fun setTextSelectedColor(color: Int) {
        selectedColor = color
        refresh()
    }

    fun setTextUnSelectedColor(color: Int) {
        unselectedColor = color
        refresh()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refresh()
    }

    private fun refresh() {
        // Without an entity nothing is applied, and colours set earlier take effect once an entity
        // arrives.
        val e = entity ?: return
        icon?.setImageResource(if (isSelected) e.selectedIcon else e.normalIcon)
        title?.setTextColor(if (isSelected) selectedColor else unselectedColor)
    }
}
