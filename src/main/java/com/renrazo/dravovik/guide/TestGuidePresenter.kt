package com.renrazo.dravovik.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.main.MainActivity

/**
 * The level-test guide's choices: take the test (opens the level test page) or skip it (opens the
 * main page). Either way the guide page is left.
 */
class TestGuidePresenter(context: Context?) : AbsMvpPresenter<TestGuideCallback>(context) {

    fun startTest() {
        SchemaHandler.openSchema(context, getSchema())
        mvpView?.onTestStateChanged(true)
        (context as? Activity)?.finish()
    }

    fun skipTest() {
        context.startActivity(Intent(context, MainActivity::class.java))
        mvpView?.onTestStateChanged(false)
        (context as? Activity)?.finish()
    }

    companion object {
        /** The level test page the guide leads to. */
        @JvmStatic
        fun getSchema(): String = "//level_entry"
    }
}
