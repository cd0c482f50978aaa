/*
 * Fetches a phase-test report for one lesson and turns it into LiveData for the screen: a score
 * header, numbered index items and the view for the chosen exercise, for both the objective and
 * oral sections. lessonId must be filled from the bundle in loadExtJson before loadReport runs,
 * because it is parsed with toLong, and a non-numeric value throws NumberFormatException.
 * loadReport stores the response in report. showExercise later reads report by index, logs that
 * answer's details and pairs a view chosen by exercise type with the exercise. Page stay time is
 * reported under a fixed event name and page name.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.PhaseTestReportETEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.PhaseTestLogger
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportChoiceExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportEditWordsExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportExerciseIndexEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportFillBlankExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportGridLineView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportMatchVocabularyView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportOralExerciseView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestReport
import org.json.JSONObject

class PhaseTestReportViewModel : BaseImpressionStayTimeViewModel() {

  companion object

  data class ReportExerciseHeaderEntity(
      val score: Int,
      val description: String
  )

  data class ExerciseViewEntity(
      val exerciseView: BaseExerciseView,
      val exerciseViewWithAnswer: ExerciseWithUserAnswer?
  )

  /**
   * Each successful response appends to these lists, and the list LiveData then publishes the same
   * mutable list instance.
   */
  val objectiveItems: MutableList<ReportExerciseIndexEntity> = mutableListOf()
  val oralItems: MutableList<ReportExerciseIndexEntity> = mutableListOf()

  var report: RespOfGetPhaseTestReport? = null
  var lessonId = "0"

  val objectiveScoreLiveData = MutableLiveData<ReportExerciseHeaderEntity>()
  val oralScoreLiveData = MutableLiveData<ReportExerciseHeaderEntity>()

  val objectiveListLiveData = MutableLiveData<List<ReportExerciseIndexEntity>>()
  val oralListLiveData = MutableLiveData<List<ReportExerciseIndexEntity>>()

  val oralVisibleLiveData = MutableLiveData<Boolean>()

  val selectedIndexLiveData = MutableLiveData<Int>()

  val objectiveExerciseLiveData = MutableLiveData<ExerciseViewEntity>()
  val oralExerciseLiveData = MutableLiveData<ExerciseViewEntity>()

  /**
   * Zero-based position of the exercise last shown in each section, set only by showExercise.
   */
  var objectiveIndex = 0
  var oralIndex = 0


  fun loadReport() {
    val getReportCall = ApiFactory.getEzClientApi().getPhaseTestReport(lessonId.toLong(), "")

    request(showLoading = true,
        call = getReportCall,
        onResponse = {

      report = it
      objectiveScoreLiveData.value = buildScoreInfo(it)
      buildReportItems(it.objectiveExercises)?.let {
        // buildReportItems returns null for a missing or empty array, and in that case the list
        // LiveData is never set.
        objectiveItems.addAll(it)
        objectiveListLiveData.value = objectiveItems
      }

      oralScoreLiveData.value = buildScoreInfo(it, 1)
      buildReportItems(it.oralExercises, 1)?.let {
        oralItems.addAll(it)
        oralListLiveData.value = oralItems
      }

      selectedIndexLiveData.value = 0

      oralVisibleLiveData.value = !it.oralExercises.isNullOrEmpty()

      val enterFrom = getExtJsonObject().optString("enter_from")
      PhaseTestLogger.instance.reportEnterTestReport(enterFrom,
          it.objectiveExerciseRightCount,
          it.oralExercisesAvgScore,
          it.objectiveExerciseScore,
          lessonId
      )
    })
  }

  override
  /**
   * A missing bundle or missing key leaves lessonId as "0".
   */
  fun loadExtJson(bundle: Bundle?) {
    super.loadExtJson(bundle)
    lessonId = bundle?.getString("lesson_id", "0") ?: "0"
  }


  /**
   * pos 0 builds the objective header and any other value builds the oral one. For example, 10
   * objective exercises with 7 right format as 10, 7 and 10 - 7 = 3.
   */
  private fun buildScoreInfo(report: RespOfGetPhaseTestReport, pos: Int = 0): ReportExerciseHeaderEntity =

      if (pos == 0) {
        ReportExerciseHeaderEntity(report.objectiveExerciseScore,
            getString(R.string.a4p).format(
                report.objectiveExercises?.size,
                report.objectiveExerciseRightCount,
                (report.objectiveExercises?.size
                    ?: 0) - report.objectiveExerciseRightCount)
        )
      } else {
        // The oral header shows the average oral score and the number of oral exercises.
        ReportExerciseHeaderEntity(report.oralExercisesAvgScore,
            getString(R.string.a4r)
                .format(report.oralExercises?.size))
      }

  private fun buildReportItems(exercises: Array<ExerciseWithUserAnswer>?,
      pos: Int = 0): List<ReportExerciseIndexEntity>? {
    if (exercises == null || exercises.isEmpty()) {
      return null
    }

    // Labels are 1-based, so the first exercise is shown as "1" while showExercise uses index 0.
    var index = 0
    val list: MutableList<ReportExerciseIndexEntity> = mutableListOf()
    for (exercise in exercises) {
      ++index

      val status: Int
      if (pos == 0) {
        // An objective item is status 1 only when its answer score equals the exercise's score,
        // and status 2 otherwise.
        status = if (exercise.exerciseAnswer?.score == exercise.exercise?.score) 1 else 2
      } else {
        val score = exercise.exerciseAnswer?.score ?: 0
        // Oral thresholds: 90 gives 1, 78 gives 0 and 60 gives 2. A missing answer counts as 0 and
        // gives 2.
        status = if (score >= 85) 1 else if (score >= 70) 0 else 2
      }

      val item = ReportExerciseIndexEntity(index.toString(), status)
      list.add(item)
    }

    return list
  }


  /**
   * index is zero-based into the section's array. An out-of-range index gives a null exercise,
   * which leads to type 0 and the fallback choice view.
   */
  fun showExercise(context: Context, index: Int, pos: Int = 0) {

    if (pos == 0) {
      val et = buildReportEntity(report?.objectiveExercises?.getOrNull(index)?.exerciseAnswer,
          index)
      PhaseTestLogger.instance.reportExerciseAnswerDetails(et, lessonId)

      objectiveIndex = index
      val exerciseType = report?.objectiveExercises?.getOrNull(index)?.exercise?.type ?: 0
      val exerciseView = createReportView(context, exerciseType)

      val exerciseAnswer = report?.objectiveExercises?.getOrNull(index)
      objectiveExerciseLiveData.value = ExerciseViewEntity(exerciseView, exerciseAnswer)
    } else {
      val et = buildReportEntity(report?.oralExercises?.getOrNull(index)?.exerciseAnswer, index)
      PhaseTestLogger.instance.reportExerciseAnswerDetails(et, lessonId)

      oralIndex = index
      // This runs after buildReportEntity, so the logged entity holds the answer index from before
      // this call. Only the oral branch writes index.
      report?.oralExercises?.getOrNull(index)?.exerciseAnswer?.index = index
      val exerciseType = report?.oralExercises?.getOrNull(index)?.exercise?.type ?: 0
      val exerciseView = createReportView(context, exerciseType)

      val exerciseAnswer = report?.oralExercises?.getOrNull(index)
      oralExerciseLiveData.value = ExerciseViewEntity(exerciseView, exerciseAnswer)
    }
  }

  private fun buildReportEntity(answer: PhaseTestExerciseAnswer?, index: Int): PhaseTestReportETEntity {
    val score = answer?.score ?: 0
    val timeCost = answer?.timeCost ?: 0
    val answerIndex = answer?.index ?: 0
    // The oral exercise's type is used only when the given answer is that same object, compared by
    // reference. Otherwise the type comes from the objective exercise at the same index.
    val oral = report?.oralExercises?.getOrNull(index)?.takeIf { answer != null && it.exerciseAnswer === answer }
    val type = (oral ?: report?.objectiveExercises?.getOrNull(index))?.exercise?.type ?: 0
    val exerciseId = answer?.exerciseId ?: ""

    return PhaseTestReportETEntity(score, timeCost, answerIndex, type, exerciseId)
  }


  private fun createReportView(context: Context, exerciseType: Int): BaseExerciseView {

    // Maps exercise type codes to report views. Any unlisted code, including the 0 used when data
    // is missing, falls back to the choice view.
    return when (exerciseType) {

      // multiple choice
      1, 61 -> ReportChoiceExerciseView(context)
      3, 58 -> ReportChoiceExerciseView(context)
      65, 66, 67 -> ReportChoiceExerciseView(context)
      4 -> ReportEditWordsExerciseView(context)
      // fill blank
      51, 54 -> ReportFillBlankExerciseView(context)
      // grid line
      57 -> ReportGridLineView(context)
      // match vocabulary
      56 -> ReportMatchVocabularyView(context)
      // oral
      59, 63 -> ReportOralExerciseView(context)
      else -> ReportChoiceExerciseView(context)
    }
  }


  // stay_page
  override fun getEventName(): String {
    // Event name under which the base class reports page stay time.
    return "stay_page"
  }

  // stay_page ext_json
  override fun buildExtraJson(): JSONObject {
    // The only extra field is the page name identifying this report page.
    return JSONObject().also {
      it.put("page_name", "test_report")
    }
  }
}
