/*
 * Drives the batch list on BatchQueryActivity through its SmartRefreshLayout. It pages in 10 rows
 * at a time, a refresh resets the list to the first page, and tapping a row opens
 * BatchQueryDetailActivity with that batch. The footer shows its no-more-data text only once the
 * rows reach the total. A tap during a refresh and a failed load-more both leave the list able to
 * page again. The expected totals and batch numbers are read directly from StandIns.data.
 */
package com.ellafen.midelor.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.ellafen.midelor.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class BatchQueryActivityTest : AppTest() {

    /**
     * Reads one page of the inventory listing, passing size as the batchNum parameter, and returns
     * the JSON with its total and list.
     */
    private fun page(no: Int, size: Int = 10) =
        StandIns.data("GET", "logistics/appInventory/page?pageNo=$no&batchNum=$size").asJsonObject

    private fun open(): Pair<RecyclerView, SmartRefreshLayout> {
        signIn()
        val a = Robolectric.buildActivity(BatchQueryActivity::class.java).setup().get()
        return a.findViewById<RecyclerView>(R.id.rv_list) to a.findViewById(R.id.refreshLayout)
    }

    /**
     * autoLoadMore returns true only if the layout accepted the trigger. The clock is then
     * advanced 500 ms so the load starts.
     */
    private fun loadMore(layout: SmartRefreshLayout) {
        assertTrue(layout.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** What the footer shows under the list: its "no more data" text once the rows reach total. */
    private fun noMoreData(layout: SmartRefreshLayout) =
        (layout.refreshFooter as View).findViewById<TextView>(R.id.srl_classics_title).text ==
            layout.context.getString(R.string.srl_footer_nothing)

    /** Waits for [n] rows, then lets the layout's finishing animation run out so it can be pulled again. */
    private fun waitRows(list: RecyclerView, n: Int) {
        waitUntil("$n rows") { list.adapter!!.itemCount == n }
        // The finishing animation must end before autoRefresh or autoLoadMore can start again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun pagesRefreshesAndOpensTheTappedBatch() {
        // Eleven registrations guarantee more than ten rows, so a second page exists.
        repeat(11) { StandIns.register() }
        val total = page(1)["total"].asInt
        // A page of size 1 gives the batch that should sit at the top of the list after the
        // refresh.
        val newest = page(1, 1)["list"].asJsonArray[0].asJsonObject["batchNum"].asString
        val (list, layout) = open()
        waitRows(list, 10)
        loadMore(layout)
        // Loading more adds the second page, giving 20 rows, or total if that is fewer.
        waitRows(list, minOf(20, total))
        assertTrue(layout.autoRefresh())
        // The clock is advanced on every poll so the refresh can complete. The refresh must drop
        // the second page and leave 10 rows.
        waitUntil("refresh") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); list.adapter!!.itemCount == 10 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(newest, row.findViewById<TextView>(R.id.tv_batchNum).text.toString())
        row.performClick()
        val started = shadowOf(list.context as BatchQueryActivity).nextStartedActivity
        assertEquals(BatchQueryDetailActivity::class.java.name, started.component?.className)
        assertEquals(newest, started.getStringExtra("batchNum"))
    }

    @Test
    fun noMoreDataExactlyWhenRowsReachTotal() {
        // Registering goes on until the total is a multiple of ten and at least 20. The last page
        // is then full, so the end can only be detected by the count reaching total. For example,
        // with a total of 30 the rows go 10, 20, 30, and the footer must stay silent at 20.
        do StandIns.register() while (page(1)["total"].asInt % 10 != 0 || page(1)["total"].asInt < 20)
        val total = page(1)["total"].asInt
        val (list, layout) = open()
        waitRows(list, 10)
        while (list.adapter!!.itemCount < total) {
            // The footer must not claim the end while rows remain.
            assertFalse(noMoreData(layout))
            val before = list.adapter!!.itemCount
            loadMore(layout)
            waitRows(list, before + 10)
        }
        waitUntil("the footer's no-more-data text") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            noMoreData(layout)
        }
    }

    @Test
    fun aTapWhileRefreshingAndAFailedLoadMoreLeaveTheListWorking() {
        while (page(1)["total"].asInt < 20) StandIns.register()
        val (list, layout) = open()
        waitRows(list, 10)
        // The pull's listener runs; its answer is not handled before the tap on an old row.
        val refresh = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
            .apply { isAccessible = true }.get(layout) as OnRefreshListener
        refresh.onRefresh(layout)
        // The tap on row 0 comes while the refresh's answer is still pending. The list must still
        // settle at 10 rows.
        list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        waitRows(list, 10)

        // A token the server rejects makes the load-more fail. The test waits until the layout
        // returns to the None state so it can load again.
        SPUtils.put("accessToken", "Bearer expired")
        loadMore(layout)
        waitUntil("the load-more to stop") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layout.state == RefreshState.None
        }
        // After signing in again, load-more must bring the rows to 20, with row 10 being the first
        // entry of page 2.
        signIn()
        loadMore(layout)
        waitRows(list, 20)
        val second = page(2)["list"].asJsonArray[0].asJsonObject["batchNum"].asString
        list.scrollToPosition(10)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(second, list.findViewHolderForAdapterPosition(10)!!.itemView.findViewById<TextView>(R.id.tv_batchNum).text.toString())
    }
}
