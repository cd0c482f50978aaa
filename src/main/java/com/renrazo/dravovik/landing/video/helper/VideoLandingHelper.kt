/*
 * Gathers small helpers for the video landing screen: spring and tween animations for views, toast
 * messages picked by error code or shown once per process, a boolean flag saved in preferences, a
 * styled label, and voice-test engine setup. Every method and listener first offers its call to
 * PatchProxy when changeQuickRedirect is set. If the proxy reports the call as supported, its
 * result is returned or the call simply returns. Otherwise the normal body runs. The object holds
 * shared state: the toastShown flag and the lazily created preferences store that the student-flag
 * methods read and write.
 */
package com.renrazo.dravovik.landing.video.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.hideKeyboard
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.ss.android.common.applog.TeaAgent
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoLandingHelper {
    /**
     * Shared by the object's methods and its nested listener classes; every PatchProxy check reads
     * this one field.
     */
    private var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Stays true for the life of the process once showOnceToast has run, whatever value it was
     * given.
     */
    private var toastShown = false
    /**
     * The SPUtils instance for the preferences file is created on first access, not when the
     * object loads.
     */
    private val spUtilsLazy: Lazy<SPUtils> = unsafeLazy{SPUtils.getInstance(getAppContext(), "video_dialogue_landing_setting")}

    /**
     * Goes through the PatchProxy check first, then falls back to the lazy instance.
     */
    private val spUtils: SPUtils
        get() {
            if (changeQuickRedirect != null) {
                val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 43088)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as SPUtils
                }
            }
            return spUtilsLazy.value
        }

    /**
     * Calls onEnd whether the spring finished or was canceled, and ignores the final value and
     * velocity.
     */
    internal class SpringEndAction(private val onEnd: (() -> Unit)?) : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            if (changeQuickRedirect != null) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(animation, canceled, value, velocity), this, changeQuickRedirect, false, 43075)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
            onEnd?.invoke()
        }
    }

    /**
     * Calls super first, then the block; a canceled ObjectAnimator also reaches onAnimationEnd, so
     * the block runs then too.
     */
    private class AnimationEndCallback(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            if (changeQuickRedirect != null) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 43077)
                if (patchProxyResult.isSupported) {
                    return
                }
            }

            super.onAnimationEnd(animation)
            onEnd()
        }
    }

    /**
     * Behaves like SpringEndAction: it calls onEnd on any end, canceled or not.
     */
    internal class SpringEndWithHeightAction(private val height: Float, private val onEnd: (() -> Unit)?) : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            if (changeQuickRedirect != null) {
                val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(animation, canceled, value, velocity), this, changeQuickRedirect, false, 43076)
                if (patchProxyResult.isSupported) {
                    return
                }
            }

            onEnd?.invoke()
        }
    }

    /**
     * Does its work on Dispatchers.Default, so callers must be in a coroutine; oralRegion is
     * passed through unchanged as the config's region.
     */
    suspend fun startVoiceTest (oralRegion: Int = 0) {
        withContext(Dispatchers.Default) {
            val accountModule = ModuleManager.getAccountModule()
            // Falls back to an empty user id when the account module is null or reports no id.
            val loginUserId = accountModule?.getLoginUserId() ?: ""
            val appContext = getAppContext()
            val debugMode = BaseApplication.getAppContext().isDebugMode
            val region = oralRegion
            val serverDeviceId = TeaAgent.getServerDeviceId()
            val version = BaseApplication.getApp().version
            val updateVersionCode = BaseApplication.getApp().updateVersionCode.toString()
            val config = AiLabConfig("ez",region,loginUserId,
                    "YOUR_APP_ID",serverDeviceId,version, updateVersionCode, "",false)
            // Wraps the AiLabConfig with the app context and debug flag, then sets up the manager
            // with engineType 1.
            VoiceTestManager.setup(VoiceTestConfig(appContext,debugMode,config),engineType = 1)
        }
    }

    fun showOnceToast(f: Float?) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(f), this, changeQuickRedirect, false, 43094)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        // Only the first call can show anything. If the first call gets 2.5, the flag is set and
        // no toast shows; a later call with 0 then returns here silently.
        if (toastShown) return
        toastShown = true
        // Null counts as 0, so null, 0 and negatives all show the toast.
        if ((f ?: 0f) <= 0f) {
            showToast(getString(R.string.aem))
        }
    }

    fun showErrorToast(code: Int) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(Integer.valueOf(code)), this, changeQuickRedirect, false, 43087)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        // Ranges are inclusive: -405 and 4041 both pick aez, 4001 picks aey, and 4043 or -400 fall
        // to aew.
        when (code) {
            4001, 4003 -> showToast(getString(R.string.aey))
            in -410..-401, in 4040..4042
            -> showToast(getString(R.string.aez))
            else -> showToast(getString(R.string.aew))
        }
    }


    fun setPrimaryMiddleStudent(primaryMiddle: Boolean) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(primaryMiddle), this, changeQuickRedirect, false, 43089)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        // Written under the same key that isPrimaryMiddleStudent reads.
        spUtils.put("is_primary_middle_student", primaryMiddle)
    }

    fun isPrimaryMiddleStudent(): Boolean {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 43090)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
        }
        // Returns false until setPrimaryMiddleStudent has stored a value.
        return spUtils.getBoolean("is_primary_middle_student", false)
    }

    fun animateSpringScale(view: View, onEnd: (() -> Unit)? = null) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, onEnd), this, changeQuickRedirect, false, 43084)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        // Both axes spring back to a final value of 1; only the second animation reports its end.
        val scaleAnimX = SpringAnimation(view, DynamicAnimation.SCALE_X, 1f).apply {
            // Damping 0.5 is below 1, so the scale overshoots past 1 and wobbles before it
            // settles; it starts from rest at 0.95.
            spring.stiffness = 200f
            spring.dampingRatio = .5f
            setStartValue(0.95f)
            setStartVelocity(0f)
        }

        val scaleAnimY = SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.stiffness = 200f
            spring.dampingRatio = .5f
            setStartValue(0.95f)
            setStartVelocity(0f)
        }.apply {
            addEndListener(SpringEndAction(onEnd))
        }

        // Both springs use the same settings, so they run in step, and the Y listener's end stands
        // for both.
        scaleAnimX.start()
        scaleAnimY.start()
    }

    fun animateSpringDown(view: View, onEnd: (() -> Unit)?) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, onEnd), this, changeQuickRedirect, false, 43086)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        // The keyboard is hidden before the slide starts.
        hideKeyboard(view)

        // The height is read once here. Layout changes during the animation don't move the start
        // point.
        val height = view.height.toFloat()

        // Animates the absolute Y position toward view.top. With height 800 and top 0, the view
        // starts at y 800 and springs up to y 0.
        SpringAnimation(view, DynamicAnimation.Y, view.top.toFloat()).apply {
            spring.stiffness = 200f
            // Damping 0.75 gives less overshoot than the 0.5 used in animateSpringScale.
            spring.dampingRatio = .75f
            setStartVelocity(0f)
        }.apply {
            setStartValue(height)
        }.apply {
            addEndListener(SpringEndWithHeightAction(height, onEnd))
        }.start()
    }

    fun animateTranslateDown(view: View, animEndBlock: () -> Unit) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(view, animEndBlock), this, changeQuickRedirect, false, 43091)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        // Moves translationY from the view's top to its height over 300 ms, slowing toward the
        // end; with top 0 and height 800, the offset goes from 0 to 800.
        ObjectAnimator.ofFloat(view, "translationY", view.top.toFloat(), view.height.toFloat()).apply {
            duration = 300
            interpolator = DecelerateInterpolator(1.5f)
        }?.apply {
            // The block runs once the animator ends, including on cancel.
            addListener(AnimationEndCallback(animEndBlock))
        }?.start()
    }

    fun buildStageSpannable(stageText: String): SpannableStringBuilder {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(stageText), this, changeQuickRedirect, false, 43092)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as SpannableStringBuilder
            }
        }

        // stageText needs at least 3 characters; shorter text makes setSpan throw
        // IndexOutOfBoundsException.
        return SpannableStringBuilder(stageText).apply {
            // Characters 0 to 2 take the pixel size given by 14.toPx().
            setSpan(AbsoluteSizeSpan(14.toPx()), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Character 0 and characters 1 to 2 get different colors, so the first character
            // stands apart from the next two.
            setSpan(ForegroundColorSpan(getColor(R.color.j6)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(R.color.o)), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
