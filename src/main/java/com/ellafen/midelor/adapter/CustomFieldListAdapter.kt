package com.ellafen.midelor.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.CustomFieldstBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One row per custom field: its name and its value. With onlyShow false the value can be typed in and
 * what is typed goes into the field's value; with true the values are only shown.
 */
class CustomFieldListAdapter(layoutId: Int, dataList: ArrayList<CustomFieldstBean>, private val onlyShow: Boolean) :
    BaseQuickAdapter<CustomFieldstBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(helper: BaseViewHolder?, item: CustomFieldstBean?) {
        helper?.getView<TextView>(R.id.tv_key)?.text = item?.name
        val etValue = helper?.getView<EditText>(R.id.et_value) ?: return
        // A recycled row still carries the watcher of the field it showed before.
        (etValue.tag as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
        etValue.setText(item?.value)
        etValue.isEnabled = !onlyShow
        if (onlyShow) {
            return
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                item?.value = s?.toString()
            }
        }
        etValue.addTextChangedListener(watcher)
        etValue.tag = watcher
    }
}
