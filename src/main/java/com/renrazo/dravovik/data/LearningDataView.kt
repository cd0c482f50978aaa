/*
 * Declares the calls LearningDataPresenter makes on the page. On a good detail response it calls
 * hideLoading, showUserInfo, showTimeData and showRewardData in that order, then possibly
 * showRankData. On a failed detail it calls only showError.
 */
package com.renrazo.dravovik.data

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.learning_data.LearnDataDetailEntity
import com.renrazo.dravovik.entities.learning_data.LearningRankData
import com.renrazo.dravovik.entities.learning_data.LearningTimeData
import com.renrazo.dravovik.entities.learning_data.LearningUserInfo

/** The learning-data page as LearningDataPresenter drives it. */
interface LearningDataView : MvpView {
    fun showError(msg: String?)
    fun hideLoading()
    fun showUserInfo(data: LearningUserInfo)
    fun showTimeData(data: LearningTimeData)
    fun showRankData(data: LearningRankData)
    fun showRewardData(entity: LearnDataDetailEntity)
}
