/*
 * Runs a material transfer-out screen. Scanning a circulation code loads its detail into the form,
 * and submitting creates a transfer record that is appended to a list; each entry in that list can
 * be edited, deleted or printed as a label. When started with an "id" extra, it loads one existing
 * record through getCurrentProcessDetail instead and hides the editing controls, and printing then
 * builds a single label from that detail. The form fields, gxValue and logisticsInventoryId are
 * shared state: a scan sets the id, the detail requests fill the fields, and
 * requestAppInventoryCreate reads them all back. Results from the scanner (request code 1) and the
 * edit screen (ZC_EDIT) return through onActivityResult, which updates codeList and refreshes its
 * adapter.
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.adapter.QrCodeListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityWlzcBinding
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

/**
 * 物料转出
 */
class WLZhuanChuActivity : BaseActivity(R.layout.activity_wlzc) {
    // 通过反射加载布局，并设为页面内容
    private val mBinding: ActivityWlzcBinding by binding()
    /**
     * Bound to codeList, so every change to codeList has to be followed by a notify call on this
     * adapter for the list on screen to match.
     */
    lateinit var qrCodeListAdapter: QrCodeListAdapter
    lateinit var logisticsDetailBean: LogisticsDetailBean
    /**
     * Holds the transfer records created in this session, in creation order. The adapter and the
     * print button share this list. In view mode, printing replaces its contents with one entry
     * built from the loaded detail.
     */
    val codeList = ArrayList<LogisticsListBean>()
    /**
     * Rebuilt from scratch by fillCustomFields each time a detail response arrives, so it only
     * ever holds the fields of the latest record.
     */
    private val customFieldsList: ArrayList<CustomFieldstBean> = ArrayList()
    private lateinit var customFieldListAdapter: CustomFieldListAdapter
    /**
     * Request code for the edit screen. It must differ from the scanner's request code 1, or
     * onActivityResult would handle one screen's result as the other's.
     */
    private val ZC_EDIT = 9

    /**
     * Both are assigned from the form only in requestAppInventoryCreate, before the request runs.
     * The success callback then copies them onto the created record, so they must not be read
     * before a submit.
     */
    lateinit var currentMaterialWeight: String
    lateinit var materialDensity: String
    /**
     * Set only by the spinner listener: position 0 gives an empty string, and any other position
     * gives that entry's label. Submit validation, the label-to-code mapping and printing all read
     * it.
     */
    lateinit var gxValue: String
    private val mViewModel: CommonApiViewModel by viewModels()

    /*** 流通码  */
    private var logisticsInventoryId = ""
    /**
     * Both detail handlers assign it from transferProcesses; no other code in this class reads it.
     */
    var processes: Int = 0

    private val title: String = "物料转出"

    /**
     * initView must run before addListener, because addListener attaches a click listener to
     * qrCodeListAdapter, which is lateinit and only created in initView. A non-empty "id" extra
     * switches the screen to showing an existing record; without it, the screen waits for a scan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        initView()
        addListener()
        val id = intent.getStringExtra("id");
        // Read independently of "id". Only the print button consults it, and when it is set,
        // printing uses the loaded detail instead of codeList.
        isOnlySee = intent.getBooleanExtra("see", false);
        if (!TextUtils.isEmpty(id)) {
            getCurrentProcessDetail(id!!);
            hideView();
        }
    }

    private var isOnlySee = false;
    /**
     * Hides the scan, weigh, submit and custom-field controls, and disables the descriptive inputs
     * so a loaded record can be viewed but not changed. It also reveals the time and target row,
     * which stays hidden in entry mode.
     */
    private fun hideView() {
        //不给编辑内容
        mBinding.tvCommit.visibility = View.GONE;
        mBinding.llScanQrcode.visibility = View.GONE;
        mBinding.tvChengzhong.visibility = View.GONE;
        mBinding.rvCustomFields.visibility = View.GONE;
        mBinding.llTimeAndTarget.visibility = View.VISIBLE;
        mBinding.etDanhao.isEnabled = false;
        mBinding.etWuliubiaoma.isEnabled = false;
        mBinding.etWuliumingcheng.isEnabled = false;
        mBinding.etGuigexinghao.isEnabled = false;
        mBinding.etDqzl.isEnabled = false;
        mBinding.etWlmd.isEnabled = false;
        mBinding.etClzl.isEnabled = false;
        mBinding.spinnerQwgx.isEnabled = false;
        mBinding.etCreateTime.isEnabled = false;

        // Greys the labels and values of the disabled rows so the read-only state is visible.
        mBinding.tvDqzl.setTextColor(ContextCompat.getColor(this, R.color.font_gray_color));
        mBinding.tvWlmd.setTextColor(ContextCompat.getColor(this, R.color.font_gray_color));
        mBinding.etDqzl.setTextColor(ContextCompat.getColor(this, R.color.font_gray_color));
        mBinding.etWlmd.setTextColor(ContextCompat.getColor(this, R.color.font_gray_color));
        mBinding.tvQwgx.setTextColor(ContextCompat.getColor(this, R.color.font_gray_color));
    }

