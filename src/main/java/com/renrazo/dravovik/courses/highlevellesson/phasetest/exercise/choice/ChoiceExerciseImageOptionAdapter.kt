/*
 * Binds image choice options in a grid. Each item is made square from the screen width and loads
 * the image whose URL is carried in contentText. When mode is 0, only the image is shown. In any
 * other mode, the option whose originalIndex equals rightAnswer gets the correct icon and overlay.
 * The user's own pick, if wrong, gets the wrong icon and overlay instead.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.setRoundCorners
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity

/**
 * The option list goes straight to BaseQuickAdapter together with item layout qb.
 */
class ChoiceExerciseImageOptionAdapter(options: List<OptionItemEntity>) :
    BaseQuickAdapter<OptionItemEntity, BaseViewHolder>(R.layout.qb, options) {

    override fun convert(holder: BaseViewHolder?, item: OptionItemEntity?) {
        bindOption(holder, item)
    }

    /**
     * Public so item binding can also be driven outside convert; all of it works on nullable
     * holder and entity through safe calls.
     */
    fun bindOption(holder: BaseViewHolder?, optionItemEntity: OptionItemEntity?) {
        val url = optionItemEntity?.contentText
        val image = holder?.getView<EZImageView>(R.id.atq)

        // 设置item宽度
        val itemSize = if (optionItemEntity?.mode == 0) {
            (getScreenWidth() - 60.toPx()) / 2
        } else {
            (getScreenWidth() - 92.toPx()) / 2
        }
        // itemSize is half of the screen width minus a margin that is larger when mode is
        // non-zero; for example, with a 1080 px screen and 60.toPx() giving 180, mode 0 yields
        // (1080-180)/2 = 450 px, using integer division.
        val layoutParams = holder?.itemView?.layoutParams
        layoutParams?.width = itemSize
        layoutParams?.height = itemSize
        // Assigning the params back makes the recycled item view take the new square size.
        holder?.itemView?.layoutParams = layoutParams

        // 加载图片
        val requestBuilder = OLImageRequestBuilder(image).imageUrl(url).cornerRadius(12.0f)
            .widthHeightParams(
                OLImageRequestBuilder.WidthHeightParams(
                    itemSize,
                    itemSize
                )
            ).build()
        // The image request is sized to the same square, so the loaded bitmap matches the item.
        ImageLoaderUtils.loadImage(requestBuilder)

        // Mode 0 stops here, so no status icon is made visible and no overlay is applied.
        if (optionItemEntity?.mode == 0) {
            return
        }

        // 显示正确答案和错误答案的状态
        val statusIcon = holder?.getView<ImageView>(R.id.dd)
        statusIcon?.visible(true)

        // The check uses originalIndex, not the adapter position, so the marks follow the option
        // even if the list order differs from the source.
        if (optionItemEntity?.originalIndex == optionItemEntity?.rightAnswer) {
            // 正确答案
            statusIcon?.setImageDrawable(getDrawable(R.drawable.aen))
            image?.foreground = ColorDrawable(getColor(R.color.gb))
            image?.setRoundCorners(16.toPxF())
        }

        // When the user's pick is also the right answer, the block above has already drawn it, so
        // only a wrong pick needs more work.
        if (optionItemEntity?.originalIndex == optionItemEntity?.userAnswer) {
            if (optionItemEntity?.userAnswer == optionItemEntity?.rightAnswer) {
                // 正确答案：正确答案图标（已经做过了）
            } else {
                // 错误答案：错误答案图标和背景
                statusIcon?.setImageDrawable(getDrawable(R.drawable.aej))
                // This replaces the correct-answer icon state with the wrong icon and the lm
                // overlay, using the same 16 corner rounding.
                image?.foreground = ColorDrawable(getColor(R.color.lm))
                image?.setRoundCorners(16.toPxF())
            }
        }
    }
}
