/*
 * Shows one lesson note and lets the user edit and save it, keeping the note in presenter.item.
 * initViews binds that item at once when it has a noteId, otherwise it fetches the note by lesson
 * id behind a loading view. The edit text's focusable flag is the edit-mode state: startEditing
 * sets it, a successful save clears it, and the toolbar, back handling and subtitle click all read
 * it. A save writes through the presenter, then copies the text into the item and NoteListCache.
 * openNoteEditor starts this screen from a NoteEntity's schema.
 */
package com.renrazo.dravovik.desk.note.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.network.NetworkTimeUtils
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.repository.observer.BaseObserver
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.base.utility.DateFormatter
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.utility.InputMethodUtils
import com.renrazo.base.utility.OnSingleClickListener
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.desk.note.list.NoteListCache
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.entities.NoteEntity
import com.ss.android.common.event.AppLogger
import com.ss.android.common.dialog.CommonDialog
import kotlinx.android.synthetic.main.note_detail_fragment.*
import org.json.JSONObject

@RouteFragment class NoteDetailFragment : BaseFragment<NoteDetailPresenter>(), FragmentHostContract.BaseView {

    /**
     * Toolbar child 1, whose label switches between edit and finish; it stays hidden until a
     * fetched note arrives when there is no noteId.
     */
    private lateinit var titleRightTv: TextView

    override fun providePresenter(context: Context?): MvpPresenter<*> {
        return createPresenter(context)
    }

    protected fun createPresenter(context: Context?): NoteDetailPresenter {
        return NoteDetailPresenter(context)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?) {
        // Must run first: titleRightTv is lateinit and is assigned here, and bindContent,
        // loadNote's callback and startEditing all use it.
        setupToolbar()
        subtitle_bar.setOnClickListener(subtitleClickListener)
        // A missing or empty noteId means the item holds only the lesson, so the note must be
        // fetched.
        if (hasNoteId()) {
            bindContent()
        } else {
            loadNote()
        }
    }

    override fun onLazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * false shows the loading view and hides content_bar; true does the reverse.
     */
    private fun setLoadingVisible(loaded: Boolean) {
        loading.visibility = if (!loaded) View.VISIBLE else View.GONE
        content_bar.visibility = if (loaded) View.VISIBLE else View.GONE
    }

    private fun loadNote() {
        setLoadingVisible(false)
        loading.showLoading()
        // Needs item.lesson to be set, since its lessonId is the only key for the fetch.
        presenter.fetchNote(presenter.item.lesson!!.lessonId).observe(this,
                object : BaseObserver<NoteEntity>(activity!!) {
                    override fun onSuccess(data: NoteEntity) {
                        // Replaces the whole item, so a later save uses the fetched noteId and
                        // content.
                        presenter.item = data
                        bindContent()
                        titleRightTv.visibility = View.VISIBLE
                        // An empty note opens straight into edit mode.
                        if (presenter.item.content.isEmpty()) {
                            startEditing()
                        }
                    }

                    override fun onError(msg: String) {
                        // Both branches retry by calling loadNote again; the server message is
                        // passed only when a network is available.
                        if (!NetworkUtils.isNetworkAvailable(this@NoteDetailFragment.context)) {
                            loading.showError(Handler.Callback {
                                loadNote()
                                true
                            })
                        } else {
                            loading.showError(Handler.Callback {
                                loadNote()
                                true
                            }, msg)
                        }
                    }
                })

    }

    private fun hasNoteId(): Boolean {
        return !presenter.item.noteId.isNullOrEmpty()
    }

