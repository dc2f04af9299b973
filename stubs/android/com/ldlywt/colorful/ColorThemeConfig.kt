// Stand-in for com.ldlywt.colorful.ColorThemeConfig (Colorful theme library).
package com.ldlywt.colorful

import androidx.annotation.StyleRes

/**
 * Settings given to [initColorful]:
 * [applyToActivities] applies the chosen colour override to every activity as it is created;
 * [darkTheme] is the dark setting used until one is saved with [ColorTheme.Editor.applyAndRestart];
 * [themeRes] is the app's base theme, which the overrides are laid over.
 */
class ColorThemeConfig(
    val applyToActivities: Boolean,
    val darkTheme: Boolean,
    @StyleRes val themeRes: Int
)
