/*
 * Drives LoginActivity through a successful sign-in that saves the token and user and opens
 * MainActivity. It also covers the empty-field and wrong-password paths and the password eye
 * toggle. The login button's background follows whether both fields have text.
 */
package com.ellafen.midelor.ui

import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.ui.login.LoginActivity
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.UserUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Sign-in runs asynchronously, so the test waits until the activity finishes before
        // checking what was saved.
        activity.findViewById<TextView>(R.id.tv_login).performClick()

        waitUntil("login") { activity.isFinishing }
        // The saved token carries the "Bearer " prefix.
        assertTrue(SPUtils.getString("accessToken").startsWith("Bearer "))
        assertEquals("管理员", UserUtils.getInstance().userInfo.nickname)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("登录成功", lastToast())
    }

    @Test
    fun emptyFieldOrWrongPasswordToastsAndStaysSignedOut() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.tv_account).setText("admin")
        val login = activity.findViewById<TextView>(R.id.tv_login)
        // With only the account filled, the toast appears at once with no request sent, so
        // lastToast can be read without waiting.
        login.performClick()
        assertEquals("账号或密码不能为空", lastToast())

        activity.findViewById<EditText>(R.id.tv_pwd).setText("654321")
        // A wrong password does need an answer, so the test waits for that toast. It then checks
        // the token is still empty and the screen stays open.
        login.performClick()
        waitForToast("账号或密码错误")
        assertEquals("", SPUtils.getString("accessToken"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun eyeTogglesPasswordAndButtonBackgroundFollowsFields() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val account = activity.findViewById<EditText>(R.id.tv_account)
        val pwd = activity.findViewById<EditText>(R.id.tv_pwd)
        val eye = activity.findViewById<ImageView>(R.id.iv_see)
        val background = { shadowOf(activity.findViewById<TextView>(R.id.tv_login).background).createdFromResId }

        // The first tap shows the password in plain text with the show icon, and the second tap
        // masks it again with the hide icon.
        eye.performClick()
        assertTrue(pwd.transformationMethod is HideReturnsTransformationMethod)
        assertEquals(R.mipmap.icon_show_pwd, shadowOf(eye.drawable).createdFromResId)
        eye.performClick()
        assertTrue(pwd.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.mipmap.icon_hide_pwd, shadowOf(eye.drawable).createdFromResId)

        // The button keeps bt_shape until both fields have text, then switches to
        // blue_corners4_shape. Clearing either field switches it back.
        account.setText("admin")
        assertEquals(R.drawable.bt_shape, background())
        pwd.setText("1")
        assertEquals(R.drawable.blue_corners4_shape, background())
        account.setText("")
        assertEquals(R.drawable.bt_shape, background())
    }
}
