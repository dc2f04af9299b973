/*
 * Completes a newly created transfer record with values from the activity's form and state, then
 * appends it to the activity's code list and refreshes the adapter.
 */
package com.ellafen.midelor.ui.activity

import android.text.TextUtils

import com.ellafen.midelor.bean.LogisticsListBean

internal class TransferRecordsCreateSuccess(private val liuZhuanActivity: LiuZhuanActivity) :
    Function1<LogisticsListBean?, Unit> {
    override fun invoke(logisticsListBean: LogisticsListBean?) {
        // The current process is taken from the on-screen etGongxu text, not from the response.
        logisticsListBean?.currentGongXu=liuZhuanActivity.mBinding.etGongxu.text.toString()
        if (TextUtils.isEmpty(logisticsListBean?.xiadaoGongxu)){
            logisticsListBean?.xiadaoGongxu=liuZhuanActivity.mBinding.etXdgx.text.toString()
        }
        // Only the first matching branch applies, in the order djZhi, gongwei, then all four
        // position values. Each branch sets its own printHeight.
        if (!TextUtils.isEmpty(liuZhuanActivity.djZhi)){
            logisticsListBean?.info=liuZhuanActivity.djZhi;
            logisticsListBean?.xiadaoGongxu=liuZhuanActivity.mBinding.etXdgx.text.toString()
            logisticsListBean?.printHeight=780
        }else if (!TextUtils.isEmpty(liuZhuanActivity.gongwei)){
            logisticsListBean?.gongwei=liuZhuanActivity.gongwei
            logisticsListBean?.printHeight=780
        } else if (!TextUtils.isEmpty(liuZhuanActivity.lhValue) && !TextUtils.isEmpty(
                liuZhuanActivity.csValue
            ) && !TextUtils.isEmpty(
                liuZhuanActivity.wzValue
            ) && !TextUtils.isEmpty(
                liuZhuanActivity.qtValue
            )){
            logisticsListBean?.position=liuZhuanActivity.lhValue
            logisticsListBean?.cengshu=liuZhuanActivity.csValue
            logisticsListBean?.lnPostion=liuZhuanActivity.wzValue
            logisticsListBean?.qiaotao=liuZhuanActivity.qtValue
            logisticsListBean?.printHeight=900
        }else{
            // With no extra info, the record uses the shortest print height, 720.
            logisticsListBean?.printHeight=720
        }

         // A null response throws here. The record is only added after printHeight has been set
         // above.
         liuZhuanActivity.codeList.add(logisticsListBean!!)
         liuZhuanActivity.qrCodeListAdapter.notifyDataSetChanged()
         // Both values are cleared so the next record does not inherit them. lhValue, csValue,
         // wzValue and qtValue are left as they are.
         liuZhuanActivity.djZhi=""
        liuZhuanActivity.gongwei=""

    }
}
