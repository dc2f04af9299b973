/*
 * Failure callback that ignores the error code and toasts the message; a null message shows as
 * "null".
 */
package com.ellafen.midelor.ui.activity

import com.ellafen.midelor.utils.ToastUtils

internal object BatchDetailFailure : Function2<Int?, String?, Unit> {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        ToastUtils.showToast(errorMsg.toString())
    }


}
