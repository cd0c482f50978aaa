/*
 * A dialog that inflates a caller-given content layout into rootLayout, sends show and dismiss
 * events to a list of DialogCallback listeners, and ends itself when its lifecycle owner is
 * destroyed. Construction registers the dialog as a lifecycle observer, adds contentView with the
 * gravity from applyWindowStyle(), and puts its own statusListener first in the list. show()
 * notifies pre-show before the window appears and notifies show once it does. dismiss() hands
 * listeners a block that finishes dismissal, so an animator can delay it. While attached to a
 * window, keyboard height changes shift contentView up so it stays above the keyboard.
 */
package com.renrazo.common.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.common.dialog.animator.BaseDialogAnimator
import com.renrazo.common.widget.OwnerLifecycleObserver
import com.renrazo.doraemon.utility.KeyboardListener
import com.renrazo.doraemon.utility.isTouchInside
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.ss.android.agilelogger.ALog

/**
 * 一站式处理Dialog的LifeCycle问题
 * 包括 Dialog的全局生命周期回调
 * Dialog 周围根据是否Cancelable，决定是否显示
 * Dialog 销毁时移除所有listener 防止漏引用
 */
open class OLDialog constructor(
        context: Context,
        @JvmField val contentLayoutResId: Int
) : RootLayoutDialog(context, R.layout.i9), OwnerLifecycleObserver {

    /**
     * Shared by every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns early or returns the proxy's result instead of running its body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Default result of setUpContent(); while it is null, statusListener runs no animation and
     * dismissal happens at once.
     */
    private var animator: BaseDialogAnimator? = null
    /**
     * Read by dispatchTouchEvent: while true, a touch outside contentView dismisses the dialog.
     * setCancelableAndOutside keeps it in step with the platform flags.
     */
    @JvmField
    var cancelable = true

    fun getDialogContentView(): View = contentView

    fun setCancelableAndOutside(cancelableAndOutside: Boolean) {
        if (PatchProxy.proxy(arrayOf(cancelableAndOutside), this, changeQuickRedirect, false, 26719).isSupported) {
            return
        }
        setCancelable(cancelableAndOutside)
        setCanceledOnTouchOutside(cancelableAndOutside)
        this.cancelable = cancelableAndOutside
    }

    /**
     * Inflated lazily against rootLayout without attaching, so it gets layout params that
     * onPreShow can adjust before adding it.
     */
    val contentView: View by unsafeLazy {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26694)
        if (result.isSupported) result.result as View else LayoutInflater.from(context).inflate(contentLayoutResId, rootLayout, false)
    }

    @JvmField
    var statusChangeListeners = mutableListOf<DialogCallback>()
    /**
     * Drives the animator from setUpContent() through the dialog's phases: views and prepare
     * before show, show() once shown, and hide() before dismissal.
     */
    private val statusListener: DialogCallback = object : DialogCallback {
        override fun onPreShow() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26700).isSupported) {
                return
            }
            setUpContent()?.setViews(rootLayout, contentView)
            setUpContent()?.prepare()
        }

        override fun onShow2() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26699).isSupported) {
                return
            }
            setUpContent()?.show()
        }

        // Returns true when an animator exists, and dismissBlock then runs at animation end. When
        // setUpContent() is null, the chain yields null and false tells dismiss() to close at
        // once.
        override fun onPreDismiss(dismissBlock: () -> Unit): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(dismissBlock), this, changeQuickRedirect, false, 26698)
            if (result.isSupported) {
                return result.result as Boolean
            }
            setUpContent()?.apply {
                setUpContent()?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 26697).isSupported) {
                            return
                        }
                        dismissBlock.invoke()
                    }
                })
            }?.hide() ?: return false
            return true
        }

        override fun onDismiss2() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26701).isSupported) {
                return
            }
            super.onDismiss2()
        }

    }

    /**
     * Override to supply an animator; it is queried again at each phase, not cached.
     */
    open fun setUpContent(): BaseDialogAnimator? {
        return animator
    }

    /**
     * Runs during construction, so subclass overrides of applyWindowStyle() run before the
     * subclass's own properties are initialized.
     */
    init {
        onPreShow()
    }

    private fun onPreShow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26705).isSupported) {
            return
        }
        registerLifecycleObserver(this)
        // Gravity is applied only when the inflated params are FrameLayout.LayoutParams; otherwise
        // the safe cast yields null.
        rootLayout.addView(contentView, (contentView.layoutParams as? FrameLayout.LayoutParams)?.also { it.gravity = applyWindowStyle() })
        // Added during construction, so statusListener precedes any listener added later.
        addStatusListener(statusListener)
    }

    open fun applyWindowStyle() = Gravity.CENTER

    /**
     * 添加 Dialog 状态改变的监听
     */
    fun addStatusListener(statusChangeListener: DialogCallback) {
        if (PatchProxy.proxy(arrayOf(statusChangeListener), this, changeQuickRedirect, false, 26708).isSupported) {
            return
        }
        statusChangeListeners.add(statusChangeListener)
    }

    fun clearStatusListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26707).isSupported) {
            return
        }
        statusChangeListeners.clear()
    }


    /**
     * 显示
     */
    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26715).isSupported) {
            return
        }
        // Pre-show runs before super.show(), so the animator is prepared before the window is
        // visible. Each call replaces any OnShowListener set earlier.
        statusChangeListeners.onDialogPreShow()
        setOnShowListener { if (!PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 26704).isSupported) statusChangeListeners.onDialogShow() }
        super.show()
    }

    /**
     * 取消显示
     */
    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26712).isSupported) {
            return
        }
        // Set on every dismiss, replacing any OnDismissListener a caller installed.
        setOnDismissListener { if (!PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 26695).isSupported) statusChangeListeners.onDialogDismiss() }
        // The block may run later, at the end of an exit animation. If onDialogPreDismiss returns
        // false, super.dismiss() runs immediately instead.
        if (!(statusChangeListeners.onDialogPreDismiss {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26696).isSupported) {
                return@onDialogPreDismiss
            }
            super.dismiss()
        })) super.dismiss()
    }

    /**
     * Every touch event is checked before normal dispatch, and super's result is still returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 26717)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (cancelable) {
            dismissIfTouchOutside(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 确保触摸内容区域外部才会消失
     */
    private fun dismissIfTouchOutside(event: MotionEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 26709).isSupported) {
            return
        }
        if (contentView.isTouchInside(event) == false) dismiss()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26706).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Posting defers keyboard binding until contentView's message queue runs, after
        // attachment.
        contentView.post(WindowAttachRunnable(this))
    }

    /*
    * 软键盘起效时的屏幕自适应功能
    *
    * */

    private class WindowAttachRunnable constructor(private val dialog: OLDialog) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        /**
         * Binds the dialog's window to KeyboardListener; each reported keyboard height is passed
         * to adjustTranslation.
         */
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26703).isSupported) {
                return
            }
            KeyboardListener.helper.bindWindow(dialog.window) { height ->
                if (PatchProxy.proxy(arrayOf(height), this, changeQuickRedirect, false, 26702).isSupported) {
                    return@bindWindow
                }
                dialog.adjustTranslation(height)
            }
        }
    }

    /**
     * Example: decorView height 2000, contentView.bottom 1600, keyboard 600, 20.toPx() = 60 gives
     * 2000 - 1600 - 660 = -260, so content moves up 260px. With keyboard 0, the result is 340,
     * which is not negative, so translation resets to 0.
     */
    private fun adjustTranslation(height: Int) {
        if (PatchProxy.proxy(arrayOf(height), this, changeQuickRedirect, false, 26718).isSupported) {
            return
        }
        ALog.d("OLFullScreenDialog", "height" + height)
        window?.decorView?.apply {
            val adjustHeight = this.height - contentView.bottom - (height + 20.toPx())
            if (adjustHeight < 0) {
                contentView.translationY = adjustHeight.toFloat()
            } else {
                contentView.translationY = 0F
            }
        }
    }

    /**
     * Unbinding pairs with the bind posted in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26725).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        KeyboardListener.helper.unbindWindow(window)
    }

    /**
     * This forwarder and the four below it only run the interface defaults; the annotations route
     * owner lifecycle events to them.
     */
    @Suppress("RedundantOverride")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onOwnerCreate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26722).isSupported) {
            return
        }
        super<OwnerLifecycleObserver>.onOwnerCreate()
    }

    @Suppress("RedundantOverride")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onOwnerPause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26724).isSupported) {
            return
        }
        super<OwnerLifecycleObserver>.onOwnerPause()
    }

    @Suppress("RedundantOverride")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onOwnerResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26723).isSupported) {
            return
        }
        super<OwnerLifecycleObserver>.onOwnerResume()
    }

    @Suppress("RedundantOverride")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onOwnerStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26710).isSupported) {
            return
        }
        super<OwnerLifecycleObserver>.onOwnerStart()
    }

    @Suppress("RedundantOverride")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onOwnerStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26711).isSupported) {
            return
        }
        super<OwnerLifecycleObserver>.onOwnerStop()
    }

    /**
     * Listeners are cleared before super.dismiss(), which bypasses this class's dismiss(), so no
     * pre-dismiss animation delays teardown.
     */
    override fun onOwnerDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26721).isSupported) {
            return
        }
        super<OwnerLifecycleObserver>.onOwnerDestroy()
        clearStatusListeners()
        unRegisterLifecycleObserver(this)
        super.dismiss()
    }


}
