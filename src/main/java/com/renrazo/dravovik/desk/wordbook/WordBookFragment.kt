/*
 * Shows the user's saved words as a list with sticky section headers, a side index bar, a word
 * count, an edit mode for batch deletion, long-press single deletion and a guide overlay over the
 * first row that appears only while its preference key is unset. onContentViewReady registers for
 * bus events, attaches the guide listener and refreshes the page list. Each loaded page is passed
 * to the adapter, the header decoration, the index bar and the count. A deletion goes through the
 * presenter and is observed. On success the fragment removes the words locally, leaves edit mode,
 * updates the count and index, and queues cloud delete records on a background task. Adapter
 * access casts to WordBookAdapter, mostly through checkFillAndLoadMore.
 */
package com.renrazo.dravovik.desk.wordbook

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
import bolts.Task
import com.bytedance.common.utility.l
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.OnSingleClickListener
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.CoverView
import com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.entities.CloudDataEntity
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.search.dictionary.DictionaryCoverView
import com.renrazo.dravovik.utility.RecyclerViewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

@RouteFragment
class WordBookFragment: BasePageListFragment(), WordBookMvpView {

    /**
     * Kept so that the listener can later remove this same instance, and a non-null value shows
     * that a listener is already attached.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Guide overlay looked up in initViews. It stays null before that, or if the layout has no
     * such view.
     */
    private var coverView: DictionaryCoverView? = null
    /**
     * Created in initViews with an empty list. onDataLoaded gives it each loaded page so it can
     * draw the sticky headers.
     */
    private var suspensionDecoration: SuspensionDecoration? = null
    // 吸顶悬停&索引栏相关
    val linearLayoutManager3 by lazy {
        // Built on first access and returned from getRecyclerParent, which setupIndexBar also
        // passes to the index bar, so both refer to one instance.
        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

    }

    /**
     * The adapter receives this fragment. Later code gets the adapter back by casting it to
     * WordBookAdapter.
     */
    override fun setupRecyclerView(): WordBookAdapter {
        return WordBookAdapter(this)
    }

    override fun createPresenter(context: Context?): WordBookPresenter {
        return WordBookPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.word_book_fragment
    }

