/*
 * Drives a dubbing screen's video playback around a list of sentences. A successful fetch shows
 * loading and hands off to the subclass's setupPlayer, while a failed fetch schedules a retry
 * through a loading callback. showCurrentSentence loads the cover and subtitle helper, then
 * playFromSentence either plays at once or, on a mobile network, may first show an inflated
 * overlay whose buttons start playback. Sentence taps and seek-bar moves both end in seekVideoTo,
 * which moves the media view and optionally the audio player, then posts resumeAfterSeek to apply
 * speed, mute and an audio start or pause. Shared state is the beginTimes table, the playState
 * flags and a lazily built view cache that is cleared when the view is destroyed.
 */
package com.renrazo.dubbing.dub

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.showLoadingWith
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.formatSize
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.visible
import com.renrazo.dubbing.dub.helper.CoverHelper
import com.renrazo.dubbing.model.DubbingItem
import com.renrazo.dubbing.model.DubbingSentenceItem
import com.renrazo.dubbing.util.DubbingLocalStore
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.network.NetworkUtils
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.xspace.utils.ImageLoadHelper
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttm.player.PlaybackParams
import java.util.HashMap

/**
 * Subclasses must supply initPlayerViews and setupPlayer, and may override the open hooks such as
 * getPlayerSpeed, toVideoTime and playFromSentence to change speed, time mapping or start
 * behavior.
 */
