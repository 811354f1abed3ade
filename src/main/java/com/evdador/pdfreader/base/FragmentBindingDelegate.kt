/*
 * Property delegate that builds a fragment's binding on first read by calling block and caches it.
 * It gives data bindings the view lifecycle owner. It registers an observer on that lifecycle so
 * the cached binding is dropped when the view is destroyed, and the next read builds a fresh one.
 */
package com.evdador.pdfreader.base

import androidx.annotation.MainThread
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val block: () -> VB) :
    ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    @MainThread
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (binding == null) {
            // An IllegalStateException from block, or from reading viewLifecycleOwner when no view
            // exists, is rethrown with a fixed message.
            try {
                binding = block()
                if (binding is ViewDataBinding) {
                    with(binding as ViewDataBinding) { lifecycleOwner = thisRef.viewLifecycleOwner }
                }
            } catch (e: IllegalStateException) {
                throw IllegalStateException("The binding property has been destroyed.")
            }
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // A fragment that implements BindingLifecycleOwner gets the old binding before the
                // field is cleared.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (thisRef is BindingLifecycleOwner) {
                        thisRef.onDestroyViewBinding(binding!!)
                    }
                    binding = null
                }
            })
        }
        return binding!!
    }
}