    /**
     * Registers a per-frame check that shows the guide over the first row once the list has
     * content. It then stores the guide key and detaches itself.
     */
    private fun setupPreDrawListener() {
        if (preDrawListener != null) {// 防止多次绑定监听
            return
        }
        preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning false cancels drawing for this frame. This only happens after the view
                // has been destroyed.
                if (isViewDestroyed()) {
                    return false
                }
                val sharedPreferences = PreferenceHelper.getInstance(context)
                // The guide is considered only while the key is unset and the adapter reports
                // bound. Otherwise the listener stays attached and checks again on every frame.
                if (!sharedPreferences.getBoolean(DictionaryCoverView.getGuideKey()) && (adapter as WordBookAdapter).bound) {
                    val data = (adapter as? WordBookAdapter)?.data
                    // With no data the listener stays attached and the key is not stored, so the
                    // guide can still appear once rows arrive.
                    if (data == null || data.isEmpty()) {
                        return true
                    }
                    // 内容不为空时再显示该提示
                    coverView?.setVisibility(View.VISIBLE)
                    val rectF = RectF()
                    rectF.left = l.b(context, 5f)
                    rectF.right = l.a(context) - l.b(context, 5f)
                    val location = IntArray(2)
                    // 高亮区域对齐第一个条目
                    (adapter as? WordBookAdapter)?.firstItemView?.getLocationOnScreen(location)
                    // If firstItemView is null, location stays {0, 0} and the height falls back to
                    // 0, which gives a zero-height rectangle at y = 0.
                    rectF.top = location[1].toFloat()
                    rectF.bottom = (location[1] + ((adapter as? WordBookAdapter)?.firstItemView?.height ?: 0)).toFloat()
                    coverView?.show(
                        rectF,
                        l.b(context, 8f),
                        "",
                        object : CoverView.OnViewClickListener {
                            // When passBarClick is true, the first word's detail schema is opened
                            // and the overlay hides after 300 ms. Any other tap hides it at once.
                            override fun onViewClick(passBarClick: Boolean) {
                                if (passBarClick) {
                                    AppRouter.openSchema(
                                        context,
                                        (adapter as? WordBookAdapter)?.data?.get(0)?.dictDetailSchema
                                    )
                                    coverView?.postDelayed(object : Runnable {
                                        override fun run() {
                                            coverView?.setVisibility(View.GONE)
                                        }
                                    }, 300)
                                } else {
                                    coverView?.setVisibility(View.GONE)
                                }
                            }
                        })
                    // The key is stored as soon as the guide is shown, before any tap. Removing
                    // the listener ends the per-frame checks.
                    sharedPreferences.putBoolean(DictionaryCoverView.getGuideKey(), true)
                    mRecyclerView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
                }
                return true
            }

        }
        mRecyclerView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }


    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        super.initViews(root, savedInstanceState)
        coverView = root?.findViewById(R.id.cover_view)
        // init toolbar
        setupToolbar()

        // 单词量数值
        requireView().findViewById<TextView>(R.id.word_book_tv).paint.isFakeBoldText = true
        requireView().findViewById<TextView>(R.id.word_num_tv).text =
            resources.getString(R.string.word_book_word_num, 0)

        // Despite its name, exitEditMode flips edit mode, so this button switches edit mode on or
        // off.
        requireView().findViewById<TextView>(R.id.btn_edit).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                exitEditMode(checkFillAndLoadMore())
            }
        })

        requireView().findViewById<TextView>(R.id.btn_delete).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // On an empty list nothing happens. Outside edit mode, the first tap enters edit
                // mode instead of deleting. In edit mode, an empty selection shows a toast;
                // otherwise the selection is deleted as a batch (type 2).
                val adapter = checkFillAndLoadMore()
                if (adapter.itemCount <= 0) {
                    return
                }

                if (!adapter.editMode) {
                    exitEditMode(adapter)
                    return
                }

                // toList passes a snapshot, so later changes to selectedItems, such as the clear
                // in onDataLoaded, do not change the list being deleted.
                if (adapter.selectedItems.isEmpty()) {
                    ToastUtils.show(activity, R.string.base_nothing_selected)
                } else showLoadingAndDelete(adapter.selectedItems.toList(), 2)
            }
        })

        // 索引栏设置
        setupIndexBar()
        suspensionDecoration = SuspensionDecoration(activity, arrayListOf())
        mRecyclerView.addItemDecoration(suspensionDecoration!!)
        RecyclerViewUtils.configure(mRecyclerView)


        // In edit mode a long press returns false, which leaves the event unconsumed. Otherwise it
        // asks to confirm deleting that one word.
        checkFillAndLoadMore().setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                if (checkFillAndLoadMore().editMode) return false
                handleItemLongClick(adapter, position)
                return true
            }
        })

        // item click -> 编辑模式下勾选 or schema跳转
        (adapter as WordBookAdapter).setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
            // In edit mode a tap flips the row's checkbox and passes the new state to the adapter.
            // Outside edit mode it opens the word's detail schema, or an empty string if the data
            // or schema is null.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (checkFillAndLoadMore().editMode) {
                    val cb = view.findViewById<CompoundButton>(R.id.select_cb)
                    cb.isChecked = !cb.isChecked
                    checkFillAndLoadMore().onCheckedChanged(cb, cb.isChecked)
                } else {
                    AppRouter.openSchema(context, (this@WordBookFragment.adapter as? WordBookAdapter)?.data?.get(position)?.dictDetailSchema ?: "")
                }
            }
        })
    }

    /**
     * The yes listener deletes the long-pressed word as a single deletion (type 1). The no button
     * has no listener.
     */
    private fun handleItemLongClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val dialog = com.ss.android.common.dialog.b.a_2(activity)
        dialog.a(R.string.dialog_delete_title)
        dialog.a(R.string.dialog_yes, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                activity ?: return// prevent activity null exception
                // The position is captured at long-press time, but the item is read only when yes
                // is pressed.
                val item = adapter.getItem(position) as VocabularyEntity?
                showLoadingAndDelete(listOf(item!!), 1)
            }
        })
        dialog.b(R.string.dialog_no, null)
        dialog.b()
    }

    override fun getRecyclerParent(): LinearLayoutManager {
        return linearLayoutManager3
    }

    /**
     * The error, error-tip and empty states all hide the edit toolbar. onDataLoaded shows it again
     * on the next successful load.
     */
    override fun showErrorState(drawable: Drawable?, s: String?) {
        super.showErrorState(drawable, s)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).visibility = View.GONE
    }

    override fun onDataLoaded(refresh: Boolean, hasMore: Boolean, needScroll: Boolean, list: List<*>?) {
        val editToolLayout = requireView().findViewById<RelativeLayout>(R.id.edit_tool)
        editToolLayout.visibility = View.VISIBLE

        // 每次请求加载更多的时候，都要把已经选择的清空掉
        checkFillAndLoadMore().selectedItems.clear()
        // Called before the index and count updates below. The count reads the adapter's data, not
        // list.
        super.onDataLoaded(refresh, hasMore, needScroll, list)

        // index bar
        val vocabularies = list as List<VocabularyEntity>
        // The decoration and index bar receive only this call's list, while the count uses the
        // adapter's whole data.
        suspensionDecoration?.let {
            it.a(vocabularies)
        }
        requireView().findViewById<IndexBar>(R.id.indexBar).a(vocabularies).invalidate()
        updateWordNumText()
    }

    /**
     * 更新单词数字
     */
    private fun updateWordNumText() {
        // Uses the adapter's full data size. For example, after deleting 2 of 10 words it shows 8.
        requireView().findViewById<TextView>(R.id.word_num_tv).text = resources.getString(R.string.word_book_word_num, checkFillAndLoadMore().data.size)
    }

    /**
     * Runs in initViews before any data arrives and hands the index bar the shared layout manager
     * from getRecyclerParent.
     */
    private fun setupIndexBar() {
        requireView().findViewById<IndexBar>(R.id.indexBar)
            .a(true)
            .a(getRecyclerParent())
    }

    /**
     * setup toolbar
     */
    private fun setupToolbar() {
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setButtonVisibility(2, View.GONE)
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setButtonVisibility(1, View.GONE)
        // Only button id 4 is handled. Any other id does nothing.
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setOnToolbarActionClickListener(object: CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(buttonId: Int) {
                // 4 为返回按钮
                if (buttonId == 4) {
                    activity?.onBackPressed()
                }
            }
        })
    }

    /**
     * Only casts the adapter; it neither fills nor loads anything. It throws ClassCastException if
     * the adapter is of another type.
     */
    fun checkFillAndLoadMore(): WordBookAdapter {
        return adapter as WordBookAdapter
    }

    /**
     * Calls the presenter to delete and observes the result; only success is handled here. On
     * success it logs a cancel event, clears edit mode, prunes the adapter and refreshes the
     * screen. It then queues one cloud record per deleted word.
     */
    private fun showLoadingAndDelete(vocabularies: List<VocabularyEntity>, deleteType: Int) {
        (presenter as WordBookPresenter).deleteVocabularies(vocabularies).observe(this, object : ObserverBooleanImpl(activity!!, R.string.base_delete_success, R.string.base_delete_fail) {
            // Both the success and failure toast strings are given to the observer's constructor.
            override fun onSuccess() {
                val params = JSONObject()
                params.put("position", "words_note")
                // Type 1 comes from the long-press dialog and type 2 from the batch delete button.
                // Any value other than 1 is logged as batch.
                if(deleteType == 1){
                    params.put("delete_type", "single")
                } else {
                    params.put("delete_type", "batch")
                }
                com.ss.android.common.b.a_2.a("vocabulary_collect_cancel", params)
                // Edit mode is cleared directly instead of through toggleEditMode.
                // refreshEditButtons below then brings the buttons in line with it.
                if (checkFillAndLoadMore().editMode) {
                    checkFillAndLoadMore().editMode=false
                }
                checkFillAndLoadMore().apply {
                    // removeAll matches by the entities' equals, so local removal depends on that
                    // matching the deleted items.
                    data.removeAll(vocabularies)
                    notifyDataSetChanged()
                }
                (presenter as WordBookPresenter).onVocabulariesDeleted(vocabularies)
                refreshEditButtons()
                updateWordNumText()
                requireView().findViewById<IndexBar>(R.id.indexBar).a(checkFillAndLoadMore().data).invalidate()
                // When the last word goes, the empty state replaces the list and hides the edit
                // toolbar.
                if (checkFillAndLoadMore().data.isEmpty()) {
                    showEmptyState(null, "")
                }

                // Each record has action 0, the current user id (an empty string when getUserId
                // returns null) and the word's vocabularyId as cloud_id.
                var deleteArray = ArrayList<CloudDataEntity>()
                vocabularies.forEach { item ->
                    val cloudDataModel = CloudDataEntity().apply {
                        action = 0
                        user_id = LoginManager.getInstance().getUserId() ?: ""
                        cloud_id = item.vocabularyId
                    }
                    deleteArray.add(cloudDataModel)
                }
                // Sync runs on a background thread after the local list has already changed. Its
                // result is not observed here.
                Task.callInBackground(DeleteCallable(deleteArray))
            }
        })
    }

    /**
     * Flips the mode rather than only leaving it, so it also enters edit mode when called while
     * edit mode is off.
     */
    private fun exitEditMode(adapter: WordBookAdapter) {
        adapter.toggleEditMode()
        refreshEditButtons()
    }

    /**
     * Every call ends by disabling the delete button. After a toggle, it stays disabled until
     * setDeleteEnabled(true) is called.
     */
    private fun refreshEditButtons() {
        if (checkFillAndLoadMore().editMode) {
            requireView().findViewById<TextView>(R.id.btn_edit).setText(R.string.note_edit_finish)
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.btn_edit).setText(R.string.base_edit)
            requireView().findViewById<TextView>(R.id.btn_delete).visibility = View.GONE
        }
        setDeleteEnabled(false)
    }

    /**
     * refreshEditButtons sets this to false on every call.
     */
    fun setDeleteEnabled(enabled: Boolean) {
        val deleteButton = requireView().findViewById<TextView>(R.id.btn_delete)
        deleteButton.isEnabled = enabled
    }

    /**
     * Registers for bus events before the first refresh. The refresh key matches the one used when
     * an outside collect event arrives.
     */
    override fun onContentViewReady(rootView: View?) {
        BusProvider.register(this)
        setupPreDrawListener()
        ((presenter as WordBookPresenter).getPageList() as WordBookPageList)
            .refresh("reqOfMyWordList", "")
    }

    // 外部收藏单词时刷新
    @Subscriber
    private fun onVocabularyFollow(event: VocabularyCollectBridge.VocabularyFollowEvent) {
        ((presenter as WordBookPresenter).getPageList() as WordBookPageList)
            .refresh("reqOfMyWordList", "")
    }

    /**
     * Does not call super. It shows this screen's no-favourite text when exceptionView exists and
     * always hides the edit toolbar.
     */
    override fun showEmptyState(drawable: Drawable?, s: String?) {
        if(exceptionView != null){
            exceptionView.showEmpty(resources.getString(R.string.no_favor_word), "" ,null)
        }
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).setVisibility(View.GONE)
    }

    /**
     * Keeps the base tip behaviour and also hides the edit toolbar.
     */
    override fun showErrorTips(s: String?) {
        super.showErrorTips(s)
        requireView().findViewById<RelativeLayout>(R.id.edit_tool).setVisibility(View.GONE)
    }

    override fun onLoadMore() {
    }

    /**
     * Releases the bus registration made in onContentViewReady, after the base class's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
