/*
 * Checks two PrintUtil2 labels: the transfer label printed by printLabelWlzc and the circulation
 * label printed by printLabelLiuZhuan. For each, it checks which rows follow the two leading texts
 * and how tall the label is for a given set of filled fields. print returns the only printed
 * label's height and texts, or null when nothing was printed.
 */
package com.ellafen.midelor.utils

import com.ellafen.midelor.AppTest
import com.ellafen.midelor.bean.LogisticsListBean
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class PrintUtil2TransferLabelsTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Each optional field defaults to empty, so a call fills only the rows under test. When time
     * is empty, the fixed "C-0" is printed in the time row instead.
     */
    private fun bean(
        time: String = "", weight: String = "", go: String = "", density: String = "", position: String = "",
        layers: String = "", seat: String = "", nest: String = "", station: String = "", current: String = "", info: String = ""
    ) = LogisticsListBean(
        "WL1", "JL1", "PC1", "PC1-001", "M-01", "N-1", "20.00", false, "C-0", weight, "", "", density, go,
        current, position, layers, seat, nest, "", "", station, 0, time, "K-7", 20.0
    ).also { it.info = info }

    private fun print(liuZhuan: Boolean, b: LogisticsListBean): Pair<Int, List<String>>? {
        CanvasApi.PRINTED.clear()
        if (liuZhuan) PrintUtil2.printLabelLiuZhuan(context, listOf(b)) else PrintUtil2.printLabelWlzc(context, listOf(b))
        return CanvasApi.PRINTED.singleOrNull()?.let { it.height to it.texts }
    }

    @Test
    fun transferLabelLosesThirtyPerEmptyField() {
        val full = print(false, bean("T-1", "17.30", "G-1", "1.80"))!!
        assertEquals(260, full.first)
        // After the two leading texts come time, weight with " kg", and go, in that order. Density
        // never gets a row; it changes only the height.
        assertEquals(listOf("T-1", "17.30 kg", "G-1"), full.second.drop(2).map { it.substringAfter(" ") })
        // Each single empty field takes 30 off the full 260. An empty time still keeps its row,
        // filled with "C-0", while an empty weight or go drops its row.
        assertEquals(230 to 5, print(false, bean("", "17.30", "G-1", "1.80"))!!.let { it.first to it.second.size })
        assertTrue(print(false, bean("", "17.30", "G-1", "1.80"))!!.second[2].endsWith(" C-0"))
        assertEquals(230 to 4, print(false, bean("T-1", "", "G-1", "1.80"))!!.let { it.first to it.second.size })
        assertEquals(230 to 4, print(false, bean("T-1", "17.30", "", "1.80"))!!.let { it.first to it.second.size })
        assertEquals(230 to 5, print(false, bean("T-1", "17.30", "G-1", ""))!!.let { it.first to it.second.size })
        // With every field empty, the label is 150 high and keeps three rows, the time row showing
        // "C-0".
        assertEquals(150 to 3, print(false, bean())!!.let { it.first to it.second.size })
    }

    @Test
    fun circulationLabelRowsHeightsAndWhenItPrints() {
        // With current empty, the station fields print after the time in the order position,
        // layers, seat, nest, station, and the label is 340 high.
        val station = print(true, bean("T-1", position = "P-1", layers = "L-1", seat = "S-1", nest = "Q-1", station = "W-1"))!!
        assertEquals(340, station.first)
        assertEquals(listOf("T-1", "P-1", "L-1", "S-1", "Q-1", "W-1"), station.second.drop(2).map { it.substringAfter(" ") })
        // This input, position and info set but current empty, prints nothing, so singleOrNull
        // yields null.
        assertEquals(null, print(true, bean("T-1", position = "P-1", info = "I-1")))
        // Once current is set, info is printed after the time and position gets no row; the label
        // is 220 high.
        val inspected = print(true, bean("T-1", current = "G-0", info = "I-1"))!!
        assertEquals(220 to listOf("T-1", "I-1"), inspected.first to inspected.second.drop(2).map { it.substringAfter(" ") })
        val nested = print(true, bean("T-1", nest = "Q-1", current = "G-0", info = "I-1"))!!
        // With a nest value, the row after the time shows the nest instead of info, and the height
        // rises to 250.
        assertEquals(250 to listOf("T-1", "Q-1"), nested.first to nested.second.drop(2).map { it.substringAfter(" ") })
        // With only current set, the label is 160 high and has three rows.
        assertEquals(160 to 3, print(true, bean(current = "G-0"))!!.let { it.first to it.second.size })
    }
}
