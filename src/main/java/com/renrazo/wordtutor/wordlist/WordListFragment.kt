/*
 * Shows a paged list of words from WordListViewModel, with a sort-mode panel, an optional side
 * index bar, favourite toggling and audio playback. initViews finds the views and builds the
 * adapter, initObservers connects the view model's LiveData to the UI, and initData asks for the
 * first page in the stored sort mode. Words arrive through pageState and loadMoreWords and are
 * appended in step to wordItems, the index strategy's list and the adapter. A sort-mode change
 * clears all three and asks the view model to reload. Tapping a word stores its position and
 * requests detail pages, which return through jumpPages and open the detail screen.
 */
package com.renrazo.wordtutor.wordlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.WeakHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.LoadingView
import com.renrazo.base.widget.LoadingViewParam
import com.renrazo.base.widget.NoticePopup
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.base.widget.lottie.cancelLottieAnimation
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.common.widget.ExpandableLayout
import com.renrazo.common.widget.addItemDecorationDef
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.ClickGuard
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.uikit.indexbar.decoration.IndexBarDecoration
import com.renrazo.wordtutor.mainprocess.enties.ParcelableVocPageEntity
import com.renrazo.wordtutor.utils.StatsReporter
import com.renrazo.wordtutor.utils.WordTutorSettings
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.renrazo.wordtutor.wordlist.index.BaseWordIndexAdapter
import com.renrazo.wordtutor.wordlist.index.WordDateIndexAdapter
import com.renrazo.wordtutor.wordlist.index.WordInitialIndexAdapter
import com.renrazo.wordtutor.wordlist.index.WordTextIndexAdapter
import com.openvideo.api.model.proto.WordItem

