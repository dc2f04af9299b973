/*
 * Tests YLDengJiActivity, the registration screen. Custom field values, material details, a count
 * set with the +/- buttons and a scale weight are submitted as a batch. Each commit creates count
 * items under the activity's batchNum, and a later commit appends to the same batch. Print emits
 * one QR label per item in batch order, and a row click opens YLDengJiEditActivity with that
 * item's id. Submit checks run in a fixed order, each with its own toast.
 */
package com.ellafen.midelor.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class YLDengJiActivityTest : AppTest() {

    /**
     * Polls until the holder exists; the list is never scrolled, so the row has to be laid out on
     * screen.
     */
    private fun row(list: RecyclerView, i: Int): View {
        waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun YLDengJiActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Clicks, then runs queued main-looper work so the click's results are visible at once.
     */
    private fun YLDengJiActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun registersBatchWithCustomFieldTypeCountAndScaleWeightThenListsPrintsAndOpensEdit() {
        signIn()
        CanvasApi.PRINTED.clear()
        // The scale is connected before the screen opens, and tv_chengzhong later reads 12.5 from
        // it.
        connectScale(12.5)
        val a = Robolectric.buildActivity(YLDengJiActivity::class.java).setup().get()
        val fields = a.findViewById<RecyclerView>(R.id.rv_custom_fields)
        assertEquals("供应商", row(fields, 0).findViewById<TextView>(R.id.tv_key).text.toString())
        row(fields, 0).findViewById<EditText>(R.id.et_value).setText("华东炭素")
        assertEquals("备注", row(fields, 4).findViewById<TextView>(R.id.tv_key).text.toString())
        row(fields, 4).findViewById<EditText>(R.id.et_value).setText("轻放")
        a.type(R.id.et_danhao, "D7")
        a.type(R.id.et_wuliubiaoma, "M-07")
        a.type(R.id.et_wuliumingcheng, "碳纤维")
        // Position 2 is stored as materialType "半成品".
        a.findViewById<Spinner>(R.id.spinner_wuliuleixing).setSelection(2)
        val num = a.findViewById<EditText>(R.id.tv_num)
        // At 1, reduce is refused with a toast and the count stays 1; add then raises it to 2.
        a.tap(R.id.ll_reduce)
        assertEquals("数量不能小于1", lastToast())
        assertEquals("1", num.text.toString())
        a.tap(R.id.ll_add)
        assertEquals("2", num.text.toString())
        a.tap(R.id.tv_chengzhong)
        assertEquals("12.50", a.findViewById<EditText>(R.id.et_chengzhong).text.toString())
        // A count of 2 registers two items in one batch.
        a.tap(R.id.tv_commit)

        val list = a.findViewById<RecyclerView>(R.id.rv_qrcode_list)
        waitUntil("two codes listed") { list.adapter!!.itemCount == 2 }
        val ids = StandIns.backend.batchItemIds(a.batchNum)
        assertEquals(2, ids.size)
        val item = StandIns.backend.item(ids[0])
        assertEquals("华东炭素", item["custom1"].asString)
        assertEquals("轻放", item["custom5"].asString)
        assertEquals("半成品", item["materialType"].asString)
        // The scale value is stored as materialWeight with no rounding.
        assertEquals(12.5, item["materialWeight"].asDouble, 0.0)

        // A second commit with count 1 adds a third item to the same batch, and the first two ids
        // keep their order.
        num.setText("1")
        a.tap(R.id.tv_commit)
        waitUntil("the batch to grow") { list.adapter!!.itemCount == 3 }
        val all = StandIns.backend.batchItemIds(a.batchNum)
        assertEquals(ids, all.take(2))
        // Row 2 shows the third item's serialNum.
        assertEquals(StandIns.backend.item(all[2])["serialNum"].asString, row(list, 2).findViewById<TextView>(R.id.tv_ls_num).text.toString())

        a.tap(R.id.tv_print)
        // One label per item, in batch order, each with exactly one QR code.
        assertEquals(all, CanvasApi.PRINTED.map { it.qrCodes.single() })
        row(list, 1).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(YLDengJiEditActivity::class.java.name, started.component?.className)
        // The row at position 1 opens the second item.
        assertEquals(ids[1], started.getStringExtra("id"))
    }

    @Test
    fun submitChecksEachFieldInOrder() {
        signIn()
        val a = Robolectric.buildActivity(YLDengJiActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The steps build on each other: each change fixes the problem the previous toast named,
        // and the next commit fails on the next check; 10000.01 is over the cap, 10000 passes, and
        // a count of 101 is over 100.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "请输入单号",
            { a.type(R.id.et_danhao, "D7") } to "请输入物料编码",
            { a.type(R.id.et_wuliubiaoma, "M-07") } to "请输入物料名称",
            { a.type(R.id.et_wuliumingcheng, "碳纤维") } to "请输入物料类型",
            { a.findViewById<Spinner>(R.id.spinner_wuliuleixing).setSelection(1) } to "请输入材料重量",
            { a.type(R.id.et_chengzhong, "10000.01") } to "材料重量不能超过10000",
            { a.type(R.id.et_chengzhong, "10000"); a.type(R.id.tv_num, "101") } to "提交数量不能超过100",
        )
        for ((change, toast) in steps) {
            change()
            // Idling lets text and spinner changes take effect before the commit reads them.
            shadowOf(Looper.getMainLooper()).idle()
            a.tap(R.id.tv_commit)
            assertEquals(toast, lastToast())
        }
    }

    @Test
    fun ignoresPrintBeforeTheDetail() = ignoresCancelledScanAndEarlyPrint(YLDengJiActivity::class.java, scans = false)
}
