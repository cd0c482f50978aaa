package com.renrazo.base.event

import com.renrazo.dravovik.entities.UserEntity

/** The user has logged in. */
class LoginSuccessEvent(val user: UserEntity?)
