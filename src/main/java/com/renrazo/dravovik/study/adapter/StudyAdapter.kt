/*
 * Binds a list of StudyCard items to a multi-type RecyclerView adapter and updates that list with
 * a background diff. Each item type maps to a layout in init, and bindItem sends each card to a
 * per-type bind method. Each bind method caches a card holder in the row view's tag, so a recycled
 * view is set up once and then only rebound. updateWithDiff either sets the data directly or runs
 * DiffCallback over a snapshot on the IO dispatcher, then swaps the data and sends the changes on
 * the main thread. Every method first calls PatchProxy.proxy and returns early when isSupported is
 * true.
 */
package com.renrazo.dravovik.study.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.impression.ImpressionTracker
import com.renrazo.dravovik.R
import com.renrazo.dravovik.square.util.diff.SquareDiffUtil
import com.renrazo.dravovik.study.model.StudyCard
import com.renrazo.dravovik.study.adapter.learn.LearnCardHolder
import com.renrazo.dravovik.study.adapter.fm.FmCardHolder
import com.renrazo.dravovik.study.adapter.freecourse.FreeCourseCardHolder
import com.renrazo.dravovik.study.adapter.wordtutor.WordTutorCardHolder
import com.renrazo.dravovik.study.helper.StudyCardCoverHelper
import com.renrazo.dravovik.study.helper.StudyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * impressionTracker and studyHelper may be null and are passed to the card holders as they are;
 * lifecycleOwner scopes the diff coroutine and is also handed to LearnCardHolder.
 */
