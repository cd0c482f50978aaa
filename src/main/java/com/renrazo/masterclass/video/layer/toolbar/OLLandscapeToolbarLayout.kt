/*
 * Provides the landscape playback control bar, with play, screen-mode, speed, next-lesson, lock
 * and two toggle buttons, plus a seek bar with current and total time labels. Clicks go to
 * callback or layerCallback. The state the bar displays (playing, title, speed rate, duration,
 * position for a fraction) is read from callback whenever refreshUi, updateProgress or the seek
 * handlers run. The view listens to its own OLSeekBar: the seeking flag, set between
 * onStartTrackingTouch and onStopTrackingTouch, stops updateProgress from moving the bar while the
 * user drags, and the last dragged fraction is passed to seekTo on release. The bar starts gone,
 * and refreshUi hides the inner bt7 container while locked is set.
 */
package com.renrazo.masterclass.video.layer.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.common.widget.seekbar.OLSeekBar
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.isGone
import com.renrazo.doraemon.utility.roundCorners
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.util.LayoutStyles
import com.renrazo.masterclass.video.util.PlaybackLabelFormat
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.layer.common.OLBaseAlphaLayerView
import com.ss.android.videoshop.utils.TimeFormatUtils

/**
 *  用于显示工具条
 */
class OLLandscapeToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : OLBaseAlphaLayerView(context, attrs, defStyleAttr), OLSeekBar.OnOLSeekBarChangeListener {

    /**
     * Receives toolbar clicks and also supplies the state read by refreshUi, updateProgress and
     * the seek handlers. While it is null, clicks do nothing, the title and speed label stay
     * unchanged and the play icon shows the play drawable.
     */
    var callback: ToolbarCallbacks.Listener? = null
    /**
     * Target of the screen-mode button and the two toggles (bta, bt9); those clicks are dropped
     * while it is null.
     */
    var layerCallback: LayerCallback? = null

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private var seeking = false
    /**
     * Last fraction reported by the seek bar; it is sent to seekTo when the drag ends.
     */
    private var seekFraction = 0.0f
    /**
     * Set by setLockedState and read only by refreshUi, so a change shows only on the next
     * refresh.
     */
    private var locked = false

    init {

        // R.layout.xz is the word tutor home's layout: the control bar has one of its own.
        View.inflate(context, R.layout.masterclass_landscape_toolbar, this)

        // 拖动
        findViewById<OLSeekBar>(R.id.btb)?.setOnOLSeekBarChangeListener(this)

        // 点击事件
        bindClickListeners()

        // 圆角
        applyCornerRadius()

        LayoutStyles.styleImage(findViewById(R.id.bt2))
        LayoutStyles.styleImage(findViewById(R.id.bta))
        LayoutStyles.styleImage(findViewById(R.id.bt8))
        LayoutStyles.styleContainer(findViewById<LinearLayout>(R.id.bt3))

        LayoutStyles.styleText(findViewById<TextView>(R.id.bt6))

        // 初始隐藏
        gone(this)

    }

    private fun bindClickListeners() {

        // 点击播放按钮
        findViewById<ImageView>(R.id.bt_)?.setOnClickListener {
            callback?.onPlayClick()
        }

        findViewById<ImageView>(R.id.bt2)?.setOnClickListener {
            layerCallback?.onScreenModeClick()
        }

        // 点击播放速度按钮
        findViewById<TextView>(R.id.btc)?.setOnClickListener {
            callback?.onSpeedClick()
        }

        findViewById<TextView>(R.id.bt6)?.setOnClickListener {
            callback?.onNextLessonClick()
        }

        findViewById<ImageView>(R.id.bta)?.setOnClickListener {
            layerCallback?.onPlayToggleClick()
        }

        findViewById<ImageView>(R.id.bt9)?.setOnClickListener {
            layerCallback?.onSecondToggleClick()
        }

        // 点击锁屏按钮
        findViewById<ImageView>(R.id.bt8)?.setOnClickListener {
            callback?.onLockClick()
        }

    }

    /* 设置圆角 */
    private fun applyCornerRadius() {

        findViewById<ImageView>(R.id.bt_)?.let { roundCorners(it, 15f) }
        findViewById<ImageView>(R.id.bt2)?.let { roundCorners(it, 15f) }
        findViewById<TextView>(R.id.btc)?.let { roundCorners(it, 15f) }
        findViewById<TextView>(R.id.bt6)?.let { roundCorners(it, 15f) }
        findViewById<ImageView>(R.id.bta)?.let { roundCorners(it, 15f) }
        findViewById<ImageView>(R.id.bt9)?.let { roundCorners(it, 15f) }
        findViewById<ImageView>(R.id.bt8)?.let { roundCorners(it, 15f) }

    }

    /**
     * true hides bta and bt9 and false shows them; nothing else in the bar changes.
     */
    fun setControlsVisible(isVisible: Boolean) {

        if (isVisible) {

            // 为true时隐藏这两个按钮
            findViewById<ImageView>(R.id.bta)?.let{ gone(it) }
            findViewById<ImageView>(R.id.bt9)?.let{ gone(it) }

        } else {
            // 为false时显示这两个按钮
            findViewById<ImageView>(R.id.bta)?.let{ visible(it) }
            findViewById<ImageView>(R.id.bt9)?.let{ visible(it) }
        }

    }

    fun setPlayToggleSelected(selected: Boolean) {
        findViewById<ImageView>(R.id.bta)?.isSelected = selected
    }

    fun setSecondToggleSelected(selected: Boolean) {
        findViewById<ImageView>(R.id.bt9)?.isSelected = selected
    }

