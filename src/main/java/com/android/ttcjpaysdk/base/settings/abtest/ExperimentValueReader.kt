/*
 * Reads the experiment described by an ExperimentValue as a non-sticky ExperimentKey, passing
 * isExposure to getValue; as a () -> Any? it fits callSafely.
 */
package com.android.ttcjpaysdk.base.settings.abtest

import com.bytedance.dataplatform.config.ExperimentKey

/**
 * 读取实验值（非 sticky）
 */
internal class ExperimentValueReader<T>(
    private val outer: ExperimentValue<T>,
    private val isExposure: Boolean
) : () -> Any? {

    override fun invoke(): Any? {
        return ExperimentKey(
            outer.key,
            outer.type,
            outer.defaultValue
        ).setSticky(false)
            .getValue(isExposure)
    }
}
