/*
 * Base screen that takes its layout id in the constructor and listens for SHOW_TOAST messages
 * while it exists. It lazily creates one non-cancelable progress dialog and reuses it across
 * showLoading calls.
 */
package com.midelor.architecture.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.midelor.architecture.ktx.toast
import com.midelor.network.SHOW_TOAST

/**
 * Hands its layout to the activity, shows the messages posted on SHOW_TOAST while it is resumed,
 * and owns the loading indicator of launchWithLoadingAndCollect.
 */
open class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    private var loading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get(SHOW_TOAST, String::class.java).observe(this) {
            // The extra RESUMED check stops screens that are started but not in front from
            // toasting the same message again.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) toast(it)
        }
    }

    fun showLoading() {
        if (loading == null) {
            loading = ProgressDialog(this).apply {
                setMessage("加载中...")
                setCancelable(false)
            }
        }
        // Later calls reuse the dialog created the first time instead of creating another.
        loading?.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving the activity.
        dismissLoading()
        super.onDestroy()
    }
}
