package com.renrazo.dravovik.im.chat.util

import android.view.ViewGroup
import com.renrazo.doraemon.utility.toPx
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 图片尺寸计算 Utility
 * 根据图片原始宽高计算对话框中的显示尺寸
 */
class ChatImageSizer {

    companion object {
        /**
         * 根据图片原始宽高与最大宽高计算显示尺寸，并更新 LayoutParams 的宽高。
         *
         * 算法：
         *  - 取 imageWidth/maxWidthPx 与 imageHeight/maxHeightPx 中较小者（上限 1）作为缩放比
         *  - 宽高除以缩放比并四舍五入，再除以 3 后转换为 px
         *  - 宽或高为 0 时，直接用最大宽高除以 3 后转换为 px
         *
         * @param imageWidth 图片原始宽
         * @param imageHeight 图片原始高
         * @param layoutParams 需要更新的 LayoutParams
         * @param maxWidthPx 最大宽度，默认 534
         * @param maxHeightPx 最大高度，默认 300
         */
        fun applyScaledSize(
            imageWidth: Float,
            imageHeight: Float,
            layoutParams: ViewGroup.LayoutParams,
            maxWidthPx: Int = 534,
            maxHeightPx: Int = 300
        ) {
            // A zero side skips the ratio maths, which would divide by zero. Defaults give 178 x
            // 100 before toPx().
            if (imageWidth == 0f || imageHeight == 0f) {
                layoutParams.width = (maxWidthPx / 3).toPx()
                layoutParams.height = (maxHeightPx / 3).toPx()
                return
            }
            val ratioToFitWidth = imageWidth / maxWidthPx
            val ratioToFitHeight = imageHeight / maxHeightPx
            // Capping at 1 means an image at least as large as both bounds keeps its own size.
            // Example: 200x300 gives ratios 0.3745 and 1.0, so scale is 0.3745.
            val scale = min(ratioToFitWidth, ratioToFitHeight).coerceAtMost(1f)

            // Continuing 200x300: 534x801, then integer /3 gives 178x267 before toPx().
            layoutParams.width = (imageWidth / scale).roundToInt().div(3).toPx()
            layoutParams.height = (imageHeight / scale).roundToInt().div(3).toPx()
        }

        /**
         * 根据图片原始宽高，用给定的最大尺寸限制计算显示宽高。
         *
         * 算法（按宽高比等比缩放）：
         *  - 若原始宽 > maxDisplayWidth，则以 maxDisplayWidth 为基准，按宽高比计算高
         *  - 若（原始或调整后的）高 > maxDisplayHeight，则以 maxDisplayHeight 为基准，按宽高比计算宽
         *
         * @param imageWidth 图片原始宽（px）
         * @param imageHeight 图片原始高（px）
         * @param layoutParams 需要更新的 LayoutParams
         * @param maxDisplayWidth 最大显示宽度（px），默认 534
         * @param maxDisplayHeight 最大显示高度（px），默认 948
         */
        fun applyBoundedSize(imageWidth: Int, imageHeight: Int, layoutParams: ViewGroup.LayoutParams) =
            applyBoundedSize(imageWidth.toFloat(), imageHeight.toFloat(), layoutParams)

        fun applyBoundedSize(
            imageWidth: Float,
            imageHeight: Float,
            layoutParams: ViewGroup.LayoutParams,
            maxDisplayWidth: Int = 534,
            maxDisplayHeight: Int = 948
        ) {
            // Width is bounded first. The height check then runs on the adjusted height, so both
            // limits hold afterwards.
            val aspectRatio = imageWidth / imageHeight
            var finalWidth = imageWidth.toInt()
            var finalHeight = imageHeight.toInt()
            if (finalWidth > maxDisplayWidth) {
                finalWidth = maxDisplayWidth
                // Example: 1068x1000 has ratio 1.068, giving 534x500.
                finalHeight = (maxDisplayWidth / aspectRatio).toInt()
            }
            if (finalHeight > maxDisplayHeight) {
                finalHeight = maxDisplayHeight
                // Example: 600x2000 becomes 534x1780 and then 948 high, so width is 948*0.3 = 284.
                finalWidth = (maxDisplayHeight * aspectRatio).toInt()
            }
            layoutParams.width = finalWidth
            layoutParams.height = finalHeight
        }
    }
}
