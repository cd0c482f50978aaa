/*
 * Lazily opens one SPUtils store named video_sp_name on the app context and keeps it private to
 * this object.
 */
package com.renrazo.dravovik.videoshop

import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.unsafeLazy

object VideoSpHolder {
    private val sp: SPUtils by unsafeLazy {
        SPUtils.getInstance(appContext, "video_sp_name")
    }
}
