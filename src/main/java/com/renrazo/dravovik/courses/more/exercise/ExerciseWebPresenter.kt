/*
 * Web presenter for exercise content that differs from BaseWebPresenter only in turning logging
 * off.
 */
package com.renrazo.dravovik.courses.more.exercise

import android.content.Context
import com.renrazo.base.web.BaseWebPresenter

class ExerciseWebPresenter(context: Context) : BaseWebPresenter(context) {
    override fun isLogEnabled(): Boolean {
        return false
    }
}
