/*
 * Records outbound transfers and shows a single transfer record read-only. In entry mode the user
 * scans a code with an external scanner app, which loads a detail into the form, picks a type in
 * the spinner, and commits. Each record the server returns is appended to a deletable list that
 * can be printed as labels. When the intent carries a non-empty "id", that record is loaded
 * instead and the form is locked. State shared across these callbacks (logisticsInventoryId,
 * processes, ckValue) is written by the scan, load and spinner callbacks and read at commit and
 * print time.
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
import androidx.recyclerview.widget.OrientationHelper
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.adapter.QrCodeDelListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityCkBinding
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

class YLChuKuActivity : BaseActivity(R.layout.activity_ck) {
    // Inflates the layout on first access and sets it as the content view
    private val mBinding: ActivityCkBinding by binding()

    /**
     * Backing list of qrCodeListAdapter, which holds the records returned by successful commits.
     * In view-only printing it holds the one label built from the detail; every change must be
     * followed by notifyDataSetChanged.
     */
    val codeList = ArrayList<LogisticsListBean>()
    /**
     * Backing list of customFieldListAdapter; fillCustomFields rebuilds it from scratch on every
     * detail load.
     */
    private val customFieldsList = ArrayList<CustomFieldstBean>()
    private val mViewModel: CommonApiViewModel by viewModels()

    /**
     * Last scanned value, sent unchanged as logisticsInventoryId on commit; it stays empty until a
     * scan result arrives.
     */
    private var logisticsInventoryId = ""
    private val title = "出库"
    lateinit var qrCodeListAdapter: QrCodeDelListAdapter
    /**
     * Assigned only by the spinner's onItemSelected callback; reading it in commit or print before
     * any callback has fired throws UninitializedPropertyAccessException.
     */
    lateinit var ckValue: String
    /**
     * Copied from the loaded detail's transferProcesses and sent back as transferProcesses on
     * commit; it is 0 until a detail loads.
     */
    var processes = 0
    private lateinit var customFieldListAdapter: CustomFieldListAdapter
    /**
     * Set only when getCurrentProcessDetail succeeds; the print handler checks isInitialized
     * before using it.
     */
    lateinit var logisticsDetailBean: LogisticsDetailBean
    /**
     * Read only by the print handler; locking the form depends on the "id" extra, not on this
     * flag.
     */
    private var isOnlySee = false
    /**
     * initView must run before addListener, because addListener registers a click listener on
     * qrCodeListAdapter, which is lateinit and created in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        initView()
        addListener()
        val id = intent.getStringExtra("id")
        isOnlySee = intent.getBooleanExtra("see", false)
        if (!TextUtils.isEmpty(id)) {
            // TextUtils.isEmpty is true for null, so id is non-null when this line is reached.
            getCurrentProcessDetail(id!!)
            // Runs right after the request starts, so the form is locked before the response fills
            // it.
            hideView()
        }
    }

    /**
     * Switches the screen to read-only: hides commit, scan and custom fields, and shows the
     * time/target row. The batch and serial fields are not disabled here, and etWlmd is disabled
     * separately in the load callbacks.
     */
    private fun hideView() {
        mBinding.tvCommit.visibility = View.GONE
        mBinding.llScanQrcode.visibility = View.GONE
        mBinding.rvCustomFields.visibility = View.GONE
        mBinding.llTimeAndTarget.visibility = View.VISIBLE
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
     * Loads one existing record by id. Unlike requestBatchDetail, the stage label comes from
     * bean.processes while the processes field takes transferProcesses, and it also fills the
     * create time and the spinner selection.
     */
    private fun getCurrentProcessDetail(id: String) {
        launchFlow { mViewModel.getCurrentProcessDetail(id) }
            .asLiveData()
            .observeState(this) {
                onSuccess = { bean ->
                    logisticsDetailBean = bean
                    mBinding.etPicihao.setText(bean.batchNum)
                    mBinding.etLiushuihao.setText(bean.serialNum)
                    mBinding.etDanhao.setText(bean.oddNum)
                    mBinding.etWuliubiaoma.setText(bean.materialCode)
                    mBinding.etWuliumingcheng.setText(bean.materialName)
                    mBinding.etCreateTime.setText(bean.createTime)
                    mBinding.etWlmd.setText(bean.density)
                    mBinding.etWlmd.isEnabled = false
                    mBinding.etGuigexinghao.setText(bean.specificationType)
                    mBinding.etTvWuliuleixing.setText(bean.materialType)

                    val materialWeightText = StrMatch.format(bean.materialWeight)
                    mBinding.etClzl.setText(materialWeightText)
                    val currentWeightText = StrMatch.format(bean.currentMaterialWeight)
                    mBinding.etDqzl.setText(currentWeightText)

                    processes = bean.transferProcesses
                    when (bean.processes) {

                        1 -> {
                            mBinding.etGongxu.setText("原料质检区 ")
                        }

                        2 -> {
                            mBinding.etGongxu.setText("物料库")

                        }

                        3 -> {
                            mBinding.etGongxu.setText("CVD")
                        }

                        4 -> {
                            mBinding.etGongxu.setText("浸渍")
                        }

                        5 -> {
                            mBinding.etGongxu.setText("碳化")
                        }

                        6 -> {
                            mBinding.etGongxu.setText("高温")
                        }

                        7 -> {
                            mBinding.etGongxu.setText("机加")
                        }

                        8 -> {
                            mBinding.etGongxu.setText("成品待检")
                        }

                        9 -> {
                            mBinding.etGongxu.setText("包装区")
                        }

                        10 -> {
                            mBinding.etGongxu.setText("成品库")
                        }

                        11 -> {
                            mBinding.etGongxu.setText("出库")
                        }
                        12 -> {
                            mBinding.etGongxu.setText("无")
                        }
                    }

                    mBinding.llDaijian.visibility = View.VISIBLE
                    when (bean.pendingStatus) {
                        1 -> {
                            mBinding.etDaijian.setText("合格包装")
                        }
                        2 -> {
                                mBinding.etDaijian.setText("协调合格包装")
                        }
                        3 -> {
                                mBinding.etDaijian.setText("前往CVD")
                        }

                        4 -> {
                                mBinding.etDaijian.setText("前往浸渍")
                        }

                        5 -> {
                                mBinding.etDaijian.setText("前往碳化")
                        }


                        6 -> {
                                mBinding.etDaijian.setText("前往高温")
                        }

                        7 -> {
                                mBinding.etDaijian.setText("前往机加")
                        }
                        else ->
                            mBinding.llDaijian.visibility = View.GONE
                    }

                    mBinding.spinnerRklx.setSelection(bean.outboundType)
                    fillCustomFields(bean)


                }
                onFailed = { _, message ->

                    ToastUtils.showToast(message.toString())
                }
            }
    }

    /**
     * Binds both recycler views to the shared lists; the adapters keep references to codeList and
     * customFieldsList, so those lists are mutated in place and never replaced.
     */
    private fun initView() {
        qrCodeListAdapter = QrCodeDelListAdapter(R.layout.item_qr_code_delete, codeList)
        mBinding.rvQrcodeList.layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)
        mBinding.rvQrcodeList.adapter = qrCodeListAdapter

        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList, true)
        mBinding.rvCustomFields.addItemDecoration(DividerItemDecoration(resources.getDrawable(R.drawable.shape_divider_line)))
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }

    private fun addListener() {


        // Launches the external scanner through an implicit intent limited to one package, with
        // the album option turned off. The result comes back to onActivityResult under request
        // code 1.
        mBinding.llScanQrcode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent("com.summi.scan")
                intent.setPackage("com.sunmi.sunmiqrcodescanner")
                intent.putExtra("IS_SHOW_ALBUM", false)
                startActivityForResult(intent, 1)

            }

        })
        // The double-click guard drops a second tap that arrives before the first delete is sent.
        qrCodeListAdapter.setOnItemChildClickListener { _, _, position ->
            if (DialogUtil.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            // The record captured here is the one removed once the delete succeeds.
            val id = codeList[position].transferRecordsId
            requestDeleteTransferRecords(id)
        }
        mBinding.tvCommit.setOnClickListener {
            // 请求接口
            requestAppInventoryCreate()
        }

        // The adapter and cklxs are built from the same array resource, so a spinner position
        // indexes cklxs directly.
        val adapter = ArrayAdapter.createFromResource(
            this,
            R.array.cklx,
            R.layout.support_simple_spinner_dropdown_item
        )
        mBinding.spinnerRklx.setAdapter(adapter)
        var cklxs = resources.getStringArray(R.array.cklx)

        mBinding.spinnerRklx?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 counts as no selection: ckValue becomes "", and commit then stops
                // with the "select type" toast.
                if (position == 0)
                    ckValue = ""
                else
                    ckValue = cklxs[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        })

        // Only closes the screen; nothing is saved here.
        mBinding.tvConfirm.setOnClickListener {
            finish()
        }
        mBinding.tvPrint.setOnClickListener {
            // In view-only mode the scanned list is replaced by one label built from the loaded
            // detail. This needs logisticsDetailBean to be set, which only happens once the detail
            // request succeeds. Otherwise every scanned record is printed with the "ckdy" flag.
            // In view mode there is nothing to print until the record's detail has loaded.
            if (isOnlySee && !::logisticsDetailBean.isInitialized) return@setOnClickListener
            // The label is built with positional constructor arguments, and the ones not taken
            // from the detail are empty strings or 0. The current ckValue is passed as one of
            // them, so a type selected in view mode is printed.
            if (isOnlySee) {
                val bean = LogisticsListBean(logisticsDetailBean.id, logisticsDetailBean.transferRecordsId,
                    logisticsDetailBean.batchNum, logisticsDetailBean.serialNum, logisticsDetailBean.materialCode,
                    logisticsDetailBean.materialName, logisticsDetailBean.materialWeight.toString(),
                    false, logisticsDetailBean.createTime, "", "", "", logisticsDetailBean.density, "", "", "",
                    "", "", "", ckValue, "", "", 0, logisticsDetailBean.transfercreateTime, logisticsDetailBean.custom3,logisticsDetailBean.currentMaterialWeight
                )
                // Clearing first keeps repeated print taps from adding the same label again.
                codeList.clear()
                codeList.add(bean)
                if (codeList.size > 0)
                    PrintUtil2.printLabel(this, codeList)

            } else {

                // In entry mode nothing is printed until at least one commit has added a record.
                if (codeList.size > 0)
                    PrintUtil2.printLabel(this, codeList, "ckdy")
            }
        }
    }

    /**
     * Loads the detail for a scanned value, passing the fixed arguments 6 and 1. Compared with
     * getCurrentProcessDetail, both processes and the stage label come from transferProcesses, and
     * it neither sets the create time nor the spinner.
     */
    private fun requestBatchDetail(id: String) {

        launchFlow {
            mViewModel.getLogisticsDetail(id, 6, 1)
        }.asLiveData().observeState(this) {
            onSuccess = { bean ->

                mBinding.etPicihao.setText(bean?.batchNum)
                mBinding.etLiushuihao.setText(bean?.serialNum)
                mBinding.etDanhao.setText(bean?.oddNum)
                mBinding.etWuliubiaoma.setText(bean?.materialCode)
                mBinding.etWuliumingcheng.setText(bean?.materialName)
                mBinding.etWlmd.setText(bean?.density)
                mBinding.etWlmd.isEnabled = false
                mBinding.etGuigexinghao.setText(bean?.specificationType)
                mBinding.etTvWuliuleixing.setText(bean?.materialType)
                if (bean != null) {
                    val materialWeightText = StrMatch.format(bean.materialWeight)
                    mBinding.etClzl.setText(materialWeightText)
                }
                if (bean != null) {
                    val currentWeightText = StrMatch.format(bean.currentMaterialWeight)
                    mBinding.etDqzl.setText(currentWeightText)
                }
                processes = bean?.transferProcesses!!
                when (bean.transferProcesses) {

                    1 -> {
                        mBinding.etGongxu.setText("原料质检区 ")
                    }

                    2 -> {
                        mBinding.etGongxu.setText("物料库")

                    }

                    3 -> {
                        mBinding.etGongxu.setText("CVD")
                    }

                    4 -> {
                        mBinding.etGongxu.setText("浸渍")
                    }

                    5 -> {
                        mBinding.etGongxu.setText("碳化")
                    }

                    6 -> {
                        mBinding.etGongxu.setText("高温")
                    }

                    7 -> {
                        mBinding.etGongxu.setText("机加")
                    }

                    8 -> {
                        mBinding.etGongxu.setText("成品待检")
                    }

                    9 -> {
                        mBinding.etGongxu.setText("包装区")
                    }

                    10 -> {
                        mBinding.etGongxu.setText("成品库")
                    }

                    11 -> {
                        mBinding.etGongxu.setText("出库")
                    }
                    12 -> {
                        mBinding.etGongxu.setText("无")
                    }
                }
                mBinding.llDaijian.visibility = View.VISIBLE

                when (bean.pendingStatus) {
                    1 -> {
                        mBinding.etDaijian.setText("合格包装")
                    }
                    2 -> {
                        mBinding.etDaijian.setText("协调合格包装")
                    }
                    3 -> {
                        mBinding.etDaijian.setText("前往CVD")
                    }

                    4 -> {
                        mBinding.etDaijian.setText("前往浸渍")
                    }

                    5 -> {
                        mBinding.etDaijian.setText("前往碳化")
                    }


                    6 -> {
                        mBinding.etDaijian.setText("前往高温")
                    }

                    7 -> {
                        mBinding.etDaijian.setText("前往机加")
                    }
                    else ->
                        mBinding.llDaijian.visibility = View.GONE

                }
                fillCustomFields(bean)


            }
            onFailed = { _, message ->

                ToastUtils.showToast(message.toString())
            }
        }
    }

    /**
     * 录入出库信息提交数据
     */
    private fun requestAppInventoryCreate() {
        // Fields are read as text, and the checks below stop at the first failure, so at most one
        // toast is shown per tap. For example, an empty order number reports only that, even if
        // the weight is also empty.
        val danhao = mBinding.etDanhao.text.toString()
        val wuliubiaoma = mBinding.etWuliubiaoma.text.toString()
        val wuliumingcheng = mBinding.etWuliumingcheng.text.toString()
        val wuliuleixing = mBinding.etTvWuliuleixing.text.toString()
        val clzl = mBinding.etClzl.text.toString()
        val guigexinghao = mBinding.etGuigexinghao.text.toString()

        if (TextUtils.isEmpty(danhao)) {
            ToastUtils.showToast("请输入单号")
            return
        }
        if (TextUtils.isEmpty(wuliubiaoma)) {
            ToastUtils.showToast("请输入物料编码")
            return

        }
        if (TextUtils.isEmpty(wuliumingcheng)) {
            ToastUtils.showToast("请输入物料名称")
            return
        }
        if (TextUtils.isEmpty(wuliuleixing)) {
            ToastUtils.showToast("请输入物料类型")
            return
        }
        if (TextUtils.isEmpty(clzl)) {
            ToastUtils.showToast("请输入材料重量")
            return
        }
        // Reached only for a non-empty weight; commit stops whenever StrMatch.strWeightMatch2
        // returns false, and the toast describes that as the 10000 limit.
        if (!StrMatch.strWeightMatch2(clzl)) {
            ToastUtils.showToast("材料重量不能超过10000")
            return
        }

        // Reached only after all text checks pass; this is where an uninitialised ckValue would
        // throw.
        if (TextUtils.isEmpty(ckValue)) {
            ToastUtils.showToast("请选择出库类型")
            return
        }


        // circulationType is always 6, specificationType is added only when non-empty, and the
        // weight goes out as the unparsed string from etClzl.
        val hashMap = HashMap<String, Any>()
        hashMap["logisticsInventoryId"] = logisticsInventoryId
        hashMap["oddNum"] = danhao
        hashMap["materialCode"] = wuliubiaoma
        hashMap["materialName"] = wuliumingcheng
        hashMap["materialType"] = wuliuleixing
        if (!TextUtils.isEmpty(guigexinghao)) {

            hashMap["specificationType"] = guigexinghao
        }

        hashMap["currentMaterialWeight"] = clzl
        hashMap["circulationType"] = 6
        hashMap["transferProcesses"] = processes

        // Only an exact match with that first label gives 1, and any other non-empty type gives 2.
        // For example, selecting position 2 in cklxs sends 2.
        if ("正常出库" == ckValue) {
            hashMap["outboundType"] = 1
        } else {
            hashMap["outboundType"] = 2
        }

        requestTransferRecordsCreate(hashMap)


    }

    /**
     * Shows a loading indicator while the create call runs. On success the returned record is
     * tagged with the current ckValue, which the label printer can read, and appended. Nothing is
     * deduplicated, so committing the same scan twice lists two rows.
     */
    private fun requestTransferRecordsCreate(hashMap: HashMap<String, Any>) {

        launchWithLoadingAndCollect(this,
            {
                Log.i("terry", "hashMap1:" + hashMap.size)
                mViewModel.appTransferRecordsCreate(hashMap)

            },
            {
                onSuccess = { bean ->
                    bean?.chukuType = ckValue
                    codeList.add(bean)
                    qrCodeListAdapter.notifyDataSetChanged()


                }
                onFailed = { _, message ->
                    Log.i("terry", "errorCode:" + message)
                    ToastUtils.showToast(message.toString())

                }
            })

    }

    /**
     * Deletes on the server first and removes rows locally only on success. A null id throws at
     * the !! before any request is made.
     */
    private fun requestDeleteTransferRecords(id: String?) {

        launchFlow {
            mViewModel.appTransferRecordsDelete(id!!)
        }.asLiveData().observeState(this) {
            onSuccess = {
                // By id: rows deleted meanwhile have moved the positions.
                codeList.removeAll { it.transferRecordsId == id }
                qrCodeListAdapter.notifyDataSetChanged()
            }
            onFailed = { _, message ->
                ToastUtils.showToast(message.toString())

            }
        }

    }

    /**
     * Clears the list, then adds a row for each of the ten slots whose customShowN flag is true,
     * keyed "customN", in slot order. For example, flags 2 and 5 give two rows, custom2 then
     * custom5. A null detail throws at the !!.
     */
    fun fillCustomFields(detail: LogisticsDetailBean?) {
        customFieldsList.clear()
        if (detail!!.customShow1) customFieldsList.add(CustomFieldstBean(detail.customShowName1, "custom1", detail.custom1))
        if (detail.customShow2) customFieldsList.add(CustomFieldstBean(detail.customShowName2, "custom2", detail.custom2))
        if (detail.customShow3) customFieldsList.add(CustomFieldstBean(detail.customShowName3, "custom3", detail.custom3))
        if (detail.customShow4)
            customFieldsList.add(CustomFieldstBean(detail.customShowName4, "custom4", detail.custom4))
        if (detail.customShow5)
            customFieldsList.add(CustomFieldstBean(detail.customShowName5, "custom5", detail.custom5))
        if (detail.customShow6) customFieldsList.add(CustomFieldstBean(detail.customShowName6, "custom6", detail.custom6))
        if (detail.customShow7) customFieldsList.add(CustomFieldstBean(detail.customShowName7, "custom7", detail.custom7))
        if (detail.customShow8) customFieldsList.add(CustomFieldstBean(detail.customShowName8, "custom8", detail.custom8))
        if (detail.customShow9) customFieldsList.add(CustomFieldstBean(detail.customShowName9, "custom9", detail.custom9))
        if (detail.customShow10) customFieldsList.add(CustomFieldstBean(detail.customShowName10, "custom10", detail.custom10))
        customFieldListAdapter.notifyDataSetChanged()
    }

    /**
     * The back arrow only finishes the activity, like the confirm button.
     */
    private fun initTitleBar() {
        mBinding.myInclude.tvTitle.text = title
        mBinding.myInclude.llBack.setOnClickListener {
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the scanner's request code 1; results without data are ignored.
        if (requestCode == 1 && data != null) {

            val extras = data.extras
            // A result without the "data" list (a cancelled scan) is ignored.
            val result = extras?.getSerializable("data") as? ArrayList<*> ?: return

            // Each scanned item overwrites logisticsInventoryId and starts its own load. With
            // several items, commit uses the last value, while the form shows whichever response
            // arrived last.
            for (item in result) {
                // Each item is cast unchecked to a map read by the "TYPE" and "VALUE" keys; an
                // item that is not a HashMap throws ClassCastException.
                val map = item as HashMap<String?, *>
                Log.i("terry", map["TYPE"].toString())
                Log.i("terry", map["VALUE"].toString())
                logisticsInventoryId = map["VALUE"].toString()
                Log.i("terry", "logisticsInventoryId:" + logisticsInventoryId)
                requestBatchDetail(logisticsInventoryId)
            }
        }

    }


}
