/*
 * Declares a contract for starting up with an f_2 value and for opening a URL or a test screen
 * from a Context.
 */
package com.renrazo.base.modules

import android.content.Context
import com.bytedance.ies.geckoclient.f_2

interface IRNModules {

    fun initRN(gecko: f_2);

    fun openUrl(context: Context, url: String);

    fun startTestActivity(context: Context, userName: String)
}
