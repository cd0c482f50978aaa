/*
 * Displays a list of saved vocabulary words through a WordBookPresenter and a WordBookAdapter. The
 * same loaded list also fills the side index bar, the section headers and a word count, and an
 * edit tool offers single and batch deletion. Loading starts in initData through the presenter's
 * WordBookRequester, and each result arrives in handleDataResult, which clears selections, hands
 * the list to the base class and refreshes the index, headers and count. A successful delete
 * updates the adapter data and UI in place, deletes each word through the word module on a
 * background task, and posts a VocabularyFollowEvent, the same event type that makes
 * onVocabularyFollow reload the list. A one-time guide over the first word is driven by a pre-draw
 * listener and a stored flag.
 */
package com.renrazo.dravovik.review.wordbook

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.common.utility.UIUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.VocabularyFollowEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.base.utility.ViewClickListener
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.CoverView
import com.renrazo.common.FontHelper
import com.renrazo.common.toast.ToastUtils
import com.renrazo.common.widget.RecyclerViewUtils
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.review.DictionaryCoverView
import com.renrazo.dravovik.review.R
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.dialog.AlertDialog.AlertDialogBuilder
import com.ss.android.common.event.EventLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 * Edit state is not kept in the fragment: edit mode, the selected items and toggling all live in
 * WordBookAdapter, and the fragment reads them back through checkLoadMore each time it needs them.
 */
@RouteFragment
class WordBookFragment : BasePageListFragment(), WordBookView {
    /**
     * Kept so the same instance can be removed once the guide has shown; a non-null value also
     * marks that a listener was already created.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Looked up in initViews; all later uses are null-safe, so without a cover_view view the
     * guide's show and hide calls do nothing.
     */
    private var coverView: DictionaryCoverView? = null
    /**
     * Created in initViews with an empty list, then given each loaded word list in
     * handleDataResult.
     */
    private var suspensionDecoration: SuspensionDecoration? = null
    /**
     * Both presenter factories build a fresh WordBookPresenter through createWordBookPresenter;
     * neither caches an instance.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createWordBookPresenter(context)
    }

    public override fun newPresenter(context: Context?): WordBookPresenter {
        return createWordBookPresenter(context)
    }

    /**
     * Each call builds a new WordBookAdapter bound to this fragment; the rest of the class reaches
     * it through the base class's adapter property and casts it back.
     */
    public override fun createAdapter(): BaseQuickAdapter<*, *> {
        return setupRecyclerView()
    }

    /**
     * Goes through getRecyclerParent and setupAdapter to the single lazily built
     * LinearLayoutManager, so the RecyclerView and the index bar share one instance.
     */
    public override fun createLayoutManager(): RecyclerView.LayoutManager {
        return this.getRecyclerParent()
    }

    override fun getLayoutId(): Int {
        return R.layout.word_book_fragment
    }

