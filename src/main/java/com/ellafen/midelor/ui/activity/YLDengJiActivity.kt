/*
 * Runs a raw-material registration screen. On submit, the form fields and any non-empty custom
 * field values go to CommonApiViewModel.appInventoryCreate. The returned batch number is kept and
 * passed to getByBatchNumList, which refills codeList for the lower list. An "id" extra switches
 * the screen to an existing record: the form is locked, the detail is loaded, and in "see" mode
 * one list bean is built from that detail for printing. Rows open YLDengJiEditActivity under
 * DJ_EDIT, and onActivityResult reloads the list from the batch number it returns.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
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
import com.ellafen.midelor.databinding.ActivityYldjBinding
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
 * 原材料登记
 */
class YLDengJiActivity : BaseActivity(R.layout.activity_yldj) {
    // Inflates the binding reflectively, sets it as content view and binds the lifecycle for data binding
    val mBinding: ActivityYldjBinding by binding()

    val mViewModel: CommonApiViewModel by viewModels()

    /**
     * Created in initView. Both adapters must exist before addListener or any network callback
     * uses them, which the order in onCreate ensures.
     */
    lateinit var qrCodeListAdapter: QrCodeListAdapter
    lateinit var customFieldListAdapter: CustomFieldListAdapter
    /**
     * Holds the last stepper result; each tap recomputes it from tvNum's text, which is the value
     * actually submitted.
     */
    private var count = 0

    /**
     * The same list instance is handed to qrCodeListAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    var codeList = arrayListOf<LogisticsListBean>()
    /**
     * Shared by reference with customFieldListAdapter; at submit time each entry's fieldName/value
     * pair is read from here.
     */
    var customFieldsList = arrayListOf<CustomFieldstBean>()

    /**
     * Assigned only by the spinner's onItemSelected; spinner position 0 stores an empty string,
     * which submit validation rejects.
     */
    private lateinit var lxValue: String
    /**
     * Request code used to recognise results coming back from YLDengJiEditActivity.
     */
    private var DJ_EDIT = 9
    /**
     * Set only when the detail request succeeds; the print handler checks isInitialized before
     * reading it in view mode.
     */
    lateinit var logisticsDetailBean: LogisticsDetailBean
    private var isOnlySee = false
    /**
     * Empty until the first successful create stores the returned batch number; later submits send
     * it as "batchNum".
     */
    var batchNum = ""


    /**
     * initView must run before addListener and requestAppCustomFieldsList, because both reach the
     * adapters it creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        initView()
        addListener()
        requestAppCustomFieldsList()

        val id = intent.getStringExtra("id")
        isOnlySee = intent.getBooleanExtra("see", false)
        // Any non-empty id locks the form at once, while the detail request fills the fields
        // later.
        if (!TextUtils.isEmpty(id)) {
            getCurrentProcessDetail(id!!)
            hideView()
        }

    }

    /**
     * Hides submit, weighing and custom fields, shows the time/target and P-number rows, and
     * disables the editable inputs and the quantity stepper.
     */
    private fun hideView() {
        mBinding.tvCommit.visibility = View.GONE
        mBinding.tvChengzhong.visibility = View.GONE
        mBinding.rvCustomFields.visibility = View.GONE
        //时间和目的地
        mBinding.llTimeAndTarget.visibility = View.VISIBLE
        mBinding.llPNum.visibility = View.VISIBLE
        mBinding.etDanhao.setEnabled(false)
        mBinding.etWuliubiaoma.setEnabled(false)
        mBinding.etWuliumingcheng.setEnabled(false)
        mBinding.spinnerWuliuleixing.setEnabled(false)
        mBinding.etGuigexinghao.setEnabled(false)
        mBinding.etChengzhong.setEnabled(false)
        mBinding.etCreateTime.setEnabled(false)
        mBinding.tvNum.setEnabled(false)
        mBinding.llAdd.setEnabled(false)
        mBinding.llReduce.setEnabled(false)
    }

    /**
     * Fetches one record by id and copies its fields into the form; failures only show a toast.
     */
    private fun getCurrentProcessDetail(id: String) {
        val responseLiveData = launchFlow {
            mViewModel.getCurrentProcessDetail(id)
        }.asLiveData()
        responseLiveData.observeState(this) {
            onSuccess = { bean ->
                logisticsDetailBean = bean!!
                mBinding.etPicihao.setText(bean.batchNum)
                mBinding.etLiushuihao.setText(bean.serialNum)
                mBinding.etDanhao.setText(bean.oddNum)
                mBinding.etWuliubiaoma.setText(bean.materialCode)
                mBinding.etWuliumingcheng.setText(bean.materialName)
                val wuliaoLeixing =
                    resources.getStringArray(R.array.wuliaoleixing)
                for (x in wuliaoLeixing.indices) {
                    // Selects the spinner entry whose text equals materialType. With no match the
                    // selection is left unchanged; with several matches the last one wins.
                    if (wuliaoLeixing[x] == bean.materialType) {
                        mBinding.spinnerWuliuleixing.setSelection(x)
                    }
                }
                mBinding.etGuigexinghao.setText(bean.specificationType)
                mBinding.etCreateTime.setText(bean.createTime)
                val materialWeight = bean.materialWeight
                val weightText = StrMatch.format(materialWeight)
                mBinding.etChengzhong.setText(weightText)
            }

            onFailed = { _, msg ->
                ToastUtils.showToast(msg.toString())
            }

        }
    }

