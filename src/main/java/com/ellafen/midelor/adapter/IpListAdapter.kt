/*
 * Binds each IpBean to a list row, showing its name and address and reflecting its isCheck flag in
 * a radio button.
 */
package com.ellafen.midelor.adapter

import android.widget.RadioButton
import android.widget.TextView
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.IpBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IpListAdapter(layoutId: Int, dataList: ArrayList<IpBean>) : BaseQuickAdapter<IpBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(helper: BaseViewHolder?, item: IpBean?) {

        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val tvIp = helper?.getView<TextView>(R.id.tv_ip)
        val radio = helper?.getView<RadioButton>(R.id.radio)
        // For a null item the radio falls back to unchecked, so a recycled row does not keep
        // another item's selection.
        radio?.isChecked = item?.isCheck ?: false
        item?.let {
            tvName?.text = item.name
            tvIp?.text = item.ip

        }


    }

}
