// Stand-in for com.ldlywt.colorful's initColorful and its saved theme state (Colorful theme library).
package com.ldlywt.colorful

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.StyleRes

/**
 * Loads the saved theme choice (SharedPreferences "colorful"; [config] supplies the dark setting
 * until one is saved) and, when [ColorThemeConfig.applyToActivities] is set, lays the chosen
 * overlay style over each activity's theme before its onCreate runs. The dark setting is saved but
 * not applied to activities. Calling it again replaces the earlier setup.
 */
fun initColorful(app: Application, config: ColorThemeConfig) {
    Colorful.init(app, config)
}

/** The saved choice and the callbacks that apply it. */
internal object Colorful {
    private const val TAG = "Colorful"
    private const val PREFS = "colorful"
    private const val KEY_DARK = "dark_theme"
    // Saved as the style's resource name, since numeric ids can change between builds.
    private const val KEY_OVERRIDE = "custom_theme_override"

    @Volatile
    var config: ColorThemeConfig? = null
        private set

    @Volatile
    var darkTheme: Boolean = false
        private set

    @StyleRes
    @Volatile
    var customThemeOverride: Int = 0
        private set

    private var application: Application? = null
    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    @Synchronized
    fun init(app: Application, config: ColorThemeConfig) {
        this.config = config
        load(app, config.darkTheme)
        callbacks?.let { application?.unregisterActivityLifecycleCallbacks(it) }
        val newCallbacks = ThemeCallbacks()
        app.registerActivityLifecycleCallbacks(newCallbacks)
        application = app
        callbacks = newCallbacks
    }

    @Synchronized
    fun save(context: Context, darkTheme: Boolean, @StyleRes customThemeOverride: Int) {
        val name = if (customThemeOverride != 0) context.resources.getResourceName(customThemeOverride) else null
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_DARK, darkTheme)
            .putString(KEY_OVERRIDE, name)
            .commit()
        this.darkTheme = darkTheme
        this.customThemeOverride = customThemeOverride
    }

    private fun load(context: Context, defaultDark: Boolean) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        darkTheme = prefs.getBoolean(KEY_DARK, defaultDark)
        val name = prefs.getString(KEY_OVERRIDE, null)
        customThemeOverride =
            if (name.isNullOrEmpty()) 0 else context.resources.getIdentifier(name, null, null)
    }

    private fun applyTo(activity: Activity) {
        if (config?.applyToActivities != true) return
        val res = customThemeOverride
        if (res != 0) {
            try {
                activity.theme.applyStyle(res, true)
            } catch (e: Resources.NotFoundException) {
                Log.w(TAG, "theme override $res not found", e)
            }
        }
    }

    private class ThemeCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            applyTo(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Before API 29 there is no pre-created callback; this one still runs before the
            // activity's own onCreate code inflates its views.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) applyTo(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
