/*
 * Adapter base that creates each holder by inflating VB against the parent through
 * inflateWithGeneric with the Method type argument. Item code reads the binding back through the
 * viewBinding extension.
 */
package com.evdador.pdfreader.base

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(layoutResId: Int = -1) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>(layoutResId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder {
        val bindingInstance = inflateWithGeneric<VB, Method>(this, parent)
        return BaseBindingHolder(bindingInstance)
    }

    val BaseBindingHolder.viewBinding: VB get() = getViewBinding()

    class BaseBindingHolder(private val binding: ViewBinding) :
        BaseViewHolder(binding.root) {

        // Wraps a plain view in a binding whose root is that view
        constructor(itemView: View) : this(ViewBinding { itemView })

        // The cast is unchecked, so VB must match the binding this holder was created with.
        fun <VB : ViewBinding> getViewBinding(): VB {
            return binding as VB
        }
    }

}
