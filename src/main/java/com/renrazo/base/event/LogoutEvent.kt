package com.renrazo.base.event

import com.renrazo.dravovik.entities.UserEntity

/** The user has logged out (user: the one who left); isSuccess is false when logging out failed. */
class LogoutEvent @JvmOverloads constructor(val user: UserEntity?, val isSuccess: Boolean = true)
