package com.renrazo.base.db.dao

/** The table of the lessons downloaded for offline study; the application hands out the one instance (BaseApplication). */
interface OfflineLessonDao
