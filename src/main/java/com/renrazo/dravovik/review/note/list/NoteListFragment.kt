/*
 * Shows a paged list of notes with a counter, a long-press delete dialog, an edit mode for
 * deleting several notes at once, and tap-to-open for a note's detail page. The base page-list
 * hooks are given a NotePresenter and a NoteAdapter, and every later method casts presenter, its
 * model and mQuickAdapter back to those types, so the factories must keep returning them. Pages
 * arrive through handleDataResult, which updates the toolbar and counter only on the first page. A
 * delete goes through the presenter's network result; on success it updates the adapter data, the
 * presenter data, the model count and the toolbar together. A NoteChangeEvent received by
 * onNoteChange forces a refresh.
 */
package com.renrazo.dravovik.review.note.list

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.network.NetworkTimeUtils
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.base.utility.ViewClickListener
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.commonlib.kt.toPx
import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.review.R
import com.renrazo.dravovik.review.note.NoteChangeEvent
import com.renrazo.dravovik.review.note.detail.NoteDetailFragment
import com.ss.android.common.dialog.alert.AlertDialogBuilder
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

@RouteFragment
class NoteListFragment : BasePageListFragment(), NoteView {

    /**
     * Built once lazily so the same instance can be removed and observed again per note id. On a
     * change it finds the loaded note with the same noteId, copies the content and stamps
     * modifyTime as current millis divided by getMillisPerUnit(); for example, with 1000 millis
     * per unit, 5000 ms becomes 5.
     */
    private val updateNoteObserver: Observer<NoteEntity> by lazy {
        object : Observer<NoteEntity> {
            override fun onChanged(entity: NoteEntity?) {
                if (entity != null) {
                    val me = (mQuickAdapter as NoteAdapter).data.find {
                        entity.noteId == it.noteId
                    }
                    // A note that is not in the loaded pages gets no update here.
                    me?.let {
                        it.content = entity.content
                        it.modifyTime = (System.currentTimeMillis() / NetworkTimeUtils.getMillisPerUnit())
                        (mQuickAdapter as NoteAdapter).notifyDataSetChanged()
                    }
                }
            }
        }
    }
    /**
     * btn_edit always toggles edit mode. Outside edit mode, btn_delete also just toggles it.
     * Inside edit mode it deletes the selected notes, or shows a toast and stops if nothing is
     * selected.
     */
    private val clickListener = object : ViewClickListener() {
        override fun onViewClick(view: View?) {
            when (view?.id) {
                R.id.btn_edit -> cancelEdit()
                R.id.btn_delete -> {
                    val noteAdapter = noteAdapter()
                    if (!noteAdapter.isEditMode) {
                        cancelEdit()
                    } else {
                        if (noteAdapter.selectedItems.isEmpty()) {
                            ToastUtils.showLongToast(activity, R.string.base_nothing_selected)
                            return
                        }
                        // toList() hands deleteNotes a new list, so later changes to selectedItems
                        // do not change the notes being removed.
                        deleteNotes(noteAdapter.selectedItems.toList(), 2)
                    }
                }

            }
        }
    }

    /**
     * Later casts to NotePresenter depend on this factory, as they do on newPresenter below.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createNotePresenter(context)
    }

    override fun newPresenter(context: Context?): PageListPresenter {
        return createNotePresenter(context)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return createNoteAdapter()
    }

    fun createNoteAdapter(): NoteAdapter {
        return NoteAdapter(this)
    }

    /**
     * Paging is delegated entirely to the presenter.
     */
    override fun loadMore() {
        (presenter as NotePresenter).loadNotes()
    }

    fun createNotePresenter(context: Context?): NotePresenter {
        return NotePresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.note_list_fragment
    }

    /**
     * Toolbar and listener setup call requireView(), so they run after the base class has set up
     * the view.
     */
    override fun onViewCreated3(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated3(view, savedInstanceState)
        initToolbar()
        initListeners()
        // Long press is ignored in edit mode but still returns true, so the event counts as
        // handled either way.
        noteAdapter().setOnItemLongClickListener { adapter, _, position ->
            if (!noteAdapter().isEditMode) {
                showDeleteDialog(adapter, position)
            }
            true
        }
        noteAdapter().setOnItemClickListener { adapter, view, position ->
            if (noteAdapter().isEditMode) {
                // In edit mode a tap flips the row's checkbox and reports the new state to the
                // adapter, the same as checking the box directly.
                val cb = view.findViewById<CompoundButton>(R.id.lz)
                cb.isChecked = !cb.isChecked
                noteAdapter().onCheckedChanged(cb, cb.isChecked)
            } else {
                val noteEntity = adapter.getItem(position) as NoteEntity
                // Re-bind the update observer so edits made in the detail page show up in this list
                ObserverManager.removeObserver(updateNoteObserver, noteEntity.noteId)
                ObserverManager.observe(this, updateNoteObserver, noteEntity.noteId)
                // activity!! throws if the fragment is detached when the tap arrives.
                NoteDetailFragment.NoteDetailLauncher.openNote(noteEntity, activity!!)
            }
        }
        // Spacer above the first item
        val emptyView = View(context)
        // The header is 1 px wide and 16 units tall, converted with toPx().
        emptyView.layoutParams = LinearLayout.LayoutParams(1, 16.toPx())
        noteAdapter().addHeaderView(emptyView)
    }

