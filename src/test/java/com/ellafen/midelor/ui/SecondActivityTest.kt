/*
 * Taps the theme button on SecondActivity and waits for the activity to be recreated. It then
 * checks that the saved override is one of the ThemeStyle resources and that the new activity uses
 * its colorPrimary.
 */
package com.ellafen.midelor.ui

import android.util.TypedValue
import android.view.View
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ldlywt.colorful.ColorTheme
import com.ldlywt.colorful.ThemeStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class SecondActivityTest : AppTest() {

    @Test
    fun buttonSavesARandomThemeAndRestartsWithIt() {
        val controller = Robolectric.buildActivity(SecondActivity::class.java).setup()
        val first = controller.get()
        first.findViewById<View>(R.id.bt_change_theme).performClick()
        // A recreated activity shows up as a new instance from the same controller.
        waitUntil("the restart") { controller.get() !== first }

        val chosen = ColorTheme().customThemeOverride
        assertTrue(ThemeStyle.values().any { it.res == chosen })
        // colorPrimary is read straight from the chosen style and compared with what the restarted
        // activity's theme resolves.
        val expected = RuntimeEnvironment.getApplication().obtainStyledAttributes(chosen, intArrayOf(R.attr.colorPrimary))
        val shown = TypedValue().also { controller.get().theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        assertEquals(expected.getColor(0, 0), shown.data)
    }
}
