package com.renrazo.base.db.dao

/** The table of the cached profile of the logged-in user; the application hands out the one instance (BaseApplication). */
interface UserInfoCacheDao
