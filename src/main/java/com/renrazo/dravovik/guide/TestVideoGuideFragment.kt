/*
 * Plays a bundled guide video and runs a test-entry screen around it. While the video plays,
 * onProgressUpdate shows subtitle pairs chosen by playback position. When the video completes, is
 * stopped or is skipped, initPlayer applies the end-of-video view states. Tapping the test button
 * shows the progress bar, checks the value from x.c(), then requests the landing config; the
 * callback either opens the returned schema or falls back to the main screen with an error toast.
 * The decline button and a bus event both finish the hosting activity.
 */
package com.renrazo.dravovik.guide

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.bytedance.article.common.a.c.a_2
import com.bytedance.common.utility.l
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.main.MainActivityLauncher
import com.renrazo.dravovik.model.nano.RespOfLandingConfig
import com.ss.android.common.applog.x
import com.ss.android.messagebus.Subscriber
import com.ss.ttvideoengine.q

@RouteFragment
class TestVideoGuideFragment : BaseAssetVideoFragment<com.bytedance.frameworks.base.mvp.d<*>>() {
    private var testNowView: TextView? = null
    private var testNoView: View? = null
    private var skipView: View? = null
    private var lastFrameView: ImageView? = null
    private var topView: View? = null
    private var tipGroup: Group? = null
    private var subtitleEnView: TextView? = null
    private var subtitleCnView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var levelTestingSchema: String? = null

    /**
     * openAssetVideo's request reports to this callback, and every outcome leaves this screen.
     */
    private val landingConfigCallback = object : Callback<RespOfLandingConfig> {
        override fun onResponse(call: Call<RespOfLandingConfig>?, response: SsResponse<RespOfLandingConfig>?) {
            // activity?.isFinishing != false is true when the activity is null as well as when it
            // is finishing, so a response that arrives after the screen is gone is dropped.
            if (activity?.isFinishing != false) {
                return
            }

            val levelTestingSchema = response?.body()?.data?.levelTestingSchema
            // A missing or empty schema is handled like a failed request: error toast, main
            // screen, finish.
            if (levelTestingSchema.isNullOrEmpty()) {
                startProgressUpdates()
            } else {
                // Re-enables the button and hides the progress bar before routing to the schema.
                setLoadingState(isLoading = true)
                AppRouter.openSchema(activity, levelTestingSchema)
            }
        }

        override fun onFailure(call: Call<RespOfLandingConfig>?, throwable: Throwable?) {
            startProgressUpdates()
        }
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        testNowView = view?.findViewById(R.id.test_now)
        testNoView = view?.findViewById(R.id.test_no)
        skipView = view?.findViewById(R.id.skip)
        topView = view?.findViewById(R.id.top)
        tipGroup = view?.findViewById(R.id.group)
        subtitleEnView = view?.findViewById(R.id.subtitle_en)
        subtitleCnView = view?.findViewById(R.id.subtitle_cn)
        lastFrameView = view?.findViewById(R.id.last_frame_view)
        progressBar = view?.findViewById(R.id.progress_bar)
        // Sets the group's members in code, so whatever is applied to the group reaches both test
        // buttons.
        tipGroup?.referencedIds = intArrayOf(R.id.test_now, R.id.test_no)
    }

    override fun initData() {
        levelTestingSchema = arguments?.getString("level_testing_schema")
        StatusBarUtils.setLightStatusBar(activity?.window, true)
    }

    override fun initActions(view: View?) {
        super.initActions(view)

        testNowView?.setOnClickListener {
            if (activity == null) return@setOnClickListener
            // Disables the button, blanks its label and shows the progress bar while the checks
            // and the request run.
            setLoadingState(isLoading = false)
            var anchor = x.c()
            if (anchor.isNullOrEmpty()) {
                // One retry: x.a() is called, any throwable is passed to a_2.a, and x.c() is read
                // again; a value that is still empty takes the error fallback and no request is
                // sent.
                try {
                    x.a()
                } catch (e: Throwable) {
                    a_2.a(e)
                }
                anchor = x.c()
                if (anchor.isNullOrEmpty()) {
                    startProgressUpdates()
                    return@setOnClickListener
                }
            }
            openAssetVideo()
        }

        testNoView?.setOnClickListener {
            // Declining goes straight to the main screen and closes this one; the event is logged
            // even when there is no activity.
            activity?.let { activity ->
                MainActivityLauncher.launch(activity)
                activity.finish()
            }
            EventUtils.onEvent("ignore_anchor_guide")
        }

        skipView?.setOnClickListener {
            // After stopping, the same view updates as natural completion run, so skipping and
            // reaching the end look alike.
            val player = getPlayer()
            player?.stop()
            l.a(lastFrameView, 0)
            initPlayer()
        }

        EventUtils.onEnterEvent("anchor_guide_welcome", enterFrom)
    }

