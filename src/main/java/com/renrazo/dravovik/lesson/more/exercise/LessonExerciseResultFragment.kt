/*
 * Shows a web page whose parameters come from a LessonExerciseResultPresenter, which also serves
 * as the fragment's MVP presenter. After the base page load, it adds a showSharePanel handler and
 * a general bridge handler to the web view wrapper.
 */
package com.renrazo.dravovik.lesson.more.exercise

import android.content.Context
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.share.SharePanelJsHandler
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.WebPageParams
import com.renrazo.bridge_js.handler.BridgeJsHandler

@RouteFragment
class LessonExerciseResultFragment : CommonWebFragment() {
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        // createParams builds the presenter object, so the cast below succeeds only if that object
        // is also an MvpPresenter.
        val presenter = createParams(context)
        return presenter as MvpPresenter<*>
    }
    override fun createParams(context: Context?): WebPageParams {
        return LessonExerciseResultPresenter(context)
    }
    override fun loadPage(view: View?) {
        super.loadPage(view)
        webViewWrapper?.registerHandler("showSharePanel",SharePanelJsHandler(webViewWrapper?.jsBridge,activity))
        webViewWrapper?.setBridgeHandler(BridgeJsHandler())
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
