/*
 * Tests WLZhuChuEditActivity, opened with see=false for an item. It waits until spinner_qwgx shows
 * the stored target and the density reads "1.80". Saving writes the new transferProcesses and
 * returns 200 with a LogisticsListBean under "bean" that keeps transferRecordsId. Deleting returns
 * 100 with that transferRecordsId. The tests also cover the order of form checks and the mapping
 * of spinner positions 1 to 9 onto codes 3, 4, 13, 5, 6, 7, 8, 9, 10, which works in both
 * directions.
 */
package com.ellafen.midelor.ui.activity

import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.ellafen.midelor.bean.LogisticsListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WLZhuChuEditActivityTest : FlowSteps() {
    /**
     * Record 4 sets transferProcesses 3, which loads as spinner position 1, the default that
     * edit() waits for.
     */
    private val toCvd = 4 to "\"currentMaterialWeight\":\"18\",\"density\":\"1.80\",\"transferProcesses\":3"

    /**
     * Both conditions must hold, so a test can't act on a half-loaded form.
     */
    private fun edit(id: String, position: Int = 1) = open(WLZhuChuEditActivity::class.java, id, false).also { e ->
        waitUntil("the record") { settle(); e.spinner(R.id.spinner_qwgx).selectedItemPosition == position && e.text(R.id.et_wlmd) == "1.80" }
    }

    @Test
    fun updateAndDeleteComeBackToTheTransferList() {
        val id = item()
        val list = open(WLZhuanChuActivity::class.java)
        list.scanFor(id) { list.text(R.id.et_wlmd) == "1.80" }
        list.pick(R.id.spinner_qwgx, 1)
        list.click(R.id.tv_commit)
        waitUntil("the row") { list.rows() == 1 }
        // The record id from this first commit must survive the edit and be reported back on
        // delete.
        val recordId = StandIns.backend.item(id)["transferRecordsId"].asString
        list.row(0).performClick()
        val request = shadowOf(list).nextStartedActivity
        val e = edit(id)
        e.type(R.id.et_dqzl, "16.4")
        e.pick(R.id.spinner_qwgx, 2)
        e.click(R.id.tv_commit)
        waitUntil("saved") { e.isFinishing }
        // Position 2 maps to code 4.
        assertEquals(4, StandIns.backend.item(id)["transferProcesses"].asInt)
        assertEquals(200, shadowOf(e).resultCode)
        val bean = shadowOf(e).resultIntent.getParcelableExtra<LogisticsListBean>("bean")!!
        assertEquals(recordId, bean.transferRecordsId)
        shadowOf(list).receiveResult(request, 200, shadowOf(e).resultIntent)
        // The list row takes its weight from the returned bean without reloading.
        assertEquals("16.4", list.codeList.single().currentWeight)
        val d = edit(id, 2)
        d.click(R.id.tv_delete)
        waitUntil("deleted") { d.isFinishing }
        assertNotEquals(recordId, StandIns.backend.item(id)["transferRecordsId"].asString)
        assertEquals(100, shadowOf(d).resultCode)
        // The delete result names the removed record so the list can drop the matching row.
        assertEquals(recordId, shadowOf(d).resultIntent.getStringExtra("transferRecordsId"))
        shadowOf(list).receiveResult(request, 100, shadowOf(d).resultIntent)
        settle()
        assertEquals(0, list.rows())
    }

    @Test
    fun formChecksRunInOrder() {
        val e = edit(item(toCvd))
        e.type(R.id.et_dqzl, "")
        e.expectToast(R.id.tv_commit, "请输入当前重量")
        // "0" and "0.00" both count as zero, and 10001 is over the 10000 cap.
        listOf("0" to "当前重量不能为0", "0.00" to "当前重量不能为0", "10001" to "当前重量不能超过10000")
            .forEach { (w, toast) -> e.type(R.id.et_dqzl, w); e.expectToast(R.id.tv_commit, toast) }
        e.type(R.id.et_dqzl, "5")
        e.type(R.id.et_wlmd, "")
        e.expectToast(R.id.tv_commit, "请输入物料密度")
        e.type(R.id.et_wlmd, "1.8")
        // Position 0 is the unselected entry.
        e.pick(R.id.spinner_qwgx, 0)
        e.expectToast(R.id.tv_commit, "请选择前往工序")
        assertFalse(e.isFinishing)
    }

    @Test
    fun targetLabelsMapToProcessCodesAndBack() {
        val id = item(toCvd)
        // Tracks the last picked position because each new edit screen has to load with the
        // spinner already on the code stored by the previous save; for example i = 2 picks
        // position 3 and expects code 13.
        var position = 1
        listOf(3, 4, 13, 5, 6, 7, 8, 9, 10).forEachIndexed { i, code ->
            val e = edit(id, position)
            e.pick(R.id.spinner_qwgx, i + 1)
            e.click(R.id.tv_commit)
            waitUntil("code $code") { e.isFinishing && StandIns.backend.item(id)["transferProcesses"].asInt == code }
            position = i + 1
        }
        // The last pick, position 9 with code 10, loads with et_gongxu showing "成品库".
        assertEquals("成品库", edit(id, position).text(R.id.et_gongxu))
    }
}
