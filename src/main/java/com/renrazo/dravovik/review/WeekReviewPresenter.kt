package com.renrazo.dravovik.review

import android.content.Context
import com.renrazo.base.web.WebPageParams
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** The week review page's params (its url) and its report: the score dialog was shown. */
class WeekReviewPresenter(context: Context?) : WebPageParams(context) {

    fun onScoreShown() {
        val params = JSONObject()
        params.put("url", getUrl())
        AppLogNewUtils.onEventV3("week_review_score_show", params)
    }
}