abstract class DubbingBaseFragment<VM : BaseViewModel> : VideoPlayerFragment<VM>(), DubbingActionListener,
    PlayerPackage {
    var sentenceView: View? = null

    var coverImage: EZImageView? = null
    /**
     * showErrorOverlay inflates this stub at most once into errorView; later calls only toggle
     * errorView's visibility.
     */
    var errorStub: ViewStub? = null
    var errorView: View? = null

    /**
     * Supplies the cover URL, the value handed to playFromSentence and the texts returned by
     * getOriginalText and getTranslatedText; while it is null those getters return empty strings
     * and showCurrentSentence does nothing.
     */
    var currentSentence: DubbingItem? = null
    /**
     * Read only by buildBeginTimes; a null entry keeps its index and gets begin time 0.
     */
    var sentences: List<DubbingSentenceItem?>? = null

    var listener: PlayerPackage? = null

    /**
     * Created on the first getCachedView call and keyed by view id; it may hold null values for
     * ids that were not found.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // sentence index -> begin time of that sentence
    private val beginTimes =
        SparseArray<Long>(50)

    private val subtitleHelper = CoverHelper()

    /**
     * audioPlaying mirrors whether resumeAfterSeek last started or paused the audio player;
     * progressPaused is set by seek-bar seeks, setProgressEnabled and disableProgress.
     */
    val playState = PlayState()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Most methods begin this way: the arguments are boxed into an array, with booleans passed
        // as 1 or 0 bytes, and when the proxy result reports isSupported the rest of the body is
        // skipped, using result.result as the return value where there is one.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                patchRedirect,
                false,
                28534
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so listener points at this fragment's own PlayerPackage
        // methods unless a caller replaces it.
        listener = this
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    contentView, savedInstanceState
                ), this, patchRedirect, false, 28563
            ).isSupported
        ) {
            return
        }
        // With a translucent status bar the content is pushed down by the status bar height, or 0
        // when the fragment has no context; the other three margin arguments are passed as -3.
        if (StatusBarHelper.isTranslucent()) {
            KYViewUtils.setMargins(
                contentView, -3, context?.let { StatusBarHeight.get(it) }
                    ?: 0, -3,
                -3
            )
        }

        // The subclass hook runs before the exception view is styled below.
        initPlayerViews()

        // Recolors the exception view's texts and loading background; the whole block is skipped
        // when exceptionView or its loadingViewParam is null.
        exceptionView?.loadingViewParam?.run {
            exceptionTvColor = getColor(R.color.i)
            descriptionTvColor = getColor(R.color.i)
            downloadViewColor = getColor(R.color.i)
            retryTextViewColor = getColor(R.color.i)
            loadingBackgroundColor = getColor(R.color.jg)
        }
    }

    override fun hideLoading() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28543
            ).isSupported
        ) {
            return
        }
        exceptionView?.hide()
    }

    override fun showLoading() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28554
            ).isSupported
        ) {
            return
        }
        exceptionView?.showLoading()
    }

    open fun showCurrentSentence() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28570
            ).isSupported
        ) {
            return
        }
        currentSentence?.let {
            ImageLoadHelper.loadImage(coverImage, it.coverUrl)
            // The subtitle helper is set up only for a nonempty cover URL; the ?: "" only
            // satisfies the non-null parameter type.
            if (!it.coverUrl.isNullOrEmpty()) {
                subtitleHelper.setup(sentenceView, it.coverUrl ?: "", this)
            }
            // Passes the sentence's videoSize as the position; playFromSentence uses that value
            // only to build the text of the mobile-network overlay.
            playFromSentence(it.videoSize)
        }
    }

    open fun scheduleRetry() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28557
            ).isSupported
        ) {
            return
        }
        // When the loading view delivers a message to this callback, it calls fetchData again and
        // reports the message handled, so a further failure comes back through onFetchResult and
        // schedules another retry.
        showLoadingWith(null, object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(message),
                    this,
                    patchRedirect,
                    false,
                    28529
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                fetchData()
                return true
            }
        })
    }

    override fun onFetchResult(ids: List<String>?, success: Boolean, message: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(ids, if (success) 1.toByte() else 0.toByte(), message),
                this,
                patchRedirect,
                false,
                28559
            ).isSupported
        ) {
            return
        }
        // The parent's handling runs first; on success loading is shown before setupPlayer, and
        // stays up until hideLoading is called.
        super.onFetchResult(ids, success, message)
        if (success) {
            showLoading()
            setupPlayer()
        } else
            scheduleRetry()
    }

    open fun buildBeginTimes() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28545
            ).isSupported
        ) {
            return
        }
        // Clearing first keeps no entries from a longer earlier list; for begin times 0, 3200 and
        // 7500 the table becomes 0→0, 1→3200, 2→7500, and index 5 then reads back as 0 through
        // getBeginTime.
        beginTimes.clear()
        sentences?.forEachIndexed { index, dubSentence ->
            beginTimes.put(index, dubSentence?.sentence?.beginTime?.toLong() ?: 0L)
        }
    }


    open fun playFromSentence(position: Long?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(position),
                this,
                patchRedirect,
                false,
                28536
            ).isSupported
        ) {
            return
        }
        // Off a mobile network playback starts at once; on one, the result depends on
        // canPlayOnMobile.
        if (NetworkUtils.isMobile(activity)) {
            // When it returns true, playback does not start here: loading is shown and playback
            // waits for one of the overlay's buttons. Otherwise the video plays immediately and a
            // toast is shown.
            if (DubbingLocalStore.instance.canPlayOnMobile()) {
                showLoading()
                showErrorOverlay(position)
            } else {
                videoManager.play(url = getVideoUrl())
                showToast(R.string.afl)
            }
        } else {
            videoManager.play(url = getVideoUrl())
        }
    }

    fun showErrorOverlay(position: Long?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(position),
                this,
                patchRedirect,
                false,
                28561
            ).isSupported
        ) {
            return
        }
        // Building the overlay happens only on the first call; its listeners are attached once.
        if (errorView == null) {
            // A ViewStub leaves its parent once inflated, and a null stub also gives a null
            // parent; in both cases the method returns without showing anything.
            if (errorStub?.parent == null) {
                return
            }
            errorView = errorStub?.inflate()
            val titleView = errorView?.findViewById<TextView>(R.id.bgy)
            // A null position is formatted as 0, and a null formatted result becomes an empty
            // string so the span length below stays defined.
            val timeString = formatSize(position ?: 0L) ?: ""

            val str = SpannableStringBuilder(
                activity?.getString(
                    R.string.afj,
                    timeString
                )
            )
            context?.apply {
                // Colors the characters from index 8 for the length of timeString; a
                // five-character timeString colors indexes 8 to 13, end excluded.
                str.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.r)),
                    8, timeString.length + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            titleView?.text = str

            // This button hides the loading view, starts the video and hides the overlay without
            // recording anything.
            errorView?.findViewById<TextView>(R.id.aw9)?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(v),
                            this,
                            patchRedirect,
                            false,
                            28531
                        ).isSupported
                    ) {
                        return
                    }
                    hideLoading()
                    videoManager.play(url = getVideoUrl())
                    errorView?.visible(false)
                }
            })

            // Same as the button above, but it also records a mobile play time in
            // DubbingLocalStore, which this fragment's canPlayOnMobile check reads.
            errorView?.findViewById<TextView>(R.id.r4)?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(v),
                            this,
                            patchRedirect,
                            false,
                            28532
                        ).isSupported
                    ) {
                        return
                    }
                    hideLoading()
                    videoManager.play(url = getVideoUrl())
                    errorView?.visible(false)
                    DubbingLocalStore.instance.recordMobilePlayTime()
                }

            })
        }
        // Runs on every call, so an overlay hidden by one of its buttons is shown again the next
        // time.
        errorView?.visible(true)
    }


    override fun onPlayStarted(
        vs: o?,
        videoModel: b_2?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vs, videoModel),
                this,
                patchRedirect,
                false,
                28555
            ).isSupported
        ) {
            return
        }
        // The cover image stays over the video until playback reports that it has started.
        coverImage?.visible(false)
    }

    open fun onVideoSeekByLinesIndex(
        idx: Int,
        syncDuration: Boolean = true,
        resumeVideo: Boolean = true, mute: Boolean = false
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    idx,
                    if (syncDuration) 1.toByte() else 0.toByte(),
                    if (resumeVideo) 1.toByte() else 0.toByte(),
                    if (mute) 1.toByte() else 0.toByte()
                ),
                this,
                patchRedirect,
                false,
                28558
            ).isSupported
        ) {
            return
        }
        // The line index is turned into a time through getBeginTime, so an index with no entry
        // seeks to 0.
        seekVideoTo(
            getBeginTime(idx),
            syncDuration,
            resumeVideo,
            mute
        )
    }

    open fun onVideoSeekBySeekbar(
        beginTime: Long,
        syncDuration: Boolean = true,
        resumeVideo: Boolean = true, mute: Boolean = false
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    beginTime,
                    if (syncDuration) 1.toByte() else 0.toByte(),
                    if (resumeVideo) 1.toByte() else 0.toByte(),
                    if (mute) 1.toByte() else 0.toByte()
                ),
                this,
                patchRedirect,
                false,
                28564
            ).isSupported
        ) {
            return
        }
        // toVideoTime returns its input unless overridden, so by default the seek-bar value is
        // used directly as the video time.
        seekVideoTo(
            toVideoTime(beginTime),
            syncDuration,
            resumeVideo,
            mute
        )
    }


    private fun seekVideoTo(
        videoTime: Long,
        syncDuration: Boolean,
        resumeVideo: Boolean,
        mute: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    videoTime,
                    if (syncDuration) 1.toByte() else 0.toByte(),
                    if (resumeVideo) 1.toByte() else 0.toByte(),
                    if (mute) 1.toByte() else 0.toByte()
                ),
                this,
                patchRedirect,
                false,
                28535
            ).isSupported
        ) {
            return
        }
        ALog.d("Dubbing.BasePlayer", "onVideoSeekReal : onProgressUpdate : dest current = $videoTime")
        // Each call on mediaView is skipped on its own when mediaView is null, and the audio
        // player is moved only when syncDuration is true.
        mediaView?.let {
            it.a(mediaView?.playEntity?.b(videoTime), true)
        }
        mediaView?.setStartTime(videoTime.toInt())
        mediaView?.a(videoTime)
        if (syncDuration)
            audioPlayer?.seekTo(videoTime)

        // With resumeVideo false the players are left as the seek calls left them, and playState
        // is not changed.
        if (resumeVideo)
            resumeAfterSeek(videoTime, syncDuration, mute)
    }

    private fun resumeAfterSeek(
        position: Long,
        needDuration: Boolean,
        autoMute: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    position,
                    if (needDuration) 1.toByte() else 0.toByte(),
                    if (autoMute) 1.toByte() else 0.toByte()
                ),
                this,
                patchRedirect,
                false,
                28539
            ).isSupported
        ) {
            return
        }
        ALog.d("Dubbing.BasePlayer", "resumeVideoAfterSeek onProgressUpdate : dest current = $position")
        // Posting to the main handler defers speed, mute and the audio start or pause until after
        // the seek calls above have returned; mediaView and the players are read when the runnable
        // runs.
        MainHandler.getInstance().post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        patchRedirect,
                        false,
                        28530
                    ).isSupported
                ) {
                    return
                }
                // The speed comes from getPlayerSpeed, 1 unless overridden, and is applied to both
                // the video params and the audio player.
                mediaView?.setPlayBackParams(createPlaybackParams())
                mediaView?.setMute(autoMute)
                mediaView?.g()
                // needDuration true pauses the secondary player and starts the audio player at the
                // same speed; false pauses the audio player. playState.audioPlaying records which
                // branch ran.
                if (needDuration) {
                    secondaryPlayer?.pause()
                    audioPlayer?.setSpeed(getPlayerSpeed())
                    audioPlayer?.start()
                    playState.audioPlaying = true
                } else {
                    audioPlayer?.pause()
                    playState.audioPlaying = false
                }
            }

        })
    }

    /**
     * The default ignores fromPlayer and always returns normal speed.
     */
    open fun getPlayerSpeed(fromPlayer: Boolean = false): Float {
        return 1f
    }

    private fun createPlaybackParams(): PlaybackParams {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            28541
        )
        if (result.isSupported) {
            return result.result as PlaybackParams
        }
        val params = PlaybackParams()
        params.setSpeed(getPlayerSpeed())
        return params
    }

    fun getBeginTime(sentenceIdx: Int): Long {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(sentenceIdx),
            this,
            patchRedirect,
            false,
            28546
        )
        if (result.isSupported) {
            return result.result as Long
        }
        // SparseArray returns the given default, so an index outside the table built by
        // buildBeginTimes yields 0.
        return beginTimes.get(sentenceIdx, 0L)
    }

    open fun toVideoTime(beginTime: Long): Long {
        return beginTime
    }

    override fun onLineClicked(line: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(line),
                this,
                patchRedirect,
                false,
                28551
            ).isSupported
        ) {
            return
        }
        // The tapped line is used directly as the sentence index, with the default seek arguments:
        // audio synced, playback resumed, not muted.
        onVideoSeekByLinesIndex(line)
    }

    override fun onPlayToggled(auto: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (auto) 1.toByte() else 0.toByte()),
                this,
                patchRedirect,
                false,
                28537
            ).isSupported
        ) {
            return
        }
        // auto true resumes playback, false pauses it.
        if (auto)
            resumePlay()
        else
            pausePlay()
    }

    override fun onProgressChanged(progress: Long?, isSeek: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(progress, if (isSeek) 1.toByte() else 0.toByte()),
                this,
                patchRedirect,
                false,
                28553
            ).isSupported
        ) {
            return
        }
        // Progress updates without isSeek are ignored; after a seek, progressPaused is set to
        // true, and a null progress seeks to 0.
        if (isSeek) {
            onVideoSeekBySeekbar(progress ?: 0L)
            playState.progressPaused = true
        }
    }

    override fun setProgressEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (enabled) 1.toByte() else 0.toByte()),
                this,
                patchRedirect,
                false,
                28568
            ).isSupported
        ) {
            return
        }
        // Enabling the progress clears progressPaused, disabling sets it.
        playState.progressPaused = !enabled
    }

    override fun disableProgress() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28566
            ).isSupported
        ) {
            return
        }
        playState.progressPaused = true
    }

    override fun onShare() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28547
            ).isSupported
        ) {
            return
        }
        // Share, re-dub and delete only write a log line here; subclasses add any real action.
        ALog.d("Dubbing.BasePlayer", "点击分享")
    }

    override fun onReDub() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28544
            ).isSupported
        ) {
            return
        }
        ALog.d("Dubbing.BasePlayer", "点击再配一次")
    }

    override fun onDelete() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28533
            ).isSupported
        ) {
            return
        }
        ALog.d("Dubbing.BasePlayer", "点击删除")
    }

    override fun getOriginalText(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            28565
        )
        if (result.isSupported) {
            return result.result as String
        }
        return currentSentence?.originalText ?: ""
    }

    override fun getTranslatedText(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            28549
        )
        if (result.isSupported) {
            return result.result as String
        }
        return currentSentence?.translatedText ?: ""
    }

    override fun getMode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            patchRedirect,
            false,
            28548
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // The mode comes from dubbingMode().
        return dubbingMode()
    }

    override fun isShowingExpand(): Boolean {
        // Always false in this class.
        return false
    }

    override fun getCachedView(id: Int): View? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(id),
            this,
            patchRedirect,
            false,
            28542
        )
        if (result.isSupported) {
            return result.result as View?
        }
        // Lookups go through the cache; a null cached value counts as a miss, so ids that were not
        // found are searched again each time.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            // Without a root view the method returns null and caches nothing.
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    abstract fun initPlayerViews()

    override fun clearViewCache() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28550
            ).isSupported
        ) {
            return
        }
        viewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                patchRedirect,
                false,
                28569
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
        // Clearing after the view is destroyed keeps views from the old hierarchy from being
        // returned once the view is created again.
        clearViewCache()
    }

    abstract fun setupPlayer()

    companion object {
        // Null unless set from outside; every PatchProxy.proxy call in this class passes it.
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
