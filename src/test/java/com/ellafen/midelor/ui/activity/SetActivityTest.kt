/*
 * Tests SetActivity. It shows the signed-in user and the current scale device. Picking another
 * device in the dialog saves its name, IP and port to SPUtils and updates the screen, and a quick
 * double tap on the switch button opens only one dialog. Switching account ends the server
 * session, clears the stored token and user, and starts LoginActivity. Waits are measured in real
 * elapsed time through pause().
 */
package com.ellafen.midelor.ui.activity

import android.app.ProgressDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.ellafen.midelor.bean.UserBean
import com.ellafen.midelor.ui.login.LoginActivity
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SetActivityTest : AppTest() {

    /**
     * Measures wall-clock time with System.currentTimeMillis and lets waitUntil poll until more
     * than millis have passed.
     */
    private fun pause(millis: Long) {
        val start = System.currentTimeMillis()
        waitUntil("$millis ms to pass") { System.currentTimeMillis() - start > millis }
    }

    @Test
    fun showsUserAndDeviceAndSwitchesDeviceOnceForADoubleTap() {
        signIn()
        val activity = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        val device = activity.findViewById<TextView>(R.id.tv_device)
        val switch = activity.findViewById<View>(R.id.tv_switch_devices)
        // ProgressDialog instances are left out so that loading dialogs don't count as device
        // dialogs.
        val deviceDialogs = { ShadowDialog.getShownDialogs().count { it !is ProgressDialog } }
        assertEquals("管理员", activity.findViewById<TextView>(R.id.tv_user).text.toString())
        waitUntil("the device name") { device.text.toString() == "1号电子秤" }

        // Each click comes at least 600 ms of real time after earlier actions, the same spacing
        // the double-tap check below depends on.
        pause(600)
        switch.performClick()
        waitUntil("the device dialog") { deviceDialogs() == 1 }
        val dialog = ShadowDialog.getLatestDialog()
        // Idling lets the dialog's list lay out before the test looks for view holder 1.
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 is the second device, and its values appear in the checks below.
        dialog.findViewById<RecyclerView>(R.id.rv_ip).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("2号电子秤", SPUtils.getString("devicesName"))
        assertEquals("127.0.0.1", SPUtils.getString("devicesIp"))
        assertEquals("19101", SPUtils.getString("devicesPort"))
        // tv_device takes the new name right after confirm, with no reload.
        assertEquals("2号电子秤", device.text.toString())

        pause(600)
        switch.performClick()
        switch.performClick()
        // Two back-to-back clicks; the wait is for at least the second dialog, then 300 ms more,
        // and a count of exactly 2 shows the second click opened no third one.
        waitUntil("the device dialog again") { deviceDialogs() >= 2 }
        pause(300)
        assertEquals(2, deviceDialogs())
    }

    @Test
    fun switchAccountLogsOutClearsTheSessionAndOpensLogin() {
        // Logs in through StandIns.api to get a real token, stores it with a "Bearer " prefix and
        // saves a matching user.
        val token = StandIns.api("POST", "app/auth/login", """{"username":"zhangsan","password":"111111"}""")
            .getAsJsonObject("data").get("accessToken").asString
        SPUtils.put("accessToken", "Bearer $token")
        UserUtils.getInstance().saveUser(UserBean(token, "张三"))
        val activity = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        pause(600)
        activity.findViewById<View>(R.id.tv_swith_account).performClick()

        waitUntil("login to open") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("", SPUtils.getString("accessToken"))
        assertNull(UserUtils.getInstance().userInfo)
        // Logging out again with the old token gets code 401, so the switch ended the session on
        // the server.
        assertEquals(401, StandIns.api("POST", "app/auth/logout", "{}", token).get("code").asInt)
    }
}
