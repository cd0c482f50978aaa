package com.renrazo.wordtutor.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.openvideo.client.api.model.ResultSink
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.WordTutorMainProcessActivity
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.mainprocess.enties.groupIndex
import com.renrazo.wordtutor.mainprocess.enties.groupType

/**
 * The word page of the study process: the word, its meaning, the toolbar's title and the page's
 * button, which asks the study process for the next page. bindVocabulary puts a page on screen;
 * updateVocabulary hands in a page whose answer arrived later, redrawn when it is the one shown.
 */
class VocabularyHostFragment : Fragment() {

    private var entity: VocEntity? = null

    fun bindVocabulary(vocEntity: VocEntity) {
        entity = vocEntity
        render()
    }

    fun updateVocabulary(vocEntity: VocEntity) {
        if (vocEntity === entity) {
            render()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.word_tutor_vocabulary_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.word_tutor_voc_next).setOnClickListener { showNext() }
        render()
    }

    private fun showNext() {
        val current = entity ?: return
        val activity = activity as? WordTutorMainProcessActivity ?: return
        val request = ResultSink().apply {
            setUnitType(current.groupType)
            setGroupIndex(current.groupIndex)
            setStudyGroupId(activity.getLearnViewModel().studyGroupId)
            setFlags(2044L)
        }
        activity.getLearnViewModel().showNextEntity(current, request)
    }

    private fun render() {
        val root = view ?: return
        val current = entity
        root.findViewById<TextView>(R.id.word_tutor_voc_title).text = current?.buttonText?.toolBarText ?: ""
        root.findViewById<TextView>(R.id.word_tutor_voc_word).text = current?.vocInfo?.word ?: ""
        root.findViewById<TextView>(R.id.word_tutor_voc_meaning).text = current?.vocInfo?.meaning ?: ""
        root.findViewById<TextView>(R.id.word_tutor_voc_next).text = current?.buttonText?.text ?: ""
    }
}
