/*
 * Opens BatchQueryDetailActivity for a batch of three registered records. It checks the batch
 * number, the serial numbers, the QR images and per-row checking. Printing sends only the checked
 * rows. The all-check box checks every row and clears as soon as any row is unchecked.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class BatchQueryDetailActivityTest : AppTest() {

    @Test
    fun listsTheBatchChecksRowsAndPrintsOnlyTheChecked() {
        // CanvasApi.PRINTED collects each print job, so it is cleared to keep only this test's
        // jobs.
        CanvasApi.PRINTED.clear()
        val ids = StandIns.register(3)
        // The three records are expected to share the first record's batch number, since the
        // screen lists exactly three rows for it.
        val batchNum = StandIns.backend.item(ids[0])["batchNum"].asString
        signIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), BatchQueryDetailActivity::class.java).putExtra("batchNum", batchNum)
        val a = Robolectric.buildActivity(BatchQueryDetailActivity::class.java, intent).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.rv_qrcode_list)
        val all = a.findViewById<RadioButton>(R.id.rb_ll_check)
        waitUntil("3 rows") { list.adapter!!.itemCount == 3 }
        // Scrolls to the row and lets the layout run before asking for its holder, because a
        // holder is returned only for a row that has been laid out.
        fun row(i: Int): android.view.View {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertEquals(batchNum, a.findViewById<TextView>(R.id.tv_batchNum).text.toString())
        assertEquals(ids[1].let { StandIns.backend.item(it)["serialNum"].asString }, row(1).findViewById<TextView>(R.id.tv_ls_num).text.toString())
        assertNotNull(row(0).findViewById<ImageView>(R.id.iv_qr_code).drawable)
        row(0).findViewById<RadioButton>(R.id.radio).performClick()
        // Checking rows 0 and 2 alone must leave the all-check box off.
        row(2).findViewById<RadioButton>(R.id.radio).performClick()
        assertFalse(all.isChecked)
        a.findViewById<TextView>(R.id.tv_print).performClick()
        // Each checked row gives its own print job carrying only that row's id, in list order.
        assertEquals(listOf(listOf(ids[0]), listOf(ids[2])), CanvasApi.PRINTED.map { it.qrCodes })
        a.findViewById<android.view.View>(R.id.ll_all_check).performClick()
        assertTrue(all.isChecked)
        assertTrue((0..2).all { row(it).findViewById<RadioButton>(R.id.radio).isChecked })
        // Unchecking one row after all-check clears the all-check box.
        row(1).findViewById<RadioButton>(R.id.radio).performClick()
        assertFalse(all.isChecked)
    }
}
