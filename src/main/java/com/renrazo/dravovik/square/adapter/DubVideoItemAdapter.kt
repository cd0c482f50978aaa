/*
 * Binds dubbing sub-cards into a list: each row, inflated from square_dub_video_item, is cast to
 * DubbingVideoItemView, which renders the card itself through bindData.
 */
package com.renrazo.dravovik.square.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.FragmentStudyDubSubCard
import com.renrazo.dravovik.activity.dubbing.DubbingVideoItemView

class DubVideoItemAdapter(val lifecycleOwner: LifecycleOwner) :
        BaseQuickAdapter<FragmentStudyDubSubCard, BaseViewHolder>(R.layout.square_dub_video_item) { // R.layout.hj is the feedback reason row's

    var sourceTag: String? = null

    override fun convert(helper: BaseViewHolder, item: FragmentStudyDubSubCard?) {
        bindCard(helper, item)
    }

    fun bindCard(helper: BaseViewHolder, card: FragmentStudyDubSubCard?) {
        if (card == null) return
        // The cast requires the layout's root view to be a DubbingVideoItemView, otherwise binding
        // throws ClassCastException.
        val itemView = helper.itemView as DubbingVideoItemView
        itemView.bindData(card)
    }
}
