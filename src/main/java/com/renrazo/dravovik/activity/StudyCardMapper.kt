/*
 * Copies fields from activity module models into the study card models used by fragments. Each
 * function creates a fresh card, copies fields across directly, and fills defaults where a nested
 * part is absent.
 */
package com.renrazo.dravovik.activity

import com.renrazo.dravovik.model.nano.ActivityDubbingModule
import com.renrazo.dravovik.model.nano.ActivityWeMeetModule
import com.renrazo.dravovik.model.nano.FragmentStudyDubCard
import com.renrazo.dravovik.model.nano.FragmentStudyDubSubCard
import com.renrazo.dravovik.model.nano.FragmentStudyWeMeetCard
import com.renrazo.dravovik.model.nano.LineTextStruct

fun ActivityWeMeetModule.toFragmentStudyWeMeetCard(): FragmentStudyWeMeetCard {
    val pbStudyWeMeetCard = FragmentStudyWeMeetCard()
    pbStudyWeMeetCard.bgIconUrl = this.bgImage
    pbStudyWeMeetCard.title = this.mainTitle
    pbStudyWeMeetCard.slogan = this.desc
    pbStudyWeMeetCard.cardSchema = this.cardSchema
    val weMeetSubCard = this.weMeetSubCard
    // Without a sub card, the we-meet fields keep whatever defaults FragmentStudyWeMeetCard gives
    // them.
    if (weMeetSubCard != null) {
        pbStudyWeMeetCard.weMeetTitle = weMeetSubCard.title
        pbStudyWeMeetCard.weMeetImage = weMeetSubCard.coverImage
        pbStudyWeMeetCard.weMeetLevel = weMeetSubCard.level
        pbStudyWeMeetCard.joinedCountInfo =
            weMeetSubCard.joinedCountInfo ?: LineTextStruct()
        pbStudyWeMeetCard.weMeetTime = weMeetSubCard.time
        // A missing button gives empty strings for both text and schema rather than null.
        pbStudyWeMeetCard.buttonText = weMeetSubCard.button?.text ?: ""
        pbStudyWeMeetCard.buttonSchema = weMeetSubCard.button?.schema ?: ""
    }
    return pbStudyWeMeetCard
}

fun ActivityDubbingModule.toFragmentStudyDubCard(): FragmentStudyDubCard {
    val pbStudyDubbingCard = FragmentStudyDubCard()
    pbStudyDubbingCard.title = this.title
    pbStudyDubbingCard.subTitle = this.subTitle
    val dubList = ArrayList<FragmentStudyDubSubCard>()
    // Null dubbingCells yields an empty dubList array, not null; three cells give three sub cards
    // in the same order.
    this.dubbingCells?.forEach {
        val pbStudyDubSubCard = FragmentStudyDubSubCard()
        pbStudyDubSubCard.title = it.title
        pbStudyDubSubCard.level = it.level
        pbStudyDubSubCard.video = it.video
        pbStudyDubSubCard.avatarList = it.avatarList
        // Unlike the we-meet mapper, a missing button leaves schema null here.
        pbStudyDubSubCard.schema = it.button?.schema
        dubList.add(pbStudyDubSubCard)
    }
    pbStudyDubbingCard.dubList = dubList.toTypedArray()
    pbStudyDubbingCard.schema = this.schema
    return pbStudyDubbingCard
}
