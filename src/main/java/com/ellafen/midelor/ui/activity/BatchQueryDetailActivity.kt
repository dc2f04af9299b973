/*
 * Shows the codes registered under one batch number, lets the user tick single rows or all of
 * them, and prints the ticked codes. The batch number comes from the starting intent, and the
 * request for its codes runs once in onCreate. The adapter and the request both work on the same
 * codeList object, which is cleared and refilled in place. Each row's tick lives in its bean's
 * isCheck flag, which the row handler, the all-check handler and the print filter all read or
 * write.
 */
package com.ellafen.midelor.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.QrCodeListEditAdapter
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.databinding.ActivityBatchQueryDetailsBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.PrintUtil2
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.ToastUtils
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel
import java.util.stream.Collectors

class BatchQueryDetailActivity : BaseActivity(R.layout.activity_batch_query_details) {
    /**
     * Written only by the all-check handler; row taps do not update it.
     */
    private var isAllCheck = false
    lateinit var qrCodeListEditAdapter: QrCodeListEditAdapter
    // Inflates the binding reflectively, sets it as content view and binds the lifecycle owner
    private val mBinding: ActivityBatchQueryDetailsBinding by binding()
    /**
     * Filled in place by the request's success handler, so the adapter keeps seeing this same
     * list.
     */
    var codeList = arrayListOf<LogisticsListBean>()
    private val title = "登记明细"
    private val mViewModel: CommonApiViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        val batchNum: String? = intent.getStringExtra("batchNum")
        mBinding.tvBatchNum.text = batchNum
        qrCodeListEditAdapter = QrCodeListEditAdapter(R.layout.item_qr_code_edit, codeList)
        mBinding.rvQrcodeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvQrcodeList.adapter = qrCodeListEditAdapter
        qrCodeListEditAdapter.setNewData(codeList)
        setListener()
        // The intent must carry "batchNum"; if it does not, the !! here throws.
        getByBatchNumList(batchNum!!)

    }
    private fun setListener() {
        // A row child tap flips that row's flag and redraws all rows.
        qrCodeListEditAdapter.setOnItemChildClickListener { adapter, view, position ->
            codeList[position].isCheck = !codeList[position].isCheck
            adapter.notifyDataSetChanged()
            val codeListCheckData = codeList.stream()
                .filter { bean -> bean.isCheck }
                .collect(Collectors.toList<LogisticsListBean>())
            // Keeps the all-check box in step with the rows. With 3 rows all ticked, 3 == 3 checks
            // it; unticking one gives 2 != 3 and unchecks it.
            mBinding.rbLlCheck.isChecked = codeListCheckData.size == codeList.size
        }
        mBinding.llAllCheck.setOnClickListener {
            // Toggles from what the all-check box shows, which row taps keep up to date, and
            // applies the result to every row.
            isAllCheck = !mBinding.rbLlCheck.isChecked
            mBinding.rbLlCheck.isChecked = isAllCheck
            for (data in codeList) {
                data.isCheck = isAllCheck
            }
            qrCodeListEditAdapter.notifyDataSetChanged()
        }

        mBinding.tvPrint.setOnClickListener {

            // Only ticked beans are passed; with none ticked the list is empty.
            PrintUtil2.printLabel(this@BatchQueryDetailActivity, qrCodeListEditAdapter.data.filter { it.isCheck }, "true");
        }
    }

    private fun initTitleBar() {

        mBinding.include.tvTitle.text = title;
        //返回按钮
        mBinding.include.llBack.setOnClickListener {
            finish()
        }

    }
    private fun getByBatchNumList(batchNum: String) {
        launchFlow({
            mViewModel.getByBatchNumList(batchNum)
        }).asLiveData().observeState(this) {
            // Replaces the rows with the returned beans; `it!!` throws if a success carries null.
            onSuccess = {
                codeList.clear()
                codeList.addAll(it!!)
                qrCodeListEditAdapter.setNewData(codeList)
            }
            // On failure only the message is shown, and the list keeps its previous rows.
            onFailed = { code, msg ->
                ToastUtils.showToast(msg.toString())
            }
        }
    }
}
