package com.renrazo.base.web.resource

import com.renrazo.base.BaseApplication

/** Local pages: a file:// url names a path under the app's files folder. */
object FileUrlResolver {

    @JvmStatic
    fun getRootPath(): String = BaseApplication.getApp()?.filesDir?.absolutePath ?: ""
}
