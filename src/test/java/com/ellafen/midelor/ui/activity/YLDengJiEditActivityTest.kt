/*
 * Tests YLDengJiEditActivity as reached from the registration list. openEditFromRow registers a
 * batch of two items, clicks one row, and launches the edit screen with the intent that the row
 * started for a result. Saving runs the form check, writes the item, finishes with 200 and the
 * batchNum, and once that result is delivered the parent list reloads with the new name. Deleting
 * finishes with 100, removes the item from the backend, and the list reloads down to one row.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class YLDengJiEditActivityTest : AppTest() {

    /**
     * Set by openEditFromRow, which each test must call before using them.
     */
    private lateinit var parent: YLDengJiActivity
    private lateinit var list: RecyclerView

    /**
     * Polls until the list has laid out the holder, without scrolling.
     */
    private fun row(i: Int): View {
        waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun openEditFromRow(i: Int): Pair<Intent, YLDengJiEditActivity> {
        signIn()
        parent = Robolectric.buildActivity(YLDengJiActivity::class.java).setup().get()
        parent.findViewById<EditText>(R.id.et_danhao).setText("D8")
        parent.findViewById<EditText>(R.id.et_wuliubiaoma).setText("M-08")
        parent.findViewById<EditText>(R.id.et_wuliumingcheng).setText("石墨毡")
        // Position 1 is "原材料", as the edit screen shows later.
        parent.findViewById<Spinner>(R.id.spinner_wuliuleixing).setSelection(1)
        parent.findViewById<EditText>(R.id.et_chengzhong).setText("20")
        parent.findViewById<EditText>(R.id.tv_num).setText("2")
        // Idling applies the spinner and text changes before commit reads them.
        shadowOf(Looper.getMainLooper()).idle()
        parent.findViewById<View>(R.id.tv_commit).performClick()
        list = parent.findViewById(R.id.rv_qrcode_list)
        waitUntil("two rows") { list.adapter!!.itemCount == 2 }
        row(i).performClick()
        // The same intent carries the item id to the edit screen and is used later to deliver the
        // result back to the parent.
        val request = shadowOf(parent).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(YLDengJiEditActivity::class.java, request).setup().get()
        // The order number "D8" appearing marks the detail as loaded.
        waitUntil("the detail") { edit.findViewById<EditText>(R.id.et_danhao).text.toString() == "D8" }
        return request to edit
    }

    @Test
    fun saveUpdatesItemAndRegistrationListReloads() {
        val (request, edit) = openEditFromRow(0)
        val id = request.getStringExtra("id")!!
        assertEquals(parent.batchNum, edit.findViewById<EditText>(R.id.et_picihao).text.toString())
        assertEquals("石墨毡", edit.findViewById<EditText>(R.id.et_wuliumingcheng).text.toString())
        // The weight entered as "20" loads formatted as "20.00".
        assertEquals("20.00", edit.findViewById<EditText>(R.id.et_cailiaozhongliang).text.toString())
        assertEquals("原材料", edit.findViewById<Spinner>(R.id.spinner_wuliuleixing).selectedItem)
        // Position 0 fails the material type check, and the screen stays open.
        edit.findViewById<Spinner>(R.id.spinner_wuliuleixing).setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("请输入物料类型", lastToast())
        assertFalse(edit.isFinishing)
        edit.findViewById<Spinner>(R.id.spinner_wuliuleixing).setSelection(1)
        edit.findViewById<EditText>(R.id.et_wuliumingcheng).setText("石墨纸")
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.tv_confirm).performClick()

        waitUntil("the edit screen to finish") { edit.isFinishing }
        assertEquals(200, shadowOf(edit).resultCode)
        // The result carries the parent's batchNum, and the list reloads by it.
        assertEquals(parent.batchNum, shadowOf(edit).resultIntent.getStringExtra("batchNum"))
        assertEquals("石墨纸", StandIns.backend.item(id)["materialName"].asString)
        assertEquals("原材料", StandIns.backend.item(id)["materialType"].asString)
        shadowOf(parent).receiveResult(request, 200, shadowOf(edit).resultIntent)
        // The reloaded row 0 shows the saved name.
        waitUntil("the list to reload") { row(0).findViewById<TextView>(R.id.tv_name_num).text.toString() == "石墨纸" }
    }

    @Test
    fun deleteRemovesItemAndRegistrationListReloads() {
        val (request, edit) = openEditFromRow(1)
        edit.findViewById<View>(R.id.tv_delete).performClick()

        waitUntil("the edit screen to finish") { edit.isFinishing }
        assertEquals(100, shadowOf(edit).resultCode)
        // A deleted item is no longer found, so item() returns null.
        assertNull(StandIns.backend.item(request.getStringExtra("id")!!))
        shadowOf(parent).receiveResult(request, 100, shadowOf(edit).resultIntent)
        // After the 100 result the list reloads with only the other item.
        waitUntil("the list to reload") { list.adapter!!.itemCount == 1 }
    }
}
