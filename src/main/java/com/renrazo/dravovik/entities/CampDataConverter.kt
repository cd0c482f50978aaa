package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.BannerStruct
import com.renrazo.dravovik.model.nano.ClockInLine
import com.renrazo.dravovik.model.nano.ClockInRecord
import com.renrazo.dravovik.model.nano.Comment
import com.renrazo.dravovik.model.nano.LessonCell

/**
 * Turns the messages of the clock-in, comment, search and lesson list APIs into entities.
 */
object CampDataConverter {

    /** Maps one message to an entity. */
    interface Mapper<T, S> {
        fun convert(s: S): T
    }

    /** Whether a clock-in line is going on. */
    class Line(val isActive: Boolean)

    @JvmStatic
    fun <T, S> convertRecords(records: Array<S>?, mapper: Mapper<T, S>): List<T> {
        return records?.map { mapper.convert(it) } ?: emptyList()
    }

    @JvmStatic
    fun <T, S> convert(list: Array<S>?, mapper: Mapper<T, S>): List<T> = convertRecords(list, mapper)

    /** One day of the clock-in calendar. */
    @JvmStatic
    fun convertRecord(record: ClockInRecord): AttendanceRecord {
        val entity = AttendanceRecord()
        entity.date = record.statDate
        entity.duration = record.duration
        return entity
    }

    /** A missing line is not active. */
    @JvmStatic
    fun convertLine(line: ClockInLine?): Line = Line(line?.isActive ?: false)

    /** A comment just written, as the comment list shows it. */
    @JvmStatic
    fun convert(comment: Comment?): CommentEntity? = Converter.toCommentEntity(comment)

    @JvmStatic
    fun convertComment(comment: Comment?): CommentEntity? = Converter.toCommentEntity(comment)

    /** A lesson cell as a recommend card lists it. */
    @JvmStatic
    fun convert(lessonCell: LessonCell?): LessonInfo? {
        lessonCell ?: return null
        return toLessonInfo(lessonCell)
    }

    @JvmStatic
    fun toLessonInfo(lessonCell: LessonCell): LessonInfo {
        val info = LessonInfo()
        val lesson = Converter.toLessonEntity(lessonCell.lessonMeta)
        info.lesson = lesson
        info.lessonId = lesson?.lessonId
        info.id = lesson?.lessonId
        info.title = lesson?.title
        info.imageUrl = lesson?.imageUrl
        info.schema = lessonCell.lessonMeta?.schema
        return info
    }

    /** A lesson cell as a lesson list row holding its lesson info. */
    @JvmStatic
    fun toCellEntity(lessonCell: LessonCell): CellEntity {
        val cell = CellEntity()
        cell.cellType = 1
        cell.lessonInfo = toLessonInfo(lessonCell)
        return cell
    }

    @JvmStatic
    fun convertPopup(popup: BannerStruct?): PopupEntity? = Converter.convertPopup(popup)

    /** The hot searches as words to search for. */
    @JvmStatic
    fun convertHotWords(hot: String?): List<HotWord> = Converter.toSearchTipEntities(hot)
}
