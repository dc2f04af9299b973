/*
 * Drives a screen that records raw material going into stock and prints labels for the resulting
 * records. In entry mode the user starts an external QR scanner, and each scanned value is looked
 * up by requestBatchDetail to fill the form. The commit button then validates the form, posts a
 * transfer record and appends the returned record to codeList, whose rows can be deleted or
 * printed. When the starting Intent carries a non-empty "id", the record is loaded by
 * getCurrentProcessDetail instead, and hideView makes the form read-only. Both loaders write the
 * form, hgValue, processes and the custom-field list, which the commit and print handlers read
 * later.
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
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.adapter.QrCodeDelListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityYlrkBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.PrintUtil2
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.StrMatch
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.view.DialogUtil
import com.ellafen.midelor.view.DividerItemDecoration
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.architecture.util.launchWithLoadingAndCollect
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel

/**
 * Network callbacks set most of the state in these fields, and the click handlers read it later,
 * so each field's value depends on which load or scan ran last.
 */
class YLRuKuActivity : BaseActivity(R.layout.activity_ylrk)  {
    /**
     * Set only by getCurrentProcessDetail on success; the print handler checks isInitialized
     * before copying from it in view mode.
     */
    lateinit var logisticsDetailBean: LogisticsDetailBean
    /**
     * The same list instance is handed to qrCodeListAdapter; the activity changes it in place and
     * then calls notifyDataSetChanged.
     */
    val codeList = ArrayList<LogisticsListBean>()
    /**
     * Rebuilt from scratch by fillCustomFields on every successful load.
     */
    private val customFieldsList = ArrayList<CustomFieldstBean>()
    lateinit var qrCodeListAdapter: QrCodeDelListAdapter
    private lateinit var customFieldListAdapter: CustomFieldListAdapter
    private val title = "原料入库"
    val mViewModel by viewModels <CommonApiViewModel>()

    /**
     * Holds the last scanned value and stays empty until a scan returns; it is sent as is in the
     * create request.
     */
    private var logisticsInventoryId: String = ""
    /**
     * The selected inbound-type label, or empty for spinner position 0; only the spinner listener
     * assigns it, so readers depend on a selection event having fired.
     */
    lateinit var rkValue: String
    /**
     * Both loaders copy transferProcesses into this field, and the create request sends it back
     * unchanged; it stays 0 until a load succeeds.
     */
    var processes: Int = 0
    /**
     * Sent as isQualified on create; it is false until a load succeeds.
     */
    var hgValue: Boolean = false
    /**
     * Taken from the "see" extra and changes only the print handler; whether hideView runs depends
     * on "id" instead.
     */
    private var isOnlySee = false

