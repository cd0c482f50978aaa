/*
 * Switches the lesson video page to the tapped lesson of its list. A tap on the lesson already
 * shown does nothing. Otherwise the fragment's selection, media view, list panel and playback
 * flags are reset before the hosting activity loads the lesson found in the item's schema.
 */
package com.renrazo.dravovik.courses.video

import android.text.TextUtils
import android.view.View
import com.renrazo.base.utils.CustomerHeaderUtils
import com.renrazo.doraemon.utility.UrlUtil
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.CellEntity

class LessonItemClickListener(
        private val audioItem: AudioItem,
        private val index: Int,
        private val fragment: LessonVideoFragment,
        private val list: List<CellEntity>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val toLessonId = audioItem.lessonId
        // TextUtils.equals treats two nulls as equal, so an item without a lessonId does nothing
        // while the presenter has no lessonId either.
        if (TextUtils.equals(toLessonId, fragment.mPresenter?.lessonId)) {
            return
        }
        fragment.selectedIndex = index
        fragment.mediaView?.i()
        fragment.dismissLessonListPanel()
        fragment.mIsPaused = false
        fragment.mIsReleased = false
        fragment.mIsSwitching = true
        // In any other activity the flags above still change, but no lesson is loaded and
        // onLessonChanged is not called.
        if (fragment.activity is LessonDetailActivity) {
            (fragment.activity as LessonDetailActivity).switchLesson(UrlUtil.getQueryValue(audioItem.schema, "lesson_id"), CustomerHeaderUtils.parseSchema(audioItem.schema), audioItem.schema)
            fragment.mPresenter?.onLessonChanged()
        }
    }
}
