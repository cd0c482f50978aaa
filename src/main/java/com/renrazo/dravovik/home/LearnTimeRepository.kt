/*
 * Holds the single learn-time LiveData and rebinds a fragment's observer to a freshly fetched
 * source on each call.
 */
package com.renrazo.dravovik.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renrazo.base.cache.LearnTimeEntity
import com.renrazo.modulemanager.ModuleManager

object LearnTimeRepository {
    private var learnTimeData: LiveData<List<LearnTimeEntity>>? = null
    private val coursesModule = ModuleManager.getCoursesModule()
    private val accountModule = ModuleManager.getAccountModule()

    fun observeLearnTime(fragment: Fragment,observer: Observer<List<LearnTimeEntity>>) {
        // Removes this fragment's observers from the old source first, so repeated calls don't
        // leave it subscribed twice.
        learnTimeData?.removeObservers(fragment)
        learnTimeData = coursesModule?.getCourseData(accountModule?.getSessionToken().orEmpty()) as? LiveData<List<LearnTimeEntity>>
        learnTimeData?.observe(fragment,observer)
    }
}
