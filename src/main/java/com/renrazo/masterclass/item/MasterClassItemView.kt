/*
 * Binds one lesson row. Each call clears the row and sets the title, then shows only the views and
 * click action that match the lesson's status code. bindLesson drives everything. The status
 * helpers assume resetViews has already hidden every optional button, image, text and progress
 * ring, and that the tips container is empty. pageName is kept in a field so the click handlers
 * read it when tapped.
 */
package com.renrazo.masterclass.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.CircleProgressBar
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.show
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassLessonMeta
import com.renrazo.masterclass.utils.TipsBinder

class MasterClassItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {
    /**
     * The click lambdas read this field when the row is tapped. bindLesson overwrites it before
     * any new listener is installed.
     */
    var pageName: String = ""

    init {
        // R.layout.os names the course tab's row too: the lesson row's views have their own name.
        LinearLayout.inflate(context, R.layout.masterclass_lesson_item_content, this)
    }

    fun bindLesson(meta: MasterClassLessonMeta?, pageName: String) {
        // A null meta leaves the row showing whatever was bound before.
        if (meta == null) return
        this.pageName = pageName
        resetViews()
        findViewById<LinearLayout>(R.id.af7)?.removeAllViews()
        findViewById<TextView>(R.id.afc)?.text = meta.title
        // Because the listener is cleared first, only statuses 2 and 3 react to taps, since they
        // install a new listener. A recycled row bound with another status drops its old handler.
        setOnClickListener(null)
        // Codes other than 1, 2, 3, 4 and 7 leave only the title, with no tips.
        when (meta.lessonStatus.toInt()) {
            //未开始
            1 -> {
                bindNotStarted(meta)
            }
            //学习中
            2 -> {
                bindInProgress(meta)
            }
            // 已结束
            3 -> {
                bindFinished(meta)
            }
            //已过期
            4 -> {
                bindExpired(meta)
            }
            7 -> {
                bindLiveReview(meta)
            }
        }
    }

    private fun bindLiveReview(meta: MasterClassLessonMeta) {
        // A status-7 lesson of any other type stays in the reset state, with no tips.
        if (meta.lessonType.toInt() != 2) return
        findViewById<CircleProgressBar>(R.id.ado)?.apply {
            visible(true)
            setProgress(meta.studyProgress)
        }
        setExpiredTv(meta)
        TipsBinder.bindTips(findViewById(R.id.af7), meta.tipTexts, false)

    }

    //已过期
    private fun bindExpired(meta: MasterClassLessonMeta) {
        setExpiredTv(meta)
        TipsBinder.bindTips(findViewById(R.id.af7), meta.tipTexts, false)
    }

    //已结束
    private fun bindFinished(meta: MasterClassLessonMeta) {
        setLessonFinishedStatus(meta)
        TipsBinder.bindTips(findViewById(R.id.af7), meta.tipTexts, false)
    }

    //学习中
    private fun bindInProgress(meta: MasterClassLessonMeta) {
        setBtnAndProgress(meta)
        TipsBinder.bindTips(findViewById(R.id.af7), meta.tipTexts, false)
    }

    //未开始
    private fun bindNotStarted(meta: MasterClassLessonMeta) {
        TipsBinder.bindTips(findViewById(R.id.af7), meta.tipTexts, false)
        // The af9 image is the only extra view a not-started lesson gets, and no click action is
        // set.
        findViewById<ImageView>(R.id.af9)?.show()
    }

    private fun setExpiredTv(data: MasterClassLessonMeta) {
        findViewById<TextView>(R.id.af8)?.apply {
            visible(true)
            text = data.buttonText
        }
    }

    private fun setLessonFinishedStatus(meta: MasterClassLessonMeta) {
        findViewById<ShapeButton>(R.id.aec)?.show()
        findViewById<ShapeButton>(R.id.af_)?.apply {
            visible(true)
            text = meta.buttonText
        }
        // Unlike status 2, a finished lesson is always tracked as "review", whatever its type.
        setOnClickListener {
            LessonEventTracker.clickLesson(pageName, meta.title, "review")
            SchemaHandler.openSchema(context, meta.schema)
        }
    }

    private fun setBtnAndProgress(meta: MasterClassLessonMeta) {
        findViewById<ShapeButton>(R.id.afa)?.apply {
            visible(true)
            text = meta.buttonText
        }
        findViewById<CircleProgressBar>(R.id.ado)?.apply {
            visible(true)
            setProgress(meta.studyProgress)
        }
        setOnClickListener {
            // Type 2 is tracked as a live lesson with "live_review", and every other type counts
            // as "go_study". Both then open the same schema.
            if (meta.lessonType.toInt() == 2) {
                LessonEventTracker.clickLiveLesson(pageName, meta.title, "live_review")
            } else {
                LessonEventTracker.clickLesson(pageName, meta.title, "go_study")
            }
            SchemaHandler.openSchema(context, meta.schema)
        }
    }

    /**
     * Hides every optional view that a status helper may show, so a row that switches status keeps
     * nothing from its previous binding.
     */
    private fun resetViews() {
        findViewById<CircleProgressBar>(R.id.ado)?.gone()
        findViewById<ShapeButton>(R.id.aec)?.gone()
        findViewById<ShapeButton>(R.id.afa)?.gone()
        findViewById<ShapeButton>(R.id.af_)?.gone()
        findViewById<ImageView>(R.id.af9)?.gone()
        findViewById<TextView>(R.id.af8)?.gone()
    }
}
