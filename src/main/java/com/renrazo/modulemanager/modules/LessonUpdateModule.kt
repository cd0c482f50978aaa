package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

/** Offline lessons that have a newer version: the download state code such a lesson has. */
interface LessonUpdateModule : IModule {
    fun getUpdateStatus(): Int
}
