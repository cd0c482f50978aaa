/*
 * Command of type 2 reporting a room member change: an in_out flag, the user info and a string
 * user id. Parceling keeps only a marker int, so the creator returns a new empty command, or null
 * when the marker is 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renrazo.dravovik.model.nano.WeMeetUserInfo

class EnterOrExitRoomCommand() : BaseCommand<EnterOrExitRoomCommand.RoomMemberChange>(), Parcelable {
    override fun getEntityClass() = RoomMemberChange::class.java

    override fun getType(): Int {
        return 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class RoomMemberChange {
        /**
         * 1 means enter and 2 means exit. The default 0, or any other value, makes both isEnter
         * and isExit false.
         */
        @SerializedName("in_out")
        @JvmField
        var inOut = 0

        @SerializedName("user_info")
        @JvmField
        var userInfo: WeMeetUserInfo? = null

        /**
         * Stays an empty string when the payload has no user_id.
         */
        @SerializedName("user_id")
        @JvmField
        var userId: String = ""

        fun isEnter() = inOut == 1

        fun isExit() = inOut == 2
    }

    class EnterOrExitRoomCommandCreator : Parcelable.Creator<EnterOrExitRoomCommand> {
        /**
         * Only the marker is read back, so room data set on the written command is not restored.
         */
        override fun createFromParcel(parcel: Parcel): EnterOrExitRoomCommand? {
            return if (parcel.readInt() == 0) {
                null
            } else EnterOrExitRoomCommand()
        }

        override fun newArray(size: Int): Array<EnterOrExitRoomCommand?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterOrExitRoomCommand> = EnterOrExitRoomCommandCreator()
    }
}
