/*
 * Command of type 3 whose payload gives a numeric user id and a microphone on_off flag. Parceling
 * writes only a marker int, and the creator returns a new command, or null when that int is 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MicrophoneSwitchCommand() : BaseCommand<MicrophoneSwitchCommand.MicrophoneSwitchData>(), Parcelable {
    private val type = 3
    override fun getType(): Int = type
    override fun getEntityClass() = MicrophoneSwitchData::class.java

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class MicrophoneSwitchData() {
        @SerializedName("user_id")
        @JvmField
        var userId = 0L

        /**
         * Defaults to 0 when absent from the JSON.
         */
        @SerializedName("on_off")
        @JvmField
        var onOff = 0

        /**
         * Only the value 1 counts as on. For example, 0, 2 or -1 all read as off.
         */
        fun isOn() = onOff == 1
    }

    class MicrophoneSwitchCommandCreator : Parcelable.Creator<MicrophoneSwitchCommand> {
        override fun createFromParcel(parcel: Parcel): MicrophoneSwitchCommand? {
            // Nothing but the marker is read, so the user id and flag are not restored.
            return if (parcel.readInt() == 0) {
                null
            } else MicrophoneSwitchCommand()
        }

        override fun newArray(size: Int): Array<MicrophoneSwitchCommand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicrophoneSwitchCommand> = MicrophoneSwitchCommandCreator()
    }
}
