/*
 * Drives the raw-material inspection screen, which works in one of two modes chosen by the "id"
 * extra. Without an id, the user scans codes. Each scanned value loads logistics detail into the
 * form, and submit checks the fields and posts a transfer record. The returned records collect in
 * codeList, where they can be edited in YLZhiJianEditActivity and printed. With an id,
 * getCurrentProcessDetail loads one existing record into a read-only form, and print rebuilds the
 * label from it. The handlers share state: the spinner writes hgValue, the last scan writes
 * logisticsInventoryId and the last loaded detail writes processes, and submit and its success
 * callback read all three.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.graphics.Color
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
import com.ellafen.midelor.adapter.QrCodeListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityYlzjBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.PrintUtil2
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.StrMatch
import com.ellafen.midelor.utils.TcpConnectUtil
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.view.DividerItemDecoration
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.architecture.util.launchWithLoadingAndCollect
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * 原料质检
 */
class YLZhiJianActivity :
        BaseActivity(R.layout.activity_ylzj) {

    /**
     * View binding for activity_ylzj. Every method reads and writes the form through it.
     */
    val mBinding: ActivityYlzjBinding by binding()

    val mViewModel: CommonApiViewModel by viewModels()

    /**
     * Taken from the "see" extra; only the print handler reads it.
     */
    private var isOnlySee = false

    /**
     * Holds the records returned by submit, plus any replaced after an edit. The same instance
     * backs qrCodeListAdapter, so change it in place and call notifyDataSetChanged afterwards.
     * Print sends the whole list.
     */
    var codeList = ArrayList<LogisticsListBean>()
    lateinit var qrCodeListAdapter: QrCodeListAdapter
    private lateinit var customFieldListAdapter: CustomFieldListAdapter

    /**
     * fillCustomFields rebuilds this list in place because customFieldListAdapter keeps this
     * instance from initView.
     */
    private var customFieldsList = ArrayList<CustomFieldstBean>()
    /**
     * Request code for the edit screen; onActivityResult accepts its result only when resultCode
     * is 200.
     */
    private val ZJ_EDIT = 9
    private val title = "原料质检"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        // initView must run before addListener, because addListener sets a listener on
        // qrCodeListAdapter, a lateinit assigned in initView. Swapping the two calls throws
        // UninitializedPropertyAccessException.
        initTitleBar()
        initView()
        addListener()
        var id = intent.getStringExtra("id")
        isOnlySee = intent.getBooleanExtra("see", false)
        // Any non-empty id both loads the record and hides the editing controls, whether or not
        // "see" is true.
        if (!TextUtils.isEmpty(id)) {
            getCurrentProcessDetail(id!!)
            hideView()
        }

    }

    private fun addListener() {
        //扫码获取批次信息
        mBinding.llScanQrcode.setOnClickListener {
            // Starts the external scanner app by action and package with request code 1;
            // onActivityResult reads the scanned values under that code.
            val intent = Intent("com.summi.scan")
            intent.setPackage("com.sunmi.sunmiqrcodescanner")
            //是否启用相册（值为false 或者 true）
            intent.putExtra("IS_SHOW_ALBUM", false)
            startActivityForResult(intent, 1)
        }

        // 质检编辑
        qrCodeListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, YLZhiJianEditActivity::class.java)
            // Sends the record's id; the edit screen returns an updated bean, which is matched
            // back into codeList by transferRecordsId.
            intent.putExtra("id", codeList[position].id)
            startActivityForResult(intent, ZJ_EDIT)
        }

        // 提交
        mBinding.tvCommit.setOnClickListener {
            // Checks the form first; a request is sent only if every check passes.
            requestAppInventoryCreate()
        }

        // 打印
        mBinding.tvPrint.setOnClickListener {
            // In view-only mode, the label is rebuilt from logisticsDetailBean, which
            // getCurrentProcessDetail assigns, and from hgValue set by the spinner. It replaces
            // codeList with that single item.
            // In view mode there is nothing to print until the record's detail has loaded.
            if (isOnlySee && !::logisticsDetailBean.isInitialized) return@setOnClickListener
            if (isOnlySee) {
                var item = LogisticsListBean(
                    logisticsDetailBean.id,
                    logisticsDetailBean.transferRecordsId,
                    logisticsDetailBean.batchNum,
                    logisticsDetailBean.serialNum,
                    logisticsDetailBean.materialCode,
                    logisticsDetailBean.materialName,
                    logisticsDetailBean.materialWeight.toString(),
                    false,
                    logisticsDetailBean.createTime,
                    logisticsDetailBean.currentMaterialWeight.toString(),
                    hgValue,
                    "",
                    logisticsDetailBean.density,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    logisticsDetailBean.transfercreateTime,
                    logisticsDetailBean.custom3,
                    logisticsDetailBean.currentMaterialWeight
                )

                // Clearing first means only the record being viewed is printed, never anything
                // left over in the list.
                codeList.clear()
                codeList.add(item)

                if (codeList.size > 0) {
                    PrintUtil2.printLabel(this, codeList)
                }
            } else {
                // In scan mode this prints every record created on this screen; with no records,
                // nothing is printed.
                if (codeList.size > 0) {
                    PrintUtil2.printLabel(this, codeList)
                }
            }

        }


        // The entries come from R.array.hege. The same array is read again below, so a spinner
        // position maps to the same text in both places.
        var adapter = ArrayAdapter.createFromResource(
            this,
            R.array.hege, R.layout.support_simple_spinner_dropdown_item
        )
        mBinding.spinnerZjsfhg.adapter = adapter

        val heges = resources.getStringArray(R.array.hege)
        mBinding.spinnerZjsfhg.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 counts as no choice and stores "", which submit rejects. Any other
                // position stores that entry's text; for example, position 2 stores heges[2].
                hgValue = if (position == 0) "" else heges[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }


        // 确认关闭页面
        mBinding.tvConfirm.setOnClickListener {
            finish()
        }

        mBinding.tvChengzhong.setOnClickListener {
            // Copies the current reading from the TcpConnectUtil instance into the current-weight
            // field; the user can still edit it before submitting.
            mBinding.etDqzl.setText(TcpConnectUtil.getInstance().weightNumber)
        }
    }

    private fun initTitleBar() {
        mBinding.myInclude.tvTitle.text = title
        mBinding.myInclude.llBack.setOnClickListener {
            finish()
        }

    }

    private fun initView() {
        // The adapter is given codeList itself, so additions made later appear after a notify.
        qrCodeListAdapter = QrCodeListAdapter(R.layout.item_qr_code, codeList)
        mBinding.rvQrcodeList.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mBinding.rvQrcodeList.adapter = qrCodeListAdapter


        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList,true)
        // Draws shape_divider_line between custom-field rows.
        mBinding.rvCustomFields.addItemDecoration(
            DividerItemDecoration(
                resources.getDrawable(
                    R.drawable.shape_divider_line
                )
            )
        )
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }


    /**
     *  获取批号详情
     */
    private fun requestBatchDetail(id: String) {
        // Requests the scanned record's detail (arguments 2 and 1) as a flow. It is turned into
        // LiveData so that observeState delivers results only while this activity is active.
        val detailLiveData = launchFlow({
            mViewModel.getLogisticsDetail(
                id,
                2,
                1
            )
        }).asLiveData()
        detailLiveData.observeState(this) {
            onSuccess = {
                mBinding.etPicihao.setText(it?.batchNum)
                mBinding.etLiushuihao.setText(it?.serialNum)
                mBinding.etDanhao.setText(it?.oddNum)
                mBinding.etWuliubiaoma.setText(it?.materialCode)
                mBinding.etWuliumingcheng.setText(it?.materialName)
                mBinding.etWlmd.setText(it?.density ?: "0.00")
                mBinding.etWlmd.isEnabled = false
                mBinding.etWlmd.setTextColor(Color.parseColor("#91959A"))

                it?.let {
                    // Both the initial-weight and current-weight fields start from materialWeight.
                    var weight = StrMatch.format(it.materialWeight)
                    mBinding.etClzl.setText(weight)
                    mBinding.etDqzl.setText(weight)
                }

                it?.let {
                    var weight = StrMatch.format(it.currentMaterialWeight)
                    // The current weight is overwritten only when it is positive. For example,
                    // materialWeight 12.5 with current 0 leaves both fields at the formatted 12.5;
                    // with current 8, the current-weight field shows the formatted 8.
                    if (it.currentMaterialWeight > 0) {
                        mBinding.etDqzl.setText(weight)
                    }
                }

                if (TextUtils.isEmpty(it?.isQualified)) {
                    mBinding.spinnerZjsfhg.setSelection(0)
                } else {
                    if (it!!.isQualified.toBoolean()) {
                        mBinding.spinnerZjsfhg.setSelection(1)
                    } else {
                        mBinding.spinnerZjsfhg.setSelection(2)
                    }
                }

                mBinding.etGuigexinghao.setText(it?.specificationType)

                mBinding.etWuliuleixing.setText(it?.materialType)

                processes = it?.transferProcesses!!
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
                    12 -> mBinding.etGongxu.setText("待检")
                }

                fillCustomFields(it)


            }

            onFailed = { code, error ->
                ToastUtils.showToast(error.toString())
            }
        }
    }


    /**
     * Walks the ten custom slots in order and adds (display name, "customN" key, value) for each
     * slot whose customShowN flag is true. Clearing first stops repeated scans from piling up
     * rows. The detail must not be null.
     */
    fun fillCustomFields(detail: LogisticsDetailBean?) {
        customFieldsList.clear()
        if (detail!!.customShow1) {
            var item = CustomFieldstBean(detail.customShowName1, "custom1", detail.custom1)
            customFieldsList.add(item)
        }

        if (detail.customShow2) {
            var item = CustomFieldstBean(detail.customShowName2, "custom2", detail.custom2)
            customFieldsList.add(item)
        }
        if (detail.customShow3) {
            var item = CustomFieldstBean(detail.customShowName3, "custom3", detail.custom3)
            customFieldsList.add(item)
        }

        if (detail.customShow4) {
            var item = CustomFieldstBean(detail.customShowName4, "custom4", detail.custom4)
            customFieldsList.add(item)
        }
        if (detail.customShow5) {
            var item = CustomFieldstBean(detail.customShowName5, "custom5", detail.custom5)
            customFieldsList.add(item)
        }

        if (detail.customShow6) {
            var item = CustomFieldstBean(detail.customShowName6, "custom6", detail.custom6)
            customFieldsList.add(item)
        }

        if (detail.customShow7) {
            var item = CustomFieldstBean(detail.customShowName7, "custom7", detail.custom7)
            customFieldsList.add(item)
        }
        if (detail.customShow8) {
            var item = CustomFieldstBean(detail.customShowName8, "custom8", detail.custom8)
            customFieldsList.add(item)
        }

        if (detail.customShow9) {
            var item = CustomFieldstBean(detail.customShowName9, "custom9", detail.custom9)
            customFieldsList.add(item)
        }
        if (detail.customShow10) {
            var item = CustomFieldstBean(detail.customShowName10, "custom10", detail.custom10)
            customFieldsList.add(item)
        }

        customFieldListAdapter.notifyDataSetChanged()
    }

    /**
     * Submit writes this and density from the form before sending, so that its success callback
     * can copy the values the user submitted onto the returned bean.
     */
    lateinit var currentMaterialWeight: String
    /**
     * Written only by the spinner listener; both submit and the print handler read it.
     */
    lateinit var hgValue: String
    lateinit var density: String
    /**
     * Set from the last loaded detail's transferProcesses; stays 0 if no detail has loaded.
     */
    var processes: Int = 0
    /**
     * Assigned only by getCurrentProcessDetail; the print handler in view mode reads it.
     */
    lateinit var logisticsDetailBean: LogisticsDetailBean

    /**
     * Reads the form and checks it in a fixed order: number, qualification, code, name, type,
     * weight, density. The first failure shows a toast and returns without sending anything.
     */
    private fun requestAppInventoryCreate() {
        var oddNum = mBinding.etDanhao.text.toString()
        var materialCode = mBinding.etWuliubiaoma.text.toString()
        var materialName = mBinding.etWuliumingcheng.text.toString()
        var materialType = mBinding.etWuliuleixing.text.toString()
        currentMaterialWeight = mBinding.etDqzl.text.toString()
        var specificationType = mBinding.etGuigexinghao.text.toString()
        density = mBinding.etWlmd.text.toString()
        if (TextUtils.isEmpty(oddNum)) {
            ToastUtils.showToast("请输入单号")
            return
        }

        if (TextUtils.isEmpty(hgValue)) {
            ToastUtils.showToast("请输入质检是否合格")
            return
        }

        if (TextUtils.isEmpty(materialCode)) {
            ToastUtils.showToast("请输入物料编码")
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

        if (TextUtils.isEmpty(currentMaterialWeight)) {
            ToastUtils.showToast("请输入当前重量")
            return
        }
        // Only the exact strings "0" and "0.00" are rejected here; any other spelling goes on to
        // StrMatch.strWeightMatch2.
        if ("0".equals(currentMaterialWeight) || "0.00".equals(currentMaterialWeight)) {
            ToastUtils.showToast("当前重量不能为0")
            return
        }
        if (!StrMatch.strWeightMatch2(currentMaterialWeight)) {
            ToastUtils.showToast("当前重量不能超过10000")
            return
        }
        if (TextUtils.isEmpty(density)) {
            ToastUtils.showToast("请输入物料密度")
            return
        }

        // logisticsInventoryId comes from the most recent scan and is "" if nothing was scanned.
        // circulationType is always 2.
        val map = HashMap<String, Any>()
        map["logisticsInventoryId"] = logisticsInventoryId
        map["oddNum"] = oddNum

        map["materialCode"] = materialCode
        map["materialName"] = materialName
        map["materialType"] = materialType

        map["density"] = density
        // The specification is optional, so the key is left out when the field is empty.
        if (!TextUtils.isEmpty(specificationType)) {
            map["specificationType"] = specificationType
        }
        map["currentMaterialWeight"] = currentMaterialWeight
        map["circulationType"] = 2
        map["transferProcesses"] = processes

        // Sends true only when the selected text equals "合格"; any other non-empty choice sends
        // false.
        if ("合格" == hgValue) {
            map["isQualified"] = true
        } else {
            map["isQualified"] = false
        }
        requestTransferRecordsCreate(map)

    }

    private fun requestTransferRecordsCreate(hashMap: HashMap<String, Any>) {
        // Sends the map with a loading indicator. On success, the returned record gets the
        // submitted weight, qualification text and density, so the list and printed labels show
        // what the user entered. It is then appended to codeList.
        launchWithLoadingAndCollect({
            Log.i("devlog", "hashMap1:" + hashMap.size)
            mViewModel.appTransferRecordsCreate(hashMap)
        }) {
            onSuccess = {
                it?.currentWeight = currentMaterialWeight
                it?.zjHg = hgValue
                it?.materialDensity = density
                codeList.add(it!!)
                qrCodeListAdapter.notifyDataSetChanged()
            }

            onFailed = { code, error ->
                Log.i("devlog", "errorCode:" + error)
                ToastUtils.showToast(error.toString())
            }
        }
    }

    /**
     * Holds the value from the last scan result; it stays "" until a scan returns.
     */
    private var logisticsInventoryId = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanner returns a list of maps with TYPE and VALUE entries. Each VALUE triggers a
        // detail request, and logisticsInventoryId keeps the last one. A result without that list
        // (a cancelled scan) is ignored.
        if (requestCode == 1 && data != null) {
            val bundle = data.extras
            val results = bundle?.getSerializable("data") as? ArrayList<*> ?: return
            for (result in results) {
                // Each entry is cast to a map and read by its "VALUE" key. When a result holds
                // several entries, each one starts its own detail request, and the form shows
                // whichever response arrives last.
                val resultMap = result as HashMap<String?, *>
                Log.i("devlog", resultMap["TYPE"].toString())
                Log.i("devlog", resultMap["VALUE"].toString())
                logisticsInventoryId = resultMap["VALUE"].toString()
                Log.i("devlog", "logisticsInventoryId:" + logisticsInventoryId)
                requestBatchDetail(logisticsInventoryId)
            }
        }

        // A result code of 200 means the edit was saved. Every codeList entry whose
        // transferRecordsId equals the returned bean's is replaced by that bean, and the list is
        // then refreshed.
        if (requestCode == ZJ_EDIT) {
            if (resultCode == 200) {
                val bean = data?.getParcelableExtra<LogisticsListBean>("bean")
                Log.i("devlog", "bean id:" + bean?.id + "___bean materialName:" + bean?.materialName)
                val size = codeList.size
                for (i in 0 until size) {
                    if (bean?.transferRecordsId.equals(codeList[i].transferRecordsId)) {
                        codeList[i] = bean!!
                    }
                }
                qrCodeListAdapter.notifyDataSetChanged()
            }

        }
    }


    /**
     * Switches the form to read-only. It hides scan, weigh, submit and the custom fields, shows
     * the time row, and disables the inputs and the qualification spinner.
     */
    private fun hideView() {
        mBinding.tvCommit.visibility = View.GONE
        mBinding.tvChengzhong.visibility = View.GONE
        mBinding.llScanQrcode.visibility = View.GONE
        mBinding.rvCustomFields.visibility = View.GONE
        mBinding.llTimeAndTarget.visibility = View.VISIBLE

        // 单号
        mBinding.etDanhao.isEnabled = false
        mBinding.etWuliubiaoma.isEnabled = false
        mBinding.etWuliumingcheng.isEnabled = false
        mBinding.etWlmd.isEnabled = false
        mBinding.etGuigexinghao.isEnabled = false
        mBinding.etDqzl.isEnabled = false
        mBinding.etClzl.isEnabled = false
        mBinding.spinnerZjsfhg.isEnabled = false
        mBinding.etCreateTime.isEnabled = false

    }

    /**
     * Loads an existing record by id and keeps it in logisticsDetailBean for printing. The
     * response must not be null.
     */
    private fun getCurrentProcessDetail(id: String) {
        val detailLiveData = launchFlow({
            mViewModel.getCurrentProcessDetail(
                id
            )
        }).asLiveData()
        detailLiveData.observeState(this) {
            onSuccess = {
                logisticsDetailBean = it!!
                mBinding.etPicihao.setText(it.batchNum)
                mBinding.etLiushuihao.setText(it.serialNum)
                mBinding.etDanhao.setText(it.oddNum)
                mBinding.etWuliubiaoma.setText(it.materialCode)
                mBinding.etWuliumingcheng.setText(it.materialName)
                it.density?.let {
                    var density = StrMatch.format(it.toDouble())
                    mBinding.etWlmd.setText(density)
                    mBinding.etWlmd.isEnabled = false
                }

                mBinding.etCreateTime.setText(it.createTime)

                it.let {
                    var weight = StrMatch.format(it.materialWeight)
                    mBinding.etClzl.setText(weight)
                }


                it.let {
                    var weight = StrMatch.format(it.currentMaterialWeight)
                    mBinding.etDqzl.setText(weight)
                }

                if (TextUtils.isEmpty(it.isQualified)) {
                    mBinding.spinnerZjsfhg.setSelection(0)
                } else {
                    if (it.isQualified.toBoolean()) {
                        mBinding.spinnerZjsfhg.setSelection(1)
                    } else {
                        mBinding.spinnerZjsfhg.setSelection(2)
                    }
                }

                mBinding.etGuigexinghao.setText(it.specificationType)

                mBinding.etWuliuleixing.setText(it.materialType)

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
                    12 -> mBinding.etGongxu.setText("待检")
                }

                fillCustomFields(it)


            }

            onFailed = { code, error ->
                ToastUtils.showToast(error.toString())
            }
        }
    }


}
