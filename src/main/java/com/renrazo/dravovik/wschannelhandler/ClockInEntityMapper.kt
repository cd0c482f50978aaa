/*
 * Turns the server's clock-in popup messages into ClockInEntity objects for display. Each
 * to...Entity method creates an entity through buildClockInEntity and copies the popup's counts
 * and durations. The last, accumulated-date and only variants also convert any prize list with
 * toPrizeEntity and end with fillFigures, which derives the numbers that are shown. shareInfo is
 * state held by this singleton object: the encouragement texts of the last and accumulated-date
 * entities come from whatever setShareInfo stored most recently, so it must be set before those
 * mappers run. Each public method first lets a patch installed in quickRedirect supply the result
 * instead.
 */
package com.renrazo.dravovik.wschannelhandler

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.entities.BonusItemEntity
import com.renrazo.dravovik.entities.ClockInEntity
import com.renrazo.dravovik.model.nano.ClockInAccumulateDatePopup
import com.renrazo.dravovik.model.nano.ClockInAccumulateStudyPopup
import com.renrazo.dravovik.model.nano.ClockInLastPopup
import com.renrazo.dravovik.model.nano.ClockInOnlyPopup
import com.renrazo.dravovik.model.nano.ClockInPrizeInfo
import com.renrazo.dravovik.model.nano.GenerateSharePicV2Info

object ClockInEntityMapper {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Shared by all callers; while it or its encourage part is null, the English and Chinese
     * descriptions are set to empty strings.
     */
    private var shareInfo: GenerateSharePicV2Info? = null
    fun setShareInfo(shareInfo: GenerateSharePicV2Info?) {
        this.shareInfo = shareInfo
    }

    fun toLastEntity(popup: ClockInLastPopup): ClockInEntity {
        val result = PatchProxy.proxy(arrayOf<Any>(popup), this, quickRedirect, false, 63932)
        if (result.isSupported) {
            return result.result as ClockInEntity
        }
        val list = mutableListOf<BonusItemEntity>()
        // A null prize list leaves the entity with an empty list rather than null.
        popup.prizeInfoList?.forEach {
            list.add(it.toPrizeEntity())
        }
        return buildClockInEntity().apply {
            days = popup.days
            todayDuration = popup.todayDuration
            totalDuration = popup.totalDuration
            totalClockIn = popup.totalClockIn
            setEnglishDesc(shareInfo?.encourage?.englishDes ?: "")
            setChineseDesc(shareInfo?.encourage?.chineseDes ?: "")
            prizeList = list
            // Must stay last in the apply block, because it reads days, todayDuration,
            // totalDuration and totalClockIn assigned above.
            fillFigures()
        }
    }

    fun toAccumulateStudyEntity(popup: ClockInAccumulateStudyPopup): ClockInEntity {
        val result = PatchProxy.proxy(arrayOf<Any>(popup), this, quickRedirect, false, 63933)
        if (result.isSupported) {
            return result.result as ClockInEntity
        }
        // Only the description texts and study type are copied here; no prize list is attached and
        // fillFigures is not called for this variant.
        return buildClockInEntity().apply {
            setAchieveDesc(popup.achieveDes)
            setSubDesc(popup.subDes)
            studyType = popup.studyType
        }
    }

    fun toAccumulateDateEntity(popup: ClockInAccumulateDatePopup): ClockInEntity {
        val result = PatchProxy.proxy(arrayOf<Any>(popup), this, quickRedirect, false, 63934)
        if (result.isSupported) {
            return result.result as ClockInEntity
        }
        val list = mutableListOf<BonusItemEntity>()
        popup.prizeInfoList?.forEach {
            list.add(it.toPrizeEntity())
        }
        return buildClockInEntity().apply {
            // The popup's days go to accumulatedDays, while days is taken from the clock-in total
            // further down, so the day rank that fillFigures sets follows totalClockin.
            accumulatedDays = popup.days
            totalDuration = popup.totalDuration
            totalLesson = popup.totalLesson
            todayDuration = popup.todayDuration
            totalClockIn = popup.totalClockin
            setEnglishDesc(shareInfo?.encourage?.englishDes ?: "")
            setChineseDesc(shareInfo?.encourage?.chineseDes ?: "")
            prizeList = list
            // Reads the totalClockIn assigned above, so it has to come after that assignment and
            // before fillFigures.
            days = totalClockIn
            fillFigures()
        }
    }

