package com.ellafen.midelor.ui

import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.ui.login.LoginActivity
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.UserUtils
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginActivityTest : AppTest() {

    @Test
    fun signInSavesTokenAndUserAndOpensMain() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.tv_account).setText("admin")
        activity.findViewById<EditText>(R.id.tv_pwd).setText("123456")
        activity.findViewById<TextView>(R.id.tv_login).performClick()

        waitUntil("login") { activity.isFinishing }
        assertTrue(SPUtils.getString("accessToken").startsWith("Bearer "))
        assertEquals("管理员", UserUtils.getInstance().userInfo.nickname)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("登录成功", lastToast())
    }
}
