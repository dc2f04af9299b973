/*
 * Binds LogisticsListBean items to read-only rows. Each row shows the batch, serial, material name
 * and code as text, the weight through StrMatch.format with a kg suffix, and a QR code image that
 * encodes the item's id. No child views are registered for clicks.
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
import com.ellafen.midelor.utils.StrMatch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QrCodeListAdapter(layoutId: Int, dataList: ArrayList<LogisticsListBean>) : BaseQuickAdapter<LogisticsListBean, BaseViewHolder>(layoutId, dataList) {

    override fun convert(helper: BaseViewHolder?, item: LogisticsListBean?) {

        var ivQrCode = helper?.getView<ImageView>(R.id.iv_qr_code)
        var tvPNum = helper?.getView<TextView>(R.id.tv_p_num)
        var tvLsNum = helper?.getView<TextView>(R.id.tv_ls_num)
        var tvNameNum = helper?.getView<TextView>(R.id.tv_name_num)
        var tvBNum = helper?.getView<TextView>(R.id.tv_b_num)
        var tvWeightNum = helper?.getView<TextView>(R.id.tv_weight_num)
        // Every text is reassigned on each bind, and a null item or field leaves the view empty
        // rather than showing another row's data.
        tvPNum?.text = item?.batchNum
        tvLsNum?.text = item?.serialNum
        tvNameNum?.text = item?.materialName
        tvBNum?.text = item?.materialCode
        // Weight is formatted by StrMatch.format only when present. When it is null the text view
        // is emptied, so a recycled row does not keep another item's weight.
        tvWeightNum?.text = ""
        item?.materialWeight?.let {
            val weight = StrMatch.format(it.toDouble())
            tvWeightNum?.text = "$weight kg"
        }

        // The id is encoded into a 150 dp square bitmap with zero margin, black on white, at
        // error-correction level H. The bitmap is rebuilt on every bind, so scrolling pays the
        // encoding cost each time.
        var bitmap: Bitmap = CreateQRCode.createQRCodeBitmap(item?.id, DeviceUtils.dipToPX(150f), DeviceUtils.dipToPX(150f), "UTF-8", ErrorCorrectionLevel.H, DeviceUtils.dipToPX(0f), Color.BLACK, Color.WHITE)
        ivQrCode?.setImageBitmap(bitmap)

    }

}
