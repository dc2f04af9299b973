/*
 * Binds one view holder to a row with a known weight and then reuses it for a row whose weight is
 * null. It runs this against both QrCodeListAdapter and QrCodeListEditAdapter, and checks that the
 * second bind clears the weight text.
 */
package com.ellafen.midelor.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.LogisticsListBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class QrCodeListAdaptersTest : AppTest() {

    /**
     * The beans differ only in id and weight, so any difference between the two binds comes from
     * the weight alone.
     */
    private fun bean(id: String, weight: String?) = LogisticsListBean(
        id, "JL1", "PC1", "PC1-001", "M-01", "N-1", weight, false, "C-0", "", "", "", "", "",
        "", "", "", "", "", "", "", "", 0, "", "", 20.0
    )

    /**
     * Row 0 has weight "20.5", which shows as "20.50 kg". Row 1 has a null weight, which is the
     * unknown case.
     */
    private val rows = arrayListOf(bean("WL1", "20.5"), bean("WL2", null))

    /** Binds one holder to row 0, then recycles it for row 1, whose weight is unknown. */
    private fun recycledWeight(adapter: BaseQuickAdapter<LogisticsListBean, BaseViewHolder>): String {
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("20.50 kg", holder.getView<TextView>(R.id.tv_weight_num)!!.text.toString())
        adapter.onBindViewHolder(holder, 1)
        return holder.getView<TextView>(R.id.tv_weight_num)!!.text.toString()
    }

    @Test
    fun aRecycledRowDropsTheWeightOfTheRowBefore() {
        // Each adapter must show an empty weight for row 1 rather than keep "20.50 kg" from row 0.
        assertEquals("", recycledWeight(QrCodeListAdapter(R.layout.item_qr_code, rows)))
        assertEquals("", recycledWeight(QrCodeListEditAdapter(R.layout.item_qr_code_edit, rows)))
    }
}
