/*
 * Holds one landing progress-bar position: a part, a zero-based stage index and a stage total. A
 * negative part is invalid unless it equals SPECIAL_PART.
 */
package com.renrazo.dravovik.landing.video.model

/**
 * 落地页里的进度条
 */
data class ProcessBarData(
    val part: Int, // partId
    val partStageIndex: Int, // 从0开始
    val partStageTotal: Int
){
    val isValid: Boolean
        get(){
            // 除 SPECIAL_PART 外，part 小于0的，都是不合法的 part
            if (part < 0 && part != SPECIAL_PART) {
                return false
            } else if (partStageIndex < 0) { // 返回的 index 从 0开始
                return false
            } else if (partStageTotal < 0) { // 返回的 total 从1 开始
                return false
            }
            return true
        }

    /**
     * 是否为首阶段
     */
    val isFirstStage: Boolean
        get() = partStageIndex == 0 && part >= 0

    /**
     * 是否为 SPECIAL_PART 的合法阶段
     */
    val isSpecialPartStage: Boolean
        get() = part == SPECIAL_PART && partStageIndex >= 0 && partStageTotal >= 0

    val remainingCount: Int
        get() {
            // Any invalid field gives a count of 0, so callers never see a count built from
            // negative input.
            if (!isValid) {
                return 0
            }
            // Example: with total 5, index 0 and index 1 both give 5, and index 2 gives 4.
            return if (partStageIndex == 0) {
                partStageTotal
            } else {
                partStageTotal - partStageIndex + 1
            }

        }

    companion object {
        // 小于0但仍然合法的 part
        const val SPECIAL_PART = -100
    }
}
