/*
 * Declares command type 1 and makes it Parcelable; its payload, mapped by Gson, holds a nested
 * WeMeetUserInfo and a user id. Only the int 1 is parceled. The creator gives back a new command
 * for a nonzero int and null for 0, so neither payload field survives parceling.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.renrazo.dravovik.model.nano.WeMeetUserInfo

class WarmUpCommand : BaseCommand<WarmUpCommand.WarmUpEntity>(), Parcelable {

    override fun getEntityClass(): Class<WarmUpEntity> = WarmUpEntity::class.java

    override fun getType() = 1

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence marker is written; the command carries no state.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarmUpCommand> = WarmUpCommandCreator()
    }

    class WarmUpCommandCreator : Parcelable.Creator<WarmUpCommand> {

        override fun createFromParcel(parcel: Parcel): WarmUpCommand? {
            return if (parcel.readInt() != 0) WarmUpCommand() else null
        }

        override fun newArray(size: Int): Array<WarmUpCommand?> {
            return arrayOfNulls(size)
        }
    }

    class WarmUpEntity {

        /**
         * Stays null when the JSON has no user_info object.
         */
        @JvmField
        @SerializedName("user_info")
        var userInfo: WeMeetUserInfo? = null

        /**
         * Unlike the audit and notice commands, user_id here is a String, empty by default.
         */
        @JvmField
        @SerializedName("user_id")
        var userId: String = ""
    }
}
