/*
 * Renders a lesson's step list as a multi-type RecyclerView list and plays sentence audio when a
 * row's trumpet icon is tapped. getDefItemViewType maps each LessonStep's type to a view type, and
 * convert routes the step to a per-type bind method. The bind methods style each row from the
 * step's selected flag, the listener's simple mode and the listener's concrete subtype. Playback
 * shares state through selectedSentenceId: a trumpet click sets it and rebinds every row, and the
 * player's end callback clears it and rebinds again. Sentence rows share one copy/note selection
 * menu whose handler matches the tapped label against the same string resources used to build it.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.clipboard.ClipboardUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.lottie.LottieAnimationUtils
import com.renrazo.base.widget.lottie.LottieCompositionLoadedListener
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.entities.KnowledgePointEntity
import com.renrazo.dravovik.courses.step.StepTracker
import com.renrazo.dravovik.lesson.step.model.LessonStep
import com.renrazo.dravovik.courses.widget.BubblePopupWindow2.PopupItem as SelectionItem
import com.renrazo.dravovik.courses.widget.PopupWindowListener
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.courses.widget.SelectionTextHelper
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.event.EventLogger
import org.json.JSONObject

/**
 * The adapter registers itself as the item-child click listener in init, so trumpet taps arrive at
 * onItemChildClick below.
 */
