/*
 * Shows the result page of an oral practice lesson: a header score, a ranking card with sub-scores
 * and the learner's recordings, a list of report items, bottom action buttons and a share entry.
 * initActions reads the lesson id from the route, shows loading and asks the view model for the
 * report. The reportResult observer in initData then fills every part of the page on success, or
 * shows an error view whose retry loads the report again. Recording playback runs one sentence
 * after another through a lazily created PlaybackDelegate. playIndex, isPlaying and
 * isSentencePlaying are shared by togglePlayback, playNextSentence, playCallback and the descView
 * event observers. Local recording files noted while loading are deleted in onDestroy.
 */
package com.renrazo.dravovik.courses.more.oraltraining.report.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.event.SwitchDetailFragmentEvent
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.base.utils.initNetworkErrorView
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.base.widget.lottie.stopLottieAnimation
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.PileLayout
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.more.oraltraining.NoticeDialogHelper
import com.renrazo.dravovik.courses.more.oraltraining.report.helper.ReportScrollHelper
import com.renrazo.dravovik.courses.more.oraltraining.report.model.ReportItem
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.CommitLessonSpokenScoreResponse
import com.renrazo.dravovik.model.nano.OralFeedbackBottom
import com.renrazo.dravovik.model.nano.OralPracticeRanking
import com.renrazo.dravovik.model.nano.OralSentenceCase
import com.renrazo.dravovik.model.nano.Share
import com.renrazo.dravovik.model.nano.SpokenScoreStruct
import com.renrazo.dravovik.model.nano.User
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetworkUtils
import com.renrazo.share.ShareDialog
import com.renrazo.share.content.ShareContent
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.listener.DefaultShareListener
import com.renrazo.common.toast.ToastUtils
import com.renrazo.xspace.utils.WebUrlHelper
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONObject
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

class OralReportFragment : BaseFragment() {

    /**
     * Starts true and is replaced by report.rank > 0 once a report arrives; afterwards the rank
     * button and rankingResult change it.
     */
    private var isCollected: Boolean = true
    /**
     * Set once the special course intro banner has been logged, so a later scroll does not log it
     * again.
     */
    var bannerShown: Boolean = false
    private var lessonId: String = ""
    private var isFinished: Boolean = false
    private var oralEngine: Int = 0
    private var oralRegion: Int = 0
    /**
     * Absolute value of the last vertical offset reported by the scroll listener in coverAnimate.
     */
    private var scrollY: Int = 0
    private var share: Share? = null
    private var shareDialog: ShareDialog? = null
    /**
     * Index into sentenceCases of the recording to play next; playCallback moves it forward and
     * the playFinished observer sets it back to 0.
     */
    private var playIndex: Int = 0
    private var levelName: String = ""
    /**
     * True only when the report had a non-empty special course intro; it enables banner logging in
     * coverAnimate.
     */
    private var hasSpecialCourseIntro: Boolean = false
    /**
     * Set when any sentence starts playing, so onCompleted still moves playIndex forward even
     * after the sequence has been paused.
     */
    private var isSentencePlaying: Boolean = false
    private var playbackDelegate: PlaybackDelegate? = null

    /**
     * The view model is scoped to this fragment and created on first use. It supplies reportResult
     * and rankingResult and takes loadReport and setCollected calls.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(NoticeDialog::class.java) }

    /**
     * Filled from the content of the first special course intro item, then passed to the banner
     * show log.
     */
    private var sourceFrom = ""

    /**
     * The recordings played in turn by playNextSentence; bindRanking replaces it only when the
     * report carries a dialogue array.
     */
    private var sentenceCases = arrayOf<OralSentenceCase>()

    /**
     * Rows for OralPracticeAdapter. The first number of each ReportItem picks the row kind: 1
     * sentence cases, 2 phonetic cases, 4 special course intro, 3 advice text.
     */
    private var reportItems: ArrayList<ReportItem> = arrayListOf()
    /**
     * Paths of local (non-http) recordings from the submitted result; onDestroy deletes each file
     * that still exists.
     */
    val tempAudioPaths = arrayListOf<String>()
    override fun createPresenter(context: Context?): MvpPresenter<*> = createPresenterInternal(context)

    fun setSourceFrom(sourceFrom: String) {
        this.sourceFrom = sourceFrom
    }

