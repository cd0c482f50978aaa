/*
 * Shows a rounded card whose five image buttons and body all start the lesson rating flow. Each
 * click logs a click_button event, then either opens LessonEvaluateActivity with a score from the
 * tapped image plus the values stored by setLessonInfo, or asks the account module to log in when
 * no user is signed in.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.google.protobuf.nano.MessageNano
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.detailnew.LessonEvaluateActivity
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.event.EventLogger

import org.json.JSONObject

class LessonEvaluateView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ShapeConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var lessonId: String = ""
    private var lessonState: LessonStateResponse? = null
    private var levelName: String = ""

    init {
        // R.layout.g3 is the dubbing home header (that page keeps the short name): the card has its own.
        LayoutInflater.from(context).inflate(R.layout.lesson_evaluate_card, this, true)
        setColor(resources.getColor(R.color.fm))
        updateShape(16.toPx())
        findViewById<ImageView>(R.id.afu)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.afv)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.afw)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.afx)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.afy)?.setOnClickListener(this)
        // The card body is a click target too; its id matches no branch below, so that intent
        // carries no evaluate_score.
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // 事件埋点
        val params = JSONObject()
        params.put("button_type", "lesson_grade")
        params.put("position", "lesson_detail")
        params.put("level_name", levelName)
        // Logged before the login check, so clicks by signed-out users are counted too.
        EventLogger.logEvent("click_button", params)

            if (ModuleManager.getAccountModule()?.isLogin() == true) {
                val intent = Intent(context, LessonEvaluateActivity::class.java)
                // Scores run 1 to 5 in image order, e.g. a tap on R.id.afw sends 3.
                when (v?.id) {
                    R.id.afu -> {
                        intent.putExtra("evaluate_score", 1)
                    }
                    R.id.afv -> {
                        intent.putExtra("evaluate_score", 2)
                    }
                    R.id.afw -> {
                        intent.putExtra("evaluate_score", 3)
                    }
                    R.id.afx -> {
                        intent.putExtra("evaluate_score", 4)
                    }
                    R.id.afy -> {
                        intent.putExtra("evaluate_score", 5)
                    }
                }
                try {
                    // If serializing the state throws, the exception is dropped and the activity
                    // still starts without evaluate_tags.
                    intent.putExtra("evaluate_tags", MessageNano.toByteArray(lessonState))
                } catch (e: Exception) {

                }
                intent.putExtra("lesson_id", lessonId)
                intent.putExtra("level_name", levelName)
                context.startActivity(intent)
            } else {
                // Nothing is remembered here, so after logging in the user has to tap again.
                ModuleManager.getAccountModule()?.login(context, "")
            }
    }

    // Only stores the values; they are read on the next click, and before any call they are empty
    // strings and a null state.
    fun setLessonInfo(lessonId: String, lessonState: LessonStateResponse?, levelName: String) {
        this.lessonState = lessonState
        this.lessonId = lessonId
        this.levelName = levelName
    }

}
