/*
 * Tests WLZhuanChuActivity, the transfer-out screen. Scanning fills weight and density from the
 * item's records, and the scale button can replace the weight. Commit stores the target process
 * code and weight and adds a row. Print puts the item's id in the QR code and the target and
 * weight in the text. A row click opens the edit screen, and opening with an id gives a view mode
 * that hides commit but still prints. Further tests cover the check order, the position-to-code
 * mapping and how pendingStatus is shown.
 */
package com.ellafen.midelor.ui.activity

import android.view.View
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WLZhuanChuActivityTest : FlowSteps() {
    private val c = WLZhuanChuActivity::class.java

    @Test
    fun scanTargetWeighSubmitPrintOpenAndView() {
        CanvasApi.PRINTED.clear()
        val id = item()
        val a = open(c)
        a.scanFor(id) { a.text(R.id.et_wlmd) == "1.80" }
        // 18.5 from the qc record is shown with two decimals.
        assertEquals("18.50", a.text(R.id.et_dqzl))
        a.pick(R.id.spinner_qwgx, 1)
        // The scale must be connected before tv_chengzhong is tapped; its 17.3 replaces the
        // scanned weight as "17.30".
        connectScale(17.3)
        a.click(R.id.tv_chengzhong)
        assertEquals("17.30", a.text(R.id.et_dqzl))
        a.click(R.id.tv_commit)
        waitUntil("the row") { a.rows() == 1 }
        val stored = StandIns.backend.item(id)
        // Position 1 maps to code 3, which the label shows as "CVD".
        assertEquals(3, stored["transferProcesses"].asInt)
        assertEquals(17.3, stored["currentMaterialWeight"].asDouble, 0.001)
        a.click(R.id.tv_print)
        val label = CanvasApi.PRINTED.single()
        assertEquals(listOf(id), label.qrCodes)
        assertTrue(label.texts.any { it.endsWith(" CVD") } && label.texts.any { it.contains(" 17.30 ") })
        a.row(0).performClick()
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(WLZhuChuEditActivity::class.java.name, edit.component?.className)
        assertEquals(id, edit.getStringExtra("id"))
        val v = open(c, id)
        waitUntil("the record") { settle(); v.spinner(R.id.spinner_qwgx).selectedItemPosition == 1 }
        assertEquals(View.GONE, v.findViewById<View>(R.id.tv_commit).visibility)
        v.click(R.id.tv_print)
        assertTrue(CanvasApi.PRINTED.last().texts.any { it.endsWith(" CVD") })
    }

    @Test
    fun formChecksRunInOrder() {
        val a = open(c)
        // Fields are filled with "20" one at a time, and each toast names the next empty one; the
        // first commit runs on an empty form.
        listOf(
            0 to "请输入单号", R.id.et_danhao to "请输入物料编码", R.id.et_wuliubiaoma to "请输入物料名称",
            R.id.et_wuliumingcheng to "请输入物料类型", R.id.et_tv_wuliuleixing to "请输入材料重量",
            R.id.et_clzl to "请输入当前重量"
        ).forEach { (field, toast) -> if (field != 0) a.type(field, "20"); a.expectToast(R.id.tv_commit, toast) }
        // "5" passes the weight checks, so the next failure is the missing density.
        listOf("0" to "当前重量不能为0", "0.00" to "当前重量不能为0", "10001" to "当前重量不能超过10000", "5" to "请输入物料密度")
            .forEach { (w, toast) -> a.type(R.id.et_dqzl, w); a.expectToast(R.id.tv_commit, toast) }
        a.type(R.id.et_wlmd, "1.8")
        a.expectToast(R.id.tv_commit, "请选择前往工序")
        // None of the failed commits added a row.
        assertEquals(0, a.rows())
    }

    @Test
    fun targetLabelsMapToProcessCodesAndBack() {
        val id = item()
        val a = open(c)
        a.scanFor(id) { a.text(R.id.et_wlmd) == "1.80" }
        // After each commit, a view-mode screen for the same id must show the picked position, so
        // the code maps back to the label it came from.
        listOf(3, 4, 13, 5, 6, 7, 8, 9, 10).forEachIndexed { i, code ->
            a.pick(R.id.spinner_qwgx, i + 1)
            a.click(R.id.tv_commit)
            waitUntil("code $code") { StandIns.backend.item(id)["transferProcesses"].asInt == code }
            val v = open(c, id)
            waitUntil("position ${i + 1}") { settle(); v.spinner(R.id.spinner_qwgx).selectedItemPosition == i + 1 }
        }
    }

    @Test
    fun pendingStatusShowsItsLabelOrHidesTheRow() {
        val id = item()
        val a = open(c)
        val labels = a.resources.getStringArray(R.array.daijian)
        // Status 0 runs last; shows() needs ll_daijian hidden exactly when status is 0, and for
        // statuses 1 to 7 et_daijian showing labels[status].
        for (status in listOf(1, 2, 3, 4, 5, 6, 7, 0)) {
            fun shows(s: android.app.Activity) = (s.findViewById<View>(R.id.ll_daijian).visibility == View.GONE) ==
                (status == 0) && (status == 0 || s.text(R.id.et_daijian) == labels[status])
            // Each pass records a new record 5 and rescans in the same screen, then checks a new
            // view-mode screen.
            StandIns.record(id, 5, "\"pendingStatus\":$status,\"transferProcesses\":8")
            a.scanFor(id) { shows(a) }
            val v = open(c, id)
            waitUntil("status $status in view mode") { shows(v) }
        }
    }

    @Test
    fun ignoresACancelledScanAndPrintBeforeTheDetail() = ignoresCancelledScanAndEarlyPrint(WLZhuanChuActivity::class.java)
}
