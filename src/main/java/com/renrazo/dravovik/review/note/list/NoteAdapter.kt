/*
 * Binds each NoteEntity into a list row showing lesson title, content and formatted modify time,
 * and logs a show event on each bind. In edit mode each row shows a checkbox whose tag is its
 * note. User check changes add to or remove from selectedNotes and tell the fragment whether
 * deleting should be enabled. toggleEditMode clears the selection, flips the mode and rebinds
 * every row.
 */
package com.renrazo.dravovik.review.note.list

import android.widget.CompoundButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ServerTimeProvider
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.NoteEntity
import com.ss.android.common.lib.AppLogNewUtils

import org.json.JSONObject

class NoteAdapter(private val fragment: NoteListFragment) :
    BaseQuickAdapter<NoteEntity, BaseViewHolder>(R.layout.p2), CompoundButton.OnCheckedChangeListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var editMode: Boolean = false
    // Set while a bound checkbox gets its state, so that change is not treated as a user action.
    private var suppressCheckListener: Boolean = false
    @JvmField
    val selectedNotes = HashSet<NoteEntity>()

    /** editMode and selectedNotes under the names the note list reads them by. */
    var isEditMode: Boolean by this::editMode
    val selectedItems: HashSet<NoteEntity> get() = selectedNotes

    public override fun convert(helper: BaseViewHolder, item: NoteEntity) {
        bindNoteItem(helper, item)
    }

    fun bindNoteItem(helper: BaseViewHolder, item: NoteEntity) {

        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 61711).isSupported) {
            return
        }
        val service = item.lesson
        // modifyTime is scaled by the server time multiplier and truncated to Long before
        // TimeFormatter formats it.
        helper.setText(R.id.title, service?.title).setText(R.id.sa, item.content).setText(
            R.id.bgs, TimeFormatter.getInstance(BaseApplication.getApp())
                .format((item.modifyTime * ServerTimeProvider.getTimeMultiplier()).toLong())
        )

        helper.setGone(R.id.lz, editMode)
        if (editMode) {
            helper.setOnCheckedChangeListener(R.id.lz, this)
            // A recycled holder still carries the previous note's tag at this point, so without
            // the flag setChecked would add or remove that other note.
            suppressCheckListener = true
            helper.setChecked(R.id.lz, selectedNotes.contains(item))

            suppressCheckListener = false

            helper.setTag(R.id.lz, item)
        }

        // Runs on every bind, so rebinds from scrolling or notifyDataSetChanged log the same row
        // again; a note with no lesson logs an empty lesson_id.
        val jsonObject = JSONObject().apply {
            put("page_name", "notebook")
            put("lesson_id", item.lesson?.lessonId ?: "")
            put("lesson_type", "standard_lesson")
            put("content", "notebook")
        }
        AppLogNewUtils.onEventV3("show", jsonObject)

    }

    override fun onCheckedChanged(view: CompoundButton?, isCheck: Boolean) {

        if (PatchProxy.proxy(arrayOf(view, (if (isCheck) 1 else 0).toByte()), this, changeQuickRedirect, false, 61709).isSupported) {
            return
        }
        if (suppressCheckListener) return
        val item = view?.tag as NoteEntity
        if (isCheck) {
            // A HashSet, so checking an already selected note changes nothing; matching relies on
            // NoteEntity equality.
            selectedNotes += item
        } else {
            selectedNotes -= item
        }
        fragment.setDeleteEnabled(selectedNotes.isNotEmpty())
    }

    fun toggleEditMode() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 61710).isSupported) {
            return
        }
        // Clearing first means both entering and leaving edit mode start with nothing selected.
        selectedNotes.clear()
        editMode = !editMode
        notifyDataSetChanged()
    }
}
