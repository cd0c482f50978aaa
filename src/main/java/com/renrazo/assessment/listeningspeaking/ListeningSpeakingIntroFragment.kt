/*
 * Shows the transition page of the listening-speaking test. Half a second after initViews it plays
 * a timed entrance animation, then puts the bottom recording view back to ready. Once an answer is
 * recorded, it reveals buttons that call into ListeningSpeakingTestActivity. Views are looked up
 * through findViewCached, whose map lives until onDestroyView. The back button and system back
 * both open an exit dialog. While that dialog is up, isStayDialogShown makes onStop interrupt the
 * bottom view, and the dialog's negative button logs and finishes the activity.
 */
package com.renrazo.assessment.listeningspeaking

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.assessment.listeningspeaking.exercisecard.OralExerciseBottomView
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.common.dialog.OLSystemDialog
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.uikit.statusbar.StatusBarHelper

/**
 * Description: 听说测试过渡页：播放入场动画，随后引导用户继续测试
 */
class ListeningSpeakingIntroFragment : BaseFragment(), ExercisePageCallback, BackPressedHelper.OnBackPressedListener {

    // ---- View 缓存 ----
    private var viewCache: HashMap<Int, View>? = null

    // ---- 配色 ----
    private val highlightColor = getColor(R.color.r)
    /**
     * Both colors are read once when the fragment is built and serve as the two ends of every
     * color animator: dim to highlight on entry, highlight to dim on the fall back.
     */
    private val dimColor = getColor(R.color.h)

    // ---- 动效参数 ----
    private var slideDuration = 700L      // 入场时长
    /**
     * All durations are in milliseconds. Counting from initViews, the first group runs from 500 to
     * 1200, the wait lasts until 3200, the fall back ends at 3560 and the al6 steps end at 3900.
     */
    private var fadeDuration = 360L       // 文字回落时长
    private var intervalDuration = 2000L  // 两段动画之间的等待时长

    // ---- 曲线 ----
    // 上浮减速
    private val decelerateInterpolator = PathInterpolator(0.34f, 0.69f, 0.10f, 1.0f)
    // 带回弹的放大
    private val overshootInterpolator = PathInterpolator(0.3f, 1.3f, 0.3f, 1.0f)

    // ---- 弹窗状态 ----
    // 挽留弹窗是否已弹出
    private var isStayDialogShown = false

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    override fun getContentViewLayoutId(): Int = R.layout.nq

    override fun initData() {
        // 无需业务初始化
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarTextDark(activity?.window, false)

        // 初始化底部容器（OralExerciseBottomView）
        setupBottomView()

        // 返回按钮避开状态栏
        val backParams = findViewCached<ImageView>(R.id.r5)?.layoutParams as? ViewGroup.MarginLayoutParams
        // The back button is pushed down by the status bar offset; the margin changes only when
        // its layout params are MarginLayoutParams.
        backParams?.topMargin = ListeningSpeakingHelper.getStatusBarOffset()
        findViewCached<ImageView>(R.id.r5)?.layoutParams = backParams

        // 延迟启动入场动画
        findViewCached<TextView>(R.id.a7b)?.postDelayed({
            // The pivots in playAnimations read view width and height at the moment it runs; a
            // missing view gives a pivot of 0.
            playAnimations()
        }, 500)
    }

    /**
     * 设置底部复用的 OralExerciseBottomView
     */
    private fun setupBottomView() {
        // Only the first of these calls does a findViewById, and the rest hit the cache.
        // Registering this fragment as listener routes recordings to onAnswerRecorded.
        findViewCached<OralExerciseBottomView>(R.id.it)?.setQuestionData("OK", 8, 12345L, null, -1, "", null)
        findViewCached<OralExerciseBottomView>(R.id.it)?.bindViews()
        findViewCached<OralExerciseBottomView>(R.id.it)?.initAction()
        findViewCached<OralExerciseBottomView>(R.id.it)?.setExerciseListener(this@ListeningSpeakingIntroFragment)
    }

