/*
 * Shows spoken-correction cards in a horizontal pager that snaps to one card at a time, with a
 * page indicator and a bottom view that follows the snapped card. initActions wires the back
 * actions, the snap helper and the adapter, then starts the presenter. The presenter's showEntries
 * callback fills the adapter, clamps the start position, sets the counter and title, scrolls, and
 * schedules a bottom-view update. currentPosition, bottomView and updateBottomTask are shared
 * between the scroll listener, the delayed task and showEntries. On destroy the pending task is
 * cancelled and the files in filePaths are deleted in the background.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.correct

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper

import bolts.Task

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.ss.android.common.event.EventLogger

import java.io.File
import java.util.Locale
import java.util.concurrent.Callable

import org.json.JSONObject

class SpokenCorrectActivity : OlBaseActivity(), SpokenCorrectView {
    private var rootLayout: ConstraintLayout? = null
    private var backView: View? = null
    private var footerBackView: View? = null
    private var titleView: TextView? = null
    private var highlightView: TextView? = null
    var pageIndexView: TextView? = null
    private var totalCountView: TextView? = null
    var cardRecyclerView: RecyclerView? = null

    /**
     * Snaps the pager and also finds the currently snapped card view, both in the scroll listener
     * and in updateBottomTask.
     */
    var snapHelper: SnapHelper? = null
    var cardAdapter: SpokenCorrectCardAdapter? = null
    /**
     * Compared with previousPosition after each settle to tell a real page change from a scroll
     * that lands on the same card.
     */
    var currentPosition = 0
    var previousPosition = 0
    var bottomView: SpokenCorrectBottomView? = null
    /**
     * Set once the exit animation starts and cleared just before finish(); while it is true,
     * exitPage returns at once, so the two back views and the back key cannot start a second exit.
     */
    var exiting = false
    private var itemCount = 0
    /**
     * Stays null until initActions creates it; it is always posted through scheduleBottomUpdate so
     * that only one run is pending.
     */
    private var updateBottomTask: Runnable? = null

    /**
     * Paths to remove when the page is destroyed; empty values are skipped, and files that no
     * longer exist are ignored.
     */
    public var filePaths: HashMap<Int, String> = HashMap()

    override fun translucentStatusBar(): Boolean {
        return false
    }

    override fun needSetStatusBar(): Boolean {
        return false
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ln
    }

    override fun getActivityAnimType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initViews() {
        this.rootLayout = this.findViewById(R.id.gw)
        this.backView = this.findViewById(R.id.bo)
        this.footerBackView = this.findViewById(R.id.im)
        this.titleView = this.findViewById(R.id.title)
        this.highlightView = this.findViewById(R.id.k6)
        this.pageIndexView = this.findViewById(R.id.avm)
        this.totalCountView = this.findViewById(R.id.avn)
        this.cardRecyclerView = this.findViewById(R.id.aay)
    }

    override fun initActions() {
        rootLayout?.isClickable = true

        this.backView?.setOnClickListener {
            this.exitPage()
        }

        this.playEnterAnimation()

        this.footerBackView?.setOnClickListener {
            this.exitPage()
        }

        this.snapHelper = PagerSnapHelper()

        this.snapHelper?.attachToRecyclerView(this.cardRecyclerView)

        // Together with the PagerSnapHelper, the horizontal layout makes each card one page; the
        // cache of 4 keeps recently seen cards off-screen without rebinding them.
        this.cardRecyclerView?.layoutManager = LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false)
        this.cardRecyclerView?.setItemViewCacheSize(4)

        this.cardAdapter = SpokenCorrectCardAdapter()
        // The adapter reads type, lessonId and termDate from the presenter, with a null termDate
        // passed as an empty string, so the presenter must exist before this runs.
        cardAdapter?.setup(
            (getPresenter() as SpokenCorrectPresenter).type,
            (getPresenter() as SpokenCorrectPresenter).lessonId,
            (getPresenter() as SpokenCorrectPresenter).termDate ?: "", this)
        this.cardRecyclerView?.adapter = this.cardAdapter

        // This is only the starting bottom view; updateBottomTask replaces it with the one inside
        // the snapped card.
        this.bottomView = cardAdapter?.bottomView

        this.cardRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Acts only once a fling or snap has fully settled, so intermediate scroll states
                // never change the page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = this@SpokenCorrectActivity.snapHelper?.findSnapView(recyclerView.layoutManager)

                    // If no card is snapped, the page falls back to position 0.
                    val pagePosition = if (view != null) {
                        recyclerView.getChildLayoutPosition(view)
                    } else 0

                    this@SpokenCorrectActivity.previousPosition = this@SpokenCorrectActivity.currentPosition
                    this@SpokenCorrectActivity.currentPosition = pagePosition

                    this@SpokenCorrectActivity.pageIndexView?.text =
                        (this@SpokenCorrectActivity.currentPosition + 1).toString()

                    // For example, a swipe from card 0 to card 1 sets previous to 0 and current to
                    // 1 and shows "2". The old bottom view is deactivated, stopped and reset, then
                    // a rebind is scheduled. If the scroll settles on the same card, nothing is
                    // reset.
                    if (this@SpokenCorrectActivity.currentPosition != this@SpokenCorrectActivity.previousPosition) {
                        this@SpokenCorrectActivity.bottomView?.run {
                            this.setActive(false)
                            this.stopPlaying()
                            this.resetViews()
                        }
                        this@SpokenCorrectActivity.scheduleBottomUpdate()
                    }
                }
            }
        })

        // Binds the bottom view of the snapped card to the current item once scrolling settles
        updateBottomTask = Runnable {
            // Stops any shared playback before switching cards, so audio from the previous card
            // cannot keep playing.
            AudioPlaybackController.instance.stop()
            val entity: SpokenCorrectEntity? = this.cardAdapter?.getItem(this.currentPosition)
            // Looks up the bottom view inside the snapped card by id; if no card is snapped,
            // bottomView becomes null and the bind below does nothing.
            this.bottomView = this.snapHelper?.findSnapView(this.cardRecyclerView?.layoutManager)?.findViewById(R.id.agh)
            this.bottomView?.bindVocabulary(entity?.getVocabularyEntity())
        }

        (getPresenter() as SpokenCorrectPresenter).start()
    }

    override fun initData() {
        super<OlBaseActivity>.initData()
        // Records that the detail card was shown, tagged with the same content value that
        // showEntries uses to choose its title.
        val params: JSONObject = JSONObject()
        params.put("content", "oral_redress_detail")
        EventLogger.logEvent("notice_card_show", params)
    }

    private fun playEnterAnimation() {
        rootLayout?.let {
            it.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.a4))
        }
    }

    public fun exitPage() {
        if (this.exiting) {
            return
        }

        // The listener flips exiting and only calls finish() when the animation ends, so the page
        // closes after the exit animation has played.
        val animation: Animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.at)
        animation.setAnimationListener(object : Animation.AnimationListener {
            public override fun onAnimationStart(animation: Animation) {
                this@SpokenCorrectActivity.exiting = true
            }

            public override fun onAnimationEnd(animation: Animation) {
                this@SpokenCorrectActivity.exiting = false
                this@SpokenCorrectActivity.finish()
            }

            public override fun onAnimationRepeat(animation: Animation) {
                // Do nothing.
            }
        })

        rootLayout?.let {
            it.startAnimation(animation)
        }
    }

    protected fun createSpokenPresenter(context: Context): SpokenCorrectPresenter {
        return SpokenCorrectPresenter(context)
    }

    override fun createPresenter(ctx: Context): MvpPresenter<*> {
        return createSpokenPresenter(ctx)
    }

    override fun onBackPressed() {
        this.exitPage()
    }

    /**
     * Lets the first bottom view pause its work when the page is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        this.cardAdapter?.bottomView?.onPageStop()
    }

    override fun onDestroy() {
        // The pending update is removed first, so it cannot run against views that are being
        // released. The file deletion runs on a bolts background thread to keep disk I/O off the
        // main thread.
        MainHandler.getInstance().removeCallbacks(this.updateBottomTask)
        this.cardAdapter?.bottomView?.release()
        Task.callInBackground(Callable { this.deleteFiles() })
        this.cardAdapter?.bottomView?.sendLeaveEvent("drop_out")
        super<OlBaseActivity>.onDestroy()
    }

    private fun deleteFiles() {
        for (entry in filePaths.entries) {
            if (!TextUtils.isEmpty(entry.value)) {
                val file = File(entry.value)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Acts as a debounce: each call cancels the pending run and posts a new one 200 ms later, so
     * several calls in quick succession produce only one rebind.
     */
    fun scheduleBottomUpdate() {
        MainHandler.getInstance().removeCallbacks(this.updateBottomTask)
        MainHandler.getInstance().postDelayed(this.updateBottomTask, 200)
    }

    public override fun showEntries(entries: List<SpokenCorrectEntity>, position: Int) {
        // The adapter takes its position from the presenter, not from the position argument.
        this.cardAdapter?.position =
            (getPresenter() as SpokenCorrectPresenter).position

        this.cardAdapter?.setNewData(entries)
        this.itemCount = entries.size

        // Clamps out-of-range starts: with 3 items, a position of 5 or -1 gives 0, while 2 stays
        // 2.
        this.currentPosition = if (position < 0 || this.itemCount <= position) {
            0
        } else {
            position
        }

        // UI
        if (this.itemCount > 0) {
            // A single card hides the counter. With zero cards, the counter views keep whatever
            // visibility they had.
            if (this.itemCount == 1) {
                pageIndexView?.visibility = View.GONE
                totalCountView?.visibility = View.GONE
            } else {
                pageIndexView?.visibility = View.VISIBLE
                totalCountView?.visibility = View.VISIBLE
                pageIndexView?.text = (this.currentPosition + 1).toString()
                // With 3 items this shows "/3" next to the page number "1".
                totalCountView?.text = String.format(Locale.CHINA, "/%d", this.itemCount)
            }
        }

        // 高亮标题
        if ((getPresenter() as SpokenCorrectPresenter).type == "oral_redress_detail") {
            this.titleView?.text = "单词纠音"

            // The count follows a single non-digit character, so indexOf finds it first: with 5
            // items the span colours index 1 to 2, just the "5".
            val content = "有" + this.itemCount + "个单词需要重点关注发音，多听原声进行练习"
            val highLight = this.itemCount.toString()
            val startIndex = content.indexOf(highLight)
            val spannableString = SpannableString(content)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFA634B")),
                startIndex,
                startIndex + highLight.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            this.highlightView?.text = spannableString

            this.highlightView?.visibility = View.VISIBLE
        } else {
            this.titleView?.text = "有待提升"
            this.highlightView?.visibility = View.GONE
        }

        // The scroll is requested before the update is scheduled, because the delayed task finds
        // its card through the snap helper rather than by position.
        this.cardRecyclerView?.scrollToPosition(this.currentPosition)

        this.scheduleBottomUpdate()
    }
}
