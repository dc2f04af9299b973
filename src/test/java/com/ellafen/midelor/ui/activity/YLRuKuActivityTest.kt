/*
 * Drives YLRuKuActivity under Robolectric through several flows: scanning and loading the detail,
 * submitting with the type chosen in the spinner, printing, deleting rows, a read-only view mode
 * opened with the "id" and "see" extras, and the validation toasts in their order. After each
 * click the main looper is idled so that posted work runs before the asserts, and slower results
 * are awaited with waitUntil. Backend state is read through StandIns.backend.item and labels
 * through CanvasApi.PRINTED. Each test clears CanvasApi.PRINTED before it prints, so single() and
 * index checks see only its own labels.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class YLRuKuActivityTest : AppTest() {

    /**
     * Returns the EditText content as a String, so asserts compare against plain text rather than
     * an Editable.
     */
    private fun YLRuKuActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    /**
     * Idling the looper after the click lets any work the handler posted finish before the caller
     * asserts.
     */
    private fun YLRuKuActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles after the selection so the spinner listener runs before the commit click. rows is the
     * expected total row count, not the number of rows added, so the second submit waits for 2.
     */
    private fun YLRuKuActivity.submitAs(position: Int, rows: Int) {
        findViewById<Spinner>(R.id.spinner_rklx).setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
        tap(R.id.tv_commit)
        waitUntil("$rows rows") { findViewById<RecyclerView>(R.id.rv_qrcode_list).adapter!!.itemCount == rows }
    }

    /**
     * The qualified flag and weight 18 recorded here are what the screen later shows as "合格" and
     * "18.00".
     */
    private fun qualifiedItem(): String {
        val id = StandIns.register()[0]
        StandIns.record(id, 2, "\"isQualified\":true,\"currentMaterialWeight\":18")
        return id
    }

    @Test
    fun scanSubmitBothTypesPrintAndDeleteARow() {
        signIn()
        CanvasApi.PRINTED.clear()
        val id = qualifiedItem()
        val a = Robolectric.buildActivity(YLRuKuActivity::class.java).setup().get()
        scan(a, a.findViewById(R.id.ll_scan_qrcode), id)
        waitUntil("the detail") { a.text(R.id.et_wuliumingcheng) == "石墨毡" }
        assertEquals("合格", a.text(R.id.et_zjsfhg))
        assertEquals("18.00", a.text(R.id.et_dqzl))
        // Each submit adds a row rather than replacing one, and its spinner position becomes
        // warehousingType: position 1 gives 1, position 2 gives 2.
        a.submitAs(1, 1)
        assertEquals(1, StandIns.backend.item(id)["warehousingType"].asInt)
        a.submitAs(2, 2)
        assertEquals(2, StandIns.backend.item(id)["warehousingType"].asInt)
        // After an inbound submit, the record's circulationType is 3.
        assertEquals(3, StandIns.backend.item(id)["circulationType"].asInt)

        // One label prints per listed row in list order, so label 0 carries the first submit's
        // type text and label 1 the second's.
        a.tap(R.id.tv_print)
        assertEquals(listOf(id, id), CanvasApi.PRINTED.map { it.qrCodes.single() })
        assertTrue(CanvasApi.PRINTED[0].texts.any { it.endsWith(" 正常入库") })
        assertTrue(CanvasApi.PRINTED[1].texts.any { it.endsWith(" 其他入库") })
        // A third row is added so that one known row is left after the two deletes.
        a.submitAs(1, 3)
        val third = a.codeList[2].transferRecordsId
        val list = a.findViewById<RecyclerView>(R.id.rv_qrcode_list)
        waitUntil("row 1") { list.findViewHolderForAdapterPosition(1) != null }
        // Both delete icons are fetched before any click, because removing row 0 shifts the other
        // rows up.
        val deletes = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_delete) }
        deleteTwoRowsQuickly(list, deletes)
        waitUntil("two rows removed") { list.adapter!!.itemCount == 1 }
        assertEquals(third, a.codeList.single().transferRecordsId)
        // The backend type now matches the surviving third submit, which was position 1.
        assertEquals(1, StandIns.backend.item(id)["warehousingType"].asInt)
    }

    @Test
    fun viewModePrintsOneLabelFromTheDetail() {
        signIn()
        CanvasApi.PRINTED.clear()
        val id = qualifiedItem()
        StandIns.record(id, 3, "\"warehousingType\":2,\"isQualified\":true")
        val intent = Intent(RuntimeEnvironment.getApplication(), YLRuKuActivity::class.java)
            .putExtra("id", id).putExtra("see", true)
        val a = Robolectric.buildActivity(YLRuKuActivity::class.java, intent).setup().get()
        // Spinner position 2 here reflects the recorded warehousingType 2, so reaching it shows
        // the detail has loaded.
        waitUntil("the detail") { a.findViewById<Spinner>(R.id.spinner_rklx).selectedItemPosition == 2 }
        assertEquals("石墨毡", a.text(R.id.et_wuliumingcheng))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_commit).visibility)
        a.tap(R.id.tv_print)
        val label = CanvasApi.PRINTED.single()
        assertEquals(listOf(id), label.qrCodes)
        assertTrue(label.texts.any { it.endsWith(" 其他入库") })
    }

    @Test
    fun submitChecksEachFieldInOrder() {
        signIn()
        val a = Robolectric.buildActivity(YLRuKuActivity::class.java).setup().get()
        val type = { id: Int, text: String -> a.findViewById<EditText>(id).setText(text) }
        // Each step fills one more field and then commits, and the toast must name the next
        // missing field, so the list order is the validation order.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "请输入单号",
            { type(R.id.et_danhao, "D9") } to "请输入物料编码",
            { type(R.id.et_wuliubiaoma, "M-09") } to "请选择入库类型",
            { a.findViewById<Spinner>(R.id.spinner_rklx).setSelection(1) } to "请输入物料名称",
            { type(R.id.et_wuliumingcheng, "碳纤维") } to "请输入物料类型",
            { type(R.id.et_tv_wuliuleixing, "原材料") } to "请输入材料重量",
        )
        for ((change, toast) in steps) {
            change()
            shadowOf(Looper.getMainLooper()).idle()
            a.tap(R.id.tv_commit)
            assertEquals(toast, lastToast())
        }
    }

    @Test
    fun ignoresACancelledScanAndPrintBeforeTheDetail() = ignoresCancelledScanAndEarlyPrint(YLRuKuActivity::class.java)
}
