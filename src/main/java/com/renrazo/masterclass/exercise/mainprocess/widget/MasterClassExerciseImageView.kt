/*
 * Shows an image stem below the avatar area. bindData fills the avatar and the image from the same
 * entity through AvatarDataMapper. Because reset and showResult are empty and isAnswerCorrect
 * always returns false, the view only displays content and is never graded.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.ImageStemItem

/**
 * 名校课的图片视图
 */
class MasterClassExerciseImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseItem {

    private val imageStemItem: ImageStemItem = ImageStemItem(context)

    init {
        // The image is sized wrap-content in both directions, with no margin, unlike the
        // hidden-text item's 12 top margin.
        imageStemItem.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addBottomView(imageStemItem)
    }

    override fun bindData(entity: ExerciseEntity?) {
        // A null entity is passed straight to both mapper calls.
        setAvatarData(AvatarDataMapper.getAvatarData(entity))
        // ImageStemItem loads its picture with loadImage.
        imageStemItem.loadImage(AvatarDataMapper.getImageStem(entity))
    }

    override fun reset() {

    }

    override fun showResult() {

    }

    override fun isAnswerCorrect(): Boolean {
        return false
    }

    override fun getView(): View {
        return this
    }
}