    override fun initActions(contentView: View?) {
        super.initActions(contentView)
        // 返回按钮：弹出挽留弹窗
        findViewCached<ImageView>(R.id.r5)?.setOnClickListener { context?.let { showExitDialog(it) } }
        // b9_ leads to the exercise fragment and h3 to the speaking fragment; onAnswerRecorded
        // makes both visible, and a tap does nothing if the host is not
        // ListeningSpeakingTestActivity.
        findViewCached<TextView>(R.id.b9_)?.setOnClickListener {
            (activity as? ListeningSpeakingTestActivity)?.showExerciseFragment()
        }
        findViewCached<TextView>(R.id.h3)?.setOnClickListener {
            (activity as? ListeningSpeakingTestActivity)?.showSpeakingFragment()
        }
        ListeningSpeakingHelper.logFinishVocabularyPage()
    }

    /**
     * 挽留弹窗
     * - 确认：关闭弹窗，继续当前页面
     * - 取消：打点后直接 finish() 退出
     */
    private fun showExitDialog(context: Context) {
        val dialog = OLSystemDialog(context)
        dialog.setContent(getString(R.string.zg))
        dialog.setPositiveButton(com.renrazo.doraemon.utility.getString(R.string.zi)) {
            isStayDialogShown = false
            // Clearing the flag means a later onStop no longer interrupts the bottom view.
            onResume()
        }
        dialog.setNegativeButton(getString(R.string.zh)) {
            ListeningSpeakingHelper.logTransitionGiveUp()
            activity?.finish()
        }
        dialog.setCancelableAndOutside(false)
        dialog.show()
        // The flag has to be set before onStop is called here, because onStop interrupts the
        // bottom view only while the flag is true.
        isStayDialogShown = true
        onStop()
        ListeningSpeakingHelper.logGiveUpStayPopup("transition_animation")
    }

    override fun onResume() {
        super.onResume()
        if (isStayDialogShown) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Without the exit dialog up, stopping leaves the bottom view untouched.
        if (isStayDialogShown) {
            findViewCached<OralExerciseBottomView>(R.id.it)?.interrupt()
        }
    }

    /**
     * 接收 OralExerciseBottomView 的录音结果，切换到完成状态
     */
    override fun onAnswerRecorded(answer: String?, audioPath: String?, scene: String?, duration: Int) {
        // a7b must exist because of the !!, while the other views are skipped when absent. The
        // title switches to the done text, the two continue buttons and bve appear, and the bottom
        // view hides.
        findViewCached<TextView>(R.id.a7b)!!.text = getString(R.string.zv)
        findViewCached<TextView>(R.id.bve)?.visibility = View.VISIBLE
        findViewCached<TextView>(R.id.h3)?.visibility = View.VISIBLE
        findViewCached<TextView>(R.id.b9_)?.visibility = View.VISIBLE
        findViewCached<OralExerciseBottomView>(R.id.it)?.hideViews()
    }

    /**
     * 拦截系统返回键：弹出挽留弹窗，而非直接 finish
     */
    override fun onBackPressed(): Boolean {
        context?.let { showExitDialog(it) }
        // Returning true reports the back press as handled.
        return true
    }

    // ==================== 动画 ====================

