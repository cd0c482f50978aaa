package com.renrazo.wordtutor.mainprocess.enties

import com.openvideo.api.model.proto.VocInfo

/**
 * Word pages for a list of words: the first word sits at startIndex of total in the list of the
 * given type, opened from source.
 */
fun convert(vocabularies: List<VocInfo>, startIndex: Int, total: Int, source: String, listType: Int): List<VocEntity> {
    return vocabularies.mapIndexed { i, vocInfo ->
        VocEntity(source = source, vocInfo = vocInfo, index = startIndex + i, total = total, listType = listType)
    }
}

fun fromVocEntity(entity: VocEntity): ParcelableVocPageEntity {
    val vocInfo = entity.vocInfo
    return ParcelableVocPageEntity(
        vocInfo?.id ?: 0L,
        vocInfo?.word ?: "",
        vocInfo?.meaning ?: "",
        entity.packageId,
        entity.index,
        entity.total,
        entity.listType,
        entity.source
    )
}

/** The word page back from its Bundle form. */
fun toVocEntity(page: ParcelableVocPageEntity): VocEntity {
    val vocInfo = VocInfo().setId(page.vocId).setWord(page.word)
    vocInfo.meaning = page.meaning
    return VocEntity(page.source, vocInfo, page.packageId, page.index, page.total, page.listType)
}

object EntityConverter {
    /**
     * Word pages for a page of words (their texts) of the word list: the first sits at offset of
     * total in the list of the given type, opened from sourceType.
     */
    fun convert(words: List<String>, offset: Int, total: Int, sourceType: String, listType: Int): ArrayList<VocEntity> {
        return words.mapIndexedTo(ArrayList(words.size)) { i, word ->
            VocEntity(source = sourceType, vocInfo = VocInfo().setWord(word), index = offset + i, total = total, listType = listType)
        }
    }
}
