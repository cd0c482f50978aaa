package com.renrazo.base.impression

import android.view.View
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.article.common.impression.g
import com.renrazo.impression.ImpressionItem

/**
 * Keeps the impressions of a list's rows: each bound row is watched while the page is started,
 * and the time it was on screen is kept under its group's key and the row's item.
 */
class ImpressionHelper : com.renrazo.impression.ImpressionManager() {

    private val names = HashMap<View, String>()

    fun bindImpression(group: ImpressionGroup?, item: Any?, view: ImpressionView) {
        val row = view as? View ?: return
        names[row] = "${group?.b() ?: ""}:${item?.hashCode() ?: 0}"
        bindImpression(row, g { })
    }

    /** Binds a row under a group given by any of the SDK's group names (ImpressionManager, ImpressionParams, ...). */
    fun bindImpression(group: com.bytedance.article.common.impression.b_2?, item: Any?, view: ImpressionView) {
        val row = view as? View ?: return
        names[row] = "${group?.b() ?: ""}:${item?.hashCode() ?: 0}"
        bindImpression(row, g { })
    }

    /** Binds a row that is a plain view (not an ImpressionView) the same way. */
    fun bindImpression(group: ImpressionGroup?, item: Any?, view: View) {
        names[view] = "${group?.b() ?: ""}:${item?.hashCode() ?: 0}"
        bindImpression(view, g { })
    }

    fun start() = resumeImpressions()

    fun stop() = pauseImpressions()

    fun getItems(): List<ImpressionItem> = getImpressions()
}
