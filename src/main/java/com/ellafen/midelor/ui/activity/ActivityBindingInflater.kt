package com.ellafen.midelor.ui.activity

import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.ellafen.midelor.databinding.ActivityLiuzhuanBinding

/**
 * Builds the binding for the LiuZhuan layout by reflection, whatever activity is passed in.
 */
class ActivityBindingInflater(
    private val thisBinding: ComponentActivity,
    private val setContentView: Boolean
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val layoutInflater = thisBinding.layoutInflater
        // inflate is static, so it is invoked with a null receiver.
        val binding: ViewBinding = ActivityLiuzhuanBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLiuzhuanBinding

        if(setContentView) thisBinding.setContentView(binding.root)
        // Only data bindings take a lifecycle owner, which lets their observed values follow the
        // activity.
        if(binding is ViewDataBinding) binding.lifecycleOwner = thisBinding
        return binding
    }
}

/**
 * The LiuZhuan binding as a property delegate: inflated on first use and set as the content view.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : ViewBinding> ComponentActivity.binding(): Lazy<T> =
    lazy(ActivityBindingInflater(this, true) as () -> T)
