/*
 * Binds each SpokenCorrectEntity into a card. It sizes the card, shows the target word and its
 * phonetics, and passes the score, recording path and timing to the card's
 * SpokenCorrectBottomView. Each card gets its own EngineCallBack; when that callback reports a
 * result, showResult plays a Lottie animation and a sound, then re-marks the phonetics. setup must
 * run before binding, because the callback reads type, lessonId and termDate from the adapter. The
 * bottomView field is shared by all cards and points at the card bound or answering most recently,
 * which is where playSound goes.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.correct

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.AssetFileDescriptor
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontManager
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.lesson.more.oraltraining.EngineCallBack
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseWord

class SpokenCorrectCardAdapter : BaseQuickAdapter<SpokenCorrectEntity, BaseViewHolder>(R.layout.lm) {

    internal var position: Int = 0
    internal var type: String = ""
    internal var lessonId: String = ""
    internal var termDate: String = ""
    private var activity: SpokenCorrectActivity? = null
    private var bottomView: SpokenCorrectBottomView? = null

    /**
     * Opened once on first use and then reused for every sound played with it; errorFile below
     * works the same way.
     */
    private val rightFile: AssetFileDescriptor by lazy {
        getAppContext().assets.openFd("correct.mp4")
    }

    private val errorFile: AssetFileDescriptor by lazy {
        getAppContext().assets.openFd("error.mp4")
    }

    fun setup(type: String, lessonId: String, termDate: String, spokenCorrectActivity: SpokenCorrectActivity) {
        this.type = type
        this.lessonId = lessonId
        this.termDate = termDate
        this.activity = spokenCorrectActivity
    }

    protected override fun convert(helper: BaseViewHolder?, correctEntity: SpokenCorrectEntity?) {
        val root = helper?.getView<ConstraintLayout>(R.id.acn)
        val resultAnimationView = helper?.getView<LottieAnimationView>(R.id.a1n)
        var layoutParams = root?.layoutParams
        // A single card fills the screen width; with two or more, each card is narrower by
        // 60.toPx(), e.g. 1080 minus 180 gives 900 where 60.toPx() is 180.
        val realWidth = if (data.size <= 1) getScreenWidth() else getScreenWidth() - 60.toPx()
        // A view without params gets new ones at a fixed height; otherwise only the width changes.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(realWidth, 267.toPx())
        } else {
            layoutParams.width = realWidth
        }
        root?.layoutParams = layoutParams
        helper?.setTypeface(R.id.apg, FontManager.getTypeface())
        helper?.setText(R.id.apg, correctEntity?.vocabularyEntity?.target)
        // Null and empty phonetics both become an empty string, which makes showPhoneme leave the
        // result text untouched.
        val phonetics = correctEntity?.vocabularyEntity?.phonetics?.takeIf { it.isNotEmpty() } ?: ""
        val normalResultView = helper?.getView<TextView>(R.id.aow)
        val cardBottomView = helper?.getView<SpokenCorrectBottomView>(R.id.agh)
        bottomView = cardBottomView
        if (type == "oral_result") {
            (bottomView?.findCachedView(R.id.ap2) as TextView?)?.text = mContext.resources.getString(R.string.f_)
        }
        bottomView?.bindPosition(this.position)
        bottomView?.setVocabularyEntity(correctEntity?.vocabularyEntity)
        // A missing score or time falls back to 0; the score and whether a non-empty recording
        // path exists are both passed to showScore.
        val score = correctEntity?.responseWord?.score ?: 0
        val filePath = correctEntity?.filePath
        val isVoiceExit = !filePath.isNullOrEmpty()
        bottomView?.showScore(score,isVoiceExit)
        bottomView?.setRecordVoiceUrl(filePath ?: "")
        bottomView?.setStartTime(correctEntity?.responseWord?.startTime?.toInt() ?: 0)
        bottomView?.setEndTime(correctEntity?.responseWord?.endTime?.toInt() ?: 0)
        bottomView?.setOnEngineCallBack(object : EngineCallBack {

            override fun onResult(data: VoiceTestResponse, isRight: Boolean) {
                // Points the shared field back at this card before showResult, so the sound plays
                // through the card that produced the result rather than the card bound last.
                this@SpokenCorrectCardAdapter.bottomView = cardBottomView
                showResult(data, normalResultView, resultAnimationView, isRight, phonetics)
            }

            override fun getLessonId(): String {
                return lessonId
            }

            override fun getVocabularyId(): String? {
                return correctEntity?.vocabularyEntity?.vocabularyId
            }

            override fun getTarget(): String {
                return correctEntity?.vocabularyEntity?.target ?: ""
            }

            override fun getType(): String {
                return type
            }

            override fun getTermType(): String {
                // An empty termDate maps to vip_classic, any other value to week_review.
                return if (TextUtils.isEmpty(termDate)) "vip_classic" else "week_review"
            }

            override fun getEngineMode(): Int {
                return 1
            }

            override fun isTestMode(): Boolean {
                return false
            }
        })
        // On bind, the phonetics are marked using the stored word result and its own score.
        correctEntity?.apply {
            showPhoneme(responseWord, normalResultView, phonetics,
                    this.responseWord.score)
        }
    }

    /**
     * Animation and sound run only when isRight: an overall of 80 or more picks great.json with
     * the correct sound, anything lower picks come_on.json with the error sound. The phonetics are
     * then redrawn from the first word, unless the response has no words.
     */
    fun showResult(response: VoiceTestResponse?, normalResultView: TextView?,
                        resultAnimationView: LottieAnimationView?,
                        isRight: Boolean, phonetics: String) {
        if (isRight) {
            if (response!!.overall >= 80) {
                resultAnimationView?.setAnimation("great.json")
                bottomView?.playSound(rightFile)
            } else {
                resultAnimationView?.setAnimation("come_on.json")
                bottomView?.playSound(errorFile)
            }
            resultAnimationView?.visibility = View.VISIBLE
            resultAnimationView?.cancelAnimation()
            resultAnimationView?.playAnimation()
            resultAnimationView?.addAnimatorListener(HideOnEndListener(resultAnimationView))
        }
        if (response!!.words.isEmpty()) {
            return
        }
        showPhoneme(response.words[0], normalResultView, phonetics, response.overall)
    }

    /**
     * Empty phonetics leave the view unchanged, and an empty phone list shows the plain formatted
     * text. Otherwise a score under 80 colors one phone inside the formatted text, and 80 or more
     * shows it plain.
     */
    private fun showPhoneme(word: VoiceTestResponseWord,
                            normalResultView: TextView?, phonetics: String,
                            score: Int) {
        normalResultView?.apply {
            val sourceText = mContext.getString(R.string.oz, phonetics)
            val phones = word.phones
            val target = phonetics
            if (target.isEmpty()) return
            if (phones.isEmpty()) {
                text = sourceText
                return
            }
            // pick the lowest-scoring phone that occurs in the phonetics
            var hitIndex = 0
            for (i in phones.indices) {
                var currentPhone = phones[i].refPhone
                if (currentPhone.length >= 2)
                    currentPhone = currentPhone.substring(1, currentPhone.length - 1)
                // The <= test sends ties to the later phone: scores 70, 40, 40, all found in the
                // target, give hitIndex 2. Index 0 stays the pick if no later phone qualifies,
                // even when index 0 itself is not in the target.
                if (phones[i].score <= phones[hitIndex].score && target.contains(currentPhone)) {
                    hitIndex = i
                }
            }
            if (score < 80) {
                var hitPhone = phones[hitIndex].refPhone
                // A refPhone shorter than two characters sets no text, so the view keeps what it
                // showed before.
                if (hitPhone.length >= 2) {
                    hitPhone = hitPhone.substring(1, hitPhone.length - 1)
                    val indexOfStart = sourceText.indexOf(hitPhone, hitIndex)
                    val spannabelString = SpannableString(sourceText)

                    // If the phone is not found, the formatted text is still set, just without
                    // color.
                    if (indexOfStart >= 0) {
                        spannabelString.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.h9)),
                                indexOfStart, indexOfStart + hitPhone.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    text = spannabelString
                }
            } else {
                text = sourceText
            }
        }
    }

    /**
     * Hides the animation view when it ends and detaches itself, so the listeners that showResult
     * adds on each play do not pile up.
     */
    class HideOnEndListener(val animationView: LottieAnimationView) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationView.visibility = View.GONE
            animationView.removeAnimatorListener(this)

        }
    }
}
