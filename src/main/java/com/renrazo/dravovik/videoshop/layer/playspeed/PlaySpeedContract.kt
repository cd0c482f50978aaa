/*
 * Callbacks that link the speed picker to its host; speeds travel as integer hundredths.
 */
package com.renrazo.dravovik.videoshop.layer.playspeed

/**
 * 播放速度选择器视频层协议
 */
interface PlaySpeedContract {

    // 用户选择速度事件回调
    interface SpeedChangeListener {
        /**
         * Receives the multiplier, so a choice of 150 arrives as 1.5F.
         */
        fun onSpeedChanged(speed: Float)
    }

    // 速度选择器事件回调
    interface Callback2 {
        // 获取播放速度
        fun getSpeed(): Int

        // 设置播放速度
        fun setSpeed(speed: Int)

        // 确认选择完成
        fun onSelectionDone()
    }
}
