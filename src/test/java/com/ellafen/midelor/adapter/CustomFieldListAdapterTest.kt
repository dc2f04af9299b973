/*
 * Checks that CustomFieldListAdapter puts each field's value into the row's et_value box. When
 * rows are editable, what is typed there is written back into the bean list. When onlyShow is
 * true, the box is disabled and the list is left alone. Both halves of the test share the fields
 * list, so the value written in the first half is still expected in the second.
 */
package com.ellafen.midelor.adapter

import android.widget.EditText
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.ellafen.midelor.AppTest
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.CustomFieldstBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CustomFieldListAdapterTest : AppTest() {

    private val fields = arrayListOf(CustomFieldstBean("供应商", "custom1", "甲"), CustomFieldstBean("炉批号", "custom2", "乙"))

    /**
     * Builds a fresh adapter over the shared list and binds one holder to each given position in
     * order. Passing 0, 1 therefore recycles the holder from row 0 to row 1. The holder's edit box
     * is returned.
     */
    private fun bind(onlyShow: Boolean, vararg positions: Int): EditText {
        val adapter = CustomFieldListAdapter(R.layout.item_customfield, fields, onlyShow)
        val holder: BaseViewHolder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        positions.forEach { adapter.onBindViewHolder(holder, it) }
        return holder.getView<EditText>(R.id.et_value)!!
    }

    @Test
    fun editableRowsWriteWhatIsTypedAndShownRowsAreNotEditable() {
        val recycled = bind(false, 0, 1)
        assertTrue(recycled.isEnabled)
        assertEquals("乙", recycled.text.toString())
        // The box was first bound to row 0 and then to row 1, so this edit must land in row 1
        // only. That shows the write-back follows the holder's current position.
        recycled.setText("丙")
        assertEquals(listOf("甲", "丙"), fields.map { it.value })

        val shown = bind(true, 0)
        assertEquals("甲", shown.text.toString())
        assertFalse(shown.isEnabled)
        // The box is disabled, and setting text on it must not reach the beans, which still hold
        // the value written above.
        shown.setText("丁")
        assertEquals(listOf("甲", "丙"), fields.map { it.value })
    }
}