    /**
     * True while sequential playback is running and the lottie animation is shown; cleared on
     * pause, on finish and in onPause.
     */
    var isPlaying = false

    fun createPresenterInternal(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    //查找当前页面中的控件
    private fun <T : View> findViewById(id: Int): T = view!!.findViewById(id)

    /**
     * Three observers connect the view model and the playback events to the page; the report
     * observer also sets up the list, the playback callback and the bottom buttons.
     */
    override fun initData() {
        VideoContext.a(context).a(lifecycle, com.ss.android.videoshop.api.stub.c())
        viewModel.reportResult.observe(viewLifecycleOwner, Observer { result ->
            val report = result.getOrNull()
            if (report != null) {
                findViewById<ExceptionView>(R.id.am6).hide()
                // A result passed in the arguments overrides the loaded one. Its grade becomes the
                // score, and its latest ranking, detail score and dialogue replace the best ones,
                // so the page shows the attempt just submitted.
                val serialized = arguments?.getByteArray("all_result")
                if (serialized != null && serialized.isNotEmpty()) {
                    val spokenScoreResponse = CommitLessonSpokenScoreResponse.parseFrom(serialized)
                    report.score = spokenScoreResponse.grade
                    report.sentenceCases = spokenScoreResponse.sentenceCases
                    report.phoneticCases = spokenScoreResponse.phoneticCases
                    report.bestRankingInfo = spokenScoreResponse.latestRankingInfo
                    report.bestDetailScore = spokenScoreResponse.latestDetailScore
                    report.bestUserDialogue = spokenScoreResponse.latestDialogue
                    //记录本地录音，页面销毁时删除
                    tempAudioPaths.clear()
                    spokenScoreResponse.latestDialogue.forEach {
                        val url = it.userAudioUrl
                        if (url.isNotEmpty()) {
                            // Only paths that are not http URLs are recorded; remote audio is
                            // never deleted here.
                            if (!WebUrlHelper.isHttpUrl(url))
                                tempAudioPaths.add(it.userAudioUrl)
                        }
                    }
                }
                NoticeDialogHelper.showImGuide(report.imGuide, context)

                share = report.share
                isFinished = report.isFinished
                oralEngine = report.oralEngine
                oralRegion = report.oralRegion
                updateScoreView(report.score, report.beatPercent)
                // A rank above 0 means the learner is on the ranking; 0 or below shows the
                // uncollected icon.
                isCollected = report.rank > 0
                bindRanking(report.bestRankingInfo, report.bestDetailScore, report.bestUserDialogue, report.user)
                val sentenceCases = report.sentenceCases
                if (sentenceCases.isNotEmpty()) {
                    reportItems.add(ReportItem(1, sentenceCases))
                }

                val phoneticCases = report.phoneticCases
                if (phoneticCases.isNotEmpty()) {
                    reportItems.add(ReportItem(2, phoneticCases))
                }
                val introItem = report.specialCourseIntro
                // The intro row is added only when its item array exists and has at least one
                // entry, and only then is banner logging enabled.
                if (introItem != null && introItem.introItem != null && introItem.introItem.isNotEmpty()) {
                    reportItems.add(ReportItem(4, introItem))
                    hasSpecialCourseIntro = true
                }
                if (hasSpecialCourseIntro) {
                    // introItem cannot be null here because hasSpecialCourseIntro is set only
                    // under that check; a null first content becomes the text "null" through
                    // toString.
                    setSourceFrom(introItem!!.introItem?.get(0)?.content.toString())
                }
                // Advice text is the fallback row, added only when neither case list nor intro
                // produced a row.
                if (reportItems.isEmpty()) {
                    val sentenceCase = report.adviceText
                    reportItems.add(ReportItem(3, sentenceCase))
                }

                val linearLayoutManager = LinearLayoutManager(activity)
                findViewById<RecyclerView>(R.id.asw).layoutManager = linearLayoutManager
                val oralPracticeAdapter = OralPracticeAdapter(viewLifecycleOwner, this, reportItems)
                findViewById<RecyclerView>(R.id.asw).adapter = oralPracticeAdapter
                // The callback is attached only after a report loads, so completion events before
                // that are not seen by this fragment.
                getPlaybackDelegate().setPlayCallback(playCallback)
                bindBottomButtons(report.oralReportBottom)
            } else {
                // The failure message is passed on, but the error view shown depends only on
                // whether the network is up.
                showNetworkError(result.exceptionOrNull()?.message)
            }
        })
        // Posted by playNextSentence when playIndex runs past the last sentence; this resets
        // playback so the next tap starts again from the first recording.
        NoticeDialog.descView.playFinishedEvent().observe(viewLifecycleOwner, Observer {
            findViewById<KYLottieAnimationView>(R.id.as_).stopLottieAnimation()
            isPlaying = false
            playIndex = 0
            isSentencePlaying = false
        })
        // The icon follows the ranking the server holds, so a refused or failed change puts it back.
        viewModel.rankingResult.observe(viewLifecycleOwner, Observer { collected ->
            isCollected = collected
            updateRankIconView()
        })
    }


    /**
     * With a network the generic error view shows with string oa; without one the network error
     * layout shows. Both offer retry, which reloads lessonId, and back, which leaves the page.
     */
    private fun showNetworkError(msg: String?) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            findViewById<ExceptionView>(R.id.am6).showError(Handler.Callback {
                viewModel.loadReport(lessonId)
                return@Callback true
            }, Handler.Callback {
                activity?.onBackPressed()
                return@Callback true
            }, resources.getString(R.string.oa))
        } else {
            findViewById<ExceptionView>(R.id.am6)
                    .initNetworkErrorView(Handler.Callback {
                        viewModel.loadReport(lessonId)
                        return@Callback true
                    }, Handler.Callback {
                        activity?.onBackPressed()
                        return@Callback true
                    })
        }
    }

    /**
     * With exactly one entry the unused button is hidden along with bua. For example, a single
     * entry of type 2 hides as6 and binds ato; a single entry of any other type except 1 also
     * hides as6, so only ato remains, keeping its layout text.
     */
    private fun bindBottomButtons(array: Array<OralFeedbackBottom>?) {
        if (array != null && array.size == 1) {
            if (array[0].oralBottomUiType == 1) {
                findViewById<ShapeButton>(R.id.ato).visible(false)
            } else {
                findViewById<ShapeButton>(R.id.as6).visible(false)
            }
            findViewById<View>(R.id.bua).visible(false)
        }
        // Type 1 binds as6 and type 2 binds ato; other types bind nothing, and a second entry of
        // the same type overwrites the first one's text and click action.
        array?.forEach { bottom: OralFeedbackBottom ->
            when (bottom.oralBottomUiType) {
                1 -> {
                    findViewById<ShapeButton>(R.id.as6).text = bottom.buttonText
                    findViewById<ShapeButton>(R.id.as6).setOnClickListener {
                        handleBottomAction(bottom)
                    }
                }
                2 -> {
                    findViewById<ShapeButton>(R.id.ato).text = bottom.buttonText
                    findViewById<ShapeButton>(R.id.ato).setOnClickListener {
                        handleBottomAction(bottom)
                    }
                }
            }
        }
    }


    /**
     * Logs the click, may post a switch event, then always finishes the activity, even when no
     * event is posted.
     */
    private fun handleBottomAction(bottom: OralFeedbackBottom) {
        if (bottom.gdMap != null) {
            logButtonClick(bottom.gdMap["button_context"])
        }

        val uri = Uri.parse(bottom.schema)
        //schema 为本课的课程详情时不再跳转
        if (!("//lesson/detail".contains(uri.host + uri.path) && !isOtherLesson(bottom.schema))) {
            BusProvider.post(SwitchDetailFragmentEvent(bottom.schema))
        }
        activity?.finish()
    }

    /**
     * Returns without logging when the button name is null or empty; the enter_from and page_name
     * values are fixed.
     */
    private fun logButtonClick(buttonName: String?) {
        if (TextUtils.isEmpty(buttonName)) return
        val json = JSONObject()
        json.put("button_context", buttonName)
        json.put("lesson_id", lessonId)
        json.put("enter_from", "study_tab")
        json.put("page_name", "classic_oral_result")
        AppLogNewUtils.onEventV3("click_button", json)
    }

    //schema为其他课的课程详情且有lesson_id
    private fun isOtherLesson(schemaStr: String): Boolean = Uri.parse(schemaStr).run {
        "//lesson/detail".contains(host + path) && !TextUtils.equals(getQueryParameter("lesson_id"), lessonId)
    }

    /**
     * Binds the ranking card. c supplies the title, avatars and schema, struct supplies the three
     * sub-scores, v the recordings to play, and user the avatar.
     */
    private fun bindRanking(c: OralPracticeRanking?, struct: SpokenScoreStruct?, v: Array<OralSentenceCase>?, user: User?) {
        //头像
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(findViewById<EZImageView>(R.id.atn))
                .imageUrl(user?.avatarUrl)
                .asCircle(true)
                .placeHolderRes(R.drawable.ad8)
                .errorPlaceHolderRes(R.drawable.ad8)
                .borderParams(OLImageRequestBuilder.BorderParams(1.5f, R.color.q))
                .build())
        //排名文案
        if (c?.title != null) {
            val s = c.title
            // A title containing "%" gets a space on each side of the number and the number is
            // styled; a title without "%" is shown as it is.
            val startIndex = s.indexOf("%")
            if (startIndex >= 0) {
                val stringBuilder = SpannableStringBuilder()
                val pattern = Pattern.compile("[0-9]")
                val matcher = pattern.matcher(s)
                var numStart = 0
                if (matcher.find()) {
                    numStart = matcher.start()
                }
                // For "beat 85% of", numStart is 5 and startIndex is 7, so the text becomes "beat
                // 85%  of". Both spans start one place later to skip the inserted space: the color
                // covers "85%" (6 to 9) and the 24dp size covers "85" (6 to 8).
                stringBuilder.append(s.subSequence(0, numStart)).append(" ")
                        .append(s.subSequence(numStart, startIndex + 1))
                        .append(" ").append(s.subSequence(startIndex + 1, s.length))
                val textColorSpan = ForegroundColorSpan(getColor(R.color.r))
                stringBuilder.setSpan(textColorSpan, numStart + 1, startIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val textSizeSpan = AbsoluteSizeSpan(24, true)
                stringBuilder.setSpan(textSizeSpan, numStart + 1, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.asu).text = stringBuilder
            } else {
                findViewById<TextView>(R.id.asu).text = s
            }
        }
        //流利度分项 Data
        bindScoreRow(if (struct != null) struct!!.fluencyScore else 0, findViewById<View>(R.id.as4), resources.getString(R.string.pj))
        //完整度分项 Data
        bindScoreRow(if (struct != null) struct!!.completionScore else 0, findViewById<View>(R.id.arx), resources.getString(R.string.lb))
        //准确度分项 Data
        bindScoreRow(if (struct != null) struct!!.accuracyScore else 0, findViewById<View>(R.id.art), resources.getString(R.string.c_))


        // A null dialogue keeps the earlier sentenceCases instead of clearing it.
        if (v != null) {
            sentenceCases = v
        }
        //播放录音
        findViewById<KYLottieAnimationView>(R.id.as_).setOnClickListener {
            togglePlayback()
        }
        findViewById<EZImageView>(R.id.atn).setOnClickListener {
            togglePlayback()
        }
        var avatars: Array<String>? = c?.urlIcon

        val pileLayout = findViewById<PileLayout>(R.id.asp)
        // A null or empty icon list hides the pile and shows the default image; otherwise one
        // circular avatar is inflated and added per URL.
        if (avatars == null || avatars.isEmpty()) {
            //没有头像时显示默认图
            pileLayout?.visibility = View.GONE
            findViewById<ImageView>(R.id.asv)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.asv)?.setImageResource(R.drawable.aa6)
        } else {
            pileLayout?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.asv)?.visibility = View.GONE
            val layoutInflater = LayoutInflater.from(context)
            for (avatar in avatars) {
                val avatarView = layoutInflater.inflate(R.layout.r2, findViewById<PileLayout>(R.id.asp), false) as EZImageView
                ImageLoaderUtils.loadImage(OLImageRequestBuilder(avatarView)
                        .imageUrl(avatar)
                        .asCircle(true)
                        .borderParams(OLImageRequestBuilder.BorderParams(1f, R.color.q))
                        .build())
                pileLayout?.addView(avatarView)
            }
        }

        findViewById<TextView>(R.id.asr).setOnClickListener { SchemaHandler.openSchema(context, c?.schema) }
        updateRankIconView()
        // The icon flips at once and the request is sent; the rankingResult observer then sets the
        // state the server returns.
        findViewById<TextView>(R.id.bld).setOnClickListener {
            isCollected = !isCollected
            updateRankIconView()
            viewModel.setCollected(isCollected, lessonId)
        }
    }

    /**
     * Pausing keeps playIndex, so the next tap asks for the same sentence again rather than the
     * one after it.
     */
    private fun togglePlayback() {
        val playbackDelegate = getPlaybackDelegate()
        if (isPlaying) {
            isPlaying = false
            findViewById<KYLottieAnimationView>(R.id.as_).stopLottieAnimation()
            findViewById<KYLottieAnimationView>(R.id.as_).setProgress(0f)
            playbackDelegate.pause()
        } else {
            playNextSentence()
            // Starting playback posts to stopPlayEvent on the shared descView.
            NoticeDialog.descView.stopPlayEvent().value = null
        }

    }

    /**
     * Plays sentenceCases[playIndex], without moving the index itself. It stops with a toast when
     * the network is down, even for a local file.
     */
    private fun playNextSentence() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.c)
            return
        }

        // Past the last sentence, or with no sentences at all, the finished and stop events are
        // posted instead of playing anything.
        if (playIndex >= sentenceCases.size) {
            NoticeDialog.descView.playFinishedEvent().value = null
            NoticeDialog.descView.stopPlayEvent().value = null
            return
        }
        val oralSentenceCase = sentenceCases[playIndex]
        var hasPlayed = false
        // A non-empty local path plays the file by sentence id; an http URL or an empty value
        // falls back to playing by vid and URL.
        if (oralSentenceCase.userAudioUrl.isNotEmpty()) {
            if (!WebUrlHelper.isHttpUrl(oralSentenceCase.userAudioUrl)) {
                getPlaybackDelegate().playMedia(oralSentenceCase.sentence?.sentenceId ?: "", oralSentenceCase.userAudioUrl)
                hasPlayed = true
            }
        }
        if (!hasPlayed) {
            val audioVid = oralSentenceCase.userAudioVid
            val audioStructEntity = AudioStructEntity(
                audioVid,
                oralSentenceCase.userAudioUrl
            )
            getPlaybackDelegate().playAudio(audioStructEntity, "", 2)
        }
        isSentencePlaying = true
        // The animation starts only on the first sentence of a run, not again on each chained
        // sentence.
        if (!isPlaying) {
            isPlaying = true
            findViewById<KYLottieAnimationView>(R.id.as_).startLottieAnimation()
        }

    }

    private fun updateRankIconView() {
        if (isCollected) {
            findViewById<TextView>(R.id.bld).setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.ae_), null, null, null
            )
        } else {
            findViewById<TextView>(R.id.bld).setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.aea), null, null,
                null
            )
        }
    }

    /**
     * 给页面头部的分数赋值
     */
    private fun updateScoreView(score: Int?, beat: Int?) {
        // A null score leaves both score layouts as the layout defines them, but the share icon is
        // still shown.
        if (score != null) {
            // Scores of 80 or more use the as8 layout; lower scores use as7. With a high score,
            // the beat percent picks the text pair: 80 or more gives a35 and a37, else q1 and q2.
            if (score >= 80) {
                findViewById<ConstraintLayout>(R.id.as8).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.as7).visibility = View.GONE
                findViewById<TextView>(R.id.ase).typeface = FontTypeUtils.muliExtraBoldFontTypeface
                if (beat != null && beat >= 80) {
                    findViewById<TextView>(R.id.asc).text = resources.getString(R.string.a35)
                    findViewById<TextView>(R.id.asf).text = resources.getString(R.string.a37)
                } else {
                    findViewById<TextView>(R.id.asc).text = resources.getString(R.string.q1)
                    findViewById<TextView>(R.id.asf).text = resources.getString(R.string.q2)
                }
                findViewById<TextView>(R.id.ase).text = score.toString()
                coverAnimate(findViewById(R.id.asa), findViewById<TextView>(R.id.asc))
            } else {
                findViewById<ConstraintLayout>(R.id.as8).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.as7).visibility = View.VISIBLE
                findViewById<TextView>(R.id.as1).typeface = FontTypeUtils.muliExtraBoldFontTypeface
                findViewById<TextView>(R.id.as0).text = resources.getString(R.string.kq)
                findViewById<TextView>(R.id.as2).text = resources.getString(R.string.kr)
                findViewById<TextView>(R.id.as1).text = score.toString()
                coverAnimate(findViewById(R.id.ary), findViewById<TextView>(R.id.as0))
            }
        }
        // Toolbar item 1 is the share icon hidden in initViews; it appears only once a report has
        // loaded.
        findViewById<CommonToolbarLayout>(R.id.atl).setChildViewVisibility(1, View.VISIBLE)
    }

    /**
     * Sets the scroll listener that shows the toolbar title, logs the banner once, and passes each
     * offset to ReportScrollHelper.
     */
    private fun coverAnimate(targetView: View, toolbarTextView: TextView) {
        findViewById<NestedScrollView>(R.id.at1).setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            this.scrollY = Math.abs(scrollY)
            // The title shows once the header text has scrolled above the toolbar: with the text's
            // bottom at 300px and the toolbar's bottom at 120px, it shows from scrollY 180.
            if (this.scrollY >= toolbarTextView.y + toolbarTextView.height - findViewById<CommonToolbarLayout>(R.id.atl).y - findViewById<CommonToolbarLayout>(R.id.atl).height) {
                findViewById<CommonToolbarLayout>(R.id.atl).showTitle()
            } else {
                findViewById<CommonToolbarLayout>(R.id.atl).hideTitle()
            }

            if (hasSpecialCourseIntro && !bannerShown) {
                var childView = findViewById<NestedScrollView>(R.id.at1).getChildAt(0)
                // The banner counts as shown when the content bottom comes within 72.toPx() of the
                // viewport bottom. For example, content 2200px tall in a 1500px view, with 216px,
                // is logged from scrollY 484.
                if (childView.height <= findViewById<NestedScrollView>(R.id.at1).height + scrollY + 72.toPx()) {
                    Analytics.logBannerShow("", "classic_oral_result", "banner", sourceFrom)
                    bannerShown = true
                }
            }
            val toolBarLayout = findViewById<CommonToolbarLayout>(R.id.atl)

            // isFinishing is a non-null Boolean, so this holds whenever an activity is attached,
            // finishing or not.
            if (activity?.isFinishing != null) {
                ReportScrollHelper.onScrollChanged(
                    activity!!,
                    scrollY,
                    findViewById<ConstraintLayout>(R.id.ast),
                    toolBarLayout,
                    targetView
                )
            }
        }
    }


    /**
     * Toolbar item 4 is the back icon, item 2 a title text kept hidden, and item 1 the share icon
     * kept hidden until updateScoreView runs.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        val toolBarLayout = findViewById<CommonToolbarLayout>(R.id.atl)
        toolBarLayout.setChildViewRes(4, "", R.drawable.a_6)
        toolBarLayout.setChildViewText(2, toolBarLayout.resources.getString(R.string.a2p), null)
        toolBarLayout.setChildViewTextSize(2, 16)
        toolBarLayout.setChildViewTextColor(2, getColor(R.color.j6))
        toolBarLayout.setChildViewVisibility(2, View.GONE)
        toolBarLayout.setChildViewRes(1, "", R.drawable.a_7)
        toolBarLayout.setChildViewVisibility(1, View.GONE)
        toolBarLayout.setOnToolbarActionClickListener { position ->
            run {
                when (position) {
                    1 -> shareInternal()
                    4 -> activity?.onBackPressed()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Sharing needs a login; otherwise login is started with source "lesson_shared", and the user
     * must tap share again afterwards.
     */
    private fun shareInternal() {
        val accountModule = ModuleManager.getAccountModule()
        if (accountModule != null && accountModule.isLogin()) {
            share()
        } else {
            ModuleManager.getAccountModule()?.login(context, "lesson_shared")
        }
    }

    private fun share() {
        val json = JSONObject()
        json.put("enter_from", "classic_oral_record")
        json.put("content_type", "classic_oral_record")
        json.put("lesson_finish", if (isFinished) "1" else "0")
        json.put("lesson_id", lessonId)
        json.put("level_name", levelName)
        // The dialog and its action listener are created once and reused, while the share listener
        // is replaced on each call. The log JSON is fixed when the dialog is first made.
        if (shareDialog == null) {
            shareDialog = ShareDialog(context, json)
            shareDialog?.shareActionListener = object : ShareDialog.ShareActionListener {
                override fun onShareAction(shareType: Int) {
                    // The share data comes from the report, so before a report loads every share
                    // action only shows a toast.
                    if (share == null) {
                        showToast("分享失败，请稍后再试!")
                        return
                    }
                    share?.let {
                        val shareContent: ShareContent = ShareContentFactory.create(
                            shareType == 1,
                            it.getShareUrl(),
                            ImageLoaderUtils.formatUrl(it.getImageUrl(), 200, 200),
                            it.getShareTitle(),
                            it.getContent()
                        )
                        shareDialog?.shareContent = shareContent
                    }
                }
            }
        }
        shareDialog?.shareListener = object : DefaultShareListener() {
            override fun createNetworkApi(url: String?): INetworkApi {
                return RetrofitCreator.createOkService(
                    url ?: "",
                    INetworkApi::class.java
                )
            }

            override fun onShareItemClick(shareType: Int) {
                super.onShareItemClick(shareType)
                shareDialog?.dismiss()
            }
        }
        shareDialog?.show()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.pp
    }

    override fun initActions(contentView: View) {
        // Missing route values become empty strings, and an empty lessonId is still sent to
        // loadReport.
        lessonId = routeParams?.c("lesson_id") ?: ""
        levelName = routeParams?.c("level_name") ?: ""
        findViewById<ExceptionView>(R.id.am6).showLoading()
        viewModel.loadReport(lessonId)
    }

    /**
     * Stops playback and the animation when the page leaves the foreground; playIndex is kept, so
     * the next tap resumes at the same sentence.
     */
    override fun onPause() {
        getPlaybackDelegate().stop()
        isPlaying = false
        findViewById<KYLottieAnimationView>(R.id.as_).stopLottieAnimation()
        super.onPause()
    }

    /**
     * Deletes the local recordings noted in initData before releasing the player.
     */
    override fun onDestroy() {
        tempAudioPaths.forEach {
            val file = File(it)
            if (file.exists()) file.delete()
        }
        getPlaybackDelegate().stop()

        super.onDestroy()
    }


    /**
     * The bar width is the score's share of 85.toPx(): a score of 60 gives 0.6 of that, truncated
     * to an Int. The number shows as the score followed by 分.
     */
    private fun bindScoreRow(score: Int, rowView: View, text: String) {
        val bar = rowView.findViewById<ShapeButton>(R.id.asy)
        val desc = rowView.findViewById<TextView>(R.id.at0)
        val number = rowView.findViewById<TextView>(R.id.asx)
        val params = bar.layoutParams
        if (params != null) {
            params.width = (85.toPx() * score / 100.0).toInt()
        }
        bar.layoutParams = params
        number.text = String.format(Locale.CHINA, "%d分", score)
        desc.text = text
    }

    /**
     * Chains playback. Each completed sentence moves playIndex forward while a run or a sentence
     * is active, and the next one plays only while isPlaying is still true.
     */
    private val playCallback = object : PlaybackDelegate.PlayCallback {
        override fun onCompleted(id: String, info: String?) {
            if (isPlaying || isSentencePlaying) {
                playIndex++
            }
            if (isPlaying) {
                playNextSentence()
            } else {
                // When playback was paused or stopped, no further sentence is played and the stop
                // event is posted instead.
                NoticeDialog.descView.stopPlayEvent().value = null
            }
        }

        // Cancels the animation only when the pause came from this fragment clearing isPlaying.
        override fun onPaused(id: String) {
            if (!isPlaying) {
                findViewById<KYLottieAnimationView>(R.id.as_).cancelAnimation()
            }
        }
    }

    /**
     * Creates the delegate on first use with the application context and pause support, then
     * returns the same instance on each later call.
     */
    fun getPlaybackDelegate(): PlaybackDelegate {
        if (playbackDelegate == null) {
            playbackDelegate = PlaybackDelegate(getAppContext(), supportPause = true)
        }
        return playbackDelegate!!
    }

}
