// Stand-in for com.dylanc.viewbinding (ViewBindingKTX): the ComponentActivity.binding() delegate.
package com.dylanc.viewbinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

/**
 * `val binding: XxxBinding by binding()`: on first access, inflates XxxBinding through its static
 * `inflate(LayoutInflater)` with this activity's layoutInflater, makes its root the content view
 * when [setContentView] is true, and returns it (the same instance afterwards).
 */
inline fun <reified VB : ViewBinding> ComponentActivity.binding(setContentView: Boolean = true): Lazy<VB> =
    lazy { inflateActivityBinding(this, VB::class.java, setContentView) }

/** Does the work of [binding]; public only because the inline function calls it. */
@PublishedApi
internal fun <VB : ViewBinding> inflateActivityBinding(
    activity: ComponentActivity,
    bindingClass: Class<VB>,
    setContentView: Boolean
): VB {
    val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
    val binding = try {
        bindingClass.cast(inflate.invoke(null, activity.layoutInflater))!!
    } catch (e: InvocationTargetException) {
        // Surface what inflate itself threw (e.g. a missing view) instead of the reflection wrapper.
        throw e.targetException ?: e
    }
    if (setContentView) activity.setContentView(binding.root)
    if (binding is ViewDataBinding) binding.lifecycleOwner = activity
    return binding
}
