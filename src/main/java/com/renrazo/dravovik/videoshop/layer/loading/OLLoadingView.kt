/*
 * A full-size overlay that spins a progress bar while loading. The init block inflates the layout
 * and starts the view gone. showLoading makes it visible through the base class and starts an
 * endlessly repeating rotation, and hide dismisses it.
 */
package com.renrazo.dravovik.videoshop.layer.loading

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.layer.common.OLBaseAlphaLayerView
import kotlin.Lazy

class OLLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : OLBaseAlphaLayerView(context, attrs, defStyleAttr) {

    /**
     * Built on the first showLoading and reused afterwards. Each turn goes from 0 to 360 degrees
     * over 800 ms, slowing toward its end.
     */
    private val loadingAnimator: Lazy<ObjectAnimator> = unsafeLazy {
        ObjectAnimator.ofFloat(findViewById<ProgressBar>(R.id.bs7), "rotation", 0f, 360f).apply {
            duration = DEFAULT_ANIM_DURATION
            interpolator = DecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    init {
        RelativeLayout.inflate(context, R.layout.wk, this)
        setGone(this)
        setBackgroundColor(getColor(R.color.d))
        // The indeterminate drawable is set once here, and the animator rotates the whole bar on
        // top of it.
        findViewById<ProgressBar>(R.id.bs7).indeterminateDrawable = getDrawable(R.drawable.a4_)
        findViewById<ProgressBar>(R.id.bs7).isIndeterminate = true
    }

    fun showLoading() {
        show()
        getLoadingAnimator().start()
    }

    fun hide() {
        dismiss()
    }

    private fun getLoadingAnimator(): ObjectAnimator {
        return loadingAnimator.value
    }

    companion object {
        private const val DEFAULT_ANIM_DURATION = 800L
    }
}