    /**
     * Applies the end-of-video states: the tip group holding both test buttons gets 0, and the
     * skip button, top view and both subtitles get 8. Called on completion, on stop and on skip.
     */
    private fun initPlayer() {
        l.a(tipGroup, 0)
        l.a(skipView, 8)
        l.a(topView, 8)
        l.a(subtitleEnView, 8)
        l.a(subtitleCnView, 8)
    }

    override fun onPlayerCompletion(player: q?) {
        super.onPlayerCompletion(player)
        l.a(lastFrameView, 0)
        initPlayer()
    }

    override fun onPlayerStopped(player: q?) {
        super.onPlayerStopped(player)
        initPlayer()
    }

    /**
     * Each call first reverses initPlayer's states, then picks subtitles by position. Ranges are
     * checked in order and share endpoints, so 2920 matches the first range and shows pair 1, not
     * pair 2. Positions below 480, above 17240, or in the gaps such as 9800 or 12900 fall to else,
     * where the subtitles get 8.
     */
    override fun onProgressUpdate(position: Long, total: Int) {
        super.onProgressUpdate(position, total)
        l.a(skipView, 0)
        l.a(topView, 0)
        l.a(tipGroup, 8)
        l.a(lastFrameView, 8)
        // Show the subtitle pair matching the current playback position
        when (position) {
            in 480L..2920L -> {
                setVideoSize(R.string.test_guide_video_tips_en_1, R.string.test_guide_video_tips_cn_1)
            }
            in 2920L..4360L -> {
                setVideoSize(R.string.test_guide_video_tips_en_2, R.string.test_guide_video_tips_cn_2)
            }
            in 4360L..6840L -> {
                setVideoSize(R.string.test_guide_video_tips_en_3, R.string.test_guide_video_tips_cn_3)
            }
            in 6840L..9760L -> {
                setVideoSize(R.string.test_guide_video_tips_en_4, R.string.test_guide_video_tips_cn_4)
            }
            in 10320L..11400L -> {
                setVideoSize(R.string.test_guide_video_tips_en_5, R.string.test_guide_video_tips_cn_5)
            }
            in 11400L..12840L -> {
                setVideoSize(R.string.test_guide_video_tips_en_6, R.string.test_guide_video_tips_cn_6)
            }
            in 13000L..14920L -> {
                setVideoSize(R.string.test_guide_video_tips_en_7, R.string.test_guide_video_tips_cn_7)
            }
            in 14920L..17240L -> {
                setVideoSize(R.string.test_guide_video_tips_en_8, R.string.test_guide_video_tips_cn_8)
            }
            else -> {
                l.a(subtitleEnView, 8)
                l.a(subtitleCnView, 8)
            }
        }
    }

    /**
     * Makes both subtitle views bold and passes them the resolved English and Chinese strings.
     */
    private fun setVideoSize(@StringRes enTipRes: Int, @StringRes cnTipRes: Int) {
        subtitleEnView?.typeface = Typeface.DEFAULT_BOLD
        subtitleCnView?.typeface = Typeface.DEFAULT_BOLD
        l.a(subtitleEnView, getString(enTipRes))
        l.a(subtitleCnView, getString(cnTipRes))
    }

    private fun openAssetVideo() {
        // Enqueues the landing config request; the result arrives in landingConfigCallback.
        ApiRequestHelper.enqueue(ApiFactory.getEzClientApi().landingConfig, landingConfigCallback)
    }

    /**
     * Error fallback: does nothing without an activity; otherwise it restores the button, shows
     * landing_config_error_tips, launches the main screen and finishes this activity.
     */
    private fun startProgressUpdates() {
        val activity = activity ?: return
        setLoadingState(isLoading = true)
        ToastUtils.show(activity, R.string.landing_config_error_tips)
        MainActivityLauncher.launch(activity)
        activity.finish()
    }

    /**
     * true enables the button with the test_english label and hides the progress bar; false
     * disables it, blanks the label and shows the progress bar.
     */
    private fun setLoadingState(isLoading: Boolean) {
        testNowView?.isEnabled = isLoading
        if (isLoading) {
            testNowView?.text = getString(R.string.test_english)
            progressBar?.visibility = View.GONE
        } else {
            testNowView?.text = ""
            progressBar?.visibility = View.VISIBLE
        }
    }

    override fun createPresenter(context: Context?): com.bytedance.frameworks.base.mvp.d<*>? {
        return createTestPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.test_video_guide_fragment
    }

    /**
     * The base class is given this bundled video file name.
     */
    override fun getAssetPath(): String {
        return "landing_test_guide.mp4"
    }

    protected fun createTestPresenter(context: Context?): TestVideoGuidePresenter {
        return TestVideoGuidePresenter(context)
    }

    /**
     * Message-bus handler; the isFinishing check avoids finishing an activity that is already
     * closing.
     */
    @Subscriber
    private fun onCloseTestVideoGuideEvent(event: CampGuideFinishEvent) {
        if (activity?.isFinishing == false) {
            activity?.finish()
        }
    }
}
