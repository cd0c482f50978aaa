/*
 * Holds the audio player's option sets as enums: playback speed multipliers, sleep-timer stopping
 * points and loop scope. Each enum also carries a static Robust redirect field next to its
 * constants.
 */
package com.renrazo.dravovik.audio2

import com.meituan.robust.ChangeQuickRedirect

object PlayerConfig {
    /**
     * speed is a var, so assigning it on one constant changes that multiplier for every user of
     * the constant across the app.
     */
    enum class SpeedMode(var speed: Float) {
        MULTIPLE_50(0.5f),
        MULTIPLE_75(0.75f),
        MULTIPLE_100(1f),
        MULTIPLE_125(1.25f),
        MULTIPLE_150(1.5f);

        companion object {
            /**
             * Static Robust hook for this enum; it stays null until something assigns it.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    enum class TimingMode {
        NEVER, //播放到音频结束
        AFTER_PLAYING_ITEM,     //播放到本条结束
        AFTER_TWO_ITEM, //播放到2条结束
        AFTER_THREE_ITEM, //播放到3条结束
        AFTER_FIFTEEN_MINUTE,   //播放15min停
        AFTER_THIRTY_MINUTE; //播放30min停

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 音频循环类型：不循环、单句循环、整个Module
     */
    enum class AudioCycleType {
        TYPE_NEVER,
        TYPE_SENTENCE,//单句循环
        TYPE_MODULE; //整个Module循环

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
