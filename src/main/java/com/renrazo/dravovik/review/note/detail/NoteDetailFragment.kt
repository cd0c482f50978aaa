/*
 * Shows one note, lets the user edit and save it, and opens the lesson the note belongs to. The
 * companion's openNote starts the page through the note's schema route and passes the note as an
 * extra. On start, initActions sets up the toolbar, then either shows the presenter's note at once
 * or, when it has no note id, fetches it first. All note state lives in the NoteDetailPresenter's
 * item. Edit mode is read from the note EditText's focusability: enterEditMode turns it on and a
 * successful saveNote turns it off. Leaving with unsaved changes asks whether to save or discard.
 */
package com.renrazo.dravovik.review.note.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CellUtils
import com.renrazo.base.network.ServerTimeProvider
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.review.note.NoteUpdatedEvent
import com.renrazo.dravovik.review.note.list.NoteListUpdater
import com.renrazo.network.NetworkUtils
import com.renrazo.network.callback.NetworkActionCallback
import com.renrazo.network.callback.NetworkCallback
import com.ss.android.common.dialog.AlertDialog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider

import org.json.JSONObject

/**
 * 笔记详情页
 */
class NoteDetailFragment : BaseFragment(), BackPressedHelper.OnBackPressedListener {

    /**
     * The toolbar's child view 1. It is assigned in initToolbar, so initToolbar must run before
     * anything that sets its text or visibility (enterEditMode, the load success path, saveNote).
     * Otherwise the lateinit access throws. Its text is R.string.a21 while editing and
     * R.string.a20 otherwise.
     */
    lateinit var titleRightTv: TextView

    /** Where the note was opened from, as its route gives it ("note_position_type"), for the edit report. */
    private val positionType: String
        get() = arguments?.getString("note_position_type") ?: ""


