/*
 * Weekly review web page that shows a score dialog when the page's script asks for one. A request
 * arrives either through the "showWeekDialog" handler registered in loadPage or through the
 * annotated bridge method "app.showWeekDialog". Both paths hand their parameters to
 * showScoreDialog, which creates one ScoreDialog lazily, fills it, shows it and tells the
 * presenter.
 */
package com.renrazo.dravovik.review

import android.content.Context
import android.view.View
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.c
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import org.json.JSONException
import org.json.JSONObject

@RouteFragment
class WeekReviewFragment : WeekReviewBaseFragment(), JsBridgeHandler {

    private var weekDialog: ScoreDialog? = null

    override fun createPresenter(context: Context?): WeekReviewPresenter {
        return WeekReviewPresenter(context)
    }

    override fun loadPage(v: View?) {
       super.loadPage(v)
        webViewWrapper?.registerHandler("showWeekDialog", this)
        webViewWrapper?.attachHandler(this)
    }

    @Deprecated("")
    @Throws(JSONException::class)
    override fun handleJsMessage(message: JsMessage?, data: JSONObject?) {

        showScoreDialog(message?.params)
    }

    @BridgeMethod(a = "app.showWeekDialog")
    @Throws(JSONException::class)
    fun showWeekDialog(@BridgeContext bridgeContext: c, @BridgeParam(a = "__all_params__") params: JSONObject) {
        showScoreDialog(params)
    }

    @Throws(JSONException::class)
    private fun showScoreDialog(params: JSONObject?) {
        // The dialog is created once and then reused, so later requests refill the same dialog.
        if (weekDialog == null) {
            weekDialog = ScoreDialog(activity)
        }
        // A missing score or rightCount becomes "0" through optInt, and null params give empty
        // texts; the two fixed label strings are passed unchanged.
        weekDialog?.update(params?.optInt("score")?.toString() ?: "", params?.optInt("rightCount")?.toString()
                ?: "", params?.optString("buttonText") ?: "", "答对题目", "道", params?.optString("schema") ?: "")
        weekDialog?.show()
        (presenter as? WeekReviewPresenter)?.onScoreShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
