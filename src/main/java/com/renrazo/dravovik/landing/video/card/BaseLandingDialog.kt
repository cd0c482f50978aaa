/*
 * Shows a full-width dialog pinned to the bottom of the window, with no window animation and no
 * dim. Its height is the screen height minus a fixed 68 offset and the status and navigation bars.
 * Construction attaches the content but keeps it hidden. The show listener then reports the state
 * card, stamps the show time, reveals the content and, when isDismissible is true, springs it in
 * before calling onShown. dismissThen posts to the main handler and, when animated, slides the
 * content down before dismissing and running the callback.
 */
package com.renrazo.dravovik.landing.video.card

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.common.dialog.SafeDialog
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getActivity
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getNavigationBarHeight
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getStatusBarHeight
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.VideoDialogueViewModel
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import kotlin.LazyThreadSafetyMode

/**
 * 着陆页对话框的基类。
 *
 * 处理所有共享行为：
 * - 窗口样式设置（移除动画、无遮罩）
 * - 对话框定位（底部对齐，动态高度）
 * - 显示与关闭动画
 *
 * 子类通过覆写 [isDismissible] 控制是否使用显示与关闭动画。
 */
open class BaseLandingDialog(
    context: Context,
    @LayoutRes @JvmField val layoutResId: Int = R.layout.ki,
) : SafeDialog(context, R.style.f7) {

    /** 对话流程的 ViewModel，供子类处理按钮事件。 */
    @JvmField
    var viewModel: VideoDialogueViewModel? = null

    /** 为 true 时，显示和关闭都带动画。 */
    open val isDismissible: Boolean = true

    /** 由 [layoutResId] 加载的内容视图。 */
    val contentView: View by lazy(LazyThreadSafetyMode.NONE) {
        View.inflate(context, layoutResId, null)
    }

    /**
     * Computed once, on first read from configureWindow during init. Example: a screen height of
     * 2000, 68.toPx() of 180, a status bar of 80 and a navigation bar of 120 give 1620; with no
     * reachable activity, both bar heights count as 0.
     */
    private val contentHeight: Int by unsafeLazy {
        val navigationBarHeight = context.getActivity()?.let { activity ->
            activity.getNavigationBarHeight()
        } ?: 0
        getScreenHeight() - 68.toPx() - (context.getActivity()?.let { activity ->
            activity.getStatusBarHeight()
        } ?: 0) - navigationBarHeight
    }

    @JvmField
    var animated = false
    /**
     * Set from elapsedRealtime when the show listener fires and 0 until then, so elapsedTimeText
     * called before showing yields the time since boot.
     */
    private var showTimeMillis: Long = 0

    /**
     * Runs inside the base constructor, so the content is attached before any subclass init block
     * and subclasses can look up views there.
     */
    init { setupDialog() }

    @Deprecated("Dialog.dismiss() with getContentView().setGone()")
    override fun dismiss() {
        // Hides the content before the window goes away; dismissThen calls super.dismiss directly
        // and so skips this step.
        contentView.setGone()
        super.dismiss()
    }

    /**
     * 设置共享 ViewModel 实例。
     */
    fun setViewModel(viewModel: VideoDialogueViewModel?): BaseLandingDialog {
        this.viewModel = viewModel
        return this
    }

    /**
     * 在主线程关闭对话框（需要时先播放关闭动画），然后执行 [action]。
     */
    fun dismissThen(action: (() -> Unit)?) {
        // Posting lets callers use this from any thread; action runs only after the dialog is
        // dismissed, which waits for the slide-down to finish when isDismissible is true.
        MainHandler.getInstance().post {
            if (isDismissible) {
                VideoLandingHelper.animateTranslateDown(contentView) {
                    super.dismiss()
                    action?.invoke()
                }
            } else {
                super.dismiss()
                action?.invoke()
            }
        }
    }

    /**
     * 确认按钮样式。
     */
    fun styleConfirmButton(button: ShapeButton) {
        button.setColors(
            solidColor = getColor(R.color.g6),
            strokeColor = getColor(R.color.gc),
        )
    }

    /**
     * 取消按钮样式。
     */
    fun styleCancelButton(button: ShapeButton) {
        button.setColors(
            solidColor = getColor(R.color.iz),
            strokeColor = getColor(R.color.j6),
        )
    }

    /**
     * 将列表中所有 ShapeButton 子视图设为取消按钮样式。
     */
    fun styleAllButtons() {
        val container = findViewById<RecyclerView>(R.id.afi)
        // children covers only the item views currently attached to the RecyclerView, so items not
        // laid out at call time are not restyled.
        container.children.forEach { child ->
            if (child is ShapeButton) {
                styleCancelButton(child)
            }
        }
    }

    private fun computeHeight(): Int = contentHeight

    /**
     * 自对话框显示以来的毫秒数（用于事件上报）。
     */
    open fun elapsedTimeText(): String = (SystemClock.elapsedRealtime() - showTimeMillis).toString()

    /**
     * 显示动画结束后调用（仅当 [isDismissible] 为 true）。
     */
    open fun onShown() {}

    /**
     * 设置内容视图和窗口，内容先隐藏，对话框显示时再展示。
     */
    private fun setupDialog() {
        setContentView(contentView)
        configureWindow()
        // Back presses and outside taps do not cancel the dialog; closing goes through dismiss or
        // dismissThen.
        setCancelable(false)
        // Stays invisible until drawContent runs from the show listener.
        contentView.visibility = View.INVISIBLE
        setOnShowListener { drawContent() }
    }

    /**
     * 设置窗口属性：无动画、无遮罩、全宽、底部对齐、不拦截窗口外的触摸。
     */
    private fun configureWindow() {
        window?.apply {
            setWindowAnimations(0)
            setDimAmount(0f)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is fixed here, and with BOTTOM gravity the strip above the dialog stays
            // uncovered.
            lp.height = computeHeight()
            attributes = lp
            setGravity(Gravity.BOTTOM)
            // Touches outside the window pass through to the windows behind, and the next flag
            // also delivers them to this window as outside events.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    private fun drawContent() {
        // Reporting comes first, then the timestamp, then the reveal, so elapsedTimeText measures
        // from the reveal.
        prepareState()
        showTimeMillis = SystemClock.elapsedRealtime()
        contentView.visibility = View.VISIBLE

        if (isDismissible) {
            VideoLandingHelper.animateSpringDown(contentView) { onShown() }
        }
    }

    private fun prepareState() = VideoDialogueReporter.reportStateCard()
}
