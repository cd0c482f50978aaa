package com.renrazo.dravovik.courses.dynamic

/**
 * A word's follow status for a user, a row of vocabulary_dynamic_record: progress is the
 * followStatus column (1 followed, 0 not).
 */
class VocabularyDynamicEntity {
    var vocabularyId: String = ""
    var userId: String = ""
    var progress: Int = 0
}
