package com.renrazo.dravovik.recommend

import android.content.Context
import com.bytedance.article.common.impression.ImpressionGroup
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.pagelist.PageListPresenter
import org.json.JSONObject

/**
 * The recommend list's presenter: pages through RecommendListModel (also the list's batch
 * selection, downloadController) and keeps the rows' impressions under the "recommend" group.
 */
class RecommendPresenter(context: Context?) : PageListPresenter(context) {

    val impressionHelper = ImpressionHelper()

    val impressionHelper2: ImpressionGroup = object : ImpressionGroup {
        override fun a(): Int = 1

        override fun b(): String = "recommend"

        override fun c(): JSONObject = JSONObject()
    }

    val downloadController: BaseListLoader<*, *>?
        get() = model

    override fun createModel(): BaseListLoader<*, *> = RecommendListModel()

    /** Loads the list again after a failed load. */
    fun retry() = refresh()
}
