/*
 * Thread helpers that choose where code runs by comparing loopers.
 */
package com.midelor.architecture.ktx

import android.os.Handler
import android.os.Looper

fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun ensureBackgroundThread(callback: () -> Unit) {
    // Off the main thread, callback runs inline on the caller's thread.
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}

fun <T> T.mainThread(delayMillis: Long = 0, block: (T) -> Unit) {
    // Even on the main thread, block is posted and runs later, never inline.
    Handler(Looper.getMainLooper()).postDelayed({ block(this) }, delayMillis)
}
