package com.renrazo.wordtutor.detail

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.enties.VocEntity

/**
 * One section of a word page, inflated from its stub the first time it shows: the word, its
 * meaning (shown while the page is expanded; a tap toggles it), the section's label, the position
 * in the list and whether the word's video clip is at hand.
 */
abstract class VocSectionHolder(private val stub: ViewStub?, protected val pageController: WordTutorVocPageController?) {
    private var root: View? = null

    abstract val labelRes: Int

    fun show(entity: VocEntity, expanded: Boolean) {
        val view = root ?: stub?.inflate()?.also { root = it } ?: return
        view.visibility = View.VISIBLE
        view.setOnClickListener { pageController?.onItemClick(entity.index) }
        view.findViewById<TextView>(R.id.word_detail_word).text = entity.vocInfo?.word ?: ""
        view.findViewById<TextView>(R.id.word_detail_meaning).apply {
            text = entity.vocInfo?.meaning ?: ""
            visibility = if (expanded) View.VISIBLE else View.GONE
        }
        view.findViewById<TextView>(R.id.word_detail_label).setText(labelRes)
        view.findViewById<TextView>(R.id.word_detail_position).text =
            if (entity.total > 0) "${entity.index + 1}/${entity.total}" else ""
        view.findViewById<TextView>(R.id.word_detail_video).visibility =
            if (entity.videoUnit?.video?.videoInfo?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun hide() {
        root?.visibility = View.GONE
    }
}

class UnlearnSectionHolder(stub: ViewStub?, pageController: WordTutorVocPageController?) : VocSectionHolder(stub, pageController) {
    override val labelRes: Int = R.string.word_detail_unlearned
}

class LearningSectionHolder(stub: ViewStub?, pageController: WordTutorVocPageController?) : VocSectionHolder(stub, pageController) {
    override val labelRes: Int = R.string.word_detail_learning
}

class CompleteSectionHolder(stub: ViewStub?, pageController: WordTutorVocPageController?) : VocSectionHolder(stub, pageController) {
    override val labelRes: Int = R.string.word_detail_learned
}
