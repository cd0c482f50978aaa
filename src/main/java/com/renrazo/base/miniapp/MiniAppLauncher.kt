package com.renrazo.base.miniapp

import android.content.Context
import com.renrazo.base.miniprogram.MiniProgramLauncher

/** Opens a WeChat mini program from a link: the same launch as MiniProgramLauncher's. */
object MiniAppLauncher {
    fun launch(context: Context, path: String, userName: String, miniprogramType: Int) =
        MiniProgramLauncher.launchMiniProgram(context, path, userName, miniprogramType)
}
