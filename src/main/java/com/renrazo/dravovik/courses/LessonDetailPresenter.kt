/*
 * Turns the lessonDetailV2 answer into the LessonDetailEntity that the page receives. onCreate
 * keeps the arguments, and initData later copies them into the fields through the setters. reload
 * sends one request for the current lessonId and keeps it in call, cancelling any earlier one. The
 * answer passes through toEntity, with toClassicLesson and toHighlights for the nested parts, and
 * reaches the view tagged with the id that was requested. onDestroy cancels whatever request is
 * still pending.
 */
package com.renrazo.dravovik.courses

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LessonBlockEntity
import com.renrazo.dravovik.entities.LessonBlockItem
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.entities.LessonKeyExpressionsEntity
import com.renrazo.dravovik.entities.LiteSentenceEntity
import com.renrazo.dravovik.entities.SentenceHighlightEntity
import com.renrazo.dravovik.entities.SubtitleContentEntity
import com.renrazo.dravovik.entities.VideoLessonEntity
import com.renrazo.dravovik.model.nano.LessonDetailV2Response
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2
import com.renrazo.dravovik.model.nano.SentenceHighlight
import com.renrazo.dravovik.model.nano.VideoLessonInfo

/**
 * Loads the lesson page's lesson (lessonDetailV2) and hands it to the page as a
 * LessonDetailEntity (a normal or video lesson's blocks and sentences, a lite lesson's paragraphs
 * and key expressions, a web lesson's content), tagged with the lesson id it was asked for. The
 * page's arguments come from its intent: lesson_id, open_url, gd_ext_json (or log_extra),
 * use_offline_data and play_list (the list the lesson was opened from, the player's queue).
 */
