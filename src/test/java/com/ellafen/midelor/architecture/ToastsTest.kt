/*
 * Checks three toast paths. A toast posted from a string reaches only the activity in front and is
 * not replayed when a stopped one comes back. A failed request and a thrown request launched with
 * launchWithLoadingAndCollect toast their message without any handler of their own. Context.toast
 * also works from a background thread.
 */
package com.ellafen.midelor.architecture

import android.content.Context
import android.os.Looper
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.ui.HomeActivity
import com.midelor.architecture.ktx.toast
import com.midelor.architecture.util.launchWithLoadingAndCollect
import com.midelor.network.base.BaseRepository
import com.midelor.network.toast
import com.midelor.vm.CommonApiViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.IOException

class ToastsTest : AppTest() {

    @Test
    fun busToastShowsOnceOnTheScreenInFront() {
        // One HomeActivity is already stopped when the toast is posted, and the other is in front.
        val behindScreen = Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop()
        val frontScreen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val (behind, front) = behindScreen.get() to frontScreen.get()
        "称重完成".toast()
        shadowOf(Looper.getMainLooper()).idle()
        frontScreen.pause().stop()
        // The activity that was behind is brought back and the looper idled, to show it does not
        // show the toast late.
        behindScreen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val shownBy = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            .map { ReflectionHelpers.getField<Context>(it, "mContext") }.filter { it === behind || it === front }
        assertEquals(listOf(front), shownBy)
        assertEquals("称重完成", lastToast())
    }

    @Test
    fun failedAndBrokenRequestsToastByDefault() {
        signIn()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The collect block is empty, so any toast must come from the default failure handling. An
        // unknown id is expected to fail with a message.
        launchWithLoadingAndCollect(activity, { CommonApiViewModel().getCurrentProcessDetail("WL-NONE") }) {}
        waitForToast("物料不存在")
        // A thrown IOException takes the error path and shows its message as the toast.
        launchWithLoadingAndCollect(activity, { BaseRepository().executeHttp<String> { throw IOException("网络不可用") } }) {}
        waitForToast("网络不可用")
    }

    @Test
    fun contextToastWorksFromABackgroundThread() {
        val app = RuntimeEnvironment.getApplication()
        Thread { app.toast("后台消息") }.apply { start(); join() }
        waitForToast("后台消息")
    }
}
