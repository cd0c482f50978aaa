/*
 * Binds a list of dialogue sentences to two row layouts: one for lines of the user's own role and
 * one for the other speaker, chosen by comparing each sentence's speaker with the page's
 * userSpeaker. Binding reads playback state held by the fragment's bottomView (currentPlayId,
 * playback, playingLocal and recordVoiceUrl). It also reads the fragment's voiceTestResults map,
 * so a user row shows either its plain practice state or its scored result state. Child clicks
 * change that state and then call notifyDataSetChanged, so every visible row is rebound and its
 * animations and labels read the new values. The current sentence auto-plays its audio once,
 * guarded by the entity's hasAutoPlay flag.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.common.AppFonts
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.lesson.widget.BubblePopupWindow
import com.renrazo.dravovik.lesson.widget.PopupWindowListener
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.common.toast.ToastUtils
import kotlin.math.roundToInt

/**
 * The adapter is its own child click listener. Binding is not free of side effects: it writes tip
 * flags into pageList, auto-play, filePath and switch-mode fields into the entities, and playback
 * fields into the fragment.
 */
class SpokenTrainingAdapter(list: MutableList<SentenceEntity>?, var fragment: OralTrainingFragment,
                            var pageList: TrainingPageData)
    : BaseMultiItemQuickAdapter<SentenceEntity, BaseViewHolder>(list), BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These view type ids are returned by getDefItemViewType and mapped to layouts in init; they
     * must stay distinct from each other and from the default layout's type.
     */
    private val otherType = 1
    private val selfType = 2
    /**
     * Set only by bindResultState, to the avatar of the row whose entity is the last element of
     * mData, and only once that row has a voice test result.
     */
    var lastAvatarView: View? = null
    /**
     * Each of these three holds the animation view of the most recently bound row of its kind, not
     * of every row; the popup listener resets only these.
     */
    var selfLottieView: CoveredLottieView? = null
    var otherLottieView: CoveredLottieView? = null
    public var recordLottieView: CoveredLottieView? = null

    /**
     * Registers this adapter for child clicks and maps each type id to its layout; any other type
     * falls back to the default layout.
     */
    init {
        onItemChildClickListener = this
        addItemType(otherType, R.layout.lq)
        addItemType(selfType, R.layout.ls)
        setDefaultViewTypeLayout(R.layout.cw)
    }

    /**
     * Null holders or items are ignored, because bindItem does nothing unless both are present.
     */
    override fun convert(helper: BaseViewHolder?, item: SentenceEntity?) {
        bindItem(helper, item)
    }

    /**
     * detachItem calls the base class's detach itself, so this override must not call super again.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        detachItem(holder)
    }

    /**
     * A sentence whose speaker equals pageList.userSpeaker gets selfType (2); every other one,
     * including a null entry, gets otherType (1).
     */
    override fun getDefItemViewType(position: Int): Int {
        if (pageList.userSpeaker == mData[position]?.speaker) {
            return selfType
        }
        return otherType
    }

    /**
     * Repeats the speaker comparison used by getDefItemViewType instead of reading the holder's
     * view type, so both checks must stay in step or a row would be bound against the wrong
     * layout.
     */
    protected fun bindItem(helper: BaseViewHolder?, item: SentenceEntity?) {
        helper?.let { viewHolder ->
            item?.let { entity ->
                if (pageList.userSpeaker == entity.speaker) {
                    bindSelfItem(viewHolder, entity)
                } else {
                    bindOtherItem(viewHolder, entity)
                }
            }
        }
    }

    /**
     * The ids handled here are registered per row through addOnClickListener in the bind methods;
     * an id that was never registered never reaches this method.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val entity = mData[position]
        when (view?.id) {
            // These are the play views of both row kinds; all of them play the sentence's original
            // audio through the bottom view's playbackDelegate.
            R.id.abv, R.id.xr, R.id.agt, R.id.agl -> {
                fragment.bottomView?.run {
                    // Any running recording is stopped and auto-play is marked off before anything
                    // else, even when the click then returns early.
                    stopRecording(false)
                    fragment.isAutoPlaying = false
                    playingLocalUrl = false
                    // Tapping the audio that is already playing neither restarts nor stops it.
                    if (playback?.playingId() == entity.audio?.playId && playback?.isPlaying() == true) {
                        return
                    }
                    // 原句没有网络或者离线模式, 不能使用原句时, 需要提示用户
                    if (!NetworkUtils.isNetworkAvailable(mContext) && !fragment.isOfflineAvailable()) {
                        ToastUtils.showToast(mContext, R.string.qq)
                        return
                    }
                    // Only the self row's views notify the fragment of an audio play; the
                    // other-speaker ids just play.
                    if (view?.id == R.id.abv || view?.id == R.id.agt) {
                        fragment.onPlayAudio()
                    }
                    playbackDelegate.play(entity.audio, entity.target, 2)
                    // currentPlayId is what every bind method compares against the row's playId to
                    // decide whether its animation runs, so it is set before the rebind below.
                    currentPlayId = entity?.audio?.playId ?: ""
                    notifyDataSetChanged()
                }
            }
            // The recorded-voice button toggles playback of the user's own recording for this row.
            R.id.a1o -> {
                // The fragment is notified and rows are rebound before the bottom view state
                // changes, then rebound again after it.
                fragment.onPlayAudio()
                fragment.onPlayRecord()
                notifyDataSetChanged()
                fragment.bottomView?.let {
                    it.stopRecording(false)
                    fragment.isAutoPlaying = false
                    // When this row's file is already playing locally, a second tap stops it
                    // instead of restarting it.
                    if (it.recordVoiceUrl == entity.filePath && it.playingLocal) {
                        it.playback?.stop()
                        it.playingLocalUrl = false
                        notifyDataSetChanged()
                        return
                    }
                    // entity.filePath was copied from the voice test result in bindViews, so it
                    // matches what the user recorded for this sentence.
                    it.playback?.play(entity.sentenceId, entity.filePath)
                    it.recordVoiceUrl = entity.filePath
                    it.playingLocalUrl = true
                    notifyDataSetChanged()
                }
            }
            // Toggles between showing the original text and the practice prompt for this row.
            R.id.at3, R.id.agi -> {
                val isOrigin: Boolean = entity?.isOrigin ?: false
                // Only the at3 button marks originClicked, and only when switching towards the
                // original; together with practiceRecords.size >= 2 and practiceMode != 1 this
                // flag can make the switch-mode bar appear.
                if (view?.id == R.id.at3 && entity != null && !entity.isOrigin) {
                    entity.originClicked = true
                }
                entity?.isOrigin = !isOrigin
                notifyDataSetChanged()
                fragment.onOriginToggled()
            }
            // Clearing the stored prompt makes the next bind recompute the switch-mode bar from
            // the fragment's flags instead of reusing the old text.
            R.id.a50 -> {
                fragment.onSwitchModeClicked()
                entity?.switchModeString = ""
                notifyDataSetChanged()
            }
            else -> {
            }
        }
    }

    /**
     * Binds a row spoken by the user's role: tip, avatar text, the shared sentence views through
     * bindViews, then the state of the play and record animations.
     */
    private fun bindSelfItem(helper: BaseViewHolder?, entity: SentenceEntity) {
        helper?.addOnClickListener(R.id.abv)
        helper?.addOnClickListener(R.id.agt)
        helper?.addOnClickListener(R.id.a1o)

        // The tip container starts invisible on every bind and is made visible again in each
        // branch below, so a recycled row never keeps a stale state.
        val rootTip = helper?.getView<View>(R.id.ags)
        rootTip?.visibility = View.INVISIBLE
        var avatarView = helper?.getView<TextView>(R.id.abt)
        // With practiceMode 3 the animation lives in agu and abv is hidden; detachItem makes the
        // same choice when resetting a detached row.
        selfLottieView = if (pageList.practiceMode != 3) {
            helper?.getView(R.id.abv)
        } else {
            helper?.getView<CoveredLottieView>(R.id.abv)?.visibility = View.GONE
            helper?.getView<CoveredLottieView>(R.id.agu)
        }
        recordLottieView = helper?.getView<CoveredLottieView>(R.id.a1o)
        selfLottieView?.visibility = View.VISIBLE
        var tvTip = helper?.getView<TextView>(R.id.ach)
        if (!TextUtils.isEmpty(entity.roleTipString)) {
            tvTip?.text = entity.roleTipString
            tvTip?.visibility = View.VISIBLE
            // Only the first self row bound on a page shows its tip after a 300 ms delay;
            // selfTipShown is stored in pageList, so later binds show it at once.
            if (!pageList.selfTipShown) {
                if (rootTip != null) {
                    rootTip.postDelayed(object : Runnable {
                        override fun run() {
                            rootTip.visibility = View.VISIBLE
                        }
                    }, 300)
                }
                pageList.selfTipShown = true
            } else {
                rootTip?.visibility = View.VISIBLE
            }

        } else {
            tvTip?.visibility = View.GONE
            rootTip?.visibility = View.VISIBLE

        }
        avatarView?.text = entity?.speaker
        // bindViews runs before hasAutoPlay is set below, so on the first bind of the current
        // sentence the row is drawn in its not-yet-auto-played state.
        bindViews(helper, entity, avatarView)

        // Auto-play happens only once per entity: the current sentence on its first bind. isOrigin
        // is reset so the row leaves the original-text view.
        if (pageList.currentSentence?.sentenceId == entity.sentenceId && !entity.hasAutoPlay) {
            entity.hasAutoPlay = true
            entity.isOrigin = false
            // The early return also skips the record animation update at the end of this method.
            if (fragment.voiceTestResults.containsKey(entity.sentenceId)) {
                // 已经录制了, 不自动播放原声
                return
            } else {
                selfLottieView?.playWhenLoaded()
                fragment.bottomView?.playbackDelegate?.play(entity.audio, entity.target, 2)
                fragment.isAutoPlaying = true
                fragment.bottomView?.apply {
                    this.currentPlayId = entity.audio?.playId ?: ""
                }
            }
        } else {
            val currentPlayId = fragment.bottomView?.currentPlayId
            val playId = entity?.audio?.playId
            val playback = fragment.bottomView?.playback
            // The animation runs only when this row's audio is the current one and playback is
            // active; a missing playback object counts as not playing.
            if (currentPlayId != playId || (playback == null || !playback.isPlaying())) {
                selfLottieView?.showStaticImage()
            } else {
                selfLottieView?.playWhenLoaded()
            }
        }
        // The record animation runs only while this row's own recording is the one playing
        // locally.
        if (fragment.bottomView?.recordVoiceUrl != entity.filePath || fragment.bottomView?.playingLocal != true) {
            recordLottieView?.showStaticImage()
        } else {
            recordLottieView?.playWhenLoaded()
        }
    }

    /**
     * Freezes the detached row's play animation so it does not keep running off screen; it is
     * public and also runs the base class's detach handling.
     */
    fun detachItem(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (pageList.practiceMode != 3) {
            val itemLottieView = holder.getView<CoveredLottieView>(R.id.abv)
            itemLottieView?.showStaticImage()
        } else {
            val itemLottieView = holder.getView<CoveredLottieView>(R.id.agu)
            itemLottieView?.showStaticImage()
        }
    }

    /**
     * Registers the origin, label and switch-mode clicks, collects the row's views into a fresh
     * ItemViews, and then chooses the plain or the result state by whether the fragment holds a
     * voice test result for this sentence.
     */
    private fun bindViews(helper: BaseViewHolder?, entity: SentenceEntity, avatarView: TextView?) {
        helper?.addOnClickListener(R.id.at3)
        helper?.addOnClickListener(R.id.agi)
        helper?.addOnClickListener(R.id.a50)
        val holder = ItemViews().apply {
            playIcon = helper?.getView(R.id.agt)
            originLabel = helper?.getView(R.id.agi)
            originGroup = helper?.getView(R.id.agj)
            resultGroup = helper?.getView(R.id.agm)
            switchModeBar = helper?.getView(R.id.a50)
            sentenceText = helper?.getView<SentenceTextView>(R.id.abx)
            originButton = helper?.getView(R.id.at3)
            translationText = helper?.getView(R.id.pb)
            keyWordsText = helper?.getView(R.id.w8)
            divider = helper?.getView(R.id.divider)
            scoreText = helper?.getView(R.id.ad5)
            scoreLabel = helper?.getView(R.id.ap6)
            scoreBadge = helper?.getView(R.id.ad3)
            recordStatusIcon = helper?.getView(R.id.v4)
            redressText = helper?.getView(R.id.agr)
            durationText = helper?.getView(R.id.adt)
            sourceText = helper?.getView(R.id.rt)
            keyEntityText = helper?.getView(R.id.ru)
            fluencyText = helper?.getView(R.id.q1)
            accuracyText = helper?.getView(R.id.b2)
            integrityText = helper?.getView(R.id.u1)
            feedbackText = helper?.getView(R.id.aoz)
            recordButton = helper?.getView(R.id.a1o)
            redressButton = helper?.getView(R.id.wv)
            // The sentence and translation views get the lesson id and a page source; if a word
            // popup is open while the row is rebound, its highlight is reapplied so the rebind
            // does not drop it.
            sentenceText?.defaultText = fragment.lessonId()
            sentenceText?.pageSource = "vip_classic"
            if (sentenceText?.bubblePopupWindow?.isPopupShowing() == true) {
                sentenceText?.bubblePopupWindow?.highlightSentence()
            }
            sentenceText?.setPopupWindowListener(listener)
            translationText?.defaultText = fragment.lessonId()
            translationText?.pageSource = "vip_classic"
            if (translationText?.bubblePopupWindow?.isPopupShowing() == true) {
                translationText?.bubblePopupWindow?.highlightSentence()
            }
            translationText?.setPopupWindowListener(listener)
        }
        val voiceTestResponse = fragment.voiceTestResults[entity.sentenceId]
        // The origin toggle button is shown only with practiceMode above 1 and before the sentence
        // has a result.
        if (pageList.practiceMode > 1 && voiceTestResponse == null) {
            holder.originButton?.visibility = View.VISIBLE
        } else {
            holder.originButton?.visibility = View.GONE
        }
        if (voiceTestResponse == null) {
            bindPlainState(holder, entity, pageList.practiceMode)
        } else {
            // The result's file path is copied onto the entity so the record click can match it
            // against the bottom view's recordVoiceUrl.
            entity.filePath = voiceTestResponse.filePath
            bindResultState(holder, entity, pageList.practiceMode, avatarView, voiceTestResponse)
        }
    }

    /**
     * Sets up a row without a voice test result. roleType is pageList.practiceMode: 3 shows the
     * audio play layout, any other value shows text with the result views hidden.
     */
    private fun bindPlainState(holder: ItemViews, entity: SentenceEntity?, roleType: Int) {
        // 默认文案
        if (fragment.switchModeHidden) {
            holder.switchModeBar?.visibility = View.GONE
        } else if (!TextUtils.isEmpty(entity?.switchModeString)) {
            holder.switchModeBar?.findViewById<TextView>(R.id.a4z)?.text = entity?.switchModeString
            holder.switchModeBar?.visibility = View.VISIBLE
        } else {
            val size = fragment.practiceRecords.size
            // The prompt is computed only for the current, already auto-played sentence, outside
            // mode 1, after at least two practice records and an origin click. It is stored on the
            // entity so later binds reuse it, and the fragment is told it was shown.
            if (pageList.practiceMode != 1 && size >= 2 &&
                    entity != null && entity.originClicked && pageList.currentSentence?.sentenceId == entity.sentenceId && entity.hasAutoPlay) {
                entity.switchModeString = "需要适当降低练习难度吗？"
                holder.switchModeBar?.findViewById<TextView>(R.id.a4z)?.text = entity.switchModeString
                holder.switchModeBar?.visibility = View.VISIBLE
                fragment.switchModeShown = true
            } else {
                holder.switchModeBar?.visibility = View.GONE
            }
        }
        if (roleType == 3) {
            holder.playIcon?.visibility = View.VISIBLE
            holder.originLabel?.visibility = View.VISIBLE
            holder.resultGroup?.visibility = View.GONE
            val audioDuration = entity?.audio?.duration ?: 0L
            // A positive duration such as 4 shows as 4"; zero or a missing audio shows 1".
            val duration = if (audioDuration > 0) "$audioDuration\"" else "1\""
            holder.durationText?.text = duration
            // The original group stays hidden while the row shows the original or has not yet
            // auto-played, and the label and its end drawable switch with that state.
            if (entity?.isOrigin == true || entity?.hasAutoPlay == false) {
                holder.originGroup?.visibility = View.GONE
                holder.originLabel?.text = mContext.resources.getString(R.string.wr)
                holder.originLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.a4e), null)
            } else {
                holder.originGroup?.visibility = View.VISIBLE
                holder.originLabel?.text = mContext.resources.getString(R.string.ws)
                holder.originLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.a4g), null)
                holder.sourceText?.text = entity?.source
                entity?.keyEntityWords?.let {
                    if (it.isNotEmpty()) {
                        holder.keyEntityText?.visibility = View.VISIBLE
                        val sb = StringBuilder()
                        // Joins the words with a full-width comma and none after the last, so [a,
                        // b, c] becomes a，b，c; an empty or null list hides the view.
                        it.forEachIndexed { index, word ->
                            sb.append(word)
                            if (index != it.size - 1) {
                                sb.append("，")
                            }
                        }
                        holder.keyEntityText?.text = sb
                    } else {
                        holder.keyEntityText?.visibility = View.GONE
                    }
                }?:run {
                    holder.keyEntityText?.visibility = View.GONE
                }
            }
        } else {
            // Resets every result view first, because a recycled holder may have been bound in the
            // result state before.
            holder.playIcon?.visibility = View.GONE
            holder.originLabel?.visibility = View.GONE
            holder.originGroup?.visibility = View.GONE
            holder.resultGroup?.visibility = View.VISIBLE
            holder.divider?.visibility = View.GONE
            holder.scoreText?.visibility = View.GONE
            holder.scoreLabel?.visibility = View.GONE
            holder.recordStatusIcon?.visibility = View.GONE
            holder.feedbackText?.visibility = View.GONE
            holder.recordButton?.visibility = View.GONE
            holder.scoreBadge?.visibility = View.GONE
            holder.integrityText?.visibility = View.GONE
            holder.accuracyText?.visibility = View.GONE
            holder.fluencyText?.visibility = View.GONE
            holder.redressButton?.visibility = View.GONE

            // The target sentence is shown when the mode is 1 or lower, when the row shows the
            // original, or before auto-play; otherwise the source and key words are shown instead.
            if (roleType <= 1 || (entity != null && entity.isOrigin) || (entity != null && !entity.hasAutoPlay)) {
                // In mode 2 the target goes into translationText and sentenceText carries a status
                // line: v6 before auto-play or while this row's audio plays, s1 otherwise.
                if (roleType == 2) {
                    holder.divider?.visibility = View.VISIBLE
                    holder.translationText?.visibility = View.VISIBLE
                    holder.translationText?.setTextColor(ResourceUtils.getColor(R.color.g2))
                    if (entity != null && !entity.hasAutoPlay) {
                        holder.sentenceText?.text = mContext.resources.getString(R.string.v6)
                    } else if (fragment.bottomView?.currentPlayId == entity?.audio?.playId && fragment.bottomView?.playback?.isPlaying() == true) {
                        holder.sentenceText?.text = mContext.resources.getString(R.string.v6)
                    } else {
                        holder.sentenceText?.text = mContext.resources.getString(R.string.s1)
                    }
                    holder.sentenceText?.setTextColor(ResourceUtils.getColor(R.color.dj))
                    // A null target is passed as an empty string so the word view is cleared
                    // rather than left with a recycled row's text.
                    holder.translationText?.makeClickableWords(entity?.target ?: "", null, fragment.bottomView, "oral_word_bubble")
                } else {
                    holder.divider?.visibility = View.GONE
                    holder.translationText?.visibility = View.GONE
                    holder.sentenceText?.makeClickableWords(entity?.target ?: "", null, fragment.bottomView, "oral_word_bubble")
                    holder.sentenceText?.setTextColor(ResourceUtils.getColor(R.color.g2))
                }
                holder.keyWordsText?.visibility = View.GONE
                holder.originButton?.text = mContext.resources.getString(R.string.lr)
                holder.originButton?.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.a4h), null, null, null)
            } else {
                holder.divider?.visibility = View.VISIBLE
                // The source fills translationText only when it is present; otherwise the view is
                // hidden.
                if (!entity?.source.isNullOrEmpty()) {
                    holder.translationText?.visibility = View.VISIBLE
                    holder.translationText?.text = entity?.source
                    holder.translationText?.setTextColor(ResourceUtils.getColor(R.color.g1))
                } else {
                    holder.translationText?.visibility = View.GONE
                }

                if (entity?.keyEntityWords?.isNotEmpty() == true) {
                    holder.keyWordsText?.visibility = View.VISIBLE
                    val sb = StringBuilder()
                    // Builds the same full-width comma list as the mode 3 branch, using the size
                    // of keyEntityWords to skip the separator after the last word.
                    entity?.keyEntityWords?.forEachIndexed { index, word ->
                        sb.append(word)
                        if (index != (entity?.keyEntityWords?.size ?: 0) - 1) {
                            sb.append("，")
                        }
                    }
                    holder.keyWordsText?.text = sb
                } else {
                    holder.keyWordsText?.visibility = View.GONE
                }
                if (entity != null && !entity.hasAutoPlay) {
                    holder.sentenceText?.text = ResourceUtils.getString(R.string.v6)
                } else if (fragment.bottomView?.currentPlayId == entity?.audio?.playId && fragment.bottomView?.playback?.isPlaying() == true) {
                    holder.sentenceText?.text = ResourceUtils.getString(R.string.v6)
                } else {
                    holder.sentenceText?.text = ResourceUtils.getString(R.string.s1)
                }
                holder.sentenceText?.setTextColor(ResourceUtils.getColor(R.color.dj))
                holder.originButton?.text = ResourceUtils.getString(R.string.k_)
                holder.originButton?.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.a4s), null, null, null)
            }
        }
    }

    /**
     * Shows a scored row: the play icon for mode 3, the switch-mode bar, the per-word colouring,
     * the average score with its feedback line, the record controls and the problem-word button.
     */
    private fun bindResultState(holder: ItemViews, entity: SentenceEntity, roleType: Int, avatarView: TextView?, response: VoiceTestResponse) {
        if (roleType == 3) {
            holder.playIcon?.visibility = View.VISIBLE
            val audioDuration = entity.audio?.duration ?: 0L
            val duration = if (audioDuration > 0) "$audioDuration\"" else "1\""
            holder.durationText?.text = duration
        } else {
            holder.playIcon?.visibility = View.GONE
        }
        holder.originLabel?.visibility = View.GONE
        holder.resultGroup?.visibility = View.VISIBLE
        holder.originGroup?.visibility = View.GONE
        if (fragment.switchModeHidden) {
            holder.switchModeBar?.visibility = View.GONE
        } else if (!TextUtils.isEmpty(entity.switchModeString)) {
            holder.switchModeBar?.findViewById<TextView>(R.id.a4z)?.text = entity.switchModeString
            holder.switchModeBar?.visibility = View.VISIBLE
        } else {
            // isBookGradeLow reflects the fragment's raise-level flag outside mode 3; the other
            // two reflect lowering the level outside mode 1. The raise message wins when several
            // are true.
            val isBookGradeLow = pageList.practiceMode != 3 && fragment.shouldRaiseLevel
            val isClassicLow = pageList.practiceMode != 1 && fragment.shouldLowerLevel
            val size = fragment.practiceRecords.size
            val isAddMySentenceLow = pageList.practiceMode != 1 && size >= 2 && entity.originClicked
            if (isBookGradeLow || isClassicLow || isAddMySentenceLow) {
                // As in the plain state, the prompt appears only on the current sentence once it
                // has auto-played; other rows hide the bar even when the flags hold.
                if (entity.hasAutoPlay && pageList.currentSentence?.sentenceId == entity.sentenceId) {
                    if (isBookGradeLow) {
                        entity.switchModeString = "连续多次高分，表现超棒！适当提升练习难度试试吧"
                    } else {
                        entity.switchModeString = "需要适当降低练习难度吗？"
                    }
                    holder.switchModeBar?.findViewById<TextView>(R.id.a4z)?.text = entity.switchModeString
                    holder.switchModeBar?.visibility = View.VISIBLE
                    fragment.switchModeShown = true
                } else {
                    holder.switchModeBar?.visibility = View.GONE
                }
            } else {
                holder.switchModeBar?.visibility = View.GONE
            }
        }

        holder.translationText?.visibility = View.GONE
        holder.keyWordsText?.visibility = View.GONE

        holder.divider?.visibility = View.VISIBLE
        holder.recordButton?.visibility = View.VISIBLE
        holder.scoreText?.visibility = View.VISIBLE
        holder.scoreLabel?.visibility = View.VISIBLE
        holder.feedbackText?.visibility = View.VISIBLE
        holder.fluencyText?.visibility = View.VISIBLE
        holder.accuracyText?.visibility = View.VISIBLE
        holder.integrityText?.visibility = View.VISIBLE
        holder.fluencyText?.text = mContext?.getString(R.string.zk, response.fluency.toString())
        holder.accuracyText?.text = mContext?.getString(R.string.zi, response.accuracy.toString())
        holder.integrityText?.text = mContext?.getString(R.string.a02, response.integrity.toString())
        // Starts from the entity's sentence text and colours it per score; if colouring throws,
        // all spans are cleared so the plain sentence is still shown.
        var stringBuilder = SpannableStringBuilder(ColorUtil.sentenceText(entity))
        try {
            ColorUtil.colorScores(response, entity, 100, stringBuilder)
        } catch (ex: Exception) {
            stringBuilder.clearSpans()
        }
        // The words returned here feed the redress button count and the Bundle opened from it.
        val isSelectedWords = ColorUtil.problemWords(response, entity)
        holder.sentenceText?.makeClickableWords(stringBuilder.toString(), stringBuilder, fragment.bottomView, "oral_word_bubble")

        // The score is the mean of the three parts rounded to the nearest integer: 90, 80 and 81
        // give 251 / 3 = 83.67, so 84. The badge shows from 80 up.
        val score = ((response.integrity + response.fluency + response.accuracy) / 3).roundToInt()
        holder.scoreBadge?.visibility = if (score < 80) View.GONE else View.VISIBLE
        holder.scoreText?.text = score.toString()
        holder.scoreText?.typeface = AppFonts.FontManager.defaultTypeface()
        var feedback = ""
        val encourageRule = pageList.encourageRule

        val scoreLevel = encourageRule?.maxScore
        val feedbackArray = encourageRule?.feedback
        // Feedback needs both lists to be non-empty; otherwise it stays empty and the feedback
        // view is hidden.
        if (scoreLevel != null && feedbackArray != null && scoreLevel.isNotEmpty() && feedbackArray.isNotEmpty()) {
            // A score at or below the first level takes the first text. Otherwise the first later
            // level at or above the score is used. With levels [60, 80, 100] and texts [a, b, c],
            // 70 gives b, 85 gives c and 50 gives a.
            if (score > scoreLevel[0]) {
                // pick the feedback of the first score level that covers the score
                for (i in 1 until scoreLevel.size) {
                    if (scoreLevel[i] >= score && i < feedbackArray.size) {
                        feedback = feedbackArray[i]
                        break
                    }
                }
                // A score above every level, or a match past the end of the feedback list, falls
                // back to the last text.
                if (feedback.isEmpty()) {
                    feedback = feedbackArray[feedbackArray.size - 1]
                }
            } else {
                feedback = feedbackArray[0]
            }
        }
        if (feedback.isNotEmpty()) {
            holder.feedbackText?.text = feedback
        } else {
            holder.feedbackText?.visibility = View.GONE
        }
        // An empty file path shows the status icon in place of the playback button, since there is
        // no recording to play.
        if (response.filePath.isNotEmpty()) {
            holder.recordStatusIcon?.visibility = View.GONE
            holder.recordButton?.visibility = View.VISIBLE
        } else {
            holder.recordStatusIcon?.visibility = View.VISIBLE
            holder.recordButton?.visibility = View.GONE
        }
        bindWordList(holder, isSelectedWords, response.filePath)
        // indexOf finds the first entry equal to this entity, so the avatar is kept only when that
        // first match is the last position.
        if (this.mData.indexOf(entity) == this.mData.size - 1) {
            lastAvatarView = avatarView
        }
    }

    /**
     * Shows the problem-word button with its count when there are problem words, and wires it to
     * open the word practice page for them; an empty list hides the button.
     */
    private fun bindWordList(holder: ItemViews, words: List<String>, filePath: String) {
        if (words.isEmpty()) {
            holder.redressButton?.visibility = View.GONE
            return
        } else {
            var count = words.count().toString()
            var textSb = SpannableString("${mContext.getString(R.string.a0_, count)}")
            // The colour span covers the first count.length characters, so it marks the count only
            // when the formatted text starts with it; 12 words give a span from 0 to 2.
            textSb.setSpan(ForegroundColorSpan(Color.parseColor("#F85959")), 0, count.length + 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            holder.redressText?.let { tvView ->
                val localTextView = tvView
                val localViewTreeObserver = localTextView.getViewTreeObserver()
                // The listener calls onRedressTextDrawn once, before the next draw, then removes
                // itself; returning true lets that draw go ahead.
                localViewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        fragment.onRedressTextDrawn(localTextView)
                        val localViewTreeObserver = localTextView.getViewTreeObserver()
                        localViewTreeObserver?.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
            holder.redressText?.text = textSb
            holder.redressButton?.visibility = View.VISIBLE
            holder?.redressButton?.setOnClickListener {
                // Without a network connection the page is not opened and a toast is shown
                // instead.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.showToast(mContext, R.string.qq)
                    return@setOnClickListener
                }
                // Stops recording and playback and clears currentPlayId before leaving; the rebind
                // below then shows every animation as static.
                fragment.bottomView?.let {
                    it.stopRecording(false)
                    it.currentPlayId = ""
                    it.playback?.stop()
                }
                notifyDataSetChanged()
                // The target page reads these keys: the problem words, the recording path, a
                // position type and the fragment's lesson, engine, region and term values.
                val args = Bundle()
                args.putStringArray("problem_word", words.toTypedArray())
                args.putString("sentence_file_path", filePath)
                args.putString("position_type", "oral_redress_detail")
                args.putString("lesson_id", fragment.lessonId())
                args.putInt("oral_engine", fragment.oralEngine())
                args.putInt("oral_region", fragment.oralRegion())
                args.putString("term_date", fragment.termDate())
                SchemaHandler.openSchema(mContext, "//lesson/detail_spoken_vocabulary_playing", args)
            }
        }
    }

    /**
     * Shared by every sentence view in the list. Opening a word popup stops playback and freezes
     * the three tracked animations; dismissing it does nothing.
     */
    private val listener = object : PopupWindowListener {
        override fun onShow(window: BubblePopupWindow?) {
            fragment.bottomView?.playback?.stop()
            selfLottieView?.showStaticImage()
            otherLottieView?.showStaticImage()
            recordLottieView?.showStaticImage()
        }

        override fun onDismiss(window: BubblePopupWindow?) {
        }
    }

    /**
     * Binds a row of another speaker: word popup setup, tip, avatar, either the play icon with a
     * duration or the clickable sentence, and the play animation.
     */
    private fun bindOtherItem(helper: BaseViewHolder?, entity: SentenceEntity?) {
        helper?.addOnClickListener(R.id.xr)
        helper?.addOnClickListener(R.id.agl)
        val bbAvatar = helper?.getView<EZImageView>(R.id.xq)
        val speechView = helper?.getView<SentenceTextView>(R.id.xs)
        val aogView = helper?.getView<View>(R.id.aog)
        speechView?.defaultText = fragment.lessonId()
        speechView?.pageSource = "vip_classic"
        if (speechView?.bubblePopupWindow?.isPopupShowing() == true) {
            speechView?.bubblePopupWindow?.highlightSentence()
        }

        speechView?.setPopupWindowListener(listener)
        // The tip follows the same rule as self rows, with its own otherTipShown flag in pageList,
        // so each row kind delays only its first tip.
        val rootTip = helper?.getView<View>(R.id.agk)
        rootTip?.visibility = View.INVISIBLE
        otherLottieView = if (pageList.practiceMode != 3) {
            helper?.getView(R.id.xr)
        } else {
            helper?.getView<CoveredLottieView>(R.id.xr)?.visibility = View.GONE
            helper?.getView<CoveredLottieView>(R.id.agu)
        }
        otherLottieView?.visibility = View.VISIBLE

        var tvTip = helper?.getView<TextView>(R.id.ach)
        if (!TextUtils.isEmpty(entity?.roleTipString)) {
            tvTip?.text = entity?.roleTipString
            tvTip?.visibility = View.VISIBLE
            if (!pageList.otherTipShown) {
                if (rootTip != null) {
                    rootTip.postDelayed(object : Runnable {
                        override fun run() {
                            rootTip.visibility = View.VISIBLE
                        }
                    }, 300)
                }
                pageList.otherTipShown = true
            } else {
                rootTip?.visibility = View.VISIBLE
            }
        } else {
            tvTip?.visibility = View.GONE
            rootTip?.visibility = View.VISIBLE

        }
        // use speaker avatar if speakerAvatar was not empty
        if (bbAvatar == null || entity?.speakerAvatar.isNullOrEmpty()) {
        } else if (bbAvatar.tag as? String != entity?.speakerAvatar) {
            ImageLoaderUtils.loadAvatar(bbAvatar, entity?.speakerAvatar, width = 30.toPx(), height = 30.toPx())
            bbAvatar.tag = entity?.speakerAvatar
        }

        val playIcon = helper?.getView<View>(R.id.agl)
        // Mode 3 hides the text and its companion view and shows the play icon with the duration,
        // zero or missing giving 1"; other modes show the target as clickable words.
        if (pageList.practiceMode == 3) {
            playIcon?.visibility = View.VISIBLE
            val audioDuration = entity?.audio?.duration ?: 0L
            val duration = if (audioDuration > 0) "$audioDuration\"" else "1\""
            helper?.setText(R.id.adt, duration)
            speechView?.visibility = View.GONE
            aogView?.visibility = View.GONE
        } else {
            playIcon?.visibility = View.GONE
            speechView?.visibility = View.VISIBLE
            aogView?.visibility = View.VISIBLE
            speechView?.makeClickableWords(entity?.target ?: "", null, fragment.bottomView, "oral_word_bubble")
        }
        // The current sentence auto-plays once; hasAutoPlay is set only after playback starts, and
        // currentPlayId is set so the rebound row keeps its animation running.
        if (pageList.currentSentence?.sentenceId == entity?.sentenceId && (entity == null || !entity.hasAutoPlay)) {
            otherLottieView?.visibility = View.VISIBLE
            otherLottieView?.playWhenLoaded()
            fragment.bottomView?.playbackDelegate?.play(entity?.audio, entity?.target, 2)
            entity?.hasAutoPlay = true
            fragment.isAutoPlaying = true
            fragment.bottomView?.apply {
                this.currentPlayId = entity?.audio?.playId ?: ""
            }
        } else {
            var currentPlayId = fragment.bottomView?.currentPlayId
            var playId = entity?.audio?.playId
            // Local playback of a recording is excluded, so a matching playId animates this row
            // only while the original audio plays.
            var isPlaying = fragment.bottomView?.playback?.isPlaying() == true && !(fragment.bottomView?.playingLocal ?: false)
            if (currentPlayId != playId || !isPlaying) {
                otherLottieView?.showStaticImage()
            } else {
                otherLottieView?.playWhenLoaded()
            }
        }
    }

    /**
     * A plain holder for the views of one row, filled anew on each bind by bindViews and not
     * cached on the view holder; any view missing from a layout stays null and is skipped through
     * safe calls.
     */
    class ItemViews {
        var playIcon: View? = null
        var originLabel: TextView? = null
        var originGroup: View? = null
        var resultGroup: View? = null
        var switchModeBar: View? = null
        var sentenceText: SentenceTextView? = null
        var originButton: TextView? = null
        var translationText: SentenceTextView? = null
        var keyWordsText: TextView? = null
        var divider: View? = null
        var scoreText: TextView? = null
        var scoreLabel: TextView? = null
        var scoreBadge: ImageView? = null
        var recordStatusIcon: ImageView? = null
        var redressText: TextView? = null
        var durationText: TextView? = null
        var sourceText: TextView? = null
        var keyEntityText: TextView? = null
        var fluencyText: TextView? = null
        var accuracyText: TextView? = null
        var integrityText: TextView? = null
        var feedbackText: TextView? = null
        var recordButton: View? = null
        var redressButton: View? = null
    }
}
