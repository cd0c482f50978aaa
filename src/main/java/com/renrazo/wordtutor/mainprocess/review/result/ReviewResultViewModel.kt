/*
 * Loads the advanced review result, turns it into one ResultInfo for the screen and posts it
 * through resultInfoLiveData. A separate request loads share data into shareInfoLiveData. In
 * getRequestResultList, each response first updates the statistics flags, then its fields are read
 * and the remaining-group text is built by buildResultSpannable. The flags are taken only from the
 * first response, so reportResultFlags sends those values, or all false if no result has arrived.
 * Callers set share visibility and position through updateSharePosition, apart from either
 * request.
 */
package com.renrazo.wordtutor.mainprocess.review.result

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.wordtutor.utils.AnimationHelper
import com.renrazo.wordtutor.utils.StatsReporter
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.openvideo.api.edclient.model.ReviewResult
import com.openvideo.api.edclient.model.ReviewStatus
import com.openvideo.api.edclient.model.WrongVocabulary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewResultViewModel : BaseFavorVocViewModel() {

    val shareInfoLiveData = MutableLiveData<ClockInShareData>()

    val resultInfoLiveData = MutableLiveData<ResultInfo>()

    /**
     * Overwritten by every response, so it holds the latest status and stays null until the first
     * one arrives.
     */
    var reviewState : ReviewStatus? = null
    /**
     * Empty when the response has no meta or no review id.
     */
    var reviewId: String = ""
    val shareVisibleLiveData=MutableLiveData(false)

    var position = ""

    private var initialized = false
    private var hasError = false
    private var allExerciseError = false
    private var showRemainGroup = false

    fun updateSharePosition(hasSharePoster:Boolean, position: String) {
        this.position = position
        shareVisibleLiveData.value=hasSharePoster
    }

    /**
     * Requests type 3 with loading shown. The error list shows when errorCount is non-zero, and
     * the share icon only when every exercise was wrong (errorCount 4 of totalCount 4). The
     * finished state is set when status type is 3, and top text loses every '#'.
     */
    fun getRequestResultList(){
        // 3: 高级复习的请求类型
        val call = ApiFactory.getEdClientApi().GetAdvancedResult(3)
        // The local remaining-group value is separate from the stored flag. With a null status
        // both comparisons against null are true, so it is true, while wrongCount 2 with type 3
        // gives false.
        request(showLoading = true, call = call, onResponse = {
            updateResultFlags(it)

            reviewState = it.status

            // 是否需要显示错词列表
            val showErrorVocsList = it.errorCount != 0

            val isErrorVocsFinished = it.status?.type == 3

            // 标题
            val title = it.title

            val showShareIcon = it.errorCount == it.totalCount

            // 顶部错词提醒语
            val errorTips = it.errorTips

            val completeDes = it.completeDes

            // 学习结果之后顶部文案
           val topText = it.topText?.replace("#","")

            // 错词列表
            val errorVocabularies = it.wrongVocs.toList()

            // 学习结果之后底部文案
            val bottomText = it.status?.bottomText

            // 子标签相关
            val tipsIconUrl = it.meta?.iconUrl
            val tipsDesc = it.meta?.desc
            val tipsButtonText = it.meta?.buttonText
            val tipsSchema = it.meta?.schema
            reviewId = it.meta?.reviewId ?: ""

            val showRemainGroup = it.status?.wrongCount != 0 && it.status?.type != 3

            val remainGroupStringBuilder = buildResultSpannable(it, showErrorVocsList)


            val resultInfo = ResultInfo(
                showErrorVocsList,
                isErrorVocsFinished,
                title,
                showShareIcon,
                errorTips,
                completeDes,
                topText,
                errorVocabularies,
                bottomText,
                showRemainGroup,
                remainGroupStringBuilder,
                tipsIconUrl,
                tipsDesc,
                tipsButtonText,
                tipsSchema
            )

            resultInfoLiveData.value=resultInfo
        })
    }

    private fun buildResultSpannable(result: ReviewResult,
                                     showErrorVocsList: Boolean): SpannableStringBuilder {
        val type = result.status?.type
        // A null status or count becomes the text "null" through Kotlin's nullable toString.
        val wrongCount = result.status?.wrongCount.toString()

        // Type 1 uses R.string.ajr, and any other type, null included, uses R.string.ajs.
        val string = when (type) {
            0 -> {
                String.format(getString(R.string.ajs), wrongCount)
            }
            1 -> {
                String.format(getString(R.string.ajr), wrongCount)
            }
            else -> {
                String.format(getString(R.string.ajs), wrongCount)
            }
        }
        val stringSpannable = SpannableStringBuilder(string)
        // Without the error list the text is returned uncoloured.
        if (!showErrorVocsList) {
            return stringSpannable
        }

        // Only the first occurrence of the count text is coloured. For count "12" found at index 3
        // the span covers 3 to 5, and if it is not found nothing is coloured.
        val startIndex = string.indexOf(wrongCount)
        if (startIndex != -1) {
            // Text inserted at the span's start takes the colour, and text inserted at its end
            // does not.
            stringSpannable.setSpan(
                ForegroundColorSpan(getColor(R.color.r)),
                startIndex, startIndex + wrongCount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return stringSpannable
    }


    fun requestShareInfo() {
        request(
            showLoading = false,
            call = ApiFactory.getEdClientApi().GetPicShareInfo(),
            onResponse = {
                shareInfoLiveData.value = withContext(Dispatchers.Default) {
                    // Built on the Default dispatcher, then assigned once withContext resumes in
                    // the callback's own context.
                    AnimationHelper.buildSummaryShareData(it)
                }
            }
        )
    }

    /**
     * Sends the stored flags, which are all still false before the first result.
     */
    fun reportResultFlags() {
        StatsReporter.WordTutorSync.reportFlags(hasError, allExerciseError, showRemainGroup)
    }

    /**
     * Later responses, such as a repeated request, leave the first values in place.
     */
    private fun updateResultFlags(result: ReviewResult) {
        if (initialized) {
            return
        }

        initialized = true
        hasError = checkHasError(result)
        allExerciseError = result.errorCount == result.totalCount
        // Set only when status type is 1.
        showRemainGroup = checkRemainGroup(result)
        StatsReporter.WordTutorSync.syncFlags(hasError, allExerciseError, showRemainGroup)
    }

    private fun checkHasError(result: ReviewResult): Boolean {
        return result.state == 1
    }

    private fun checkAllCorrect(result: ReviewResult): Boolean {
        return result.status?.wrongCount == 0
    }

    private fun checkRemainGroup(result: ReviewResult): Boolean {
        return result.status?.type == 1
    }

    data class ResultInfo(val hasError: Boolean,
                          val showShareIcon: Boolean,
                          val title: String,
                          val allExerciseError: Boolean,
                          val errorTips: String,
                          val completeDes: String,
                          val topText: String?,
                          val errorVocabularies: List<WrongVocabulary>,
                          val bottomText: String?,
                          val showRemainGroup: Boolean,
                          val remainGroupStringBuilder: SpannableStringBuilder,
                          val tipsIconUrl:String?,
                          val tipsDesc:String?,
                          val tipsButtonText:String?,
                          val tipsSchema:String?)

}
