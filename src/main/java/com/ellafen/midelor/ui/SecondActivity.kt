/*
 * Shows a screen whose button switches the app to a non-dark theme, using a style drawn at random
 * from all ThemeStyle values, then applies it and restarts through the library's applyAndRestart
 * call.
 */
package com.ellafen.midelor.ui

import android.os.Bundle
import android.view.View
import com.ellafen.midelor.R
import com.ldlywt.colorful.ColorTheme
import com.ldlywt.colorful.ThemeStyle
import com.midelor.architecture.base.BaseActivity

class SecondActivity : BaseActivity(R.layout.activity_second) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.bt_change_theme).setOnClickListener {
            ColorTheme().edit()
                .setDarkTheme(false)
                .setCustomThemeOverride(ThemeStyle.values().random().res)
                .applyAndRestart(this)
        }
    }
}
