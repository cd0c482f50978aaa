/*
 * Keeps a priority-ordered queue of popups that arrive as type-100 JSON messages. The queue is
 * persisted per user under key_pop_up_list_<userId>, but only while the account has a bound phone.
 * It is reloaded on construction and on login changes. onReceiveMsg inserts each entry in order
 * and skips duplicates, and removeByScene takes the matching entry nearest the end. The list is
 * kept ascending by priority, with later arrivals last among equals.
 */
package com.renrazo.dravovik.wschannelhandler

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.modulemanager.ModuleManager
import kotlin.LazyThreadSafetyMode

/**
 * 优先级高的先弹，优先级一样的后到的先弹
 */
class PopUpListHandler : IWsChannelMsgHandler {

    companion object {
        @JvmStatic
        val instance: PopUpListHandler?
            get() = WsChannelManager.getHandler(100) as? PopUpListHandler
    }

    private val popUpList = mutableListOf<PopUpEntity>()

    /**
     * NONE means no locking on first access.
     */
    private val spLazy by lazy(LazyThreadSafetyMode.NONE) {
        SPUtils.getInstance(getAppContext(), "key_pop_up_handler")
    }

    init {
        loadPopUpList()
    }

    /**
     * Clearing first keeps the previous user's entries out; a new user without a bound phone gets
     * an empty list.
     */
    override fun onLoginStatusChanged() {
        popUpList.clear()
        loadPopUpList()
    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (msgEntity.type != 100) return

        // Gson throws on malformed JSON and nothing here catches it; absent keys keep the field
        // defaults.
        val entity: PopUpEntity = GsonFactory.getSingletonGson().fromJson(
            msgEntity.msgContent,
            PopUpEntity::class.java
        )

        insertSorted(entity)
    }

    private fun loadPopUpList() {
        ModuleManager.getAccountModule()?.let {
            if (it.isBoundPhone()) {
                val userId = it.getLoginUserId()
                val json = getPrefs().getString("key_pop_up_list_$userId")
                // Saved entries are appended in their stored order, which was already sorted when
                // written.
                if (json.isNotEmpty()) {
                    popUpList.addAll(
                        GsonFactory.getSingletonGson().fromJson(
                            json,
                            PopUpEntityListType().type
                        )
                    )
                }
            }
        }
    }

    private fun insertSorted(entity: PopUpEntity) {
        // A duplicate means the same resourceKey and resourceType; it is dropped without replacing
        // the old entry or saving.
        for (popUpEntity in popUpList) {
            if (entity.resourceKey == popUpEntity.resourceKey && entity.resourceType == popUpEntity.resourceType) {
                return
            }
        }
        // Priorities [1,3,3,5] with a new 3 give indexOfLast 2, so the entry goes in at 3, after
        // the equal ones; if no priority is <= the new one, -1 + 1 puts it at the front.
        val index = popUpList.indexOfLast {
            it.basicData.priority <= entity.basicData.priority
        } + 1
        popUpList.add(index, entity)
        savePopUpList()
    }

    fun removeByScene(scene: Int): PopUpEntity? {
        var popUpEntity: PopUpEntity? = null
        if (popUpList.isNotEmpty()) {
            // Scanning from the end returns the highest-priority match, and the latest among ties;
            // the list is saved even when nothing matched.
            popUpEntity = popUpList.findLast {
                it.basicData.scenes.contains(scene)
            }
            popUpEntity?.let { popUpList.remove(it) }
            savePopUpList()
        }
        return popUpEntity
    }

    private fun savePopUpList() {
        ModuleManager.getAccountModule()?.let {
            if (it.isBoundPhone()) {
                val userId = it.getLoginUserId()
                // Only serialization and writing are locked; reads and changes to popUpList
                // elsewhere are not.
                synchronized(this) {
                    val json = GsonFactory.getSingletonGson().toJson(popUpList)
                    getPrefs().put("key_pop_up_list_$userId", json)
                }
            }
        }
    }

    private fun getPrefs(): SPUtils = spLazy

    /**
     * resourceKey and resourceType stay -1 when the JSON omits them.
     */
    class PopUpEntity {
        @JvmField
        @SerializedName("resource_key")
        var resourceKey = -1
        @JvmField
        @SerializedName("resource_type")
        var resourceType = -1
        @JvmField
        @SerializedName("basic_data")
        var basicData = PopUpBasicData()

    }

    class PopUpBasicData {
        @JvmField
        @SerializedName("scenes")
        var scenes: List<Int> = ArrayList()
        @JvmField
        @SerializedName("priority")
        var priority = 0L
        @JvmField
        @SerializedName("expire_time")
        var expireTime = 0L
        @JvmField
        @SerializedName("need_ack")
        var needAck = false
    }


    /**
     * The subclass keeps the generic List<PopUpEntity> type so Gson can build the list in
     * loadPopUpList.
     */
    class PopUpEntityListType : TypeToken<List<PopUpEntity>>()
}
