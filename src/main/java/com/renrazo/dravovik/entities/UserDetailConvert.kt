package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.dravovik.model.nano.User

/**
 * Turns the user detail response into the signed-in user.
 */
object UserDetailConvert {

    /** The login_type the user detail request is sent with. */
    @JvmField
    val loginTypeDefault: Int = 0

    /** The user of the response with its VIP states, or null when the response has no user. */
    @JvmStatic
    fun toUserEntity(resp: RespOfUserDetail?): UserEntity? {
        val user = resp?.userInfo ?: return null
        val entity = fromUser(user)
        entity.audioVipInfo = resp.audioVipInfo
        entity.vipInfo = resp.audioVipInfo
        entity.fusionVipInfo = resp.fusionVipInfo
        return entity
    }

    /** The profile part of a user message. */
    @JvmStatic
    fun fromUser(user: User): UserEntity {
        val entity = UserEntity()
        entity.userId = user.userId
        entity.oldUserId = user.oldUserId
        entity.nickName = user.nickName
        entity.avatarUrl = user.avatarUrl
        entity.gender = user.gender
        entity.birthday = user.birthday
        entity.phone = user.mobile
        entity.levelId = user.levelId
        entity.mileStoneId = user.mileStoneId
        entity.newUser = user.newUser
        entity.wechatConnectInfo = user.wechatInfo?.let {
            WechatConnectInfoEntity().apply { screenName = it.screenName }
        }
        return entity
    }
}