    private fun bindContent() {
        setLoadingVisible(true)
        sub_title.text = presenter.item.lesson?.title
        content_et.setText(presenter.item.content)
        // The stored modifyTime is scaled before formatting; a value of 0 counts as unset, so the
        // time view keeps its text.
        var time = DateFormatter.getInstance().format(
                presenter.item.modifyTime * NetworkTimeUtils.getTimeScale())
        if (presenter.item.modifyTime != 0L) {
            this.time.text = time
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.note_detail_fragment
    }

    private fun setupToolbar() {
        toolbar.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(position: Int) {
                // 4 leaves the page, 1 toggles editing
                when (position) {
                    // Asks before leaving only when in edit mode and the text differs from the
                    // stored content.
                    4 ->
                        if (isContentFocusable() && hasContentChanged()) {
                            showExitDialog()
                        } else {
                            finishPage()
                        }
                    1 ->
                        if (isContentFocusable()) {
                            // Edit mode ends only in onSaved, so a failed save keeps the user
                            // editing.
                            saveContent()
                        } else {
                            startEditing()
                        }

                }
            }
        })
        // Child 2 is styled as the bold page title.
        val textPaint = toolbar.getChildView(2).paint
        textPaint.isFakeBoldText = true
        toolbar.setChildTextSize(2, 16)
        toolbar.setChildTextColor(2, resources.getColor(R.color.n900))
        toolbar.setChildText(2, getString(R.string.note_note), null)
        toolbar.setChildVisibility(1, View.VISIBLE)
        toolbar.setChildTextSize(1, 16)
        toolbar.setChildTextColor(1,
                resources.getColor(R.color.n900))
        toolbar.setChildText(1, getString(R.string.note_edit), null)
        titleRightTv = toolbar.getChildView(1)
        // Shown again by loadNote's success callback once a note exists.
        if (!hasNoteId()) {
            titleRightTv.visibility = View.GONE
        }
    }

    private fun finishPage() {
        InputMethodUtils.hideKeyboard(activity)
        activity?.finish()
    }

    private fun hasContentChanged(): Boolean {
        // Compared with item.content, which a successful save overwrites, so text that has just
        // been saved no longer counts as changed.
        return content_et.text.toString() != presenter.item.content
    }

    private fun showExitDialog() {
        CommonDialog.Builder(activity).apply {
            // Yes saves through saveContent; No drops the edit and closes the page.
            setMessage(R.string.note_dialog_save_note)
            setPositiveButton(R.string.dialog_yes,
                    DialogInterface.OnClickListener { dialog, which -> saveContent() })
            setNegativeButton(R.string.dialog_no,
                    DialogInterface.OnClickListener { dialog, which -> finishPage() })
        }.show()
    }

    override fun onBackPressed(): Boolean {
        if (isContentFocusable() && hasContentChanged()) {
            showExitDialog()
        } else {
            finishPage()
        }
        // Always consumes the back press, since the fragment either asks or finishes the activity
        // itself.
        return true
    }

    private fun saveContent() {
        // The noteId may be null or empty when the note was never fetched; the observer shows the
        // success or failure string passed to it.
        presenter.saveNote(presenter.item.lesson?.lessonId, presenter.item.noteId,
                content_et.text.toString()).observe(this,
                object : ObserverBooleanImpl(activity!!, R.string.note_save_note_success,
                        R.string.note_save_note_fail) {
                    override fun onSaved() {
                        // Only a successful save updates the item and the shared list cache, then
                        // leaves edit mode and hides the keyboard.
                        presenter.item.content = content_et.text.toString()
                        NoteListCache.update(presenter.item)
                        titleRightTv.text = getString(R.string.note_edit)
                        content_et.clearFocus()
                        content_et.isFocusable = false
                        content_et.isFocusableInTouchMode = false
                        InputMethodUtils.hideKeyboard(activity)
                    }
                })
    }

    private fun isContentFocusable(): Boolean {
        // Focusability doubles as the edit-mode flag, switched on in startEditing and off in
        // onSaved.
        return content_et.isFocusable
    }

    private fun startEditing() {
        content_et.visibility = View.VISIBLE
        titleRightTv.text = getString(R.string.note_edit_finish)
        // Puts the cursor at the end of the existing text before focusing.
        content_et.setSelection(content_et.text.length)
        content_et.isFocusable = true
        content_et.isFocusableInTouchMode = true
        content_et.requestFocus()
        InputMethodUtils.showKeyboard(activity, content_et)
        val extJsonLog = JSONObject().apply {
            put("lesson_id", presenter.item.lesson?.lessonId)
            put("note_position_type", enterFrom)
        }
        // Every entry into edit mode logs note_edit with the lesson id and the fragment's
        // enterFrom value.
        AppLogger.logEvent("note_edit", extJsonLog)
    }

    private val subtitleClickListener: View.OnClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            // Ignored in edit mode, so tapping the subtitle cannot leave the page while the user
            // is typing.
            if (view?.id == R.id.subtitle_bar && !isContentFocusable()) {
                presenter.item.lessonSchema.let {
                    // Wraps the note's lesson and schema in a one-element cell list, the form
                    // openCellList takes.
                    ArrayList<CellEntity>().apply {
                        CellEntity().apply {
                            lessonInfo = LessonInfo().apply {
                                lesson = presenter.item.lesson
                                lessonSchema = presenter.item.lessonSchema
                            }
                        }.let { add(it) }
                        // Navigation happens only when the access check for the lesson_history
                        // source passes.
                        if (CoursePackageNavigator
                                        .checkLessonAccess(context,
                                                presenter.item.lesson,
                                                "lesson_history")) {
                            CoursePackageNavigator.openCellList(context, this, this[0])
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds an intent from the note's schema and attaches the note as the note extra; if the
         * schema gives no intent, nothing starts.
         */
        fun openNoteEditor(noteEntity: NoteEntity, context: Context) {
            val intent =
                    IntentRouter.buildIntent(context, noteEntity.schema)
                            ?.apply {
                                putExtra("note", noteEntity)
                            }
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent?.let { context.startActivity(it) }
        }
    }
}
