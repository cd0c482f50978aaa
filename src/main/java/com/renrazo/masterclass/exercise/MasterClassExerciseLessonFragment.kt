/*
 * Loads one lesson's exercises from the server, keeps those it has a view for, and steps through
 * them in one container: showExercise builds the view for the exercise at an index, and that
 * view's end callback counts a right answer and reveals Next, which calls showExercise with the
 * following index. The fields exercises, current and rightCount carry this progress between the
 * network callback, the Next button and the exercise views. Moving past the last exercise shows
 * the score message instead of a view.
 */
package com.renrazo.masterclass.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiError
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ExerciseType
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail
import com.renrazo.masterclass.exercise.mainprocess.choose.MasterClassExerciseChooseView
import com.renrazo.masterclass.exercise.mainprocess.choose.MasterClassExerciseImageOptionChooseView
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.entity.LessonNode
import com.renrazo.masterclass.exercise.mainprocess.oral.MasterClassExerciseOraDialogueView
import com.renrazo.masterclass.exercise.mainprocess.oral.MasterClassExerciseOralView
import com.renrazo.masterclass.exercise.mainprocess.sort.MasterClassExerciseMatchView
import com.renrazo.masterclass.exercise.mainprocess.sort.MasterClassExerciseSortView
import com.renrazo.masterclass.exercise.mainprocess.spell.MasterClassExerciseSpellView
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseTopProcessBar
import com.renrazo.network.NetworkExecutor

/**
 * A master class drill lesson (//master_class/exercise_lesson?course_id=C&lesson_id=L): its
 * exercises one after another, each in the exercise view of its type; "Next" leads on once an
 * exercise is answered, and the end tells how many were right.
 */