    /**
     * Applies the lock state stored by setLockedState, then reads play state, title and speed from
     * callback, and last calls startAutoHide if the bar is showing.
     */
    fun refreshUi() {

        if (locked) {

            // 锁定时隐藏
            findViewById<RelativeLayout>(R.id.bt7)?.let{ gone(it) }
        } else {
            findViewById<RelativeLayout>(R.id.bt7)?.let{ visible(it) }
        }

        // 更新播放图标
        updatePlayIcon()

        // 更新标题
        updateTitle()

        // 更新速度标签
        updateSpeedLabel()

        // 自动隐藏控制面板
        autoHide()

    }

    fun resetLayout() {
        resetLayer()
    }

    /**
     * Only stores the flag and swaps the lock icon; the bt7 container is shown or hidden on the
     * next refreshUi.
     */
    fun setLockedState(isLock: Boolean) {

        locked = isLock

        if (isLock) {
            // a4d is the sign-in page's art: the locked icon has a name of its own.
            findViewById<ImageView>(R.id.bt8)?.setImageResource(R.drawable.masterclass_toolbar_locked)
        }else {
            findViewById<ImageView>(R.id.bt8)?.setImageResource(R.drawable.a4k)
        }

    }

    /* 更新标题 */
    private fun updateTitle() {

        val title = callback?.getTitle() ?: ""

        // An empty or missing title keeps whatever text is already shown.
        if (title.isNotEmpty()) {

            val lessonTitleView = findViewById<TextView>(R.id.btd)
            // Assigns only when the text differs, so an unchanged title is not set again.
            if (title != lessonTitleView.text) {
                lessonTitleView.text = title
            }

        }

    }

    /* 更新倍速文本 */
    private fun updateSpeedLabel() {

        val callback = this.callback ?: return

        val speedRate = callback.getSpeedRate()

        // 根据播放速度最新数值，更新UI
        val rateText = if (speedRate == 100) {
            // A rate of exactly 100 shows this fixed string; any other rate, such as 150, is
            // formatted by PlaybackLabelFormat.formatSpeed.
            getString(R.string.abh)
        } else {
            PlaybackLabelFormat.formatSpeed(speedRate)
        }
        findViewById<TextView>(R.id.btc)?.text = rateText
    }

    /* 自动隐藏控制面板 */
    private fun autoHide() {

        // 已隐藏时不处理
        if (isGone(this)) {
            // A gone bar never reaches startAutoHide, so refreshUi on a hidden toolbar does not
            // schedule hiding.
            return
        }

        startAutoHide()

    }

    /**
     * 更新是否在播放状态（播放按钮UI效果）
     */
    fun updatePlayIcon() {

        // With no callback the bar shows the play icon.
        val isPlaying = callback?.isPlaying() ?: false

        // a4g / a4h are the oral training's icons: the bar's pause / play icons have names of their own.
        findViewById<ImageView>(R.id.bt_)?.setImageResource(
                if (isPlaying) R.drawable.masterclass_toolbar_pause else R.drawable.masterclass_toolbar_play)

    }

    /* 刷新缓存进度 */
    fun setBufferProgress(progress: Int) {
        // OLSeekBar's buffer progress is set through setSecondaryProgress (its field is private).
        findViewById<OLSeekBar>(R.id.btb)?.setSecondaryProgress(progress)
    }

    /**
     * UI更新进度相关
     * @param currentTime：当前时间.
     * @param duration：总时间.
     */
    fun updateProgress(currentTime: Long, duration: Long) {

        // 更新总时长
        findViewById<TextView>(R.id.bt5)?.text = TimeFormatUtils.formatTime(duration)

        // While dragging, onProgressChanged owns the current-time text and the bar position, so
        // playback updates must not overwrite them; the total-time text above is still refreshed.
        if (!seeking) {
            // 未拖动时，更新当前进度信息
            findViewById<TextView>(R.id.bt4)?.text = TimeFormatUtils.formatTime(currentTime)
            findViewById<OLSeekBar>(R.id.btb)?.setProgress(TimeFormatUtils.calculateProgress(currentTime, duration))
        }
    }

    override fun onProgressChanged(bar: OLSeekBar?, progress: Float, fromUser: Boolean) {

        // During a drag only user-driven changes update seekFraction and the labels, so
        // programmatic progress cannot move the pending seek target.
        if (seeking && !fromUser) {
            // 拖动过程中忽略非用户触发的进度变化
            return
        }

        // Stored before the callback check, so the fraction is kept even when no callback is set.
        seekFraction = progress

        val callback = callback ?: return

        // The callback maps the fraction to a playback position, so the label shows where the seek
        // will land.
        val seekPosition = callback.getPositionForFraction(seekFraction)

        val duration = callback.getDuration()

        // 更新拖动时间信息
        findViewById<TextView>(R.id.bt4)?.text = TimeFormatUtils.formatTime(seekPosition)
        // Total time is rewritten from the callback's duration, converted to Long for the
        // formatter.
        findViewById<TextView>(R.id.bt5)?.text = TimeFormatUtils.formatTime(duration.toLong())

    }

    override fun onStartTrackingTouch(seekBar: OLSeekBar?) {
        // Set first so that updateProgress stops moving the bar for the rest of the drag.
        seeking = true
        callback?.onSeekStart()
    }

    override fun onStopTrackingTouch(seekBar: OLSeekBar?) {
        seeking = false
        // seeking is cleared even when seekBar is null, but then no seek is issued.
        seekBar ?: return
        callback?.onSeekStop()
        // Seeks to the last fraction stored by onProgressChanged, after onSeekStop has been
        // called.
        callback?.seekTo(seekFraction)
    }

}
