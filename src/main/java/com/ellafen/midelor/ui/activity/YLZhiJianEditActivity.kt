/*
 * Loads one batch's logistics record, lets the user edit its current weight and quality-check
 * result, and submits the change. onCreate reads the "id" extra, builds the custom-field list,
 * then requests the detail; the response fills the form, the spinner and the custom fields, and
 * stores transferRecordsId. The spinner listener keeps hgValue in step with the selected row, and
 * the commit click validates the form, then sends a map to appTransferRecordsUpdate. On success
 * the returned bean, with the submitted values written back into it, goes to the caller under
 * result code 200.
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
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.CustomFieldListAdapter
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.databinding.ActivityYlzjEditBinding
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

class YLZhiJianEditActivity : BaseActivity(R.layout.activity_ylzj_edit) {

    private val mBinding: ActivityYlzjEditBinding by binding()

    private val title: String = "原料质检编辑"
    private val customFieldsList: ArrayList<CustomFieldstBean> = arrayListOf()
    private lateinit var customFieldListAdapter: CustomFieldListAdapter//自定义字段
    /**
     * Holds the transferProcesses code from the detail response; requestBatchDetail maps codes 1
     * to 12 to stage names.
     */
    var processes = 0 //工序
    private var id //批次数据Id
            : String? = null
    /**
     * Filled only by a successful detail response; the commit handler force-unwraps it, so
     * committing before that response arrives throws.
     */
    var transferRecordsId //流转数据Id
            : String? = null

    /**
     * currentMaterialWeight and density are assigned at the start of each commit click and read
     * again in the update's success callback.
     */
    lateinit var currentMaterialWeight //当前重量
            : String
    lateinit var density //物料密度
            : String
    lateinit var hgValue //是否合格
            : String
    private val mViewModel by viewModels<CommonApiViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()

        // A missing "id" extra leaves this null, and the force-unwrap two lines below then throws.
        id = intent.getStringExtra("id")
        // initView must create the adapter before the detail response arrives, because
        // fillCustomFields calls notifyDataSetChanged on it.
        initView()
        requestBatchDetail(id!!)
        addListener()
    }

    private fun initView() {
        // The adapter holds customFieldsList itself, so fillCustomFields changes the list in place
        // and then notifies, without replacing the adapter.
        customFieldListAdapter = CustomFieldListAdapter(R.layout.item_customfield, customFieldsList, true);
        mBinding.rvCustomFields.addItemDecoration(
            DividerItemDecoration(
                resources.getDrawable(
                    R.drawable.shape_divider_line
                )
            )
        )
        mBinding.rvCustomFields.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvCustomFields.adapter = customFieldListAdapter
    }

    /**
     * 获取批次信息
     */
    private fun requestBatchDetail(logId: String) {
        launchFlow({ mViewModel.getLogisticsDetail(logId, 2, 2) }).asLiveData()
            .observeState(this) {
                onSuccess {
                    transferRecordsId = it?.transferRecordsId
                    mBinding.etPicihao.setText(it?.batchNum)
                    mBinding.etLiushuihao.setText(it?.serialNum)
                    mBinding.etDanhao.setText(it?.oddNum)
                    mBinding.etWuliubiaoma.setText(it?.materialCode)
                    mBinding.etWuliumingcheng.setText(it?.materialName)
                    mBinding.etWlmd.setText(it?.density)
                    // With the density box disabled, the density sent on commit is the value
                    // loaded from the server.
                    mBinding.etWlmd.isEnabled = false
                    if (it != null) {
                        mBinding.etClzl.setText(StrMatch.format(it.materialWeight))
                    }
                    if (it != null) {
                        mBinding.etDqzl.setText(StrMatch.format(it.currentMaterialWeight))
                    }
                    // Row 0 is the unanswered placeholder. toBoolean() is true only for "true" in
                    // any letter case, so "TRUE" selects row 1 and any other non-empty text, such
                    // as "1", selects row 2. The listener set in addListener turns the chosen row
                    // into hgValue.
                    if (TextUtils.isEmpty(it?.isQualified)) {
                        mBinding.spinnerZjsfhg.setSelection(0)
                    } else {
                        if (it?.isQualified!!.toBoolean()) {
                            mBinding.spinnerZjsfhg.setSelection(1)
                        } else {
                            mBinding.spinnerZjsfhg.setSelection(2)
                        }
                    }
                    mBinding.etGuigexinghao.setText(it?.specificationType)
                    mBinding.etWuliuleixing.setText(it?.materialType)
                    // Throws if the response or its transferProcesses is null; a code outside 1 to
                    // 12 leaves the stage box unchanged.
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
                onFailed { _, msg ->
                    ToastUtils.showToast("$msg")
                }
            }
    }

    /**
     * Rebuilds the list from scratch on each call, in slot order 1 to 10. Only slots whose show
     * flag is true are added, each with its display name, a key "customN" and its value. For
     * example, with only customShow2 and customShow5 true, the list holds two entries, custom2 and
     * then custom5.
     */
    fun fillCustomFields(detail: LogisticsDetailBean) {
        customFieldsList.clear()
        //自定义字段1~10，显示开关为true时以自定义名字填充
        if (detail.customShow1) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName1,
                    "custom1",
                    detail.custom1
                )
            )
        }
        if (detail.customShow2) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName2,
                    "custom2",
                    detail.custom2
                )
            )
        }
        if (detail.customShow3) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName3,
                    "custom3",
                    detail.custom3
                )
            )
        }
        if (detail.customShow4) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName4,
                    "custom4",
                    detail.custom4
                )
            )
        }
        if (detail.customShow5) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName5,
                    "custom5",
                    detail.custom5
                )
            )
        }
        if (detail.customShow6) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName6,
                    "custom6",
                    detail.custom6
                )
            )
        }
        if (detail.customShow7) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName7,
                    "custom7",
                    detail.custom7
                )
            )
        }
        if (detail.customShow8) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName8,
                    "custom8",
                    detail.custom8
                )
            )
        }
        if (detail.customShow9) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName9,
                    "custom9",
                    detail.custom9
                )
            )
        }
        if (detail.customShow10) {
            customFieldsList.add(
                CustomFieldstBean(
                    detail.customShowName10,
                    "custom10",
                    detail.custom10
                )
            )
        }
        // The whole list was replaced, so the adapter is told that the whole data set changed.
        customFieldListAdapter.notifyDataSetChanged()
    }

    private fun addListener() {
        // The checks run in a fixed order and stop at the first failure: empty weight, a zero
        // weight, no quality choice, the range check, then empty density.
        mBinding.tvCommit.setOnClickListener {
            //流转数据修改
            currentMaterialWeight = mBinding.etDqzl.text.toString()
            density = mBinding.etWlmd.text.toString()
            if (TextUtils.isEmpty(currentMaterialWeight)) {
                ToastUtils.showToast("请输入当前重量")
                return@setOnClickListener
            }
            // Only the exact strings "0" and "0.00" are caught here; inputs such as "0.0" or "00"
            // pass this check.
            if ("0".equals(currentMaterialWeight) || "0.00".equals(currentMaterialWeight)) {
                ToastUtils.showToast("当前重量不能为0")
                return@setOnClickListener
            }
            // hgValue is lateinit, so this throws if the spinner listener has not yet run. An
            // empty value means the placeholder row is still selected.
            if (TextUtils.isEmpty(hgValue)) {
                ToastUtils.showToast("请选择质检是否合格")
                return@setOnClickListener
            }
            // Whatever strWeightMatch2 rejects is reported to the user as a weight above 10000.
            if (!StrMatch.strWeightMatch2(currentMaterialWeight)) {
                ToastUtils.showToast("当前重量不能超过10000")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(density)) {
                ToastUtils.showToast("请输入物料密度")
                return@setOnClickListener
            }
            val map = HashMap<String, Any>();
            map.put("id", transferRecordsId!!)
            map.put("currentMaterialWeight", currentMaterialWeight)
            map.put("density", density)
            // isQualified is true only when the chosen text equals "合格"; any other non-empty
            // choice sends false.
            if ("合格".equals(hgValue)) {
                map.put("isQualified", true)
            } else {
                map.put("isQualified", false)
            }
            requestTransferRecordsUpdate(map);
        }
        //获取质检是否合格的值
        val heges = resources.getStringArray(R.array.hege)
        mBinding.spinnerZjsfhg.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 maps to an empty string, which the commit handler treats as "not
                // chosen". Every other position takes the matching entry of the hege string array.
                hgValue = if (position == 0) "" else heges[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //获取称重的
        mBinding.tvChengzhong.setOnClickListener {
            //称重
            mBinding.etDqzl.setText(TcpConnectUtil.getInstance().weightNumber)
        }
    }

    //编辑原料质检
    private fun requestTransferRecordsUpdate(hashMap: HashMap<String, Any>) {
        // The map carries id, currentMaterialWeight, density and isQualified, built by the commit
        // click handler.
        launchFlow({ mViewModel.appTransferRecordsUpdate(hashMap) }).asLiveData()
            .observeState(this) {
                onSuccess {
                    Log.i("tester", "it:$it")

                    val intent = Intent()
                    // The values just submitted are copied into the returned bean, so the caller
                    // receives them even if the server response did not echo them. If the bean is
                    // null, these safe calls are skipped and a null extra is sent.
                    it?.currentWeight = currentMaterialWeight
                    it?.zjHg = hgValue
                    it?.materialDensity = density
                    intent.putExtra("bean", it)
                    // The result code is the literal 200, not RESULT_OK, so the caller must
                    // compare against 200 to detect a successful edit.
                    setResult(200, intent)
                    finish()
                }
                onFailed { _, msg ->
                    ToastUtils.showToast("$msg")
                }
            }
    }

    /**
     * Puts the fixed screen title in the shared title bar and makes its back area close the screen
     * without setting a result.
     */
    private fun initTitleBar() {
        mBinding.myInclude.tvTitle.text = title
        mBinding.myInclude.llBack.setOnClickListener {
            finish()
        }
    }
}
