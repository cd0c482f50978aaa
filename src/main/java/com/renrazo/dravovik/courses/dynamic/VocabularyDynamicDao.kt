/*
 * Reads, inserts and updates a word's follow status row by word and user id.
 */
package com.renrazo.dravovik.courses.dynamic

interface VocabularyDynamicDao {
    fun query(vocabularyId: String, userId: String): VocabularyDynamicEntity?

    fun insert(entity: VocabularyDynamicEntity)

    fun update(entity: VocabularyDynamicEntity)
}
