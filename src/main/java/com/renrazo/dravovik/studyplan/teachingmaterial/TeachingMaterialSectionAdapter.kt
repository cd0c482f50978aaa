/*
 * The base adapter calls convertHead for unit header rows and convert for lesson rows as they
 * bind. Because rows are recycled, both methods reset the view states they touch. Headers read
 * courseIndex, header, imageUrl and unitStatus, while lesson rows read the lesson held in the
 * row's t.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.image.ImageLoader
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLessonSectionEntity

/**
 * A level's list: a header row per unit ("UNIT nn.", name, cover, grey when locked) followed by its
 * lessons (name and status icon). Tapping a lesson opens its schema; a locked one shows the lock tip.
 */
class TeachingMaterialSectionAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<TeachingMaterialLessonSectionEntity>)
    : BaseSectionQuickAdapter<TeachingMaterialLessonSectionEntity, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convertHead(helper: BaseViewHolder, item: TeachingMaterialLessonSectionEntity) {
        helper.setText(R.id.lg, item.courseIndex)
        helper.setText(R.id.ly, item.header)
        val cover = helper.getView<SimpleDraweeView>(R.id.lf)
        ImageLoader.loadRoundedImage(cover, item.imageUrl, 12f, 12f, 0f, 0f)
        // Saturation 0 turns a locked unit's cover grey. Clearing the filter otherwise stops a
        // recycled header from staying grey.
        cover.colorFilter = if (item.unitStatus == UNIT_STATUS_LOCKED) {
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        } else {
            null
        }
    }

    override fun convert(helper: BaseViewHolder, item: TeachingMaterialLessonSectionEntity) {
        // Header-type rows carry no lesson, so a row without one binds nothing.
        val lesson = item.t ?: return
        helper.setText(R.id.yw, lesson.lessonName)
        helper.setVisible(R.id.z1, lesson.lessonStatus == 2)
        val name = helper.getView<TextView>(R.id.yw)
        // The status picks the icon and the name's state: 1 is disabled, 2 is disabled and
        // selected, 3 and 4 are enabled. For example, status 2 gets icon a14 and shows z1. Any
        // other value changes only the icon.
        when (lesson.lessonStatus) {
            1 -> {
                helper.setImageResource(R.id.z0, R.drawable.xp)
                name.isEnabled = false
                name.isSelected = false
            }
            2 -> {
                helper.setImageResource(R.id.z0, R.drawable.a14)
                name.isEnabled = false
                name.isSelected = true
            }
            3 -> {
                helper.setImageResource(R.id.z0, R.drawable.zm)
                name.isEnabled = true
                name.isSelected = false
            }
            4 -> {
                helper.setImageResource(R.id.z0, R.drawable.y3)
                name.isEnabled = true
                name.isSelected = false
            }
            else -> helper.setImageResource(R.id.z0, R.drawable.xp)
        }
        // The unit's last lesson closes the unit's card: no divider under it.
        helper.getView<View>(R.id.yn).visibility = if (lesson.last == 1) View.GONE else View.VISIBLE
        // The listener is set on each bind, so a recycled row acts on the lesson now bound. Status
        // 1, the same value as UNIT_STATUS_LOCKED, shows the lock tip, and every other status
        // opens the schema.
        helper.itemView.setOnClickListener {
            if (lesson.lessonStatus == UNIT_STATUS_LOCKED) {
                ToastUtils.showLongToast(it.context, it.context.getString(R.string.teaching_material_lock_tip))
            } else {
                SchemaHandler.openSchema(it.context, lesson.schema)
            }
        }
    }

    companion object {
        private const val UNIT_STATUS_LOCKED = 1
    }
}
