/*
 * Shows a toast from any thread: the resource-id overload loads the text and delegates, and the
 * string overload posts to the main looper when called off it, with any exception dropped.
 */
package com.midelor.architecture.ktx

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(@StringRes id: Int, length: Int = Toast.LENGTH_SHORT) {
    val msg = this.getString(id)
    toast(msg, length)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    try {
        if (isOnMainThread()) {
            doToast(this, msg, length)
        } else {
            Handler(Looper.getMainLooper()).post {
                doToast(this, msg, length)
            }
        }
    } catch (e: Exception) {
    }
}

private fun doToast(context: Context, message: String, length: Int) {
    if (context is Activity) {
        // Activities that are finishing or destroyed get no toast; every other context shows one.
        if (context.isFinishing || context.isDestroyed) {
            return
        } else {
            Toast.makeText(context, message, length).show()
        }
    } else {
        Toast.makeText(context, message, length).show()
    }
}
