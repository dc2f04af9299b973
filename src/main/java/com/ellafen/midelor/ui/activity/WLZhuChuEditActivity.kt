/*
 * Shows one material transfer record for editing and lets the user either update it or delete it.
 * onCreate reads the "id" extra, sets up the views and listeners, then requests the record detail.
 * The detail's success handler fills the form, preselects the destination spinner and rebuilds the
 * custom field list. The commit button checks the entered weight, density and destination, then
 * sends an update keyed by the transferRecordsId that the detail load stored; the delete button
 * sends that same id. Either request ends the screen with a result: code 200 carrying the updated
 * bean, or code 100 carrying the deleted id.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityWlzcEditBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.StrMatch
import com.ellafen.midelor.utils.TcpConnectUtil
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.view.DividerItemDecoration
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel

/**
 * @describe 物料转出编辑界面
 */
class WLZhuChuEditActivity : BaseActivity(R.layout.activity_wlzc_edit) {
    internal val mBinding: ActivityWlzcEditBinding by binding()
    private val title : String = "物料转出编辑"
    private lateinit var customFieldListAdapter: CustomFieldListAdapter
    private var id: String? = null
    /**
     * Shared by reference with customFieldListAdapter, so it is refilled in place and never
     * replaced.
     */
    private val customFieldsList = ArrayList<CustomFieldstBean>()
    private val mViewModel: CommonApiViewModel by viewModels()
    /**
     * Assigned only by the spinner listener; an empty string means the placeholder at position 0
     * is selected.
     */
    lateinit var gxValue: String // 去往工序
    var processes:Int = 0
    lateinit var currentMaterialWeight: String  //当前重量
    lateinit var density: String  //密度
    /**
     * Empty until the detail request succeeds; both the update and the delete send this value as
     * the record id.
     */
    var transferRecordsId : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        id = intent.getStringExtra("id")
        initView()
        addListener()
        // The detail request starts only after initView and addListener, because its success
        // handler uses the adapter created in initView and relies on the spinner listener to set
        // gxValue. id!! throws if the launching intent has no "id" extra.
        requestBatchDetail(id!!)
    }
    private fun initTitleBar(){
        mBinding.myInclude.tvTitle.text = title
        mBinding.myInclude.llBack.setOnClickListener { finish() }
    }

    private fun initView(){
        // The adapter keeps a reference to customFieldsList, which fillCustomFields later clears
        // and refills.
        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList,true)
        mBinding.rvCustomFields.addItemDecoration(DividerItemDecoration(resources.getDrawable(R.drawable.shape_divider_line)))
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }

    private fun addListener(){
        mBinding.tvDelete.setOnClickListener {
            requestDeleteTransferRecords(transferRecordsId)
        }

        mBinding.tvCommit.setOnClickListener {
             // Weight and density are read again from the fields on every tap, and these stored
             // copies are reused after a successful update.
             currentMaterialWeight = mBinding.etDqzl.text.toString()
             density = mBinding.etWlmd.text.toString()
            if (TextUtils.isEmpty(currentMaterialWeight)){
                ToastUtils.showToast("请输入当前重量")
            }else if (currentMaterialWeight == "0" || currentMaterialWeight == "0.00"){
                ToastUtils.showToast("当前重量不能为0")
            } else if (!StrMatch.strWeightMatch2(currentMaterialWeight)){
                ToastUtils.showToast("当前重量不能超过10000")
            } else if (TextUtils.isEmpty(density)){
                ToastUtils.showToast("请输入物料密度")
            } else if (TextUtils.isEmpty(gxValue)){
                ToastUtils.showToast("请选择前往工序")
            }else{
                val map = HashMap<String, Any>()
                map["id"] = transferRecordsId
                map["currentMaterialWeight"] = currentMaterialWeight
                map["density"] = density
                // Maps the selected process name to its numeric code, for example "浸渍" to 4 and
                // "沥青" to 13; a name not listed here leaves transferProcesses out of the map.
                when (gxValue){
                    "CVD" -> {
                        map["transferProcesses"] = 3
                    }
                    "浸渍" -> {
                        map["transferProcesses"] = 4
                    }
                    "碳化" -> {
                        map["transferProcesses"] = 5
                    }
                    "高温" -> {
                        map["transferProcesses"] = 6
                    }
                    "机加" -> {
                        map["transferProcesses"] = 7
                    }
                    "成品待检" -> {
                        map["transferProcesses"] = 8
                    }
                    "包装" -> {
                        map["transferProcesses"] = 9
                    }
                    "成品库" -> {
                        map["transferProcesses"] = 10
                    }
                    "沥青" -> {
                        map["transferProcesses"] = 13
                    }
                }
                requestTransferRecordsUpdate(map)
            }

        }
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.gongxu,
            R.layout.support_simple_spinner_dropdown_item
        )
        mBinding.spinnerQwgx.adapter  = adapter

        // The same gongxu resource backs the spinner adapter, so a spinner position indexes this
        // array directly.
        var gongxus: Array<String> = resources.getStringArray(R.array.gongxu)
        mBinding.spinnerQwgx.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 counts as no choice, and the commit check then rejects it with the
                // select-process message.
                gxValue = if (position == 0) "" else gongxus.get(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        mBinding.tvChengzhong.setOnClickListener {
            // Copies the latest weight held by the shared TcpConnectUtil instance into the current
            // weight field, replacing whatever was typed.
            mBinding.etDqzl.setText(TcpConnectUtil.getInstance().weightNumber)
        }
    }

    /**
      * 获取物料详情
      * */
    private fun requestBatchDetail(id : String) {
        // The response is delivered to the onSuccess or onFailed handler below through
        // observeState on this activity.
        launchFlow({ mViewModel.getLogisticsDetail(id, 4, 2) })
            .asLiveData()
            .observeState(this) {
                // transferRecordsId is built with toString on a nullable value, so a null id is
                // stored as the text "null". The density field is filled and then disabled, so
                // commit always sends the loaded density. After the !! on transferProcesses, `it`
                // is treated as non-null for the rest of the handler.
                onSuccess = {
                    transferRecordsId = it?.transferRecordsId.toString()
                    mBinding.etPicihao.setText(it?.batchNum)
                    mBinding.etLiushuihao.setText(it?.serialNum)
                    mBinding.etDanhao.setText(it?.oddNum)
                    mBinding.etWuliubiaoma.setText(it?.materialCode)
                    mBinding.etWuliumingcheng.setText(it?.materialName)
                    mBinding.etGuigexinghao.setText(it?.specificationType)
                    mBinding.etTvWuliuleixing.setText(it?.materialType)
                    if (it != null) mBinding.etClzl.setText(StrMatch.format(it.materialWeight))
                    if (it != null) mBinding.etDqzl.setText(StrMatch.format(it.currentMaterialWeight))
                    mBinding.etWlmd.setText(it?.density)
                    mBinding.etWlmd.isEnabled = false
                    processes = it?.transferProcesses!!

                    when(it.transferProcesses){
                        // Shows the name of the current process for codes 1 to 13; any other code
                        // leaves the field unchanged.
                        1 -> mBinding.etGongxu.setText("原料质检区 ")
                        2 -> mBinding.etGongxu.setText("物料库")
                        3 -> mBinding.etGongxu.setText("CVD")
                        4 -> mBinding.etGongxu.setText("浸渍")
                        5 -> mBinding.etGongxu.setText("碳化")
                        6 -> mBinding.etGongxu.setText("高温")
                        7 -> mBinding.etGongxu.setText("机加")
                        8 -> mBinding.etGongxu.setText("成品待检")
                        9 -> mBinding.etGongxu.setText("包装区")
                        10 -> mBinding.etGongxu.setText("成品库")
                        11 -> mBinding.etGongxu.setText("出库")
                        12 -> mBinding.etGongxu.setText("无")
                        13 -> mBinding.etGongxu.setText("沥青")
                    }

                    when(it.transferProcesses){
                        // Preselects the spinner for the current process, for example code 5 to
                        // position 4 and code 13 to position 3. Codes 1, 2, 11 and 12 leave the
                        // spinner as it is, so gxValue keeps whatever the listener last set.
                        3 -> mBinding.spinnerQwgx.setSelection(1)
                        4 -> mBinding.spinnerQwgx.setSelection(2)
                        5 -> mBinding.spinnerQwgx.setSelection(4)
                        6 -> mBinding.spinnerQwgx.setSelection(5)
                        7 -> mBinding.spinnerQwgx.setSelection(6)
                        8 -> mBinding.spinnerQwgx.setSelection(7)
                        9 -> mBinding.spinnerQwgx.setSelection(8)
                        10 -> mBinding.spinnerQwgx.setSelection(9)
                        13 -> mBinding.spinnerQwgx.setSelection(3)
                    }
                    fillCustomFields(it)
                }
                // On failure only a message is shown; the form stays empty and transferRecordsId
                // keeps its previous value.
                onFailed = { code, msg ->  ToastUtils.showToast(msg.toString())
                }
            }
    }

    /**
     * 设置自定义字段的值
     * */
    fun fillCustomFields(detail: LogisticsDetailBean) {
        // Clearing first keeps a repeated load from adding duplicate rows.
        customFieldsList.clear()
        // Slots 1 to 10 are checked in order, and only those flagged for display are added, each
        // with its label, its key "customN" and its value. For example, if only customShow2 and
        // customShow5 are set, there are two rows, "custom2" then "custom5".
        if (detail.customShow1) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName1, "custom1", detail.custom1)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow2) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName2, "custom2", detail.custom2)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow3) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName3, "custom3", detail.custom3)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow4) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName4, "custom4", detail.custom4)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow5) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName5, "custom5", detail.custom5)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow6) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName6, "custom6", detail.custom6)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow7) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName7, "custom7", detail.custom7)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow8) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName8, "custom8", detail.custom8)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow9) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName9, "custom9", detail.custom9)
            customFieldsList.add(customFieldBean)
        }
        if (detail.customShow10) {
            val customFieldBean =
                CustomFieldstBean(detail.customShowName10, "custom10", detail.custom10)
            customFieldsList.add(customFieldBean)
        }
        // The list was changed in place, so the adapter must be told to redraw.
        customFieldListAdapter.notifyDataSetChanged()
    }

    /**
     * 更新流转
     * */
    private fun requestTransferRecordsUpdate(map: java.util.HashMap<String, Any>){
        launchFlow({ mViewModel.appTransferRecordsUpdate(map) })
            .asLiveData()
            .observeState(this) {
                // The returned bean is overwritten with the values entered on this screen before
                // it is sent back, so the caller gets the new weight, density and destination name
                // rather than the server's values.
                onSuccess = {
                    Log.i("morgan", "it:$it")
                    it?.currentWeight = currentMaterialWeight
                    it?.materialDensity = density
                    it?.goGongXu = gxValue
                    val intent = Intent()
                    intent.putExtra("bean", it)
                    setResult(200,intent)
                    finish()
                }
                // On failure the screen stays open with its inputs intact, so the user can commit
                // again.
                onFailed = { code, msg ->  ToastUtils.showToast(msg.toString())
                }
            }
    }

    /**
     * 删除流转
     * */
    private fun requestDeleteTransferRecords(id: String){
        // The id comes from transferRecordsId through the click listener, so it stays empty until
        // the detail load succeeds.
        launchFlow({ mViewModel.appTransferRecordsDelete(id) })
            .asLiveData()
            .observeState(this) {
                // Result code 100 marks a deletion, unlike the update's 200, and the extra tells
                // the caller which record was removed.
                onSuccess = {
                    Log.i("morgan", "it:$it")
                    val intent = Intent()
                    intent.putExtra("transferRecordsId", transferRecordsId)
                    setResult(100, intent)
                    finish()
                }
                onFailed = { code, msg ->  ToastUtils.showToast(msg.toString())
                }
            }
    }
}
