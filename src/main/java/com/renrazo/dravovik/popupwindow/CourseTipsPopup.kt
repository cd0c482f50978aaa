/*
 * Shows a tip banner in a popup just above a bottom navigation view, filled from a BottomTips
 * model, and can slide it up and back. Construction builds the views, binds the listeners and the
 * data, and hooks up the animator. showAtAnchor then places the popup, and animateSlide moves it
 * up by offsetPx or back down. setTips swaps in a new model. Each method returns at once when
 * PatchProxy.proxy reports isSupported.
 */
package com.renrazo.dravovik.popupwindow

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bytedance.services.apm.api.EnsureManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.ActivityUtil
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx
import com.renrazo.dravovik.main.MainActivity
import com.renrazo.dravovik.model.nano.BottomTips

class CourseTipsPopup(internal val context: Context, var bottomTips: BottomTips) : PopupWindow(context){

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Set by showAtAnchor, even when the anchor is null. While it is null, animation frames move
     * nothing.
     */
    var bottomNavigationView: BottomNavigationViewEx? = null

    private var containerLayout: ShapeConstraintLayout? = null
    private var ivClose: ImageView? = null
    private var ivIcon: EZImageView? = null
    private var btnAction: ShapeButton? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    /**
     * These values are declared above init, so they are computed before initViews and
     * setupAnimator use them.
     */
    private val popupHeight = 105.toPx()
    private val offsetPx = 54.toPx()

    /**
     * The value runs from 0 to -offsetPx, so start() lifts the popup by offsetPx and reverse()
     * brings it back.
     */
    private val moveAnimator: ValueAnimator = ValueAnimator.ofInt(0, -offsetPx)

    /**
     * True while the popup rests in its unlifted position.
     */
    @Volatile
    private var isAnimationIdle = true

    @Volatile
    private var isVisible = true

    /**
     * Hides the banner and stops touch handling without dismissing the popup. update() applies the
     * touchable change to a popup that is already showing.
     */
    fun setVisibleAndTouchable(isVisible: Boolean){
        if(PatchProxy.proxy(arrayOf<Any>(if (isVisible) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 61135).isSupported){
            return
        }
        contentView?.visible(isVisible)
        isTouchable = isVisible
        update()
    }
    init {

        // Not focusable, so the window below keeps key focus, and outside touches are not
        // delivered to the popup.
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = false

        // The views must exist before the listeners and the data are bound.
        initViews()
        bindListeners()
        bindData()
        setupAnimator()
    }

    private fun initViews() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 61136).isSupported){
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.e6, null, false)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = popupHeight
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        containerLayout = contentView?.findViewById(R.id.s6)
        ivClose = contentView?.findViewById(R.id.ad4)
        ivIcon = contentView?.findViewById(R.id.adi)
        btnAction = contentView?.findViewById(R.id.ju)
        titleView = contentView?.findViewById(R.id.bp2)
        subtitleView = contentView?.findViewById(R.id.bna)
    }

    private fun bindListeners() {
        if(PatchProxy.proxy(arrayOf(), this ,changeQuickRedirect,false,61133).isSupported){
            return
        }
        ivClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 61129).isSupported) {
                    return
                }
                Analytics.logClick(bottomTips.gdMap, "close")
                (context as? MainActivity)?.updateStudyPlanFragment()
                dismiss()
            }
        })

        // The whole banner is the target for the action click, while clicks on the close icon go
        // to the icon's own listener.
        contentView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 61130).isSupported) {
                    return
                }
                SchemaHandler.openSchema(context, bottomTips.button?.schema)
                Analytics.logClick(bottomTips.gdMap, "sure")
                dismiss()
            }
        })
    }

    private fun bindData() {
        if(PatchProxy.proxy(arrayOf(), this,changeQuickRedirect,false,61138).isSupported){
            return
        }
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(ivIcon)
                .imageUrl(bottomTips.getIcon())
                .widthHeightParams(
                    OLImageRequestBuilder.WidthHeightParams(60.toPx(), 60.toPx())
                )
                .build()
        )

        btnAction?.text = bottomTips.button?.text
        titleView?.text = bottomTips.getTitle()
        subtitleView?.text = bottomTips.getSubtitle()

        // An unparseable background color leaves the container's color as it was.
        try {
            containerLayout?.setColor(Color.parseColor(bottomTips.getBgColor()))
        } catch (e: Exception) {
        }

        // One failed parse skips the rest of this block. A null or bad button color also leaves
        // both text colors unchanged.
        try {
            btnAction?.setColor(

                Color.parseColor(bottomTips.button?.bgColor),
                increaseBrightness = Color.parseColor(bottomTips.button?.pressedColor)

            )
            titleView?.setTextColor(Color.parseColor(bottomTips.getTextColor()))
            subtitleView?.setTextColor(Color.parseColor(bottomTips.getTextColor()))
        } catch (e: Exception) {

        }
    }

    private fun setupAnimator() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 61137).isSupported){
            return
        }
        moveAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf(animation),this,changeQuickRedirect,false,61128).isSupported){
                    return
                }
                try {
                    val y = animation.animatedValue as Int
                    val anchor = bottomNavigationView ?: return
                    // 数据安全性校验：当承载浮窗的activity被销毁或者finish了，不再更新浮窗位置
                    if(!ActivityUtil.isActivityAlive(anchor.context)){
                        return
                    }
                    // Moves the popup to offset y relative to the anchor. The two -1 values keep
                    // the current width and height.
                    update(anchor, 0, y,-1,-1)
                }catch (e:Exception){
                    EnsureManager.ensureNotReachHere("CourseTipsFloatingWindow,onAnimationUpdate,error:$e")
                }
            }
        })
        moveAnimator.duration = 300
    }

    fun showAtAnchor(anchor: BottomNavigationViewEx?, isInit: Boolean) {
        if(PatchProxy.proxy(arrayOf<Any?>(anchor, if (isInit) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 61131).isSupported){
            return
        }
        bottomNavigationView = anchor
        if(anchor == null){
            return
        }
        // 数据安全性校验：当承载浮窗的activity被销毁或者finish了，不执行showAtLocation
        if(!ActivityUtil.isActivityAlive(anchor.context)){
            return
        }
        animationStyle = R.style.kj
        if (isInit) {
            // Puts the popup's bottom edge at the anchor's top: with anchor.top 1000 and
            // popupHeight 210, y is 790. A show that is not the first adds 14.5.toPx(), so the
            // popup sits lower.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, (anchor.top - popupHeight))
        } else {
            showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    0,
                    anchor.top - popupHeight + 14.5.toPx()
            )
        }
    }

    /**
     * A call in the current direction does nothing. Showing starts the lift only from rest, and
     * hiding reverses only after a lift.
     */
    fun animateSlide(isVisible: Boolean) {
        if(PatchProxy.proxy(arrayOf<Any>(if (isVisible) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 61132).isSupported){
            return
        }
        this.isVisible = isVisible
        if (this.isVisible) {
            if (isAnimationIdle) {
                isAnimationIdle = !isAnimationIdle
                moveAnimator.start()
            }
        } else {
            if (!isAnimationIdle) {
                isAnimationIdle = !isAnimationIdle
                moveAnimator.reverse()
            }
        }
    }

    /**
     * Rebinds the data and replaces the click listeners. The popup's position and visibility stay
     * as they are.
     */
    fun setTips(bottomTips: BottomTips) {
        if(PatchProxy.proxy(arrayOf(bottomTips), this, changeQuickRedirect, false, 61134).isSupported){
            return
        }
        this.bottomTips = bottomTips
        bindData()
        bindListeners()
    }


}
