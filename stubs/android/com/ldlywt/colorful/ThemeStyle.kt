// Stand-in for com.ldlywt.colorful.ThemeStyle (Colorful theme library).
package com.ldlywt.colorful

import androidx.annotation.StyleRes

/** The colour overlays that can be passed to [ColorTheme.Editor.setCustomThemeOverride]. */
enum class ThemeStyle(@StyleRes val res: Int) {
    RED(R.style.ColorfulRed),
    GREEN(R.style.ColorfulGreen),
    BLUE(R.style.ColorfulBlue)
}
