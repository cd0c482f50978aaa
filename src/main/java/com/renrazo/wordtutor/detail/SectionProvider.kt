package com.renrazo.wordtutor.detail

/**
 * A word page's three sections (word not learned yet, being learned, learned) and its loading
 * view.
 */
interface SectionProvider {
    val unlearnSection: UnlearnSectionHolder?
    val learningSection: LearningSectionHolder?
    val completeSection: CompleteSectionHolder?
    fun showException()
    fun hideException()
}
