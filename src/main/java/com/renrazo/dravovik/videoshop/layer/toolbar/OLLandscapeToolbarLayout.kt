/*
 * Builds the landscape playback toolbar view: it inflates its layout, sends clicks on seven
 * controls to a ToolbarCallback (or, for bsj, to the PlaybackLayer's show), and listens to its own
 * OLSeekBar. The owner pushes state in through setters such as setPlaying, updateTimeText and
 * setBufferProgress. During refresh the view pulls state from the callback, redraws the play icon,
 * title and speed text, and then shows itself. The isTracking flag is shared by the seek listener
 * methods and updateTimeText, so playback updates do not overwrite a drag in progress. The view
 * starts gone after construction.
 */
package com.renrazo.dravovik.videoshop.layer.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.common.widget.seekbar.OLSeekBar
import com.renrazo.doraemon.utility.expandTouchArea
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.makeVisible
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.helper.LandscapeMarginAdjuster
import com.renrazo.dravovik.videoshop.helper.SpeedFormatter
import com.renrazo.dravovik.videoshop.layer.PlaybackLayer
import com.renrazo.dravovik.videoshop.layer.common.OLBaseAlphaLayerView
import com.renrazo.dravovik.videoshop.layer.toolbar.ToolbarContract.ToolbarCallback
import com.ss.android.videoshop.h.b_2

/**
 * 横屏播放工具栏 Layer。
 */
class OLLandscapeToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : OLBaseAlphaLayerView(context, attrs, defStyleAttr), OLSeekBar.OnOLSeekBarChangeListener {
    /**
     * Every click handler and the refresh helpers read this field. When it is null, clicks do
     * nothing and the title, speed text and seek preview stay untouched, while the play icon falls
     * back to the a60 drawable.
     */
    @JvmField
    var toolbarCallback: ToolbarCallback? = null
    @JvmField
    var layerCallback: PlaybackLayer? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateTimeText
     * skips position and progress, and onProgressChanged accepts only user-originated changes.
     */
    private var isTracking: Boolean = false
    /**
     * Only setPlaying sets this flag, and refresh reads it to decide whether bso is shown or gone.
     */
    private var locked: Boolean = false

    init {
        inflate(context, R.layout.wh, this)
        // Registers this view as the seek bar listener, so drag events reach onProgressChanged and
        // the tracking methods.
        findViewById<OLSeekBar>(R.id.bst)?.setOnOLSeekBarChangeListener(this)
        bindClickListeners()
        expandTouchAreas()
        LandscapeMarginAdjuster.instance.adjustLeftMargin(findViewById<ImageView>(R.id.bsj))
        LandscapeMarginAdjuster.instance.adjustLeftMargin(findViewById<ImageView>(R.id.bss))
        LandscapeMarginAdjuster.instance.adjustLeftMargin(findViewById<ImageView>(R.id.bsp))
        LandscapeMarginAdjuster.instance.adjustBothMargins(findViewById<LinearLayout>(R.id.bsk))
        LandscapeMarginAdjuster.instance.adjustRightMargin(findViewById<TextView>(R.id.bsn))
        // The view starts hidden, and refresh calls show() when the view is not visible.
        setGone(this)
    }

