/*
 * Assigns each caller one of five group codes, 0–4, by placing a number from 0 to 999 in
 * consecutive ranges. Each matched range calls mExposedManager.b with its own id before returning.
 */
package com.renrazo.dravovik.landing.abtest

import com.bytedance.news.common.settings.api.h
import java.util.Random

class `LandingOccupationSelectSettings$$Impl`(private val mStorage: h) :
        LandingOccupationSelectSettings {

    private val mExposedManager: com.bytedance.news.common.settings.api.b.a =
            com.bytedance.news.common.settings.api.b.a.a(com.bytedance.news.common.settings.a.a.b())

    override fun getTestAGroup(): Int = 0

    override fun getTestBGroup(): Int = 1

    override fun getTestCGroup(): Int = 2

    override fun getTestDGroup(): Int = 3

    override fun getTestEGroup(): Int = 4

    override fun getResult(): Int {

        val settingKey = "user_landing_and_occupation_select"

        val autoVisitPercentage = 40.0   //40.0 * 10 = 400
        val visitPercentage = 15.0       //15.0 * 10 = 150

        var randomValue = 0

        // When mStorage.d is true for the key, the number comes from mStorage.b; otherwise a new
        // number is drawn and passed to mStorage.a.
        if (mStorage.d(settingKey)) {
            randomValue = mStorage.b(settingKey)
        } else {
            val randomNum = Random()
            // nextInt(1_000) yields 0..999, and the ranges below cover exactly 1000 values (400 +
            // 4 × 150).
            val randomSeed = randomNum.nextInt(1_000)
            mStorage.a(settingKey, randomSeed)
            mStorage.a()
            randomValue = randomSeed
        }

        var startValue = 0
        var autoVisitBounds = autoVisitPercentage * 10

        // The ranges are A 0–399, B 400–549, C 550–699, D 700–849 and E 850–999. For example, 612
        // is not below 400 or 550 but is below 700, so it gets C.
        if (randomValue < autoVisitBounds) {
            mExposedManager.b("2071943")
            return getTestAGroup()
        }

        startValue += autoVisitBounds.toInt()
        autoVisitBounds = visitPercentage * 10

        if (randomValue < autoVisitBounds + startValue) {
            mExposedManager.b("2071944")
            return getTestBGroup()
        }

        startValue += autoVisitBounds.toInt()

        if (randomValue < visitPercentage * 10 + startValue) {
            mExposedManager.b("2071945")
            return getTestCGroup()
        }

        startValue += (visitPercentage * 10).toInt()

        if (randomValue < visitPercentage * 10 + startValue) {
            mExposedManager.b("2071946")
            return getTestDGroup()
        }

        startValue += (visitPercentage * 10).toInt()

        if (randomValue < visitPercentage * 10 + startValue) {
            mExposedManager.b("2071947")
            return getTestEGroup()
        }

        // This line is reached only when the number is 1000 or more, which returns group A without
        // calling mExposedManager.
        return getTestAGroup()
    }
}