class StudyAdapter constructor(
    list: MutableList<StudyCard>?,
    private var impressionTracker: ImpressionTracker?,
    private val lifecycleOwner: LifecycleOwner,
    private val studyCardCoverHelper: StudyCardCoverHelper,
    private val studyHelper: StudyHelper?
) : BaseMultiItemQuickAdapter<StudyCard, BaseViewHolder>(list) {

    /**
     * Shared by all adapter instances and read by every PatchProxy.proxy call in this class;
     * DiffCallback has its own field.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The diff coroutine still in flight, if any, kept so the next updateWithDiff call can cancel
     * it.
     */
    private var diffJob: Job? = null

    /**
     * Types 4 and 7 share one layout but stay separate view types, so the RecyclerView pool does
     * not hand a view of one type to the other.
     */
    init {
        addItemType(5, R.layout.xp)
        addItemType(4, R.layout.xk)
        addItemType(7, R.layout.xk)
        addItemType(6, R.layout.yo)
        addItemType(8, R.layout.xg)
        addItemType(9, R.layout.ym)
        // Any itemType not registered above gets this layout, and bindItem has no branch for it,
        // so such a row is inflated but never bound.
        setDefaultViewTypeLayout(R.layout.fg)

    }

    override fun convert(helper: BaseViewHolder, item: StudyCard) {
        bindItem(helper,item)
    }

    fun bindItem(helper: BaseViewHolder,item: StudyCard) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, StudyAdapter.quickRedirect, false, 60833).isSupported) {
            return
        }
        // The branches match the types registered in init; an unmatched type falls through and
        // binds nothing.
        when(item.itemType) {
            9 -> {
                bindEmptyCard(helper, item)
            }
            8 ->{
                bindFmCard(helper, item)
            }
            6 -> {
                bindWordTutorCard(helper, item)
            }
            5 ->{
                bindLearnCard(helper, item)
            }
            4 -> {
                bindCourseCard(helper, item)
            }
            7 -> {
                bindLessonCard(helper, item)
            }
        }
    }

    private fun bindLessonCard(helper: BaseViewHolder, item: StudyCard) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, StudyAdapter.quickRedirect, false, 60835)
                .isSupported
        ) {
            return
        }
        // A card of this type whose lesson is null leaves the row as it was last bound.
        val course = item.lesson ?: return
        // The tag holds the holder built on first bind; a fresh view has no such tag and takes the
        // else branch.
        val viewHolder = helper.itemView.tag
        if (viewHolder is FreeCourseCardHolder) {
            viewHolder.bind(course, impressionTracker)
        } else {
            val lessonViewHolder = FreeCourseCardHolder()
            // The false flag here and the true flag in bindCourseCard are the only difference
            // between lesson and course rows in setup, apart from the extra true passed to bind
            // for courses.
            lessonViewHolder.bindView(helper.itemView, false)
            helper.itemView.tag = lessonViewHolder
            lessonViewHolder.bind(course, impressionTracker)
        }
    }

    private fun bindCourseCard(helper: BaseViewHolder, item: StudyCard) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, StudyAdapter.quickRedirect, false, 60836)
                .isSupported
        ) {
            return
        }
        val course = item.course ?: return
        val viewHolder = helper.itemView.tag
        if (viewHolder is FreeCourseCardHolder) {
            viewHolder.bind(course, impressionTracker, true)
        } else {
            val courseViewHolder = FreeCourseCardHolder()
            courseViewHolder.bindView(helper.itemView, true)
            helper.itemView.tag = courseViewHolder
            courseViewHolder.bind(course, impressionTracker, true)
        }
    }

    private fun bindFmCard(helper: BaseViewHolder, item: StudyCard) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, StudyAdapter.quickRedirect, false, 60838)
                .isSupported
        ) {
            return
        }
        val fm = item.fm ?: return
        val viewHolder = helper.itemView.tag
        if (viewHolder is FmCardHolder) {
            viewHolder.bind(fm, impressionTracker)
        } else {
            val fmViewHolder = FmCardHolder()
            fmViewHolder.bindView(helper.itemView)
            helper.itemView.tag = fmViewHolder
            fmViewHolder.bind(fm, impressionTracker)
        }
    }

    private fun bindLearnCard(helper: BaseViewHolder, item: StudyCard) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, StudyAdapter.quickRedirect, false, 60834)
                .isSupported
        ) {
            return
        }
        val learn = item.learn ?: return
        val viewHolder = helper.itemView.tag
        if (viewHolder is LearnCardHolder) {
            viewHolder.bind(learn, studyCardCoverHelper, studyHelper)
        } else {
            val learnVH = LearnCardHolder()
            // Only the learn holder gets lifecycleOwner at setup, and it is rebound with the two
            // helpers instead of impressionTracker.
            learnVH.bindView(helper.itemView, lifecycleOwner)
            helper.itemView.tag = learnVH
            learnVH.bind(learn, studyCardCoverHelper, studyHelper)
        }
    }

    private fun bindWordTutorCard(helper: BaseViewHolder, item: StudyCard) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, StudyAdapter.quickRedirect, false, 60837)
                .isSupported
        ) {
            return
        }
        val wordTutor = item.wordTutor ?: return
        val viewHolder = helper.itemView.tag
        if (viewHolder is WordTutorCardHolder) {
            viewHolder.bind(wordTutor, impressionTracker)
        } else {
            val wtVH = WordTutorCardHolder()
            wtVH.bindView(helper.itemView)
            helper.itemView.tag = wtVH
            wtVH.bind(wordTutor, impressionTracker)
        }
    }

    private fun bindEmptyCard(helper: BaseViewHolder, item: StudyCard) {

    }

    /**
     * Both lists are nullable, and a null list counts as empty. Items match by cardId and are
     * unchanged when equals holds. For example, old [id1, id2] and new [id2, id3] give a removal
     * of id1 and an insertion of id3, and id2 is rebound only if equals fails.
     */
    class DiffCallback(
        @JvmField var oldList: List<StudyCard>?,
        @JvmField var newList: List<StudyCard>?
    ) : SquareDiffUtil.DiffCallback() {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect?=null
        }
        override fun getOldListSize(): Int {
            val patchRedirect = com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                StudyAdapter.DiffCallback.quickRedirect,
                false,
                60822
            )
            // When the patch applies, its result replaces the size; otherwise the null-safe size
            // below is used.
            val superInvokeFlag = patchRedirect.isSupported;
            if (superInvokeFlag) {
                return patchRedirect.result as Int
            } else {
                return oldList?.size ?: 0

            }
        }

        override fun getNewListSize(): Int {
            val patchRedirect = com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                StudyAdapter.DiffCallback.quickRedirect,
                false,
                60820
            )
            val superInvokeFlag = patchRedirect.isSupported;
            if (superInvokeFlag) {
                return patchRedirect.result as Int
            } else {
                return newList?.size ?: 0
            }
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val patchRedirect = com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(oldItemPosition, newItemPosition),
                this,
                StudyAdapter.DiffCallback.quickRedirect,
                false,
                60821
            )
            val superInvokeFlag = patchRedirect.isSupported;
            if (superInvokeFlag) {
                return patchRedirect.result as Boolean
            } else {
                // Two positions hold the same item when their cardId values are equal, even if
                // other fields changed.
                return oldList?.get(oldItemPosition)?.cardId == newList?.get(newItemPosition)?.cardId
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val patchRedirect = com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(oldItemPosition, newItemPosition),
                this,
                StudyAdapter.DiffCallback.quickRedirect,
                false,
                60823
            )
            val superInvokeFlag = patchRedirect.isSupported;
            if (superInvokeFlag) {
                return patchRedirect.result as Boolean
            } else {
                // Falls back to false when the old list or the element is null, so such a pair is
                // reported as changed.
                return oldList?.get(oldItemPosition)?.equals(newList?.get(newItemPosition))
                    ?: false
            }
        }

    }

    /**
     * A null newData leaves a non-empty adapter unchanged, but it is passed to setNewData when the
     * adapter is empty.
     */
    fun updateWithDiff(newData: MutableList<StudyCard>?) {
        if (PatchProxy.proxy(arrayOf(newData), this, StudyAdapter.quickRedirect, false, 60839)
                .isSupported
        ) {
            return
        }
        // With nothing on screen there is nothing to diff, so the new list is set in one step.
        if (this.data.isNullOrEmpty()) {
            setNewData(newData)
        } else {
            newData?.let {
                // Cancelling the previous job lets a newer list replace a pending older diff
                // instead of both applying in turn.
                diffJob?.cancel()
                // Launched in lifecycleScope, so the job is cancelled when the owner's lifecycle
                // is destroyed.
                diffJob = lifecycleOwner.lifecycleScope.launch {
                    // Copied on the main thread before the IO hop, so the diff reads a fixed old
                    // list while the adapter's own list may still change.
                    var oldData = this@StudyAdapter.data.toMutableList()
                    // The diff is computed on the IO dispatcher and applied on the main thread.
                    withContext(context = Dispatchers.IO) {

                        val diffResult = SquareDiffUtil.calculate(
                            StudyAdapter.DiffCallback(
                                oldList = oldData,
                                newList = newData
                            )
                        )
                        // The adapter's list and its change notices are touched only on the main
                        // thread, as RecyclerView requires.
                        withContext(context = Dispatchers.Main) {
                            this@StudyAdapter.data.clear()
                            this@StudyAdapter.data.addAll(it)
                            // The data is swapped before the updates are sent, so positions named
                            // in the notifications already match the new contents when rows
                            // rebind.
                            diffResult.dispatchUpdatesTo(this@StudyAdapter)
                        }
                    }
                }
            }
        }
    }
}
