/*
 * Binds notes into list rows and, in edit mode, keeps the checked rows in selectedNotes. On each
 * check change it tells the owning NoteListFragment whether anything is selected, so the fragment
 * can enable its delete button. toggleEditMode clears the selection and rebinds every row.
 */
package com.renrazo.dravovik.desk.note.list

import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.network.TimeScale
import com.renrazo.base.utility.DateFormatter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.NoteEntity

class NoteAdapter(private val fragment: NoteListFragment) :
    BaseQuickAdapter<NoteEntity, BaseViewHolder>(R.layout.note_item),
    CompoundButton.OnCheckedChangeListener {
    var isEditMode = false
    /**
     * The selection lives here rather than in the views, so recycled rows restore their checked
     * state from this set on each bind.
     */
    val selectedNotes = HashSet<NoteEntity>()
    // set while binding so that programmatic check changes are ignored
    private var update = false

    override fun convert(helper: BaseViewHolder, item: NoteEntity) {
        helper.setText(R.id.title, item.lesson?.title)
        helper.setText(R.id.content, item.content)
        helper.setText(R.id.time, DateFormatter.getInstance().format(item.modifyTime * TimeScale.millisPerUnit()))
        helper.setGone(R.id.cb, isEditMode)
        if (isEditMode) {
            // The listener is attached before setChecked, so the flag must be raised around that
            // call; otherwise restoring a recycled row's state would count as a user toggle and
            // change the selection.
            helper.setOnCheckedChangeListener(R.id.cb, this)
            update = true
            helper.setChecked(R.id.cb, selectedNotes.contains(item))
            update = false
            helper.setTag(R.id.cb, item)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (update) {
            return
        }
        val data = buttonView?.tag as NoteEntity
        if (isChecked) {
            selectedNotes.add(data)
        } else {
            selectedNotes.remove(data)
        }
        fragment.setDeleteEnabled(selectedNotes.isNotEmpty())
    }

    fun toggleEditMode() {
        selectedNotes.clear()
        isEditMode = !isEditMode
        notifyDataSetChanged()
    }
}
