package com.renrazo.wemeet.channel.commands

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * A room command with its payload, parsed from the message's "data" into getEntityClass().
 */
abstract class BaseCommand<T> : RoomCommand {
    @JvmField
    var data: T? = null

    override var roomId: Long = 0L

    abstract fun getEntityClass(): Class<T>

    fun parseData(json: JsonElement?) {
        data = if (json == null || json.isJsonNull) null else Gson().fromJson(json, getEntityClass())
    }
}
