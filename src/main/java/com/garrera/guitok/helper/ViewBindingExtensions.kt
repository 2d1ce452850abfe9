package com.garrera.guitok.helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingExtensions {
    companion object {
        /**
         * Binds the fragment's current view on first read and keeps that binding; a view made
         * again after onDestroyView is bound again.
         */
        class FragmentBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
            private var binding: T? = null

            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                val view = thisRef.requireView()
                binding?.let { if (it.root === view) return it }
                return bind(view).also { binding = it }
            }
        }
    }
}
