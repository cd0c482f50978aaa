package com.renrazo.assessment.listeningspeaking.exercisecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ExerciseOption2

/**
 * Adapter that renders nullable ExerciseOption2 rows from layout np, with each row showing its
 * option's text.
 */
class SingleTextChoiceAdapter : BaseQuickAdapter<ExerciseOption2?, BaseViewHolder>(R.layout.np) {
    override fun convert(holder: BaseViewHolder, item: ExerciseOption2?) {
        bindChoice(holder, item)
    }

    fun bindChoice(holder: BaseViewHolder?, option: ExerciseOption2?) {
        // Sets the plain text field rather than label. A null holder skips binding, and a null
        // option passes null text.
        holder?.setText(R.id.ats, option?.text)
    }
}