    private fun initView() {
        qrCodeListAdapter = QrCodeListAdapter(R.layout.item_qr_code, codeList)
        mBinding.rvQrcodeList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvQrcodeList.adapter = qrCodeListAdapter
        //自定义字段
        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList, true)
        mBinding.rvCustomFields.addItemDecoration(
                DividerItemDecoration(resources.getDrawable(R.drawable.shape_divider_line))
        )
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }


    private fun addListener() {

        // Launches the external scanner app with its album button turned off. The scanned codes
        // come back in onActivityResult under request code 1.
        mBinding.llScanQrcode.setOnClickListener(View.OnClickListener {
            val intent = Intent("com.summi.scan")
            intent.setPackage("com.sunmi.sunmiqrcodescanner")
            intent.putExtra("IS_SHOW_ALBUM", false)//是否显示相册按钮
            startActivityForResult(intent, 1)
        })

        // Opens the edit screen for the tapped record, keyed by its id. That screen replies with
        // result code 200 and an updated bean, or 100 and a transferRecordsId to delete, and both
        // are handled in onActivityResult.
        qrCodeListAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this@WLZhuanChuActivity, WLZhuChuEditActivity::class.java)
            intent.putExtra("id", codeList.get(position).id)
            startActivityForResult(intent, ZC_EDIT);
        }

        mBinding.tvCommit.setOnClickListener(View.OnClickListener {
            requestAppInventoryCreate()
        })

        mBinding.tvPrint.setOnClickListener(View.OnClickListener {
            // In view mode the list is replaced by one entry built from the loaded detail. This
            // needs logisticsDetailBean, which is only set once the detail request has succeeded.
            // gxValue here is whatever label the spinner holds after the detail set its selection.
            // In view mode there is nothing to print until the record's detail has loaded.
            if (isOnlySee && !::logisticsDetailBean.isInitialized) return@OnClickListener
            if (isOnlySee) {
                var logistics = LogisticsListBean(logisticsDetailBean.id,
                        logisticsDetailBean.transferRecordsId,
                        logisticsDetailBean.batchNum,
                        logisticsDetailBean.serialNum,
                        logisticsDetailBean.materialCode,
                        logisticsDetailBean.materialName,
                        logisticsDetailBean.materialWeight.toString(),
                        false,
                        logisticsDetailBean.createTime,
                        logisticsDetailBean.currentMaterialWeight.toString(),
                        "",
                        "", logisticsDetailBean.density, gxValue, "", "", "", "", "", "", "", "", 0,
                        logisticsDetailBean.transfercreateTime, logisticsDetailBean.custom3, logisticsDetailBean.currentMaterialWeight
                )
                codeList.clear();
                codeList.add(logistics);
                if (codeList.size > 0) {
                    PrintUtil2.printLabelWlzc(this@WLZhuanChuActivity, codeList)
                }
            } else {
                // In entry mode, every record created so far is printed in one call. An empty list
                // prints nothing.
                if (codeList.size > 0) {
                    PrintUtil2.printLabelWlzc(this@WLZhuanChuActivity, codeList)
                }
            }

        })


        /** 适配数据*/
        val resourceId: Int = R.array.gongxu
        // The spinner entries and the gongxus lookup both come from R.array.gongxu, so a selected
        // position indexes the same label in both.
        val adapter: ArrayAdapter<CharSequence> // 新建数据适配器
                = ArrayAdapter.createFromResource(this@WLZhuanChuActivity, resourceId, R.layout.support_simple_spinner_dropdown_item)

        mBinding.spinnerQwgx.adapter = adapter //spinner绑定数据源
        val gongxus = this@WLZhuanChuActivity.resources.getStringArray(resourceId)
        mBinding.spinnerQwgx.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder entry and maps to an empty string, which the
                // submit check rejects with a prompt to choose a target process.
                gxValue = if (position == 0) {
                    ""
                } else {
                    gongxus[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        mBinding.tvConfirm.setOnClickListener(View.OnClickListener {
            finish()


        })

        // Copies the latest weight reading held by the TcpConnectUtil singleton into the
        // current-weight field, replacing whatever was typed there.
        mBinding.tvChengzhong.setOnClickListener(View.OnClickListener {
            mBinding.etDqzl.setText(TcpConnectUtil.getInstance().weightNumber)
        })

    }


    /**
     * Loads an existing record for view mode. The response is kept in logisticsDetailBean, which
     * the print button needs, so view-mode printing stays blocked until this succeeds. A failure
     * only shows the server message.
     */
    private fun getCurrentProcessDetail(id: String) {
        launchFlow({
            mViewModel.getCurrentProcessDetail(id)
        }).asLiveData().observeState(this) {
            this.onSuccess { data ->

                logisticsDetailBean = data;
                mBinding.etPicihao.setText(logisticsDetailBean.batchNum);
                mBinding.etLiushuihao.setText(logisticsDetailBean.serialNum);
                mBinding.etDanhao.setText(logisticsDetailBean.oddNum);
                mBinding.etWuliubiaoma.setText(logisticsDetailBean.materialCode);
                mBinding.etWuliumingcheng.setText(logisticsDetailBean.materialName);
                mBinding.etGuigexinghao.setText(logisticsDetailBean.specificationType);
                mBinding.etTvWuliuleixing.setText(logisticsDetailBean.materialType)
                mBinding.etCreateTime.setText(logisticsDetailBean.createTime)
                mBinding.llDaijian.visibility = View.VISIBLE;
                // Pending statuses 1 to 7 each show a fixed label. Any other value hides the whole
                // pending row instead of leaving old text visible.
                if (logisticsDetailBean.pendingStatus == 1) {
                    mBinding.etDaijian.setText("合格包装")
                } else if (logisticsDetailBean.pendingStatus == 2) {
                    mBinding.etDaijian.setText("协调合格包装")
                } else if (logisticsDetailBean.pendingStatus == 3) {
                    mBinding.etDaijian.setText("前往CVD")
                } else if (logisticsDetailBean.pendingStatus == 4) {
                    mBinding.etDaijian.setText("前往浸渍")
                } else if (logisticsDetailBean.pendingStatus == 5) {
                    mBinding.etDaijian.setText("前往碳化")
                } else if (logisticsDetailBean.pendingStatus == 6) {
                    mBinding.etDaijian.setText("前往高温")
                } else if (logisticsDetailBean.pendingStatus == 7) {
                    mBinding.etDaijian.setText("前往机加")
                } else {
                    mBinding.llDaijian.visibility = View.GONE;
                }

                // Both weights are passed through StrMatch.format before display. Density is shown
                // here as received; requestBatchDetail clamps and formats it instead.
                val materialWeightText = StrMatch.format(logisticsDetailBean.materialWeight)
                mBinding.etClzl.setText(materialWeightText)
                val currentWeightText = StrMatch.format(logisticsDetailBean.currentMaterialWeight)
                mBinding.etDqzl.setText(currentWeightText)
                mBinding.etWlmd.setText(logisticsDetailBean.density)
                mBinding.etWlmd.isEnabled = false;

                // processes takes the target code, while the current-process field below is driven
                // by processes from the detail. For example, a record with processes 3 and
                // transferProcesses 7 shows CVD and stores 7.
                processes = logisticsDetailBean.transferProcesses
                // Codes 1 to 13 each map to a process name. An unlisted code leaves the field as
                // it was.
                when (logisticsDetailBean.processes) {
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

                // Maps the target process code to a spinner position in the order this switch
                // assumes for R.array.gongxu. For example, code 13 selects position 3 and code 10
                // selects position 9. Changing the selection goes through the spinner listener,
                // which sets gxValue to that label for printing. Codes not listed leave the
                // selection unchanged.
                when (logisticsDetailBean.transferProcesses) {
                    3 -> mBinding.spinnerQwgx.setSelection(1)
                    4 -> mBinding.spinnerQwgx.setSelection(2)
                    13 -> mBinding.spinnerQwgx.setSelection(3)
                    5 -> mBinding.spinnerQwgx.setSelection(4)
                    6 -> mBinding.spinnerQwgx.setSelection(5)
                    7 -> mBinding.spinnerQwgx.setSelection(6)
                    8 -> mBinding.spinnerQwgx.setSelection(7)
                    9 -> mBinding.spinnerQwgx.setSelection(8)
                    10 -> mBinding.spinnerQwgx.setSelection(9)
                }
                // Runs last, after all form fields are filled, and replaces the custom-field list
                // with this record's visible fields.
                fillCustomFields(logisticsDetailBean)

            }
            this.onFailed { errorCode, msg ->
                ToastUtils.showToast(msg.toString())

            }
        }
    }

    /**
     * 获取流通码详情
     */
    private fun requestBatchDetail(id: String) {
        // Loads the detail for a scanned circulation code and fills the entry form from it.
        // Because several scans can start several requests, the response that arrives last decides
        // what the form shows.
        launchFlow({
            mViewModel.getLogisticsDetail(id, 4, 1)
        }).asLiveData().observeState(this) {
            this.onSuccess { data ->
                mBinding.etPicihao.setText(data?.batchNum)
                mBinding.etLiushuihao.setText(data?.serialNum);
                mBinding.etDanhao.setText(data?.oddNum)
                mBinding.etWuliubiaoma.setText(data?.materialCode)
                mBinding.etWuliumingcheng.setText(data?.materialName)
                mBinding.etGuigexinghao.setText(data?.specificationType)
                mBinding.etTvWuliuleixing.setText(data?.materialType)
                mBinding.llDaijian.visibility = View.VISIBLE;
                // Uses the same status labels as getCurrentProcessDetail. A null data value also
                // reaches the else branch and hides the row.
                when (data?.pendingStatus) {
                    1 -> mBinding.etDaijian.setText("合格包装")
                    2 -> mBinding.etDaijian.setText("协调合格包装")
                    3 -> mBinding.etDaijian.setText("前往CVD")
                    4 -> mBinding.etDaijian.setText("前往浸渍")
                    5 -> mBinding.etDaijian.setText("前往碳化")
                    6 -> mBinding.etDaijian.setText("前往高温")
                    7 -> mBinding.etDaijian.setText("前往机加")
                    else -> {
                        mBinding.llDaijian.visibility = View.GONE;
                    }
                }

                data?.let {
                    val materialWeightText = StrMatch.format(data.materialWeight)
                    mBinding.etClzl.setText(materialWeightText)

                }

                data?.let {
                    val currentWeightText = StrMatch.format(data.currentMaterialWeight)
                    mBinding.etDqzl.setText(currentWeightText)
                }

                // Density arrives as text and is parsed to a Double. A negative value is clamped
                // to zero before formatting, so "-2.5" is shown as the formatted 0.0. The field is
                // then locked so the value cannot be edited.
                data?.let {
                    val densityVaule = data?.density
                    if (densityVaule != null) {
                        var density = densityVaule.toDouble();
                        var lastDensity = if (density < 0) 0.0 else density;
                        val densityText = StrMatch.format(lastDensity)
                        mBinding.etWlmd.setText(densityText)
                        mBinding.etWlmd.isEnabled = false;
                    }
                }
                // Unlike getCurrentProcessDetail, the current-process field here is driven by
                // transferProcesses. For example, code 4 shows the 浸渍 label.
                processes = data?.transferProcesses!!
                when (data?.transferProcesses) {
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

                // Rebuilds the custom fields from the scanned record, replacing those of any
                // earlier scan.
                fillCustomFields(data)
            }
            this.onFailed { errorCode, msg ->
                ToastUtils.showToast(msg.toString())
            }
        }
    }


    /**
     * 物料转出
     */
    private fun requestAppInventoryCreate() {
        // Reads the form and validates it in a fixed order, stopping at the first failure with a
        // toast. Only if every check passes are the fields packed into a request map.
        var dh = mBinding.etDanhao.text.toString()
        var wlbm = mBinding.etWuliubiaoma.text.toString()
        var wlmc = mBinding.etWuliumingcheng.text.toString()
        var wllx = mBinding.etTvWuliuleixing.text.toString()

        var clzl = mBinding.etClzl.text.toString()
        // Stored in fields rather than locals because the success callback of
        // requestTransferRecordsCreate copies them onto the created record.
        currentMaterialWeight = mBinding.etDqzl.text.toString()
        var ggxh = mBinding.etGuigexinghao.text.toString()
        materialDensity = mBinding.etWlmd.text.toString();
        if (TextUtils.isEmpty(dh)) {
            ToastUtils.showToast("请输入单号")
            return
        }
        if (TextUtils.isEmpty(wlbm)) {
            ToastUtils.showToast("请输入物料编码")
            return
        }
        if (TextUtils.isEmpty(wlmc)) {
            ToastUtils.showToast("请输入物料名称")
            return
        }
        if (TextUtils.isEmpty(wllx)) {
            ToastUtils.showToast("请输入物料类型")
            return
        }
        if (TextUtils.isEmpty(clzl)) {
            ToastUtils.showToast("请输入材料重量")
            return

        }
        if (TextUtils.isEmpty(currentMaterialWeight)) {
            ToastUtils.showToast("请输入当前重量")
            return
        }
        // Only the literal strings "0" and "0.00" are rejected here. Any other text moves on to
        // the StrMatch.strWeightMatch2 check, which decides the upper limit quoted in the toast.
        if (currentMaterialWeight == "0" || currentMaterialWeight == "0.00") {
            ToastUtils.showToast("当前重量不能为0")
            return
        }
        if (!StrMatch.strWeightMatch2(currentMaterialWeight)) {
            ToastUtils.showToast("当前重量不能超过10000")
            return
        }
        if (TextUtils.isEmpty(materialDensity)) {
            ToastUtils.showToast("请输入物料密度")
            return
        }
        // An empty gxValue means the spinner is still on its placeholder entry.
        if (TextUtils.isEmpty(gxValue)) {
            ToastUtils.showToast("请选择前往工序")
            return
        }

        // Request body for the transfer. logisticsInventoryId holds the VALUE of the most recent
        // scan, and the other values are the form text as entered.
        var hashMap: HashMap<String, Any> = HashMap()
        hashMap["logisticsInventoryId"] = logisticsInventoryId //流通码
        hashMap["oddNum"] = dh
        hashMap["materialCode"] = wlbm
        hashMap["materialName"] = wlmc
        hashMap["materialType"] = wllx
        // specificationType is optional and is left out of the map entirely when blank.
        if (!TextUtils.isEmpty(ggxh)) {
            hashMap["specificationType"] = ggxh
        }
        hashMap["currentMaterialWeight"] = currentMaterialWeight
        // Every request sent from this screen uses circulationType 4.
        hashMap["circulationType"] = 4
        hashMap["density"] = materialDensity

        // Converts the chosen label back to its process code, the reverse of the code-to-label
        // mapping used for the spinner. For example, 碳化 gives 5. A label with no branch here
        // leaves transferProcesses out of the map.
        when (gxValue) {
            "机加" -> {
                hashMap["transferProcesses"] = 7
            }
            "浸渍" -> {
                hashMap["transferProcesses"] = 4
            }
            "高温" -> {
                hashMap["transferProcesses"] = 6
            }
            "沥青" -> {
                hashMap["transferProcesses"] = 13
            }
            "CVD" -> {
                hashMap["transferProcesses"] = 3
            }
            "碳化" -> {
                hashMap["transferProcesses"] = 5
            }
            "包装" -> {
                hashMap["transferProcesses"] = 9
            }

            "成品待检" -> {
                hashMap["transferProcesses"] = 8
            }
            "成品库" -> {
                //成品库 工序 10
                hashMap["transferProcesses"] = 10
            }
        }
        requestTransferRecordsCreate(hashMap)
    }


    /**
     * 转出 ：创建
     */
    private fun requestTransferRecordsCreate(hashMap: HashMap<String, Any>) {
        // The request runs through the shared CommonApiViewModel. Success and failure are handled
        // in the block below, on the collecting side.
        launchWithLoadingAndCollect({
            Log.i("terry", "hashMap1:" + hashMap.size)
            mViewModel.appTransferRecordsCreate(hashMap)
        }) {
            // Adds the entered current weight, density and target label to the returned record,
            // since the list item and the printed label show them. The record is then appended to
            // codeList and the list is refreshed.
            this.onSuccess { data ->

                if (data != null) {
                    data.currentWeight = currentMaterialWeight
                }
                if (data != null) {
                    data.materialDensity = materialDensity
                }
                if (data != null) {
                    data.goGongXu = gxValue
                }
                codeList.add(data)
                qrCodeListAdapter.notifyDataSetChanged()

            }
            this.onFailed { errorCode, msg ->
                Log.i("terry", "errorCode:" + msg)
                ToastUtils.showToast(msg.toString())
            }
        }
    }


    /**
     * Clears the list, then checks customShow1 to customShow10 in order. Each slot whose flag is
     * true adds a row with its display name, the key "customN" and its value. For example, with
     * only flags 2 and 5 set, the list becomes custom2 followed by custom5. The adapter is
     * notified once at the end.
     */
    fun fillCustomFields(detail: LogisticsDetailBean?) {
        customFieldsList.clear()
        if (detail?.customShow1!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName1, "custom1", detail?.custom1)
            customFieldsList.add(customFieldstBean)
        }
        if (detail?.customShow2!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName2, "custom2", detail?.custom2)
            customFieldsList.add(customFieldstBean)
        }
        if (detail?.customShow3!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName3, "custom3", detail?.custom3)
            customFieldsList.add(customFieldstBean)
        }
        if (detail?.customShow4!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName4, "custom4", detail?.custom4)
            customFieldsList.add(customFieldstBean)
        }
        if (detail?.customShow5!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName5, "custom5", detail?.custom5)
            customFieldsList.add(customFieldstBean)
        }
        if (detail?.customShow6!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName6, "custom6", detail?.custom6)
            customFieldsList.add(customFieldstBean)
        }
        if (detail?.customShow7!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName7, "custom7", detail?.custom7)
            customFieldsList.add(customFieldstBean)
        }

        if (detail?.customShow8!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName8, "custom8", detail?.custom8)
            customFieldsList.add(customFieldstBean)
        }

        if (detail?.customShow9!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName9, "custom9", detail?.custom9)
            customFieldsList.add(customFieldstBean)
        }

        if (detail?.customShow10!!) {
            var customFieldstBean = CustomFieldstBean(detail?.customShowName10, "custom10", detail?.custom10)
            customFieldsList.add(customFieldstBean)
        }
        customFieldListAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the page title and makes the back control close the screen.
     */
    private fun initTitleBar() {

        mBinding.myInclude.tvTitle.setText(title)
        mBinding.myInclude.llBack.setOnClickListener(View.OnClickListener {
            finish()
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scanner returns a Serializable list of maps with "TYPE" and "VALUE". Each code
        // starts its own detail request. With several codes, the last VALUE becomes
        // logisticsInventoryId, and the form shows whichever response arrives last. A result
        // without that list (a cancelled scan) is ignored.
        if (requestCode == 1 && data != null) {
            val result = data.extras?.getSerializable("data")
            val list = result as? ArrayList<*> ?: return
            for (item in list) {
                val map = item as HashMap<String, Any>
                Log.i("terry", map["TYPE"].toString())
                Log.i("terry", map["VALUE"].toString()) // value就是二维码所携带的信息
                logisticsInventoryId = map["VALUE"].toString()
                Log.i("terry", "logisticsInventoryId:" + logisticsInventoryId)
                requestBatchDetail(logisticsInventoryId)

            }
        }

        // Code 200 from the edit screen means the record was changed. Every codeList entry whose
        // transferRecordsId matches the returned bean is replaced with it, and the adapter is
        // refreshed once after the loop.
        if (requestCode == ZC_EDIT && resultCode == 200) {
            //修改页面返回
            val bean = data?.getParcelableExtra<LogisticsListBean>("bean");
            Log.i("terry", "bean id:" + bean?.id + "___bean materialName:" + bean?.materialName)

            for (i in 0 until codeList.size) {
                if (bean?.transferRecordsId == codeList[i].transferRecordsId) {
                    codeList[i] = bean!!;
                }
            }
            qrCodeListAdapter.notifyDataSetChanged();
        } else if (requestCode == ZC_EDIT && resultCode == 100) {
            //修改页面删除功能
            var transferRecordsId = data?.getStringExtra("transferRecordsId")
            // 倒序遍历，删除后下标不会越界
            for (i in codeList.size - 1 downTo 0) {
                // Every entry with the returned transferRecordsId is removed. A null id from the
                // result only matches entries whose transferRecordsId is also null.
                if (transferRecordsId == codeList[i].transferRecordsId) {
                    codeList.remove(codeList[i])
                }
            }
            qrCodeListAdapter.notifyDataSetChanged();
        }
    }


}
