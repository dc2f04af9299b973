/*
 * Loads one transfer record by the id passed in the launching intent, fills the text fields from
 * the returned detail, and builds process-specific spinners whose selection listeners write into
 * the activity's string and int fields. The confirm button checks those fields against prompt
 * strings in a fixed order, packs them into a map and sends an update request. The delete button
 * sends a removal request instead. Each successful request ends the activity with a result for the
 * caller: code 100 carries the record id after delete, and code 200 carries the returned bean
 * after update. The custom-field list is an ArrayList shared with its adapter, so it is refilled
 * in place and the adapter is then notified.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.databinding.ActivityLiuzhuanEditBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.StrMatch
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.view.DividerItemDecoration
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.ktx.toast
import com.midelor.architecture.util.launchFlow
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel

class LiuZhuanEditActivity : BaseActivity(R.layout.activity_liuzhuan_edit) {
    private val mBinding: ActivityLiuzhuanEditBinding by binding()
    private val mViewModel: CommonApiViewModel by viewModels()
    /**
     * Assigned in initView, which onCreate calls before any request is started, so
     * fillCustomFields can rely on it being set.
     */
    private lateinit var customFieldListAdapter : CustomFieldListAdapter
    /**
     * This same instance is handed to the adapter in initView, so it must be mutated in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private val customFieldsList = ArrayList<CustomFieldstBean>()
    /**
     * Set from the loaded detail and used as the id for both delete and update, so it stays empty
     * if a button is pressed before the detail response arrives.
     */
    var transferRecordsId = ""
    /**
     * Kept as a field so the process 4/13 listener indexes whichever array was loaded for the
     * current process at the moment a selection happens.
     */
    private var jzAndLqWeizhis = arrayOf("")
    private var id : String? = null
    private val title = "流转编辑"
    /**
     * Besides the position spinner, the process 7 workstation spinner also writes here, so in that
     * case stoveNum carries the workstation text.
     */
    var lhValue : String = ""   //位置
    var csValue : String = ""  //层数
    var qtValue : String = ""   //嵌套
    var wzValue : String = ""  //炉内位置
    /**
     * Stays 0 for every process except 8, where choosing the first pending entry sets it to -1 and
     * blocks confirm.
     */
    private var djValue : Int = 0 //待检状态
    /**
     * Written only by the process 8 spinner; when non-empty it selects the 680 print-height branch
     * after an update.
     */
    var djZhi : String = ""
    /**
     * Written only by the process 7 spinner; checked after djZhi when the update result is
     * decorated.
     */
    var gongwei : String = ""
    /**
     * Copied from the loaded detail, sent back unchanged as transferProcesses, and used to choose
     * the spinner layout.
     */
    var processes : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        id = intent.getStringExtra("id")
        initView()
        // Precondition: the launcher must supply the "id" string extra, because the !! throws when
        // it is absent.
        requestBatchDetail(id!!)
        // Listeners are attached right after the request starts and before its response arrives,
        // so an early click sees the initial empty values.
        addListener()
    }

    private fun initView() {
        // The adapter receives the customFieldsList instance itself, which is why fillCustomFields
        // only needs to notify it after changing the list.
        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield,customFieldsList,true)
        mBinding.rvCustomFields.addItemDecoration(
            DividerItemDecoration(
                resources.getDrawable(R.drawable.shape_divider_line)
            )
        )
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }

    private fun requestBatchDetail(id : String) {
        // observeState is given this activity, so the success and failure callbacks below run as
        // the observer is delivered values for this screen's lifecycle.
        launchFlow { mViewModel.getLogisticsDetail(id,5,2) }.asLiveData().observeState(this) {
            onSuccess {
                // A string template is used, so a null id would be stored as the text "null"
                // rather than as an empty string.
                transferRecordsId = "${it?.transferRecordsId}"
                mBinding.etPicihao.setText(it?.batchNum)
                mBinding.etLiushuihao.setText(it?.serialNum)
                mBinding.etDanhao.setText(it?.oddNum)
                mBinding.etWuliubiaoma.setText(it?.materialCode)
                mBinding.etWuliumingcheng.setText(it?.materialName)
                mBinding.etGuigexinghao.setText(it?.specificationType)
                mBinding.etTvWuliuleixing.setText(it?.materialType)
                if (it != null) {
                    // materialWeight is read without a safe call, so the line is kept inside the
                    // null check on the detail.
                    mBinding.etClzl.setText(StrMatch.format(it.materialWeight))
                }
                val density = it?.density
                if (density != null){
                    // When the server supplies a density, it is shown formatted and the field is
                    // disabled so it cannot be edited; without one, the field keeps its default
                    // state.
                    mBinding.etWlmd.setText(StrMatch.format(density.toDouble()))
                    mBinding.etWlmd.isEnabled = false
                }
                // The !! throws if the detail or its transferProcesses is null; after this line
                // the compiler treats it as non-null for the rest of the block.
                processes = it?.transferProcesses!!
                // Cases 1 to 11 and 13 write a process name, case 12 writes a placeholder, and 0
                // or any unlisted value leaves the field text unchanged.
                when (it.transferProcesses) {
                    0 -> { } //无此位置
                    1 -> //原料质检
                        mBinding.etGongxu.setText("原料质检区 ")
                    2 -> //入库
                        mBinding.etGongxu.setText("物料库")
                    3 -> //CVD工序
                        mBinding.etGongxu.setText("CVD")
                    4 -> //浸渍工序
                        mBinding.etGongxu.setText("浸渍")
                    5 -> //碳化工序
                        mBinding.etGongxu.setText("碳化")
                    6 -> //高温工序
                        mBinding.etGongxu.setText("高温")
                    7 -> //机加工序
                        mBinding.etGongxu.setText("机加")
                    8 -> //成品待检
                        mBinding.etGongxu.setText("成品待检")
                    9 -> //包装区
                        mBinding.etGongxu.setText("包装区")
                    10 -> //成品库
                        mBinding.etGongxu.setText("成品库")
                    11 -> //出库
                        mBinding.etGongxu.setText("出库")
                    12 -> //无此位置
                        mBinding.etGongxu.setText("无")
                    13 -> //沥青工序
                        mBinding.etGongxu.setText("沥青")
                }
                // The spinners are built from the processes value just stored, and their default
                // selections come from this same detail.
                spinnerTypeFill(processes,it)  //根据模块显示的spinner
                fillCustomFields(it)
            }
            onFailed { code, msg ->
                ToastUtils.showToast(msg.toString())
            }
        }
    }

    fun fillCustomFields(detail: LogisticsDetailBean) {
        // Clearing first keeps a repeated load from appending a second copy of each field.
        customFieldsList.clear()
        // Ten fixed slots are checked in order from 1 to 10; each slot whose show flag is true
        // adds its display name, the key "customN" and its value, so the list order always follows
        // slot number.
        if(detail.customShow1){
            customFieldsList.add(CustomFieldstBean(detail.customShowName1,"custom1",detail.custom1))
        }
        if(detail.customShow2){
            customFieldsList.add(CustomFieldstBean(detail.customShowName2,"custom2",detail.custom2))
        }
        if(detail.customShow3){
            customFieldsList.add(CustomFieldstBean(detail.customShowName3,"custom3",detail.custom3))
        }
        if(detail.customShow4){
            customFieldsList.add(CustomFieldstBean(detail.customShowName4,"custom4",detail.custom4))
        }
        if(detail.customShow5){
            customFieldsList.add(CustomFieldstBean(detail.customShowName5,"custom5",detail.custom5))
        }
        if(detail.customShow6){
            customFieldsList.add(CustomFieldstBean(detail.customShowName6,"custom6",detail.custom6))
        }
        if(detail.customShow7){
            customFieldsList.add(CustomFieldstBean(detail.customShowName7,"custom7",detail.custom7))
        }
        if(detail.customShow8){
            customFieldsList.add(CustomFieldstBean(detail.customShowName8,"custom8",detail.custom8))
        }
        if(detail.customShow9){
            customFieldsList.add(CustomFieldstBean(detail.customShowName9,"custom9",detail.custom9))
        }
        if(detail.customShow10){
            customFieldsList.add(CustomFieldstBean(detail.customShowName10,"custom10",detail.custom10))
        }
        // The whole list is redrawn, because entries may have been both removed and added.
        customFieldListAdapter.notifyDataSetChanged()
    }

    private fun addListener(){
        // Deletes using the id taken from the loaded detail, not the id from the intent.
        mBinding.tvDelete.setOnClickListener {
            requestDeleteTransferRecords(transferRecordsId)
        }
        mBinding.tvConfirm.setOnClickListener {
            // The checks run in this order and only the first failing one shows a toast; nothing
            // is sent until every check passes. The prompt strings are compared with ==, so only
            // an exact match blocks the update.
            if (djValue == -1){
                ToastUtils.showToast("请输入前往工序")
            }else if (lhValue == "请选择位置"){
                ToastUtils.showToast("请选择位置")
            }else if (lhValue == "请选择工位"){
                ToastUtils.showToast("请选择工位")
            }else if(csValue == "请选择层数"){
                ToastUtils.showToast("请选择层数")
            }else if (wzValue == "请选择炉内位置"){
                ToastUtils.showToast("请选择炉内位置")
            }else if(qtValue == "是否嵌套"){
                ToastUtils.showToast("请选择是否嵌套")
            }else{
                // Fresh map per click, holding the record id, a constant circulation type, the
                // process and the pending status, plus the optional fields below.
                val map = HashMap<String, Any>()
                map["id"] = transferRecordsId
                map["circulationType"] = 5
                map["transferProcesses"] = processes
                map["pendingStatus"] = djValue
                // Empty values are left out of the map. For example, in process 5 choosing the
                // first inner-position entry sets wzValue to "", so stoveInnerSeat is not sent.
                if (lhValue.isNotEmpty()) map["stoveNum"] = lhValue            //炉号
                if (csValue.isNotEmpty()) map["layers"] = csValue              //层数
                if (wzValue.isNotEmpty()) map["stoveInnerSeat"] = wzValue      //炉内位置
                if (qtValue.isNotEmpty()) map["isNest"] = qtValue              //是否嵌套
                requestTransferRecordsUpdate(map)
            }

        }
    }

    // 编辑 删除当前流转
    private fun requestDeleteTransferRecords(id : String) {
        launchFlow { mViewModel.appTransferRecordsDelete(id)  }.asLiveData().observeState(this) {
            onSuccess {
                // The response is logged before the result is returned to the caller.
                Log.i("kai","it:$it")
                val intent = Intent()
                intent.putExtra("transferRecordsId",transferRecordsId)
                // Result code 100 tells the caller the record was deleted and gives it the
                // transferRecordsId to act on.
                setResult(100,intent)
                finish()
            }
            onFailed { _, msg ->
                toast(msg.toString())
            }
        }
    }

    private fun requestTransferRecordsUpdate(map : HashMap<String, Any>) {
        launchFlow { mViewModel.appTransferRecordsUpdate(map)  }.asLiveData().observeState(this) {
            onSuccess {
                Log.i("kai","it:$it")
                // The safe calls skip decorating a null response, but the activity still finishes
                // with result 200 and that null bean.
                it?.currentGongXu = mBinding.etGongxu.text.toString()
                // Branch priority matters: any pending text from process 8 wins, then a
                // workstation from process 7, and only otherwise are the four position fields
                // copied and the print height set to 860 instead of 680.
                when {
                    djZhi.isNotEmpty() -> {
                        it?.xiadaoGongxu = djZhi
                        it?.printHeight = 680
                    }
                    gongwei.isNotEmpty() -> {
                        it?.gongwei = gongwei
                        it?.printHeight = 680
                    }
                    else ->{
                        it?.position = lhValue
                        it?.cengshu = csValue
                        it?.lnPostion =wzValue
                        it?.qiaotao = qtValue
                        it?.printHeight = 860
                    }
                }

                val intent = Intent()
                intent.putExtra("bean",it)
                // Result code 200 tells the caller the update succeeded and that the decorated
                // bean is in the "bean" extra.
                setResult(200,intent)
                finish()
            }
            onFailed { _, msg ->
                toast(msg.toString())
            }
        }
    }

    /**
     * 初始化头部标题栏比如设置头部信息
     */
    private fun initTitleBar(){
        mBinding.myInclude.tvTitle.text = title
        // The back button only finishes the activity, so no result is set.
        mBinding.myInclude.llBack.setOnClickListener {
            finish()
        }
    }


    //此方法要填入需要的模块化内容
    /***
     * @param processes 模式类型  1 原料质检 2.物料库 3.CVD工序 4.浸渍工序 5.碳化工序 6.高温工序 7.机加工序 8.成品待检 9.包装区
     */
    fun spinnerTypeFill(processes : Int, logisticsListBean: LogisticsDetailBean){
        /*  待检   */
        spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.VISIBLE)

        /* 位置*/
        spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.VISIBLE)

        /* 层数*/
        spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.VISIBLE)

        /* 炉内位置 */
        spinnerGone(mBinding.viewLnWeizhi, mBinding.llLnWeizhi, View.VISIBLE)

        /* 嵌套 */
        spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.VISIBLE)
        // Every row is first made visible and the label reset, so each case only needs to hide
        // what it does not use. A Spinner reports its initial selection to its listener, so the
        // value fields fill even if the user never touches a spinner.
        mBinding.tvLnWeizhi.text = "炉内位置："
        when (processes) {
            3 -> {  //cvd

                // Process 3 takes the position list from the cvd_weizhi array and the
                // inner-position list from the cvd_haowei array.
                var adapter = ArrayAdapter.createFromResource(this,R.array.cvd_weizhi,R.layout.support_simple_spinner_dropdown_item) //位置
                mBinding.spinnerWeizhi.adapter = adapter
                val cvdWeizhis = resources.getStringArray(R.array.cvd_weizhi)

                // The listener indexes the same string array that backs the adapter, so the
                // position maps directly to the text shown.
                mBinding.spinnerWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        lhValue = cvdWeizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                // Presets the spinner to the entry equal to the stored stoveNum; when several
                // entries match, the last one wins, and with no match the spinner stays on its
                // first entry.
                for (i in cvdWeizhis.indices) {
                    if (logisticsListBean.stoveNum == cvdWeizhis[i])  //默认选择项
                        mBinding.spinnerWeizhi.setSelection(i)
                }
                // The adapter variable is reused for the inner-position spinner.
                adapter = ArrayAdapter.createFromResource(this,R.array.cvd_haowei,R.layout.support_simple_spinner_dropdown_item) //工位
                mBinding.spinnerLnWeizhi.adapter = adapter
                val cvdHaoweis = resources.getStringArray(R.array.cvd_haowei)

                mBinding.spinnerLnWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = cvdHaoweis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                for (i in cvdHaoweis.indices) {
                    if (logisticsListBean.stoveInnerSeat == cvdHaoweis[i])  //默认选择项
                        mBinding.spinnerLnWeizhi.setSelection(i)
                }
                // The pending-inspection row is hidden, because only process 8 uses it.
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }

            4, 13 -> {
                // Processes 4 and 13 share one layout and differ only in which position array is
                // loaded.
                var adapter = if (processes == 13) {
                    ArrayAdapter.createFromResource(this,R.array.liqing_weizhi,R.layout.support_simple_spinner_dropdown_item) //位置
                }else{
                    ArrayAdapter.createFromResource(this,R.array.jinzi_weizhi,R.layout.support_simple_spinner_dropdown_item) //位置
                }
                mBinding.spinnerWeizhi.adapter = adapter
                if (processes == 13) {
                    jzAndLqWeizhis = resources.getStringArray(R.array.liqing_weizhi)
                }else{
                    jzAndLqWeizhis = resources.getStringArray(R.array.jinzi_weizhi)
                }

                mBinding.spinnerWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // This reads the field jzAndLqWeizhis, which was set just above to the
                        // array for this process.
                        lhValue = jzAndLqWeizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                for (i in jzAndLqWeizhis.indices) {
                    if (logisticsListBean.stoveNum == jzAndLqWeizhis[i])  //默认选择项
                        mBinding.spinnerWeizhi.setSelection(i)
                }
                // Both processes in this branch reuse the CVD inner-position array.
                adapter = ArrayAdapter.createFromResource(this,R.array.cvd_haowei,R.layout.support_simple_spinner_dropdown_item) //工位
                mBinding.spinnerLnWeizhi.adapter = adapter
                val cvdHaoweis = resources.getStringArray(R.array.cvd_haowei)

                mBinding.spinnerLnWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = cvdHaoweis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                for (i in cvdHaoweis.indices) {
                    if (logisticsListBean.stoveInnerSeat == cvdHaoweis[i])  //默认选择项
                        mBinding.spinnerLnWeizhi.setSelection(i)
                }
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }
            5 -> {  //碳化
                val adapter = ArrayAdapter.createFromResource(this,R.array.tanhua_weizhi,R.layout.support_simple_spinner_dropdown_item) //位置
                mBinding.spinnerWeizhi.adapter = adapter
                val tanhuaWeizhis = resources.getStringArray(R.array.tanhua_weizhi)

                mBinding.spinnerWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        lhValue = tanhuaWeizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                for (i in tanhuaWeizhis.indices) {
                    if (logisticsListBean.stoveNum == tanhuaWeizhis[i])  //默认选择项
                        mBinding.spinnerWeizhi.setSelection(i)
                }

                // For process 5, a choice of the first inner-position entry clears wzValue, so the
                // confirm check against the inner-position prompt cannot match it and
                // stoveInnerSeat is dropped from the map.
                val adapterHao = ArrayAdapter.createFromResource(this,R.array.th_haowei,R.layout.support_simple_spinner_dropdown_item) //工位
                mBinding.spinnerLnWeizhi.adapter = adapterHao
                val tanhuaHaoweis = resources.getStringArray(R.array.th_haowei)

                mBinding.spinnerLnWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        //首项时置空
                        wzValue = if (position == 0) "" else tanhuaHaoweis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                // Presets the spinner from the stored stoveInnerSeat; with no match it stays on
                // entry 0, which leaves wzValue empty.
                for (i in tanhuaHaoweis.indices) {
                    if (logisticsListBean.stoveInnerSeat == tanhuaHaoweis[i])  //默认选择项
                        mBinding.spinnerLnWeizhi.setSelection(i)
                }

                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }
            6 -> {
                // Process 6 uses the gaowen_weizhi position list and the gaowen_haowei
                // inner-position list, and keeps every inner-position entry as its value.
                val adapter = ArrayAdapter.createFromResource(this,R.array.gaowen_weizhi,R.layout.support_simple_spinner_dropdown_item) //位置
                mBinding.spinnerWeizhi.adapter = adapter
                val gaowenWeizhis = resources.getStringArray(R.array.gaowen_weizhi)

                mBinding.spinnerWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        lhValue = gaowenWeizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                for (i in gaowenWeizhis.indices) {
                    if (logisticsListBean.stoveNum == gaowenWeizhis[i])  //默认选择项
                        mBinding.spinnerWeizhi.setSelection(i)
                }

                val adapterHao = ArrayAdapter.createFromResource(this,R.array.gaowen_haowei,R.layout.support_simple_spinner_dropdown_item) //工位
                mBinding.spinnerLnWeizhi.adapter = adapterHao
                val gaowenHaoweis = resources.getStringArray(R.array.gaowen_haowei)

                mBinding.spinnerLnWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = gaowenHaoweis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                for (i in gaowenHaoweis.indices) {
                    if (logisticsListBean.stoveInnerSeat == gaowenHaoweis[i])  //默认选择项
                        mBinding.spinnerLnWeizhi.setSelection(i)
                }

                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }
            7 -> {
                mBinding.tvLnWeizhi.text = "选择工位："
                val adapter = ArrayAdapter.createFromResource(this,R.array.jijiagong_weizhi,R.layout.support_simple_spinner_dropdown_item) //工位
                mBinding.spinnerLnWeizhi.adapter = adapter
                val jijiagongWeizhis = resources.getStringArray(R.array.jijiagong_weizhi)

                mBinding.spinnerLnWeizhi.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // One choice sets both lhValue, sent as stoveNum, and gongwei, which
                        // chooses the 680 print branch after an update.
                        lhValue = jijiagongWeizhis[position]
                        gongwei = jijiagongWeizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                // The preset compares against stoveNum, because that is where this workstation
                // choice is stored on update.
                for (i in jijiagongWeizhis.indices) {
                    if (logisticsListBean.stoveNum == jijiagongWeizhis[i])  //默认选择项
                        mBinding.spinnerLnWeizhi.setSelection(i)
                }

                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)

                // Only the workstation row and the layer spinner set later stay relevant; the
                // position, layer and nest rows are hidden here.
                spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.GONE)
                spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.GONE)
                spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.GONE)
            }

            //点击后保存前往工序
            8 -> {
                val adapter = ArrayAdapter.createFromResource(this,R.array.daijian,R.layout.support_simple_spinner_dropdown_item)
                mBinding.spinnerDaijian.adapter = adapter
                val daijians = resources.getStringArray(R.array.daijian)

                mBinding.spinnerDaijian.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Entry 0 maps to -1, which blocks confirm; any other position is sent as
                        // pendingStatus. For example, position 2 gives djValue 2 and djZhi set to
                        // daijians[2].
                        djValue = if (position == 0) -1 else position
                        djZhi = daijians[position]
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
                // The stored pendingStatus is used directly as the list index, so entry 0 leads to
                // -1 and the confirm toast.
                mBinding.spinnerDaijian.setSelection(logisticsListBean.pendingStatus)
                spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.GONE)
                spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.GONE)
                spinnerGone(mBinding.viewLnWeizhi, mBinding.llLnWeizhi, View.GONE)
                spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.GONE)
            }

            else -> {
                // Processes with no spinner layout hide all five rows; djValue then stays 0 and
                // confirm can send the update.
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
                spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.GONE)
                spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.GONE)
                spinnerGone(mBinding.viewLnWeizhi, mBinding.llLnWeizhi, View.GONE)
                spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.GONE)
            }

        }
        /* 层数 */
        var adapter = ArrayAdapter.createFromResource(this,R.array.cengshu,R.layout.support_simple_spinner_dropdown_item)
        // The layer and nest spinners are set up for every process, even where their rows are
        // hidden, so csValue and qtValue are still filled and sent when not empty.
        mBinding.spinnerCengshu.adapter = adapter
        val cengshus = resources.getStringArray(R.array.cengshu)

        mBinding.spinnerCengshu.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                csValue = cengshus[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Same preset rule as above: the last entry equal to the stored layers value is selected,
        // and with no match the spinner stays on its first entry.
        for (i in cengshus.indices) {
            if (logisticsListBean.layers == cengshus[i])  //默认选择项
                mBinding.spinnerCengshu.setSelection(i)
        }

        /* 是否嵌套 */
        adapter = ArrayAdapter.createFromResource(this,R.array.qiantao,R.layout.support_simple_spinner_dropdown_item)
        // The nest spinner follows the same pattern: the listener copies the chosen text into
        // qtValue, which confirm checks against its prompt string.
        mBinding.spinnerQiantao.adapter = adapter
        val qiantaos = resources.getStringArray(R.array.qiantao)

        mBinding.spinnerQiantao.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                qtValue = qiantaos[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        for (i in qiantaos.indices) {
            // The stored isNest value is compared as a string with each entry to choose the
            // default selection.
            if (logisticsListBean.isNest == qiantaos[i])  //默认选择项
                mBinding.spinnerQiantao.setSelection(i)
        }
    }

    /**
     * Takes any visibility constant and applies it to both the divider view and the row.
     */
    private fun spinnerGone(view: View, spinnerItem: LinearLayout, visibility: Int) {
        view.visibility = visibility
        spinnerItem.visibility = visibility
    }
}
