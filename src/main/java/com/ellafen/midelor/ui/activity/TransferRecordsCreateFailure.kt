/*
 * Failure callback for creating a transfer record. It logs the message, then toasts it; the
 * numeric code is not used.
 */
package com.ellafen.midelor.ui.activity

import android.util.Log

import com.ellafen.midelor.utils.ToastUtils

internal object TransferRecordsCreateFailure : Function2<Int?, String?, Unit> {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        Log.i("morgan","errorCode:"+errorMsg)
        ToastUtils.showToast(errorMsg.toString())
    }


}
