/*
 * Checks what MainActivity does once signed in. It shows the user name, reads the device name, and
 * connects to the scale whose address is saved. Each tile opens its screen. Scanning a code on the
 * see-process button opens the screen for the record's current step, with the id and a see flag.
 * An unknown code gives a toast and starts nothing, and a cancelled scan starts nothing.
 */
package com.ellafen.midelor.ui

import android.view.View
import android.widget.TextView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.ellafen.midelor.ui.activity.BatchQueryActivity
import com.ellafen.midelor.ui.activity.LiuZhuanActivity
import com.ellafen.midelor.ui.activity.SetActivity
import com.ellafen.midelor.ui.activity.WLZhuanChuActivity
import com.ellafen.midelor.ui.activity.YLChuKuActivity
import com.ellafen.midelor.ui.activity.YLDengJiActivity
import com.ellafen.midelor.ui.activity.YLRuKuActivity
import com.ellafen.midelor.ui.activity.YLZhiJianActivity
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.StrMatch
import com.ellafen.midelor.utils.TcpConnectUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {

    private fun open(): MainActivity {
        signIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun showsUserAndDeviceAndConnectsTheSavedScale() {
        TcpConnectUtil.getInstance().connectServer("", "")
        // With this reading set, the weight the connection reports should equal
        // StrMatch.format(31.25).
        StandIns.scale.setReading(31.25)
        // The saved IP and port point at the local scale port, so MainActivity connects there when
        // it opens.
        SPUtils.put("devicesIp", "127.0.0.1")
        SPUtils.put("devicesPort", StandIns.scalePort.toString())
        val activity = open()
        assertEquals("管理员", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        // The device name arrives asynchronously, so the test polls for it.
        waitUntil("the device name") { activity.findViewById<TextView>(R.id.tv_device).text.toString() == "1号电子秤" }
        waitUntil("the scale reading") { TcpConnectUtil.getInstance().weightNumber == StrMatch.format(31.25) }
    }

    @Test
    fun tilesAndSettingsOpenTheirScreens() {
        val activity = open()
        // Each click starts one activity, and reading nextStartedActivity removes it, so each
        // assertion sees only the screen for its own tile.
        mapOf(
            R.id.ll_yldj to YLDengJiActivity::class.java, R.id.ll_ylzj to YLZhiJianActivity::class.java,
            R.id.ll_ylrk to YLRuKuActivity::class.java, R.id.ll_pccx to BatchQueryActivity::class.java,
            R.id.ll_wlzc to WLZhuanChuActivity::class.java, R.id.ll_lz to LiuZhuanActivity::class.java,
            R.id.ll_chuku to YLChuKuActivity::class.java, R.id.iv_set to SetActivity::class.java
        ).forEach { (id, screen) ->
            activity.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    /**
     * Runs a scan with the given result and checks that the scanner intent was started first.
     */
    private fun scanned(activity: MainActivity, button: View, code: String?) {
        scan(activity, button, code)
        assertEquals("com.summi.scan", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun seeProcessOpensTheScreenOfTheRecordsTypeOrToastsTheFailure() {
        // Six ids are registered. The loop records id index it - 1 at step it, so ids[0] stays at
        // step 1 and ids[i] ends at step i + 1. For example, ids[3] is recorded at 4 and should
        // open WLZhuanChuActivity, the fourth screen listed.
        val ids = StandIns.register(6)
        (2..6).forEach { StandIns.record(ids[it - 1], it) }
        val activity = open()
        val button = activity.findViewById<View>(R.id.ll_see_process)
        listOf(YLDengJiActivity::class.java, YLZhiJianActivity::class.java, YLRuKuActivity::class.java,
            WLZhuanChuActivity::class.java, LiuZhuanActivity::class.java, YLChuKuActivity::class.java
        ).forEachIndexed { i, screen ->
            scanned(activity, button, ids[i])
            // The lookup behind the scan is asynchronous, so the test waits until a screen has
            // started.
            waitUntil("the ${screen.simpleName} screen") { shadowOf(activity).peekNextStartedActivity() != null }
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, opened.component?.className)
            assertEquals(ids[i], opened.getStringExtra("id"))
            assertTrue(opened.getBooleanExtra("see", false))
        }
        // An unknown code toasts its failure and starts no screen.
        scanned(activity, button, "WL-UNKNOWN")
        waitForToast("物料不存在")
        assertNull(shadowOf(activity).nextStartedActivity)
        // A null scan result starts nothing at all.
        scanned(activity, button, null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
