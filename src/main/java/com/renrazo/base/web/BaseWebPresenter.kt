package com.renrazo.base.web

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import org.json.JSONObject

/** The presenter of a web page: the url and title it was opened with, and what its reports carry. */
open class BaseWebPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context) {

    var url: String? = null
        private set

    var title: String? = null
        private set

    /** The page's report fields as JSON (the "gd_ext_json" of its extras). */
    var extraParams: String? = null
        private set

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        extraParams = extras?.getString("gd_ext_json")
        url = extras?.getString("url")
        title = extras?.getString("title")
    }

    /** Whether the page's visits are reported. */
    open fun isLogEnabled(): Boolean = true

    /** The page's own fields for its reports. */
    open fun buildExtra(): JSONObject = JSONObject()

    /** The page's name in its reports. */
    open fun pageName(): String = "webview"
}
