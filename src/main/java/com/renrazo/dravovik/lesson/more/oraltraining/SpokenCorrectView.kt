package com.renrazo.dravovik.lesson.more.oraltraining

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.VocabularyEntity

/** The word-correction page as its presenter sees it. */
interface SpokenCorrectView : MvpView {
    fun showVocabularies(list: List<VocabularyEntity>, index: Int)
}
