package com.lanlazo.obrerio.workflow.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: bound once per view on first read, dropped when that view is
 * destroyed, so a read after onDestroyView binds the next view afresh.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        onViewLifecycleOwnerChanged(fragment.viewLifecycleOwner)
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }

    /** Drops the binding when this view lifecycle ends. */
    fun onViewLifecycleOwnerChanged(viewLifecycleOwner: LifecycleOwner) {
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
    }

    companion object {
        /** The view-lifecycle observer as the shared ContentObserver calls it. */
        @JvmStatic
        fun onViewLifecycleOwnerChanged(delegate: FragmentViewBindingDelegate<*>, owner: LifecycleOwner) =
            delegate.onViewLifecycleOwnerChanged(owner)
    }
}
