/*
 * Fetches the learning detail and, on a good response, copies the proto message into the page's
 * entity objects and pushes them to the view in a fixed order. Only then does it start the weekly
 * ranking request, so a ranking never appears without its detail. Every view call goes through
 * mvpView?., so a callback that arrives with no view attached does nothing. The to* helpers only
 * copy fields, and toPoint is shared by the chart data and the reward detail.
 */
package com.renrazo.dravovik.data

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.learning_data.DurationGraphPointEntity
import com.renrazo.dravovik.entities.learning_data.LearnDataDetailEntity
import com.renrazo.dravovik.entities.learning_data.LearningRankData
import com.renrazo.dravovik.entities.learning_data.LearningTimeData
import com.renrazo.dravovik.entities.learning_data.LearningUserInfo
import com.renrazo.dravovik.entities.learning_data.RankUser
import com.renrazo.dravovik.model.nano.DurationGraphPoint
import com.renrazo.dravovik.model.nano.DurationRankUser
import com.renrazo.dravovik.model.nano.LearnDataDetail
import com.renrazo.dravovik.model.nano.RespOfGetDurationWeekRankList
import com.renrazo.dravovik.model.nano.RespOfGetLearnDataDetail
import com.renrazo.network.NetRequestProxy

/**
 * Loads the learning data (getLearnDataDetail) and hands the page the user's level, the study time
 * chart data and the reward counts; then the week's duration ranking (getDurationWeekRankList). A
 * failed detail request shows the error with the server's tip; a failed ranking shows no ranking.
 */
class LearningDataPresenter(context: Context?) : AbsMvpPresenter<LearningDataView>(context) {

    fun requestData() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getLearnDataDetail(), object : Callback<RespOfGetLearnDataDetail> {
            override fun onResponse(call: Call<RespOfGetLearnDataDetail>?, response: SsResponse<RespOfGetLearnDataDetail>?) {
                val body = response?.body()
                val data = body?.data
                // Four cases count as failure: a response that is not successful, no body, a
                // nonzero errNo, or no data. For example, a failed HTTP status with no body gives
                // showError(null), because errTips is passed on even when it is null.
                if (response?.isSuccessful != true || body == null || body.errNo != 0 || data == null) {
                    mvpView?.showError(body?.errTips)
                    return
                }
                // Loading is hidden only on this path; the error paths call showError alone.
                mvpView?.hideLoading()
                mvpView?.showUserInfo(toUserInfo(data))
                mvpView?.showTimeData(toTimeData(data))
                mvpView?.showRewardData(toDetail(data))
                // The ranking is chained after a successful detail rather than started alongside
                // it, so a failed detail never triggers a ranking request.
                requestRank()
            }

            override fun onFailure(call: Call<RespOfGetLearnDataDetail>?, t: Throwable?) {
                // A transport failure has no server tip to show, so the view gets null.
                mvpView?.showError(null)
            }
        })
    }

    private fun requestRank() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getDurationWeekRankList(), object : Callback<RespOfGetDurationWeekRankList> {
            override fun onResponse(call: Call<RespOfGetDurationWeekRankList>?, response: SsResponse<RespOfGetDurationWeekRankList>?) {
                // A missing response, body or data ends the callback silently: no ranking is shown
                // and no error reaches the view.
                val data = response?.body()?.data ?: return
                val rank = LearningRankData()
                // toRankUser accepts a null selfRank and then returns a RankUser with untouched
                // defaults, so the view always receives a selfRank object.
                rank.selfRank = toRankUser(data.selfRank)
                // The server's order is kept as the ranking order.
                rank.rankList = data.rankList.map { toRankUser(it) }
                mvpView?.showRankData(rank)
            }

            // A failed ranking request leaves the page exactly as the detail response left it.
            override fun onFailure(call: Call<RespOfGetDurationWeekRankList>?, t: Throwable?) {
            }
        })
    }

    private fun toUserInfo(data: LearnDataDetail): LearningUserInfo {
        val info = LearningUserInfo()
        info.avatarUrl = data.avatarUrl
        info.nickName = data.nickName
        info.level = data.level
        info.levelName = data.levelName
        info.nextLevelName = data.nextLevelName
        info.levelSchema = data.levelSchema
        info.levelTestSchema = data.levelTestSchema
        info.planStatus = data.planStatus
        info.makePlanSchema = data.makePlanSchema
        info.courseCount = data.courseCount
        info.courseSchema = data.courseSchema
        info.continueLearningWeeks = data.continueLearningWeeks
        info.campType = data.campType
        info.campDesc = data.campDesc
        // toList builds a new list from the message's array, so the entity holds a list rather
        // than the array itself.
        info.processData = data.processData.toList()
        return info
    }

    private fun toTimeData(data: LearnDataDetail): LearningTimeData {
        val time = LearningTimeData()
        // The same proto points are mapped again in toDetail, so the chart data and the reward
        // entity each hold their own point objects.
        time.dayItems = ArrayList(data.dailyTimeList.map { toPoint(it) })
        time.weekItems = ArrayList(data.weeklyTimeList.map { toPoint(it) })
        time.timeContent = data.timeContent
        time.totalTime = data.totalTime
        return time
    }

    private fun toDetail(data: LearnDataDetail): LearnDataDetailEntity {
        val detail = LearnDataDetailEntity()
        detail.totalDialogue = data.totalDialogue
        detail.totalSentence = data.totalSentence
        detail.totalVocab = data.totalVocab
        detail.weeklyDialogue = data.weeklyDialogue
        detail.weeklySentence = data.weeklySentence
        detail.weeklyVocab = data.weeklyVocab
        detail.totalTime = data.totalTime
        // The reward entity's content comes from the detail's timeContent field.
        detail.content = data.timeContent
        detail.dailyTimeList = data.dailyTimeList.map { toPoint(it) }
        detail.weeklyTimeList = data.weeklyTimeList.map { toPoint(it) }
        return detail
    }

    private fun toPoint(point: DurationGraphPoint): DurationGraphPointEntity {
        val entity = DurationGraphPointEntity()
        entity.date = point.date
        // The duration is kept as the server sends it; LearningDataMarkerView treats it as seconds
        // and divides by 60 for minutes.
        entity.duration = point.duration
        return entity
    }

    private fun toRankUser(user: DurationRankUser?): RankUser {
        val rankUser = RankUser()
        if (user != null) {
            rankUser.rank = user.rank
            rankUser.avatarUrl = user.avatarUrl
            rankUser.nickName = user.nickName
        }
        return rankUser
    }
}
