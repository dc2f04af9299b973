/*
 * Checks the layout of PrintUtil2.printLabel. The label is 420 wide with one QR code, and its
 * height goes up by 30 from 260 for each non-empty field among qualification, inbound type and
 * outbound type. The type flags passed in decide whether a customer row is added and which weight
 * is printed. print clears CanvasApi.PRINTED and expects exactly one label.
 */
package com.ellafen.midelor.utils

import com.ellafen.midelor.AppTest
import com.ellafen.midelor.bean.LogisticsListBean
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class PrintUtil2Test : AppTest() {

    /**
     * All three optional type fields default to empty, giving the shortest label. created "T1" and
     * transferred "" let the time-row checks tell the two values apart.
     */
    private fun bean(chuku: String = "", ruku: String = "", hg: String = "", created: String = "T1", transferred: String = "") =
        LogisticsListBean("WL7", "JL7", "PC1", "PC1-001", "M-07", "石墨毡", "20", false, created, "", hg, ruku, "",
            "", "", "", "", "", "", chuku, "", "", 0, transferred, "K-7", 7.5)

    private fun print(bean: LogisticsListBean, vararg type: String): CanvasApi.Label {
        CanvasApi.PRINTED.clear()
        PrintUtil2.printLabel(RuntimeEnvironment.getApplication(), listOf(bean), *type)
        return CanvasApi.PRINTED.single()
    }

    @Test
    fun labelLosesThirtyPerEmptyTypeAndShowsCustomerOnlyForTrue() {
        // Only the flag "true" adds a fifth row, which ends with the customer "K-7". With no flag,
        // or with "ckdy", there are four rows.
        val plain = print(bean(), "true")
        assertEquals(listOf(420, 260), listOf(plain.width, plain.height))
        assertEquals(listOf("WL7"), plain.qrCodes)
        assertEquals(5, plain.texts.size)
        assertTrue(plain.texts[0].endsWith(" K-7") && plain.texts[1].endsWith(" 石墨毡"))
        assertEquals(4, print(bean()).texts.size)
        assertEquals(4, print(bean(), "ckdy").texts.size)
        assertEquals(290, print(bean(hg = "合格")).height)
        val full = print(bean(chuku = "销售出库", ruku = "正常入库", hg = "合格"))
        assertEquals(350, full.height)
        // The optional rows come last, in the order qualification, inbound, outbound. For example,
        // with all three set the height is 260 + 3 × 30 = 350.
        assertEquals(listOf(" 合格", " 正常入库", " 销售出库"), full.texts.takeLast(3).map { it.substring(it.lastIndexOf(' ')) })
    }

    @Test
    fun ckdyPrintsCurrentWeightAndTransferTimeWinsOverCreateTime() {
        val normal = print(bean()).texts
        // Without "ckdy" the weight row shows the material weight "20" as "20.00". With it, the
        // row shows the trailing 7.5 as "7.50".
        assertTrue(normal.any { it.endsWith(" 20.00 kg") } && normal.none { it.endsWith(" 7.50 kg") })
        val ckdy = print(bean(), "ckdy").texts
        assertTrue(ckdy.any { it.endsWith(" 7.50 kg") } && ckdy.none { it.endsWith(" 20.00 kg") })
        val transferred = print(bean(transferred = "T2")).texts
        assertTrue(transferred.any { it.endsWith(" T2") } && transferred.none { it.endsWith(" T1") })
        // When both time fields are empty, the time row is dropped and three rows remain.
        assertEquals(3, print(bean(created = "")).texts.size)
    }
}
