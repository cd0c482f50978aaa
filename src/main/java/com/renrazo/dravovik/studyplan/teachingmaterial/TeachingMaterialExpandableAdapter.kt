/*
 * Binds a two-level list of teaching material, with unit header rows and lesson rows. convert
 * sends each item to a binder chosen by its entity class. The unit binder shows the index, a
 * rounded image that is greyed when the unit status is 1, and a bold name. The lesson binder sets
 * the icon and title state from the lesson status and wires the click. It also picks the row
 * background from the view type of the next position.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.base.SchemaHandler
import com.renrazo.common.typeface.TypefaceProvider as AppFonts
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLessonDataEntity
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialUnitDataEntity
import com.renrazo.common.toast.ToastUtils
import org.json.JSONObject

class TeachingMaterialExpandableAdapter protected constructor() : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Shown as a long toast when a locked lesson is tapped, and null until a caller sets it.
     */
    @JvmField
    var toastText: String? = null

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        bindItem(helper, item)
    }

    /**
     * Items of any other class, or a null holder, leave the row unbound.
     */
    protected fun bindItem(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (item is TeachingMaterialUnitDataEntity) {
            if (helper != null) {
                bindUnitItem(helper, item)
            }
        } else if (item is TeachingMaterialLessonDataEntity) {
            if (helper != null) {
                bindLessonItem(helper, item)
            }
        }
    }

    private fun bindUnitItem(helper: BaseViewHolder, item: MultiItemEntity) {
        val entity = item as TeachingMaterialUnitDataEntity
        helper.itemView.findViewById<TextView>(R.id.lg)?.apply {
            typeface = AppFonts.getTypeface()
            text = entity.courseIndex
        }
        val imageView = helper.itemView.findViewById<EZImageView>(R.id.lf)
        // Only the top-left and top-right corners are rounded, with radius 12.
        ImageLoaderUtils.loadRoundImageLTRB(imageView, entity.imageUrl, 12f, 12f, 0f, 0f)
        // Rows are recycled, so the filter is cleared in the other branch; otherwise a row reused
        // from a status-1 unit would stay grey.
        if (entity.unitStatus == 1) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0.0f)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
        } else {
            imageView.clearColorFilter()
        }

        helper.setText(R.id.ly, entity.unitName)
        helper.getView<TextView>(R.id.ly)?.apply {
            paint?.isFakeBoldText = true
        }
    }

    private fun bindLessonItem(helper: BaseViewHolder, item: MultiItemEntity) {
        val entity = item as TeachingMaterialLessonDataEntity
        helper.setText(R.id.yw, entity.lessonName)
        // The z1 view is shown only for status 2.
        helper.setVisible(R.id.z1, entity.lessonStatus == 2)
        // Statuses 1 and 2 disable the title, and only 2 marks it selected. Statuses 3 and 4
        // enable it. Any other status changes only the icon.
        when (entity.lessonStatus) {
            1 -> {
                helper.setImageResource(R.id.z0, R.drawable.xp)
                helper.getView<TextView>(R.id.yw).isEnabled = false
                helper.getView<TextView>(R.id.yw).isSelected = false
            }

            2 -> {
                helper.setImageResource(R.id.z0, R.drawable.a14)
                helper.getView<TextView>(R.id.yw).isEnabled = false
                helper.getView<TextView>(R.id.yw).isSelected = true
            }

            3 -> {
                helper.setImageResource(R.id.z0, R.drawable.zm)
                helper.getView<TextView>(R.id.yw).isEnabled = true
                helper.getView<TextView>(R.id.yw).isSelected = false
            }

            4 -> {
                helper.setImageResource(R.id.z0, R.drawable.y3)
                helper.getView<TextView>(R.id.yw).isEnabled = true
                helper.getView<TextView>(R.id.yw).isSelected = false
            }

            else -> {
                helper.setImageResource(R.id.z0, R.drawable.xp)
            }
        }
        //课时的点击事件
        helper.itemView.setOnClickListener {
            if (entity.lessonStatus == LESSON_STATUS_LOCKED) {
                ToastUtils.showLongToast(it.context, toastText)
                com.ss.android.common.c.a.a("click_button", JSONObject().apply {
                    put("button_type", "lesson_locking")
                })
            } else {
                SchemaHandler.openSchema(it.context, entity.schema)
            }
        }
        // When the following row's view type is not 1, this row gets the kh background and yn is
        // shown. When the next row has type 1, it gets ki and yn is hidden.
        val nextItemType = getItemViewType(helper.adapterPosition + 1)
        if (nextItemType != 1) {
            helper.getView<View>(R.id.aku).background = helper.itemView.resources.getDrawable(R.drawable.kh)
            helper.getView<View>(R.id.yn).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.aku).background = helper.itemView.resources.getDrawable(R.drawable.ki)
            helper.getView<View>(R.id.yn).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Matches the status that the first branch of the status switch treats as disabled and
         * unselected.
         */
        private const val LESSON_STATUS_LOCKED = 1
    }
}
