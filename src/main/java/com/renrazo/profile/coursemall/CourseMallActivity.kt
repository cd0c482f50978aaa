package com.renrazo.profile.coursemall

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.dravovik.R
import com.renrazo.profile.coursemall.ezo.EZOClassFragment
import com.bytedance.frameworks.base.mvp.MvpPresenter
import org.json.JSONObject

/**
 * The course mall (//course_mall): hosts the EZO class page, whose product list (CourseMallViewModel)
 * is scoped to this activity. The opener's "gd_ext_json" extra names where it was entered from. The
 * title bar turns opaque as the page scrolls under it.
 */
class CourseMallActivity : OlBaseActivity() {

    override fun createPresenter(context: Context): MvpPresenter<*> = CommonEmptyPresenter(context)

    override fun getContentViewLayoutId(): Int = R.layout.course_mall_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.course_mall_back)?.setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            val ext = Analytics.parseJson(intent?.getStringExtra("gd_ext_json"))
            val enterFrom = ext?.optString("enter_from", "") ?: ""
            supportFragmentManager.beginTransaction()
                .add(R.id.course_mall_container, EZOClassFragment.newInstance(enterFrom, "", "", false))
                .commitAllowingStateLoss()
        }
    }

    /** The page scrolled to offset px: the title bar's background fades in over the first 200 dp. */
    fun onScrollChanged(offset: Int) {
        val full = 200 * resources.displayMetrics.density
        val alpha = (offset / full).coerceIn(0f, 1f)
        findViewById<android.view.View>(R.id.course_mall_title_bg)?.alpha = alpha
    }

    override fun onStop() {
        CourseMallActivityHook.forcePreDraw(this)
    }

    /** The activity's own stop (the hook above runs it first). */
    fun handleStop() {
        super.onStop()
    }

    companion object {
        /** A buy button of the mall was clicked. */
        @JvmStatic
        fun trackClickButton(productId: String, productName: String, button: String, enterFrom: String,
                             enterEvent: String, enterContent: String, type: String) {
            val params = JSONObject()
            params.put("product_id", productId)
            params.put("product_name", productName)
            params.put("button_type", button)
            params.put("enter_from", enterFrom)
            params.put("enter_event", enterEvent)
            params.put("enter_content", enterContent)
            params.put("type", type)
            Analytics.logEvent("click_button", params)
        }
    }
}
