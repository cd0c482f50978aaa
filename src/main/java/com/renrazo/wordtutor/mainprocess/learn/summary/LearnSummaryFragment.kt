/*
 * Shows the result screen after a study session. A SummaryResult parsed from the arguments picks
 * one of two ViewStub layouts, the headline, the Lottie animations and where the main button
 * leads: study, review or share. initData parses the result, observes the view model for a
 * SummaryRecord, then calls refreshContent. refreshContent inflates and binds the views and sets
 * resultType before the button setup and stats call that read it. The arriving record reveals the
 * toolbar share action, and dialogShowing and shareInfo decide whether onDestroy reports a share
 * result. Each method first asks PatchProxy, by numeric id, whether a replacement handles the
 * call.
 */
package com.renrazo.wordtutor.mainprocess.learn.summary

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.services.apm.api.EnsureManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.autofittextview.AutofitTextView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.FileUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.share.ShareManager
import com.renrazo.wordtutor.utils.RouteHelper
import com.renrazo.wordtutor.utils.StatsReporter
import com.renrazo.wordtutor.widget.WordTutorBubbleLayout
import com.renrazo.wordtutor.widget.WordTutorProgressView
import com.openvideo.api.proto.model.SummaryRecord
import com.openvideo.api.proto.model.SummaryResult

import org.json.JSONObject

/**
 * View fields stay null until inflateResultStub binds one of the two layouts. The perfect layout
 * binds only topAnimation, the headline texts, perfectAnimation and actionButton, so the other
 * fields stay null there and every use goes through safe calls.
 */
class LearnSummaryFragment : BaseVmFragment() {

    // regular result layout
    private var normalResultView: View? = null
    private var topAnimation: LottieAnimationView? = null
    private var cupAnimation: LottieAnimationView? = null
    private var perfectAnimation: LottieAnimationView? = null
    private var medalAnimation: LottieAnimationView? = null
    private var wordText: TextView? = null
    private var subtitleText: TextView? = null
    private var actionButton: ShapeButton? = null
    private var progressText: TextView? = null
    private var headlineText: TextView? = null
    private var subHeadlineText: AutofitTextView? = null
    private var countText: TextView? = null
    private var learnedCountText: TextView? = null
    private var learnedCountBackText: TextView? = null
    /**
     * Set only when every lesson word is mastered; in every other case normalResultView is set
     * instead.
     */
    private var perfectResultView: View? = null
    private var medalContainer: ConstraintLayout? = null

    /**
     * Parsed once in initData. When it is null, refreshContent does nothing, so no layout is
     * inflated and hideLoading is never called.
     */
    private var summaryResult: SummaryResult? = null
    /**
     * Filled by the view-model observer after refreshContent requests it; share data is built from
     * it.
     */
    var summaryRecord: SummaryRecord? = null
    /**
     * Created on the first sound playback and reused after that; onDestroy releases it and sets it
     * back to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * hideLoading is called on it only when a SummaryResult exists.
     */
    private var exceptionView3: ExceptionView? = null
    private var contentView: View? = null

    // 4: whole lesson mastered, 3: pack unit fully learned, 2: otherwise
    private var resultType = 2

    /**
     * Opened at most once, on first access through getCompletionSound. Any failure to open the
     * asset yields null, which makes playCompletionSound return silently. onDestroy closes this
     * same descriptor.
     */
    private val soundFileLazy: AssetFileDescriptor? by lazy {
        try {
            appContext.assets.openFd("learn_completed.mp3")
        } catch (t: Exception) {
            null
        }
    }

