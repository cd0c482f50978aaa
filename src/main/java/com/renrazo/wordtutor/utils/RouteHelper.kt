package com.renrazo.wordtutor.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.entities.ClockInShareData
import com.openvideo.api.proto.model.SummaryRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.renrazo.dravovik.R

/**
 * The word tutor's routes between its pages: the bundles that open study (//word_tutor/study) and
 * review (//word_tutor/review), the dialogs that start a pack or unit, and the small animations
 * the result pages share.
 */
class RouteHelper {

    /**
     * The unit a study session was opened for, read back from a bundle made by buildStudyBundle:
     * "pack:<id>", "book:<id>" or "lesson:<id>", or null when it names none.
     */
    fun getStudyUnitTag(arguments: Bundle?): String? {
        arguments ?: return null
        return when {
            arguments.getInt(KEY_PACK_ID, 0) != 0 -> "pack:" + arguments.getInt(KEY_PACK_ID)
            arguments.getInt(KEY_BOOK_ID, 0) != 0 -> "book:" + arguments.getInt(KEY_BOOK_ID)
            arguments.getLong(KEY_LESSON_ID, 0L) != 0L -> "lesson:" + arguments.getLong(KEY_LESSON_ID)
            else -> null
        }
    }

    companion object {
        const val KEY_ENTER_FROM = "enter_from"
        const val KEY_PACK_ID = "pack_id"
        const val KEY_PACK_NAME = "pack_name"
        const val KEY_BOOK_ID = "book_id"
        const val KEY_BOOK_NAME = "book_name"
        const val KEY_LESSON_ID = "lesson_id"
        const val KEY_LESSON_NAME = "lesson_name"
        const val KEY_UNIT_ID = "unit_id"

        @JvmStatic
        val instance = RouteHelper()

        /** The bundle that opens the study page from enterFrom, naming what is to be studied. */
        @JvmStatic
        fun buildStudyBundle(
            enterFrom: String?,
            packId: Int = 0,
            packTitle: String? = null,
            packName: String? = null,
            bookId: Int = 0,
            bookName: String? = null,
            lessonId: Long = 0L,
            lessonName: String? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_ENTER_FROM, enterFrom ?: "")
            if (packId != 0) bundle.putInt(KEY_PACK_ID, packId)
            (packTitle ?: packName)?.let { bundle.putString(KEY_PACK_NAME, it) }
            if (bookId != 0) bundle.putInt(KEY_BOOK_ID, bookId)
            bookName?.let { bundle.putString(KEY_BOOK_NAME, it) }
            if (lessonId != 0L) bundle.putLong(KEY_LESSON_ID, lessonId)
            lessonName?.let { bundle.putString(KEY_LESSON_NAME, it) }
            return bundle
        }

        /** The bundle that opens the review page from enterFrom. */
        @JvmStatic
        fun buildReviewBundle(enterFrom: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_ENTER_FROM, enterFrom ?: "")
            return bundle
        }

        /**
         * The share picture's data for a finished session: the lesson's name, the day's goal and
         * the words mastered so far, dated today. Null without a record or a context.
         */
        @JvmStatic
        fun buildShareData(record: SummaryRecord?, context: Context?): ClockInShareData? {
            record ?: return null
            context ?: return null
            return ClockInShareData().apply {
                englishDes = record.lesson?.name ?: ""
                todayLengthSpan = record.dailyGoal.toString()
                totalLengthSpan = record.masteredCount.toString()
                date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                shareFlag = true
            }
        }

        /** Scales the view from `from` to `to` on both axes, after startDelay. */
        @JvmStatic
        fun scaleAnimator(view: View?, from: Float, to: Float, duration: Long = 300L, startDelay: Long = 0L): Animator {
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
            )
            animator.duration = duration
            animator.startDelay = startDelay
            return animator
        }

        /** Asks whether to study the pack again from the given unit; yes opens the study page. */
        @JvmStatic
        fun createUnitDialog(context: Context, enterFrom: String?, packId: Int, packTitle: String?, planId: Int): Dialog {
            val bundle = buildStudyBundle(enterFrom, packId = packId, packTitle = packTitle)
            bundle.putInt(KEY_UNIT_ID, planId)
            return createStudyDialog(context, context.getString(R.string.word_tutor_study_again, packTitle ?: ""), bundle)
        }

        /** Asks whether to study the book; yes opens the study page. */
        @JvmStatic
        fun createPackDialog(context: Context, enterFrom: String?, bookId: Int?, bookName: String?, planId: Int): Dialog {
            val bundle = buildStudyBundle(enterFrom, bookId = bookId ?: 0, bookName = bookName)
            bundle.putInt(KEY_UNIT_ID, planId)
            return createStudyDialog(context, context.getString(R.string.word_tutor_study_again, bookName ?: ""), bundle)
        }

        private fun createStudyDialog(context: Context, message: String, bundle: Bundle): Dialog {
            return AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.aib) { _, _ -> SchemaHandler.openSchema(context, "//word_tutor/study", bundle) }
                .setNegativeButton(R.string.ahi, null)
                .create()
        }
    }
}
