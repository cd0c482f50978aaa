// Stand-in for the maker's AB experiment SDK (Libra): reads a setting, as its received value or its
// default.
package com.bytedance.dataplatform.config

fun <T> setting(key: String, type: Class<T>, defaultValue: T, sticky: Boolean): T? =
    ExperimentConfig.value(key, type, defaultValue)
