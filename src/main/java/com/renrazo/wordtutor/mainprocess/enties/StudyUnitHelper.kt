package com.renrazo.wordtutor.mainprocess.enties

/**
 * Turns word pages into the form the word detail pages receive in their Bundle.
 */
object StudyUnitHelper {
    fun toParcelableVocPageEntities(list: List<VocEntity>): ArrayList<ParcelableVocPageEntity> {
        return list.mapTo(ArrayList(list.size)) { fromVocEntity(it) }
    }
}
