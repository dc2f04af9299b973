/*
 * Tests LiuZhuanActivity, the circulation screen. Scanning loads an item's process code, and that
 * code decides what commit needs: the four spinners for 3, an inspection choice for 8, a station
 * for 7, and nothing for 9. Commit adds one list row and writes the choices to the backend item.
 * Print emits one CanvasApi label whose height and text depend on the same case. Opening the
 * screen with the item's id reloads the saved values, and printing there gives the heights checked
 * below, including 760 for process 9 against 720 when the row is created.
 */
package com.ellafen.midelor.ui.activity

import android.view.View
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.ellafen.midelor.bean.LogisticsListBean
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LiuZhuanActivityTest : FlowSteps() {
    private val c = LiuZhuanActivity::class.java
    /**
     * The order matters: index i matches the check order in formChecksRunInOrder and the row
     * fields position, cengshu, lnPostion and qiaotao.
     */
    private val spinners = listOf(R.id.spinner_weizhi, R.id.spinner_cengshu, R.id.spinner_ln_weizhi, R.id.spinner_qiantao)

    /**
     * Set by each scanned() call; reading it before one throws.
     */
    private lateinit var id: String

    /**
     * Each call opens a new activity, seeds an item whose record 4 sets transferProcesses to p,
     * overwrites id and waits until the screen's processes equals p.
     */
    private fun scanned(p: Int) = open(c).also { a ->
        id = item(4 to "\"transferProcesses\":$p,\"density\":\"1.80\"")
        a.scanFor(id) { a.processes == p }
    }

    /**
     * single() throws unless codeList holds exactly one row, so each call needs a freshly scanned
     * activity.
     */
    private fun created(a: LiuZhuanActivity): LogisticsListBean {
        a.click(R.id.tv_commit)
        waitUntil("the row") { a.rows() == 1 }
        return a.codeList.single()
    }

    /**
     * Opens the screen in view mode for a new item whose record 5 holds fields, waits for
     * et_gongxu to get a tag once the record is applied, and checks that one print adds exactly
     * one label.
     */
    private fun printedInView(fields: String): LogisticsListBean {
        val v = open(c, item(5 to fields))
        waitUntil("the record") { settle(); v.findViewById<View>(R.id.et_gongxu).tag != null }
        val before = CanvasApi.PRINTED.size
        v.click(R.id.tv_print)
        assertEquals(before + 1, CanvasApi.PRINTED.size)
        return v.codeList.single()
    }

    @Test
    fun scanChooseCreatePrintOpenAndView() {
        CanvasApi.PRINTED.clear()
        val a = scanned(3)
        assertEquals("CVD", a.text(R.id.et_xdgx))
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_daijian).visibility)
        // Picks positions 1, 3, 2 and 1 on the spinners in list order; chosen keeps the texts they
        // then show.
        listOf(1, 3, 2, 1).forEachIndexed { i, p -> a.pick(spinners[i], p) }
        val chosen = spinners.map { a.spinner(it).selectedItem.toString() }
        val row = created(a)
        assertEquals(chosen, listOf(row.position, row.cengshu, row.lnPostion, row.qiaotao))
        // Process 3 with all four values set prints at height 900.
        assertEquals(900, row.printHeight)
        val stored = StandIns.backend.item(id)
        // The backend keys follow the same order as spinners.
        assertEquals(chosen, listOf("stoveNum", "layers", "stoveInnerSeat", "isNest").map { stored[it].asString })
        a.click(R.id.tv_print)
        val label = CanvasApi.PRINTED.single()
        assertEquals(listOf(id), label.qrCodes)
        // Each chosen value ends some label line after a space.
        assertTrue(chosen.all { v -> label.texts.any { it.endsWith(" $v") } })
        a.row(0).performClick()
        // nextStartedActivity removes the intent it returns, so later checks won't see it again.
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(LiuZhuanEditActivity::class.java.name, edit.component?.className)
        assertEquals(id, edit.getStringExtra("id"))
        val v = open(c, id)
        // The spinner_qiantao position of 1 is the one picked earlier, so this waits until the
        // saved choice is restored.
        waitUntil("the record") { settle(); v.findViewById<View>(R.id.et_gongxu).tag == "CVD" && v.spinner(R.id.spinner_qiantao).selectedItemPosition == 1 }
        assertEquals("CVD", v.text(R.id.et_gongxu))
        v.click(R.id.tv_print)
        // The view-mode print adds the second label.
        assertEquals(2, CanvasApi.PRINTED.size)
        assertTrue(chosen.all { s -> CanvasApi.PRINTED[1].texts.any { it.endsWith(" $s") } })
    }

    @Test
    fun formChecksRunInOrder() {
        val a = open(c)
        // The first commit runs on an empty form; after that each pair types "X" into one more
        // field, and the toast names the next field that is still empty.
        listOf(0 to "请输入单号", R.id.et_danhao to "请输入物料编码", R.id.et_wuliubiaoma to "请输入物料名称", R.id.et_wuliumingcheng to "请输入物料类型")
            .forEach { (field, toast) -> if (field != 0) a.type(field, "X"); a.expectToast(R.id.tv_commit, toast) }
        val b = scanned(3)
        // Each commit fails on the first unset spinner, which is then set to 1, so after four
        // rounds created(b) succeeds.
        listOf("请选择位置", "请选择层数", "请选择炉内位置", "请选择是否嵌套").forEachIndexed { i, toast ->
            b.expectToast(R.id.tv_commit, toast)
            b.pick(spinners[i], 1)
        }
        created(b)
        // Each scanned() call opens a new screen: code 8 still needs an inspection result and code
        // 7 a station.
        scanned(8).expectToast(R.id.tv_commit, "请选择质检结果")
        scanned(7).expectToast(R.id.tv_commit, "请选择工位")
    }

    @Test
    fun createdRowsCarryInspectionOrStationOrNothing() {
        // Process 9 needs no choice and prints at height 720.
        val none = created(scanned(9))
        assertEquals(720, none.printHeight)
        val inspected = scanned(8)
        // The spinner position 2 becomes the row's info text and is stored as pendingStatus 2.
        inspected.pick(R.id.spinner_daijian, 2)
        val row8 = created(inspected)
        assertEquals(780, row8.printHeight)
        assertEquals(inspected.spinner(R.id.spinner_daijian).selectedItem.toString(), row8.info)
        assertEquals(2, StandIns.backend.item(row8.id!!)["pendingStatus"].asInt)
        val station = scanned(7)
        // For process 7 the station comes from spinner_ln_weizhi and is stored as stoveNum.
        station.pick(R.id.spinner_ln_weizhi, 2)
        val row7 = created(station)
        assertEquals(780, row7.printHeight)
        assertEquals(station.spinner(R.id.spinner_ln_weizhi).selectedItem.toString(), row7.gongwei)
        assertEquals(row7.gongwei, StandIns.backend.item(row7.id!!)["stoveNum"].asString)
    }

    @Test
    fun viewModePrintCarriesInspectionOrStationOrPositions() {
        // In view mode, pendingStatus 2 is shown as element 2 of the daijian array and ends the
        // last label line.
        val inspected = printedInView("\"transferProcesses\":8,\"pendingStatus\":2")
        assertEquals(780, inspected.printHeight)
        assertEquals(RuntimeEnvironment.getApplication().resources.getStringArray(R.array.daijian)[2], inspected.info)
        assertTrue(CanvasApi.PRINTED.last().texts.last().endsWith(" " + inspected.info))
        val station = printedInView("\"transferProcesses\":7,\"stoveNum\":\"2号工位\"")
        assertEquals(780 to "2号工位", station.printHeight to station.gongwei)
        // All four stored values come back in view mode, and the print height is 900 as for a
        // created row.
        val all = printedInView("\"transferProcesses\":3,\"stoveNum\":\"2号炉\",\"layers\":\"2\",\"stoveInnerSeat\":\"B1\",\"isNest\":\"否\"")
        assertEquals(listOf(900, "2号炉", "2", "B1", "否"), listOf(all.printHeight, all.position, all.cengshu, all.lnPostion, all.qiaotao))
        val plain = printedInView("\"transferProcesses\":9")
        assertEquals(760, plain.printHeight)
    }

    @Test
    fun ignoresACancelledScanAndPrintBeforeTheDetail() = ignoresCancelledScanAndEarlyPrint(LiuZhuanActivity::class.java)
}
