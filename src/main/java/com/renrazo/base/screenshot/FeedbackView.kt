/*
 * Contract the presenter uses to drive the feedback screen's state.
 */
package com.renrazo.base.screenshot

import com.bytedance.frameworks.base.mvp.MvpView

interface FeedbackView : MvpView{
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun isViewFinishing() : Boolean
}
