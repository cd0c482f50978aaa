package com.renrazo.dubbing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R

/** The category chips of the filter panel; position 0 is "all". */
class DubVideoCategoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dubbing_category_item) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.lm, item)
    }
}
