/*
 * Runs the container screen of a phase test: it reads the lesson id from the launch bundle,
 * fetches that lesson's exercise set, and decides which sub-page to show from how many questions
 * are already answered. The sub-page type and its title go out through LiveData. switchToPage
 * moves between sub-pages, and postStayEvent ends the flow once nothing is left to answer. The
 * build methods turn the fetched response into arguments for each sub-page. loadExtJson must run
 * before loadPhaseTestExercise, and until the response arrives every count read from
 * phaseTestExercise falls back to zero.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.event.EventFlags
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.ExerciseIndexEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.PhaseTestLogger
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestExercise
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

class PhaseTestContainerViewModel : BaseImpressionStayTimeViewModel() {

  //data
  private var lessonId: String = "0"
  /**
   * Stays null until the request in loadPhaseTestExercise succeeds; every page decision and
   * summary below is read from it.
   */
  var phaseTestExercise: RespOfGetPhaseTestExercise? = null

  //subview
  val reportPageData = MutableLiveData<ReportPageDataEntity>()//页面详情数据
  val pageTitle = MutableLiveData<String>()//页面标题
  /**
   * isFirstInit is true only when the page comes from the initial load, and false when it comes
   * from switchToPage; buildReportData reads this flag to choose its start index.
   */
  val pageState = MutableLiveData<GenerateSubPageEntity>()//生成子页面

  override fun loadExtJson(bundle: Bundle?) {
    super.loadExtJson(bundle)
    // A missing bundle or a missing key both leave the id at "0".
    lessonId = bundle?.getString("lesson_id", "0") ?: "0"
  }

  fun loadPhaseTestExercise() {
    request(true, ApiFactory.getEzClientApi().getPhaseTestExercise(lessonId.toLong()), null) {
      phaseTestExercise = it
      val objectiveCount = phaseTestExercise?.objectiveExercises?.size ?: 0 //客观练习题数量
      val subjectiveCount = phaseTestExercise!!.oralExercises?.size ?: 0 //主观练习题数量
      val totalExerciseCount = objectiveCount + subjectiveCount //所有的练习题数量
      val currentIndex = phaseTestExercise?.indexExercise ?: 0 //已回答的题目数量
      // Every question is already answered, for example 5 objective plus 3 oral questions with an
      // index of 8, so no sub-page is shown and only the stay event is posted.
      if (currentIndex > totalExerciseCount - 1) {
        //已没有未回答的题目，直接触发停留埋点
        postStayEvent()
      } else {
        val currentPageType = getCurrentPageType()
        pageState.value = GenerateSubPageEntity(currentPageType, true)
        pageTitle.value = getPageTitle(currentPageType)

        //上报进入考试总页面
        PhaseTestLogger.instance.reportEnterTestMain(
            getTestInfo(), getExtJsonObject().optString("enter_from")
        )
      }
    }
  }

  /**
   * Page types 2 and 4 share one title chosen by phaseType; the other page types get an empty
   * title.
   */
  private fun getPageTitle(pageType: Int): String {
    return when (pageType) {
      2 -> {
        if (phaseTestExercise?.phaseType == 0) getString(R.string.a4h)
        else getString(R.string.a49)
      }
      4 -> {
        if (phaseTestExercise?.phaseType == 0) getString(R.string.a4h)
        else getString(R.string.a49)
      }
      else -> ""
    }
  }

  /**
   * Maps the answered count onto a page type. With 5 objective and 3 oral questions, an index of 0
   * gives 1, 1 to 4 give 2, 5 gives 3, 6 and 7 give 4, and 8 or more give 0.
   */
  private fun getCurrentPageType(): Int {
    //当前进度
    val currentIndex = phaseTestExercise?.indexExercise ?: 0 //已回答的题目数量
    val objectiveCount = phaseTestExercise?.objectiveExercises?.size ?: 0 //客观练习题数量
    val subjectiveCount = phaseTestExercise?.oralExercises?.size ?: 0 //主观练习题数量
    val totalExerciseCount = objectiveCount + subjectiveCount //所有的练习题数量
    return when {
      // When there are no objective questions, an index of 0 matches here before it can match the
      // hand-in branch below.
      currentIndex <= 0 -> {
        //未开始
        1
      }
      currentIndex in 1 until objectiveCount -> {
        //做客观题
        2
      }
      currentIndex == objectiveCount -> {
        //交卷页
        3
      }
      currentIndex >= objectiveCount + 1 && currentIndex < totalExerciseCount -> {
        //主观题
        4
      }
      else -> {
        0
      }
    }
  }

  /**
   * Turns a transmit code from a sub-page into a page type, so 1, 2 and 3 become 2, 3 and 4; any
   * other code becomes 0.
   */
  private fun convertToPageType(transmit: Int): Int {
    return when (transmit) {
      1 -> 2
      2 -> 3
      3 -> 4
      else -> 0
    }
  }

  /**
   * Starts the next section afresh: the answered count read at load no longer applies.
   */
  fun resetExercise() {
    phaseTestExercise?.indexExercise = 0
  }

  fun switchToPage(transmit: Int) {
    // Code 2 leads to the hand-in page, but when there are no oral questions the flow stops here
    // and the stay event is posted instead.
    if (transmit == 2) {
      val oralExercises = phaseTestExercise?.oralExercises
      if (oralExercises == null || oralExercises.isEmpty()) {
        //没有口语练习题，直接触发停留埋点
        postStayEvent()
        return
      }
    }

    // Codes of 4 and above also end the flow with the stay event, without changing the page.
    if (transmit >= 4) {
      postStayEvent()
      return
    }

    val pageType = convertToPageType(transmit)
    // false marks the page as reached by navigation, so an oral page then starts after the
    // objective questions.
    pageState.value = GenerateSubPageEntity(pageType, false)
    pageTitle.value = getPageTitle(pageType)
  }

  private fun postStayEvent() {
    //当前页面停留埋点
    val currentPage = if (phaseTestExercise != null) {
      // A null or empty oral list reports the objective page, and only a non-empty oral list
      // reports the oral page.
      if (phaseTestExercise!!.oralExercises?.isEmpty() != false) "objective_exercise_page" else "oral_exercise_page"
    } else {
      "oral_exercise_page"
    }
    val reportPageGdExtJson = createJsonObject("{}")
        .put("enter_from", currentPage)
        .toString()
    reportPageData.value = ReportPageDataEntity(lessonId, reportPageGdExtJson)

    //停留埋点触发
    val event = EventFlags()
    event.setFlagFour()
    // Sets flag four on an EventFlags and posts it on the message bus to trigger the stay report;
    // reportPageData is set first so its data is already there.
    BusProvider.post(event)
  }

  fun buildPhaseSummary(): DetailFragmentDataEntity {
    val testType = phaseTestExercise?.phaseType ?: 0
    val objectiveCount = phaseTestExercise?.objectiveExercises?.size ?: 0 //客观练习题数量
    val oralCount = phaseTestExercise?.oralExercises?.size ?: 0 //主观练习题数量 : 对应口试题数量
    val objectiveDuration = phaseTestExercise?.objectiveExerciseDuration ?: 0
    val oralDuration = phaseTestExercise?.oralExerciseDuration ?: 0
    return DetailFragmentDataEntity(testType, objectiveCount, oralCount, objectiveDuration,
        oralDuration)
  }

  fun buildOralSummary(): IntervalFragmentDataEntity {
    val oralCount = phaseTestExercise?.oralExercises?.size ?: 0 //主观练习题数量 : 对应口试题数量
    val oralDuration = phaseTestExercise?.oralExerciseDuration ?: 0
    return IntervalFragmentDataEntity(oralCount, oralDuration)
  }

  fun buildReportData(pageType: Int): ExerciseFragmentDataEntity {
    val objectiveCount = phaseTestExercise?.objectiveExercises?.size ?: 0 //客观练习题数量
    val oralCount = phaseTestExercise?.oralExercises?.size ?: 0 //主观练习题数量
    val totalExerciseCount = objectiveCount + oralCount //所有的练习题数量
    val currentSubPageEntity = pageState.value
    // For example, with 5 objective questions and an oral page reached through switchToPage(3),
    // the oral list starts at index 5. After the initial load the saved answered count is used
    // instead.
    val startIndex = if (pageType == 4 && currentSubPageEntity != null && !currentSubPageEntity.isFirstInit) {
      //口语试题未从页面第一个入口进入，应该从客观题的末尾开始展示
      objectiveCount
    } else {
      phaseTestExercise?.indexExercise ?: 0
    }
    val investigationType = if (pageType == 4) {
      phaseTestExercise?.oralExercises
    } else {
      phaseTestExercise?.objectiveExercises
    }
    // Copies the chosen list, and a null list becomes an empty one.
    val exerciseList = investigationType?.toList() ?: emptyList()

    val indexEntity = ExerciseIndexEntity(objectiveCount, oralCount, totalExerciseCount,
        startIndex)
    return ExerciseFragmentDataEntity(exerciseList, lessonId, indexEntity, getTestInfo(),
        phaseTestExercise?.oralRegion ?: 0)
  }

  /**
   * "progress" is used only when phaseType is 0; any other value, or no response yet, gives
   * "level".
   */
  fun getTestInfo(): String {
    val testType = if (phaseTestExercise?.phaseType == 0) {
      "progress"
    } else {
      "level"
    }
    val testInfo = createJsonObject("{}")
        .put("lesson_id", lessonId)
        .put("test_type", testType)
        .toString()
    return testInfo
  }

  override fun buildExtraJson(): JSONObject {
    val paramsJson = JSONObject()
    // Before any page is set, page type 0 is passed to the logger.
    paramsJson.put("page_name", PhaseTestLogger.instance.pageName(pageState.value?.pageType ?: 0))
    paramsJson.put("test_info", getTestInfo())
    return paramsJson
  }

  class ReportPageDataEntity(val lessonId: String, val gdExtJson: String) {

    /**
     * Equal when both the lesson id and the JSON string match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReportPageDataEntity) return false

      if (lessonId != other.lessonId) return false
      if (gdExtJson != other.gdExtJson) return false

      return true
    }

    override fun hashCode(): Int {
      var result = lessonId.hashCode()
      result = 31 * result + gdExtJson.hashCode()
      return result
    }

    override fun toString(): String {
      return "ReportPageDataEntity(lessonId=$lessonId, gdExtJson=$gdExtJson)"
    }
  }

  /**
   * Both fields are var, so an instance can change after it is created.
   */
  class GenerateSubPageEntity(var pageType: Int, var isFirstInit: Boolean) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GenerateSubPageEntity) return false
      if (pageType != other.pageType) return false
      if (isFirstInit != other.isFirstInit) return false
      return true
    }

    /**
     * Combines pageType with 1 or 0 for the flag, using the usual factor of 31.
     */
    override fun hashCode(): Int {
      var result = pageType
      result = 31 * result + if (isFirstInit) 1 else 0
      return result
    }

    override fun toString(): String {
      return "GenerateSubPageEntity(pageType=$pageType, isFirstInit=$isFirstInit)"
    }
  }

  override fun getEventName(): String {
    return "stay_page"
  }
}
