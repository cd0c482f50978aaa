/*
 * Pairs an activity module with an integer type that the multi-type adapter uses as its view type.
 */
package com.renrazo.dravovik.activity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.dravovik.model.nano.ActivityModule

class ActivityItem(
        val type: Int, val module: ActivityModule
) : MultiItemEntity {
    override fun getItemType(): Int {
        return type
    }
}
