/*
 * Shows a lesson manuscript in review mode on top of the shared manuscript fragment. When a
 * position is selected, it slides the parent refine fragment's popup window from the stored footer
 * height to the new offset. For type 2 manuscripts it adds a header switch whose state is read
 * from and saved to preferences. When the views are built, it adds top spacing to the list.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Switch
import com.renrazo.base.kt.ScreenUtils
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.common.CommonSpacingItemDecoration
import com.renrazo.dravovik.R

class LessonManuscriptReviewFragment : BaseLessonManuscriptFragment() {

    override val topPadding: Int
        get() = ThrowableUtils.dp2px(10)

    override val bottomPadding: Int
        get() = 0

    override fun getModuleType(): Int = 4

    override fun getLayoutResId(): Int {
        return R.layout.lesson_manuscript_review_fragment
    }

    override fun onPositionSelected(position: Int, duration: Long) {
        animateWindowOffset(duration, position)
    }

    /**
     * Does nothing if there is no context, the popup is hidden, or the target already equals
     * footerHeight. Each frame places the popup at screen height minus 160 dp minus the animated
     * value, keeping its size (-1, -1). For example, with a 2000 px screen, 160 dp converting to
     * 480 px and a value of 300, y is 1220.
     */
    private fun animateWindowOffset(duration: Long, targetOffset: Int) {
        context ?: return
        parentRefineFragment?.popupWindow?.let {
            if (it.isShowing && targetOffset != footerHeight) {
                val animator = ValueAnimator.ofInt(footerHeight, targetOffset).apply {
                    this.duration = duration
                    addUpdateListener {
                        parentRefineFragment?.popupWindow?.let { popWindow ->
                            // 弹窗随底部高度的变化上下移动
                            val titleHeight = ThrowableUtils.dp2px(160);
                            val childHeight = ScreenUtils.screenHeight()
                            val firstYPos =  childHeight - titleHeight
                            val animateValue = it.getAnimatedValue().toString().toInt()
                            val yPos = firstYPos - animateValue
                            popWindow.update(0,yPos , -1, -1)
                        }
                    }
                }

                // The animator already captured the old footerHeight as its start value, so
                // updating the field before start does not change the animation's range.
                setFooterHeight(targetOffset)
                animator.start()
            }
        }
    }

    override fun initTitleBar() {
        // The `!= false` checks treat a null response or list the same as an empty one. Both the
        // module list and the first module's item list must be non-empty.
        if (response?.moduleList?.isEmpty() != false) return
        if (response?.moduleList?.first()?.moduleItem?.isEmpty() != false) return

        // 类型为2的文稿在列表头部加入中文显示开关
        if ((response?.moduleList?.first()?.moduleItem?.first()?.manuscriptType ?: return) != 2) {
            return
        }
        // The list starts with the visibility last saved under "show_chinese".
        adapter?.sourceVisible = PreferenceHelper.of(context, "lesson_detail_guide").getBoolean("show_chinese")
        val view = LayoutInflater.from(context).inflate(R.layout.dialogue_switch_layout, recyclerView, false)
        val button = view?.findViewById<Switch>(R.id.switch_button)
        button?.isChecked = adapter?.sourceVisible ?: false
        // Each toggle redraws the whole list and saves the new state, so the next screen opens
        // with the same choice.
        button?.setOnCheckedChangeListener() { _, isChecked ->
            adapter?.sourceVisible = isChecked
            adapter?.notifyDataSetChanged()
            PreferenceHelper.of(context, "lesson_detail_guide").putBoolean("show_chinese", isChecked)
        }
        // Index 0 puts the switch above any other header.
        adapter?.addHeaderView(view, 0)
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        super.initViews(v, savedInstanceState)
        showFooterLayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending handler work so nothing posted earlier runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showFooterLayer() {
        // Only the top edge gets spacing (topPadding, 10 dp), and the start edge is included.
        val offset = CommonSpacingItemDecoration(0, topPadding)
        offset.setIncludeStartEdge(true)
        recyclerView?.addItemDecoration(offset)
    }
}
