/*
 * Shows a centered rating prompt whose texts, icon and two schema callbacks come from an
 * AppStoreGradePopup, and logs show, close, confirm, skip and outside-tap events through Analytics
 * with trackParams. The constructor inflates the layout, sizes the window and finds the views, but
 * nothing is filled in or clickable until bindData runs, so callers bind before show. Every method
 * first asks PatchProxy about changeQuickRedirect and skips its own body when the call is reported
 * as supported.
 */
package com.renrazo.dravovik.dialog.grade

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.DimensionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.Analytics
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.AppStoreGradePopup

class AppStoreGradeDialog(context: Context, map: Map<String, String>?) : Dialog(context, R.style.f6) {
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var closeView: ImageView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var iconView: EZImageView? = null
    // 1 after the cancel button, 2 after the confirm button
    var choice: Int = 1
    /**
     * Starts as the constructor's map; listeners read it when clicked, so replacing it later
     * changes what those events log.
     */
    var trackParams: Map<String, String>? = null

    init {
        // Must come before bindViews, because findViewById only finds views in the layout already
        // set.
        setContentView(R.layout.ht)
        setupWindow()
        bindViews()
        trackParams = map
    }

    private fun setupWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 37928).isSupported) {
            return
        }

        val window = window!!
        with(window.attributes) {
            // Leaves 76dp split across both sides; if dipToPx gives 228 for 76dp, a 1080-pixel
            // screen yields an 852-pixel dialog.
            this.width = DimensionUtils.getScreenWidth(context) - DimensionUtils.dipToPx(context, 76.0f).toInt()
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.gravity = Gravity.CENTER
            // With centered gravity, a negative y lifts the dialog 50dp above the screen's center.
            this.y = -DimensionUtils.dipToPx(context, 50.0f).toInt()
        }
        // Assigning the attributes back makes the window apply the edited width, height, gravity
        // and offset.
        window.attributes = window.attributes
    }

    private fun bindViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 37925).isSupported) {
            return
        }
        closeView = findViewById(com.renrazo.dravovik.R.id.r9)
        confirmView = findViewById(com.renrazo.dravovik.R.id.a45)
        cancelView = findViewById(com.renrazo.dravovik.R.id.fj)
        titleView = findViewById(com.renrazo.dravovik.R.id.title)
        subTitleView = findViewById(com.renrazo.dravovik.R.id.bcp)
        iconView = findViewById(com.renrazo.dravovik.R.id.icon)
    }

    /**
     * A null popup leaves every text and the image URL null, and each callback then receives a
     * null schema.
     */
    fun bindData(popup: AppStoreGradePopup?, goodCallback: (String?) -> Unit, badCallback: (String?) -> Unit) {
        if (PatchProxy.proxy(arrayOf(popup, goodCallback, badCallback), this, changeQuickRedirect, false, 37929).isSupported) {
            return
        }
        titleView?.text = popup?.title
        subTitleView?.text = popup?.subTitle
        iconView?.let {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(it)
                    .imageUrl(popup?.imageUrl)
                    .build())
        }
        // Closing leaves choice unchanged and calls neither callback.
        closeView?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 37922).isSupported) {
                return@setOnClickListener
            }
            dismiss()
            Analytics.logAction(trackParams, "close")
        }
        confirmView?.text = popup?.confirmText
        confirmView?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 37923).isSupported) {
                return@setOnClickListener
            }
            // Set before the callback and dismiss, so both, and any dismiss listener, already see
            // 2.
            choice = 2
            goodCallback(popup?.confirmSchema)
            dismiss()
            Analytics.logConfirm(trackParams)
        }
        cancelView?.text = popup?.cancelText
        cancelView?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 37924).isSupported) {
                return@setOnClickListener
            }
            // Set explicitly because a reused dialog may still hold 2 from an earlier confirm.
            choice = 1
            badCallback(popup?.cancelSchema)
            dismiss()
            Analytics.logAction(trackParams, "skip")
        }
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 37930).isSupported) {
            return
        }
        super.show()
        Analytics.logShow(trackParams)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 37926)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        // Only the UP of an outside touch is logged, so one tap gives one seal event, whether or
        // not super then cancels the dialog.
        if (isTouchOutside(context, event) && event.action == MotionEvent.ACTION_UP) {
            Analytics.logAction(trackParams, "seal")
        }
        return super.onTouchEvent(event)
    }

    // True when the touch lies outside the decor view, allowing for the window touch slop
    private fun isTouchOutside(context: Context, event: MotionEvent): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(context, event), this, changeQuickRedirect, false, 37927)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        val x = event.x.toInt()
        val y = event.y.toInt()
        val config = ViewConfiguration.get(context)
        val slop = config.scaledWindowTouchSlop
        val decorView = window!!.decorView
        // With a slop of 16 and an 852-pixel-wide decor, x of -10 or 860 counts as inside, while
        // -20 or 870 counts as outside.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
