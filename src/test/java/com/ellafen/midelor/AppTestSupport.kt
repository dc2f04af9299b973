package com.ellafen.midelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.bean.UserBean
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.StrMatch
import com.ellafen.midelor.utils.TcpConnectUtil
import com.ellafen.midelor.utils.UserUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.AppApiServer
import stubs.ScaleServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The backend and scale stand-ins, started once for all tests (Robolectric keeps one sandbox, so the
 * app's RetrofitClient keeps the address it first read), and what the tests do as a person would.
 */
object StandIns {
    val backend = AppApiServer()
    val backendPort = backend.start(0)
    val baseUrl = "http://127.0.0.1:$backendPort/app-api/"
    val scale = ScaleServer()
    val scalePort = scale.start(0)

    /** Calls the backend directly, as another handheld would, and returns the whole answer. */
    fun api(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    val adminToken: String by lazy {
        api("POST", "app/auth/login", """{"username":"admin","password":"123456"}""")
            .getAsJsonObject("data").get("accessToken").asString
    }

    fun data(method: String, path: String, body: String? = null): JsonElement =
        api(method, path, body, adminToken).get("data")

    /** Registers a batch of [amounts] items through the backend and returns their ids (the QR codes). */
    fun register(amounts: Int = 1, name: String = "石墨毡"): List<String> {
        val batchNum = data(
            "POST", "logistics/appInventory/create",
            """{"oddNum":"D100","materialCode":"M-01","materialName":"$name","materialType":"原材料",
               "materialWeight":"20.00","circulationType":1,"amounts":"$amounts","custom3":"K-7"}"""
        ).asString
        return backend.batchItemIds(batchNum)
    }

    /** Adds a circulation record to an item through the backend; [fields] is the JSON body without braces. */
    fun record(itemId: String, circulationType: Int, fields: String = ""): JsonObject = data(
        "POST", "logistics/appTransferRecords/create",
        """{"logisticsInventoryId":"$itemId","circulationType":$circulationType,"oddNum":"D100",
           "materialCode":"M-01","materialName":"石墨毡","materialType":"原材料"${if (fields.isEmpty()) "" else ",$fields"}}"""
    ).asJsonObject
}

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun pointAppAtStandIns() {
        SPUtils.put("baseUrl", StandIns.baseUrl)
    }

    /** Saves the scale stand-in as the chosen device and connects to it, as the device dialog does. */
    fun connectScale(reading: Double) {
        StandIns.scale.setReading(reading)
        SPUtils.put("devicesIp", "127.0.0.1")
        SPUtils.put("devicesPort", StandIns.scalePort.toString())
        TcpConnectUtil.getInstance().connectServer("127.0.0.1", StandIns.scalePort.toString())
        waitUntil("a reading from the scale") { TcpConnectUtil.getInstance().weightNumber == StrMatch.format(reading) }
    }

    /** Signs the admin in, as login leaves it: token and user saved. */
    fun signIn() {
        SPUtils.put("accessToken", "Bearer " + StandIns.adminToken)
        UserUtils.getInstance().saveUser(UserBean(StandIns.adminToken, "管理员"))
    }

    /** Runs the main looper until [done] holds, while requests and the scale answer on other threads. */
    fun waitUntil(what: String = "the screen to update", done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Taps the delete icons of rows 0 and 1 in quick succession: past the double-tap guard, before
     * the first answer is handled. Now and then that answer comes back within the tap itself; the
     * list then redraws before the next tap, and the row that was second stands first.
     */
    fun deleteTwoRowsQuickly(list: RecyclerView, deletes: List<View>) {
        deletes[0].performClick()
        Thread.sleep(600)
        if (!list.hasPendingAdapterUpdates()) {
            deletes[1].performClick()
            return
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
    }

    /** The text of the latest toast, whether the app's own toast layout or a plain one. */
    fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    fun waitForToast(text: String) = waitUntil("toast \"$text\"") { lastToast() == text }

    /** Taps [scanButton], then hands the scanner app's result for [code] (none: a cancelled scan) back to the screen. */
    fun scan(activity: Activity, scanButton: View, code: String?) {
        scanButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val result = Intent()
        if (code != null) result.putExtra("data", arrayListOf(hashMapOf("TYPE" to "QR_CODE", "VALUE" to code)))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    /**
     * On [screen], a cancelled scan is ignored, and so is print in view mode while the record's detail
     * has not loaded (here: it failed): nothing crashes and nothing is printed.
     */
    fun <T : Activity> ignoresCancelledScanAndEarlyPrint(screen: Class<T>, scans: Boolean = true) {
        signIn()
        if (scans) {
            val a = Robolectric.buildActivity(screen).setup().get()
            scan(a, a.findViewById(R.id.ll_scan_qrcode), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        CanvasApi.PRINTED.clear()
        ShadowToast.reset()
        val intent = Intent().putExtra("id", "WL-UNKNOWN").putExtra("see", true)
        val v = Robolectric.buildActivity(screen, intent).setup().get()
        waitUntil("the failed detail") { lastToast() != null }
        v.findViewById<View>(R.id.tv_print).performClick()
        assertEquals(emptyList<CanvasApi.Label>(), CanvasApi.PRINTED)
    }
}
