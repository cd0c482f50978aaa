package com.renrazo.base.db.dao

/** The table of the saved detail responses of downloaded lessons; the application hands out the one instance (BaseApplication). */
interface OfflineLessonDetailResponseDao
