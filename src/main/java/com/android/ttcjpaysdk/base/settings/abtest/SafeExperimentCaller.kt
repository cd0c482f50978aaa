package com.android.ttcjpaysdk.base.settings.abtest

/**
 * 对实验读取做安全包装：dataPlatform 不可用时直接返回 null
 */
object SafeExperimentCaller {

    /**
     * 安全调用实验读取。不论成功失败均不会抛出异常，失败时返回 null。
     *
     * @param originalCall 原始的 ABTest 调用
     * @return 实验值，失败时返回 null
     */
    inline fun <T> callSafely(originalCall: () -> T): T? {
        // Checked first, so a missing data platform gives null without running originalCall.
        if (!ABTestAvailability.isDataPlatformAvailable()) {
            return null
        }
        // Catches Throwable, so Errors thrown by originalCall also become null.
        return try {
            originalCall()
        } catch (e: Throwable) {
            null
        }
    }
}
