/*
 * Fetches allCategory once for each loadData call and turns the answer into category entities for
 * the view. A loading flag drops calls made while a request is in flight. Both callbacks clear
 * that flag, and initialize clears it too. The view hears showLoading and onLoadStart first, then
 * either showCategories or showError. It hears nothing once it has been detached.
 */
package com.renrazo.dravovik.course.categorynew

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CourseCategoryEntity
import com.renrazo.dravovik.entities.CourseEntity
import com.renrazo.dravovik.model.nano.RespOfAllCategory
import com.renrazo.network.NetRequestProxy

/**
 * Loads every course category with its courses (allCategory) for the catalogue page.
 */
class CourseCategoryPresenter(context: Context?) : AbsMvpPresenter<CourseCategoryView>(context) {
    private var loading = false

    fun initialize() {
        loading = false
    }

    fun loadData() {
        // A second call before the answer arrives returns here, so repeated retries do not stack
        // requests.
        if (loading) return
        loading = true
        if (hasMvpView()) {
            mvpView.showLoading()
            mvpView.onLoadStart()
        }
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().allCategory(), object : Callback<RespOfAllCategory> {
            override fun onResponse(call: Call<RespOfAllCategory>?, response: SsResponse<RespOfAllCategory>?) {
                // Cleared before the view check, so a detached view cannot leave later loads
                // blocked.
                loading = false
                if (!hasMvpView()) return
                val body = response?.body()
                // A call that succeeds with no body counts as an error with no message.
                if (body == null) {
                    mvpView.showError(null)
                    return
                }
                // false: these categories came from the network, not from a cache.
                mvpView.showCategories(convert(body), false)
            }

            override fun onFailure(call: Call<RespOfAllCategory>?, t: Throwable?) {
                loading = false
                if (hasMvpView()) mvpView.showError(t?.message)
            }
        })
    }

    private fun convert(body: RespOfAllCategory): List<CourseCategoryEntity> {
        // Null lists read as empty and null entries are dropped, so a category whose courseList is
        // [A, null] gets one course. The course's title, cover and lesson count each fill two
        // fields of the entity.
        return body.categoryList.orEmpty().filterNotNull().map { category ->
            CourseCategoryEntity().apply {
                id = category.categoryId
                name = category.name
                courses = category.courseList.orEmpty().filterNotNull().map { course ->
                    CourseEntity().apply {
                        courseId = course.courseId
                        name = course.title
                        title = course.title
                        description = course.summary
                        imageUrl = course.coverUrl
                        coverUrl = course.coverUrl
                        lessonNum = course.lessonNum
                        lessonCount = course.lessonNum
                        schema = course.schema
                    }
                }
            }
        }
    }
}