    fun setupRecyclerView(): WordBookAdapter {
        // When PatchProxy.isSupport reports true, accessDispatch supplies the result and the
        // normal body is skipped; the same guard opens nearly every method and listener below.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28418, arrayOfNulls<Class<*>>(0), WordBookAdapter::class.java))
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28418, arrayOfNulls<Class<*>>(0), WordBookAdapter::class.java) as WordBookAdapter
        return WordBookAdapter(this)
    }

    fun createWordBookPresenter(context: Context?): WordBookPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 28419, arrayOf(Context::class.java), WordBookPresenter::class.java))
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 28419, arrayOf(Context::class.java), WordBookPresenter::class.java) as WordBookPresenter
        return WordBookPresenter(context)
    }

    // Shows the dictionary guide over the first word once, as soon as the list has been laid out
    private fun setupCoverDrawListener() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28420, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28420, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        // Guards against creating and attaching a second listener if this runs again while one is
        // held.
        if (this.preDrawListener != null) {
            return
        }
        // Every path returns true, so a frame is never cancelled; each pre-draw pass is only a
        // chance to check whether the first row exists yet.
        this.preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28448, arrayOfNulls<Class<*>>(0), Boolean::class.java))
                    return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28448, arrayOfNulls<Class<*>>(0), Boolean::class.java) as Boolean
                // While the list is loading the drawing pass goes ahead without the guide; the
                // check repeats on the next pass.
                if (this@WordBookFragment.isLoading()) {
                    return true
                }
                // The guide shows only while the DictionaryCoverView.getHasShowKey() flag is unset and the
                // adapter reports its first item ready.
                if (!SPUtils.getInstance(this@WordBookFragment.context).getBoolean(DictionaryCoverView.getHasShowKey()) && (this@WordBookFragment.adapter as WordBookAdapter).isFirstItemReady()) {
                    // An empty list leaves the listener attached, so a later pass with rows can
                    // still show the guide.
                    val data = (this@WordBookFragment.adapter as WordBookAdapter).data
                    if (!data.isNullOrEmpty()) {
                        this@WordBookFragment.coverView?.visibility = View.VISIBLE
                        // The highlight spans the screen width minus 5dp on each side. Example: a
                        // 1080px-wide screen where 5dp is 15px gives left 15 and right 1065; a
                        // first row at screen y 400 with height 180 gives top 400 and bottom 580.
                        val rect = RectF()
                        rect.left = UIUtils.dip2Px(this@WordBookFragment.context, 5f).toFloat()
                        rect.right = (UIUtils.getScreenWidth(this@WordBookFragment.context) - UIUtils.dip2Px(this@WordBookFragment.context, 5f)).toFloat()
                        // getLocationOnScreen writes x then y into this array and only y is used.
                        // If the first item view is null the array stays 0,0 and the height falls
                        // back to 0, giving a zero-height rectangle at the screen top.
                        val location = intArrayOf(0, 0)
                        (this@WordBookFragment.adapter as WordBookAdapter?)?.getFirstItemView()?.getLocationOnScreen(location)
                        rect.top = location[1].toFloat()
                        rect.bottom = (location[1] + ((this@WordBookFragment.adapter as WordBookAdapter?)?.getFirstItemView()?.height
                                ?: 0)).toFloat()
                        // The empty string and the 8dp value go to showHighlight as given; the
                        // cover view later calls onFinish with inRect.
                        this@WordBookFragment.coverView?.showHighlight(rect, UIUtils.dip2Px(this@WordBookFragment.context, 8f), "", object : CoverView.CoverListener {
                            override fun onFinish(inRect: Boolean) {
                                if (PatchProxy.isSupport(arrayOf(inRect), this, changeQuickRedirect, false, 28449, arrayOf(Boolean::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(inRect), this, changeQuickRedirect, false, 28449, arrayOf(Boolean::class.java), Void.TYPE)
                                    return
                                }
                                // A finish inside the highlight opens the first word's detail
                                // schema and hides the cover 300 ms later; any other finish hides
                                // it at once.
                                if (inRect) {
                                    SchemaHandler.openSchema(this@WordBookFragment.context, (this@WordBookFragment.adapter as WordBookAdapter?)?.data?.get(0)?.dictDetailSchema

                                    )
                                    this@WordBookFragment.coverView?.postDelayed({
                                        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28450, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                                            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28450, arrayOfNulls<Class<*>>(0), Void.TYPE)
                                            return@postDelayed
                                        }
                                        this@WordBookFragment.coverView?.visibility = View.GONE
                                    }, 300L)
                                } else {
                                    this@WordBookFragment.coverView?.visibility = View.GONE
                                }
                            }
                        })
                        // The flag is written right after the guide is shown, not when it is
                        // dismissed, so leaving the page mid-guide still counts as shown; the
                        // listener is then removed so no further checks run.
                        SPUtils.getInstance(this@WordBookFragment.context).put(DictionaryCoverView.getHasShowKey(), true)
                        this@WordBookFragment.mRecyclerView?.viewTreeObserver?.removeOnPreDrawListener(this@WordBookFragment.preDrawListener)
                        return true
                    }
                }
                // Reached when the flag is already set, the first item is not ready, or the data
                // is empty; in these cases the listener stays registered and simply lets each pass
                // draw.
                return true
            }
        }
        // mRecyclerView comes from the base class; if it is null here the listener is created and
        // held but never attached, and the null check above then blocks a second attempt.
        this.mRecyclerView?.viewTreeObserver?.addOnPreDrawListener(this.preDrawListener)
    }

    /**
     * Wires the views: cover view, toolbar, title, counter, edit and delete buttons, index bar,
     * section decoration and the row click handlers.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 28421, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 28421, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        // super runs before anything here touches mRecyclerView or the adapter, both of which come
        // from the base class.
        super.initViews(view, savedInstanceState)
        this.coverView = view?.findViewById<DictionaryCoverView>(R.id.cover_view)
        this.setupToolbar()
        val wordBookTv = requireView().findViewById<TextView>(R.id.word_book_tv)
        val paint = wordBookTv.paint
        paint.isFakeBoldText = true
        val wordNumTv = requireView().findViewById<TextView>(R.id.word_num_tv)
        // Starts at zero; updateWordCount replaces it with the adapter's size after each result or
        // deletion.
        wordNumTv.text = this.resources.getString(R.string.word_book_word_num, 0)
        // The edit button only toggles the adapter's edit mode through exitEditMode, in either
        // direction, then refreshes the buttons.
        requireView().findViewById<TextView>(R.id.btn_edit).setOnClickListener(object : ViewClickListener() {
            public override fun doClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 28443, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 28443, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                val adapter = this@WordBookFragment.checkLoadMore()
                this@WordBookFragment.exitEditMode(adapter)
            }
        })
        requireView().findViewById<TextView>(R.id.btn_delete).setOnClickListener(object : ViewClickListener() {
            public override fun doClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 28444, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 28444, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // With no rows nothing happens. Outside edit mode the first press enters edit
                // mode, since exitEditMode toggles. Inside it, an empty selection shows a toast;
                // otherwise a copy of the selection, made by toList, is deleted as a batch with
                // type 2.
                val adapter = this@WordBookFragment.checkLoadMore()
                if (adapter.itemCount <= 0) {
                    return
                }
                if (!adapter.isEditMode()) {
                    this@WordBookFragment.exitEditMode(adapter)
                } else if (adapter.getSelectedItems().isEmpty()) {
                    ToastUtils.showLongToast(this@WordBookFragment.activity, R.string.base_nothing_selected)
                } else {
                    this@WordBookFragment.deleteWords(adapter.getSelectedItems().toList(), 2)
                }
            }
        })
        // The index bar receives the shared layout manager before any data exists; its entries and
        // the headers are filled in handleDataResult.
        setupIndexBar()
        this.suspensionDecoration = SuspensionDecoration(this.activity, ArrayList())
        this.suspensionDecoration?.a(FontHelper.TypefaceProvider.getTypeface())
        // The !! holds because the field was assigned two lines above.
        this.mRecyclerView.addItemDecoration(this.suspensionDecoration!!)
        RecyclerViewUtils.setup(mRecyclerView)
        // In edit mode a long press returns false and is not consumed; otherwise it opens the
        // single-delete confirmation and consumes the press.
        this.checkLoadMore().setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                if (PatchProxy.isSupport(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 28445, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Boolean::class.java))
                    return PatchProxy.accessDispatch(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 28445, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Boolean::class.java) as Boolean
                if (this@WordBookFragment.checkLoadMore().isEditMode()) {
                    return false
                } else {
                    this@WordBookFragment.showDeleteDialog(adapter, position)
                    return true
                }
            }
        })
        (adapter as WordBookAdapter).setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (PatchProxy.isSupport(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 28446, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 28446, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE)
                    return
                } else {
                    // In edit mode a tap anywhere on the row flips its select_cb and passes the
                    // new state to the adapter's onCheckedChanged; outside edit mode the tap opens
                    // that word's detail schema, using an empty string when the schema is missing.
                    if (this@WordBookFragment.checkLoadMore().isEditMode()) {
                        val cb = view.findViewById<CompoundButton>(R.id.select_cb) as CompoundButton
                        cb.isChecked = !cb.isChecked
                        this@WordBookFragment.checkLoadMore().onCheckedChanged(cb, cb.isChecked)
                    } else {
                        SchemaHandler.openSchema(this@WordBookFragment.context, (this@WordBookFragment.adapter as WordBookAdapter?)?.data?.get(position)?.dictDetailSchema
                                ?: "")
                    }
                    return
                }

            }
        })
    }

    /**
     * Confirms a single deletion of the long-pressed row; only the positive button has a handler.
     */
    private fun showDeleteDialog(adapter: BaseQuickAdapter<*, *>, position: Int) {
        if (PatchProxy.isSupport(arrayOf(adapter, position), this, changeQuickRedirect, false, 28422, arrayOf(BaseQuickAdapter::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(adapter, position), this, changeQuickRedirect, false, 28422, arrayOf(BaseQuickAdapter::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        val builder = AlertDialogBuilder(this.activity)
        builder.setTitle(R.string.dialog_delete_title)
        builder.setPositiveButton(R.string.dialog_yes) { di, i ->
            if (PatchProxy.isSupport(arrayOf(di, i), this, changeQuickRedirect, false, 28451, arrayOf(DialogInterface::class.java, Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(di, i), this, changeQuickRedirect, false, 28451, arrayOf(DialogInterface::class.java, Integer.TYPE), Void.TYPE)
                return@setPositiveButton
            } else if (this.activity == null) {
                return@setPositiveButton
            } else {
                // The row is read from the adapter at confirm time by position, and type 1 marks
                // it as a single deletion for the event log.
                this.deleteWords(listOf(adapter.getItem(position) as VocabularyEntity), 1)
                return@setPositiveButton
            }

        }
        builder.setNegativeButton(R.string.dialog_no, null)
        builder.show()
    }

    /**
     * Receives each load result, from cache or network, and syncs every view derived from the
     * list.
     */
    override fun handleDataResult(isRefresh: Boolean, isCache: Boolean, hasMore: Boolean, list: List<*>?) {
        if (PatchProxy.isSupport(arrayOf(isRefresh, isCache, hasMore, list), this, changeQuickRedirect, false, 28425, arrayOf(Boolean::class.java, Boolean::class.java, Boolean::class.java, List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(isRefresh, isCache, hasMore, list), this, changeQuickRedirect, false, 28425, arrayOf(Boolean::class.java, Boolean::class.java, Boolean::class.java, List::class.java), Void.TYPE)
            return
        }
        val editGroup = requireView().findViewById<RelativeLayout>(R.id.edit_tool)
        // Any data result reveals the edit tool; showEmptyView, showNetworkError and showRetryView
        // hide it again.
        editGroup.visibility = View.VISIBLE
        // Selections are cleared before the base class rebinds the list, so items picked from an
        // earlier result cannot stay selected.
        this.checkLoadMore().getSelectedItems().clear()
        super.handleDataResult(isRefresh, isCache, hasMore, list)
        @Suppress("UNCHECKED_CAST")
        val words = list as List<VocabularyEntity>
        // The decoration and the index bar both receive the same word list passed to the base
        // class.
        this.suspensionDecoration?.a(words)
        (requireView().findViewById(R.id.indexBar) as IndexBar).a(words).invalidate()
        // The count is taken from the adapter after super has applied the new list.
        this.updateWordCount()
    }

    private fun updateWordCount() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28426, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28426, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        val wordNumTv = requireView().findViewById<TextView>(R.id.word_num_tv)
        // Example: with 12 words in the adapter the word_book_word_num string is formatted with
        // 12. Reading the adapter means local removals in deleteWords show up without a reload.
        wordNumTv.text = this.resources.getString(R.string.word_book_word_num, this.checkLoadMore().data.size)
    }

    /**
     * Hands the shared LinearLayoutManager to the index bar through its chained calls.
     */
    private fun setupIndexBar() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28427, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28427, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        (requireView().findViewById(R.id.indexBar) as IndexBar).a(true).a(this.getRecyclerParent())
    }

    /**
     * Hides toolbar actions 2 and 1 and maps only action type 4 to the activity's back press;
     * other action types are ignored.
     */
    private fun setupToolbar() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28428, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28428, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        (requireView().findViewById(R.id.toolbar) as CommonToolbarLayout).setActionVisibility(2, View.GONE)
        (requireView().findViewById(R.id.toolbar) as CommonToolbarLayout).setActionVisibility(1, View.GONE)
        (requireView().findViewById(R.id.toolbar) as CommonToolbarLayout).setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(type: Int) {
                if (PatchProxy.isSupport(arrayOf(type), this, changeQuickRedirect, false, 28442, arrayOf(Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(type), this, changeQuickRedirect, false, 28442, arrayOf(Integer.TYPE), Void.TYPE)
                    return
                }
                if (type == 4) {
                    this@WordBookFragment.activity?.onBackPressed()
                }
            }
        })
    }

    /**
     * Every adapter access in this class goes through this cast, so the base adapter must be the
     * WordBookAdapter that createAdapter built, or the cast throws.
     */
    fun checkLoadMore(): WordBookAdapter {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28429, arrayOfNulls<Class<*>>(0), WordBookAdapter::class.java))
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28429, arrayOfNulls<Class<*>>(0), WordBookAdapter::class.java) as WordBookAdapter
        return this.adapter as WordBookAdapter
    }

    /**
     * Asks the presenter to delete the words and, on success, updates local state: event log, edit
     * mode, adapter data, presenter's local copy, buttons, count, index bar, empty view, word
     * module and bus, in that order.
     */
    private fun deleteWords(words: List<VocabularyEntity>, type: Int) {
        if (PatchProxy.isSupport(arrayOf(words, type), this, changeQuickRedirect, false, 28430, arrayOf(List::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(words, type), this, changeQuickRedirect, false, 28430, arrayOf(List::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        (this.presenter as WordBookPresenter).deleteWords(words).observe(this, object : ObserverBooleanImpl(this.activity!!, R.string.base_delete_success, R.string.base_delete_fail) {
            // The two string ids go to ObserverBooleanImpl; this override adds the work done after
            // a successful delete.
            override fun onSuccess() {
                if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28452, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28452, arrayOfNulls<Class<*>>(0), Void.TYPE)
                    return
                }

                val extraObj = JSONObject()
                extraObj.put("position", "words_note")
                // type 1 logs delete_type single; any other value, including the batch call's 2,
                // logs batch.
                if (type == 1) {
                    extraObj.put("delete_type", "single")
                } else {
                    extraObj.put("delete_type", "batch")
                }
                EventLogger.logEvent("vocabulary_collect_cancel", extraObj)

                // Leaving edit mode before updateEditButtons means that call restores the plain
                // edit label and hides the delete button.
                if (this@WordBookFragment.checkLoadMore().isEditMode()) {
                    this@WordBookFragment.checkLoadMore().setEditMode(false)
                }
                // removeAll matches entries by VocabularyEntity equality; notifyDataSetChanged
                // redraws the whole list because rows from several positions may have gone.
                this@WordBookFragment.checkLoadMore().data.removeAll(words)
                this@WordBookFragment.checkLoadMore().notifyDataSetChanged()
                (this@WordBookFragment.presenter as WordBookPresenter).removeLocalWords(words)
                this@WordBookFragment.updateEditButtons()
                this@WordBookFragment.updateWordCount()
                (this@WordBookFragment.requireView().findViewById(R.id.indexBar) as IndexBar).a(this@WordBookFragment.checkLoadMore().data).invalidate()
                // An emptied list switches to the empty view, which also hides the edit tool.
                if (this@WordBookFragment.checkLoadMore().data.isEmpty()) {
                    this@WordBookFragment.showEmptyView(null, "")
                }
                // The per-word deletes through the word module run on a background task after the
                // UI has already been updated; the user id is fetched on each iteration and falls
                // back to an empty string when no account module is present.
                Task.callInBackground {
                    if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28453, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28453, arrayOfNulls<Class<*>>(0), Void.TYPE)
                        return@callInBackground
                    }
                    for (word in words) {
                        val userId = ModuleManager.getAccountModule()?.getUserId() ?: ""
                        ModuleManager.getWordModule()?.deleteWord(word.vocabularyId, userId, 0)
                    }
                }
                // This fragment subscribes to VocabularyFollowEvent in onVocabularyFollow, where
                // any such event triggers a reload of the word list.
                BusProvider.post(VocabularyFollowEvent("", "", false, null))

            }
        })
    }

    /**
     * Calls toggleEditMode, so the result depends on the current state: from normal it enters edit
     * mode, from edit mode it leaves it; the buttons are refreshed afterwards.
     */
    private fun exitEditMode(adapter: WordBookAdapter) {
        if (PatchProxy.isSupport(arrayOf(adapter), this, changeQuickRedirect, false, 28431, arrayOf(WordBookAdapter::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(adapter), this, changeQuickRedirect, false, 28431, arrayOf(WordBookAdapter::class.java), Void.TYPE)
            return
        }
        adapter.toggleEditMode()
        this.updateEditButtons()
    }

    /**
     * Derives the edit label and delete button visibility from the adapter's current edit mode.
     */
    private fun updateEditButtons() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28432, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28432, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        val adapter = this.checkLoadMore()
        if (adapter.isEditMode()) {
            val btnEdit = requireView().findViewById<TextView>(R.id.btn_edit)
            btnEdit.setText(R.string.note_edit_finish)
            val btnDelete = requireView().findViewById<TextView>(R.id.btn_delete)
            btnDelete.visibility = View.VISIBLE
        } else {
            val btnEdit = requireView().findViewById<TextView>(R.id.btn_edit)
            btnEdit.setText(R.string.base_edit)
            val btnDelete = requireView().findViewById<TextView>(R.id.btn_delete)
            btnDelete.visibility = View.GONE
        }
        // Delete always starts disabled after a mode change; setDeleteEnabled(true) must be called
        // again before the button can be pressed.
        this.setDeleteEnabled(false)
    }

    /**
     * Public, unlike the other button helpers, so code holding this fragment can enable or disable
     * the delete button.
     */
    fun setDeleteEnabled(enabled: Boolean) {
        if (PatchProxy.isSupport(arrayOf(enabled), this, changeQuickRedirect, false, 28433, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(enabled), this, changeQuickRedirect, false, 28433, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        val btnDelete = requireView().findViewById<TextView>(R.id.btn_delete)
        btnDelete.isEnabled = enabled
    }

    /**
     * Registers on the bus, attaches the guide listener and then starts the initial load of
     * reqOfMyWordList, so the listener is already in place when the first result is laid out.
     */
    override fun initData(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 28434, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 28434, arrayOf(View::class.java), Void.TYPE)
            return
        }
        BusProvider.register(this)
        this.setupCoverDrawListener()
        ((this.presenter as WordBookPresenter).getRequester() as WordBookRequester).load("reqOfMyWordList", "")

    }

    /**
     * Any VocabularyFollowEvent, including the one deleteWords posts, reloads reqOfMyWordList; the
     * event's fields are not read.
     */
    @Subscriber
    private fun onVocabularyFollow(event: VocabularyFollowEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 28435, arrayOf(VocabularyFollowEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 28435, arrayOf(VocabularyFollowEvent::class.java), Void.TYPE)
            return
        }
        ((this.presenter as WordBookPresenter).getRequester() as WordBookRequester).reload("reqOfMyWordList", "")
    }

    /**
     * Left empty: the list is fetched whole by load and reload, with no paging step here.
     */
    override fun loadMore() {
    }

    /**
     * Both arguments are ignored; the message is always no_favor_word, and the edit tool is hidden
     * because there is nothing to edit or delete.
     */
    override fun showEmptyView(drawable: Drawable?, emptyText: String?) {
        if (PatchProxy.isSupport(arrayOf(drawable, emptyText), this, changeQuickRedirect, false, 28436, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(drawable, emptyText), this, changeQuickRedirect, false, 28436, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)
            return
        }
        this.exceptionView?.showEmpty(this.resources.getString(R.string.no_favor_word), "", null)
        val editGroup = requireView().findViewById<RelativeLayout>(R.id.edit_tool)
        editGroup.visibility = View.GONE
    }

    /**
     * Keeps the base error view and hides the edit tool, as showEmptyView does.
     */
    override fun showNetworkError(d: Drawable?, s: String?) {
        if (PatchProxy.isSupport(arrayOf(d, s), this, changeQuickRedirect, false, 28437, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(d, s), this, changeQuickRedirect, false, 28437, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)
            return
        }
        super.showNetworkError(d, s)
        val editGroup = requireView().findViewById<RelativeLayout>(R.id.edit_tool)
        editGroup.visibility = View.GONE
    }

    /**
     * Keeps the base retry view and hides the edit tool, so editing is only offered while a list
     * is shown.
     */
    override fun showRetryView(s: String?) {
        if (PatchProxy.isSupport(arrayOf(s), this, changeQuickRedirect, false, 28438, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(s), this, changeQuickRedirect, false, 28438, arrayOf(String::class.java), Void.TYPE)
            return
        }
        super.showRetryView(s)
        val editGroup = requireView().findViewById<RelativeLayout>(R.id.edit_tool)
        editGroup.visibility = View.GONE
    }

    /**
     * Unregisters in onDestroy rather than onDestroyView, pairing with the register call in
     * initData.
     */
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28439, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28439, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passes through to setupAdapter; both methods return the same lazily built layout manager.
     */
    fun getRecyclerParent(): LinearLayoutManager {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28424, arrayOfNulls<Class<*>>(0), LinearLayoutManager::class.java))
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28424, arrayOfNulls<Class<*>>(0), LinearLayoutManager::class.java) as LinearLayoutManager
        return this.setupAdapter()
    }

    fun setupAdapter(): LinearLayoutManager {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28423, arrayOfNulls<Class<*>>(0), LinearLayoutManager::class.java))
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28423, arrayOfNulls<Class<*>>(0), LinearLayoutManager::class.java) as LinearLayoutManager
        return this.linearLayoutManagerLazy

    }

    /**
     * Shared by every PatchProxy call in this class, including those inside the anonymous
     * listeners and the lazy initializer.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Built on first access with the fragment's activity as context, vertical and not reversed;
     * whichever of createLayoutManager or setupIndexBar reads it first creates it, so that must
     * happen while the fragment is attached.
     */
    private val linearLayoutManagerLazy: LinearLayoutManager by lazy {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28447, arrayOfNulls<Class<*>>(0), LinearLayoutManager::class.java)) {
            return@lazy PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28447, arrayOfNulls<Class<*>>(0), LinearLayoutManager::class.java) as LinearLayoutManager
        } else {
            LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false); }
    }
}
