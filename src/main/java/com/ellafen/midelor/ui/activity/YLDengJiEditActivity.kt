/*
 * Loads one material record by the "id" intent extra, fills the form, type spinner and
 * custom-field list from the server detail, and lets the user save edits or delete the record.
 * onCreate builds the list and spinner adapters in initView before requesting the detail, because
 * the response writes into both. customFieldsList is shared by the adapter, the detail fill and
 * the save handler, so the values it holds at confirm time are sent back. Save validates the
 * required fields and finishes with result code 200; delete finishes with 100; both pass the
 * response back under "batchNum", and any failure only shows a toast and stays on screen.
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
import com.ellafen.midelor.databinding.ActivityYldjEditBinding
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
 * description:原料登记的编辑
 */
class YLDengJiEditActivity : BaseActivity(R.layout.activity_yldj_edit) {
    //加载布局绑定并设置为内容视图
    val mBinding: ActivityYldjEditBinding by binding()
    /**
     * Text shown in the shared title bar.
     */
    private val title: String = "原料编辑"
    /**
     * Material type chosen in the spinner; the first spinner position stores an empty string, so
     * it fails the required check on confirm.
     */
    private lateinit var lxValue : String

    //自定义字段
    private lateinit var customFieldListAdapter: CustomFieldListAdapter
    //自定义字段
    private val customFieldsList = arrayListOf<CustomFieldstBean>()

    private val mViewModel: CommonApiViewModel by viewModels()

