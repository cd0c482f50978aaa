/*
 * Before each request the presenter calls showLoading, then onLoadStart. It then calls
 * showCategories with fromCache false, or showError with the failure's message or null.
 */
package com.renrazo.dravovik.course.categorynew

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.CourseCategoryEntity

/**
 * The catalogue page as its presenter drives it.
 */
interface CourseCategoryView : MvpView {
    fun showCategories(categories: List<CourseCategoryEntity>?, fromCache: Boolean)
    fun showError(errorMessage: String? = null)
    fun showLoading()
    fun hideError()
    fun onLoadStart()
    fun saveTheme()
    fun onRetry()
}
