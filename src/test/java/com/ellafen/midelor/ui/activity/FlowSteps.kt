/*
 * Shared base for the transfer-screen tests, built on AppTest: it seeds an item through StandIns,
 * signs in, launches an activity with optional "id" and "see" extras, and drives views by resource
 * id. After each step that changes the UI, settle() runs the main-looper work due within the next
 * 100 ms, so spinner callbacks, adapters and loaded data are in place before a test reads them.
 * Scanning and waiting go through the AppTest helpers scan and waitUntil, and the test supplies
 * the condition that marks the item as loaded.
 */
package com.ellafen.midelor.ui.activity

import android.app.Activity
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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Steps a person takes on the transfer screens; the clock is advanced so views lay out. */
abstract class FlowSteps : AppTest() {
    /**
     * Every item made by item() gets this fragment recorded under 2, so a scanned item shows, for
     * example, density "1.80" and weight 18.5, which the screens display as "18.50".
     */
    val qc = "\"currentMaterialWeight\":\"18.5\",\"density\":\"1.80\",\"isQualified\":true,\"transferProcesses\":1"

    /**
     * Takes the first id from register(), records qc under 2, then records each (code, fields)
     * pair in argument order, so item(4 to "...") records 2 and then 4 for the same id.
     */
    fun item(vararg records: Pair<Int, String>) = StandIns.register()[0].also { id ->
        StandIns.record(id, 2, qc)
        records.forEach { StandIns.record(id, it.first, it.second) }
    }

    /**
     * Advances the paused main looper's clock by 100 ms and runs every task that falls due in that
     * window.
     */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Always signs in first, and adds the extras only when an id is given; see defaults to true,
     * and the edit-screen tests pass false.
     */
    fun <T : Activity> open(c: Class<T>, id: String? = null, see: Boolean = true): T {
        signIn()
        val intent = Intent()
        if (id != null) intent.putExtra("id", id).putExtra("see", see)
        return Robolectric.buildActivity(c, intent).setup().get().also { settle() }
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    fun Activity.spinner(id: Int) = findViewById<Spinner>(id)
    fun Activity.pick(id: Int, i: Int) = spinner(id).setSelection(i).also { settle() }
    fun Activity.list() = findViewById<RecyclerView>(R.id.rv_qrcode_list)
    fun Activity.rows() = list().adapter!!.itemCount

    /**
     * Polls after the scan, settling on each pass, until the caller's loaded() holds.
     */
    fun Activity.scanFor(id: String, loaded: () -> Boolean) {
        scan(this, findViewById(R.id.ll_scan_qrcode), id)
        waitUntil("the scanned item") { settle(); loaded() }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
     * scrolls and settles first; the !! fails loudly if the row still has no holder.
     */
    fun Activity.row(i: Int): View {
        list().scrollToPosition(i)
        settle()
        return list().findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Clearing earlier toasts makes lastToast() report only what this click showed.
     */
    fun Activity.expectToast(button: Int, text: String) {
        ShadowToast.reset()
        click(button)
        assertEquals(text, lastToast())
    }
}
