/*
 * Opens HomeActivity and checks that exactly one view in its window shows the home title text.
 */
package com.ellafen.midelor.ui

import android.view.View
import com.ellafen.midelor.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class HomeActivityTest : AppTest() {

    @Test
    fun opensItsLayout() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, "首页", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }
}
