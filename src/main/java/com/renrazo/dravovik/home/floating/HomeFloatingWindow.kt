/*
 * A floating activity badge on the home screen that shows an opened or a retracted icon, opens a
 * schema when tapped and dismisses itself at a time given in its data. updateData is the entry
 * point. When the config differs from the stored one, it resets both icon slots, binds each slot
 * from a Lottie URL, Lottie JSON or image URL, and then shows the view. show starts the dismiss
 * timer and opens the badge, which posts a slide-out after five seconds; the slide-out animation
 * collapses the badge to the retracted layout. The two posted runnables are the shared timers, and
 * hide cancels both.
 */
package com.renrazo.dravovik.home.floating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.setVisible
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.CommonActivityFloatingWindow
import com.renrazo.dravovik.model.nano.ComplexImg
import com.ss.android.agilelogger.ALog
import java.util.Date

class HomeFloatingWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the current config. It is replaced only by isDataChanged and cleared when the dismiss
     * timer fires; while it is null, setVisible does nothing.
     */
    var data: CommonActivityFloatingWindow? = null
    private var visible = false

    /**
     * Fires five seconds after the badge is opened, as scheduled by setOpenOrClose.
     */
    private val slideOutRunnable = object: Runnable {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42173).isSupported) {
                return
            }

            slideOut()
        }
    }

    /**
     * Fires at the dismiss time set by show. Because it drops data, a later updateData with the
     * same config counts as changed and shows the badge again.
     */
    private val hideRunnable = object : Runnable {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42174).isSupported) {
                return
            }

            data = null
            hide()
        }
    }

    init {
        inflate(context, R.layout.ir, this)
    }

    fun setVisible(isVis: Boolean) {
        if (PatchProxy.proxy(arrayOf(isVis), this, changeQuickRedirect, false, 42179).isSupported) {
            return
        }

        // With no data bound, visibility requests from the host are ignored.
        if (data == null) return

        ALog.d("HomeLearnFloatingWindow", "setVisible isVis:$isVis")

        visible = isVis
        visible(this, isVis)

        // Both Lottie icons pause while the badge is hidden and resume when it is shown.
        if (isVis) {
            findViewById<LottieAnimationView>(R.id.a34)?.playAnimation()
            findViewById<LottieAnimationView>(R.id.a31)?.playAnimation()
        } else {
            findViewById<LottieAnimationView>(R.id.a34)?.pauseAnimation()
            findViewById<LottieAnimationView>(R.id.a31)?.pauseAnimation()
        }

    }

    fun setOpenOrClose(isOpen: Boolean) {
        if (PatchProxy.proxy(arrayOf(isOpen), this, changeQuickRedirect, false, 42183).isSupported) {
            return
        }

        ALog.d("HomeLearnFloatingWindow", "setOpenOrClose isOpen:$isOpen")

        // Any pending slide-out is cancelled first. Opening twice therefore restarts the
        // five-second wait instead of queuing two runs, and closing leaves none pending.
        removeCallbacks(slideOutRunnable)

        if (isOpen) {
            postDelayed(slideOutRunnable, 5000L)
        }

        // a32 is shown while open and a35 while closed, so exactly one of them is visible.
        visible(findViewById<RelativeLayout>(R.id.a32), isOpen)
        visible(findViewById<RelativeLayout>(R.id.a35), !isOpen)
    }

    fun updateData(data: CommonActivityFloatingWindow?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 42185).isSupported) {
            return
        }

        // Null data hides the badge. An unchanged config is left alone, so repeated updates with
        // equal data do not restart animations or timers.
        if (!isDataChanged(data)) return

        resetViews()
        bindIcons()
        show()
    }

    private fun resetViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42180).isSupported) {
            return
        }

        // All four icon views start hidden and the Lottie views start stopped, so a slot whose new
        // config has no usable source stays empty rather than keeping the previous icon.
        findViewById<EZImageView>(R.id.a30)?.setGone()
        findViewById<LottieAnimationView>(R.id.a31)?.setGone()
        findViewById<EZImageView>(R.id.a33)?.setGone()
        findViewById<LottieAnimationView>(R.id.a34)?.setGone()
        findViewById<LottieAnimationView>(R.id.a31)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.a34)?.cancelAnimation()
    }

    private fun isDataChanged(data: CommonActivityFloatingWindow?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 42194)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }

        if (data == null) {
            this.data = data
            hide()
            return false
        }

        // Relies on the model's equals, and stores the new object only when it differs.
        if (data != this.data) {
            this.data = data
            return true
        }

        return false
    }

    private fun bindIcons() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42181).isSupported) {
            return
        }

        // openedIcon fills a30 and a31, and retractedIcon fills a33 and a34. bindImageOrLottieView
        // shows at most one view of each pair.
        bindImageOrLottieView(findViewById(R.id.a30), findViewById(R.id.a31), data?.openedIcon)
        bindImageOrLottieView(findViewById(R.id.a33), findViewById(R.id.a34), data?.retractedIcon)
        // click
        setOnClickListener(object: View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42177).isSupported) {
                    return
                }

                SchemaHandler.openSchema(context, data?.schema)
                // 点击曝光
                HomeEventLogger.logButtonClickWithParams("", map = data?.gdMap)
            }
        })
    }

    private fun bindImageOrLottieView(imageView: EZImageView?, lottieView: LottieAnimationView?, data: ComplexImg?) {
        if (PatchProxy.proxy(arrayOf(imageView, lottieView, data), this, changeQuickRedirect, false, 42184).isSupported) {
            return
        }

        when {
            // Sources are tried in this order: Lottie URL, Lottie JSON, image URL. For example, a
            // config with both lottieJson and imgUrl plays the JSON animation and hides the image.
            // The source string also serves as the Lottie cache key.
            !TextUtils.isEmpty(data?.lottieUrl) -> {
                lottieView?.playLottie(imageView) {
                    setAnimationFromUrl(data?.lottieUrl, data?.lottieUrl)
                }
            }
            !TextUtils.isEmpty(data?.lottieJson) -> {
                lottieView?.playLottie(imageView) {
                    setAnimationFromJson(data?.lottieJson, data?.lottieJson)
                }
            }
            !TextUtils.isEmpty(data?.imgUrl) -> {
                // On the image path, the Lottie view stays as resetViews left it: hidden and
                // cancelled.
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(imageView)
                        .imageUrl(data?.imgUrl)
                        .build())
                imageView?.setVisible()
            }
            else -> {
                lottieView?.setGone()
                lottieView?.cancelAnimation()
                imageView?.setGone()
            }
        }
    }

    /**
     * Makes the Lottie view visible and applies the source through function. It then cancels and
     * replays so the animation starts from the beginning, and hides the paired image view.
     */
    private fun LottieAnimationView.playLottie(imageView: EZImageView?, function: LottieAnimationView.() -> Unit) {
        if (PatchProxy.proxy(arrayOf(this, imageView, function), this@HomeFloatingWindow, changeQuickRedirect, false, 42192).isSupported) {
            return
        }

        this.setVisible()
        function.invoke(this)
        this.cancelAnimation()
        this.playAnimation()
        imageView?.setGone()
    }

    private fun show() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42187).isSupported) {
            return
        }

        val autoDismissDuration = getAutoDismissDuration()

        // A duration of zero means the disappear time has passed or is missing, so the badge is
        // hidden and no show event is logged.
        if (autoDismissDuration <= 0) {
            hide()
            return
        }

        ALog.d("HomeLearnFloatingWindow", "show")

        // 显示
        HomeEventLogger.logCellShowWithParams("", map = data?.gdMap)

        // Opening also arms the five-second slide-out. Resetting translationX puts the view back
        // at rest even if an earlier slide-out left it moved.
        setOpenOrClose(true)
        visible(this, true)
        translationX = 0f

        // The dismiss timer is reposted, so new data replaces the old deadline.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, autoDismissDuration)
    }

    /**
     * 悬浮窗自动消失，支持配置自动消失的时间.
     * @return 自动消失时间定义: 当前时刻 至 数据自带的disappearTime 之间的时间差(ms)，最小为0.
     */
    private fun getAutoDismissDuration(): Long {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42188)
        if (proxy.isSupported) {
            return proxy.result as Long
        }

        val currentTime = Date().time
        val dismissTime = data?.disappearTime ?: 0L
        // disappearTime is treated as seconds and compared with the clock in milliseconds. For
        // example, with now at 1,000,000 ms and disappearTime 1,005, the badge stays 1,005,000 −
        // 1,000,000 = 5,000 ms. A missing or past time gives 0.
        val duration = Math.max(dismissTime * 1000L - currentTime, 0L)
        ALog.d("HomeLearnFloatingWindow", "currentTime:$currentTime, dismissTime:$dismissTime time$duration")
        return duration
    }

    private fun hide() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42186).isSupported) {
            return
        }

        // Cancels both timers so neither a slide-out nor a stale dismiss runs on a hidden badge.
        // Unlike hideRunnable, this leaves data in place.
        removeCallbacks(hideRunnable)
        removeCallbacks(slideOutRunnable)
        visible(this, false)

    }

    private fun slideOut() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42191).isSupported) {
            return
        }

        // Drops any other pending run of itself.
        removeCallbacks(slideOutRunnable)

        // step1 -> 向左摇摆15dp
        val shake = ObjectAnimator.ofFloat(
            this@HomeFloatingWindow, "translationX", 0f, (-15).toPxF())
        // Shake and slide-out use an ease-in curve so the move speeds up toward the edge, while
        // settle uses an ease-out curve to slow into place.
        shake.interpolator = PathInterpolator(0.42f, 0f, 1f, 1f)
        shake.duration = 150

        // step2 -> 向右平移离屏, 切换icon
        val slideOutAnim = ObjectAnimator.ofFloat(
            this@HomeFloatingWindow, "translationX", (-15).toPxF(), 72.toPxF())
        slideOutAnim.interpolator = PathInterpolator(0.42f, 0f, 1f, 1f)
        slideOutAnim.duration = 350

        // step3 -> 回退到原位置
        val settleAnim = ObjectAnimator.ofFloat(
            this@HomeFloatingWindow, "translationX", 72.toPxF(), 0.toPxF())
        settleAnim.interpolator = PathInterpolator(0f, 0f, 0.58f, 1.0f)
        settleAnim.duration = 250
        // The switch to the retracted layout happens as the settle step begins, so the view
        // returns already collapsed. setOpenOrClose(false) posts no new slide-out.
        settleAnim.addListener(object : AnimatorListenerAdapter() {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 42178).isSupported) {
                    return
                }

                setOpenOrClose(false)
            }
        })

        val animatorSet = AnimatorSet()
        // The set chains shake (150 ms), slide-out (350 ms) and settle (250 ms), about 750 ms in
        // all. Over that time translationX moves to -15, then to 72 and back to 0, each value
        // passed through toPxF.
        animatorSet.play(slideOutAnim).after(shake)
        animatorSet.play(slideOutAnim).before(settleAnim)

        animatorSet.start()
    }

}
