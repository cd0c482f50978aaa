/*
 * Picks an experiment group from a bucket number between 0 and 999. When mStorage.d reports the
 * experiment key, the bucket comes from mStorage.b. Otherwise a new random bucket is drawn, passed
 * to mStorage.a with that key, and mStorage.a() is called. Buckets below 500 return 1 after id
 * 2086508 goes to mExposedManager.b. Buckets from 500 up to 999 return 2 after id 2086509 goes
 * there.
 */
package com.renrazo.dravovik.main.abtest

import com.bytedance.news.common.settings.api.b.a
import com.bytedance.news.common.settings.api.h
import java.util.Random

class `CourseTabExperiment$$Impl`(private val mStorage: h) : CourseTabExperiment {

    private val mExposedManager: a = a.a(com.bytedance.news.common.settings.a.a.b())

    override fun getResult(): Int {
        var random: Int
        if (mStorage.d("discovery_and_course_tab_experiment")) {
            random = mStorage.b("discovery_and_course_tab_experiment")
        } else {
            random = Random().nextInt(1000)
            mStorage.a("discovery_and_course_tab_experiment", random)
            mStorage.a()
        }
        // The thresholds work out to 500 and 1000. For example, bucket 731 fails the first test,
        // passes the second and returns 2.
        val course = (0 + 500.0).toInt()
        val discovery = (course + 500.0).toInt()

        if (random < course) {
            mExposedManager.b("2086508")
            return 1
        }

        if (random < discovery) {
            mExposedManager.b("2086509")
            return 2
        }

        // A fresh bucket from nextInt(1000) is always below 1000, so only a value of 1000 or more
        // from mStorage.b reaches this line and gets group 1.
        return getTestDiscoveryGroup()
    }

    override fun getTestCourseGroup(): Int {
        return 2
    }

    override fun getTestDiscoveryGroup(): Int {
        return 1
    }
}
