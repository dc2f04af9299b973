/*
 * Binds LogisticsListBean items to selectable rows that show the same text, formatted weight and
 * id-based QR code as the read-only list, plus a radio button that mirrors isCheck. Radio taps go
 * to the adapter's child-click listener. Each bind resets the radio from isCheck, so a tap lasts
 * through recycling only if the handler updates isCheck.
 */
package com.ellafen.midelor.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.utils.CreateQRCode
import com.ellafen.midelor.utils.DeviceUtils
import com.ellafen.midelor.utils.StrMatch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QrCodeListEditAdapter(layoutId: Int, dataList: ArrayList<LogisticsListBean>) : BaseQuickAdapter<LogisticsListBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(helper: BaseViewHolder?, item: LogisticsListBean?) {
        // The radio is registered on every bind, so the child-click listener gets this row's
        // current position.
        helper?.addOnClickListener(R.id.radio)

        var radio = helper?.getView<RadioButton>(R.id.radio)
        // A null item defaults to unchecked, so a recycled row drops any earlier selection.
        radio?.isChecked = item?.isCheck ?: false

        var ivQrCode = helper?.getView<ImageView>(R.id.iv_qr_code)
        var tvPNum = helper?.getView<TextView>(R.id.tv_p_num)
        var tvLsNum = helper?.getView<TextView>(R.id.tv_ls_num)
        var tvNameNum = helper?.getView<TextView>(R.id.tv_name_num)
        var tvBNum = helper?.getView<TextView>(R.id.tv_b_num)
        var tvWeightNum = helper?.getView<TextView>(R.id.tv_weight_num)
        tvPNum?.text = item?.batchNum
        tvLsNum?.text = item?.serialNum
        tvNameNum?.text = item?.materialName
        tvBNum?.text = item?.materialCode
        // Formats the weight through StrMatch.format only when it is non-null. Otherwise the view
        // is emptied.
        tvWeightNum?.text = ""
        item?.materialWeight?.let {
            val weight = StrMatch.format(it.toDouble())
            tvWeightNum?.text = "$weight kg"
        }

        // The QR bitmap is regenerated per bind with the same size, colors and error-correction
        // level as the other lists.
        var bitmap: Bitmap = CreateQRCode.createQRCodeBitmap(item?.id, DeviceUtils.dipToPX(150f), DeviceUtils.dipToPX(150f), "UTF-8", ErrorCorrectionLevel.H, DeviceUtils.dipToPX(0f), Color.BLACK, Color.WHITE)
        ivQrCode?.setImageBitmap(bitmap)
    }

}