class MasterClassExerciseLessonFragment : Fragment() {
    /**
     * Only exercises that viewFor maps to a view class, in server order; empty until the lesson
     * detail arrives.
     */
    private var exercises: List<ExerciseEntity> = emptyList()
    /**
     * Index of the exercise on screen; -1 before the first is shown, and equal to exercises.size
     * once the final message is up.
     */
    private var current = -1
    /**
     * Right answers so far, incremented from each exercise view's end callback and shown in the
     * final message.
     */
    private var rightCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.masterclass_fragment_exercise_lesson, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MasterClassExerciseTopProcessBar>(R.id.masterclass_exercise_bar).closeClick =
            object : MasterClassExerciseTopProcessBar.OnCloseClickListener {
                override fun onClose() {
                    activity?.finish()
                }
            }
        view.findViewById<View>(R.id.masterclass_exercise_next).setOnClickListener { showExercise(current + 1) }
        // A missing argument becomes an empty id, which is still sent in the request.
        val courseId = arguments?.get("course_id")?.toString() ?: ""
        val lessonId = arguments?.get("lesson_id")?.toString() ?: ""
        NetworkExecutor.enqueue(ApiFactory.getEzClientApi().masterClassGetLessonDetail(courseId, lessonId),
            object : Callback<RespOfMasterClassGetLessonDetail> {
                override fun onResponse(call: Call<RespOfMasterClassGetLessonDetail>?, response: SsResponse<RespOfMasterClassGetLessonDetail>?) {
                    val resp = response?.body()
                    // Each entity keeps its position in the server's list, taken before filtering:
                    // with four exercises where the second has no view, the three kept carry
                    // indexes 0, 2 and 3. A missing body gives an empty list and so the empty
                    // message.
                    exercises = resp?.exercises.orEmpty().mapIndexed { index, exercise ->
                        ExerciseEntity(LessonNode(exercise, index), resp?.mentorTeacher)
                    }.filter { viewFor(it) != null }
                    // showExercise returns when the view is gone or the fragment is detached, so a
                    // late response changes only the stored list.
                    showExercise(0)
                }

                override fun onFailure(call: Call<RespOfMasterClassGetLessonDetail>?, t: Throwable?) {
                    if (!isAdded) return
                    val tips = (t as? ApiError)?.mErrorTips
                    // Shows the server's own error text when the failure is an ApiError carrying
                    // one, otherwise a generic server error string.
                    showMessage(if (tips.isNullOrEmpty()) getString(R.string.ol_server_error) else tips)
                }
            })
    }

    /** The exercise view for an exercise's type; null for a type this page has no view for. */
    private fun viewFor(entity: ExerciseEntity): Class<out MasterClassExerciseBaseView>? {
        val exercise = entity.lessonNode?.exerciseNode?.exercise ?: return null
        return when (exercise.exeType) {
            // Choice types use the image-option view as soon as any one option has a non-empty
            // image URL.
            ExerciseType.SingleChoice, ExerciseType.MultiChoice, ExerciseType.ListeningComprehension,
            ExerciseType.SingleChoiceListening, ExerciseType.VocabularySingleChoice ->
                if (exercise.options.orEmpty().any { !it.imgUrl.isNullOrEmpty() }) MasterClassExerciseImageOptionChooseView::class.java
                else MasterClassExerciseChooseView::class.java
            ExerciseType.AssembleSentenceC2E, ExerciseType.AssembleSentenceE2C, ExerciseType.AssembleSentenceListening,
            ExerciseType.AssembleVocabulary -> MasterClassExerciseSortView::class.java
            ExerciseType.CompleteSpell, ExerciseType.GridSpell -> MasterClassExerciseSpellView::class.java
            ExerciseType.MatchVocabulary -> MasterClassExerciseMatchView::class.java
            // Oral exercises use the dialogue view only when the exercise has a dialogue with at
            // least one sentence.
            ExerciseType.OralTest, ExerciseType.OralCommon ->
                if (exercise.exeDialogue?.sentences.isNullOrEmpty()) MasterClassExerciseOralView::class.java
                else MasterClassExerciseOraDialogueView::class.java
            else -> null
        }
    }

    private fun showExercise(index: Int) {
        val root = view ?: return
        if (!isAdded) return
        val container = root.findViewById<FrameLayout>(R.id.masterclass_exercise_container)
        // Next stays hidden until the new exercise reports its end, so it cannot skip an
        // unanswered one.
        root.findViewById<View>(R.id.masterclass_exercise_next).visibility = View.GONE
        container.removeAllViews()
        if (exercises.isEmpty()) {
            showMessage(getString(R.string.masterclass_exercise_empty))
            return
        }
        current = index
        // Progress is set before the end check, so after the last of 5 exercises the bar gets (5,
        // 5).
        root.findViewById<MasterClassExerciseTopProcessBar>(R.id.masterclass_exercise_bar).setProgress(index, exercises.size)
        if (index >= exercises.size) {
            // For example, 3 right out of 5 fills the done string with 3 and 5.
            showMessage(getString(R.string.masterclass_exercise_done, rightCount, exercises.size))
            return
        }
        root.findViewById<TextView>(R.id.masterclass_message).visibility = View.GONE
        val entity = exercises[index]
        // viewFor cannot return null here because exercises holds only entities it accepted; each
        // view class needs a public constructor taking a Context, which reflection looks up.
        val exerciseView = viewFor(entity)!!.getConstructor(android.content.Context::class.java).newInstance(requireContext())
        exerciseView.exerciseEndListener = object : MasterClassExerciseBaseView.ExerciseEndListener {
            override fun onExerciseEnd(correct: Boolean) {
                if (correct) rightCount++
                root.findViewById<View>(R.id.masterclass_exercise_next).visibility = View.VISIBLE
            }
        }
        container.addView(exerciseView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        exerciseView.ensureLayout()
        exerciseView.bindEntity(entity)
    }

    private fun showMessage(text: String) {
        if (!isAdded) return
        view?.findViewById<TextView>(R.id.masterclass_message)?.apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }
}
