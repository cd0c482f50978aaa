package com.renrazo.impression

import android.view.View
import com.bytedance.article.common.impression.g

/** Tracks when bound views are on screen (handed out by the service registry). */
interface IImpressionManager {
    fun bindImpression(view: View, listener: g)
}
