/*
 * Binds LogisticsListBean items to rows that show the batch, serial, material name, code and
 * weight, plus a QR code that encodes the item's id. The delete icon is registered for child
 * clicks, so a listener set on the adapter can react to it for that row.
 */
package com.ellafen.midelor.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.utils.CreateQRCode
import com.ellafen.midelor.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QrCodeDelListAdapter(layoutId: Int, dataList: ArrayList<LogisticsListBean>) : BaseQuickAdapter<LogisticsListBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(helper: BaseViewHolder?, item: LogisticsListBean?) {
        // The delete icon is registered again on every bind, so taps reach the adapter's
        // child-click listener with this row's current position.
        helper?.addOnClickListener(R.id.iv_delete)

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
        tvWeightNum?.text = item?.materialWeight.toString() + " kg"

        // A new bitmap is built on every bind: 150 dp square, zero margin, black on white, at
        // error-correction level H.
        var bitmap: Bitmap = CreateQRCode.createQRCodeBitmap(item?.id, DeviceUtils.dipToPX(150f), DeviceUtils.dipToPX(150f), "UTF-8", ErrorCorrectionLevel.H, DeviceUtils.dipToPX(0f), Color.BLACK, Color.WHITE)
        ivQrCode?.setImageBitmap(bitmap)
    }

}
