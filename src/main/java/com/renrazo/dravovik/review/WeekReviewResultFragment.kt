/*
 * Weekly review result web page whose presenter is a LessonExerciseResultPresenter, returned as
 * WebPageParams. After the base load, it registers share handlers under "show" and
 * "showSharePanel", both built on the wrapper's JS bridge and the hosting activity, and then sets
 * a BridgeJsHandler.
 */
package com.renrazo.dravovik.review

import android.content.Context
import android.view.View
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.share.ShareJsHandler
import com.renrazo.base.share.SharePanelJsHandler
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.WebPageParams
import com.renrazo.bridge_js.handler.BridgeJsHandler
import com.renrazo.dravovik.lesson.more.exercise.LessonExerciseResultPresenter

@RouteFragment
class WeekReviewResultFragment : CommonWebFragment() {

    override fun createPresenter(context: Context?): WebPageParams {
        return LessonExerciseResultPresenter(context)
    }

    override fun loadPage(v: View?) {
        super.loadPage(v)
        webViewWrapper?.registerHandler("show", ShareJsHandler(webViewWrapper?.jsBridge, activity))
        webViewWrapper?.registerHandler("showSharePanel", SharePanelJsHandler(if (webViewWrapper == null) null else webViewWrapper?.jsBridge, activity))
        webViewWrapper?.setBridgeHandler(BridgeJsHandler())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
