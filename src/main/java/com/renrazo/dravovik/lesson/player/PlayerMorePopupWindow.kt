package com.renrazo.dravovik.lesson.player

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.PlayerConfig

/**
 * The lesson player's "more" menu at the bottom of the page: the play speeds (the current one
 * marked) and the timer, which opens the player's timing list. show(false) (the more button)
 * opens or closes it; show(true) (the play list opening, the player hiding) closes it.
 */
class PlayerMorePopupWindow(val context: Context, private val playerLayout: LessonPlayerLayout) {
    private var popupWindow: PopupWindow? = null
    private var speedViews: List<Pair<PlayerConfig.SpeedMode, TextView>> = emptyList()
    private var timingView: TextView? = null
    private var timingMode = PlayerConfig.TimingMode.NEVER.ordinal

    fun show(force: Boolean) {
        if (force || isWindowShowing()) {
            popupWindow?.dismiss()
            return
        }
        val window = popupWindow ?: createWindow().also { popupWindow = it }
        updatePlaybackState(playerLayout.playbackState)
        updateTimingMode(timingMode)
        window.showAtLocation(playerLayout, Gravity.BOTTOM, 0, 0)
    }

    fun isWindowShowing(): Boolean = popupWindow?.isShowing == true

    /** Marks the speed the session plays at. */
    fun updatePlaybackState(state: PlaybackStateCompat?) {
        val speed = state?.playbackSpeed ?: PlayerConfig.SpeedMode.MULTIPLE_100.speed
        for ((mode, view) in speedViews) {
            view.isSelected = mode.speed == speed
        }
    }

    /** mode: the ordinal of PlayerConfig.TimingMode; anything but NEVER marks the timer. */
    fun updateTimingMode(mode: Int) {
        timingMode = mode
        timingView?.isSelected = mode != PlayerConfig.TimingMode.NEVER.ordinal
    }

    private fun createWindow(): PopupWindow {
        val popView = LayoutInflater.from(context).inflate(R.layout.player_more_popup, null)
        val speedRow = popView.findViewById<LinearLayout>(R.id.player_more_speeds)
        speedViews = PlayerConfig.SpeedMode.values().map { mode ->
            val view = LayoutInflater.from(context).inflate(R.layout.player_more_speed_item, speedRow, false) as TextView
            view.text = context.getString(R.string.player_speed_format, mode.speed)
            view.setOnClickListener {
                playerLayout.speedMode = mode.speed
                popupWindow?.dismiss()
            }
            speedRow.addView(view)
            mode to view
        }
        timingView = popView.findViewById<TextView>(R.id.player_more_timing).apply {
            setOnClickListener {
                popupWindow?.dismiss()
                playerLayout.showTimingPopup()
            }
        }
        popView.findViewById<View>(R.id.player_more_close).setOnClickListener { popupWindow?.dismiss() }
        return PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
        }
    }
}
