/*
 * Forwards a tap on an icon cell to ActionHelper.handleAction with the cell's action type, call
 * type, schema and popup content.
 */
package com.renrazo.dravovik.audiocourse

import android.view.View
import com.renrazo.base.utils.ActionHelper
import com.renrazo.dravovik.entities.IconCellEntity

internal class IconClickListener(private val entity: IconCellEntity) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionHelper.handleAction(entity.actionType, entity.callType, entity.schema, entity.popupContentH5)
    }
}
