/*
 * Shows a paged list of notes loaded by NoteListPresenter, with a bottom edit bar for selecting
 * several notes and deleting them, plus long-press deletion of one note. Tapping a note outside
 * edit mode opens the editor and registers a NoteListCache observer, which writes the edited
 * content back into the matching row. Deletions go through the presenter. Only on success are the
 * adapter data, the model's totalCount, the count label and the edit buttons updated locally. The
 * empty and error states hide the edit bar.
 */
package com.renrazo.dravovik.desk.note.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.network.TimeScale
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.OnSingleClickListener
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.desk.note.detail.NoteDetailFragment
import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.utility.RecyclerViewUtils
import com.ss.android.common.dialog.AlertDialog

@RouteFragment
class NoteListFragment : BasePageListFragment(), PageListView {

    /**
     * This is created lazily once and reused for every opened note, so the same instance can be
     * removed and re-added. The stamp divides by TimeScale.millisPerUnit(), which is the inverse
     * of the adapter's multiplication when it formats modifyTime.
     */
    private val updateNoteObserver by lazy {
        Observer<NoteEntity> { newNoteInfo ->
            if (newNoteInfo != null) {
                val data = noteAdapter.data.firstOrNull { newNoteInfo.noteId == it.noteId }
                if (data != null) {
                    data.content = newNoteInfo.content
                    data.modifyTime = System.currentTimeMillis() / TimeScale.millisPerUnit()
                    noteAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * One listener serves both buttons and dispatches on the view id; it is registered on each of
     * them in setupEditButtons.
     */
    private val editClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.btn_edit -> {
                    toggleEditMode()
                }
                R.id.btn_delete -> {
                    // Outside edit mode the delete button only enters edit mode. An actual delete
                    // needs edit mode and at least one selected note.
                    if (!noteAdapter.isEditMode) {
                        toggleEditMode()
                    } else {
                        if (noteAdapter.selectedNotes.isEmpty()) {
                            ToastUtils.showToast(activity, R.string.base_nothing_selected)
                            return
                        }
                        // The set is copied to a list so the later success handler removes exactly
                        // these notes, whatever happens to selectedNotes in the meantime.
                        deleteNotes(noteAdapter.selectedNotes.toList(), 2)
                    }
                }
            }
        }
    }

    override fun createPresenter(context: Context?): NoteListPresenter {
        return NoteListPresenter(context)
    }

    private val notePresenter
        get() = presenter as NoteListPresenter

    override fun createAdapter(): NoteAdapter {
        return NoteAdapter(this)
    }

    /**
     * mQuickAdapter is the instance built by createAdapter, so this cast matches what the base
     * class holds.
     */
    val noteAdapter: NoteAdapter
        get() = mQuickAdapter as NoteAdapter

    override fun onLoadMore() {
        notePresenter.loadMore()
    }

    override fun getLayoutId(): Int {
        return R.layout.note_list_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        setupToolbar()
        setupEditButtons()
        RecyclerViewUtils.setup(mRecyclerView)
        // Returning true consumes the long press even in edit mode, where no dialog is shown.
        noteAdapter.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int): Boolean {
                if (!noteAdapter.isEditMode) {
                    showDeleteDialog(adapter, position)
                }
                return true
            }
        })
        noteAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (noteAdapter.isEditMode) {
                    // The checkbox is flipped and the adapter is notified directly. If the
                    // checkbox listener also fires, add and remove on the set are idempotent, so
                    // the selection ends up the same.
                    val button = view.findViewById<CompoundButton>(R.id.cb)
                    button.isChecked = !button.isChecked
                    noteAdapter.onCheckedChanged(button, button.isChecked)
                } else {
                    (adapter.getItem(position) as NoteEntity).also { noteEntity ->
                        NoteListCache.removeObserver(updateNoteObserver, noteEntity.noteId)
                        // The observer is removed first so that repeated taps do not register it
                        // more than once for this noteId.
                        NoteListCache.observe(this@NoteListFragment, updateNoteObserver, noteEntity.noteId)
                        NoteDetailFragment.openNoteEditor(noteEntity, activity!!)
                    }
                }
            }
        })
    }

    /**
     * The position is captured at the long press, and the item is read from the adapter only when
     * the user confirms. If the fragment has no activity by then, nothing is deleted.
     */
    private fun showDeleteDialog(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.dialog_delete_title)
        builder.setPositiveButton(R.string.dialog_yes) { dialog, which ->
            activity ?: return@setPositiveButton
            val item = adapter.getItem(position) as NoteEntity
            deleteNotes(listOf(item), 1)
        }
        builder.setNegativeButton(R.string.dialog_no, null)
        builder.show()
    }

    /**
     * The edit bar is shown only when the model reports at least one note; the count label is
     * refreshed on every successful load.
     */
    override fun onLoadFinished(success: Boolean, isNoneNet: Boolean, isLoadMore: Boolean, data: List<*>?) {
        super.onLoadFinished(success, isNoneNet, isLoadMore, data)
        if (success) {
            if ((notePresenter.model as NoteListModel).totalCount > 0) {
                requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.VISIBLE
            }
            updateNumText((notePresenter.model as NoteListModel).totalCount)
        }
    }

    private fun deleteNotes(notes: List<NoteEntity>, source: Int) {
        notePresenter.deleteNotes(notes)
                .observe(this, object : ObserverBooleanImpl(
                        activity!!, R.string.base_delete_success,
                        R.string.base_delete_fail) {
                    // Edit mode is left by setting the flag directly, not through toggleEditMode,
                    // so selectedNotes is not cleared here; toggleEditMode clears it the next time
                    // edit mode is entered.
                    override fun onSuccess() {
                        if (noteAdapter.isEditMode) {
                            noteAdapter.isEditMode = false
                        }
                        noteAdapter.data.removeAll(notes)
                        notePresenter.onNotesDeleted(notes)
                        noteAdapter.notifyDataSetChanged()
                        val model = notePresenter.model as NoteListModel
                        // The total is decremented locally instead of reloading: with 10 notes and
                        // 3 deleted, the label shows 7.
                        model.totalCount = model.totalCount - notes.size
                        updateNumText((notePresenter.model as NoteListModel).totalCount)
                        updateEditButtons()
                        // Removing the last loaded note switches to the empty state, which also
                        // hides the edit bar.
                        if (noteAdapter.data.isEmpty()) {
                            showEmptyState(null, "")
                        }
                    }
                })
    }

    private fun setupToolbar() {
        // Toolbar items 1 and 2 are hidden, and only action type 4 (go back) is handled; other
        // actions are ignored.
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setItemVisibility(2, View.GONE)
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setItemVisibility(1, View.GONE)
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionType: Int) {
                if (actionType == 4) {
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun showEmptyState(icon: Drawable?, title: String?) {
        // The icon and title arguments are ignored; the empty view always shows the no_favor_note
        // string.
        exceptionView.showEmpty(resources.getString(R.string.no_favor_note), "", null)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    override fun showErrorState(icon: Drawable?, title: String?) {
        super.showErrorState(icon, title)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    override fun showErrorTips(errorTips: String?) {
        super.showErrorTips(errorTips)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    override fun onRetryClick(view: View?) {
        (notePresenter.model as NoteListModel).reload("RespOfMyNoteList", "")
    }

    /**
     * The adapter calls this after every checkbox change, passing whether the selection is
     * non-empty.
     */
    fun setDeleteEnabled(enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.btn_delete).isEnabled = enabled
    }

    private fun setupEditButtons() {
        updateNumText(0)
        requireView().findViewById<TextView>(R.id.btn_edit).setOnClickListener(editClickListener)
        requireView().findViewById<TextView>(R.id.btn_delete).setOnClickListener(editClickListener)
    }

    private fun updateNumText(num: Int) {
        requireView().findViewById<TextView>(R.id.num_tv).text =
                resources.getString(R.string.note_list_num, Math.max(0, num))
    }

    private fun toggleEditMode() {
        noteAdapter.toggleEditMode()
        updateEditButtons()
    }

    private fun updateEditButtons() {
        if (noteAdapter.isEditMode) {
            requireView().findViewById<TextView>(R.id.btn_edit).setText(R.string.note_edit_finish)
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.btn_edit).setText(R.string.base_edit)
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.GONE
        }
        // Delete starts disabled after every mode change or deletion, and the next checkbox change
        // re-enables it.
        setDeleteEnabled(false)
    }
}
