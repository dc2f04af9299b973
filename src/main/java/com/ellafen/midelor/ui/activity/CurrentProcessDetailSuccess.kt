/*
 * Fills the transfer form from the item's current-process detail and keeps the whole bean on the
 * activity as logisticsDetailBean. The current process code is shown by name in etGongxu. The next
 * process name is written only to that field's tag, and its code is stored in the activity's
 * processes. spinnerTypeFill and fillCustomFields then run with that code and the bean.
 */
package com.ellafen.midelor.ui.activity

import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.utils.StrMatch

internal class CurrentProcessDetailSuccess(
    private val liuZhuanActivity: LiuZhuanActivity,
) : Function1<LogisticsDetailBean?, Unit> {
    override fun invoke(bean: LogisticsDetailBean?) {
        // A null bean throws here before any field is touched. After this line, bean is smart-cast
        // to non-null.
        liuZhuanActivity.logisticsDetailBean = bean!!
        liuZhuanActivity.mBinding.etPicihao.setText(bean.batchNum)
        liuZhuanActivity.mBinding.etLiushuihao.setText(bean.serialNum)
        liuZhuanActivity.mBinding.etDanhao.setText(bean.oddNum)
        liuZhuanActivity.mBinding.etWuliubiaoma.setText(bean.materialCode)
        liuZhuanActivity.mBinding.etWuliumingcheng.setText(bean.materialName)
        liuZhuanActivity.mBinding.etGuigexinghao.setText(bean.specificationType)
        liuZhuanActivity.mBinding.etTvWuliuleixing.text = bean.materialType
        liuZhuanActivity.mBinding.etCreateTime.setText(bean.createTime)
        liuZhuanActivity.mBinding.etClzl.setText(StrMatch.format(bean.materialWeight))
        liuZhuanActivity.mBinding.etDqzl.setText(StrMatch.format(bean.currentMaterialWeight))
        // Density is formatted and locked only when present. If it is null, the field stays as it
        // was, including its enabled state.
        bean.density?.let {
            liuZhuanActivity.mBinding.etWlmd.setText(StrMatch.format(it.toDouble()))
            liuZhuanActivity.mBinding.etWlmd.isEnabled = false
        }

        // This is stored before the when blocks and read again by spinnerTypeFill below.
        liuZhuanActivity.processes = bean.transferProcesses
        // There is no else branch, so codes outside 1 to 13 leave etGongxu's text unchanged.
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


        // This path does not set etXdgx. The next process name is kept as etGongxu's tag instead,
        // for example "CVD" for code 3. Codes outside 1 to 13 leave the previous tag in place.
        when (bean.transferProcesses) {
            1 -> liuZhuanActivity.mBinding.etGongxu.tag = "原料质检区 "
            2 -> liuZhuanActivity.mBinding.etGongxu.tag = "物料库"
            3 -> liuZhuanActivity.mBinding.etGongxu.tag = "CVD"
            4 -> liuZhuanActivity.mBinding.etGongxu.tag = "浸渍"
            5 -> liuZhuanActivity.mBinding.etGongxu.tag = "碳化"
            6 -> liuZhuanActivity.mBinding.etGongxu.tag = "高温"
            7 -> liuZhuanActivity.mBinding.etGongxu.tag = "机加"
            8 -> liuZhuanActivity.mBinding.etGongxu.tag = "成品待检"
            9 -> liuZhuanActivity.mBinding.etGongxu.tag = "包装区"
            10 -> liuZhuanActivity.mBinding.etGongxu.tag = "成品库"
            11 -> liuZhuanActivity.mBinding.etGongxu.tag = "已出库"
            12 -> liuZhuanActivity.mBinding.etGongxu.tag = "无"
            13 -> liuZhuanActivity.mBinding.etGongxu.tag = "沥青"
        }


        liuZhuanActivity.spinnerTypeFill(liuZhuanActivity.processes, bean)
        liuZhuanActivity.fillCustomFields(bean);
    }
}
