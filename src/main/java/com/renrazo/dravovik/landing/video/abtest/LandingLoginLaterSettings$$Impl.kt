/*
 * Puts each user into one of two buckets from a number in 0..999. When mStorage.c(hitKey) is true
 * the number comes from mStorage.b; otherwise a random one is drawn and passed to mStorage.a.
 * Numbers below 500 give 0 and 500 to 999 give 1, and each branch first calls mExposedManager.b
 * with its own id.
 */
package com.renrazo.dravovik.landing.video.abtest

import com.bytedance.news.common.settings.api.j
import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.internal.b_2
import java.util.Random

open class `LandingLoginLaterSettings$$Impl`(private val mStorage: j) : LandingLoginLaterSettings {

    private val mExposedManager: a_2

    init {
        mExposedManager = a_2.a(b_2.b())
    }

    override fun getTestAGroup(): Int {
        return 0
    }

    override fun getTestBGroup(): Int {
        return 1
    }

    override fun getResult(): Int {

        val hitKey = "landing_login_later_experiment"

        val hit: Int
        if (mStorage.c(hitKey)) {
            hit = mStorage.b(hitKey)
        } else {
            hit = Random().nextInt(1000)
            mStorage.a(hitKey, hit)
            // 只有新用户进入时会进行区间的划分
            mStorage.a()
        }

        // 策略
        var start = 0
        var ratio = 500.0
        start = (start + ratio).toInt()
        if (hit < start) {
            mExposedManager.b("3315044")
            return 0
        }

        ratio = 500.0
        // Example: hit 742 fails the first check against 500, then passes this one against 1000,
        // so the result is 1.
        start = (start + ratio).toInt()
        if (hit < start) {
            mExposedManager.b("3315045")
            return 1
        }

        return getTestAGroup()
    }
}
