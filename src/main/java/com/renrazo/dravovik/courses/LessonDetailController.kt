package com.renrazo.dravovik.courses

import androidx.fragment.app.Fragment
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.model.nano.LessonStateResponse

/**
 * The lesson page's toolbar as the detail fragment drives it: title, lesson id, comment count and
 * the favoured / studied marks from the lesson, and its actions (back, the comment list). Actions
 * that need the lesson unlocked ask the ToolbarTitleCallback first.
 */
class LessonDetailController(
    private val fragment: Fragment,
    private val toolbar: LessonDetailToolbarLayout,
    private val lessonDetail: LessonDetailEntity,
    private val sourceTag: String,
    private val enterFrom: String?,
    private val lessonState: LessonStateResponse?,
    private val showHeader: Boolean
) {
    interface ToolbarTitleCallback {
        fun onConditionClick(enterFrom: String): Boolean
    }

    private var titleCallback: ToolbarTitleCallback? = null
    private var shareBean: Any? = null

    /** Whether the lesson is finished; the toolbar's menu marks it learned. */
    var finished: Boolean = false
        set(value) {
            field = value
            toolbar.setMarkLearned(value)
        }

    init {
        // With the lesson header shown the title sits in the header; the toolbar names it only
        // when there is no header.
        if (!showHeader) {
            toolbar.setTitle(lessonDetail.lessonMeta?.title ?: "")
        }
        toolbar.setOnToolbarActionClickListener(object : LessonDetailToolbarLayout.OnToolbarActionListener {
            override fun onToolbarAction(action: Int) {
                when (action) {
                    LessonDetailToolbarLayout.MENU_ID_BACK -> fragment.activity?.onBackPressed()
                    LessonDetailToolbarLayout.MENU_ID_COMMENT -> {
                        if (titleCallback?.onConditionClick(enterFrom ?: "") != false) {
                            SchemaHandler.openSchema(fragment.context, lessonDetail.lessonCommon?.commentListSchema)
                        }
                    }
                }
            }
        })
        if (lessonState != null) {
            finished = lessonState.studyState?.getIsFinished() ?: false
        }
        refreshContent()
    }

    fun setToolbarTitleCallback(callback: ToolbarTitleCallback?) {
        titleCallback = callback
    }

    /** What the share carries; a lesson with none has no share. */
    fun setShareBean(bean: Any?) {
        shareBean = bean
        toolbar.setCanShowShare(bean != null)
    }

    /** Puts the lesson's comment count and favoured mark on the toolbar again. */
    fun refreshContent() {
        toolbar.setCommentCount(lessonDetail.lessonCommon?.commentCount ?: 0L)
        toolbar.getItemView(LessonDetailToolbarLayout.MENU_ID_FAVORITE)?.isSelected = lessonDetail.lessonMeta?.favorStatus == 1
    }
}
