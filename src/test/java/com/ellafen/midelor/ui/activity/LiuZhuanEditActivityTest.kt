/*
 * Round trip between the circulation list and LiuZhuanEditActivity. A row is created for an item,
 * and the row click's started intent is kept as the request. The edit screen opens separately with
 * see=false. Saving a new layer count returns 200 and the list keeps the row's transferRecordsId.
 * Deleting returns 100, and once that result is delivered the list is empty.
 */
package com.ellafen.midelor.ui.activity

import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LiuZhuanEditActivityTest : FlowSteps() {

    /**
     * Waits until spinner_cengshu shows the stored layer count, which means the record has been
     * applied.
     */
    private fun edit(id: String, layers: Int) = open(LiuZhuanEditActivity::class.java, id, false).also { e ->
        waitUntil("the record") { settle(); e.spinner(R.id.spinner_cengshu).selectedItemPosition == layers }
    }

    @Test
    fun updateAndDeleteComeBackToTheCirculationList() {
        val id = item(4 to "\"transferProcesses\":3")
        val list = open(LiuZhuanActivity::class.java)
        list.scanFor(id) { list.processes == 3 }
        listOf(R.id.spinner_weizhi, R.id.spinner_cengshu, R.id.spinner_ln_weizhi, R.id.spinner_qiantao).forEach { list.pick(it, 1) }
        list.click(R.id.tv_commit)
        waitUntil("the row") { list.rows() == 1 }
        val recordId = StandIns.backend.item(id)["transferRecordsId"].asString
        list.row(0).performClick()
        // Kept so that receiveResult can hand the edit screen's result back to the list for this
        // same request.
        val request = shadowOf(list).nextStartedActivity
        val e = edit(id, 1)
        e.pick(R.id.spinner_cengshu, 4)
        e.click(R.id.tv_confirm)
        waitUntil("saved") { e.isFinishing }
        assertEquals("4", StandIns.backend.item(id)["layers"].asString)
        // 200 marks a save and 100 a delete; the list tells the two apart by this code.
        assertEquals(200, shadowOf(e).resultCode)
        shadowOf(list).receiveResult(request, 200, shadowOf(e).resultIntent)
        val row = list.codeList.single()
        assertEquals(recordId to "4", row.transferRecordsId to row.cengshu)
        val d = edit(id, 4)
        d.click(R.id.tv_delete)
        waitUntil("deleted") { d.isFinishing }
        // After the delete, the item's stored transferRecordsId no longer matches the deleted
        // record.
        assertNotEquals(recordId, StandIns.backend.item(id)["transferRecordsId"].asString)
        assertEquals(100, shadowOf(d).resultCode)
        shadowOf(list).receiveResult(request, 100, shadowOf(d).resultIntent)
        settle()
        assertEquals(0, list.rows())
    }
}