    /**
     * Loads the custom field definitions. The list is cleared first so a repeated call cannot
     * duplicate entries, and a null body leaves it empty.
     */
    private fun requestAppCustomFieldsList() {
        val responseLiveData = launchFlow {
            mViewModel.appCustomFieldsList()
        }.asLiveData()
        responseLiveData.observeState(this) {
            onSuccess = { bean ->
                customFieldsList.clear()
                if (bean != null) {
                    for (customFieldstBean in bean) {
                        // Each received field is copied into the adapter's backing list.
                        Log.i("terry", customFieldstBean.name +"__"+customFieldstBean.fieldName)
                        customFieldsList.add(customFieldstBean)
                    }
                }
                customFieldListAdapter.notifyDataSetChanged()
            }

            onFailed = { _, msg ->
                ToastUtils.showToast(msg.toString())
            }

        }

    }

    //提交
    private fun requestAppInventoryCreate() {
        //入参
        val oddNum = mBinding.etDanhao.text.toString()
        val materialCode = mBinding.etWuliubiaoma.text.toString()
        val materialName = mBinding.etWuliumingcheng.text.toString()
        val materialType = lxValue
        val materialWeight = mBinding.etChengzhong.text.toString()
        val specificationType = mBinding.etGuigexinghao.text.toString()
        val amounts = mBinding.tvNum.text.toString()
        if (TextUtils.isEmpty(oddNum)) {
            ToastUtils.showToast("请输入单号")
        } else if (TextUtils.isEmpty(materialCode)) {
            ToastUtils.showToast("请输入物料编码")
        } else if (TextUtils.isEmpty(materialName)) {
            ToastUtils.showToast("请输入物料名称")
        } else if (TextUtils.isEmpty(materialType)) {
            ToastUtils.showToast("请输入物料类型")
        } else if (TextUtils.isEmpty(materialWeight)) {
            ToastUtils.showToast("请输入材料重量")
        } else if (!StrMatch.strWeightMatch2(materialWeight)) {
            // Rejected whenever StrMatch.strWeightMatch2 returns false for the entered weight
            // text.
            ToastUtils.showToast("材料重量不能超过10000")
        } else if (amounts.toInt() > 100) {
            // tvNum only ever holds stepper output, so toInt parses it: for example, 100 passes
            // and 101 is rejected.
            ToastUtils.showToast("提交数量不能超过100")
        } else {
            // batchNum and specificationType are added only when non-empty. circulationType is
            // always 1, and amounts is sent as its text.
            val hashMap = HashMap<String, Any>()
            if (!TextUtils.isEmpty(batchNum)) {
                hashMap["batchNum"] = batchNum
            }
            hashMap["oddNum"] = oddNum
            hashMap["materialCode"] = materialCode
            hashMap["materialName"] = materialName
            hashMap["materialType"] = materialType
            if (!TextUtils.isEmpty(specificationType)) {
                hashMap["specificationType"] = specificationType
            }
            hashMap["materialWeight"] = materialWeight
            hashMap["circulationType"] = 1;
            hashMap["amounts"] = amounts
            // Custom values are written after the built-in keys, so a fieldName such as "oddNum"
            // would overwrite the form's value. Empty values are skipped.
            for (customFieldstBean in customFieldsList) {
                if(!TextUtils.isEmpty(customFieldstBean.value)){
                    hashMap.put(customFieldstBean.fieldName!!, customFieldstBean.value!!)
                }
            }
            requestInventoryCreate(hashMap)
        }
    }

    /**
     * Sends the map with a loading indicator. On success the response is the batch number, which
     * is stored and used to reload the list.
     */
    private fun requestInventoryCreate(hashMap: HashMap<String, Any>) {
        Log.i("terry","hashMap:"+hashMap.size)
        launchWithLoadingAndCollect({
            Log.i("terry","hashMap1:"+hashMap.size)
            mViewModel.appInventoryCreate(hashMap)
        }) {
            onSuccess = { bean ->
                batchNum = bean!!
               getByBatchNumList(batchNum,false)
            }

            onFailed = { errorCode, errorMessage ->
                Log.i("terry","errorCode:"+errorMessage)
                ToastUtils.showToast(errorMessage.toString())
            }
        }
    }

