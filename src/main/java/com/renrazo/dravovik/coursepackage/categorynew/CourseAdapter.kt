/*
 * Binds each CourseInfo into a square grid cell that shows a rounded cover image, a student-count
 * line and a title. Tapping a cell opens that course's schemaUrl. The cell side is computed once
 * in init from the screen width and is reused for every bind, so it does not follow later
 * screen-size changes.
 */
package com.renrazo.dravovik.coursepackage.categorynew

import android.content.Context
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseInfo

class CourseAdapter : BaseQuickAdapter<CourseInfo, BaseViewHolder>(R.layout.co), BaseQuickAdapter.OnItemClickListener {

    /**
     * Cell side in pixels. For example, a 1080px screen at density 3 gives (1080 - 540) / 2 = 270,
     * and integer division drops any odd pixel.
     */
    private var itemWidth = 0

    init {
        setOnItemClickListener(this)
        val appContext = BaseApplication.getAppContext() as Context
        // Square items: half of the screen width left after a 180dp margin
        itemWidth = (UIUtils.getScreenWidth(appContext) -
                UIUtils.dip2Px(appContext, 180F).toInt()) / 2
    }

    override fun convert(helper: BaseViewHolder?, item: CourseInfo?) {
        bindCourse(helper, item)
    }

    protected fun bindCourse(helper: BaseViewHolder?, courseInfo: CourseInfo?) {
        // Width and height are written into the existing layout params so every recycled cell
        // stays square.
        helper?.itemView?.layoutParams?.width = itemWidth
        helper?.itemView?.layoutParams?.height = itemWidth
        ImageLoaderUtils.loadRoundImage(helper?.getView<EZImageView>(R.id.lf),
                courseInfo?.imageUrl,
                6F,
                R.drawable.cv,
                R.drawable.cv)
        // The student count is passed as the format argument of a string resource rather than
        // shown as raw text.
        helper?.setText(R.id.lp, helper.itemView.resources?.getString(R.string.ia, courseInfo?.studentCount))
        helper?.setText(R.id.ly, courseInfo?.title)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tapped item's schemaUrl and the view's context are handed to SchemaHandler, which
        // does the navigation.
        SchemaHandler.openSchema(view?.context, getItem(position)?.schemaUrl)
    }
}