    var toolbar: CommonToolbarLayout? = null
    var progressView: WordTutorProgressView? = null
    var avatarImageView: EZImageView? = null
    var leftBubbleLayout: WordTutorBubbleLayout? = null
    var rightBubbleLayout: WordTutorBubbleLayout? = null
    var beamImage: ImageView? = null
    /**
     * Built when the record arrives or on demand in showShareDialog; its shareDetail decides
     * whether onDestroy reports a share result.
     */
    var shareInfo: ClockInShareData? = null
    /**
     * True from the moment the share dialog is requested until it is cancelled; onDestroy skips
     * the share-result report while it is true.
     */
    var dialogShowing = false

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same LearnSummaryViewModel
     * instance survives configuration changes.
     */
    override fun createViewModel(): LearnSummaryViewModel {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66770)
        if (result.isSupported) {
            return result.result as LearnSummaryViewModel
        }
        return ViewModelProvider(this).get(
                LearnSummaryViewModel::class.java)
    }

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 66769)
        if (result.isSupported) {
            return result.result as CommonEmptyPresenter
        }
        return CommonEmptyPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.l7
    }

    /**
     * Binds only the views of the base layout, because the result views live inside ViewStubs and
     * are bound later by inflateResultStub. contentView is kept because those stubs are looked up
     * from it.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 66777).isSupported) {
            return
        }
        this.contentView = contentView
        exceptionView3 = contentView?.findViewById(R.id.am8)
        toolbar = contentView?.findViewById(R.id.bdc)
        initToolbar()
    }

    /**
     * Order matters here. Inflating and binding run first because every later step writes to the
     * fields they fill. updateResultView must come before updateActionButton and the stats call
     * because it sets resultType.
     */
    private fun refreshContent() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66778).isSupported) {
            return
        }
        summaryResult?.let {
            // True means the normal layout was inflated and needs its data bound. False means the
            // perfect layout, whose button gets the share listener; updateActionButton later
            // changes only its label for type 4.
            if (inflateResultStub(it)) {
                bindSummaryData(it)
            } else {
                bindShareClick()
            }
            exceptionView3?.hideLoading()

            updateResultView(it)
            updateActionButton()
            playCompletionSound(getCompletionSound())
            // The record request comes last; its answer arrives through the observer registered in
            // initData.
            StatsReporter.logSummaryEvent(summaryResult, resultType)
            (viewModel as LearnSummaryViewModel).requestSummaryRecord()
        }
    }

    /**
     * Toolbar slot ids used by the callback: slot 4 gets its icon here and goes back, and slot 1
     * opens sharing but becomes visible only once a SummaryRecord is observed.
     */
    private fun initToolbar() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66760).isSupported) {
            return
        }
        toolbar?.setChildViewRes(4, "", R.drawable.ajk)
        toolbar?.setOnToolbarActionClickListener {
            when (it) {
                4 -> {
                    activity?.onBackPressed()
                }
                1 -> {
                    onShareClicked(this)
                }
            }
        }
    }

    /**
     * Uses the prebuilt shareInfo when present. Otherwise it builds the data from summaryRecord
     * and returns without showing anything if that yields null, which leaves dialogShowing false.
     */
    private fun showShareDialog() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66751).isSupported) {
            return
        }
        if (shareInfo == null) {
            shareInfo = RouteHelper.buildShareData(summaryRecord, context)
                    ?: return
        }
        val trackInfo = JSONObject().apply {
            put("page_name", "recite_finish")
        }
        // Set before the dialog opens so onDestroy will not report a share result while it is up;
        // the cancel listener resets it.
        dialogShowing = true
        ModuleManager.getSharePreviewModule()?.showSharePreviewDialog(context, trackInfo, shareInfo, DialogInterface.OnCancelListener { dialogShowing = false })
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66771).isSupported) {
            return
        }
        // A missing or empty byte array leaves summaryResult null.
        arguments?.getByteArray("extra_summary_result")?.let {
            if (it.isNotEmpty()) {
                summaryResult = SummaryResult.parseFrom(it)
            }
        }

        (viewModel as LearnSummaryViewModel).lessonCardsLiveData.observe(this, Observer {
            // The observer is registered before refreshContent triggers the request. Each new
            // record rebuilds shareInfo and shows the share action in toolbar slot 1.
            summaryRecord = it
            toolbar?.setChildViewRes(1, "", R.drawable.ajl)
            toolbar?.setChildViewVisibility(1, View.VISIBLE)
            shareInfo = RouteHelper.buildShareData(summaryRecord, context)
        })
        refreshContent()
    }

    /**
     * Type 2 always goes through setupActionButtonState, and type 3 does too once the daily goal
     * is reached. Type 4 only changes the label and keeps the share listener set by
     * bindShareClick.
     */
    private fun updateActionButton() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66763).isSupported) {
            return
        }
        when (resultType) {
            2 -> {
                setupActionButtonState()
            }
            3 -> {
                val wordsListenCount = summaryResult?.studiedCount ?: 0
                // Without a goal the limit defaults to 5. A studiedCount of 3 gives 3 < 5 and a
                // study button; a count of 5 or more falls through to the review-or-study choice.
                val initWordsListenCount = summaryResult?.lessonProgress?.dailyGoal ?: 5
                if (wordsListenCount < initWordsListenCount) {
                    actionButton?.text = getString(R.string.w5)
                    actionButton?.setOnClickListener { onStudyClicked(this) }
                } else {
                    setupActionButtonState()
                }
            }
            4 -> actionButton?.text = getString(R.string.w9)
        }
    }

    /**
     * Finishes the hosting activity before opening the study route. The lesson id and name fall
     * back to 0 and an empty string when absent.
     */
    private fun openStudyPage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66767).isSupported) {
            return
        }
        val lessonId = summaryResult?.lessonProgress?.lesson?.id ?: 0
        val lessonName = summaryResult?.lessonProgress?.lesson?.name ?: ""
        val bundle = RouteHelper.buildStudyBundle("recite_finish", lessonId = lessonId, lessonName = lessonName)
        activity?.finish()
        SchemaHandler.openSchema(context, "//word_tutor/study", bundle)
        StatsReporter.logSummaryEvent(summaryResult, resultType, false)
    }

    /**
     * Same pattern as openStudyPage, but for the review route, which takes no lesson data.
     */
    private fun openReviewPage() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66768).isSupported) {
            return
        }
        activity?.finish()
        SchemaHandler.openSchema(context, "//word_tutor/review", RouteHelper.buildReviewBundle("recite_finish"))
        StatsReporter.logSummaryEvent(summaryResult, resultType, false)
    }

    /**
     * When reviewCount is 0, the button leads to study, with a different label for type 3. Any
     * other count, or a null summaryResult, makes the button lead to review and reveals
     * progressText.
     */
    private fun setupActionButtonState() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66752).isSupported) {
            return
        }
        if (summaryResult != null && summaryResult?.reviewCount == 0) {
            if (resultType == 3) {
                actionButton?.text = getString(R.string.w5)
            } else {
                actionButton?.text = getString(R.string.vw)
            }
            actionButton?.setOnClickListener { onStudyClicked(this@LearnSummaryFragment) }
            return
        }
        actionButton?.text = getString(R.string.w8)
        actionButton?.setOnClickListener { onReviewClicked(this) }
        progressText?.visibility = View.VISIBLE
    }

    /**
     * Picks resultType in priority order: all lesson words mastered gives 4, otherwise a pack unit
     * whose learned count equals its word count gives 3, otherwise 2. The comparisons are on
     * nullable values, so two missing counts compare equal. For example, a null lessonProgress
     * makes both sides null and yields type 4.
     */
    private fun updateResultView(it: SummaryResult) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 66762).isSupported) {
            return
        }
        val wordTotalCount = it.lessonProgress?.lesson?.wordCount
        if (wordTotalCount == it.lessonProgress?.masteredCount) {
            resultType = 4
            headlineText?.text = getString(R.string.w2)
            subHeadlineText?.text = getString(R.string.w3)
            topAnimation?.playAnimation()
            perfectAnimation?.playAnimation()
        } else if (it.packUnit?.wordCount == it.packUnit?.learnedCount) {
            resultType = 3
            headlineText?.text = getString(R.string.w4)
            subHeadlineText?.text = getString(R.string.w0)
            playResultAnimation(medalAnimation, medalContainer, true)
        } else {
            resultType = 2
            headlineText?.text = getString(R.string.wd)
            // Within type 2, the subheadline changes only when studiedCount exactly equals
            // dailyGoal.
            if (it.lessonProgress?.dailyGoal == it.studiedCount) {
                subHeadlineText?.text = getString(R.string.vz)
            } else {
                subHeadlineText?.text = getString(R.string.vx)
            }
            // Type 2 plays the cup view with the left bubble; type 3 uses the medal view with its
            // container and the right-side settings.
            playResultAnimation(cupAnimation, leftBubbleLayout, false)
        }
    }

    /**
     * Loads a Lottie template from assets, points up to three of its image assets at digit
     * pictures, and hands the edited JSON to the view. The first slot is always written; the
     * second and third are skipped when their digit is negative, so -1 marks an unused slot.
     */
    private fun loadDigitAnimation(digit1: Int, digit1Index: Int, digit2: Int, digit2Index: Int, digit3: Int,
                                   digit3Index: Int, jsonPath: String, animationView: LottieAnimationView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(digit1, digit1Index, digit2, digit2Index, digit3, digit3Index, jsonPath, animationView),
                        this, changeQuickRedirect, false, 66775).isSupported) {
            return
        }
        val json = FileUtils.getStringFromAssetsFile(jsonPath, context)
        val jsonStr = try {
            val jsonObj = JSONObject(json)
            val jsonArray = jsonObj.optJSONArray("assets")
            // In Lottie JSON the p field of an image asset names its file. Digit 7 at index 1
            // therefore makes that image load 7.png from the folder set with setImageAssetsFolder.
            jsonArray.getJSONObject(digit1Index).put("p", "$digit1.png")
            if (digit2 >= 0) {
                jsonArray.getJSONObject(digit2Index).put("p", "$digit2.png")
            }
            if (digit3 >= 0) {
                jsonArray.getJSONObject(digit3Index).put("p", "$digit3.png")
            }
            jsonObj.toString()
        } catch (e: Exception) {
            // Any parse or index error leaves an empty string, which is still passed to
            // setAnimationFromJson.
            e.printStackTrace()
            ""
        }
        animationView?.setAnimationFromJson(jsonStr)
    }

    /**
     * Splits the count into digits and picks a template by digit count. For 345: hundreds 3, tens
     * 4 and units 5 go to asset indexes 3, 1 and 0. For 42: 4 goes to index 0 and 2 to index 1.
     * Values of 1000 or more show 999.
     */
    private fun loadMedalAnimation(i: Int, animationView: LottieAnimationView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(i, animationView), this, changeQuickRedirect, false, 66772).isSupported) {
            return
        }
        when {
            i < 10 -> {
                animationView?.setImageAssetsFolder("medal.images")
                // A single digit goes to index 1, while indexes 0 and 3 get the value 11 and so
                // load 11.png.
                loadDigitAnimation(i % 10, 1, 11, 0, 11, 3,
                        "medal_one_digit.json", animationView)
            }
            i < 100 -> {
                animationView?.setImageAssetsFolder("medal.images")
                loadDigitAnimation(i / 10, 0, i % 10, 1, -1, -1,
                        "medal_two_digits.json", animationView)
            }
            i < 1000 -> {
                animationView?.setImageAssetsFolder("medal.images")

                val hun = i / 100
                val ten = (i % 100) / 10
                val unit = i % 10
                loadDigitAnimation(unit, 0, ten, 1, hun, 3,
                        "medal_three_digits.json", animationView)
            }
            else -> {
                animationView?.setImageAssetsFolder("medal.images")
                loadDigitAnimation(9, 0, 9, 1, 9, 3,
                        "medal_three_digits.json", animationView)
            }
        }
    }

    /**
     * Works like loadMedalAnimation but with the cup templates. For 7, 7.png goes to index 3; for
     * 42, 4 goes to index 0 and 2 to index 1. Values of 100 or more match no branch and leave the
     * view's animation unchanged.
     */
    private fun loadCupAnimation(i: Int, animationView: LottieAnimationView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(i, animationView), this, changeQuickRedirect, false, 66776).isSupported) {
            return
        }
        when {
            i < 10 -> {
                animationView?.setImageAssetsFolder("cup.images")
                loadDigitAnimation(i % 10, 3, -1, -1, -1, -1,
                        "cup_one_digit.json", animationView)
            }
            i < 100 -> {
                animationView?.setImageAssetsFolder("cup.images")
                loadDigitAnimation(i / 10, 0, i % 10, 1, -1, -1,
                        "cup_two_digits.json", animationView)
            }
        }
    }

    /**
     * Must run after resultType is set. For type 2, the passed view is filled from studiedCount
     * through the medal templates. Otherwise the pack unit name is parsed from index 5 onward as a
     * number for the cup templates; a name whose characters from index 5 are "12" gives 12. Names
     * of five characters or fewer load nothing.
     */
    private fun playResultAnimation(animation: LottieAnimationView?, bubbleLayout: View?, isRight: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation, bubbleLayout, if (isRight) 1.toByte() else 0.toByte()),
                        this, changeQuickRedirect, false, 66773).isSupported) {
            return
        }
        topAnimation?.playAnimation()
        animation?.visibility = View.VISIBLE
        if (resultType == 2) {
            loadMedalAnimation(summaryResult?.studiedCount ?: 0, animation)
        } else if (summaryResult?.packUnit?.name != null && summaryResult?.packUnit?.name?.length ?: 0 > 5
        ) {
            loadCupAnimation(summaryResult?.packUnit?.name?.substring(5)?.toInt() ?: 0, animation)
        }
        animation?.playAnimation()

        // The bubble geometry is set inside post so that width and height are already measured.
        // Putting the pivot at the bubble's bottom edge makes the later scale grow from there.
        if (!isRight) {
            leftBubbleLayout?.post {
                // The pointer sits 3 dp left of centre and the corner radius is half the height,
                // so a bubble 60 px high gets radius 30.
                leftBubbleLayout?.setLookPosition(leftBubbleLayout?.width?.div(2)?.minus(3.toPx()) ?: 0)
                leftBubbleLayout?.setBubbleRadius(leftBubbleLayout?.height?.div(2) ?: 0)
                bubbleLayout?.pivotX = (leftBubbleLayout?.width ?: 0) / 2f
                bubbleLayout?.pivotY = (leftBubbleLayout?.height ?: 0).toFloat()
            }
        } else {
            rightBubbleLayout?.post {
                // On the right side, the pointer is 22 dp from the right edge and the scale pivot
                // is 19 dp from it.
                rightBubbleLayout?.setLookPosition(rightBubbleLayout?.width?.minus(22.toPx()) ?: 0)
                rightBubbleLayout?.setBubbleRadius(rightBubbleLayout?.height?.div(2) ?: 0)
                bubbleLayout?.pivotX = ((rightBubbleLayout?.width ?: 0) - 19.toPxF())
                bubbleLayout?.pivotY = (rightBubbleLayout?.height ?: 0).toFloat()
            }
            // verticalBias is applied after layout by reassigning layoutParams, so the changed
            // bias is picked up.
            val beamLayoutParams = beamImage?.layoutParams as ConstraintLayout.LayoutParams
            beamImage?.post {
                beamLayoutParams.verticalBias = 0.4194f
                beamImage?.layoutParams = beamLayoutParams
            }
        }

        // The timing is staggered. The avatar scales up at 2000 ms, and the bubble becomes visible
        // and scales from 0 at 2300 ms. The beam scales and spins at once, with the full turn
        // taking 2500 ms.
        avatarImageView?.postDelayed(Runnable {
            RouteHelper.scaleAnimator(avatarImageView, 1.0f, 1.1f).start()
        }, 2000)
        bubbleLayout?.postDelayed(Runnable {
            bubbleLayout.visibility = View.VISIBLE
            RouteHelper.scaleAnimator(bubbleLayout, 0.0f, 1.1f).start()
        }, 2300)
        RouteHelper.scaleAnimator(beamImage, 0.9f, 1.4f, 1500, 700).start()
        // BeamImage Rotation 0 0 360
        val animation = ObjectAnimator.ofFloat(beamImage, "rotation", 0f, 360f)
        animation.duration = 2500
        animation.start()
    }

    /**
     * Uses the same mastery test as updateResultView, so the inflated layout matches resultType 4,
     * and returns true for the normal layout. A ViewStub is replaced once inflated, so this must
     * run only once per view.
     */
    private fun inflateResultStub(it: SummaryResult): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 66755)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val wordTotalCount = it.lessonProgress?.lesson?.wordCount
        return if (wordTotalCount == it.lessonProgress?.masteredCount) {
            perfectResultView = (contentView?.findViewById<View>(R.id.agq) as ViewStub).inflate()
            bindPerfectViews(perfectResultView)
            false
        } else {
            normalResultView = (contentView?.findViewById<View>(R.id.agp) as ViewStub).inflate()
            bindResultViews(normalResultView)
            true
        }
    }

    /**
     * Looks up every view of the normal layout; these ids must exist in that stub's layout.
     */
    private fun bindResultViews(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 66754).isSupported) {
            return
        }
        topAnimation = view?.findViewById(R.id.ry)
        cupAnimation = view?.findViewById(R.id.fk)
        wordText = view?.findViewById(R.id.bv0)
        subtitleText = view?.findViewById(R.id.au7)
        progressText = view?.findViewById(R.id.cj)
        actionButton = view?.findViewById(R.id.bd3)
        headlineText = view?.findViewById(R.id.aav)
        subHeadlineText = view?.findViewById(R.id.aaw)
        progressView = view?.findViewById(R.id.bd_)
        avatarImageView = view?.findViewById(R.id.f6)
        leftBubbleLayout = view?.findViewById(R.id.bd4)
        rightBubbleLayout = view?.findViewById(R.id.bd5)
        medalContainer = view?.findViewById(R.id.bd9)
        learnedCountText = view?.findViewById(R.id.kd)
        learnedCountBackText = view?.findViewById(R.id.ke)
        medalAnimation = view?.findViewById(R.id.v2)
        beamImage = view?.findViewById(R.id.h1)
        countText = view?.findViewById(R.id.agy)
    }

    /**
     * The perfect layout supplies only these five views; the other view fields keep their previous
     * values.
     */
    private fun bindPerfectViews(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 66782).isSupported) {
            return
        }
        topAnimation = view?.findViewById(R.id.ry)
        headlineText = view?.findViewById(R.id.aav)
        subHeadlineText = view?.findViewById(R.id.aaw)
        perfectAnimation = view?.findViewById(R.id.a6a)
        actionButton = view?.findViewById(R.id.bd3)
    }


    /**
     * Fills the normal layout: avatar, lesson and unit names, learned and total counts, review
     * count and the progress bar.
     */
    private fun bindSummaryData(it: SummaryResult) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 66774).isSupported) {
            return
        }
        // This is 22 dp in pixels, used both as the avatar load size and in the margin calculation
        // below.
        val avatarSize = 22.toPx()
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(avatarImageView)
                .imageUrl(it.avatarUrl)
                .borderParams(OLImageRequestBuilder.BorderParams(1.5f, R.color.r))
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(avatarSize, avatarSize)).asCircle(true)
                .build())
        wordText?.text = it.lessonProgress?.lesson?.name
        subtitleText?.text = getString(R.string.wb, it.packUnit?.name)
        headlineText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        val learnedCountStr = getString(R.string.vy, it.packUnit?.learnedCount)
        learnedCountText?.text = learnedCountStr
        learnedCountText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        countText?.text = getString(R.string.wc, it.packUnit?.wordCount)
        learnedCountBackText?.text = learnedCountStr
        learnedCountBackText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        val appendStr = SpannableString(getString(R.string.w6, it.reviewCount))
        // Colours the first N characters, where N is the digit count of reviewCount; a reviewCount
        // of 12 colours two characters.
        appendStr.setSpan(ForegroundColorSpan(getColor(R.color.r)), 0, it.reviewCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        progressText?.text = appendStr
        // Progress is the learned share rounded up to a whole percent: 7 of 20 gives 35, and 7 of
        // 30 gives 23.33, so 24. A null unit or a zero word count gives 0, which avoids dividing
        // by zero.
        if (it.packUnit == null || it.packUnit?.wordCount == 0) {
            progressView?.setProgress(0f)
        } else {
            progressView?.setProgress(Math.ceil(it.packUnit?.learnedCount!!.toDouble() / it.packUnit?.wordCount!! * 100).toFloat())
        }

        val layoutParams = avatarImageView?.layoutParams as ViewGroup.MarginLayoutParams
        // Posted so the progress bar is laid out first. If its reached area ends past the avatar
        // width, the avatar's start margin becomes right minus avatarSize. For example, right 300
        // and avatar 66 give 234, which lines the avatar's end up with the progress end; otherwise
        // the margin stays as it is.
        avatarImageView?.post {
            progressView?.getReachedRectF()?.let { rectF ->
                if (rectF.right > avatarSize) {
                    layoutParams.marginStart = rectF.right.toInt() - avatarSize
                    avatarImageView?.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Used for the perfect layout only; its button opens the share dialog.
     */
    private fun bindShareClick() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 66779).isSupported) {
            return
        }
        actionButton?.setOnClickListener { LearnSummaryFragment.onShareClicked(this) }
    }

    /**
     * Reuses one player: it stops it if playing and resets it, since a MediaPlayer accepts a new
     * data source only after a reset. prepare is synchronous, so start follows at once. Any error
     * is caught and passed to EnsureManager.ensureNotReachHere.
     */
    private fun playCompletionSound(assetFileDescriptor: AssetFileDescriptor?) {
        if (PatchProxy.proxy(arrayOf<Any?>(assetFileDescriptor), this, changeQuickRedirect, false, 66753).isSupported) {
            return
        }
        if (assetFileDescriptor == null) return
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            val player = mediaPlayer
            player?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                // The offset and length select the sound's bytes inside the packed assets.
                it.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
                it.prepare()
                it.start()
            }
        } catch (tr: Throwable) {
            EnsureManager.ensureNotReachHere(tr)
        }
    }

    /**
     * super runs first. The player and the sound descriptor are released only if a player was ever
     * created, and errors from closing the descriptor are ignored.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, LearnSummaryFragment.changeQuickRedirect, false, 66759).isSupported) {
            return
        }
        super.onDestroy()
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
            try {
                soundFileLazy?.close()
            } catch (e: Exception) {
            }
        }
        // Reports an unsuccessful share result with 0 when share data with details exists and no
        // share dialog is open.
        if (!dialogShowing && shareInfo?.shareDetail != null) {
            ShareManager.getInstance().notifyShareResult(false, shareInfo?.shareDetail, 0)
        }
    }

    /**
     * Adds nothing beyond the patch check.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, LearnSummaryFragment.changeQuickRedirect, false, 66781).isSupported) {
            return
        }
        super.onDestroyView()
    }

    /**
     * Returns the lazily opened sound descriptor unless a patch supplies a different one.
     */
    private fun getCompletionSound(): AssetFileDescriptor? {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, LearnSummaryFragment.changeQuickRedirect, false, 66756)
        return if (patchProxy.isSupported) {
            patchProxy.result as AssetFileDescriptor?
        } else soundFileLazy
    }

    /**
     * changeQuickRedirect is passed to every PatchProxy call in this class. The static click
     * handlers below only forward to the fragment's private navigation and share methods.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun onReviewClicked(it: LearnSummaryFragment) {
            if (PatchProxy.proxy(arrayOf<Any>(it), null, changeQuickRedirect, true, 66757).isSupported) {
                return
            }
            it.openReviewPage()
        }

        @JvmStatic
        fun onStudyClicked(it: LearnSummaryFragment) {
            if (PatchProxy.proxy(arrayOf<Any>(it), null, changeQuickRedirect, true, 66761).isSupported) {
                return
            }
            it.openStudyPage()
        }

        @JvmStatic
        fun onShareClicked(it: LearnSummaryFragment) {
            if (PatchProxy.proxy(arrayOf<Any>(it), null, changeQuickRedirect, true, 66780).isSupported) {
                return
            }
            it.showShareDialog()
        }
    }
}
