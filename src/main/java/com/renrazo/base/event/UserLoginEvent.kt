/*
 * Login outcome holding a nullable user; success defaults to true when it is omitted.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.entities.UserEntity

class UserLoginEvent(var user: UserEntity?, var success: Boolean = true)
