/*
 * Runs one screen for transfer records, used in two ways. In create mode the user scans codes with
 * an external scanner app, and each scanned value starts a detail fetch with circulation type 5.
 * The user then picks values in spinners whose set depends on a process number, and the commit
 * button checks the form and sends a create request. Listed records can be edited or removed
 * through LiuZhuanEditActivity. When an "id" extra is present, the stored process detail is loaded
 * and the form is locked instead. The spinner listeners write into lhValue, csValue, wzValue,
 * qtValue, djZhi and gongwei, and validation, the request map and printing all read those fields
 * back.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.adapter.QrCodeListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityLiuzhuanBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.PrintUtil2
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.view.DividerItemDecoration
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.architecture.util.launchWithLoadingAndCollect
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel
import java.util.HashMap

class LiuZhuanActivity : BaseActivity(R.layout.activity_liuzhuan) {
    /**
     * Read only from onCreate and later callbacks, after the layout given to BaseActivity has been
     * set.
     */
    internal val mBinding: ActivityLiuzhuanBinding by binding()
    /**
     * Assigned in initView. addListener attaches the item click listener to it, so initView has to
     * run before addListener.
     */
    lateinit var qrCodeListAdapter: QrCodeListAdapter
    /**
     * The same ArrayList instance is handed to qrCodeListAdapter and to the printer. Any change to
     * it shows on screen only after a notify call on the adapter. In view mode the print button
     * replaces its contents.
     */
    var codeList = ArrayList<LogisticsListBean>()
    /**
     * Backing list of customFieldListAdapter. fillCustomFields clears and refills it in place, so
     * the adapter keeps reading the same instance.
     */
    private var customFieldsList = ArrayList<CustomFieldstBean>()
    private lateinit var customFieldListAdapter: CustomFieldListAdapter
    /**
     * Request code 9 for the edit screen. It is kept apart from the scanner's code 0X01 so
     * onActivityResult can tell the two results apart.
     */
    private var LZ_EDIT = 0X9
    /**
     * Shared view model that every network call on this screen goes through.
     */
    internal val mViewModel by viewModels<CommonApiViewModel>()
    /**
     * Holds the VALUE of the most recent scan and is sent as "logisticsInventoryId" on commit. It
     * stays empty until something has been scanned.
     */
    private var logisticsInventoryId = ""
    /**
     * Sent as "pendingStatus". It starts at 0 and changes only through the inspection spinner of
     * process 8, where position 0 sets it to -1 and blocks commit.
     */
    private var djValue = 0
    /**
     * Kept as a field because processes 13 and 4 share one listener but load different arrays. The
     * listener reads whichever array was stored last. It starts as a one-element placeholder.
     */
    private var jzAndLqWeizhis = arrayOf("")
    /**
     * Sent as "transferProcesses" on commit. The parameter of spinnerTypeFill shadows it, and this
     * class never assigns it, so 0 is sent unless it is set from outside.
     */
    var processes = 0
    /**
     * Assigned only by the view-mode detail callback. The view-mode print reads it, and prints
     * nothing while it is unassigned.
     */
    lateinit var logisticsDetailBean: LogisticsDetailBean
    /**
     * Shown in the title bar by initTitleBar.
     */
    private val title = "流转"

    /**
     * Setup runs in a fixed order. Views and adapters are built first, then listeners are attached
     * to them, and only then is the launch intent read. The create-mode form is the default, and
     * the "id" extra switches the screen into view mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        initView()
        addListener()
        //编辑传入的id
        val id = intent.getStringExtra("id")
        // Read whether or not an id was passed. Its only effect is in the print handler.
        isOnlySee = intent.getBooleanExtra("see", false)
        // An absent or empty id leaves the screen in create mode with every field editable.
        if (!id.isNullOrEmpty()) {
            // The fetch runs asynchronously, so hideView below locks the form right away, before
            // the detail arrives.
            getCurrentProcessDetail(id)
            hideView()
        }
    }

    /**
     * Turns the form read-only. Commit, scanning and custom fields are hidden and the time/target
     * row is shown. Only the listed inputs and spinners are disabled; the material type field is
     * not in this list.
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
        mBinding.etCreateTime.isEnabled = false
        mBinding.spinnerLnWeizhi.isEnabled = false
        mBinding.spinnerWeizhi.isEnabled = false
        mBinding.spinnerQiantao.isEnabled = false
        mBinding.spinnerDaijian.isEnabled = false
        mBinding.spinnerCengshu.isEnabled = false
    }

    //获取当前工序详情
    private fun getCurrentProcessDetail(id: String) {
        // Unlike the scan path, this fills in the creation time and keeps the record for printing.
        launchFlow({ mViewModel.getCurrentProcessDetail(id) }).asLiveData()
            .observeState(this) {
                // The success handler is built around this activity instance. The failure handler
                // is a single object that takes no activity.
                onSuccess = CurrentProcessDetailSuccess(this@LiuZhuanActivity)
                onFailed = CurrentProcessDetailFailure
            }
    }


    /**
     * The back row in the included title bar simply finishes the activity.
     */
    private fun initTitleBar() {
        mBinding.myInclude.tvTitle.text = title
        mBinding.myInclude.llBack.setOnClickListener { finish() }
    }

    /**
     * Builds both RecyclerViews. Each adapter is given the activity's own list rather than a copy,
     * which is why later code changes the lists in place and then notifies.
     */
    private fun initView() {
        // Takes codeList itself, so edits in onActivityResult show after notifyDataSetChanged.
        qrCodeListAdapter = QrCodeListAdapter(R.layout.item_qr_code, codeList)
        mBinding.rvQrcodeList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        //设置adapter
        mBinding.rvQrcodeList.adapter = qrCodeListAdapter

        //扫码后出现的可填充字段
        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList, true)
        // Only the custom field list gets a divider line between rows; the QR code list gets none.
        mBinding.rvCustomFields.addItemDecoration(
            DividerItemDecoration(
                resources.getDrawable(
                    R.drawable.shape_divider_line
                )
            )
        )
        mBinding.rvCustomFields.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }

    /**
     * Wires every click on the screen. It relies on qrCodeListAdapter already being assigned by
     * initView.
     */
    private fun addListener() {
        //扫码
        mBinding.llScanQrcode.setOnClickListener {
            // The explicit package limits this action to the scanner app. Its answer comes back in
            // onActivityResult under request code 0X01.
            val intent = Intent("com.summi.scan")
            intent.setPackage("com.sunmi.sunmiqrcodescanner")
            intent.putExtra("IS_SHOW_ALBUM", false)
            startActivityForResult(intent, 0X01)
        }
        //编辑列表项
        qrCodeListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@LiuZhuanActivity, LiuZhuanEditActivity::class.java)
            // Passes the row's id to the edit screen. The result that comes back is matched to
            // rows by transferRecordsId, not by this id.
            val recordsId = codeList[position].id
            intent.putExtra("id", recordsId)
            startActivityForResult(intent, LZ_EDIT)
        }
        //创建流转
        mBinding.tvCommit.setOnClickListener {
            // Validation and the request both happen in requestAppInventoryCreate. A failed check
            // only shows a toast.
            requestAppInventoryCreate()
        }
        //打印
        mBinding.tvPrint.setOnClickListener {
            // In view mode the print list is rebuilt from the loaded detail as exactly one label.
            // The branch is picked in this order: an inspection result from process 8, then a
            // workstation from process 7, then all four of position, layers, in-furnace position
            // and nesting present, else a plain label. The branches differ in which selection
            // values they carry and in the number passed after them (780, 780, 900, 760).
            // In view mode there is nothing to print until the record's detail has loaded.
            if (isOnlySee && !::logisticsDetailBean.isInitialized) return@setOnClickListener
            if (isOnlySee){
                codeList.clear()
                if (djZhi.isNotEmpty()) {
                    val bean = LogisticsListBean(
                        logisticsDetailBean.id,
                        logisticsDetailBean.transferRecordsId,
                        logisticsDetailBean.batchNum,
                        logisticsDetailBean.serialNum,
                        logisticsDetailBean.materialCode,
                        logisticsDetailBean.materialName,
                        logisticsDetailBean.materialWeight.toString(),
                        false,
                        logisticsDetailBean.createTime,
                        "",
                        "",
                        "",
                        logisticsDetailBean.density,
                        "",
                        mBinding.etGongxu.text.toString(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        mBinding.etGongxu.tag.toString(),
                        "",
                        780,
                        logisticsDetailBean.transfercreateTime,
                        logisticsDetailBean.custom3,
                        logisticsDetailBean.currentMaterialWeight
                    )
                    // Only the inspection label gets info set after construction, holding the
                    // chosen inspection text.
                    bean.info = djZhi
                    codeList.add(bean)
                }else if (gongwei.isNotEmpty()){
                    // Chosen when no inspection text exists but a workstation was picked through
                    // the process 7 spinner. The workstation text goes where the other branches
                    // pass an empty string.
                    codeList.add(
                        LogisticsListBean(
                            logisticsDetailBean.id,
                            logisticsDetailBean.transferRecordsId,
                            logisticsDetailBean.batchNum,
                            logisticsDetailBean.serialNum,
                            logisticsDetailBean.materialCode,
                            logisticsDetailBean.materialName,
                            logisticsDetailBean.materialWeight.toString(),
                            false,
                            logisticsDetailBean.createTime,
                            "",
                            "",
                            "",
                            logisticsDetailBean.density,
                            "",
                            mBinding.etGongxu.text.toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            mBinding.etGongxu.tag.toString(),
                            gongwei,
                            780,
                            logisticsDetailBean.transfercreateTime,
                            logisticsDetailBean.custom3,
                            logisticsDetailBean.currentMaterialWeight
                        )
                    )
                }else if (lhValue.isNotEmpty() && csValue.isNotEmpty() && wzValue.isNotEmpty() && qtValue.isNotEmpty()) {
                   // All four selections must be non-empty. A record missing even one of them
                   // falls through to the plain label below.
                   codeList.add(
                        LogisticsListBean(
                            logisticsDetailBean.id,
                            logisticsDetailBean.transferRecordsId,
                            logisticsDetailBean.batchNum,
                            logisticsDetailBean.serialNum,
                            logisticsDetailBean.materialCode,
                            logisticsDetailBean.materialName,
                            logisticsDetailBean.materialWeight.toString(),
                            false,
                            logisticsDetailBean.createTime,
                            "",
                            "",
                            "",
                            logisticsDetailBean.density,
                            "",
                            mBinding.etGongxu.text.toString(),
                            lhValue,
                            csValue,
                            wzValue,
                            qtValue,
                            "",
                            mBinding.etGongxu.tag.toString(),
                            "",
                            900,
                            logisticsDetailBean.transfercreateTime,
                            logisticsDetailBean.custom3,
                            logisticsDetailBean.currentMaterialWeight
                        )
                    )
                } else {
                    // Unlike the other three branches, this one passes an empty string instead of
                    // the record's density.
                    codeList.add(
                        LogisticsListBean(
                            logisticsDetailBean.id,
                            logisticsDetailBean.transferRecordsId,
                            logisticsDetailBean.batchNum,
                            logisticsDetailBean.serialNum,
                            logisticsDetailBean.materialCode,
                            logisticsDetailBean.materialName,
                            logisticsDetailBean.materialWeight.toString(),
                            false,
                            logisticsDetailBean.createTime,
                            "",
                            "",
                            "",
                            "",
                            "",
                            mBinding.etGongxu.text.toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            mBinding.etGongxu.tag.toString(),
                            "",
                            760,
                            logisticsDetailBean.transfercreateTime,
                            logisticsDetailBean.custom3,
                            logisticsDetailBean.currentMaterialWeight
                        )
                    )
                }
                // In view mode the list was just refilled with one entry, so this check passes
                // every time it is reached.
                if (codeList.size > 0) {
                    PrintUtil2.printLabelLiuZhuan(this, codeList)
                }
            }else{
                // In create mode whatever is currently listed is printed as-is. An empty list
                // prints nothing and gives no message.
                if (codeList.size > 0) {
                    PrintUtil2.printLabelLiuZhuan(this, codeList)
                }
            }

        }
        //完成
        mBinding.tvConfirm.setOnClickListener {
            // Finishing is all the confirm button does; nothing is sent or saved here.
            finish()
        }
    }

    //根据id获取批次详情
    private fun requestBatchDetail(id: String) {
        // The 5 matches the circulationType 5 that requestAppInventoryCreate sends. One fetch runs
        // per scanned code, and the responses go to BatchDetailSuccess built around this activity.
        launchFlow({ mViewModel.getLogisticsDetail(id, 5, 1) }).asLiveData()
            .observeState(this) {
                onSuccess = BatchDetailSuccess(this@LiuZhuanActivity)
                onFailed = BatchDetailFailure
            }
    }

    //补充自定义字段
    fun fillCustomFields(detail: LogisticsDetailBean?) {
        customFieldsList.clear()
        if (detail!!.customShow1) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName1, "custom1", detail.custom1)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow2) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName2, "custom2", detail.custom2)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow3) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName3, "custom3", detail.custom3)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow4) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName4, "custom4", detail.custom4)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow5) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName5, "custom5", detail.custom5)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow6) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName6, "custom6", detail.custom6)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow7) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName7, "custom7", detail.custom7)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow8) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName8, "custom8", detail.custom8)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow9) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName9, "custom9", detail.custom9)
            customFieldsList.add(customFieldstBean)
        }
        if (detail.customShow10) {
            val customFieldstBean = CustomFieldstBean(detail.customShowName10, "custom10", detail.custom10)
            customFieldsList.add(customFieldstBean)
        }
        customFieldListAdapter.notifyDataSetChanged()
    }

    //产品入库
    private fun requestAppInventoryCreate() {
        val danhao = mBinding.etDanhao.text.toString()
        val wuliubiaoma = mBinding.etWuliubiaoma.text.toString()
        val mingcheng = mBinding.etWuliumingcheng.text.toString()
        val wulileixing = mBinding.etTvWuliuleixing.text.toString()
        val xinghao = mBinding.etGuigexinghao.text.toString()
        if (TextUtils.isEmpty(danhao)) {
            ToastUtils.showToast("请输入单号")
        } else if (TextUtils.isEmpty(wuliubiaoma)) {
            ToastUtils.showToast("请输入物料编码")
        } else if (TextUtils.isEmpty(mingcheng)) {
            ToastUtils.showToast("请输入物料名称")
        } else if (TextUtils.isEmpty(wulileixing)) {
            ToastUtils.showToast("请输入物料类型")
        } else if (djValue == -1) {
            ToastUtils.showToast("请选择质检结果")
        } else if (lhValue == "请选择位置") {
            ToastUtils.showToast("请选择位置")
        } else if (lhValue == "请选择工位") {
            ToastUtils.showToast("请选择工位")
        } else if (csValue == "请选择层数") {
            ToastUtils.showToast("请选择层数")
        } else if (wzValue == "请选择炉内位置") {
            ToastUtils.showToast("请选择炉内位置")
        } else if (wzValue == "请选择工位") {
            ToastUtils.showToast("请选择工位")
        } else if (qtValue == "是否嵌套") {
            ToastUtils.showToast("请选择是否嵌套")
        } else {
            // Optional values are added only when non-empty. An unset selection is left out of the
            // request entirely rather than sent as an empty string. The required text fields and
            // the three numeric values are always present.
            val hashMap: HashMap<String, Any> = HashMap()
            hashMap["logisticsInventoryId"] = logisticsInventoryId
            hashMap["oddNum"] = danhao
            hashMap["materialCode"] = wuliubiaoma
            hashMap["materialName"] = mingcheng
            hashMap["materialType"] = wulileixing
            if (xinghao.isNotEmpty()) {
                hashMap["specificationType"] = xinghao
            }
            // Fixed at 5, the same circulation type passed to getLogisticsDetail when a scan is
            // resolved.
            hashMap["circulationType"] = 5//流转
            hashMap["transferProcesses"] = processes//对应工位下的工序
            hashMap["pendingStatus"] = djValue
            if (lhValue.isNotEmpty()) {
                hashMap["stoveNum"] = lhValue
            }
            if (csValue.isNotEmpty()) {
                hashMap["layers"] = csValue
            }
            if (wzValue.isNotEmpty()) {
                hashMap["stoveInnerSeat"] = wzValue
            }
            if (qtValue.isNotEmpty()) {
                hashMap["isNest"] = qtValue
            }
            // Reached only when every check above has passed.
            requestTransferRecordsCreate(hashMap)
        }
    }

    //产品入库请求
    private fun requestTransferRecordsCreate(hashMap: HashMap<String, Any>) {
        // Same pattern as the other requests: the success handler is built around this activity
        // and the failure handler is a shared object.
        launchWithLoadingAndCollect({ transferRecordsCreate(hashMap, this) }) {
            onSuccess = TransferRecordsCreateSuccess(this@LiuZhuanActivity)
            onFailed = TransferRecordsCreateFailure
        }
    }

    /**
     * Handles three results: scanner output (0X01), an edited record (LZ_EDIT with 200) and a
     * removed record (LZ_EDIT with 100). Other codes fall through and are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanner returns a list of maps with TYPE and VALUE keys, and each VALUE is taken as
        // an inventory id. A result without data is ignored. When one result holds several codes,
        // a fetch starts for each of them and logisticsInventoryId keeps the last one. A result
        // without its "data" list (a cancelled scan) is ignored.
        if (requestCode == 0X01 && data != null) {
            val bundle = data.extras
            val scanResults = bundle?.getSerializable("data") as? ArrayList<*> ?: return
            for (scanResult in scanResults) {
                // Each scan entry is cast to a HashMap without a type check.
                val map = scanResult as HashMap<String?, *>
                Log.i("terry", map["TYPE"].toString())
                Log.i("terry", map["VALUE"].toString())
                // Overwritten on every pass. A missing VALUE becomes the text "null" through
                // Kotlin's toString on a nullable value, and that text is then requested.
                logisticsInventoryId = map["VALUE"].toString()
                Log.i("terry", "logisticsInventoryId:$logisticsInventoryId")
                requestBatchDetail(logisticsInventoryId)
            }
        }
        //编辑返回
        if (requestCode == LZ_EDIT && resultCode == 200) {
            val bean = data?.getParcelableExtra<LogisticsListBean>("bean")
            Log.i("terry", "bean id:${bean?.id}___bean materialName:${bean?.materialName}")

            val size = codeList.size
            // Going forward is fine here because assigning in place doesn't shift any index. Every
            // row with the same transferRecordsId is replaced, not only the first.
            for (i in 0 until size) {
                if (bean?.transferRecordsId.equals(codeList[i].transferRecordsId, ignoreCase = false
                    )
                ) {
                    codeList[i] = bean!!
                }
            }
            qrCodeListAdapter.notifyDataSetChanged()
        } else if (requestCode == LZ_EDIT && resultCode == 100) {
            val transferRecordsId = data?.getStringExtra("transferRecordsId")
            val size = codeList.size
            // 倒序遍历，删除后不影响未检查的下标
            for (i in size - 1 downTo 0) {
                if (transferRecordsId.equals(codeList[i].transferRecordsId, ignoreCase = false)) {
                    codeList.removeAt(i)
                }
            }
            qrCodeListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Position or workstation choice, sent as "stoveNum".
     */
    internal var lhValue = ""
    /**
     * Layers choice, sent as "layers".
     */
    internal var csValue = ""
    /**
     * Nesting choice, sent as "isNest".
     */
    internal var qtValue = ""
    /**
     * In-furnace position choice, sent as "stoveInnerSeat".
     */
    internal var wzValue = ""
    /**
     * Inspection result text. Print checks it first to choose the inspection label.
     */
    internal var djZhi = ""
    /**
     * Set only by the process 7 workstation spinner. Print checks it second.
     */
    internal var gongwei = ""
    /**
     * Comes from the "see" extra. When true, print rebuilds the list from logisticsDetailBean
     * instead of using codeList as it stands.
     */
    private var isOnlySee = false
    /**
     * Sets up the spinners for a given process number and preselects the values stored in the
     * record. All five rows are first made visible and the in-furnace label is reset, so a row
     * hidden by an earlier call doesn't stay hidden. Each branch then loads its arrays and hides
     * the rows it doesn't use. The layers and nesting spinners are set up after the branch for
     * every process number. The parameter shadows the processes field and is not stored.
     */
    fun spinnerTypeFill(processes: Int, logisticsListBean: LogisticsDetailBean?) {
        spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.VISIBLE)
        spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.VISIBLE)
        spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.VISIBLE)
        spinnerGone(mBinding.viewLnWeizhi, mBinding.llLnWeizhi, View.VISIBLE)
        spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.VISIBLE)
        mBinding.tvLnWeizhi.text = "炉内位置："
        // Processes 3, 5, 6, 13 and 4 show position and in-furnace position. 7 shows only a
        // workstation, 8 shows only the inspection result, and any other number hides all five
        // rows.
        when (processes) {
            3 -> {
                // The listener maps a position back into this array. Index alignment depends on it
                // being read from the same resource the adapter displays.
                var cvd_weizhi = resources.getStringArray(R.array.cvd_weizhi)
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
                val adapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.cvd_weizhi,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerWeizhi.adapter = adapter
                mBinding.spinnerWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Runs on every selection, including the first one the spinner reports
                        // after layout. So lhValue holds the first entry even if the user never
                        // touches the spinner.
                        lhValue = cvd_weizhi[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // The listener is installed before preselection so the chosen item is reported
                // into lhValue. If several entries match, the last match wins. If none matches,
                // the first item stays selected. A null record throws at the !! inside the loop.
                for (i in cvd_weizhi.indices) {
                    if (logisticsListBean!!.stoveNum == cvd_weizhi[i]) {
                        mBinding.spinnerWeizhi.setSelection(i)
                    }
                }

                //炉内位置
                val lnWeizhiAdapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.cvd_haowei,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerLnWeizhi.adapter = lnWeizhiAdapter
                var cvd_haowei = resources.getStringArray(R.array.cvd_haowei)
                mBinding.spinnerLnWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = cvd_haowei[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in cvd_haowei.indices) {
                    if (logisticsListBean!!.stoveInnerSeat == cvd_haowei[i]) {
                        mBinding.spinnerLnWeizhi.setSelection(i)
                    }
                }
            }
            // Same layout as process 3, but with its own position and in-furnace arrays.
            5 -> {
                val adapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.tanhua_weizhi,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerWeizhi.adapter = adapter
                var tanhua_weizhis = resources.getStringArray(R.array.tanhua_weizhi)
                mBinding.spinnerWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        lhValue = tanhua_weizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in tanhua_weizhis.indices) {
                    if (logisticsListBean!!.stoveNum == tanhua_weizhis[i]) {
                        mBinding.spinnerWeizhi.setSelection(i)
                    }
                }
                //炉内位置
                val lnWeizhiAdapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.th_haowei,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerLnWeizhi.adapter = lnWeizhiAdapter
                var th_haoweis = resources.getStringArray(R.array.th_haowei)
                mBinding.spinnerLnWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = th_haoweis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in th_haoweis.indices) {
                    if (logisticsListBean!!.stoveInnerSeat == th_haoweis[i]) {
                        mBinding.spinnerLnWeizhi.setSelection(i)
                    }
                }
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }
            // Same layout as process 3, but with its own position and in-furnace arrays.
            6 -> {
                val adapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.gaowen_weizhi,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerWeizhi.adapter = adapter
                var gaowen_weizhis = resources.getStringArray(R.array.gaowen_weizhi)
                mBinding.spinnerWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        lhValue = gaowen_weizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in gaowen_weizhis.indices) {
                    if (logisticsListBean!!.stoveNum == gaowen_weizhis[i]) {
                        mBinding.spinnerWeizhi.setSelection(i)
                    }
                }
                //炉内位置
                val lnWeizhiAdapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.gaowen_haowei,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerLnWeizhi.adapter = lnWeizhiAdapter
                var gaowen_haoweis = resources.getStringArray(R.array.gaowen_haowei)
                mBinding.spinnerLnWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = gaowen_haoweis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in gaowen_haoweis.indices) {
                    if (logisticsListBean!!.stoveInnerSeat == gaowen_haoweis[i]) {
                        mBinding.spinnerLnWeizhi.setSelection(i)
                    }
                }
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }

            // The two processes differ only in the position array. Both reuse the in-furnace array
            // of process 3.
            13, 4 -> {
                if (processes == 13) {
                    val adapter =
                        ArrayAdapter.createFromResource(
                            this,
                            R.array.liqing_weizhi,
                            R.layout.support_simple_spinner_dropdown_item
                        )
                    mBinding.spinnerWeizhi.adapter = adapter
                    // Stored in the field the shared listener reads, so a position index is
                    // resolved against the array loaded here.
                    jzAndLqWeizhis = resources.getStringArray(R.array.liqing_weizhi)
                } else {
                    val adapter =
                        ArrayAdapter.createFromResource(
                            this,
                            R.array.jinzi_weizhi,
                            R.layout.support_simple_spinner_dropdown_item
                        )
                    mBinding.spinnerWeizhi.adapter = adapter
                    jzAndLqWeizhis = resources.getStringArray(R.array.jinzi_weizhi)
                }

                mBinding.spinnerWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        lhValue = jzAndLqWeizhis[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in jzAndLqWeizhis.indices) {
                    if (logisticsListBean!!.stoveNum == jzAndLqWeizhis[i]) {
                        mBinding.spinnerWeizhi.setSelection(i)
                    }
                }

                //炉内位置
                val lnWeizhiAdapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.cvd_haowei,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerLnWeizhi.adapter = lnWeizhiAdapter
                var cvd_haowei = resources.getStringArray(R.array.cvd_haowei)
                mBinding.spinnerLnWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        wzValue = cvd_haowei[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in cvd_haowei.indices) {
                    if (logisticsListBean!!.stoveInnerSeat == cvd_haowei[i]) {
                        mBinding.spinnerLnWeizhi.setSelection(i)
                    }
                }
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
            }
            // The in-furnace row is relabelled and reused as a workstation picker. Nothing in this
            // branch writes wzValue.
            7 -> {
                mBinding.tvLnWeizhi.text = "选择工位："
                val adapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.jijiagong_weizhi,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                mBinding.spinnerLnWeizhi.adapter = adapter
                var jijiagong_weizhis = resources.getStringArray(R.array.jijiagong_weizhi)
                mBinding.spinnerLnWeizhi.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Writing both fields means the choice is sent as "stoveNum" on commit and
                        // also makes print pick the workstation label.
                        lhValue = jijiagong_weizhis[position]
                        gongwei = jijiagong_weizhis[position]
                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                for (i in jijiagong_weizhis.indices) {
                    // Preselection compares against stoveNum, the same key lhValue is sent under.
                    if (logisticsListBean!!.stoveNum == jijiagong_weizhis[i]) {
                        mBinding.spinnerLnWeizhi.setSelection(i)
                    }
                }

                // Only the relabelled workstation row stays visible.
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
                spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.GONE)
                spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.GONE)
                spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.GONE)
            }
            // Only the inspection row stays visible. The position, in-furnace, layers and nesting
            // rows are hidden.
            8 -> {
                val adapter =
                    ArrayAdapter.createFromResource(
                        this,
                        R.array.daijian,
                        R.layout.support_simple_spinner_dropdown_item
                    )
                // Preselection uses pendingStatus directly as an index, with no lookup in the
                // array. A status of 2 selects item 2.
                mBinding.spinnerDaijian.adapter = adapter
                var daijians = resources.getStringArray(R.array.daijian)
                mBinding.spinnerDaijian.onItemSelectedListener = object : OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 becomes -1, which blocks commit. Any other position is sent
                        // as itself. For example, position 2 gives djValue 2 and djZhi set to the
                        // third entry of the array.
                        djValue = if (position == 0) -1 else position
                        djZhi = daijians[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                //待检
                mBinding.spinnerDaijian.setSelection(logisticsListBean!!.pendingStatus)
                spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.GONE)
                spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.GONE)
                spinnerGone(mBinding.viewLnWeizhi, mBinding.llLnWeizhi, View.GONE)
                spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.GONE)
            }

            else ->//默认
            {
                // An unlisted process shows none of the five rows, but the layers and nesting
                // spinners below are still set up.
                spinnerGone(mBinding.viewDaijian, mBinding.llDaijian, View.GONE)
                spinnerGone(mBinding.viewWeizhi, mBinding.llWeizhi, View.GONE)
                spinnerGone(mBinding.viewCengshu, mBinding.llCengshu, View.GONE)
                spinnerGone(mBinding.viewLnWeizhi, mBinding.llLnWeizhi, View.GONE)
                spinnerGone(mBinding.viewQiaotao, mBinding.llQiaotao, View.GONE)
            }
        }
        // Set up for every process, even when the row is hidden. So csValue and qtValue get the
        // matched value or the first entry once the spinner reports its selection.
        var cengshu = resources.getStringArray(R.array.cengshu)
        //层数
        val adapter =
            ArrayAdapter.createFromResource(
                this,
                R.array.cengshu,
                R.layout.support_simple_spinner_dropdown_item
            )
        mBinding.spinnerCengshu.adapter = adapter

        mBinding.spinnerCengshu.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Looked up in the same array the adapter was built from, so the two stay aligned.
                csValue = cengshu[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Preselects the stored layers value. When nothing matches, csValue ends up as the first
        // entry.
        for (i in cengshu.indices) {
            if (logisticsListBean!!.layers == cengshu[i]) {
                mBinding.spinnerCengshu.setSelection(i)
            }
        }
        var qiantao = resources.getStringArray(R.array.qiantao)
        //是否嵌套
        val qiantaoAdapter =
            ArrayAdapter.createFromResource(
                this,
                R.array.qiantao,
                R.layout.support_simple_spinner_dropdown_item
            )
        mBinding.spinnerQiantao.adapter = qiantaoAdapter

        mBinding.spinnerQiantao.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected entry's text is what gets sent as "isNest".
                qtValue = qiantao[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Matched against the record's isNest text. As with the other loops, the last match wins.
        for (i in qiantao.indices) {
            if (logisticsListBean!!.isNest == qiantao[i]) {
                mBinding.spinnerQiantao.setSelection(i)
            }
        }
    }

    /**
     * Applies one visibility constant to both the divider and the row. Despite the method name,
     * View.VISIBLE is also passed.
     */
    private fun spinnerGone(view: View, spinnerItem: LinearLayout, visibility: Int) {
        view.visibility = visibility
        spinnerItem.visibility = visibility
    }
}
