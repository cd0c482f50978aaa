/*
 * Command of type 6 whose payload names a user by a string id, used for switching rooms. Parceling
 * keeps only a marker int, and the creator returns a new command, or null when the marker is 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SwitchRoomCommand() : BaseCommand<SwitchRoomCommand.SwitchRoomData>(), Parcelable {
    private val type = 6
    override fun getType(): Int = type
    override fun getEntityClass() = SwitchRoomData::class.java

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class SwitchRoomData() {
        /**
         * The id is a string here, unlike the numeric user ids in the digg and microphone
         * payloads. It defaults to an empty string.
         */
        @SerializedName("user_id")
        @JvmField
        var userId: String = ""
    }

    class SwitchRoomCommandCreator : Parcelable.Creator<SwitchRoomCommand> {
        override fun createFromParcel(parcel: Parcel): SwitchRoomCommand? {
            // Only the marker is read, so the user id is not restored from the parcel.
            return if (parcel.readInt() == 0) {
                null
            } else SwitchRoomCommand()
        }

        override fun newArray(size: Int): Array<SwitchRoomCommand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchRoomCommand> = SwitchRoomCommandCreator()
    }
}
