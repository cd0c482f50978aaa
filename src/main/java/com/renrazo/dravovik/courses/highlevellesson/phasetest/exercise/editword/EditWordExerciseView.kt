/*
 * Shows an edit-word exercise as a vertical list of sentences, plus translation and tips text.
 * After the base inflates the container, the views are looked up and the list gets its single
 * sentence adapter. Each bind replaces the adapter's lines, and the view itself receives the
 * adapter's answer callbacks.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.editword

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView
import com.renrazo.dravovik.model.nano.Exercise

class EditWordExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseView(context, attrs, defStyleAttr) {
    private var sentenceList: RecyclerView? = null
    private var translationView: TextView? = null
    private var tipsView: TextView? = null
    private var tipsIcon: ImageView? = null


    /**
     * Created once with the view and reused for every bound exercise; its setNewData clears the
     * word adapters tracked from the previous exercise.
     */
    private val sentenceAdapter: EditSentenceAdapter =
            EditSentenceAdapter()

    override fun getContainerViewId(): Int = R.layout.q5

    override fun getSubmitButtonId(): Int? = R.id.a18

    override fun getStemViewId(): Int? = null

    override fun getOptionViewId(): Int? = null

    override fun canSubmit(): Boolean = false

    override fun inflateContainer() {
        super.inflateContainer()
        sentenceList = containerView?.findViewById(R.id.b6y)
        translationView = containerView?.findViewById(R.id.zl)
        tipsIcon = containerView?.findViewById(R.id.bh8)
        tipsView = containerView?.findViewById(R.id.bh9)
        // Needs sentenceList to be looked up first; otherwise the list is null and nothing is set
        // up.
        setupSentenceList()
    }

    private fun setupSentenceList() {
        sentenceList?.isNestedScrollingEnabled = false
        sentenceList?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        sentenceList?.adapter = sentenceAdapter
    }

    override fun bindExercise(exercise: Exercise, position: Int) {
        super.bindExercise(exercise, position)
        sentenceAdapter.setNewData(exercise.stemLines?.toList())
        translationView?.text = exercise.stemTrans
        val tips = exercise.tips
        // Null or empty tips hide both the icon and the text; otherwise only the text is set.
        if (tips.isNullOrEmpty()) {
            tipsIcon?.visible(false)
            tipsView?.visible(false)
        } else {
            tipsView?.text = tips
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The view serves as the adapter's OptionClickedListener, so joined sentence answers come
        // back to it.
        sentenceAdapter.callback = this
    }
}
