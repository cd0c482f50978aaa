package com.renrazo.base.event

import com.renrazo.dravovik.entities.UserEntity

/** The logged-in user's profile has been loaded again. */
class AccountRefreshEvent(val user: UserEntity?)
