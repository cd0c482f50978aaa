/*
 * Fades and shrinks ViewPager pages by their offset from the centre: the centred page is fully
 * opaque at full size, pages one width away are half transparent, and pages farther off keep the
 * minimum alpha and scale.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.view.View
import androidx.viewpager.widget.ViewPager

class GalleryTransformer : ViewPager.PageTransformer {

    private val minAlpha = 0.5f
    private val minScaleX = 0.95f
    private val minScaleY = 0.9f

    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            page.apply {
                alpha = minAlpha
                scaleX = minScaleX
                scaleY = minScaleY
            }
            return
        } else if (position <= 0) { // [-1,0]
            page.apply {
                alpha = minAlpha + minAlpha * (1 + position)
            }
        } else {
            page.apply {
                alpha = minAlpha + minAlpha * (1 - position)
            }
        }

        // Scale reaches its floor quickly: at position 0.05 both axes are 0.95, and Y keeps
        // shrinking to 0.9 by position 0.1.
        val scaleXFactor = Math.max(minScaleX, 1 - Math.abs(position))
        val scaleYFactor = Math.max(minScaleY, 1 - Math.abs(position))


        page.apply {
            scaleX = scaleXFactor
            scaleY = scaleYFactor
        }
    }
}