    private val mBinding: ActivityYlrkBinding by binding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView must run before addListener, because addListener registers a listener on
        // qrCodeListAdapter, a lateinit that initView assigns.
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        initView()
        addListener()
        // 处理Intent
        val id = intent.getStringExtra("id")
        isOnlySee = intent.getBooleanExtra("see", false)
        // A null or empty id keeps the screen in entry mode; otherwise the detail request starts
        // and the controls are hidden at once, before any response arrives.
        if (!TextUtils.isEmpty(id)) {
            getCurrentProcessDetail(id!!)
            hideView()
        }
    }

    /**
     * Switches to read-only mode: the commit, scan and custom-field views are hidden, the time row
     * is shown, and the editable fields and spinner are disabled.
     */
    private fun hideView() {
        mBinding.tvCommit.visibility = View.GONE
        mBinding.llScanQrcode.visibility = View.GONE
        mBinding.rvCustomFields.visibility = View.GONE
        mBinding.llTimeAndTarget.visibility = View.VISIBLE
        mBinding.lineZjsfhg.visibility = View.GONE
        mBinding.llZjsfhg.visibility = View.GONE
        mBinding.etDanhao.isEnabled = false
        mBinding.etWuliubiaoma.isEnabled = false
        mBinding.etWuliumingcheng.isEnabled = false
        mBinding.etGuigexinghao.isEnabled = false
        mBinding.etDqzl.isEnabled = false
        mBinding.etClzl.isEnabled = false
        mBinding.spinnerRklx.isEnabled = false
        mBinding.etCreateTime.isEnabled = false
    }

    /**
     * Fills the form from an existing record. The stage label is chosen from it.processes while
     * the processes field stores it.transferProcesses, so the two can differ; codes outside 1..12
     * leave the stage text as it was.
     */
    private fun getCurrentProcessDetail(id: String) {
        launchFlow {
            mViewModel.getCurrentProcessDetail(id)
        }.asLiveData().observeState(this) {
            onSuccess {
                // The stored bean is what the print handler later copies into a label row.
                logisticsDetailBean = it!!
                mBinding.etPicihao.setText(it.batchNum)
                mBinding.etLiushuihao.setText(it.serialNum)
                mBinding.etDanhao.setText(it.oddNum)
                mBinding.etWuliubiaoma.setText(it.materialCode)
                mBinding.etWuliumingcheng.setText(it.materialName)
                mBinding.etCreateTime.setText(it.createTime)
                hgValue = it.isQualified.toBoolean()
                if (it.isQualified.toBoolean()){
                    mBinding.etZjsfhg.setText("合格")
                }else{
                    mBinding.etZjsfhg.setText("不合格")
                }
                mBinding.etGuigexinghao.setText(it.specificationType)
                mBinding.etTvWuliuleixing.setText(it.materialType)
                mBinding.etClzl.setText(StrMatch.format(it.materialWeight))
                mBinding.etDqzl.setText(StrMatch.format(it.currentMaterialWeight))
                processes = it.transferProcesses
                when (it.processes) {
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
                }
                // warehousingType is used directly as an index into R.array.rklx, and the spinner
                // listener then derives rkValue from that position; index 0 gives an empty
                // rkValue.
                mBinding.spinnerRklx.setSelection(it.warehousingType)
                // This fills the custom-field list even though hideView has hidden it in this
                // mode.
                fillCustomFields(it)
            }
            onFailed { code, msg ->
                ToastUtils.showToast(msg.toString())
            }
        }
    }


    /**
     * Sets up both lists: scanned records in rvQrcodeList, backed by codeList, and read-only
     * custom fields in rvCustomFields, backed by customFieldsList.
     */
    private fun initView() {
        qrCodeListAdapter = QrCodeDelListAdapter(R.layout.item_qr_code_delete, codeList)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvQrcodeList.layoutManager = linearLayoutManager
        mBinding.rvQrcodeList.adapter = qrCodeListAdapter


        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList,true)
        // Only the custom-field list gets the divider decoration.
        mBinding.rvCustomFields.addItemDecoration(
            DividerItemDecoration(
                resources.getDrawable(
                    R.drawable.shape_divider_line
                )
            )
        )
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this)
        mBinding.rvCustomFields.adapter = customFieldListAdapter

    }

    private fun addListener() {
        // Request code 1 is what onActivityResult matches to recognise this scan's result.
        mBinding.llScanQrcode.setOnClickListener {
            val intent = Intent("com.summi.scan")
            intent.setPackage("com.sunmi.sunmiqrcodescanner")
            intent.putExtra("IS_SHOW_ALBUM", false)
            startActivityForResult(intent, 1)

        }
        // The fast-click guard keeps a double tap from sending two deletes for the same row. The
        // row's record id is captured at click time and its row removed only after the server
        // confirms.
        qrCodeListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (DialogUtil.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            requestDeleteTransferRecords(codeList[position].transferRecordsId)
        }

        // Commit validates the form and, if every check passes, posts a new transfer record.
        mBinding.tvCommit.setOnClickListener {
            requestAppInventoryCreate()


        }
        // Printing sends the current rows of codeList to PrintUtil2.printLabel; the list is built
        // differently in view mode and entry mode.
        mBinding.tvPrint.setOnClickListener {
            // In view mode there is nothing to print until the record's detail has loaded.
            if (isOnlySee && !::logisticsDetailBean.isInitialized) return@setOnClickListener
            if (
                isOnlySee
            ) {
                // Builds one printable row from the loaded detail; label fields with no source in
                // the detail are filled with empty strings or 0, and rukuType comes from rkValue,
                // which the spinner set from warehousingType.
                val logisticsListBean = LogisticsListBean(
                    logisticsDetailBean.id,
                    logisticsDetailBean.transferRecordsId,
                    logisticsDetailBean.batchNum,
                    logisticsDetailBean.serialNum,
                    logisticsDetailBean.materialCode,
                    logisticsDetailBean.materialName,
                    logisticsDetailBean.materialWeight.toString(),
                    createTime = logisticsDetailBean.createTime,
                    rukuType = rkValue,
                    materialDensity = logisticsDetailBean.density,
                    isCheck = false, currentWeight = "", zjHg = "", goGongXu = "", currentGongXu = "", position = "",
                    cengshu = "", lnPostion = "", qiaotao = "", chukuType = "", xiadaoGongxu = "", gongwei = "", printHeight = 0,
                    transfercreateTime = logisticsDetailBean.transfercreateTime,
                    custom3 = logisticsDetailBean.custom3,
                    currentMaterialWeight =logisticsDetailBean.currentMaterialWeight
                )
                // The list is replaced outright, so a view-mode print always covers exactly this
                // one record.
                codeList.clear()
                codeList.add(logisticsListBean)
                if (codeList.size > 0)
                        PrintUtil2.printLabel(this@YLRuKuActivity, codeList)
            } else {
                // In entry mode every row added by successful commits is printed; an empty list
                // prints nothing.
                if (codeList.size > 0)
                    PrintUtil2.printLabel(this@YLRuKuActivity, codeList)
            }
        }
        // The listener reads labels by position from this array, and the adapter is built from the
        // same resource, so the positions line up.
        val rklx = resources.getStringArray(R.array.rklx)
        val adapter = ArrayAdapter.createFromResource(
            this, R.array.rklx, R.layout.support_simple_spinner_dropdown_item
        )
        mBinding.spinnerRklx.adapter = adapter
        mBinding.spinnerRklx.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: position 0 gives "", which makes the inbound-type check in
                    // requestAppInventoryCreate stop the submit; position 2 gives rklx[2].
                    rkValue = if (position == 0) "" else rklx[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Confirm only closes the screen; nothing is submitted here.
        mBinding.tvConfirm.setOnClickListener {
            finish()
        }

    }


    /**
     * 批次详情
     */
    private fun requestBatchDetail(qrcode: String) {
        // Looks up a scanned code and fills the same fields as getCurrentProcessDetail, except the
        // create time and spinner. Here both the stage label and processes come from
        // transferProcesses.
        launchFlow {
            mViewModel.getLogisticsDetail(qrcode, 3, 1)
        }.asLiveData().observeState(this){
            onSuccess {
                mBinding.etPicihao.setText(it?.batchNum)
                mBinding.etLiushuihao.setText(it?.serialNum)
                mBinding.etDanhao.setText(it?.oddNum)
                mBinding.etWuliubiaoma.setText(it?.materialCode)
                mBinding.etWuliumingcheng.setText(it?.materialName)
                hgValue = it!!.isQualified.toBoolean()
                if (it.isQualified.toBoolean()){
                    mBinding.etZjsfhg.setText("合格")
                }else{
                    mBinding.etZjsfhg.setText("不合格")
                }
                mBinding.etGuigexinghao.setText(it.specificationType)
                mBinding.etTvWuliuleixing.setText(it.materialType)
                mBinding.etClzl.setText(StrMatch.format(it.materialWeight))
                mBinding.etDqzl.setText(StrMatch.format(it.currentMaterialWeight))
                processes = it.transferProcesses
                when (it.transferProcesses) {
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
                }
                // In entry mode the rebuilt custom fields are visible, since hideView has not run.
                fillCustomFields(it)
            }
            onFailed { code, msg ->
                ToastUtils.showToast(msg.toString())
            }
        }
    }

    /**
     * Checks run in a fixed order (oddNum, materialCode, rkValue, materialName, materialType,
     * weight), and the first empty one shows its toast and returns. specificationType is optional.
     */
    private fun requestAppInventoryCreate() {
        val oddNum = mBinding.etDanhao.text.toString()
        val materialCode = mBinding.etWuliubiaoma.text.toString()
        val materialName = mBinding.etWuliumingcheng.text.toString()
        val materialType = mBinding.etTvWuliuleixing.text.toString()
        val weight = mBinding.etClzl.text.toString()
        val specificationType = mBinding.etGuigexinghao.text.toString()
        if (TextUtils.isEmpty(oddNum)) {
            ToastUtils.showToast("请输入单号")
            return
        }
        if (TextUtils.isEmpty(materialCode)) {
            ToastUtils.showToast("请输入物料编码")
            return
        }
        if (TextUtils.isEmpty(rkValue)) {
            ToastUtils.showToast("请选择入库类型")
            return
        }
        if (TextUtils.isEmpty(materialName)) {
            ToastUtils.showToast("请输入物料名称")
            return
        }
        if (TextUtils.isEmpty(materialType)) {
            ToastUtils.showToast("请输入物料类型")
            return
        }
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showToast("请输入材料重量")
            return
        }


        // Values mix String, Int and Boolean, hence Any. logisticsInventoryId is sent even when it
        // is still empty because nothing was scanned.
        val hashMap = HashMap<String, Any>()
        hashMap.put("logisticsInventoryId", logisticsInventoryId)
        hashMap.put("oddNum", oddNum)
        hashMap.put("materialCode", materialCode)
        hashMap.put("materialName", materialName)
        hashMap.put("materialType", materialType)
        // A blank specification leaves the key out instead of sending an empty string.
        if (!TextUtils.isEmpty(specificationType)) {
            hashMap.put("specificationType", specificationType)
        }

        // The weight goes out as the raw text of etClzl, which a loader filled via StrMatch.format
        // or the user typed.
        hashMap.put("currentMaterialWeight", weight)
        //入库流转类型
        hashMap.put("circulationType", 3)
        hashMap.put("transferProcesses", processes)
        // Only the exact label compared here maps to 1; any other non-empty label maps to 2, and
        // an empty one never reaches this point.
        if ("正常入库" == rkValue) {
            hashMap.put("warehousingType", 1)
        } else {
            hashMap.put("warehousingType", 2)
        }

        // This carries the qualification result from the last successful load.
        hashMap.put("isQualified", hgValue)
        requestTransferRecordsCreate(hashMap)

    }

    /**
     * 上传扫码记录
     */
    private fun requestTransferRecordsCreate(hashMap: HashMap<String, Any>) {
        // Posts the record with a loading indicator; on success the server's returned record
        // becomes a new row.
        launchWithLoadingAndCollect(this@YLRuKuActivity, {
            Log.i("devlog", "hashMap1:" + hashMap.size)
            mViewModel.appTransferRecordsCreate(hashMap)
        }) {
            onSuccess {
                // The returned record is tagged with rkValue as it is when the reply arrives, not
                // when the request was sent.
                it?.rukuType = rkValue
                // Each success appends a row, so submitting the same form twice gives two rows.
                codeList.add(it!!)
                qrCodeListAdapter.notifyDataSetChanged()

            }
            onFailed { code, msg ->
                Log.i("devlog", "errorCode:" + msg)
                ToastUtils.showToast(msg.toString())
            }
        }
    }


    /**
     * 删除上传记录
     */
    private fun requestDeleteTransferRecords(id: String?) {
        // Sends the delete for one record id; the matching rows leave codeList only after the
        // server confirms.
        launchFlow {
            mViewModel.appTransferRecordsDelete(id!!)
        }.asLiveData().observeState(this) {
            onSuccess {
                // By id: rows deleted meanwhile have moved the positions.
                codeList.removeAll { it.transferRecordsId == id }
                qrCodeListAdapter.notifyDataSetChanged()

            }
            onFailed { code, msg ->
                ToastUtils.showToast(msg.toString())
            }
        }
    }




    /**
     * 填充自定义字段
     */
    fun fillCustomFields(detail: LogisticsDetailBean) {
        // Clearing first means a second load replaces the fields of the first one instead of
        // adding to them.
        customFieldsList.clear()
        // Each of the ten flags adds one row in order 1..10. Example: with only customShow2 and
        // customShow5 true, the list becomes custom2 then custom5.
        if (detail.customShow1) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName1, "custom1", detail.custom1)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow2) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName2, "custom2", detail.custom2)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow3) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName3, "custom3", detail.custom3)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow4) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName4, "custom4", detail.custom4)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow5) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName5, "custom5", detail.custom5)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow6) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName6, "custom6", detail.custom6)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow7) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName7, "custom7", detail.custom7)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow8) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName8, "custom8", detail.custom8)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow9) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName9, "custom9", detail.custom9)
            customFieldsList.add(customFieldsBean)
        }
        if (detail.customShow10) {
            val customFieldsBean =
                CustomFieldstBean(detail.customShowName10, "custom10", detail.custom10)
            customFieldsList.add(customFieldsBean)
        }
        // One full refresh after all ten checks, not one per added row.
        customFieldListAdapter.notifyDataSetChanged()
    }


    /**
     * Sets the title text and makes the back button close the screen.
     */
    private fun initTitleBar() {
        mBinding.myInclude.tvTitle.text = title
        mBinding.myInclude.llBack.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a null Intent are ignored; resultCode itself is not checked.
        if (requestCode == 1 && data != null) {
            val extras = data.extras
            // The scanner returns a list of maps with "TYPE" and "VALUE" keys; only VALUE is used.
            // A result without that list (a cancelled scan) is ignored.
            val result = extras?.getSerializable("data") as? java.util.ArrayList<*> ?: return
            for (r in result) {
                // The cast is unchecked, so an element that is not a HashMap throws
                // ClassCastException here.
                val map = r as HashMap<String, Any>
                Log.i("devlog", map["TYPE"].toString())
                Log.i("devlog", map["VALUE"].toString())
                // Each scanned value overwrites logisticsInventoryId and starts its own lookup.
                // With two values, both lookups write the form in whatever order they finish,
                // while the id keeps the second value.
                logisticsInventoryId = map["VALUE"].toString()
                Log.i("devlog", "logisticsInventoryId:" + logisticsInventoryId)
                requestBatchDetail(logisticsInventoryId)
            }
        }
    }


}
