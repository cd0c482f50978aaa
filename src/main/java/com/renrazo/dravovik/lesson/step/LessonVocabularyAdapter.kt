/*
 * Shows a lesson's vocabulary cards in one of two layouts and handles taps on them: favouriting,
 * dictionary, more-menu, next-block and audio playback. The layout mode comes from viewType, which
 * is read from AppSwitchSettings once at construction, and each click and bind branch checks it.
 * Playback state is shared by the click handlers, bindItem and audioListener: playingEntity,
 * playingView and remainingPlays. In card mode a tap sets this state, and each onPlayEnd plays the
 * word again until the count runs out. setAudioPlayer must be called before any sound plays, since
 * every play call goes through audioPlayer.
 */
package com.renrazo.dravovik.lesson.step

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.base.widget.lottie.LottieAnimationUtils
import android.graphics.Typeface
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.ExplanationEntity
import com.renrazo.dravovik.entities.LessonBlockItem
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.courses.dynamic.CommentCountDispatcher
import com.renrazo.dravovik.model.nano.ReqOfMyWordAdd
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.event.EventLogger
import org.json.JSONObject

/**
 * 课程中知识卡片的 Adapter
 */
class LessonVocabularyAdapter(lessonId: String, listener: Listener, lessonHelper: LessonContext?) : BaseMultiItemQuickAdapter<VocabularyEntity, BaseViewHolder>(null), BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Callbacks to the hosting step; they are called only from item and child click handling.
     */
    interface Listener {
        /** 词典点击事件 **/
        fun onDictionaryOpen()

        /**
         * 更多单词
         */
        fun onWordMore(vocabularyEntity: VocabularyEntity)

        /** 下一个block **/
        fun onNextBlock(vocabularyEntity: VocabularyEntity)
    }

    /**
     * TYPE_FOOTER holds the same value (-255) that getDefItemViewType returns for the last card in
     * TYPE_TWO mode.
     */
    companion object TypeEnum {
        /** 卡片样式一 **/
        const val TYPE_ONE = 1
        /** 卡片样式二 **/
        const val TYPE_TWO = 2
        /** 末尾Item **/
        const val TYPE_FOOTER = -255
    }

    var lessonBlockItem: LessonBlockItem? = null
    private var lessonHelper: LessonContext? = null
    /**
     * Read once when the adapter is built; later changes to the switch do not affect an existing
     * adapter.
     */
    var viewType = if (AppSwitchSettings.isVocabularyCardModeEnabled()) TYPE_ONE else TYPE_TWO
    var defaultViewType = TYPE_ONE
    private var lessonId: String = ""
    /**
     * The Lottie icon currently animating for playback; it is stopped before being replaced so
     * only one icon runs at a time.
     */
    private var playingView: LottieAnimationView? = null
    /**
     * The word being played; in TYPE_TWO mode bindItem matches it by vocabularyId to move the
     * animation onto a recycled row.
     */
    private var playingEntity: VocabularyEntity? = null
    /** 音频播放器 **/
    private var audioPlayer: AudioPlayer? = null
    /**
     * Plays still owed in card mode. continuePlayback decrements it after each play, and onPlayEnd
     * clears the state once it reaches 0.
     */
    private var remainingPlays: Int = 0
    var listener: Listener? = null
    /** The privilege of the step after this one (as the word step hands it on). */
    var privilegeStatus = 1
    /**
     * Root view of the row at index 0, captured in TYPE_TWO binding only; it stays null in
     * TYPE_ONE mode.
     */
    var firstItemView: View? = null

    /**
     * Also registers audioListener, so end-of-play events drive repeats and animation resets;
     * passing null just drops playback.
     */
    fun setAudioPlayer(player: AudioPlayer?) {
        audioPlayer = player
        audioPlayer?.setAudioListener(audioListener)
    }

    /**
     * The target word is Uri-encoded twice before it is appended to the built schema. A non-empty
     * dictDetailSchema on the entity replaces the built schema entirely.
     */
    private fun openDictionary(position: Int) {
        listener?.onDictionaryOpen()
        var schema: String? =
                "ollocal://dictionary/detail?url=https%3A%2F%2Fm.lessons.example%2Fofflinetpl%2Fez_fe_client%2Ftemplate%2Fdictionary.html%3Fquery%3D" +
                Uri.encode(Uri.encode(mData[position].target)) +
                "%26gd_ext_json%3D%257B%2522content%2522%253A%2522dictionary%2522%252C%2522enter_from%2522%253A%2522key_words%2522%257D&gd_ext_json=%7B%22content%22%3A%22dictionary%22%2C%22enter_from%22%3A%22key_words%22%7D"
        mData[position]?.apply {
            val detailSchema = dictDetailSchema
            if (detailSchema != null && detailSchema.isNotEmpty()) {
                schema = mData[position]?.dictDetailSchema
            }
        }
        SchemaHandler.openSchema(mContext, schema)
    }

    /**
     * A whole-row tap always opens the dictionary and logs the webview event, whichever layout is
     * active.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openDictionary(position)
        val bundle = JSONObject()
        bundle.put("content", "dictionary")
        bundle.put("enter_from", "key_words")
        EventLogger.onEvent("enter_webview_page", bundle)
    }

    /**
     * Child clicks reach here only for ids registered with addOnClickListener in bindItem, so each
     * branch matches the ids bound for its mode.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = mData[position]

        if (viewType == TYPE_ONE) {
            when(view?.id) {
                R.id.fo -> { // 收藏
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        ToastUtils.showToast(mContext, R.string.qr)
                        return
                    }
                    // Network availability is checked first, then access, so offline users get the
                    // toast without the access prompt.
                    if (!LessonAccessChecker.checkAccess(mContext, false, 1)) {
                        return
                    }
                    val lottieView = view as? LottieAnimationView
                    val bundle = JSONObject()
                    bundle.put("position", "key_words")
                    // The request is chosen from the entity's current isFavor. The icon animates
                    // forward or rewinds to frame 0 only in the dispatcher's completion callback,
                    // and only the add event carries lesson_id.
                    if (!entity.isFavor) {
                        val req = ReqOfMyWordAdd().apply {
                            vocabularyId = entity.vocabularyId
                            target = entity.target
                        }
                        CommentCountDispatcher.addFavorVocabulary(req, entity) {
                            lottieView?.playAnimation()
                        }
                        bundle.put("lesson_id", lessonId)
                        EventLogger.onEvent("vocabulary_collect", bundle)
                    } else {
                        val req = ReqOfMyWordDelete().apply {
                            vocabularyId = arrayOf(entity.vocabularyId)
                        }
                        CommentCountDispatcher.deleteFavorVocabulary(req, entity) {
                            lottieView?.cancelAnimation()
                            lottieView?.frame = 0
                        }
                        bundle.put("delete_type", "single")
                        EventLogger.onEvent("vocabulary_collect_cancel", bundle)
                    }
                }
                R.id.fu -> { // 更多
                    WordMorePopup(mContext).show(view) {
                        listener?.onWordMore(entity)
                    }
                }
                R.id.g0 -> { // 单音
                    // Single play is traced as follows: startPlayback sets remainingPlays to 1,
                    // and continuePlayback plays once and drops it to 0. On play end
                    // remainingPlays is 0, so the animation stops and playingEntity clears.
                    resetPlayingView()
                    startPlayback(1, entity, view.findViewById<View>(R.id.a2b) as LottieAnimationView)
                    AudioPlaybackController.release()
                    continuePlayback()
                }
                R.id.g1 -> { // 三音
                    // Triple play is traced as follows: remainingPlays goes 3 to 2 on the first
                    // play. Each onPlayEnd sees a non-zero count and plays again (2 to 1, then 1
                    // to 0), and the third end clears the state, giving three plays in all.
                    resetPlayingView()
                    startPlayback(3, entity, view.findViewById<View>(R.id.a2c) as LottieAnimationView)
                    AudioPlaybackController.release()
                    continuePlayback()
                }
                R.id.ju -> {
                    openDictionary(position)
                }
                R.id.mc -> {
                    listener?.onNextBlock(entity)
                    val bundle = JSONObject()
                    bundle.put("button_type", "detail_next_block")
                    bundle.put("position", "key_words")
                    EventLogger.onEvent("click_button", bundle)
                }
            }
        } else {
            when (view?.id) {
                R.id.ats -> { // 播放
                    // List mode plays directly through audioPlayer and never touches
                    // remainingPlays, so onPlayEnd's TYPE_TWO branch just stops the animation.
                    if (!LessonAccessChecker.checkAccess(mContext, true, 1)) {
                        return
                    }
                    audioPlayer?.play(entity.audio, entity.target, 2)
                    playingEntity = entity
                    // The old view's animation is stopped before playingView is switched, then the
                    // new view is started, so a previous row's icon never keeps looping.
                    resetPlayingView()
                    playingView = view as? LottieAnimationView
                    resetPlayingView(entity?.audio)
                    val bundle = JSONObject()
                    bundle.put("lesson_id", lessonId)
                    bundle.put("position", "key_words")
                    EventLogger.onEvent("vocabulary_play", bundle)
                }
                R.id.q7 -> { // 收藏
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        ToastUtils.showToast(mContext, R.string.qr)
                        return
                    }
                    if (!LessonAccessChecker.checkAccess(mContext, false, 1)) {
                        return
                    }
                    val lottieView = view as? LottieAnimationView
                    val bundle = JSONObject()
                    bundle.put("position", "key_words")
                    if (!entity.isFavor) {
                        val req = ReqOfMyWordAdd().apply {
                            vocabularyId = entity.vocabularyId
                            target = entity.target
                        }
                        CommentCountDispatcher.addFavorVocabulary(req, entity) {
                            lottieView?.playAnimation()
                        }
                        bundle.put("lesson_id", lessonId)
                        EventLogger.onEvent("vocabulary_collect", bundle)
                    } else {
                        val req = ReqOfMyWordDelete().apply {
                            vocabularyId = arrayOf(entity.vocabularyId)
                        }
                        CommentCountDispatcher.deleteFavorVocabulary(req, entity) {
                            lottieView?.cancelAnimation()
                            lottieView?.frame = 0
                        }
                        bundle.put("delete_type", "single")
                        EventLogger.onEvent("vocabulary_collect_cancel", bundle)
                    }
                }

            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: VocabularyEntity?) {
        bindItem(helper, item)
    }

    /**
     * In TYPE_TWO mode an entity flagged lastCard gets -255, which no addItemType call registers.
     * Every other item, and every item in TYPE_ONE mode, uses viewType.
     */
    override fun getDefItemViewType(position: Int): Int {
        if (viewType == TYPE_TWO) {
            val entity = mData?.get(position)
            return when {
                entity != null && entity.lastCard -> -255
                else -> viewType
            }
        }
        return viewType
    }

    /**
     * Created with the adapter, before init runs, so setAudioPlayer can register it at any later
     * time.
     */
    private val audioListener = object : AudioListener {
        override fun onPlayEnd(url: String?, audioKey: String?) {
            audioPlayer?.stop()
            if (viewType == TYPE_TWO) {
                resetPlayingView()
                playingEntity = null
            } else {
                // The animation is stopped only when no plays remain. continuePlayback is still
                // called and does nothing once the count is 0.
                if (remainingPlays == 0) {
                    resetPlayingView()
                    playingEntity = null
                }
                continuePlayback()
            }
        }
    }

    /**
     * Click listeners are attached here, so child clicks only fire for views that bindItem
     * registers.
     */
    init {
        setOnItemChildClickListener(this)
        setOnItemClickListener(this)
        this.lessonId = lessonId
        this.listener = listener
        this.lessonHelper = lessonHelper

        // R.layout.hc is the feedback page's layout (base.screenshot.FeedbackActivity): the word card
        // has a layout of its own name.
        addItemType(TYPE_ONE, R.layout.lesson_vocabulary_card)
        addItemType(TYPE_TWO, R.layout.hf)
        setDefaultViewTypeLayout(R.layout.cw)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: VocabularyEntity?) {
        when (viewType) {
            TYPE_ONE -> {

                // In card mode the last entity is a closing card. BaseViewHolder.setGone treats
                // its flag as visibility, so true shows mc here and false hides it on ordinary
                // cards.
                if (item != null && item.lastCard) {
                    helper?.setGone(R.id.mc, true)
                    helper?.setText(R.id.a5w, lessonBlockItem?.title)
                    helper?.addOnClickListener(R.id.mc)
                    return
                } else {
                    helper?.setGone(R.id.mc, false)
                }

                // The denominator leaves out the closing card. With 5 entities, the second card
                // reads "2/4"; indexOf gives the first equal entity's position.
                helper?.setText(R.id.tr, "${mData.indexOf(item) + 1}/${mData.size - 1}")

                helper?.setTypeface(R.id.avl, FontTypeUtils.getTypeface())
                helper?.setText(R.id.avl, item?.target)
                helper?.setText(R.id.afk, mContext.getString(R.string.oz, item?.phonetics))
                helper?.setText(R.id.anp, formatExplanations(item?.source))
                // The frame is set on every bind because views are recycled; without it a reused
                // row would keep another word's favourite state.
                helper?.getView<LottieAnimationView>(R.id.fo)
                        ?.frame = if (item?.isFavor == true) 30 else 0

                // Widens the tap area of these small controls by 10 units converted with toPxF.
                TouchDelegateHelper.of(helper?.getView<View>(R.id.fu)).expand(10.toPxF())
                TouchDelegateHelper.of(helper?.getView<View>(R.id.g1)).expand(10.toPxF())
                TouchDelegateHelper.of(helper?.getView<View>(R.id.a2c)).expand(10.toPxF())

                helper?.addOnClickListener(R.id.fo) // 收藏
                helper?.addOnClickListener(R.id.fu) // 更多
                helper?.addOnClickListener(R.id.g0) // 单音
                helper?.addOnClickListener(R.id.g1) // 三音
                helper?.addOnClickListener(R.id.ju)
            }
            TYPE_TWO -> {

                // In list mode the last card gets no binding and no click listeners.
                if (item != null && item.lastCard) return

                val likeView = helper?.getView<LottieAnimationView>(R.id.q7)
                val listenView = helper?.getView<LottieAnimationView>(R.id.ats)
                val txtMain = helper?.getView<TextView>(R.id.atp)
                val txtPhonetic = helper?.getView<TextView>(R.id.a92)
                val txtDescription = helper?.getView<TextView>(R.id.pb)
                TouchDelegateHelper.of(listenView).expand(10.toPxF())
                if (mData?.indexOf(item) == 0) {
                    firstItemView = helper?.itemView
                }
                helper?.addOnClickListener(R.id.q7) // 收藏
                helper?.addOnClickListener(R.id.ats) // 听

                // 绘制View
                likeView?.frame = if (item?.isFavor == true) 30 else 0
                txtMain?.typeface = Typeface.DEFAULT
                txtMain?.text = item?.target
                txtDescription?.text = formatExplanations(item?.source)
                txtPhonetic?.apply {
                    text = mContext.resources.getString(R.string.oz, item?.phonetics)
                }

                // Recycling can give the playing word a different row view. The animation is moved
                // to this row's icon when the ids match, and stopped otherwise.
                if (playingEntity != null && StringUtils.isEqual(playingEntity?.vocabularyId, item?.vocabularyId)) {
                    // 播放中
                    resetPlayingView()
                    playingView = listenView
                    resetPlayingView(item?.audio)
                } else {
                    listenView?.let { LottieAnimationUtils.stopAnimation(it, it) }
                }
            }

        }
    }
    /**
     * Each explanation becomes "partOfSpeech meaning " with a trailing space. A null list gives
     * "", and [(n, dog), (v, follow)] gives "n dog v follow ".
     */
    private fun formatExplanations(list : List<ExplanationEntity>?) : String {
        if (list == null) return ""
        val sb = StringBuilder()
        list.forEach {
            // 空格连接
            sb.append(it.partOfSpeech)
            sb.append(" ")
            sb.append(it.meaning)
            sb.append(" ")
        }
        return sb.toString()
    }
    /**
     * This does nothing without a player and a current word, or when the access check fails. The
     * caller still decrements remainingPlays in either case.
     */
    private fun playCurrentAudio() {
        if (audioPlayer != null && playingEntity != null) {
            if (!LessonAccessChecker.checkAccess(mContext, true, 1)) {
                return
            }
            audioPlayer?.play(playingEntity!!.audio, playingEntity!!.target, 2)
            resetPlayingView(null)
        }
    }

    /**
     * Sets state and logs only; no audio starts until continuePlayback is called. Counts other
     * than 1 and 3 set remainingPlays but log nothing.
     */
    fun startPlayback(playCount: Int, entity: VocabularyEntity?, playingView: LottieAnimationView?) {
        this.remainingPlays = playCount
        this.playingEntity = entity
        resetPlayingView()
        this.playingView = playingView

        val bundle = JSONObject()
        bundle.put("lesson_id", lessonId)
        bundle.put("position", "key_words")
        if (playCount == 3) {
            EventLogger.onEvent("vocabulary_triple_play", bundle)
        } else if (playCount == 1) {
            EventLogger.onEvent("vocabulary_play", bundle)
        }
    }

    /**
     * remainingPlays is left as is, but with playingEntity cleared, later continuePlayback calls
     * play nothing.
     */
    fun stopPlayback() {
        audioPlayer?.stop()
        resetPlayingView()
        playingEntity = null
    }

    /** 播放中的动画 **/
    private fun resetPlayingView(entity: AudioStructEntity?) {
        // Starts, rather than resets, the current playingView's animation with a -1 repeat
        // argument; it stays running until the no-argument overload stops it.
        playingView?.let { LottieAnimationUtils.playAnimation(it, it, -1) }
    }

    /**
     * A play is counted even when playCurrentAudio returns early, so repeats cannot loop forever
     * on a failed access check.
     */
    fun continuePlayback() {
        if (remainingPlays > 0) {
            playCurrentAudio()
            --remainingPlays
        }
    }

    /** 重置view **/
    private fun resetPlayingView() {
        // This only stops the animation; playingView keeps its reference until a caller assigns a
        // new one.
        playingView?.let { LottieAnimationUtils.stopAnimation(it, it) }
    }
}
