/*
 * Chains the quality-check screen into its edit screen. It submits a record, clicks the listed row
 * to capture the edit request, builds YLZhiJianEditActivity from that intent, changes the weight
 * and qualification, and commits. It then checks the result code 200 and the returned
 * LogisticsListBean, and the updated backend record. Finally it hands the result back to the
 * parent and checks that the parent's printed label uses the edited values.
 */
package com.ellafen.midelor.ui.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.StandIns
import com.ellafen.midelor.bean.LogisticsListBean
import com.sunmi.printerx.api.CanvasApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class YLZhiJianEditActivityTest : AppTest() {

    @Test
    fun updateWeightAndQualificationReplacesTheQcRow() {
        signIn()
        CanvasApi.PRINTED.clear()
        val id = StandIns.register()[0]
        val parent = Robolectric.buildActivity(YLZhiJianActivity::class.java).setup().get()
        scan(parent, parent.findViewById(R.id.ll_scan_qrcode), id)
        waitUntil("the detail") { parent.findViewById<EditText>(R.id.et_danhao).text.toString() == "D100" }
        parent.findViewById<Spinner>(R.id.spinner_zjsfhg).setSelection(1)
        // The edit screen later shows this typed "19" as "19.00".
        parent.findViewById<EditText>(R.id.et_dqzl).setText("19")
        shadowOf(Looper.getMainLooper()).idle()
        parent.findViewById<View>(R.id.tv_commit).performClick()
        val list = parent.findViewById<RecyclerView>(R.id.rv_qrcode_list)
        waitUntil("the record listed") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivityForResult keeps the request intent, which is needed later to deliver
        // the edit result back to the parent.
        val request = shadowOf(parent).nextStartedActivityForResult.intent

        val edit = Robolectric.buildActivity(YLZhiJianEditActivity::class.java, request).setup().get()
        val weight = edit.findViewById<EditText>(R.id.et_dqzl)
        val qualified = edit.findViewById<Spinner>(R.id.spinner_zjsfhg)
        // Edits start only once both the weight and the spinner are filled, so that the load
        // cannot set them after the new values are entered.
        waitUntil("the detail") { weight.text.toString() == "19.00" && qualified.selectedItemPosition == 1 }
        weight.setText("15.5")
        qualified.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.tv_commit).performClick()

        waitUntil("the edit screen to finish") { edit.isFinishing }
        assertEquals(200, shadowOf(edit).resultCode)
        val bean = shadowOf(edit).resultIntent.getParcelableExtra<LogisticsListBean>("bean")!!
        // The returned bean keeps the weight as typed ("15.5", not formatted to two decimals).
        // Density comes back as "0.00" because none was entered.
        assertEquals(listOf("15.5", "不合格", "0.00"), listOf(bean.currentWeight, bean.zjHg, bean.materialDensity))
        val item = StandIns.backend.item(id)
        assertEquals(15.5, item["currentMaterialWeight"].asDouble, 0.0)
        assertEquals("false", item["isQualified"].asString)
        // Robolectric does not pass a finished activity's result to its caller by itself;
        // receiveResult delivers it, so the parent's row holds the edit before printing.
        shadowOf(parent).receiveResult(request, 200, shadowOf(edit).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        parent.findViewById<View>(R.id.tv_print).performClick()
        val texts = CanvasApi.PRINTED.single().texts
        // The weight prints as "15.5 kg", exactly the text carried in the returned bean.
        assertTrue(texts.toString(), texts.any { it.endsWith(" 15.5 kg") } && texts.any { it.endsWith(" 不合格") })
    }
}