    fun noteAdapter(): NoteAdapter {
        return (mQuickAdapter as NoteAdapter)
    }

    /**
     * The position is captured when the dialog opens; the note is read from the adapter only when
     * Yes is pressed.
     */
    private fun showDeleteDialog(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val builder = AlertDialogBuilder(activity)
        builder.setTitle(R.string.dialog_delete_title)
        builder.setPositiveButton(R.string.dialog_yes, DialogInterface.OnClickListener { di, i ->
            if (activity == null) return@OnClickListener
            val noteEntity = adapter.getItem(position) as NoteEntity
            deleteNotes(listOf(noteEntity), 1)
        })
        builder.setNegativeButton(R.string.dialog_no, null as DialogInterface.OnClickListener?)
        builder.show()
    }

    /**
     * The edit toolbar is made visible only when the model count is above zero. It is hidden again
     * only by the empty, error and retry views.
     */
    override fun handleDataResult(isFirstPage: Boolean, isEmpty: Boolean, hasMore: Boolean, models: MutableList<*>?) {
        super.handleDataResult(isFirstPage, isEmpty, hasMore, models)
        if (isFirstPage) {
            if (((presenter as NotePresenter).model as NoteModel).count > 0) {
                requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.VISIBLE
            }
            updateCount(((presenter as NotePresenter).model as NoteModel).count)
        }
    }

    /**
     * The observer shows the success or failure string. Only on success does it change local
     * state, in this order: post the event, leave edit mode, drop the notes from the adapter and
     * the presenter, redraw, then decrement the count. For example, deleting 2 of 5 notes leaves a
     * count of 3.
     */
    private fun deleteNotes(notes: List<NoteEntity>, type: Int) {
        val networkResult = (presenter as NotePresenter).deleteNotes(notes)
        networkResult.observe(this, object : ObserverBooleanImpl(activity!!, R.string.base_delete_success, R.string.base_delete_fail) {
            override fun onSuccess() {
                BusProvider.post(NoteChangeEvent())
                if (noteAdapter().isEditMode) {
                    noteAdapter().isEditMode = false
                }
                noteAdapter().data.removeAll(notes)
                (presenter as NotePresenter).removeNotes(notes)
                noteAdapter().notifyDataSetChanged()
                ((presenter as NotePresenter).model as NoteModel).count = ((presenter as NotePresenter).model as NoteModel).count -notes.size
                updateCount(((presenter as NotePresenter).model as NoteModel).count)
                // Resets the button labels, delete visibility and enabled state now that edit mode
                // has ended.
                refreshEditState()
                // Removing the last loaded item switches straight to the empty view without
                // reloading.
                if (noteAdapter().data.isEmpty()) {
                    showEmptyView(null, "")
                }
            }
        })
    }

    private fun initToolbar() {
        // Actions 1 and 2 are hidden. The listener acts only on type 4, by going back, and ignores
        // any other type.
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setActionVisibility(2, View.GONE)
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setActionVisibility(1, View.GONE)
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(type: Int) {
                when (type) {
                    4 -> activity?.onBackPressed()
                }
            }
        })
    }

    /**
     * The icon and tip passed in are ignored; the no_favor_note text is always shown and the edit
     * toolbar is hidden.
     */
    override fun showEmptyView(icon: Drawable?, tip: String?) {
        (exceptionView as ExceptionView).showTip(resources.getString(R.string.no_favor_note), "", null)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    override fun showNetworkError(icon: Drawable?, tip: String?) {
        super.showNetworkError(icon, tip)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    override fun showRetryView(tip: String?) {
        super.showRetryView(tip)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    /**
     * Fills the list from the response cached under "RespOfMyNoteList".
     */
    override fun onViewReady(view: View?) {
        ((presenter as NotePresenter).model as NoteModel).loadCache("RespOfMyNoteList", "")
    }

    fun setDeleteEnabled(enabled: Boolean) {
        requireView().findViewById<TextView>(R.id.btn_delete).isEnabled = enabled
    }

    private fun initListeners() {
        updateCount(0)
        requireView().findViewById<TextView>(R.id.btn_edit).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.btn_delete).setOnClickListener(clickListener)
    }

    private fun updateCount(count: Int) {
        // Negative counts show as 0; for example, a count of -1 after a delete displays 0.
        requireView().findViewById<TextView>(R.id.num_tv).text = resources.getString(R.string.note_list_num, maxOf(0, count))
    }

    /**
     * Despite the name, this toggles edit mode in both directions.
     */
    private fun cancelEdit() {
        noteAdapter().toggleEditMode()
        refreshEditState()
    }

    private fun refreshEditState() {
        if (noteAdapter().isEditMode) {
            requireView().findViewById<TextView>(R.id.btn_edit).setText(R.string.note_edit_finish)
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.btn_edit).setText(R.string.base_edit)
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.GONE
        }
        // Delete starts disabled after every mode change and stays so until setDeleteEnabled(true)
        // is called.
        setDeleteEnabled(false)
    }

    /**
     * Forces a full reload when any NoteChangeEvent arrives, including the one deleteNotes posts.
     * The nullable cast skips the reload if no presenter exists.
     */
    @Subscriber
    private fun onNoteChange(noteChangeEvent: NoteChangeEvent) {
        (presenter as NotePresenter?)?.refreshForce()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
