/*
 * Shows word pages in a horizontal RecyclerView that snaps one page at a time. initViews hands the
 * arguments to the view model, fills entities from the parcelled pages or WordListViewModel's
 * shared pages, and scrolls to the start index. The observers then append pages the view model
 * loads and redraw the page whose entity changed. Each time scrolling settles, the first fully
 * visible position goes to loadMoreIfNeeded, and the time between onResume and onPause is reported
 * as study duration.
 */
package com.renrazo.wordtutor.detail

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.enties.ParcelableVocPageEntity
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.mainprocess.enties.toVocEntity
import com.renrazo.wordtutor.wordlist.WordListViewModel

/**
 * The word detail pages (//word_tutor/detail_pages): one page per word, swiped sideways, opened at
 * "extra_detail_current_index". The words come in "extra_exercises_entity" (review result) or,
 * from the word list, in WordListViewModel's shared pages; the word list's pages load the next
 * page of words near the end. The time spent here is reported as study time.
 */
class WordDetailPagesFragment : BaseVmFragment() {

    /**
     * The cast holds because viewModel is the WordTutorDetailViewModel that createViewModel
     * builds.
     */
    private val vm get() = viewModel as WordTutorDetailViewModel
    /**
     * This is the adapter's data. It is only appended to after setup, so existing positions stay
     * put.
     */
    private val entities = ArrayList<VocEntity>()
    private var recyclerView: RecyclerView? = null
    private val adapter = PagesAdapter()
    /**
     * This is 0 while paused, which keeps onPause from reporting the same stretch twice.
     */
    private var resumedAt = 0L

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(WordTutorDetailViewModel::class.java)
    }

    override fun getContentViewLayoutId(): Int = R.layout.word_detail_pages_fragment

    override fun initViews(contentView: View?, savedInstanceState: android.os.Bundle?) {
        vm.parseArguments(arguments)
        // Parcelled pages in the arguments win over the shared pages; with neither, the pager
        // starts empty.
        val pages: List<ParcelableVocPageEntity> =
            arguments?.getParcelableArrayList<ParcelableVocPageEntity>(KEY_ENTITIES)
                ?: WordListViewModel.getSharedPages()
                ?: emptyList()
        pages.mapTo(entities) { toVocEntity(it) }

        recyclerView = contentView?.findViewById(R.id.word_detail_pages)
        recyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
            // Each swipe snaps to one whole page, so the first completely visible item is the page
            // on screen.
            PagerSnapHelper().attachToRecyclerView(list)
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) onPageShown()
                }
            })
            val start = arguments?.getInt(KEY_CURRENT_INDEX, 0) ?: 0
            // The start index is clamped into range. For example, index 7 with 5 pages scrolls to
            // 4, and with no pages it scrolls to 0.
            list.scrollToPosition(start.coerceIn(0, (entities.size - 1).coerceAtLeast(0)))
        }
    }

    override fun initObservers() {
        // New pages go after the existing ones, and only the inserted range is announced, so the
        // current page keeps its position.
        vm.entityList.observe(this) { more ->
            val start = entities.size
            entities.addAll(more)
            adapter.notifyItemRangeInserted(start, more.size)
        }
        vm.currentEntity.observe(this) { entity ->
            val position = entities.indexOf(entity)
            if (position >= 0) adapter.notifyItemChanged(position)
        }
    }

    private fun onPageShown() {
        val position = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
        // With no page fully visible, there is no position to check for loading more.
        if (position == RecyclerView.NO_POSITION) return
        vm.loadMoreIfNeeded(position, entities.size, vm.sourceType)
    }

    override fun onResume() {
        super.onResume()
        resumedAt = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        if (resumedAt > 0L) {
            // Elapsed real time is used so that wall-clock changes do not distort the duration;
            // the second argument is passed as 0.
            vm.reportStudyDuration(SystemClock.elapsedRealtime() - resumedAt, 0L)
            resumedAt = 0L
        }
    }

    private inner class PagesAdapter : RecyclerView.Adapter<WordTutorVocViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordTutorVocViewHolder {
            val holder = WordTutorVocViewHolder(parent)
            // Each holder gets its own page controller, and the holder itself serves as that
            // controller's section provider.
            val controller = WordTutorVocPageController(vm)
            controller.sectionProvider = holder
            holder.setPageController(controller)
            holder.initViews()
            return holder
        }

        override fun onBindViewHolder(holder: WordTutorVocViewHolder, position: Int) {
            // getOrNull passes null for a position beyond entities; the position is given for both
            // index arguments.
            holder.bind(entities.getOrNull(position), position, position)
        }

        override fun getItemCount(): Int = entities.size
    }

    companion object {
        const val KEY_ENTITIES = "extra_exercises_entity"
        const val KEY_CURRENT_INDEX = "extra_detail_current_index"
    }
}
