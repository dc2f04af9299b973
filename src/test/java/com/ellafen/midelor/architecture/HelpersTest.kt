/*
 * Covers a set of small helpers. These are click throttling, the rounded background and string
 * lookup, and main-thread posting with and without a delay. It also covers background dispatch and
 * QR bitmap creation, with the bitmap decoded back through ZXing. Finally it covers the three ways
 * the LcdCallback AIDL stub resolves a binder.
 */
package com.ellafen.midelor.architecture

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Binder
import android.os.Looper
import android.view.View
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.utils.CreateQRCode
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.midelor.architecture.ktx.clickWithLimit
import com.midelor.architecture.ktx.ensureBackgroundThread
import com.midelor.architecture.ktx.mainThread
import com.midelor.architecture.ktx.setRoundRectBg
import com.midelor.architecture.ktx.stringOf
import lcd.aidl.LcdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

class HelpersTest : AppTest() {

    @Test
    fun viewStringAndMainThreadHelpers() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        // Two clicks in a row count once, so clickWithLimit drops the second click inside its
        // limit window.
        view.clickWithLimit { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        view.setRoundRectBg(Color.RED, 12)
        val background = view.background as GradientDrawable
        assertEquals(12f, background.cornerRadius)
        assertEquals(Color.RED, background.color?.defaultColor)
        assertEquals("物料流转", stringOf(R.string.app_name))
        // app_name takes no format argument, so the extra argument leaves the text unchanged.
        assertEquals("物料流转", stringOf(R.string.app_name, 1))

        // Both blocks are posted to the main looper and nothing runs before it is idled. A plain
        // idle runs the immediate post, and advancing the clock by one second runs the one delayed
        // by 1000 ms.
        val got = ArrayList<String>()
        "now".mainThread { got += it }
        "later".mainThread(1000) { got += it }
        assertEquals(emptyList<String>(), got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("now"), got)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("now", "later"), got)
    }

    @Test
    fun ensureBackgroundThreadLeavesOnlyTheMainThread() {
        val ran = Collections.synchronizedList(ArrayList<Thread>())
        // Robolectric runs the test on the main thread, so the block is moved to another thread
        // and the test has to poll for it.
        ensureBackgroundThread { ran += Thread.currentThread() }
        waitUntil("the background run") { ran.size == 1 }
        assertNotSame(Thread.currentThread(), ran[0])
        // Called from a thread that is not the main thread, the block runs inline on that same
        // thread, which is why ran[1] is the worker itself.
        val worker = Thread { ensureBackgroundThread { ran += Thread.currentThread() } }
        worker.apply { start(); join() }
        assertSame(worker, ran[1])
    }

    @Test
    fun qrCodeDecodesBackAndLcdCallbackBinderResolves() {
        fun qr(content: String, width: Int = 240) = CreateQRCode.createQRCodeBitmap(content, width, 200, "UTF-8",
            ErrorCorrectionLevel.H, 1, Color.BLACK, Color.WHITE)
        // Empty content and a zero width both give null instead of a bitmap.
        assertNull(qr(""))
        assertNull(qr("WL00000001", 0))
        val bitmap = qr("WL00000001")!!
        assertEquals(240, bitmap.width)
        assertEquals(200, bitmap.height)
        // The pixels are read back row by row with a stride of 240, so ZXing sees the same image
        // and decodes the same content.
        val pixels = IntArray(240 * 200).also { bitmap.getPixels(it, 0, 240, 0, 0, 240, 200) }
        val source = RGBLuminanceSource(240, 200, pixels)
        assertEquals("WL00000001", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        // This follows the usual AIDL stub pattern. Null gives null, and a local Stub comes back
        // as itself. A plain Binder is wrapped in a Proxy that keeps that binder.
        assertNull(LcdCallback.Stub.asInterface(null))
        val local = object : LcdCallback.Stub() {
            override fun asBinder() = this
        }
        assertSame(local, LcdCallback.Stub.asInterface(local))
        val remote = Binder()
        val proxy = LcdCallback.Stub.asInterface(remote)
        assertTrue(proxy is LcdCallback.Stub.Proxy)
        assertSame(remote, proxy.asBinder())
    }
}
