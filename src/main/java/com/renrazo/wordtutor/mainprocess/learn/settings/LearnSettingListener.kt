/*
 * Callback through which the count dialog reports the chosen option number.
 */
package com.renrazo.wordtutor.mainprocess.learn.settings

interface LearnSettingListener {
    fun onCountSelected(count: Int)
}
