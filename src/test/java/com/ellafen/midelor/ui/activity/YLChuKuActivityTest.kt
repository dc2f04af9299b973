/*
 * Tests YLChuKuActivity. Scanning fills the item, and each commit with a typed weight and outbound
 * type adds a row, updating the item's outboundType and currentMaterialWeight. Print emits one
 * label per row. Two rows deleted in quick succession both go away, and the item keeps the
 * surviving record. A view-mode open restores the last type and weight and hides commit.
 */
package com.ellafen.midelor.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class YLChuKuActivityTest : FlowSteps() {

    @Test
    fun scanTypeSubmitPrintDeleteAndView() {
        CanvasApi.PRINTED.clear()
        val id = item()
        val a = open(YLChuKuActivity::class.java)
        a.scanFor(id) { a.text(R.id.et_dqzl) == "18.50" }
        // The scanned item brings five custom field rows.
        assertEquals(5, a.findViewById<RecyclerView>(R.id.rv_custom_fields).adapter!!.itemCount)
        a.type(R.id.et_clzl, "19.2")
        a.pick(R.id.spinner_rklx, 1)
        a.click(R.id.tv_commit)
        waitUntil("the first row") { a.rows() == 1 }
        // Spinner position 1 is stored as outboundType 1, and the typed 19.2 becomes the current
        // weight.
        assertEquals(1, StandIns.backend.item(id)["outboundType"].asInt)
        assertEquals(19.2, StandIns.backend.item(id)["currentMaterialWeight"].asDouble, 0.001)
        a.pick(R.id.spinner_rklx, 2)
        a.click(R.id.tv_commit)
        waitUntil("the second row") { a.rows() == 2 }
        assertEquals(2, StandIns.backend.item(id)["outboundType"].asInt)
        a.click(R.id.tv_print)
        // Two rows give two labels, each with the item's id as its QR code.
        assertEquals(listOf(id, id), CanvasApi.PRINTED.flatMap { it.qrCodes })
        // Each label shows the typed weight, 19.20 kg, and no line ends with 20.00 kg.
        assertTrue(CanvasApi.PRINTED.all { l -> l.texts.any { it.endsWith(" 19.20 kg") } && l.texts.none { it.endsWith(" 20.00 kg") } })
        // A third commit with the same values adds a third row with its own transferRecordsId.
        a.click(R.id.tv_commit)
        waitUntil("the third row") { a.rows() == 3 }
        val third = a.codeList[2].transferRecordsId
        // Both delete icons are taken before either delete, so neither one is looked up after the
        // list has shifted.
        val deletes = (0..1).map { a.row(it).findViewById<View>(R.id.iv_delete) }
        deleteTwoRowsQuickly(a.list(), deletes)
        waitUntil("two rows removed") { a.rows() == 1 }
        assertEquals(third, a.codeList.single().transferRecordsId)
        // After both deletes the backend item points at the third, surviving record.
        assertEquals(third, StandIns.backend.item(id)["transferRecordsId"].asString)
        val v = open(YLChuKuActivity::class.java, id)
        // Position 2 is the outbound type from the last commit.
        waitUntil("the record") { settle(); v.spinner(R.id.spinner_rklx).selectedItemPosition == 2 }
        assertEquals("19.20", v.text(R.id.et_dqzl))
        assertFalse(v.findViewById<View>(R.id.tv_commit).isShown)
    }

    @Test
    fun ignoresACancelledScanAndPrintBeforeTheDetail() = ignoresCancelledScanAndEarlyPrint(YLChuKuActivity::class.java)
}
