/*
 * Hosts the course detail screen: it creates a CourseDetailLoader, fills the loader's categoryId
 * and courseId from the launch extras, and reports each finished load to CourseDetailView as a
 * lesson count or a failure. Refresh resets the loader's offset to 0 and loads through a cache
 * keyed by courseId, categoryId and offset, and saveToCache writes under the same key shape. Every
 * cast of loader assumes it is the CourseDetailLoader that createLoader returns.
 */
package com.renrazo.dravovik.courses.b

import android.content.Context
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.model.nano.RespOfCourseDetail
import org.json.JSONObject

class CourseDetailPresenter(context: Context?) :
    BasePresenterHost<RespOfCourseDetail, CellEntity>(context) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Display title taken from the course_name extra, with a fixed default when the extra is
     * absent.
     */
    var courseName: String = ""

    override fun getTabKey(): String = "stay_sub_tab"
    /**
     * Category name from the extras, used only to build analytics data in loadFromCache and
     * clearCache.
     */
    private var categoryName = ""

    override fun useCache(): Boolean = true

    override fun createLoader(): BaseListLoader<RespOfCourseDetail, CellEntity> = newDetailLoader()

    /**
     * [extra] category_id category_name course_id course_name (可选)
     */
    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(extras, savedInstanceState), this, patchRedirect, false, 34171).isSupported) {
            return
        }
        super.onCreate(extras, savedInstanceState)
        // Missing keys fall back to defaults, so a missing category_id leaves categoryId empty; a
        // null extras bundle skips all four fields and keeps their initial values.
        extras?.let {
            (loader as CourseDetailLoader).categoryId = it.getString("category_id") ?: ""
            categoryName = it.getString("category_name") ?: ""
            (loader as CourseDetailLoader).courseId = it.getString("course_id") ?: "100000"
            courseName = it.getString("course_name") ?: "新生必看"
        }
    }

    override fun onLoadFinished(isRefresh: Boolean, success: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (isRefresh) 1 else 0).toByte(), (if (success) 1 else 0).toByte()), this, patchRedirect, false, 34170).isSupported) {
            return
        }
        // View updates run only while a view is attached, and always before super.onLoadFinished.
        if (hasMvpView()) {
            (loader as CourseDetailLoader).course?.let {
                (mvpView as CourseDetailView).showLessonCount(it.lessonCount)
            }
            // A failed load still shows the lesson count from any course already held, before the
            // failure is reported.
            if (!success) {
                (mvpView as CourseDetailView).onLoadFailed()
            }
        }

        super.onLoadFinished(isRefresh, success)
    }

    fun newDetailLoader(): CourseDetailLoader {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0) as Array<Any>, this, patchRedirect, false, 34177)
        return if (patchProxyResult.isSupported) patchProxyResult.result as CourseDetailLoader else CourseDetailLoader()
    }

    override fun refresh() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0) as Array<Any>, this, patchRedirect, false, 34174).isSupported) {
            return
        }
        val detailLoader = loader as CourseDetailLoader
        detailLoader.offset = 0L
        detailLoader.reset()
        // Example: courseId "7" and categoryId "12", with offset set to 0 just above, give the key
        // "7120".
        detailLoader.loadWithCache("RespOfCourseDetail", "${detailLoader.courseId}${detailLoader.categoryId}${detailLoader.offset}")
    }

    fun saveToCache() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0) as Array<Any>, this, patchRedirect, false, 34175).isSupported) {
            return
        }
        val detailLoader = loader as CourseDetailLoader
        // Uses the loader's current offset, which after bindItems may already be the next page's
        // offset, so this key can differ from the one refresh reads.
        detailLoader.saveCache("RespOfCourseDetail", "${detailLoader.courseId}${detailLoader.categoryId}${detailLoader.offset}")
    }

    /**
     * Returns analytics JSON built from pageKey and categoryName rather than stored response data.
     */
    override fun loadFromCache(): JSONObject {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0) as Array<Any>, this, patchRedirect, false, 34173)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as JSONObject
        } else {
            Analytics.buildCategoryJson(pageKey, categoryName)
        }
    }

    fun clearCache() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0) as Array<Any>, this, patchRedirect, false, 34176).isSupported) {
            return
        }
        // Sends a category analytics event; no cache is touched here.
        Analytics.sendCategoryEvent(pageKey, categoryName)
    }
}
