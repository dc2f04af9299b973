/*
 * Opening MainActivity with a token the server rejects leads to a 401. That starts the login
 * action, which the manifest resolves to LoginActivity, and clears the saved token.
 */
package com.ellafen.midelor.ui

import com.ellafen.midelor.AppTest
import com.ellafen.midelor.ui.login.LoginActivity
import com.ellafen.midelor.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SessionExpiryTest : AppTest() {

    @Test
    fun a401AnswerOpensLoginAndClearsTheToken() {
        SPUtils.put("accessToken", "Bearer no-such-token")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The requests MainActivity makes on start are asynchronous, so the test polls for the
        // started intent.
        waitUntil("the login intent") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("my.android.action.login", intent.action)
        // Only the action is set on the intent, so the target is checked by resolving it through
        // the package manager.
        assertEquals(LoginActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        assertEquals("", SPUtils.getString("accessToken"))
    }
}
