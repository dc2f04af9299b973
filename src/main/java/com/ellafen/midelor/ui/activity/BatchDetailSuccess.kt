/*
 * Fills the transfer form on LiuZhuanActivity from a fetched batch's logistics detail. It copies
 * the text fields, maps the current and next process codes to display names, and stores the next
 * process code on the activity. It then calls spinnerTypeFill and fillCustomFields. Unlike the
 * current-process path, it does not store the bean on the activity.
 */
package com.ellafen.midelor.ui.activity

import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.utils.StrMatch

/**
 * Holds the activity so the callback can write straight into its binding and fields.
 */
internal class BatchDetailSuccess(private val liuZhuanActivity: LiuZhuanActivity) :
    Function1<LogisticsDetailBean?, Unit> {
    override fun invoke(bean: LogisticsDetailBean?) {
        liuZhuanActivity.mBinding.etPicihao.setText(bean?.batchNum)
        liuZhuanActivity.mBinding.etLiushuihao.setText(bean?.serialNum)
        liuZhuanActivity.mBinding.etDanhao.setText(bean?.oddNum)
        liuZhuanActivity.mBinding.etWuliubiaoma.setText(bean?.materialCode)
        liuZhuanActivity.mBinding.etWuliumingcheng.setText(bean?.materialName)
        liuZhuanActivity.mBinding.etGuigexinghao.setText(bean?.specificationType)
        liuZhuanActivity.mBinding.etTvWuliuleixing.text = bean?.materialType
        // The let skips formatting entirely when the bean is null, so these two weight fields keep
        // their previous text.
        bean?.let { liuZhuanActivity.mBinding.etClzl.setText(StrMatch.format(it.materialWeight)) }
        bean?.let { liuZhuanActivity.mBinding.etDqzl.setText(StrMatch.format(it.currentMaterialWeight)) }
        liuZhuanActivity.mBinding.etWlmd.setText(bean?.density)
        // Density is shown read-only. It is disabled even when the bean or density is null.
        liuZhuanActivity.mBinding.etWlmd.isEnabled = false
        // Throws if the bean or its transferProcesses is null. Past this line, bean is known
        // to be non-null.
        liuZhuanActivity.processes = (bean?.transferProcesses)!!
        // The when has no else branch, so a code outside 1 to 13 leaves etGongxu unchanged and may
        // show a stale name from an earlier batch.
        when (bean.processes) {
            1 -> liuZhuanActivity.mBinding.etGongxu.setText("原料质检区 ")
            2 -> liuZhuanActivity.mBinding.etGongxu.setText("物料库")
            3 -> liuZhuanActivity.mBinding.etGongxu.setText("CVD")
            4 -> liuZhuanActivity.mBinding.etGongxu.setText("浸渍")
            5 -> liuZhuanActivity.mBinding.etGongxu.setText("碳化")
            6 -> liuZhuanActivity.mBinding.etGongxu.setText("高温")
            7 -> liuZhuanActivity.mBinding.etGongxu.setText("机加")
            8 -> liuZhuanActivity.mBinding.etGongxu.setText("成品待检")
            9 -> liuZhuanActivity.mBinding.etGongxu.setText("包装区")
            10 -> liuZhuanActivity.mBinding.etGongxu.setText("成品库")
            11 -> liuZhuanActivity.mBinding.etGongxu.setText("已出库")
            12 -> liuZhuanActivity.mBinding.etGongxu.setText("无")
            13 -> liuZhuanActivity.mBinding.etGongxu.setText("沥青")
        }
        // The next process is shown as text in etXdgx. For example, transferProcesses 3 shows
        // "CVD", and 14 shows nothing new.
        when (bean.transferProcesses) {
            1 -> liuZhuanActivity.mBinding.etXdgx.setText("原料质检区 ")
            2 -> liuZhuanActivity.mBinding.etXdgx.setText("物料库")
            3 -> liuZhuanActivity.mBinding.etXdgx.setText("CVD")
            4 -> liuZhuanActivity.mBinding.etXdgx.setText("浸渍")
            5 -> liuZhuanActivity.mBinding.etXdgx.setText("碳化")
            6 -> liuZhuanActivity.mBinding.etXdgx.setText("高温")
            7 -> liuZhuanActivity.mBinding.etXdgx.setText("机加")
            8 -> liuZhuanActivity.mBinding.etXdgx.setText("成品待检")
            9 -> liuZhuanActivity.mBinding.etXdgx.setText("包装区")
            10 -> liuZhuanActivity.mBinding.etXdgx.setText("成品库")
            11 -> liuZhuanActivity.mBinding.etXdgx.setText("已出库")
            12 -> liuZhuanActivity.mBinding.etXdgx.setText("无")
            13 -> liuZhuanActivity.mBinding.etXdgx.setText("沥青")
        }


        // This must run after processes is assigned, since it reads the value just stored.
        liuZhuanActivity.spinnerTypeFill(liuZhuanActivity.processes, bean)
        liuZhuanActivity.fillCustomFields(bean);
    }
}
