/*
 * Inflates the ViewBinding that an object's class names as a type argument of its generic
 * superclass, so callers never pass the binding class. Each overload hands withGenericBindingClass
 * a lambda that reflectively calls one of the binding's static inflate methods with a null
 * receiver, and the helper supplies the class, runs the lambda and casts the result to VB.
 */
package com.evdador.pdfreader.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
    withGenericBindingClass(genericOwner) { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
    }

fun <VB : ViewBinding> inflateWithGeneric(
    genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
): VB = withGenericBindingClass(genericOwner) { clazz ->
    clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, layoutInflater, parent, attachToParent)
}

/**
 * Passes attachToParent false, so the parent only lends its context and layout params and the
 * caller adds the root.
 */
fun <VB : ViewBinding, M> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
    inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

/** Finds the first type argument up the superclass chain that is a ViewBinding and hands it to [block]. */
@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> withGenericBindingClass(genericOwner: Any, block: (Class<*>) -> Any): VB {
    var clazz: Class<*>? = genericOwner.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                // Only a concrete class argument matches; a type variable is skipped and the walk
                // moves on to the superclass.
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                    try {
                        return block(it) as VB
                    } catch (e: InvocationTargetException) {
                        // Rethrows what inflate itself threw, such as bind's missing-view
                        // NullPointerException, instead of the reflection wrapper.
                        throw e.targetException
                    }
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
