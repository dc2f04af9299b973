/*
 * Binds BatchBean items to rows that show the batch number and creation time, alternating the row
 * background color.
 */
package com.ellafen.midelor.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.BatchBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class NumListAdapter(layoutId: Int, dataList: ArrayList<BatchBean>) : BaseQuickAdapter<BatchBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(helper: BaseViewHolder?, item: BatchBean?) {
        // Rows at even layout positions get the light tint and odd ones white, so positions 0, 2
        // and 4 are tinted. A null helper falls into the else branch, where the safe calls do
        // nothing.
        if (helper != null && helper.layoutPosition % 2 == 0) {
            helper.getView<LinearLayout>(R.id.ll_item)?.setBackgroundColor(Color.parseColor("#F8FBFF"))
        } else {
            helper?.getView<LinearLayout>(R.id.ll_item)?.setBackgroundColor(Color.parseColor("#ffffff"))
        }

        var tvBatchNum = helper?.getView<TextView>(R.id.tv_batchNum)
        var tvCreateTime = helper?.getView<TextView>(R.id.tv_createTime)
        // Both texts are reassigned on every bind, so a null item or field empties the view
        // instead of leaving stale text.
        tvBatchNum?.text = item?.batchNum
        tvCreateTime?.text = item?.createTime
    }

}
