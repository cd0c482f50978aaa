package com.renrazo.wordtutor.detail

import com.renrazo.wordtutor.mainprocess.enties.VocEntity

/** Something that happened to a word page's data, e.g. its video clip arrived. */
class VocPageEvent(val type: Int) {
    companion object {
        const val TYPE_ENTITY_UPDATED = 1
    }
}

/**
 * Drives one word page: shows the section that fits the word (learned list: learned; learn
 * process: being learned; else not learned yet), asks the view model to complete the word (its
 * video clip), and toggles the meaning on a tap.
 */
class WordTutorVocPageController(private val viewModel: WordTutorDetailViewModel) {
    var sectionProvider: SectionProvider? = null
    private var entity: VocEntity? = null
    private var expanded = true

    fun bind(data: VocEntity?, position: Int) {
        entity = data
        if (data == null) {
            sectionProvider?.showException()
            return
        }
        viewModel.loadEntity(data)
        refreshPage()
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        refreshPage()
    }

    fun onItemClick(position: Int) {
        setExpanded(!expanded)
    }

    fun refreshPage() {
        val provider = sectionProvider ?: return
        val data = entity ?: return
        provider.hideException()
        val sections = listOf(provider.unlearnSection, provider.learningSection, provider.completeSection)
        val shown = when {
            data.listType == 0 -> provider.completeSection
            data.source == "source_learn_process" -> provider.learningSection
            else -> provider.unlearnSection
        }
        sections.filter { it !== shown }.forEach { it?.hide() }
        shown?.show(data, expanded)
    }

    fun onEvent(event: VocPageEvent) {
        if (event.type == VocPageEvent.TYPE_ENTITY_UPDATED) refreshPage()
    }

    fun isShowing(data: VocEntity): Boolean = entity === data
}
