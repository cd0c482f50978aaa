/*
 * Command of type 5 whose JSON payload names one sending user id and an array of target users.
 * Parceling writes only a marker int 1. Reading returns null when the marker is 0 and a fresh
 * command otherwise, so nothing set before writing crosses the parcel.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DiggCommand() : BaseCommand<DiggCommand.DiggData>(), Parcelable {
    override fun getEntityClass() = DiggData::class.java

    override fun describeContents(): Int {
        return 0
    }

    override fun getType(): Int {
        return 5
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class DiggData {
        @SerializedName("from_user_id")
        @JvmField
        var fromUserId = 0L

        /**
         * The JSON key is to_user_s as written. The array stays null when the key is absent.
         */
        @SerializedName("to_user_s")
        @JvmField
        var toUsers: Array<DiggTargetUser>? = null
    }

    class DiggTargetUser {
        @SerializedName("user_id")
        @JvmField
        var userId = 0L
    }

    class DiggCommandCreator : Parcelable.Creator<DiggCommand> {
        override fun createFromParcel(parcel: Parcel): DiggCommand? {
            return if (parcel.readInt() == 0) {
                null
            } else DiggCommand()
        }

        override fun newArray(size: Int): Array<DiggCommand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiggCommand> = DiggCommandCreator()
    }
}
