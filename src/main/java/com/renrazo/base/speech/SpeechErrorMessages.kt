package com.renrazo.base.speech

/** The words shown for a Chivox error id. */
object SpeechErrorMessages {
    @JvmStatic
    fun messageOf(code: Int): String = when (code) {
        -1 -> "语音引擎未就绪，请重试"
        -2 -> "无法打开麦克风，请检查录音权限"
        else -> "录音失败（$code），请重试"
    }
}
