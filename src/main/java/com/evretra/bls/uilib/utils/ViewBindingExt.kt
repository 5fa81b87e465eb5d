/*
 * Lets a generic base class create its binding from the type argument that a subclass declares,
 * read by reflection at runtime.
 */
package com.evretra.bls.uilib.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class that the receiver's class (or one of its superclasses) names as
 * a type argument, through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB {
    var type: Class<*>? = javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            for (arg in superType.actualTypeArguments) {
                // A type variable or a nested generic is not a Class, so it is skipped and the
                // search moves on.
                val cls = arg as? Class<*> ?: continue
                if (ViewBinding::class.java.isAssignableFrom(cls)) {
                    val inflate = cls.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    // The method is static, so the target is null; the first binding argument
                    // found wins.
                    return inflate.invoke(null, layoutInflater, parent, attachToParent) as VB
                }
            }
        }
        type = type.superclass
    }
    // This is reached when no superclass names a ViewBinding class directly, for example when a
    // class passes only a type variable up to its base.
    throw IllegalArgumentException("no ViewBinding type argument on " + javaClass.name)
}
