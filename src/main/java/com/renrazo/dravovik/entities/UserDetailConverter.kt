package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.RespOfUserDetail

/**
 * The user detail response as the signed-in user (the account pages' name for UserDetailConvert).
 */
object UserDetailConverter {

    @JvmStatic
    fun toUserEntity(resp: RespOfUserDetail?): UserEntity? = UserDetailConvert.toUserEntity(resp)

    /** What the account binding page asks the user detail with and makes of its answer. */
    object UserEntityConverter {
        /** The login_type of the request. */
        @JvmStatic
        fun currentEntity(): Int = UserDetailConvert.loginTypeDefault

        @JvmStatic
        fun fromResponse(resp: RespOfUserDetail?): UserEntity? = UserDetailConvert.toUserEntity(resp)
    }
}
