/*
 * Checks that App has a printer selected. With a saved token, the launcher entry, which is
 * LoginActivity, finishes at once and opens MainActivity.
 */
package com.ellafen.midelor.ui

import com.ellafen.midelor.App
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun appHandsOverPrinterAndLauncherWithSavedTokenOpensMain() {
        assertNotNull(App.mInstance.selectPrinter)
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent for the package must name LoginActivity. That intent is then used to
        // start the activity, as a launch would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component?.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
