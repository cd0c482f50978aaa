package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.dravovik.model.nano.User

/**
 * The user detail response and an updated user as the signed-in user (the settings pages' name for
 * UserDetailConvert).
 */
class UserEntityConverter {
    companion object {
        /** The login_type the user detail request is sent with. */
        val loginTypeDefault: Int = UserDetailConvert.loginTypeDefault

        fun createUserDetailRequest(): Int = loginTypeDefault

        fun fromUserDetail(resp: RespOfUserDetail?): UserEntity? = UserDetailConvert.toUserEntity(resp)

        /** The profile of a user the update request sent back, or null without one. */
        fun fromUpdatedUser(user: User?): UserEntity? = user?.let { UserDetailConvert.fromUser(it) }
    }
}
