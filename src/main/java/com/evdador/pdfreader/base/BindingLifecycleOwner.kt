/*
 * Fragments implement this to receive a delegated binding before it is released.
 */
package com.evdador.pdfreader.base

import androidx.viewbinding.ViewBinding

interface BindingLifecycleOwner {

    fun onDestroyViewBinding(destroyingBinding: ViewBinding)

}
