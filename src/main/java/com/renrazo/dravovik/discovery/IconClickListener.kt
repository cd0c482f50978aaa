/*
 * Forwards an icon cell's action type, call type, schema and popup H5 content to ActionHelper,
 * imported here under the FeedEventLogger alias, when tapped.
 */
package com.renrazo.dravovik.discovery

import android.view.View
import com.renrazo.base.utils.ActionHelper as FeedEventLogger
import com.renrazo.dravovik.entities.IconCellEntity

internal class IconClickListener(private val iconCell: IconCellEntity) : View.OnClickListener {
    override fun onClick(v: View) {
        FeedEventLogger.handleAction(iconCell.actionType, iconCell.callType, iconCell.schema,
            iconCell.popupContentH5)
    }
}