    /** 绑定所有点击监听 */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.bsr)?.setOnClickListener {
            toolbarCallback?.onPlayClick()
        }
        findViewById<ImageView>(R.id.bsj)?.setOnClickListener {
            layerCallback?.show()
        }
        findViewById<TextView>(R.id.bsu)?.setOnClickListener {
            toolbarCallback?.onSpeedClick()
        }
        findViewById<TextView>(R.id.bsn)?.setOnClickListener {
            toolbarCallback?.onOptionClick()
        }
        findViewById<ImageView>(R.id.bss)?.setOnClickListener {
            toolbarCallback?.toggleLock()
        }
        findViewById<ImageView>(R.id.bsq)?.setOnClickListener {
            toolbarCallback?.onMuteClick()
        }
        findViewById<ImageView>(R.id.bsp)?.setOnClickListener {
            toolbarCallback?.onSwitchClick()
        }
    }

    /**
     * Gives each of the seven clickable controls bound in bindClickListeners a larger touch area,
     * all with the same 15.0f value.
     */
    private fun expandTouchAreas() {
        findViewById<ImageView>(R.id.bsr)?.expandTouchArea(15.0f)

        findViewById<ImageView>(R.id.bsj)?.expandTouchArea(15.0f)
        findViewById<TextView>(R.id.bsu)?.expandTouchArea(15.0f)
        findViewById<TextView>(R.id.bsn)?.expandTouchArea(15.0f)
        findViewById<ImageView>(R.id.bss)?.expandTouchArea(15.0f)
        findViewById<ImageView>(R.id.bsq)?.expandTouchArea(15.0f)
        findViewById<ImageView>(R.id.bsp)?.expandTouchArea(15.0f)

    }

    /**
     * Writes the same field as direct assignment to toolbarCallback, so either path may be used.
     */
    fun setCallback(cb: ToolbarCallback?) {
        this.toolbarCallback = cb
    }

    fun setLayerCallback(cb: PlaybackLayer?) {
        this.layerCallback = cb
    }

    /** 隐藏/显示部分控件 */
    fun setControlsHidden(hidden: Boolean) {
        findViewById<ImageView>(R.id.bss)?.visible(!hidden)
        findViewById<ImageView>(R.id.bsq)?.visible(!hidden)
        findViewById<TextView>(R.id.bsn)?.visible(!hidden)
        findViewById<TextView>(R.id.bsu)?.visible(!hidden)
    }

    /**
     * Only the selected state of bss changes here, because clicking bss merely asks the callback
     * to toggleLock. Callers must keep this state in step with the lock state.
     */
    fun setLockSelected(selected: Boolean) {
        findViewById<ImageView>(R.id.bss)?.isSelected = selected
    }

    fun setMuteSelected(selected: Boolean) {
        findViewById<ImageView>(R.id.bsq)?.isSelected = selected
    }

    /** 刷新控件状态与文案 */
    fun refresh() {
        // When the lock state changes, call setPlaying before refresh, since this reads locked to
        // hide or show bso.
        if (locked) {
            findViewById<RelativeLayout>(R.id.bso)?.setGone()
        } else {
            findViewById<RelativeLayout>(R.id.bso)?.let { makeVisible(it) }
        }
        updatePlayIcon()
        updateTitle()
        updateDefinitionText()
        // Runs last so the view appears only after its contents are updated. It does nothing if
        // the view is already visible.
        autoHideIfVisible()
    }

    fun resetLayer() {
        dismiss()
    }

    /** 更新锁定状态及对应按钮图标 */
    fun setPlaying(isLocked: Boolean) {
        // Stores the flag that refresh reads and picks the bsp icon from it: a5w when true, a63
        // when false.
        locked = isLocked
        if (isLocked) {
            findViewById<ImageView>(R.id.bsp)?.setImageResource(R.drawable.a5w)
        } else {
            findViewById<ImageView>(R.id.bsp)?.setImageResource(R.drawable.a63)
        }
    }

    /** 更新标题文字 */
    private fun updateTitle() {
        val title = toolbarCallback?.getVideoTitle() ?: ""
        // An empty or missing title keeps whatever text bsv already shows, and the text is
        // rewritten only when it differs.
        if (title.isNotEmpty()) {
            if (title != findViewById<TextView>(R.id.bsv).text) {
                findViewById<TextView>(R.id.bsv).text = title
            }
        }
    }

    /** 值为 100 时显示默认文案，否则显示格式化后的倍数 */
    private fun updateDefinitionText() {
        toolbarCallback?.let { callback ->
            val speed = callback.getPlaybackSpeed()
            // A speed of exactly 100 shows the aft string, and any other value, such as 150, goes
            // to formatMultiplier. With no callback the text is left unchanged.
            findViewById<TextView>(R.id.bsu)?.text = if (speed == 100) {
                getString(R.string.aft)
            } else {
                SpeedFormatter.instance.formatMultiplier(speed)
            }
        }
    }

    /** 未显示时展示 */
    private fun autoHideIfVisible() {
        if (isVisible()) return
        show()
    }

    private var seekProgress = 0f

    override fun onProgressChanged(seekBar: OLSeekBar?, progress: Float, fromUser: Boolean) {
        // During a drag only user-originated changes pass, so programmatic progress updates cannot
        // overwrite the preview. Outside a drag every change passes.
        if (!isTracking || fromUser) {
            // Kept so that onStopTrackingTouch seeks to the last value shown in the preview.
            seekProgress = progress
            toolbarCallback?.let { callback ->
                val previewTime = callback.getSeekPosition(seekProgress)
                val totalTime = callback.getDuration().toLong()
                findViewById<TextView>(R.id.bsl)?.text = b_2.a(previewTime)
                findViewById<TextView>(R.id.bsm)?.text = b_2.a(totalTime)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: OLSeekBar?) {
        isTracking = true
        toolbarCallback?.onSeekStart()
    }

    override fun onStopTrackingTouch(seekBar: OLSeekBar?) {
        isTracking = false
        // A null seek bar ends the drag without calling onSeek, though isTracking is already
        // cleared above.
        seekBar ?: return
        toolbarCallback?.onSeek(seekProgress)
    }

    fun updatePlayIcon() {
        val isPlaying = toolbarCallback?.isPlaying() ?: false
        findViewById<ImageView>(R.id.bsr)?.setImageResource(
                if (isPlaying) R.drawable.a5z else R.drawable.a60)
    }

    fun setBufferProgress(progress: Int) {
        // Passes the value unchanged to the seek bar's secondary progress.
        findViewById<OLSeekBar>(R.id.bst)?.setSecondaryProgress(progress)
    }

    fun updateTimeText(position: Long, duration: Long) {
        // The duration text always refreshes, but the position text and seek progress are skipped
        // during a drag so the user's preview stays.
        findViewById<TextView>(R.id.bsm)?.text = b_2.a(duration)
        if (!isTracking) {
            findViewById<TextView>(R.id.bsl)?.text = b_2.a(position)
            findViewById<OLSeekBar>(R.id.bst)?.setProgress(b_2.a(position, duration))
        }
    }

    /** The title line shows only when enabled. */
    fun setTitleEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.bsv)?.visible(enabled)
    }

    /** The seek bar and its time texts show only when enabled. */
    fun setProgressEnabled(enabled: Boolean) {
        findViewById<LinearLayout>(R.id.bsk)?.visible(enabled)
    }

    /** The top bar (back button and title) shows only when enabled. */
    fun setTopBarEnabled(enabled: Boolean) {
        findViewById<RelativeLayout>(R.id.bso)?.visible(enabled)
    }
}
