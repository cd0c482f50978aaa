/*
 * Describes one experiment read: its key, value class and two fallback values, held in public
 * fields that Java callers set after construction. Equality and hashing cover all four fields, so
 * two separately built instances with the same settings match as map keys.
 */
package com.android.ttcjpaysdk.base.settings.abtest

class ExperimentValue<T> {
    @JvmField
    var key: String? = null

    @JvmField
    var type: Class<T>? = null

    @JvmField
    var defaultValue: T? = null

    @JvmField
    var secondDefaultValue: T? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperimentValue<*>) return false

        if (key != other.key) return false
        if (type != other.type) return false
        if (defaultValue != other.defaultValue) return false
        if (secondDefaultValue != other.secondDefaultValue) return false

        return true
    }

    /**
     * The fields are mutable, so changing one after the object is put in a hashed collection
     * changes its hash and breaks lookup.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (secondDefaultValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CJPayExperimentValue(key=$key, type=$type, defaultValue1=$defaultValue, defaultValue2=$secondDefaultValue)"
    }
}
