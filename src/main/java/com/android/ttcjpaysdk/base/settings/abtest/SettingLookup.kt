/*
 * Reads a setting by key with a fresh Any() default and the global sticky flag; a null result
 * becomes NullPointerException.
 */
package com.android.ttcjpaysdk.base.settings.abtest

import com.bytedance.dataplatform.config.Setting
import com.bytedance.dataplatform.config.setting

/**
 * 按 key 读取实验配置
 */
internal class SettingLookup(private val key: String) : () -> Any {

    override fun invoke(): Any {
        return setting(key, Any::class.java, Any(), Setting.isSticky()) ?: throw NullPointerException()
    }
}