    fun toOnlyEntity(popup: ClockInOnlyPopup):ClockInEntity{
        val result = PatchProxy.proxy(arrayOf<Any>(popup), this, quickRedirect, false, 63935)
        if (result.isSupported) {
            return result.result as ClockInEntity
        }
        val list = mutableListOf<BonusItemEntity>()
        popup.prizeInfoList?.forEach {
            list.add(it.toPrizeEntity())
        }
        return buildClockInEntity().apply {
            totalClockIn = popup.totalClockin
            // The total and the clock-in day count both come from the same totalClockin field.
            clockInDays = popup.totalClockin
            remainingLesson = popup.remainingLesson
            todayDuration = popup.todayDuration
            setDesc(popup.desc as CharSequence)
            setShareType("study_daily")
            totalDuration = popup.totalDuration
            setWeekClockInRecord(toWeekFlags(popup.getWeekClockInRec()))
            todayIndex = popup.todayIdx
            prizeList = list
            days = totalClockIn
            fillFigures()
        }
    }

    // One flag per binary digit of the weekly record, padded with false up to seven entries
    private fun toWeekFlags(value: Int): MutableList<Boolean> {
        val result = PatchProxy.proxy(arrayOf<Any>(value), this, quickRedirect, false, 63938)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableList<Boolean>
        }
        val list = mutableListOf<Boolean>()
        // Example: value 5 gives "101", so the list starts as [true, false, true] and is padded to
        // [true, false, true, false, false, false, false]; the most significant digit comes first.
        val binary = value.toString(2)
        binary.trim().forEach {
            list.add(it == '1')
        }
        // This loop only pads. A value of 128 or more yields eight or more digits, and the list is
        // returned longer than seven. A value of 0 gives "0" and seven false flags.
        for (x in list.size until 7) {
            list.add(false)
        }
        return list
    }

    /**
     * The figures the popups show, from the mapped durations (seconds) and counts: today's
     * minutes, the total hours, the days clocked in, and the streak (days) as the day rank.
     */
    private fun ClockInEntity.fillFigures() {
        getDayRank = days
        // Division truncates: a todayDuration of 150 gives 2 minutes, and a totalDuration of 7199
        // gives 1 hour below.
        minuteCount = (todayDuration / 60).toInt()
        minutes = minuteCount
        hourCount = (totalDuration / 3600).toInt()
        hours = hourCount
        dayCount = totalClockIn
    }

    /**
     * Calls the no-argument constructor through reflection and opens it even when it is not
     * public; a class without such a constructor makes getDeclaredConstructor throw
     * NoSuchMethodException.
     */
    private fun buildClockInEntity() = ClockInEntity::class.java.getDeclaredConstructor().apply {
        isAccessible = true
    }.newInstance()

    private fun ClockInPrizeInfo.toPrizeEntity(): BonusItemEntity {
        // The prize info itself is the patch argument, while the mapper object is passed as the
        // receiver.
        val result = PatchProxy.proxy(arrayOf<Any>(this), this@ClockInEntityMapper, quickRedirect, false, 63937)
        if (result.isSupported) {
            return result.result as BonusItemEntity
        }
        return BonusItemEntity::class.java.getDeclaredConstructor().apply {
            isAccessible = true
        }.newInstance().apply {
            setImgUrl(this@toPrizeEntity.imgUrl)
            setTitle(this@toPrizeEntity.title)
            setSubtitle(this@toPrizeEntity.subtitle)
        }
    }
}
