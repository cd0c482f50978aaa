/*
 * Adapter for CellEntity rows that hands each row's binding to
 * CoursePackageNavigator.bindLessonCell, passing hasResult and fixed false and null arguments,
 * with layout id 0 given to the base class.
 */
package com.renrazo.dravovik.coursepackage.testresult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.CellEntity

class TestResultTabAdapter protected constructor() : BaseQuickAdapter<CellEntity, BaseViewHolder>(0) {
    private var hasResult = false

    override fun convert(helper: BaseViewHolder?, item: CellEntity?) {
        CoursePackageNavigator.bindLessonCell(helper, item, hasResult, false, null)
    }
}
