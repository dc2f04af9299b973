// Stand-in for com.ldlywt.colorful.ColorTheme (Colorful theme library).
package com.ldlywt.colorful

import android.app.Activity
import androidx.annotation.StyleRes

/**
 * The current theme choice. `ColorTheme().edit()...applyAndRestart(activity)` saves a new choice
 * and recreates the activity, which then picks it up (once [initColorful] has been called).
 */
class ColorTheme {

    /** The chosen colour overlay style, 0 for none. */
    @get:StyleRes
    val customThemeOverride: Int
        get() = Colorful.customThemeOverride

    /** An editor starting from the current choice. */
    fun edit(): Editor = Editor(Colorful.darkTheme, Colorful.customThemeOverride)

    class Editor internal constructor(
        private var darkTheme: Boolean,
        @StyleRes private var customThemeOverride: Int
    ) {
        fun setDarkTheme(darkTheme: Boolean): Editor = apply { this.darkTheme = darkTheme }

        /** [res] is a style whose items are laid over the activity's theme; 0 removes the override. */
        fun setCustomThemeOverride(@StyleRes res: Int): Editor = apply { customThemeOverride = res }

        /** Saves the choice (it survives app restarts) and recreates [activity] to show it. */
        fun applyAndRestart(activity: Activity) {
            Colorful.save(activity.applicationContext, darkTheme, customThemeOverride)
            activity.recreate()
        }
    }
}
