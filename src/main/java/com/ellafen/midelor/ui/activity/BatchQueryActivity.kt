/*
 * Lists query batches page by page in a pull-to-refresh list and opens a detail screen for the
 * tapped batch. On create it sets up the title bar, binds the adapter to one shared list and
 * requests page 1 with 10 rows. Refresh and load-more both go through requestBatchList. Its result
 * handler appends rows, stops the indicators and uses the server total to decide whether more
 * pages remain. The page counter is shared state that load-more advances and a failure rewinds.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellafen.midelor.R
import com.ellafen.midelor.adapter.NumListAdapter
import com.ellafen.midelor.bean.BatchBean
import com.ellafen.midelor.databinding.ActivityBatchQueryBinding
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.view.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel

/**
 * 批次查询
 */
class BatchQueryActivity : BaseActivity(R.layout.activity_batch_query) {

    private val mBinding: ActivityBatchQueryBinding by binding()
    /**
     * Shared backing list: the adapter shows it, the click listener indexes it by position, and
     * each successful request appends to it.
     */
    internal val batchListBean = ArrayList<BatchBean>()
    internal lateinit var numListAdapter: NumListAdapter
    private val title = "批次查询"
    /**
     * Next page to request, starting at 1; size is the row count asked for per request.
     */
    private var page = 1
    private var size = 10
    private val mViewModel: CommonApiViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        //初始化状态栏
        StatusBarUtil.setDarkMode(this)
        initTitleBar()
        // The adapter is given batchListBean itself, the list that later requests append to.
        numListAdapter = NumListAdapter(R.layout.item_num_list, batchListBean)
        mBinding.rvList.addItemDecoration(DividerItemDecoration(resources.getDrawable(R.drawable.shape_divider_line)))
        mBinding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvList.adapter = numListAdapter
        numListAdapter.setNewData(batchListBean)
        requestBatchList(page, size)
        addListener()
    }

    private fun addListener() {
        numListAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val intent = Intent(this, BatchQueryDetailActivity::class.java)
            // The tapped position indexes batchListBean, and its batch number goes to the detail
            // screen under the key batchNum.
            intent.putExtra("batchNum", batchListBean[position].batchNum)
            startActivity(intent)
        })

        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh resets to page 1 and empties the list before the request, so the reloaded
            // pages are not appended to the old rows. The adapter is told at once, so no row of
            // the old list can be tapped meanwhile.
            page = 1
            batchListBean.clear()
            numListAdapter.notifyDataSetChanged()
            requestBatchList(page, size)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number advances before the request and stays advanced once it loads; a
            // failed page goes back, so the next load-more asks for it again.
            requestBatchList(++page, size)
        }
    }

    private fun initTitleBar() {
        mBinding.include.tvTitle.text = title
        mBinding.include.llBack.setOnClickListener(View.OnClickListener { finish() })
    }

    /**
     * The page parameter shadows the field; the failure handler uses it to set the field back one
     * page.
     */
    private fun requestBatchList(page: Int, size: Int) {
        launchFlow({
            mViewModel.appBatchList(page, size)
        })
                .asLiveData()
                .observeState(this) {
                    onSuccess = onSuccess@{ resp ->
                        if (resp==null) {
                            mBinding.refreshLayout.finishLoadMore()
                            mBinding.refreshLayout.finishRefresh()
                            return@onSuccess
                        }
                        val total =resp.total
                        if (resp.list.size==0){
                            mBinding.refreshLayout.finishLoadMore()
                            mBinding.refreshLayout.finishRefresh()
                        } else {
                            batchListBean.addAll(resp.list)
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMore()
                            // Paging ends once the rows held reach the server total: with total 23
                            // and size 10, pages 1 and 2 give 20 rows so more remain, and page 3
                            // brings the count to 23, which sets no-more-data.
                            if (batchListBean.size >= total) {
                                mBinding.refreshLayout.setNoMoreData(true)
                            } else {
                                mBinding.refreshLayout.setNoMoreData(false)
                            }
                        }
                        // The adapter is rebound to the list after every non-null response,
                        // including one with no rows.
                        numListAdapter.setNewData(batchListBean)
                    }
                    // Shows the message and ends both indicators marked as failed.
                    onFailed = { code, msg ->
                        ToastUtils.showToast(msg.toString())
                        if (page > 1) this@BatchQueryActivity.page = page - 1
                        mBinding.refreshLayout.finishRefresh(false)
                        mBinding.refreshLayout.finishLoadMore(false)
                    }
                    // Exceptions reuse the failure handler set just above, with no code and the
                    // exception's message.
                    onError = { onFailed(null, it.message) }
                }
    }

}
