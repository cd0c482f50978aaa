package com.renrazo.dravovik.home.titlebar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.OffsetListener
import com.renrazo.dravovik.model.nano.TopEntranceModule
import com.renrazo.imageloader.EZImageView
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.tablayout.widget.MsgView
import com.renrazo.uikit.statusbar.StatusBarHelper

/**
 * The home tab's title bar: its background fades in as the list scrolls, it tells a listener its
 * height, holds the two IM entrances (left type 1, right type 2) and the FM icon, whose animation
 * follows the media player.
 */
class HomeTitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var leftImEntity: TitleBarCover
        private set
    lateinit var rightImEntity: TitleBarCover
        private set

    var topEntranceModule: TopEntranceModule? = null
        private set

    private var heightListener: OffsetListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        leftImEntity = TitleBarCover(
            findViewById<EZImageView>(R.id.home_title_left_icon),
            findViewById<MsgView>(R.id.home_title_left_dot)
        ).apply { titleType = 1 }
        rightImEntity = TitleBarCover(
            findViewById<EZImageView>(R.id.home_title_right_icon),
            findViewById<MsgView>(R.id.home_title_right_dot)
        ).apply { titleType = 2 }
        background?.mutate()?.alpha = 0
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) {
            heightListener?.onOffsetChanged(h)
        }
    }

    fun setLayoutHeightListener(listener: OffsetListener?) {
        heightListener = listener
        if (height > 0) {
            listener?.onOffsetChanged(height)
        }
    }

    /**
     * [fraction] 0 leaves the bar see-through over the header, 1 makes it opaque. A negative
     * [offset] means the header has scrolled away, so the bar is opaque. Over a background image
     * the status bar text turns dark only once the bar is mostly opaque.
     */
    fun applyScrollProgress(fraction: Float, offset: Int, activity: Activity?, hasBackground: Boolean) {
        val progress = if (offset < 0) 1f else fraction.coerceIn(0f, 1f)
        background?.mutate()?.alpha = (progress * 255).toInt()
        StatusBarHelper.setDarkText(activity?.window, !hasBackground || progress > 0.5f)
    }

    fun bindTopEntrance(module: TopEntranceModule?, loggingEnabled: Boolean) {
        topEntranceModule = module
    }

    fun getImEntityByType(type: Int): TitleBarCover? {
        return when (type) {
            leftImEntity.titleType -> leftImEntity
            rightImEntity.titleType -> rightImEntity
            else -> null
        }
    }

    fun refreshLottieState() {
        val lottie = findViewById<LottieAnimationView>(R.id.a99) ?: return
        if (ModuleManager.getMediaPlayerModule()?.isPlaying() == true) {
            lottie.playAnimation()
        } else {
            lottie.pauseAnimation()
        }
    }
}
