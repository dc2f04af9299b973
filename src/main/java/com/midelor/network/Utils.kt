/*
 * Posts a string on the SHOW_TOAST LiveEventBus channel for a subscriber to display.
 */
package com.midelor.network

import com.jeremyliao.liveeventbus.LiveEventBus

const val SHOW_TOAST = "show_toast"

@Deprecated("临时方案，不推荐这么用")
fun String.toast() {
    LiveEventBus.get<String>(SHOW_TOAST).post(this)
}