    /**
     * Reacts only to clicks on the view with id bd0, which initActions registers it on, and
     * forwards them to openLesson.
     */
    private val clickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View?) {
            // Same pattern as everywhere else in this file: if PatchProxy reports the call as
            // supported, the body is skipped.
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 61660).isSupported) {
                return
            }
            if (v?.id == R.id.bd0) {
                openLesson()
            }
        }
    }


    companion object NoteDetailLauncher {

        /**
         * Passed to each PatchProxy.proxy call in this file. When the returned result reports
         * isSupported, the method returns early, or returns that result's value, instead of
         * running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the note page through the route in entity.schema. If IntentRouter gives no intent,
         * nothing is started.
         */
        fun openNote(entity: NoteEntity, context: Context) {
            if (PatchProxy.proxy(arrayOf<Any?>(entity, context), this, changeQuickRedirect, false, 61658).isSupported) {
                return
            }
            val intent = IntentRouter.buildIntent(context, entity.schema)
            intent?.putExtra("note", entity)
            //add flag.
            if (context !is Activity && null != intent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent?.let {
                context.startActivity(intent)
            }
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.p1
    }

    override fun initData() {

    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
    }

    /**
     * Every method below casts presenter to NoteDetailPresenter. That cast holds only because
     * createPresenter returns this method's result.
     */
    fun newPresenter(context: Context): NoteDetailPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 61695)
        if (result.isSupported) {
            return result.result as NoteDetailPresenter
        }
        return NoteDetailPresenter(context)
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    /**
     * Toolbar setup comes first, because both branches below can reach enterEditMode, which writes
     * to titleRightTv.
     */
    override fun initActions(contentView: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 61682).isSupported) {
            return
        }
        initToolbar()
        requireView().findViewById<LinearLayout>(R.id.bd0).setOnClickListener(clickListener)

        // A note with an id is treated as already loaded and shown without a request. Otherwise it
        // is fetched by lesson id.
        if (hasNoteId()) {
            restoreLessonId()
            showNoteContent()
        } else {
            loadNote()
        }
    }

    /**
     * Toggles between the content layout and the exception view. State true shows the content and
     * hides the exception view; false does the reverse.
     */
    private fun showLoading(state: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (state) 1 else 0).toByte()), this, changeQuickRedirect, false, 61679).isSupported) {
            return
        }
        requireView().findViewById<ExceptionView>(R.id.am0).visibility = if (!state) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.sf).visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Fetches the note for the presenter item's lesson id, using "" when there is none, and the
     * presenter's course type. While the request runs, the content is hidden and the exception
     * view shows its loading state. Nothing is observed if the fragment has no activity.
     */
    private fun loadNote() {
        //GONE内容布局
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61678).isSupported) {
            return
        }
        showLoading(false)
        requireView().findViewById<ExceptionView>(R.id.am0).showLoading()
        val data = (presenter as NoteDetailPresenter).fetchNote((presenter as NoteDetailPresenter).item.lesson?.lessonId
                ?: "", (presenter as NoteDetailPresenter).courseType)
        activity?.let {
            data.observe(this, object : NetworkCallback<NoteEntity>(it) {
                // The fetched note replaces the presenter's item. The lesson id is restored before
                // display, because the fetched lesson may lack it.
                override fun onSuccess(data: NoteEntity) {
                    if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 61664).isSupported) {
                        return
                    }
                    (presenter as NoteDetailPresenter).item = data
                    restoreLessonId()
                    showNoteContent()
                    // Hidden by initToolbar while there was no note id; shown once a note exists.
                    titleRightTv.visibility = View.VISIBLE
                    //自动进入编辑状态
                    if ((presenter as NoteDetailPresenter).item.content.isEmpty()) {
                        enterEditMode()
                    }
                }

                override fun onError(msg: String) {
                    if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 61665).isSupported) {
                        return
                    }
                    // Both error branches offer a retry that calls loadNote again. Which view is
                    // shown depends on whether the network is available at the time of the error.
                    if (!NetworkUtils.isNetworkAvailable(this@NoteDetailFragment.context)) {
                        ErrorViewHelper.showNoNetwork(requireView().findViewById<ExceptionView>(R.id.am0), object : Handler.Callback {
                            override fun handleMessage(message: Message): Boolean {
                                val result = PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 61662)
                                if (result.isSupported) {
                                    return result.result as Boolean
                                }
                                loadNote()
                                return true
                            }
                        })
                    } else {
                        requireView().findViewById<ExceptionView>(R.id.am0).showRetryErrorWithMessage(object : Handler.Callback {
                            override fun handleMessage(message: Message): Boolean {
                                val result = PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 61663)
                                if (result.isSupported) {
                                    return result.result as Boolean
                                }
                                //重试
                                loadNote()
                                return true
                            }
                        }, msg)
                    }
                }

            })
        }
    }

    /**
     * True when noteId is neither null nor empty. For example, a noteId of "" counts as no id and
     * leads to a fetch.
     */
    private fun hasNoteId(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61688)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return !(presenter as NoteDetailPresenter).item.noteId.isNullOrEmpty()
    }

    /**
     * Fills the title, content and time views from the presenter's item, then appends any pending
     * text.
     */
    private fun showNoteContent() {

        //LOADING=Gone
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61673).isSupported) {
            return
        }
        showLoading(true)

        requireView().findViewById<TextView>(R.id.bcp).text = (presenter as NoteDetailPresenter).item.lesson?.title
        requireView().findViewById<EditText>(R.id.sh).setText((presenter as NoteDetailPresenter).item.content)
        // modifyTime is multiplied by ServerTimeProvider's multiplier before formatting. When
        // modifyTime is 0, the time view keeps whatever text it already had.
        val timestamp = TimeFormatter.getInstance(context).format((presenter as NoteDetailPresenter).item.modifyTime * ServerTimeProvider.getTimeMultiplier())
        if ((presenter as NoteDetailPresenter).item.modifyTime != 0L) {
            requireView().findViewById<TextView>(R.id.bgs).text = timestamp
        }

        // Must come after the content is set, so that pending text is added after the saved
        // content rather than being overwritten by it.
        appendPendingContent()

        // The lesson icon is shown only when the note has a lesson schema, which matches the early
        // return in openLesson.
        if ((presenter as NoteDetailPresenter).item.lessonSchema.isEmpty()) {
            requireView().findViewById<ImageView>(R.id.bck)?.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.bck)?.visibility = View.VISIBLE
        }
    }


    //加入外界跳转页面时在原文本后面追加内容，从copy string取值
    private fun appendPendingContent() {
        // Pending text comes from the presenter's copyString. Null or empty means there is nothing
        // to add.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61701).isSupported) {
            return
        }

        val str = (presenter as NoteDetailPresenter).copyString
        if (str.isNullOrEmpty()) {
            return
        }

        str.let {
            //enter edit mode
            enterEditMode()
            //append string
            val te = requireView().findViewById<EditText>(R.id.sh)
            // A newline separates the added text from existing text. For example, "abc" plus "xyz"
            // becomes "abc\nxyz", while an empty note just becomes "xyz".
            val pre = if (te.text?.isNotEmpty() == true) "\n$it" else it
            te.append(pre)
            // Puts the cursor at the end of the text.
            te.setSelection(te.length())
            (presenter as NoteDetailPresenter).copyString = null
        }

    }

    /**
     * Sets up toolbar action handling and styles child views 2 and 1. It stores child 1 as
     * titleRightTv.
     */
    private fun initToolbar() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61683).isSupported) {
            return
        }
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(actionId), this, changeQuickRedirect, false, 61661).isSupported) {
                    return
                }
                // Action id 4 closes the page, but first asks about discarding if edited text
                // differs from the saved content.
                if (actionId == 4) {
                    if (isEditing() && isContentChanged()) {
                        showDiscardDialog()
                    } else {
                        closePage()
                    }
                } else if (actionId == 1) {
                    // Action id 1 toggles: it saves while editing, otherwise it enters edit mode.
                    if (isEditing()) {
                        //更新逻辑
                        saveNote()
                    } else {
                        //修改
                        enterEditMode()
                    }
                }
            }
        })
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).getChildView(2).paint.isFakeBoldText = true
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewTextSize(2, 16)
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewTextColor(2, this.resources.getColor(R.color.j6))
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewText(2, this.getString(R.string.a24), null)
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewVisibility(1, View.VISIBLE)
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewTextSize(1, 16)
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewTextColor(1, this.resources.getColor(R.color.j6))
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setChildViewText(1, this.getString(R.string.a20), null)
        titleRightTv = requireView().findViewById<CommonToolbarLayout>(R.id.bi5).getChildView(1)
        // Without a note id, the right action stays hidden until loadNote succeeds.
        if (!hasNoteId()) {
            titleRightTv.visibility = View.GONE
        }

    }

    /**
     * Hides the keyboard before finishing, so it does not stay open over the previous screen.
     */
    private fun closePage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61696).isSupported) {
            return
        }
        KeyboardUtils.hideKeyboard(activity)
        activity?.finish()
    }

    /**
     * Compares against item.content, which changes only after a successful save. So unsaved typing
     * counts as changed until then.
     */
    private fun isContentChanged(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61692)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return requireView().findViewById<EditText>(R.id.sh).text.toString() !=
                (presenter as NoteDetailPresenter).item.content
    }

    /**
     * The positive button saves the note and does not close the page itself. The negative button
     * closes without saving.
     */
    private fun showDiscardDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61685).isSupported) {
            return
        }
        val dialog = AlertDialog.Builder(activity)
        dialog.setMessage(R.string.a1z)
        dialog.setPositiveButton(R.string.nf, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), this, changeQuickRedirect, false, 61667).isSupported) {
                    return
                }
                saveNote()
            }
        })
        dialog.setNegativeButton(R.string.nb, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(dialog, which), this, changeQuickRedirect, false, 61668).isSupported) {
                    return
                }
                closePage()
            }
        })
        dialog.show()
    }

    /**
     * Sends the EditText's current text with the lesson id (or "" when there is none), the note id
     * and the course type. The two strings passed to NetworkActionCallback are handled by that
     * callback.
     */
    private fun saveNote() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61670).isSupported) {
            return
        }
        val presenter = presenter as NoteDetailPresenter
        val data = presenter.updateNote((presenter as NoteDetailPresenter).item.lesson?.lessonId ?: "",
                (presenter as NoteDetailPresenter).item.noteId, requireView().findViewById<EditText>(R.id.sh).text.toString(), presenter.courseType)
        activity?.let {
            data.observe(this, object : NetworkActionCallback(it, R.string.a26, R.string.a25) {
                override fun onSuccess() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61669).isSupported) {
                        return
                    }
                    ((presenter as NoteDetailPresenter).item).content = requireView().findViewById<EditText>(R.id.sh).text.toString()
                    NoteListUpdater.notifyNoteChanged((presenter as NoteDetailPresenter).item)
                    titleRightTv.text = getString(R.string.a20)
                    requireView().findViewById<EditText>(R.id.sh).clearFocus()
                    // Clearing focusability is what ends edit mode, because isEditing reads it.
                    requireView().findViewById<EditText>(R.id.sh).isFocusable = false
                    requireView().findViewById<EditText>(R.id.sh).isFocusableInTouchMode = false
                    KeyboardUtils.hideKeyboard(this@NoteDetailFragment.activity)
                    // Notifies other screens through NoteListUpdater and the message bus after the
                    // note's content is updated.
                    BusProvider.post(NoteUpdatedEvent())
                }
            })
        }
    }

    /**
     * Edit mode is not stored separately; it is whether the note EditText is focusable.
     */
    private fun isEditing(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61675)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return requireView().findViewById<EditText>(R.id.sh).isFocusable
    }

    /**
     * Makes the text editable, puts the cursor at the end, focuses the field and shows the
     * keyboard. It also sets the right action's text. Each call logs a note_edit event, including
     * automatic entries from empty notes and appended text.
     */
    private fun enterEditMode() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61697).isSupported) {
            return
        }
        val textView = requireView().findViewById<EditText>(R.id.sh)
        textView.visibility = View.VISIBLE
        titleRightTv.text = this.getString(R.string.a21)
        textView.setSelection(textView.text.length)
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        textView.requestFocus()
        KeyboardUtils.showKeyboard(activity, textView)

        val jsonObject = JSONObject()
        // Logs the lesson id and where the note was opened from.
        jsonObject.put("lesson_id", (presenter as NoteDetailPresenter).item.lesson?.lessonId)
        jsonObject.put("note_position_type", positionType)
        AppLogNewUtils.onEventV3("note_edit", jsonObject)
    }

    /**
     * Uses the same rule as toolbar action 4. It returns true so the back press counts as handled;
     * the page closes itself through closePage or the dialog.
     */
    override fun onBackPressed(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61677)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (isEditing() && isContentChanged()) {
            showDiscardDialog()
        } else {
            closePage()
        }
        return true
    }

    /**
     * Does nothing while editing. Otherwise it logs a click and opens the note's lesson.
     */
    private fun openLesson() {

        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61689).isSupported) {
            return
        }

        if (isEditing()) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("page_name", "notebook")
        jsonObject.put("lesson_id", (presenter as NoteDetailPresenter).item?.lesson?.lessonId
                ?: "")
        jsonObject.put("lesson_type", "standard_lesson")
        jsonObject.put("content", "notebook")
        // The click is logged before the schema check, so it is recorded even when no lesson can
        // be opened.
        AppLogNewUtils.onEventV3("click", jsonObject)

        // An empty lessonSchema leaves the user on the note page.
        if ((presenter as NoteDetailPresenter).item.lessonSchema.isEmpty()) {
            return
        }

        //笔记跳转打开数据request
        val cells = mutableListOf<CellEntity>()
        // Wraps the note's lesson and schema in a single-cell list, so CellUtils can open it like
        // any other cell.
        val cell = CellEntity()
        val item = AudioItem()
        item.lesson = (presenter as NoteDetailPresenter).item.lesson
        item.schema = (presenter as NoteDetailPresenter).item.lessonSchema
        cell.audioItem = item
        cells.add(cell)

        val firstCell = cells[0]
        val firstItem = firstCell.audioItem
        context?.let {
            // Depending on CellUtils.isEOLesson, the cell's schema is opened directly, or the
            // single-cell list is handed to CellUtils.openCell.
            if (CellUtils.isEOLesson(cells[0])) {
                SchemaHandler.openSchema(it, firstItem?.schema)
            } else {
                CellUtils.openCell(it, cells, firstCell)
            }
        }


    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61702).isSupported) {
            return
        }
        super.onDestroyView()
    }

    /**
     * Copies the presenter's lessonId into the item's lesson only when the lesson's own id is null
     * or empty and the presenter's is not. If item.lesson is null, nothing happens.
     */
    private fun restoreLessonId() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61687).isSupported) {
            return
        }
        if ((presenter as NoteDetailPresenter).item.lesson?.lessonId.isNullOrEmpty()
                && (presenter as NoteDetailPresenter).lessonId.isNotEmpty()) {
            (presenter as NoteDetailPresenter).item.lesson?.lessonId = (presenter as NoteDetailPresenter).lessonId
        }
    }

}
