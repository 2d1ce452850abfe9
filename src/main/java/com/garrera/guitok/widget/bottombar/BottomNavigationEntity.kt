package com.garrera.guitok.widget.bottombar

import androidx.annotation.DrawableRes

/** One bottom tab: its title and the icons shown when it is not selected and when it is. */
data class BottomNavigationEntity(val title: String, @DrawableRes val normalIcon: Int, @DrawableRes val selectedIcon: Int)
