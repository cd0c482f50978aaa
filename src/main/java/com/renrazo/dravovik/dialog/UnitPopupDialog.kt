/*
 * Dialog that shows a title and a description, with an action that opens a schema link and reports
 * analytics using the caller's extraParams. Call setContentWithParams before show, because show
 * logs the display event with whatever extraParams holds then. The action button reports a click,
 * the close button dismisses and reports "close", and a touch released outside the window reports
 * "seal".
 */
package com.renrazo.dravovik.dialog

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class UnitPopupDialog(context: Context) : Dialog(context, R.style.f6) {

    private var closeButton: ImageView? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var actionView: TextView? = null
    /**
     * The listeners read this only when they fire, so they report the value the field holds at
     * that moment.
     */
    var extraParams: Map<String, String>? = null

    init {
        setContentView(R.layout.k5)
        initViews()
    }

    private fun initViews() {
        closeButton = findViewById(R.id.r9)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.vz)
        actionView = findViewById(R.id.s0)
        if (window != null) {
            val layoutParams = window!!.attributes
            // A negative y offset places the dialog above its default window position.
            layoutParams.y = (-68).toPx()
            window!!.attributes = layoutParams
        }
    }

    fun setContent(title: CharSequence, desc: CharSequence, schema: String) {
        setContentWithParams(title, desc, schema, null)
    }

    fun setContentWithParams(title: CharSequence, desc: CharSequence, schema: String, extraParams: Map<String, String>?) {
        titleView?.text = title
        descView?.text = desc
        // Opens the schema without dismissing the dialog.
        actionView?.setOnClickListener {
            SchemaHandler.openSchema(context, schema)
            Analytics.reportClick(this@UnitPopupDialog.extraParams)
        }
        closeButton?.setOnClickListener {
            dismiss()
            Analytics.reportAction(this@UnitPopupDialog.extraParams, "close")
        }
        // Assigned after the listeners are attached; this still works because they read the field
        // lazily. setContent passes null, which clears any earlier value.
        this.extraParams = extraParams
    }

    override fun show() {
        AppLogNewUtils.onEventV3("notice_card_show", JSONObject().apply {
            put("content", "study_plan_unitly_report")
        })
        Analytics.logEvent(extraParams)
        super.show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the release of an outside touch is reported. The event still goes to super, which
        // handles cancellation on outside touches as configured.
        if (isTouchOutside(context, event) && event.action == MotionEvent.ACTION_UP) {
            Analytics.reportAction(extraParams, "seal")
        }
        return super.onTouchEvent(event)
    }

    private fun isTouchOutside(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        // Event coordinates are relative to the window, so a touch counts as outside only beyond
        // the slop margin. Example: with slop 10 and width 300, x = 305 is inside and x = 311 is
        // outside.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
