package com.renrazo.base.miniprogram

import android.content.Context

/** Opens a WeChat mini program at a path: the same launch as MiniProgramLauncher's. */
object MiniProgramOpener {
    @JvmStatic
    fun open(context: Context, path: String, userName: String) =
        MiniProgramLauncher.launchMiniProgram(context, path, userName)
}
