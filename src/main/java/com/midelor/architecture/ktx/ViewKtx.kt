/*
 * View extensions for a debounced click listener and a solid rounded-rectangle background.
 */
package com.midelor.architecture.ktx

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * fast click filter
 */
inline fun View.clickWithLimit(intervalMill: Int = 500, crossinline block: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Time of the last accepted click; starting at 0 lets the first click through.
        var last: Long = 0
        override fun onClick(v: View) {
            if (System.currentTimeMillis() - last > intervalMill) {
                block(v)
                // The timestamp is taken after block returns, so with the 500 ms default a click
                // at 1000 handled until 1200 blocks clicks up to 1700.
                last = System.currentTimeMillis()
            }
        }
    })
}

/**
 * set round rect background
 */
fun View.setRoundRectBg(@ColorInt color: Int, cornerRadius: Int) {
    val background = GradientDrawable()
    background.setColor(color)
    background.cornerRadius = cornerRadius.toFloat()
    this.background = background
}