class LessonManuscriptV3Adapter(
    val lessonId: String?,
    val context: Context,
    private val popupListener: PopupWindowListener?,
    val listener: ManuscriptListener?
) : BaseMultiItemQuickAdapter<LessonStep, BaseViewHolder>(null), BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        private const val TYPE_EXPLANATION = 1027
    }

    /**
     * Holds the view of the most recently bound type-3 row; each later bind of such a row replaces
     * it, and it stays null until one is bound.
     */
    var itemView: View? = null

    /**
     * The sentenceId of the sentence being played, compared on every bind to choose which trumpet
     * animation gets the true flag; set on a trumpet click and cleared when playback ends.
     */
    var selectedSentenceId = ""

    /**
     * Passed unchanged to StepTracker.checkPlayable before any sentence is played.
     */
    var lessonType: Int = 1

    /**
     * Read only at bind time to show or hide the source line, so a change needs a rebind to take
     * effect.
     */
    var sourceVisible = true
    /**
     * Created and wired to audioCallback in init, so end-of-play events reach this adapter.
     */
    var audioPlayer: AudioPlayer? = null

    /**
     * One list built once in init and handed to every sentence view, so all rows show the same two
     * menu entries.
     */
    private val copyMenuItems = ArrayList<SelectionItem>()

    /**
     * Runs when a sentence finishes: it stops the player, clears the playing id and rebinds all
     * rows so no trumpet keeps the playing state.
     */
    private val audioCallback = object : AudioListener {
        override fun onPlayEnd(source: String?, identifier: String?) {
            audioPlayer?.stop()
            selectedSentenceId = ""
            notifyDataSetChanged()
        }
    }

    /**
     * Decides the action by comparing the tapped menu label with the same string resources that
     * built copyMenuItems in init, so the labels and these checks must come from the same
     * resources.
     */
    private val selectionListener = object : SelectionTextHelper.SelectionListener {
        override fun onTextSelected(
            selectionInfo: SelectionTextHelper.SelectionInfo,
            textView: TextView,
            itemText: String
        ) {
            if (itemText == context.resources.getString(R.string.hn)) {
                // 拷贝
                val copyText = selectionInfo.selectedText ?: ""
                // Copies an empty string when the selection has no text, with an empty clip label.
                ClipboardUtils.copyText(context, "", copyText)
            } else if (itemText == context.resources.getString(R.string.zf)) {
                // The popup is dismissed only for a SentenceTextView, since only that type exposes
                // bubblePopupWindow; the note callback still fires for any other TextView.
                if (textView is SentenceTextView) {
                    textView.bubblePopupWindow?.dismissPopup()
                }
                listener?.onTakeNote(selectionInfo.selectedText)
            }
        }

    }

    init {
        addItemType(1, R.layout.gi)
        addItemType(1024, R.layout.g1)
        addItemType(1025, R.layout.g2)
        addItemType(1026, R.layout.gk)
        addItemType(3, R.layout.gj)
        // R.layout.gl is the dubbing detail's footer: the title row is manuscript_title_item
        addItemType(4, R.layout.manuscript_title_item)
        addItemType(TYPE_EXPLANATION, R.layout.gg)
        // Steps whose type getDefItemViewType does not recognise get view type -255, which has no
        // addItemType entry, so they fall back to this layout.
        setDefaultViewTypeLayout(R.layout.cw)
        onItemChildClickListener = this
        // 播放器
        audioPlayer = AudioPlayer(context)
        audioPlayer?.setAudioListener(audioCallback)

        // The order here sets the order of the entries in the selection menu.
        copyMenuItems.add(SelectionItem(context.resources.getString(R.string.hn)))
        copyMenuItems.add(SelectionItem(context.resources.getString(R.string.zf)))
    }

    override fun convert(helper: BaseViewHolder, item: LessonStep) {
        bindItem(helper, item)
    }

    /**
     * Delegates to releaseAnimation, which also makes the super call, so detaching still runs the
     * base behaviour.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        releaseAnimation(holder)
    }

    /**
     * Unknown step types bind nothing. Type 2 splits on speaker exactly equal to "B", the same
     * test getDefItemViewType uses, so the B layout's view ids are only looked up in the B layout.
     */
    protected fun bindItem(holder: BaseViewHolder?, item: LessonStep?) {
        when (item?.type) {
            1 -> {
                bindVocabulary(holder, item)
            }
            2 -> {
                if (item?.sentence?.speaker == "B") {
                    bindSpeakerB(holder, item)
                } else {
                    bindSpeakerA(holder, item)
                }
            }
            3 -> {
                captureItemView(holder, item)
            }
            4 -> {
                bindTitle(holder, item)
            }
            1026 -> {
                bindKnowledgePoints(holder, item)
            }
            TYPE_EXPLANATION -> {
                bindExplanation(holder, item)
            }
        }
    }

    /**
     * Calls super.onViewDetachedFromWindow itself, so calling it directly from outside also runs
     * the base detach handling; the trumpet's Lottie resources are released only when the row has
     * an R.id.xr view.
     */
    fun releaseAnimation(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val animationView =
            holder.getView<LottieAnimationView>(R.id.xr)
        animationView?.let {
            LottieAnimationUtils.release(animationView, animationView)
        }
    }

    /**
     * 绑定知识点
     */
    private fun bindKnowledgePoints(helper: BaseViewHolder?, item: LessonStep?) {
        // The container comes from a recycled holder, so it is emptied first; without this, each
        // rebind would append the points again after the old ones.
        val pointsViewContainer = helper?.getView<LinearLayout>(R.id.jl)
        pointsViewContainer?.removeAllViews()
        item?.knowledgePoints?.forEach {
            // One listener per point is shared by the point's word line, its meaning line and,
            // when this is the only point, the whole container.
            val vocabClickListener = VocabClickListener(it, this, item, pointsViewContainer)

            val vocabTextView = TextView(context)
            vocabTextView.text = it.vocabularyInfo?.target
            vocabTextView.includeFontPadding = false
            // The word is shown in the highlight colour when the whole step is selected, not per
            // point.
            vocabTextView.setTextColor(vocabTextView.context.resources.getColor(if (item.selected) R.color.dq else R.color.fw))
            vocabTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                vocabTextView.context.resources.getDimension(R.dimen.h5)
            )
            vocabTextView.maxLines = 1
            vocabTextView.ellipsize = TextUtils.TruncateAt.END
            vocabTextView.setOnClickListener(vocabClickListener)
            vocabTextView.setPadding(
                12.toPx(),
                UIUtils.dip2Px(context, 8f).toInt(),
                12.toPx(),
                0
            )
            var layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            pointsViewContainer?.addView(vocabTextView, layoutParams)

            val posTextView = TextView(context)
            val posBuilder = StringBuilder()
            // Joins each part of speech with its meaning and puts the full-width separator only
            // between entries; for example, entries (n., apple) and (v., eat) give "n. apple；v.
            // eat", with no separator after the last because index + 1 equals the size.
            it.vocabularyInfo?.source?.forEachIndexed { index, posInfoEntity ->
                posBuilder.append(posInfoEntity.partOfSpeech).append(" ")
                    .append(posInfoEntity.meaning)
                if (index + 1 != it.vocabularyInfo?.source?.size) {
                    posBuilder.append("；")
                }
            }
            posTextView.text = posBuilder
            posTextView.setTextColor(posTextView.context.resources.getColor(R.color.ft))
            posTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                posTextView.context.resources.getDimension(R.dimen.h2)
            )
            posTextView.maxLines = 1
            posTextView.ellipsize = TextUtils.TruncateAt.END
            posTextView.setOnClickListener(vocabClickListener)
            posTextView.setPadding(
                12.toPx(),
                UIUtils.dip2Px(context, 4f).toInt(),
                12.toPx(),
                UIUtils.dip2Px(context, 8f).toInt()
            )
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            pointsViewContainer?.addView(posTextView, layoutParams)

            // With exactly one point, taps anywhere in the container open that point's dictionary
            // page as well.
            if (item.knowledgePoints?.size == 1) {
                pointsViewContainer?.setOnClickListener(vocabClickListener)
            }
        }
    }

    /**
     * Only the two trumpet ids registered in the speaker bind methods are handled; position
     * indexes mData directly.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val lessonStep = mData[position]
        when (view?.id) {
            R.id.xr, R.id.abv -> {
                // When the tracker refuses playback, nothing changes: no audio, no selected id and
                // no event.
                if (!StepTracker.checkPlayable(mContext, true, lessonType)) {
                    return
                }
                audioPlayer?.play(lessonStep.sentence?.audio, lessonStep.sentence?.target, 2)
                selectedSentenceId = lessonStep.sentence?.sentenceId ?: ""
                // A full rebind lets every row compare its sentenceId with the new
                // selectedSentenceId, which turns the old row's animation off and the new one's
                // on.
                notifyDataSetChanged()
                // A null lessonId is reported as an empty string.
                reportSentencePlay(lessonId ?: "", "incisive_explanation")
            }
        }
    }

    /**
     * Logs one "sentence_play" event carrying the lesson id and the position label given by the
     * caller.
     */
    fun reportSentencePlay(lessonId: String, position: String) {
        EventLogger.onEvent("sentence_play", JSONObject().apply {
            put("lesson_id", lessonId)
            put("position", position)
        })
    }

    /**
     * True only when the step is selected and the listener does not report simple mode; a null
     * listener counts as not simple, so selection alone decides.
     */
    private fun isTrumpetActive(item: LessonStep?): Boolean {
        return item.let {
            item?.selected == true && listener?.isSimpleMode() != true
        }
    }

    /**
     * 绑定角色 a
     */
    private fun bindSpeakerA(holder: BaseViewHolder?, item: LessonStep?) {
        val ivSpeaker = holder?.getView<ImageView>(R.id.xq)
        val tvContentBackground = holder?.getView<View>(R.id.xo)
        val ivTrumpet = holder?.getView<LottieAnimationView>(R.id.xr)
        // Enlarges the trumpet's touch area by 10 converted pixels beyond its bounds. Only the
        // A-speaker layout gets this.
        TouchDelegateHelper.of(ivTrumpet).expand(10.toPxF())
        val tvContent = holder?.getView<SentenceTextView>(R.id.xn)
        val tvSource = holder?.getView<TextView>(R.id.xp)

        // 图标预处理
        applySpeakerIcon(ivSpeaker, item?.sentence?.speaker ?: "", isTrumpetActive(item))
        // 背景变化处理
        if (isTrumpetActive(item)) {
            // The active state switches the bubble background, the trumpet animation file and both
            // text colours together; the inactive branch resets all four, since the holder may
            // hold values from an earlier step.
            tvContentBackground?.background =
                mContext?.resources?.getDrawable(R.drawable.d3)
            ivTrumpet?.setAnimation("trumpet.json")
            tvContent?.setTextColor(mContext?.resources?.getColor(R.color.dq) ?: 0)
            tvSource?.setTextColor(mContext?.resources?.getColor(R.color.dq) ?: 0)
        } else {
            tvContentBackground?.background =
                mContext?.resources?.getDrawable(R.drawable.d5)
            ivTrumpet?.setAnimation("grey_trumpet.json")
            tvContent?.setTextColor(mContext?.resources?.getColor(R.color.g2) ?: 0)
            tvSource?.setTextColor(mContext?.resources?.getColor(R.color.fw) ?: 0)
        }

        // 句子绑定
        tvContent?.showSentence(item?.sentence, isTrumpetActive(item))
        // The popup listener and the shared selection menu are set again on every bind because the
        // view may be recycled from another row.
        tvContent?.setPopupWindowListener(popupListener)
        tvContent?.setupSelectionMenu(copyMenuItems, selectionListener, null)

        // 来源绑定
        tvSource?.visibility = if (sourceVisible) View.VISIBLE else View.GONE
        tvSource?.text = item?.sentence?.source

        // 播放按钮动画
        ivTrumpet?.apply {
            // Clears listeners from the recycled view before adding one, so earlier binds do not
            // leave listeners with an old playing flag behind.
            removeAllLottieOnCompositionLoadedListener()
            // The flag is true only for the row whose sentenceId equals selectedSentenceId.
            addLottieOnCompositionLoadedListener(
                LottieCompositionLoadedListener(
                    this,
                    selectedSentenceId == item?.sentence?.sentenceId
                )
            )
        }

        // Registers the trumpet for child clicks so taps reach onItemChildClick.
        holder?.addOnClickListener(R.id.xr)

        // Writes a row height back into the step: 54 converted pixels when the listener is a
        // ManuscriptListenerB, otherwise 44.
        item?.height = if (listener is ManuscriptListenerB) {
            54.toPx()
        } else {
            44.toPx()
        }
    }

    /**
     * 绑定角色 B
     */
    private fun bindSpeakerB(holder: BaseViewHolder?, item: LessonStep?) {
        val ivSpeaker = holder?.getView<ImageView>(R.id.abt)
        val tvContentBackground = holder?.getView<View>(R.id.abr)
        val ivTrumpet = holder?.getView<LottieAnimationView>(R.id.abv)
        val tvContent = holder?.getView<SentenceTextView>(R.id.abq)
        val tvSource = holder?.getView<TextView>(R.id.abs)

        // 图标预处理
        applySpeakerIcon(ivSpeaker, item?.sentence?.speaker ?: "", isTrumpetActive(item))
        // 背景变化处理
        if (isTrumpetActive(item)) {
            tvContentBackground?.background =
                mContext?.resources?.getDrawable(R.drawable.d4)
            ivTrumpet?.setAnimation("trumpet.json")
            tvContent?.setTextColor(mContext?.resources?.getColor(R.color.dq) ?: 0)
            tvSource?.setTextColor(mContext?.resources?.getColor(R.color.dq) ?: 0)
        } else {
            tvContentBackground?.background =
                mContext?.resources?.getDrawable(R.drawable.d6)
            ivTrumpet?.setAnimation("grey_trumpet.json")
            tvContent?.setTextColor(mContext?.resources?.getColor(R.color.g2) ?: 0)
            tvSource?.setTextColor(mContext?.resources?.getColor(R.color.fw) ?: 0)
        }

        // 句子绑定
        tvContent?.showSentence(item?.sentence, isTrumpetActive(item))
        tvContent?.setPopupWindowListener(popupListener)
        tvContent?.setupSelectionMenu(copyMenuItems, selectionListener, null)

        // 来源绑定
        tvSource?.visibility = if (sourceVisible) View.VISIBLE else View.GONE
        tvSource?.text = item?.sentence?.source

        // 播放按钮动画
        ivTrumpet?.apply {
            removeAllLottieOnCompositionLoadedListener()
            addLottieOnCompositionLoadedListener(
                LottieCompositionLoadedListener(
                    this,
                    selectedSentenceId == item?.sentence?.sentenceId
                )
            )
        }
        // The B layout registers its own trumpet id, R.id.abv, which onItemChildClick also
        // handles.
        holder?.addOnClickListener(R.id.abv)
        item?.height = if (listener is ManuscriptListenerB) {
            54.toPx()
        } else {
            44.toPx()
        }
    }

    /**
     * Matching is case-insensitive, so "B" and "b" get the same icon; unknown or empty speakers
     * use the same pair of icons as "a". Each speaker has one icon for the active state and one
     * for the inactive state.
     */
    private fun applySpeakerIcon(ivSpeaker: ImageView?, speaker: String, selected: Boolean) {
        // The speaker is lowercased here, while the layout choice tests for an exact "B"; a
        // lowercase "b" is bound with the A layout but gets the b icon.
        when (speaker?.toLowerCase()) {
            "a" -> ivSpeaker?.setImageResource(
                if (selected)
                    R.drawable.q0
                else
                    R.drawable.q1
            )
            "b" -> ivSpeaker?.setImageResource(
                if (selected)
                    R.drawable.q2
                else
                    R.drawable.q3
            )
            "c" -> ivSpeaker?.setImageResource(
                if (selected)
                    R.drawable.q4
                else
                    R.drawable.q5
            )
            "d" -> ivSpeaker?.setImageResource(
                if (selected)
                    R.drawable.q6
                else
                    R.drawable.q7
            )
            else -> ivSpeaker?.setImageResource(
                if (selected)
                    R.drawable.q0
                else
                    R.drawable.q1
            )

        }
        (ivSpeaker?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (listener is ManuscriptListenerB) {
                20.toPx()
            } else {
                0
            }
    }

    /**
     * 绑定词汇
     */
    private fun bindVocabulary(helper: BaseViewHolder?, item: LessonStep?) {
        // R.id.agc is given the speaker text and is also the view whose top margin is set below.
        helper?.setText(R.id.agc, item?.sentence?.speaker)

        val lineView = helper?.getView<View>(R.id.agc)
        val vocabView = helper?.getView<SentenceTextView>(R.id.text)

        // Steps with a vocabulary list are rendered with the lesson id; steps without one fall
        // back to plain clickable target text.
        if (!item?.sentence?.sentenceVocabularyList.isNullOrEmpty()) {
            vocabView?.showSentenceWithLesson(item?.sentence, lessonId)
        } else {
            vocabView?.setClickableText(item?.sentence?.target)
        }

        helper?.let {
            vocabView?.setTextColor(
                helper.itemView.context.resources.getColor(
                    if (item?.selected == true) R.color.dq else R.color.g2
                )
            )
        }

        // When this view's popup is open during a rebind, the highlight is applied again after the
        // text has been reset.
        vocabView?.bubblePopupWindow?.let {
            if (it.isPopupShowing()) it.highlightSentence()
        }

        vocabView?.setPopupWindowListener(popupListener)
        vocabView?.setupSelectionMenu(copyMenuItems, selectionListener, null)

        (lineView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (item?.type == 1 && mData?.indexOf(item) == 0) 0 else {
                20.toPx()
            }
        // 布局完成后再读取高度与位置
        helper?.itemView?.post(ItemHeightTask(helper))
        // TopOffsetTask runs after layout and stores the text view's top, measured from its
        // parent, into the step's top field.
        vocabView?.post(TopOffsetTask(item, vocabView))

    }

    /**
     * 绑定标题
     */
    private fun bindTitle(helper: BaseViewHolder?, item: LessonStep?) {
        val textView = helper?.getView<TextView>(R.id.text)
        // The title's top gap is 30 converted pixels for a ManuscriptListenerB listener and 20 for
        // any other listener, including null.
        textView?.text = item?.title
        (textView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            (if (listener is ManuscriptListenerB) 30 else 20).toPx()
    }

    private fun captureItemView(helper: BaseViewHolder?, item: LessonStep?) {
        // Binds nothing visible; it only keeps a reference to the row's view for the itemView
        // field.
        itemView = helper?.itemView
    }

    private fun bindExplanation(helper: BaseViewHolder?, item: LessonStep?) {
        val divider = helper?.getView<View>(R.id.acn)
        // The divider is hidden only when a listener reports simple mode; a null listener leaves
        // it visible.
        divider?.visibility = if (listener?.isSimpleMode() == true) View.GONE else View.VISIBLE
        val tvExplain = helper?.getView<TextView>(R.id.mz)
        tvExplain?.text = item?.explanation
        val tvExplainMean = helper?.getView<TextView>(R.id.my)
        tvExplainMean?.text = item?.subtitle

        // An empty explanation hides the text. Otherwise the text is shown.
        if (TextUtils.isEmpty(item?.explanation)) {
            tvExplain?.visibility = View.GONE
        } else {
            tvExplain?.visibility = View.VISIBLE
        }
        // Both the explanation and its subtitle switch to the highlight colour when selected;
        // otherwise each gets its own default colour.
        if (item?.selected == true) {
            tvExplain?.setTextColor(mContext.resources.getColor(R.color.dq))
            tvExplainMean?.setTextColor(mContext.resources.getColor(R.color.dq))
        } else {
            tvExplain?.setTextColor(mContext.resources.getColor(R.color.g0))
            tvExplainMean?.setTextColor(mContext.resources.getColor(R.color.fw))
        }
        // Only ManuscriptListenerB and ManuscriptListenerC listeners get a 20 converted-pixel gap
        // above the explanation; all others get 0, which also resets a recycled view.
        val marginLayoutParams = tvExplain?.layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.topMargin =
            if ((listener is ManuscriptListenerB || listener is ManuscriptListenerC)) {
                20.toPx()
            } else {
                0
            }
    }

    private class TopOffsetTask(
        private val lessonStep: LessonStep?,
        private val textView: SentenceTextView
    ) : Runnable {
        override fun run() {
            // Posted from bindVocabulary so that top is read after the view has been laid out.
            lessonStep?.top = textView.top
        }
    }

    private class ItemHeightTask(private val holder: BaseViewHolder) : Runnable {
        override fun run() {
            holder.itemView?.height?.let {

            }
        }

    }

    /**
     * Notifies the listener first and then opens the point's dictionary detail schema through
     * SchemaHandler.
     */
    private class VocabClickListener(
        private val knowledgePoint: KnowledgePointEntity,
        private val adapter: LessonManuscriptV3Adapter,
        private val lessonStep: LessonStep?,
        private val layout: LinearLayout?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.listener?.onKnowledgePointClick()
            SchemaHandler.openSchema(
                adapter.context,
                knowledgePoint.vocabularyInfo?.dictDetailSchema
            )
        }
    }

    /**
     * Must agree with the addItemType table in init: type 2 becomes 1025 when the speaker is
     * exactly "B" and 1024 otherwise; types 1, 3, 4, 1026 and TYPE_EXPLANATION are used unchanged;
     * any other type gives -255, which uses the default layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        val itemViewType = mData[position].type
        return when (itemViewType) {
            1 -> mData[position].type
            2 -> {
                if (mData[position].sentence?.speaker == "B") 1025 else 1024
            }
            3 -> mData[position].type
            4 -> mData[position].type
            1026 -> mData[position].type
            TYPE_EXPLANATION -> mData[position].type
            else -> -255
        }
    }

    /**
     * Searches backward from index, including index itself, for the nearest type-1026 step; an
     * index at or past the end is skipped instead of failing. For example, with types [4, 1026, 2,
     * 2], index 3 gives 1 and index 1 gives 1. It returns -1 when none is found or when index is
     * negative.
     */
    fun findPrevKnowledgeIndex(index: Int): Int {
        var i = index
        while (i >= 0) {
            val item: LessonStep? = if (i < data.size) data[i] else null
            if (item != null && item.type == 1026) {
                return i
            }
            i--
        }

        return -1
    }

    fun findNextKnowledgeIndex(index: Int): Int {
        // The search starts after index, so the step at index itself is never returned; for
        // example, with types [4, 1026, 2, 1026], index 1 gives 3. It returns -1 when no later
        // step has type 1026.
        var i = index + 1
        val size = data.size
        while (i < size) {
            if (data[i].type == 1026) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Returns the position unchanged, so adapter positions and data indexes are treated as the
     * same here.
     */
    fun toDataIndex(position: Int): Int {
        return position
    }
}
