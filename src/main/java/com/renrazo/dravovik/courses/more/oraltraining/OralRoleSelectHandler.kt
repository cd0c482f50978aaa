/*
 * Callback for choosing a role in oral training. When the chosen speaker differs from the
 * presenter's current one, it logs a change_role click event, stores the new speaker on the
 * presenter and redraws the view. Each step goes through the Robust proxy first.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.model.nano.OralRoleInfo
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class OralRoleSelectHandler(
    private val infos: Array<OralRoleInfo>,
    private val view: OralTrainingView
) : (OralRoleInfo?) -> Unit {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(info: OralRoleInfo?) {
        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 35324).isSupported) {
            return
        }
        // Picking the role already in use does nothing. A null info never matches the non-null
        // speaker, so it falls through and sets the speaker to an empty string.
        if (view.presenter.speaker == info?.speaker) return
        val jsonObject = JSONObject()
        jsonObject.put("button_type", "change_role")
        // lesson_type is week_review only when the view has a non-empty weekReviewId; otherwise it
        // is vip_classic.
        jsonObject.put(
            "lesson_type",
            if (TextUtils.isEmpty(view.weekReviewId)) "vip_classic" else "week_review"
        )
        AppLogNewUtils.onEventV3("click_button", jsonObject)
        view.presenter.speaker = info?.speaker ?: ""//先改变自己的状态，再进行刷新ui
        // refreshUi reads the presenter's speaker, so the assignment above must come first.
        view.refreshUi()
    }

}
