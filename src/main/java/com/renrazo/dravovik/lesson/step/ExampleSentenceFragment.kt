/*
 * Shows a lesson's example sentences as a sectioned list: one header row per group and one row per
 * sentence, each with a play button. Loading goes through ExampleSentencePresenter and its page
 * list. The fragment hands lesson data in as params, refreshes when it becomes visible, and
 * records the lesson step once a load finishes. One AudioPlayer tagged with pageTag plays audio.
 * currentEntity names the row whose play animation should run: it is set on a play tap and cleared
 * when audio finishes or the page is hidden, each time followed by a full adapter rebind.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.apm.slardar.PageSpeedMonitor
import com.renrazo.apm.slardar.SpeedRecordFrameLayout
import com.renrazo.base.arch.BasePageListFragment
import com.renrazo.base.widget.lottie.LottiePlayStateListener
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.lesson.LessonTimingTracker
import com.renrazo.dravovik.lesson.detailnew.DetailPageHelper
import com.renrazo.dravovik.lesson.widget.PopupWindowListener
import com.renrazo.dravovik.lesson.widget.SentenceTextView

class ExampleSentenceFragment : BasePageListFragment(), DetailPageHelper.PageCallback, LessonStepCallback, MediaCallback {

    val pageTag = "example_sentence_fragment"
    var audioPlayer: AudioPlayer? = null
    var currentEntity: ExampleSentencePageList.SentenceSectionEntity? = null

    /**
     * The tag check ignores finish events whose id is not pageTag, the tag this page's player is
     * created with.
     */
    private val audioListener = object : AudioListener {

        override fun onAudioFinished(id: String?, entityId: String?) {
            if (id == pageTag) {
                // Clearing currentEntity before the rebind makes convert pass false to every row's
                // LottiePlayStateListener.
                currentEntity = null
                audioPlayer?.stop()
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    var popupListener: PopupWindowListener = object : PopupWindowListener {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mPresenter as ExampleSentencePresenter?)?.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        fragmentView = SpeedRecordFrameLayout.wrap("detailExample", fragmentView)
        return fragmentView
    }


    override fun onResume() {
        super.onResume()

        PageSpeedMonitor.getInstance().onPageShow("detailExample")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A hidden page stops playback and resets the play state. The recyclerView null check
        // covers hint changes that arrive while no view exists.
        if (!isVisibleToUser) {
            audioPlayer?.stop()
            currentEntity = null
            if (recyclerView != null) {
                recyclerView.adapter?.notifyDataSetChanged()
            }
        } else {
            // On becoming visible, refresh runs only if the presenter has a non-empty lessonId.
            if (!(mPresenter as ExampleSentencePresenter?)?.lessonId.isNullOrEmpty()) {
                (mPresenter as ExampleSentencePresenter?)?.refresh()
            }
        }
        (mPresenter as ExampleSentencePresenter?)?.setHidden(!isVisibleToUser)
    }

    override fun lazyLoad() {
        // Deferred first load. It refreshes only when the page is already visible, so a page that
        // is not shown does not fetch here.
        if (isVisibleToUser) {
            ((mPresenter as ExampleSentencePresenter?)?.refresh())
        }
    }

    override fun onPrepareParams(bundle: Bundle) {
        // Hands the presenter's lessonData to the page list under the "RespOfLessonExample" key.
        mPresenter.pageList.setParams("RespOfLessonExample", (mPresenter as ExampleSentencePresenter).lessonData)
    }

    override fun onLoadFinished(isRefresh: Boolean, hasMore: Boolean, isEmpty: Boolean, items: MutableList<*>?) {
        super.onLoadFinished(isRefresh, hasMore, isEmpty, items)

        // Runs after every finished load, refresh or not, passing step 4 for this lesson's data.
        LessonStepHelper.recordStep((mPresenter as ExampleSentencePresenter).lessonData, 4)
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {

    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.g5
    }

    override fun initViews(view: View) {
        super.initViews(view)
        (mPresenter as ExampleSentencePresenter).initData()

        // The player exists only if the fragment has a context at this point. Later calls use ?.,
        // so without a player they do nothing.
        audioPlayer = context?.let { AudioPlayer(it, pageTag) }
        audioPlayer?.setAudioListener(audioListener)
    }

    override fun initEvents() {
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.stop()
    }

    override fun createAdapter(): SentenceSectionAdapter {
        return SentenceSectionAdapter(
                R.layout.g6, R.layout.g7, null)
    }

    override fun createPresenter(context: Context): ExampleSentencePresenter {

        return ExampleSentencePresenter(context)
    }

    override fun disableLoadMore() {
        (adapter as SentenceSectionAdapter).setEnableLoadMore(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PageSpeedMonitor.getInstance().onPageDestroy("detailExample")
    }

    /**
     * Binds header rows through convertHead and sentence rows through convert. It also acts as its
     * own item child click listener, handling taps on each row's play button.
     */
    inner class SentenceSectionAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<ExampleSentencePageList.SentenceSectionEntity>?)
        : BaseSectionQuickAdapter<ExampleSentencePageList.SentenceSectionEntity, BaseViewHolder>(layoutResId, sectionHeadResId, data), BaseQuickAdapter.OnItemChildClickListener {

        init {
            setOnItemChildClickListener(this)
        }

        override fun convertHead(helper: BaseViewHolder?, item: ExampleSentencePageList.SentenceSectionEntity?) {
            val headerText = helper?.getView<SentenceTextView>(R.id.adu)
            // Offsets the header text by 8dp converted to pixels for the device density.
            headerText?.setOffsetX(UIUtils.dip2Px(context, 8f).toInt())
            headerText?.setClickableText(item?.header)
        }

        override fun convert(helper: BaseViewHolder, item: ExampleSentencePageList.SentenceSectionEntity?) {

            val bindItem = item?.t
            helper.setText(R.id.ae6, bindItem?.source)
            val sentenceTextView = helper.getView<SentenceTextView>(R.id.ae7)
            sentenceTextView.setPopupWindowListener(popupListener)
            sentenceTextView.defaultText = (mPresenter as ExampleSentencePresenter?)?.lessonData
            sentenceTextView.setText(bindItem)

            helper.addOnClickListener(R.id.ae5)
            val playTextView = helper.getView<LottieAnimationView>(R.id.ae5)
            // Rows are recycled, so listeners from an earlier binding are removed first. Otherwise
            // an old listener could apply another row's play state to this view.
            playTextView?.removeAllLottieOnCompositionLoadedListener()
            // The play-state flag is true only when this row's item == currentEntity.
            playTextView?.addLottieOnCompositionLoadedListener(LottiePlayStateListener(playTextView, item == currentEntity))

        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            val item = mData[position]
            // Header rows have no sentence to play, so taps on them are ignored.
            if (item.isHeader) {
                return
            }
            if (view != null && view.id == R.id.ae5) {
                val context = view.context

                // Playback requires LessonStepHelper.checkPermission to pass. A missing presenter
                // sourceType falls back to 1.
                if (!LessonStepHelper.checkPermission(context, true, (mPresenter as ExampleSentencePresenter?)?.sourceType ?: 1)) {
                    return
                }

                audioPlayer?.play(item.sentence?.audio, item.sentence?.target, 2)
                // Marking the tapped row and rebinding every row moves the play animation from any
                // previously playing row to this one.
                currentEntity = item
                notifyDataSetChanged()

                // Records a "sentence" timing event for the lesson on each play tap that passes
                // the permission check.
                LessonTimingTracker.record("sentence", (mPresenter as ExampleSentencePresenter).lessonData)
            }
        }
    }

}