    /**
     * Replaces codeList with the items for the batch; the isUpdate flag is not read here.
     */
    internal fun getByBatchNumList(batchNum: String,isUpdate:Boolean) {

        val responseLiveData = launchFlow {
            mViewModel.getByBatchNumList(batchNum)
        }.asLiveData()
        responseLiveData.observeState(this) {
            onSuccess = { bean ->
                codeList.clear()
                Log.i("terry","size:"+bean?.size)
               if(bean!=null){
                   // A null success body leaves the list cleared, so the adapter shows nothing.
                   codeList.addAll(bean)
               }
                qrCodeListAdapter.setNewData(codeList)
            }

            onFailed = { _, msg ->
                ToastUtils.showToast(msg.toString())
            }

            // An empty response also clears the list, so stale rows from an earlier batch
            // disappear.
            onDataEmpty = {
                codeList.clear()
                qrCodeListAdapter.setNewData(codeList)
            }
        }
    }

    private fun initView() {
        // The adapter keeps the codeList reference, which is why later code mutates that list
        // instead of reassigning it.
        qrCodeListAdapter = QrCodeListAdapter(R.layout.item_qr_code, codeList)
        mBinding.rvQrcodeList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvQrcodeList.adapter = qrCodeListAdapter

        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList,false)
        mBinding.rvCustomFields.addItemDecoration(
            DividerItemDecoration(
                resources.getDrawable(
                    R.drawable.shape_divider_line
                )
            )
        )
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }

    private fun addListener() {

        // Opens the edit screen for the tapped item by its id; the result arrives in
        // onActivityResult under DJ_EDIT.
        qrCodeListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, YLDengJiEditActivity::class.java)
            intent.putExtra("id", codeList[position].id)
            startActivityForResult(intent, DJ_EDIT)

        }

        mBinding.tvCommit.setOnClickListener {
            //提交数据
            requestAppInventoryCreate()
        }

        // Read once and captured by the listener, so positions map to the same array used when
        // loading a detail.
        val wuliaoleixing = resources.getStringArray(R.array.wuliaoleixing)
        mBinding.spinnerWuliuleixing.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                lxValue = wuliaoleixing[position]
                // Position 0 is treated as no choice: for example, selecting index 0 leaves
                // lxValue "" and submit shows the type prompt.
                if (position == 0) {
                    lxValue = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Decrements the displayed quantity and clamps it at 1: for example, 1 gives 0, which is
        // reset to 1 with a toast.
        mBinding.llReduce.setOnClickListener {
            count = mBinding.tvNum.text.toString().toInt() - 1
            if (count <= 0) {
                count = 1
                ToastUtils.showToast("数量不能小于1")
            }
            mBinding.tvNum.setText(count.toString())
        }

        // No upper bound here; quantities above 100 are rejected only at submit.
        mBinding.llAdd.setOnClickListener {
            count = mBinding.tvNum.text.toString().toInt() + 1
            mBinding.tvNum.setText(count.toString())
        }

        mBinding.tvConfirm.setOnClickListener {
            finish()
        }

        // View mode prints a single label built from the loaded detail; otherwise it prints every
        // item currently in codeList, if any.
        mBinding.tvPrint.setOnClickListener {
            //打印
            // In view mode there is nothing to print until the record's detail has loaded.
            if (isOnlySee && !::logisticsDetailBean.isInitialized) return@setOnClickListener
            if (isOnlySee) {
                // Arguments are positional. The empty strings and the 0 fill bean fields that the
                // detail does not supply.
                var bean = LogisticsListBean(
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
                    "", "", "", "", "", "", "", "", "","","","",0,
                    logisticsDetailBean.transfercreateTime,
                    logisticsDetailBean.custom3,
                    logisticsDetailBean.currentMaterialWeight,
                )
                // Overwrites codeList's contents with the single built bean before printing.
                codeList.clear()
                codeList.add(bean)
                if(codeList.size>0){
                    PrintUtil2.printLabel(this,codeList, "true")
                }
            }else if (codeList.size > 0) {
                PrintUtil2.printLabel(this,codeList, "true")
            }

        }

        // Copies the latest weightNumber from the TcpConnectUtil singleton into the weight field.
        mBinding.tvChengzhong.setOnClickListener {
            //从重量板读取重量
            mBinding.etChengzhong.setText(
                TcpConnectUtil.getInstance().weightNumber
            )
        }
    }

    /**
     * Sets the title text and makes the back control close the screen.
     */
    private fun initTitleBar() {
        mBinding.include.tvTitle.text = "原料登记"
        mBinding.include.llBack.setOnClickListener { finish() }
    }

    /**
     * Result codes 200 and 100 from the edit screen both reload the list using the batch number
     * returned in the intent; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DJ_EDIT && resultCode == 200) {
            val batchNum = data?.getStringExtra("batchNum")
            getByBatchNumList(batchNum!!,true)
        }else if (requestCode == DJ_EDIT && resultCode == 100) {
            val batchNum = data?.getStringExtra("batchNum")
            getByBatchNumList(batchNum!!,true)
        }
    }

}
