/*
 * Hosts one sub-tab of a level's lessons. onCreate reads the sub-tab id and name from the extras,
 * then calls the base onCreate. The LevelLessonLoader takes subTabId when it is built, so
 * buildPresenter must run after onCreate has set the id. A refresh resets the loader's cursor,
 * state and seen set before loading again. Stay-time reporting uses the sub-tab name.
 */
package com.renrazo.dravovik.courses.testresult

import android.content.Context
import android.os.Bundle
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.arch.BasePresenterHost
import org.json.JSONObject

class StaySubTabFragment(context: Context) : BasePresenterHost(context) {

    private var subTabName = ""
    var subTabId = ""

    override fun getStayName(): String = "stay_sub_tab"

    override fun isStayEnabled(): Boolean = true

    override fun isCacheEnabled(): Boolean = false

    override fun createPresenter(): BaseListLoader<*, *> = buildPresenter()

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        // Missing extras or a missing key leave an empty id, and the loader is then built with an
        // empty level id.
        subTabId = extras?.getString("sub_tab_id", "") ?: ""
        subTabName = extras?.getString("sub_tab_name") ?: ""
        super.onCreate(extras, savedInstanceState)
    }

    fun buildPresenter(): LevelLessonLoader {
        return LevelLessonLoader(subTabId)
    }

    override fun refreshData() {
        // The cast throws if the presenter is any type other than LevelLessonLoader.
        val presenter = presenter as LevelLessonLoader
        presenter.offset = 0L
        presenter.reset()
        presenter.seenLessons.clear()
        presenter.load()
    }

    override fun getStayParams(): JSONObject? = Analytics.getSubTabParams(pageName, subTabName)

    fun saveSubTabState() {
        Analytics.recordSubTab(pageName, subTabName)
    }

    override fun onVisibilityChanged(visibleToUser: Boolean, appVisible: Boolean) {
        super.onVisibilityChanged(visibleToUser, appVisible)
        if (hasMvpView()) {
            (mvpView as LevelLessonMvpView?)?.setLoading(false)
        }
    }
}
