/*
 * Drives YLZhiJianActivity through a full flow: scan loads the detail, qualification is chosen,
 * the weigh button reads the connected scale, and submit saves the record. The tests then check
 * the backend record and the printed label, and that clicking the listed row starts
 * YLZhiJianEditActivity with the item's id. A view-mode test starts with the "id" and "see" extras
 * and checks the disabled fields, the hidden commit button and a single printed label. A
 * validation test walks the commit checks in order, including the weight limits. Clicks are
 * followed by looper idling, and loads are awaited with waitUntil.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class YLZhiJianActivityTest : AppTest() {

    private fun YLZhiJianActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun YLZhiJianActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scanQualifyWeighSubmitListsRecordPrintsAndOpensEdit() {
        signIn()
        CanvasApi.PRINTED.clear()
        // The weigh button later reads this 18.5 and shows it formatted as "18.50".
        connectScale(18.5)
        val id = StandIns.register()[0]
        val a = Robolectric.buildActivity(YLZhiJianActivity::class.java).setup().get()
        scan(a, a.findViewById(R.id.ll_scan_qrcode), id)
        waitUntil("the detail") { a.text(R.id.et_wuliumingcheng) == "石墨毡" }
        assertEquals("D100", a.text(R.id.et_danhao))
        // et_clzl holds the registered material weight; et_dqzl, the current weight, is filled
        // separately.
        assertEquals("20.00", a.text(R.id.et_clzl))
        // Spinner position 1 is saved as isQualified "true" and printed as "合格".
        a.findViewById<Spinner>(R.id.spinner_zjsfhg).setSelection(1)
        a.tap(R.id.tv_chengzhong)
        assertEquals("18.50", a.text(R.id.et_dqzl))
        a.tap(R.id.tv_commit)

        val list = a.findViewById<RecyclerView>(R.id.rv_qrcode_list)
        waitUntil("the record listed") { list.findViewHolderForAdapterPosition(0) != null }
        val item = StandIns.backend.item(id)
        assertEquals("true", item["isQualified"].asString)
        assertEquals(18.5, item["currentMaterialWeight"].asDouble, 0.0)
        assertEquals(2, item["circulationType"].asInt)
        a.tap(R.id.tv_print)
        val label = CanvasApi.PRINTED.single()
        assertEquals(listOf(id), label.qrCodes)
        // The label texts end with the qualification word and with the current weight, given to
        // two decimals plus " kg".
        assertTrue(label.texts.any { it.endsWith(" 合格") } && label.texts.any { it.endsWith(" 18.50 kg") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(YLZhiJianEditActivity::class.java.name, started.component?.className)
        assertEquals(id, started.getStringExtra("id"))
    }

    @Test
    fun viewModeShowsTheRecordReadOnlyAndPrintsIt() {
        signIn()
        CanvasApi.PRINTED.clear()
        val id = StandIns.register()[0]
        // The density "1.2" is shown as "1.20", and isQualified false selects "不合格" in the
        // spinner.
        StandIns.record(id, 2, "\"isQualified\":false,\"currentMaterialWeight\":16.5,\"density\":\"1.2\"")
        val intent = Intent(RuntimeEnvironment.getApplication(), YLZhiJianActivity::class.java)
            .putExtra("id", id).putExtra("see", true)
        val a = Robolectric.buildActivity(YLZhiJianActivity::class.java, intent).setup().get()
        waitUntil("the detail") { a.text(R.id.et_dqzl) == "16.50" }
        assertEquals("1.20", a.text(R.id.et_wlmd))
        assertEquals("不合格", a.findViewById<Spinner>(R.id.spinner_zjsfhg).selectedItem)
        assertFalse(a.findViewById<EditText>(R.id.et_danhao).isEnabled)
        assertFalse(a.findViewById<EditText>(R.id.et_dqzl).isEnabled)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_commit).visibility)
        a.tap(R.id.tv_print)
        val label = CanvasApi.PRINTED.single()
        assertEquals(listOf(id), label.qrCodes)
        assertTrue(label.texts.any { it.endsWith(" 不合格") })
    }

    @Test
    fun submitChecksEachFieldInOrder() {
        signIn()
        val a = Robolectric.buildActivity(YLZhiJianActivity::class.java).setup().get()
        val type = { id: Int, text: String -> a.findViewById<EditText>(id).setText(text) }
        // The weight steps set the boundaries: "0" and "0.00" are both rejected as zero and
        // "10000.01" is over the limit. "10000" passes, so the check moves on to density.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "请输入单号",
            { type(R.id.et_danhao, "D9") } to "请输入质检是否合格",
            { a.findViewById<Spinner>(R.id.spinner_zjsfhg).setSelection(1) } to "请输入物料编码",
            { type(R.id.et_wuliubiaoma, "M-09") } to "请输入物料名称",
            { type(R.id.et_wuliumingcheng, "碳纤维") } to "请输入物料类型",
            { type(R.id.et_wuliuleixing, "原材料") } to "请输入当前重量",
            { type(R.id.et_dqzl, "0") } to "当前重量不能为0",
            { type(R.id.et_dqzl, "10000.01") } to "当前重量不能超过10000",
            { type(R.id.et_dqzl, "0.00") } to "当前重量不能为0",
            { type(R.id.et_dqzl, "10000") } to "请输入物料密度",
        )
        for ((change, toast) in steps) {
            change()
            shadowOf(Looper.getMainLooper()).idle()
            a.tap(R.id.tv_commit)
            assertEquals(toast, lastToast())
        }
    }

    @Test
    fun ignoresACancelledScanAndPrintBeforeTheDetail() = ignoresCancelledScanAndEarlyPrint(YLZhiJianActivity::class.java)
}