class WordListFragment : BaseVmFragment(), WeakHandler.IHandler,
    LearnWordListAdapter.WordItemActionListener {

    var playbackDelegate: PlaybackDelegate? = null
    private var lottieView: KYLottieAnimationView? = null
    /**
     * Supplies index data to indexBarDecoration. It is null for any mode without an index
     * strategy, and then the adapter is told the index is empty.
     */
    private var wordListStrategy: BaseWordIndexAdapter? = null

    private var filterContainer: LinearLayout? = null
    private var firstModeButton: ShapeButton? = null
    private var secondModeButton: ShapeButton? = null
    private var thirdModeButton: ShapeButton? = null
    private var fourthModeButton: ShapeButton? = null
    /**
     * Maps each found mode button to its sort mode. Buttons that are missing from the layout are
     * left out.
     */
    private var modeButtonMap: MutableMap<View, Int>? = null
    private var indexBarDecoration: IndexBarDecoration? = null

    var titleView: TextView? = null
    var filterText: TextView? = null
    var pageExceptionView: ExceptionView? = null
    var scrollContainer: NestedScrollView? = null
    var arrowIcon: ImageView? = null
    var actionButton: ShapeButton? = null
    var actionContainer: View? = null
    var expandableLayout: ExpandableLayout? = null
    var maskView: View? = null
    var recyclerView: RecyclerView? = null
    var wordAdapter: LearnWordListAdapter? = null

    /**
     * Adapter position of the last tapped word. openDetailPage reads it when the view model's
     * pages come back.
     */
    private var clickedPosition: Int = 0
    /**
     * Kept parallel to the adapter's data by appendWords. It is the list handed to the view model
     * when a word is tapped.
     */
    var wordItems: MutableList<WordItem> = ArrayList()

    private val weakHandler = WeakHandler(this)

    private val vm get() = viewModel as WordListViewModel

    /**
     * Read once from settings at construction. It is updated on a mode click and re-read whenever
     * the filter panel expands.
     */
    private var currentMode: Int = WordTutorSettings.getWordSortType()

    override fun getContentViewLayoutId(): Int = R.layout.xj

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        titleView = contentView?.findViewById(R.id.bdb)
        filterText = contentView?.findViewById(R.id.bda)
        actionButton = contentView?.findViewById(R.id.bzi)
        actionContainer = contentView?.findViewById(R.id.bzj)
        expandableLayout = contentView?.findViewById(R.id.a1e)
        maskView = contentView?.findViewById(R.id.xk)

        // Unit and book lists use different loading/empty views. scrollContainer is only looked up
        // for a unit list, so reviewEnabled changes have no visible effect on a book list.
        pageExceptionView = if (!vm.isUnitSelected()) {
            contentView?.findViewById(R.id.ah1)
        } else {
            scrollContainer = contentView?.findViewById(R.id.bq4)
            contentView?.findViewById(R.id.bq5)
        }

        filterContainer = contentView?.findViewById(R.id.xl)
        arrowIcon = contentView?.findViewById(R.id.b73)
        filterText?.text = WordTutorSettings.getSubtitleTypeText(currentMode)

        bindModeButtons(contentView)
        setupRecyclerView(contentView)
    }

    override fun initObservers() {
        // Load-more pages are appended, and any fling is stopped so the list does not keep
        // scrolling into the new rows.
        vm.loadMoreWords.observe(this) { newWords ->
            appendWords(newWords)
            recyclerView?.stopScroll()
        }

        // 2 finishes this load-more round and 1 marks the end of the data. Any other value defers
        // to checkLoadMoreEnd, which decides after layout.
        vm.loadMoreState.observe(this) { state ->
            when (state) {
                2 -> wordAdapter?.loadMoreComplete()
                1 -> wordAdapter?.loadMoreEnd()
                else -> checkLoadMoreEnd()
            }
        }

        vm.headerText.observe(this) { header ->
            pageExceptionView?.hideLoading()
            pageExceptionView?.showEmptyState(header.title, header.content, null)
        }

        vm.reviewEnabled.observe(this) { scrollContainer?.visible(it) }

        // Turning review off here hides scrollContainer, which showLoading had made visible on the
        // first load. The title gets the total count, and the first page of words is appended.
        vm.pageState.observe(this) { status ->
            pageExceptionView?.hideLoading()
            vm.setReviewEnabled(false)
            titleView?.text = getString(R.string.aja, status.totalCount)
            filterText?.visible(status.showSort)
            arrowIcon?.visible(status.showSort)
            appendWords(status.words)
        }

        vm.navigationTarget.observe(this) { target ->
            actionContainer?.visibility = View.VISIBLE
            actionButton?.text = target.text
            // The target screen is opened and this activity is finished, so going back does not
            // return to the list.
            actionButton?.setOnClickListener {
                SchemaHandler.openSchema(context, target.url, target.bundle)
                activity?.finish()
            }
        }

        // The filter panel is collapsed before the adapter is rebound with paraphrases shown or
        // hidden.
        vm.explainEnabled.observe(this) { enabled ->
            collapseFilterPanel()
            setMeaningVisible(enabled)
        }

        vm.collectState.observe(this) { state ->
            wordAdapter?.updateCollectState(state.vocId, state.collected)
        }

        vm.removeDone.observe(this) {
            val scene = if (vm.isUnitSelected()) "recite_unit_words" else "recite_book_words"
            StatsReporter.reportEvent(scene, "vocabulary_collect_cancel")
        }

        vm.addDone.observe(this) {
            val scene = if (vm.isUnitSelected()) "recite_unit_words" else "recite_book_words"
            StatsReporter.reportEvent(scene, "vocabulary_collect")
        }

        // The view model decides whether the sort panel is open. Taps on the mask or filter text
        // only toggle that state, and this observer does the actual expanding or collapsing.
        vm.requestResultList.observe(this) { show ->
            if (show) expandFilterPanel() else collapseFilterPanel()
        }

        vm.jumpPages.observe(this) { pages ->
            openDetailPage(pages)
        }

        vm.bookInfo.observe(this) { popup ->
            NoticePopup.show(activity, popup, 2)
        }
    }

    override fun initData() {
        vm.getWordList(currentMode)
    }

    override fun initActions(contentView: View?) {
        super.initActions(contentView)

        modeButtonMap?.forEach { (button, mode) ->
            button.setOnClickListener {
                // The mode comes from the button's tag, not from the map value. Tags are written
                // only in expandFilterPanel, so a tag that was never set reads as mode 0. Clicking
                // the mode already in use does nothing.
                val selectedMode = (it.tag as? Int) ?: 0
                if (currentMode == selectedMode) return@setOnClickListener

                currentMode = selectedMode
                WordTutorSettings.setWordSortType(currentMode)
                // Toggling closes the open panel, and reloadWords then rebuilds the index and
                // refetches from the first page.
                vm.toggleExpanded()
                reloadWords()
                StatsReporter.reportSortModeChanged()
            }
        }

        maskView?.setOnClickListener {
            // Taps within 600 ms of the previous one are dropped, so a double tap cannot open and
            // close the panel at once.
            if (ClickGuard.isFastClick(600L)) return@setOnClickListener
            vm.toggleExpanded()
        }

        filterText?.setOnClickListener {
            if (ClickGuard.isFastClick(600L)) return@setOnClickListener
            vm.toggleExpanded()
        }
    }

    override fun handleMsg(msg: Message) {}

    override fun createViewModel(): WordListViewModel {
        return ViewModelProvider(this).get(WordListViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detail pages shared through the view model's static holder are cleared when this
        // fragment is destroyed.
        if (WordListViewModel.getSharedPages() != null) {
            WordListViewModel.setSharedPages(null)
        }
    }

    override fun removeWord(word: BaseFavorVocViewModel.VocWord) {
        vm.removeWord(word)
    }

    override fun addWord(word: BaseFavorVocViewModel.VocWord) {
        vm.addWord(word)
    }

    override fun setLottieView(view: KYLottieAnimationView?) {
        // Only one word animates at a time. The previous animation is cancelled before the new
        // view is stored and started.
        lottieView?.cancelLottieAnimation(lottieView)
        lottieView = view
        lottieView?.let {
            it.startLottieAnimation(it)
        }
    }

    private fun setupRecyclerView(rootView: View?) {
        recyclerView = rootView?.findViewById(R.id.ah2)
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.apply {
            this.layoutManager = layoutManager
            addItemDecorationDef()
        }

        wordAdapter = LearnWordListAdapter()
        // List type 0 gets a header row and is the only type that builds the index bar below.
        if (vm.listType == 0) {
            wordAdapter?.showHeader = true
        }
        wordAdapter?.showParaphrase = WordTutorSettings.isParaphraseEnabled()

        context?.let { playbackDelegate = PlaybackDelegate(it) }
        // Completion of playback goes to playCallback, which stops the player and the current
        // Lottie animation.
        playbackDelegate?.let { it.setPlayCallback(playCallback) }

        wordAdapter?.apply {
            itemActionListener = this@WordListFragment
            playbackDelegate = this@WordListFragment.playbackDelegate
            bindToRecyclerView(this@WordListFragment.recyclerView)
            setEnableLoadMore(true)
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Posted so the request runs after the adapter's current layout pass. hasMore
                    // stops further fetches once the view model has no more pages.
                    this@WordListFragment.recyclerView?.post {
                        if (vm.hasMore) {
                            vm.getWordList(currentMode)
                        }
                    }
                }
            }, this@WordListFragment.recyclerView)

            setOnItemClickListener { _, _, position ->
                val jumpType = if (!vm.isUnitSelected()) {
                    "source_word_list"
                } else {
                    "source_unit_word_list"
                }
                clickedPosition = position
                // The whole wordItems list goes to the view model. The tapped position is used
                // later, when jumpPages delivers the pages.
                vm.wordListJumpToDetailView(wordItems, 0, jumpType)
            }
        }

        if (vm.listType == 0) {
            val decoration = IndexBarDecoration(activity)
            indexBarDecoration = decoration

            wordListStrategy = createWordListStrategy(currentMode)
            if (wordListStrategy == null) {
                wordAdapter?.indexEmpty = true
            } else {
                setupIndexBar()
            }
        }
    }

    private fun setupIndexBar() {
        // Does nothing unless setupRecyclerView created the decoration, which happens only for
        // list type 0.
        val decoration = indexBarDecoration ?: return
        decoration.setDataSource(wordListStrategy)
        decoration.setIndexEnabled(true)
        context?.let {
            decoration.setNormalColor(ContextCompat.getColor(it, R.color.gc))
            decoration.setSelectedColor(ContextCompat.getColor(it, R.color.i))
        }
        // Sizes are converted from dp to pixels with toPx. The bar is 44 dp wide.
        decoration.setTextSize(12.toPx())
        decoration.setWidth(indexBarWidth)
        decoration.setPaddingTop(6.toPx())
        recyclerView?.addItemDecoration(decoration)
    }

    private fun createWordListStrategy(mode: Int): BaseWordIndexAdapter? {
        // Only modes 3, 5 and 0 have an index. Any other mode, including 2 from the third button,
        // returns null, so the index is hidden.
        return when (mode) {
            3 -> WordInitialIndexAdapter(ArrayList())
            5 -> WordTextIndexAdapter(ArrayList())
            0 -> WordDateIndexAdapter(ArrayList())
            else -> null
        }
    }

    private fun bindModeButtons(rootView: View?) {
        firstModeButton = rootView?.findViewById(R.id.b0_)
        secondModeButton = rootView?.findViewById(R.id.ang)
        thirdModeButton = rootView?.findViewById(R.id.a0f)
        fourthModeButton = rootView?.findViewById(R.id.d8)

        // Button-to-mode pairs: first 0, second 5, third 2, fourth 3. The map's iteration order is
        // also the order in which expandFilterPanel updates the buttons.
        modeButtonMap = mutableMapOf<View, Int>().apply {
            firstModeButton?.let { put(it, 0) }
            secondModeButton?.let { put(it, 5) }
            thirdModeButton?.let { put(it, 2) }
            fourthModeButton?.let { put(it, 3) }
        }
    }

    private val indexBarWidth = 44.toPx()
    private var playCallback: PlaybackDelegate.PlayCallback = object : PlaybackDelegate.SimplePlayCallback() {
        override fun onCompleted(callId: String, error: String?) {
            playbackDelegate?.stop()
            lottieView?.cancelLottieAnimation(lottieView)
        }
    }

    override fun hideLoading() {
        // The base loading view is not hidden while the view model reports an empty state, so that
        // state stays on screen.
        if (!vm.emptyStateShown) {
            super.hideLoading()
        }
    }

    override fun getExceptionView(): LoadingView? {
        return pageExceptionView
    }

    override fun showLoading() {
        // The full-page loader appears only before the first page has arrived. Later pages use the
        // adapter's load-more footer instead.
        if (vm.isFirstLoad) {
            vm.setReviewEnabled(true)
            pageExceptionView?.showLoading()
        }
    }

    override fun hideLoadingView(loadingView: LoadingView, loadingParams: LoadingViewParam, longRef: Any?) {
        // A failed first load shows an error page whose retry refetches the current mode. A failed
        // later page only marks the footer as failed.
        if (vm.isFirstLoad) {
            loadingParams.retryCallback = Handler.Callback {
                vm.getWordList(currentMode)
                loadingView.showLoading()
                true
            }
            loadingParams.showBackIcon = false
            loadingView.setLoadingViewParam(loadingParams)
            loadingView.showErrorState()
        } else {
            wordAdapter?.loadMoreFail()
        }
    }

    private fun checkLoadMoreEnd() {
        recyclerView?.post {
            // This check runs after layout, so it returns early if the activity is finishing by
            // then.
            if (activity?.isFinishing == true) return@post

            val viewHeight = recyclerView?.height ?: 0
            // If the content is taller than the list, the "no more" footer is shown. Otherwise
            // load-more is turned off, so a short list has no footer. For example, with a 1200 px
            // view and a 900 px scroll range, load-more is disabled.
            if (viewHeight < (recyclerView?.computeVerticalScrollRange() ?: 0)) {
                wordAdapter?.loadMoreEnd()
            } else {
                wordAdapter?.setEnableLoadMore(false)
            }
        }
    }

    private fun collapseFilterPanel() {
        expandableLayout?.collapse()
        filterText?.isSelected = false
        // The label is reset to the current mode, so it shows the mode that was picked while the
        // panel was open.
        filterText?.text = WordTutorSettings.getSubtitleTypeText(currentMode)
        arrowIcon?.setImageResource(R.drawable.aki)
        // The mask fades out 150 ms after the collapse starts, so the panel slides closed over a
        // visible mask.
        weakHandler.postDelayed({
            fadeOutContent()
        }, 150L)
    }

    private fun expandFilterPanel() {
        fadeInContent()
        filterText?.isSelected = true
        arrowIcon?.setImageResource(R.drawable.akr)

        // The expansion starts 70 ms later, after the mask's 70 ms fade-in has finished.
        weakHandler.postDelayed({
            expandableLayout?.expand()
        }, 70L)

        modeButtonMap?.let { map ->
            currentMode = WordTutorSettings.getWordSortType()
            map.forEach { (button, mode) ->
                button.isSelected = mode == currentMode
                button.tag = mode
            }
        }
    }

    private fun setMeaningVisible(visible: Boolean) {
        wordAdapter?.showParaphrase = visible
        wordAdapter?.notifyDataSetChanged()
    }

    private fun appendWords(newWords: List<WordItem>) {
        // New words go after everything the adapter already holds. The same position is used for
        // all three lists, which keeps them aligned.
        val position = wordAdapter?.data?.size ?: 0
        wordItems.addAll(position, newWords)
        wordListStrategy?.words?.addAll(position, newWords)
        wordAdapter?.addData(position, newWords)
    }

    private fun reloadWords() {
        // The old decoration is removed before setupIndexBar adds it again with the new strategy,
        // so it is not attached twice.
        indexBarDecoration?.let { decoration ->
            recyclerView?.let { it.removeItemDecoration(decoration) }
        }
        wordListStrategy = createWordListStrategy(currentMode)
        if (wordListStrategy == null) {
            wordAdapter?.indexEmpty = true
        } else {
            setupIndexBar()
            wordAdapter?.indexEmpty = false
        }

        // All local copies are emptied before the reload, so the first page of the new mode is
        // appended at position 0.
        wordItems.clear()
        wordAdapter?.setNewData(ArrayList())
        vm.reloadWordList(currentMode)
    }

    private fun openDetailPage(pages: Pair<ArrayList<ParcelableVocPageEntity>, Int>) {
        val bundle: Bundle = vm.buildDetailBundle(clickedPosition, pages.first, currentMode)
        // The page list is placed in the static holder before the detail screen opens. onDestroy
        // clears it.
        WordListViewModel.setSharedPages(pages.first)
        SchemaHandler.openSchema(context, "//word_tutor/detail_pages", bundle)
    }

    private fun fadeInContent() {
        val view = maskView ?: return
        // The mask starts fully transparent and visible, so repeated opens always fade from 0.
        view.alpha = 0.0f
        view.visibility = View.VISIBLE
        // Passing a null listener clears any end listener left by fadeOutContent, which would
        // otherwise hide the mask when this fade finishes.
        maskView?.animate()?.alpha(1.0f)?.setDuration(70L)?.setListener(null)?.start()
    }

    private fun fadeOutContent() {
        maskView?.apply {
            alpha = 1.0f
            animate()?.alpha(0.0f)?.setDuration(70L)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The mask is set to GONE only once the fade-out ends, so it stops catching
                    // taps after it has become invisible.
                    maskView?.visibility = View.GONE
                }
            })?.start()
        }
    }
}
