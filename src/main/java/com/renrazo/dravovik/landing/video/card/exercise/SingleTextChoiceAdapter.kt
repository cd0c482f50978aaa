/*
 * Binds each ExerciseOption2's text into the ats view of the kv layout.
 */
package com.renrazo.dravovik.landing.video.card.exercise

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ExerciseOption2

class SingleTextChoiceAdapter(data: List<ExerciseOption2>)
    : BaseQuickAdapter<ExerciseOption2, BaseViewHolder>(R.layout.kv, data) {

    override fun convert(helper: BaseViewHolder?, item: ExerciseOption2?) {
        if (helper != null) {
            // A null item still binds, passing null as the text.
            helper.setText(R.id.ats, item?.text)
        }
    }
}