    /**
     * Record key from the launching intent; the detail, update and delete requests all use it.
     */
    private var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)

        initTitleBar()
        // initView runs before the detail request, since fillCustomFields and the spinner
        // selection in the response need the adapters in place.
        id = intent.getStringExtra("id")
        initView()
        requestBatchDetail(id!!)
        addListener()
    }


    private fun initTitleBar() {
        mBinding.include.tvTitle.text = title
        mBinding.include.llBack.setOnClickListener {
            finish()
        }
    }

    private fun addListener() {
        // Delete runs straight away on tap; its outcome is handled in requestDeleteBatch.
        mBinding.tvDelete.setOnClickListener {
            requestDeleteBatch()
        }

        mBinding.tvConfirm.setOnClickListener {
            // All field values are read at tap time, so they include any edits and any weight
            // filled in by the weigh button.
            val danhao = mBinding.etDanhao.text.toString()
            val wuliubianma = mBinding.etWuliubiaoma.text.toString()
            val wuliumingcheng = mBinding.etWuliumingcheng.text.toString()
            // The type comes from the spinner's last selection, not from a text field.
            val wuliuleixing = lxValue
            val chengzhong = mBinding.etCailiaozhongliang.text.toString()
            val guige = mBinding.etGuigexinghao.text.toString()

            //输入校验,除规格型号外，其他字段都为必填项

            if (TextUtils.isEmpty(danhao)) {
                ToastUtils.showToast("请输入单号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(wuliubianma)) {
                ToastUtils.showToast("请输入物料编码")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(wuliumingcheng)) {
                ToastUtils.showToast("请输入物料名称")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(wuliuleixing)) {
                ToastUtils.showToast("请输入物料类型")
                return@setOnClickListener
            }

            // Weight must be non-empty and pass StrMatch.strWeightMatch2; the toast on failure
            // names a limit of 10000.
            if (TextUtils.isEmpty(chengzhong)) {
                ToastUtils.showToast("请输入材料重量")
                return@setOnClickListener
            }else if (!StrMatch.strWeightMatch2(chengzhong)){
                ToastUtils.showToast("材料重量不能超过10000")
                return@setOnClickListener
            }

            //发起请求
            //请求参数
            val map: HashMap<String, Any> = hashMapOf()

            // Keys are fixed request parameter names; the id identifies which record the update
            // changes.
            map["id"] = id!!
            map["oddNum"] = danhao
            map["materialCode"] = wuliubianma
            map["materialName"] = wuliumingcheng
            map["materialType"] = wuliuleixing
            // The specification is the only optional field and is left out of the map entirely
            // when blank.
            if (!TextUtils.isEmpty(guige)) {
                map["specificationType"] = guige
            }
            map["materialWeight"] = chengzhong
            map["circulationType"] = 1

            // Each custom entry with both a non-empty fieldName and value is added with fieldName
            // as key; entries with either part blank are skipped, and a fieldName equal to a fixed
            // key would overwrite that key's value.
            for (info in customFieldsList) {
                if (!TextUtils.isEmpty(info.fieldName) && !TextUtils.isEmpty(info.value)) {
                    map.put(info.fieldName!!, info.value!!)
                }
            }

            requestUpdateBatch(map)
        }

        //获取物料类型选项
        val leixings: Array<String> = resources.getStringArray(R.array.wuliaoleixing)

        // Positions index the same string array the spinner adapter uses; for example, selecting
        // position 2 stores leixings[2].
        mBinding.spinnerWuliuleixing.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    //展示的字符串
                    lxValue = if (position == 0) "" else leixings[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Copies the current value from TcpConnectUtil's weightNumber into the weight field; the
        // user can still edit it before saving.
        mBinding.tvChengzhong.setOnClickListener {
            //称重功能
            mBinding.etCailiaozhongliang.setText(TcpConnectUtil.getInstance().weightNumber)
        }

    }

    private fun initView() {
        //自定义字段
        customFieldListAdapter = CustomFieldListAdapter(
            R.layout.item_customfield,
            customFieldsList,
            false
        )
        // Draws the divider drawable between custom-field rows.
        mBinding.rvCustomFields.addItemDecoration(DividerItemDecoration(resources.getDrawable(R.drawable.shape_divider_line)))
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        mBinding.rvCustomFields.adapter = customFieldListAdapter

        //物料类型选择下拉框
        var adapter = ArrayAdapter.createFromResource(
            this,
            R.array.wuliaoleixing, R.layout.support_simple_spinner_dropdown_item
        )

        // Built from the same array resource as leixings and the detail lookup, so spinner
        // positions and array indices match.
        mBinding.spinnerWuliuleixing.adapter = adapter

    }

    /**
     * 获取详情
     */
    private fun requestBatchDetail(id: String) {
        // Fetches the detail for this id; the result arrives on the activity's lifecycle through
        // observeState.
        launchFlow { mViewModel.getLogisticsDetail(id, 2, 2) }.asLiveData()
            .observeState(this) {
                onSuccess {
                    mBinding.etPicihao.setText(it?.batchNum)
                    mBinding.etLiushuihao.setText(it?.serialNum)
                    mBinding.etDanhao.setText(it?.oddNum)
                    mBinding.etWuliubiaoma.setText(it?.materialCode)
                    mBinding.etWuliumingcheng.setText(it?.materialName)

                    //物料类型选择下拉框
                    var array=resources.getStringArray(R.array.wuliaoleixing)
                    // Selects the index whose text equals the record's materialType; with no match
                    // the spinner keeps its current selection, and with duplicates the last match
                    // wins.
                    for (i in array.indices){
                        if (array[i] == it?.materialType){
                            mBinding.spinnerWuliuleixing.setSelection(i)
                        }
                    }

                    mBinding.etGuigexinghao.setText(it?.specificationType)
                    // Weight is formatted through StrMatch.format, and only when the response is
                    // non-null.
                    if (it != null) {
                        mBinding.etCailiaozhongliang.setText(StrMatch.format(it.materialWeight))
                    }
                    //自定义字段
                    fillCustomFields(it)
                }

                onFailed { _, msg ->
                    ToastUtils.showToast(msg.toString())
                }
            }
    }

    /**
     * 填充自定义字段
     *
     * @param data 详情数据
     */
    fun fillCustomFields(data: LogisticsDetailBean?) {
        // Clearing first keeps repeated loads from appending duplicate rows.
        customFieldsList.clear()

        // The ten slots are checked in order 1 to 10, and each visible one adds its display name,
        // the key "customN" and its value; for example, if only slots 3 and 7 are shown, the list
        // holds two entries in that order.
        if (data!!.customShow1) {
            val mData = CustomFieldstBean(data.customShowName1,"custom1",data.custom1)
            customFieldsList.add(mData)
        }
        if (data.customShow2) {
            val mData = CustomFieldstBean(data.customShowName2,"custom2",data.custom2)
            customFieldsList.add(mData)
        }
        if (data.customShow3) {
            val mData = CustomFieldstBean(data.customShowName3,"custom3",data.custom3)
            customFieldsList.add(mData)
        }
        if (data.customShow4) {
            val mData = CustomFieldstBean(data.customShowName4,"custom4",data.custom4)
            customFieldsList.add(mData)
        }
        if (data.customShow5) {
            val mData = CustomFieldstBean(data.customShowName5,"custom5",data.custom5)
            customFieldsList.add(mData)
        }
        if (data.customShow6) {
            val mData = CustomFieldstBean(data.customShowName6,"custom6",data.custom6)
            customFieldsList.add(mData)
        }
        if (data.customShow7) {
            val mData = CustomFieldstBean(data.customShowName7,"custom7",data.custom7)
            customFieldsList.add(mData)
        }
        if (data.customShow8) {
            val mData = CustomFieldstBean(data.customShowName8,"custom8",data.custom8)
            customFieldsList.add(mData)
        }
        if (data.customShow9) {
            val mData = CustomFieldstBean(data.customShowName9,"custom9",data.custom9)
            customFieldsList.add(mData)
        }
        if (data.customShow10) {
            val mData = CustomFieldstBean(data.customShowName10,"custom10",data.custom10)
            customFieldsList.add(mData)
        }

        // The adapter reads customFieldsList directly, so it must be told the contents changed.
        customFieldListAdapter.notifyDataSetChanged()
    }

    /**
     * 更新批次记录
     *
     * @param map 请求参数
     */
    private fun requestUpdateBatch( map:HashMap<String, Any>) {
        // On success the response is returned to the caller under "batchNum" and the screen
        // closes.
        launchFlow { mViewModel.updateLogistics(map) }.asLiveData()
            .observeState(this) {
                onSuccess {
                    Log.i("terry", "it:$it")
                    val intent = Intent()
                    intent.putExtra("batchNum",it)
                    // Result code 200 marks an update, while delete uses 100, so the caller can
                    // tell the two outcomes apart.
                    setResult(200,intent)
                    finish()
                }

                onFailed { _, msg ->
                    ToastUtils.showToast(msg.toString())
                }
            }
    }

    /**
     * 删除批次记录
     */
    private fun requestDeleteBatch() {
        // Deletes by the same id the detail was loaded with.
        launchFlow { mViewModel.deleteLogistics(id!!) }.asLiveData()
            .observeState(this) {
                onSuccess {
                    Log.i("terry", "it:$it")
                    val intent = Intent()
                    intent.putExtra("batchNum",it)
                    // Result code 100 marks a deletion for the caller.
                    setResult(100,intent)
                    finish()
                }

                // On failure the screen stays open and only the message is shown.
                onFailed { _, msg ->
                    ToastUtils.showToast(msg.toString())
                }
            }
    }

}
