package com.renrazo.masterclass.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.dravovik.model.nano.MasterClassLessonMeta
import com.renrazo.dravovik.model.nano.MasterClassNormalCard

/**
 * One row of a master class list. type: 1 a text line, 2 a unit plan, 3 a lesson, 4 a normal
 * card, 5 a live lesson, 6 locked live lessons, 7 the list's end; each type reads its own field.
 */
class MasterClassItemData(@JvmField var type: Int) : MultiItemEntity {
    @JvmField
    var textBlock: TextBlock? = null

    @JvmField
    var unitPlan: UnitPlanInfo? = null

    @JvmField
    var lessonMeta: MasterClassLessonMeta? = null

    @JvmField
    var normalCard: MasterClassNormalCard? = null

    @JvmField
    var liveLesson: MasterClassLessonMeta? = null

    @JvmField
    var lockInfo: LockInfo? = null

    /** A live lesson's status (2: on now); 0 for other rows. */
    val liveStatus: Int
        get() = liveLesson?.lessonStatus ?: 0

    val lessonName: String
        get() = liveLesson?.title ?: lessonMeta?.title ?: ""

    override fun getItemType(): Int = type
}

/** A line of text in a master class list. */
class TextBlock(@JvmField val text: String)

/** A unit's plan: its title and what it covers. */
class UnitPlanInfo(@JvmField val title: String, @JvmField val subTitle: String)

/** How many live lessons are still locked. */
class LockInfo(@JvmField val lockCount: Int)
