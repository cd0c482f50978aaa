package com.android.ttcjpaysdk.base.settings.abtest

/**
 * 检查 dataPlatform 是否可用
 */
object ABTestAvailability {
    /**
     * 验证 dataPlatform 可用性
     *
     * @return true 表示 dataPlatform 可用，false 表示不可用
     */
    fun isDataPlatformAvailable(): Boolean {
        return try {
            // Only checks that the class can be loaded. The lookup runs again on every call and is
            // not cached.
            Class.forName("com.bytedance.dataplatform.ABExtraProvider")
            true
        } catch (e: Exception) {
            // ClassNotFoundException 等异常都视为不可用
            false
        }
    }
}
