/*
 * Keeps an in-process map from user id to UserInfo. fetchUserInfos fills it from one batch server
 * request, and the getters read it synchronously. The getters only see entries stored by fetches
 * that have already finished. Before that, getUserInfo returns null and the list methods fall back
 * to a default UserInfo(). The conversation-aware getters return a fresh copy with role = 1 for
 * the conversation owner and leave the cached entry unchanged. Entries are never removed; a later
 * fetch overwrites entries for the same ids.
 */
package com.renrazo.dravovik.im.chat.util

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.g
import com.bytedance.im.core.model.Member
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.im.chat.bean.UserInfo
import com.renrazo.dravovik.model.nano.IMUserInfo
import com.renrazo.dravovik.model.nano.ReqOfMGetUserInfo
import com.renrazo.network.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 用户信息缓存管理 Utility
 * 用于缓存从服务器获取的用户信息
 */
object ChatUserInfoCache {
    /**
     * A ConcurrentHashMap is used because entries are written from the Dispatchers.IO coroutine
     * while getters may read from other threads.
     */
    private val userInfoCache: MutableMap<Long, UserInfo> = ConcurrentHashMap()

    /**
     * 从服务器获取用户信息
     * @param users 用户ID列表
     * @param callback 回调处理成功或错误
     */
    fun fetchUserInfos(users: List<Long>?, callback: UserInfoCallback?) {
        // A null list reports success at once, on the caller's thread, without a request. An empty
        // list is still sent to the server.
        if (users == null) {
            callback?.onSuccess()
            return
        }

        // GlobalScope ties this coroutine to no lifecycle, so the callback can arrive after the
        // caller's screen is gone.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val param = ReqOfMGetUserInfo().apply {
                    setNeedTag(false)
                    userIdList = users.toLongArray()
                }
                val call = ApiFactory.getEzClientApi().mGetUserInfo(param)
                // If await throws, for example on a network failure, control jumps to the catch
                // and onError runs. A null response counts as success but caches nothing.
                val resp = call.await()
                val userMap = resp?.userInfoMap ?: HashMap<Long, IMUserInfo>()

                // 缓存 user info
                for ((key, value) in userMap) {
                    val headImg = value.avatar
                    val nickName = value.nickname
                    val userInfo = UserInfo(uuid = key.toString(), headImg = headImg, nickName = nickName)
                    // The uuid is the id's decimal string. An existing entry for the same id is
                    // replaced.
                    userInfoCache[key] = userInfo
                }

                // Success is reported only after every entry is stored, so getters called inside
                // onSuccess see the new data.
                withContext(Dispatchers.Main) {
                    // onSuccess is delivered on the main thread. onError below also runs on the
                    // main thread.
                    callback?.onSuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The message is always the literal "error". Entries stored before the failure
                    // stay in the cache.
                    callback?.onError("error")
                }
            }
        }
    }

    /**
     * 获取用户信息
     * @param userId 用户ID
     * @return 用户信息，若不存在返回 null
     */
    fun getUserInfo(userId: Long): UserInfo? {
        return userInfoCache[userId]
    }

    /**
     * 获取在对话中的用户信息（包含群主身份）
     * @param conversationShortId 对话ID
     * @param userId 用户ID
     * @return 用户信息（群主时 userRole = 1）
     */
    fun getUserInfoInConversation(conversationShortId: String?, userId: Long): UserInfo? {
        val conversation = g.a().a(conversationShortId)
        // If the lookup finds no conversation, or the conversation has no owner, no role is
        // applied and the method behaves like getUserInfo.
        val groupCreatorId = conversation?.coreInfo?.owner

        // Example: with owner 42 cached, asking for 42 gives a copy with role 1. An uncached owner
        // still gets role 1, with default fields. An uncached non-owner such as 7 gives null.
        return if (groupCreatorId != null && userId == groupCreatorId) {
            val userInfo = userInfoCache[userId] ?: UserInfo()
            UserInfo(
                role = 1,
                uuid = userInfo.uuid,
                headImg = userInfo.headImg,
                nickName = userInfo.nickName
            )
        } else {
            userInfoCache[userId]
        }
    }

    /**
     * 获取多个用户信息（包含群主身份）
     * @param conversation 对话对象
     * @param userList 用户ID列表
     * @return 用户信息列表
     */
    fun getUserInfoList(conversation: Conversation?, userList: List<Long>?): List<UserInfo> {
        val users = mutableListOf<UserInfo>()
        val groupCreatorId = conversation?.coreInfo?.owner

        // The result has the same order and length as userList, duplicates included. A null
        // userList gives an empty list.
        if (userList == null) return users

        for (userId in userList) {
            if (groupCreatorId != null && userId == groupCreatorId) {
                val userInfo = userInfoCache[userId] ?: UserInfo()
                users.add(
                    UserInfo(
                        role = 1,
                        uuid = userInfo.uuid,
                        headImg = userInfo.headImg,
                        nickName = userInfo.nickName
                    )
                )
            } else {
                // Unlike getUserInfo, this never yields null; an uncached id becomes a default
                // UserInfo().
                val userInfo = userInfoCache[userId] ?: UserInfo()
                users.add(userInfo)
            }
        }
        return users
    }

    /**
     * 从成员列表获取用户信息并合并群主身份
     * @param conversation 对话对象
     * @param memberList 成员列表
     * @return 用户信息列表
     */
    fun getUserInfoListForMembers(
        conversation: Conversation?,
        memberList: List<Member>?
    ): List<UserInfo> {
        val userList = mutableListOf<Long>()
        // A null member list gives an empty list, while an empty member list gives an empty list
        // through getUserInfoList.
        if (memberList == null) return ArrayList()

        for (member in memberList) {
            userList.add(member.uid)
        }

        // Owner detection uses the conversation object passed in, without looking it up by id.
        return getUserInfoList(conversation, userList)
    }

    /**
     * 用户信息回调接口
     */
    interface UserInfoCallback {
        /**
         * Called on the main thread after the cache has been updated, or at once on the caller's
         * thread when the id list is null.
         */
        fun onSuccess()
        /**
         * Called on the main thread when the request or the caching fails.
         */
        fun onError(msg: String)
    }
}