    /**
     * 播放入场动画序列
     */
    private fun playAnimations() {
        findViewCached<ImageView>(R.id.by3)?.visibility = View.INVISIBLE
        findViewCached<ImageView>(R.id.by4)?.visibility = View.VISIBLE
        val animSet = AnimatorSet()

        // by4 pops from scale 0 to 1 on the overshooting curve, whose control value 1.3 carries it
        // past 1 before it settles. Both pivot coordinates are width/2, so the pivot is centered
        // only for a square view.
        val scaleAInit = ListeningSpeakingHelper.createScaleAnimator(
            findViewCached<ImageView>(R.id.by4),
            slideDuration, overshootInterpolator,
            0.0f, 1.0f,
            (findViewCached<ImageView>(R.id.by4)?.width ?: 0) / 2f,
            (findViewCached<ImageView>(R.id.by4)?.width ?: 0) / 2f,
            null
        )

        val ringTextHighlight = ListeningSpeakingHelper.createColorAnimator(
            findViewCached<TextView>(R.id.by2),
            slideDuration, decelerateInterpolator,
            dimColor, highlightColor,
            null
        )

        // Pivot x is 0, so by2 grows to 1.2 from its left edge while staying vertically centered;
        // ringTextScaleDown undoes this in 360 ms.
        val ringTextScaleUp = ListeningSpeakingHelper.createScaleAnimator(
            findViewCached<TextView>(R.id.by2),
            slideDuration, decelerateInterpolator,
            1.0f, 1.2f,
            0f, (findViewCached<TextView>(R.id.by2)?.height ?: 0) / 2f,
            null
        )

        val ringTextFadeOut = ListeningSpeakingHelper.createColorAnimator(
            findViewCached<TextView>(R.id.by2),
            fadeDuration, decelerateInterpolator,
            highlightColor, dimColor,
            null
        )

        val ringTextScaleDown = ListeningSpeakingHelper.createScaleAnimator(
            findViewCached<TextView>(R.id.by2),
            fadeDuration, decelerateInterpolator,
            1.2f, 1.0f,
            0f, (findViewCached<TextView>(R.id.by2)?.height ?: 0) / 2f,
            null
        )

        val stampPopHighlight = ListeningSpeakingHelper.createColorAnimator(
            findViewCached<TextView>(R.id.al6),
            slideDuration, decelerateInterpolator,
            dimColor, highlightColor,
            null
        )

        // al6 is scaled 1.0 to 1.2 around its left middle. This animator's listener ties the title
        // change, the RingView start and the ready state to the second group.
        val ringSlideUp = ListeningSpeakingHelper.createScaleAnimator(
            findViewCached<TextView>(R.id.al6),
            slideDuration, decelerateInterpolator,
            1.0f, 1.2f,
            0f, (findViewCached<TextView>(R.id.al6)?.height ?: 0) / 2f,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    findViewCached<TextView>(R.id.a7b)?.text = getString(R.string.zr)
                    findViewCached<RingView>(R.id.al5)?.startAnimation()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The bottom view becomes ready only when this animator ends, about 3.9 s
                    // after initViews; a cancel skips it.
                    findViewCached<OralExerciseBottomView>(R.id.it)?.restoreReady()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )

        // 空动画，仅用于两段动画之间的等待
        val ringAnimDelay = ValueAnimator.ofFloat(0f, 1f).apply {
            // The 0 to 1 values are never read; the animator only holds the timeline for
            // intervalDuration.
            duration = intervalDuration
        }

        // 入场动画同时播放，之后进入等待
        animSet.play(scaleAInit)?.with(ringTextHighlight)?.with(ringTextScaleUp)?.before(ringAnimDelay)

        // 等待结束后依次播放其余动画
        animSet.play(ringAnimDelay).before(ringTextFadeOut)?.before(ringTextScaleDown)?.before(stampPopHighlight)?.before(ringSlideUp)

        animSet.start()
    }

    // ==================== 缓存 ====================

    /**
     * View 缓存（findViewById 复用）
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(viewId: Int): T? {
        // The map is created on first use. A miss searches the fragment's view and caches only
        // non-null results, so a missing id is searched again on every call, and null comes back
        // once the view is gone.
        if (viewCache == null) viewCache = HashMap()
        // The cast is unchecked, so asking for the wrong T fails only where the result is used as
        // T.
        return (viewCache?.get(viewId) ?: view?.findViewById<View>(viewId)?.also { viewCache?.put(viewId, it) }) as T?
    }

    /**
     * 清除所有缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onRetry() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views of the destroyed hierarchy makes a recreated view be looked up
        // fresh.
        clearViewCache()
    }
}