class LessonDetailPresenter(context: Context) : AbsMvpPresenter<LessonDetailContract>(context) {
    /**
     * Starts empty. setLessonId compares a new id against this value, so the first id set always
     * clears lessonCellPlayItems.
     */
    var lessonId: String = ""
        private set
    var openUrl: String = ""
        private set
    /**
     * Stays "{}" when neither gd_ext_json nor log_extra is among the arguments.
     */
    var gdExtJson: String = "{}"
        private set
    var useOfflineData: Boolean = false
    var pendingReturn: Boolean = false
    /**
     * Null means the page has no queue. It is only ever filled with a non-empty list of
     * LessonCellPlayItem, and it is cleared whenever the lesson id changes.
     */
    var lessonCellPlayItems: ArrayList<LessonCellPlayItem>? = null
    private var extras: Bundle? = null
    /**
     * Holds the latest request. reload replaces it, onDestroy cancels it, and onFailure compares
     * against it to find out whether a failure is still current.
     */
    private var call: Call<RespOfLessonDetailV2>? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Kept until initData reads it. If initData runs before onCreate, it returns without
        // setting anything.
        this.extras = extras
    }

    fun initData() {
        val args = extras ?: return
        // Runs before play_list is read, so a queue that comes in the same arguments survives the
        // id change. For example, with the current id "" and a new id "42", the queue becomes null
        // here and is then set from play_list.
        args.getString("lesson_id")?.let { setLessonId(it) }
        // The course list the lesson was opened from is its queue (a list of bare ids, as
        // CellUtils gives, is not).
        (args.get("play_list") as? ArrayList<*>)?.filterIsInstance<LessonCellPlayItem>()?.takeIf { it.isNotEmpty() }
                ?.let { lessonCellPlayItems = ArrayList(it) }
        // Each argument that is absent leaves its field as it was, so a second initData call does
        // not erase values set earlier.
        args.getString("open_url")?.let { setOpenUrl(it) }
        (args.getString("gd_ext_json") ?: args.getString("log_extra"))?.let { setLogExtra(it) }
        // Defaults to false when the argument is missing.
        useOfflineData = args.getBoolean("use_offline_data", false)
    }

    fun setLessonId(lessonId: String) {
        // Another lesson's play queue is not this one's.
        if (lessonId != this.lessonId) {
            // Setting the same id again keeps the queue.
            lessonCellPlayItems = null
        }
        this.lessonId = lessonId
    }

    fun setOpenUrl(openUrl: String) {
        this.openUrl = openUrl
    }

    fun setLogExtra(logExtra: String) {
        gdExtJson = logExtra
    }

    /** Connects the audio session, so the page's play button can play the lesson. */
    fun prepare() {
        AudioPlayerManager.connect(context)
    }

    /** The page handles back itself (nothing to close first). */
    fun handleBack(): Boolean = false

    /**
     * Asks for the current lesson again. An answer for a lesson id that is no longer current is
     * still handed on with its own id; the page drops it.
     */
    fun reload() {
        // The id is captured now, so a later setLessonId cannot change the id the answer is tagged
        // with.
        val requested = lessonId
        // The earlier request is cancelled before the new one is sent, so call always refers to a
        // single request.
        call?.cancel()
        val request = ApiFactory.getEzClientApi().lessonDetailV2(requested, "", 2)
        call = request
        request.enqueue(object : Callback<RespOfLessonDetailV2> {
            override fun onResponse(call: Call<RespOfLessonDetailV2>?, response: SsResponse<RespOfLessonDetailV2>?) {
                val body = response?.body()
                // A missing body or a non-zero errNo becomes a load error. Its message is errTips,
                // or "empty response" when there is no body.
                if (body == null || body.errNo != 0) {
                    mvpView?.onLessonLoadError(requested, IllegalStateException(body?.errTips ?: "empty response"))
                    return
                }
                // data may be null. toEntity then returns an entity whose parts are all null.
                mvpView?.onLessonLoaded(requested, toEntity(body.data))
            }

            override fun onFailure(call: Call<RespOfLessonDetailV2>?, t: Throwable?) {
                // A failure of a request that has since been replaced, for instance one cancelled
                // by a newer reload, is dropped. onResponse has no such check.
                if (this@LessonDetailPresenter.call !== request) return
                mvpView?.onLessonLoadError(requested, t)
            }
        })
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so the callback cannot reach the view during teardown.
        call?.cancel()
        super.onDestroy()
    }

    private fun toEntity(data: LessonDetailV2Response?): LessonDetailEntity {
        val entity = LessonDetailEntity()
        // With no data, the bare entity is returned, so the page receives an entity rather than
        // null.
        data ?: return entity
        entity.lessonMeta = Converter.toLessonEntity(data.lessonMeta)
        // lessonCommon is created even when lessonCommonInfo is null. In that case lessonMedia is
        // converted from null and the other fields keep their defaults.
        entity.lessonCommon = LessonDetailEntity.LessonCommon().apply {
            val info = data.lessonCommonInfo
            lessonMedia = Converter.audioEntity(info?.lessonMedia)
            if (info != null) {
                commentCount = info.commentCount
                commentListSchema = info.commentListSchema
                courseDetailSchema = info.courseDetailSchema
                noteDetailSchema = info.noteDetailSchema
            }
        }
        entity.classicLesson = toClassicLesson(data.classicLesson)
        // Stays null when the answer has no lite lesson. Inside a lite lesson, an absent array
        // maps to a null list rather than an empty one.
        entity.liteLesson = data.liteLesson?.let { lite ->
            LessonDetailEntity.LiteLesson().apply {
                liteContent = lite.liteContent?.map { paragraph ->
                    LessonDetailEntity.LiteContent().also {
                        it.title = paragraph.title
                        it.sentences = paragraph.sentences?.map { s ->
                            LiteSentenceEntity().also { e ->
                                e.sentenceId = s.sentenceId
                                e.source = s.source
                                e.target = s.target
                                e.beginTime = s.beginTime
                                e.endTime = s.endTime
                                e.imgUrl = s.imgUrl
                                e.imgPos = s.imgPos
                                e.sentenceHighlightList = toHighlights(s.highlights)
                            }
                        }
                    }
                }
                // Always created for a lite lesson. Its keyExprs is null when the answer has none.
                liteKeyExprs = LessonKeyExpressionsEntity().also {
                    it.keyExprs = lite.keyExprs?.map { expr ->
                        LessonKeyExpressionsEntity.KeyExpression().also { e ->
                            e.title = expr.title
                            e.content = expr.content
                            e.highLights = toHighlights(expr.highlights)
                        }
                    }
                }
            }
        }
        // The lesson's text becomes the content that the web lesson's page wraps.
        entity.pjLesson = data.pjLesson?.let { LessonDetailEntity.PjLesson().apply { content = it.text } }
        return entity
    }

    /**
     * Copies each highlight's start index, end index and color one to one. A null array gives
     * null, and an empty array gives an empty list.
     */
    private fun toHighlights(highlights: Array<SentenceHighlight>?): List<SentenceHighlightEntity>? =
        highlights?.map { h -> SentenceHighlightEntity().also { it.startIndex = h.startIndex; it.endIndex = h.endIndex; it.color = h.color } }

    /** The blocks and steps of a normal lesson, the sentences of a video lesson. */
    private fun toClassicLesson(info: VideoLessonInfo?): VideoLessonEntity? {
        // A lesson without classic content gets no classicLesson at all.
        info ?: return null
        return VideoLessonEntity().apply {
            sentenceList = Converter.sentenceEntityList(info.sentence, false)
            // Blocks and their items are copied field by field in the answer's order. A missing
            // array gives a null list.
            blockList = info.blockList?.map { block ->
                LessonBlockEntity().also {
                    it.type = block.type
                    it.title = block.title
                    it.blockItems = block.blockItems?.map { item ->
                        LessonBlockItem().also { e ->
                            e.type = item.type
                            e.title = item.title
                            e.schema = item.schema
                            e.imageUrl = item.imageUrl
                            e.odditionalImageUrl = item.additionalImageUrl
                            e.foreshowImage = item.foreshowImage
                            e.privilegeStatus = item.privilegeStatus
                            e.passLine = item.passLine
                            e.desc = item.desc
                        }
                    }
                }
            }
            // Null when the answer has no subtitle content.
            subtitleContent = info.subtitleContent?.let { content ->
                SubtitleContentEntity().also {
                    it.subtitleLineList = content.subtitleList?.map { line ->
                        SubtitleContentEntity.SubtitleLineEntity().also { e ->
                            e.beginTime = line.beginTime
                            e.endTime = line.endTime
                            e.source = line.source
                            e.target = line.target
                        }
                    }
                }
            }
            learnMoreSchema = info.learnMoreSchema
            // The answer's finish image, its schema and its content are stored as the paster
            // fields.
            pasterImageUrl = info.finishImageUrl
            pasterImageSchema = info.finishImageSchema
            pasterImageContent = info.content
        }
    }
}
