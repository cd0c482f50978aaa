/*
 * Declares command type 53 and makes it Parcelable; its payload, read through Gson, is a user id
 * and a message. writeToParcel puts one int, 1. The creator reads that int back and builds a fresh
 * command when it is nonzero, or returns null when it is 0, so no payload data crosses the parcel.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SystemAuditFatalCommand : BaseCommand<SystemAuditFatalCommand.FatalEntity>(), Parcelable {

    override fun getEntityClass(): Class<FatalEntity> = FatalEntity::class.java

    override fun getType() = 53

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence marker is written; the command carries no state.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemAuditFatalCommand> = FatalCommandCreator()
    }

    class FatalCommandCreator : Parcelable.Creator<SystemAuditFatalCommand> {

        override fun createFromParcel(parcel: Parcel): SystemAuditFatalCommand? {
            // Any nonzero marker yields a new instance, not only the 1 that writeToParcel writes.
            return if (parcel.readInt() != 0) SystemAuditFatalCommand() else null
        }

        override fun newArray(size: Int): Array<SystemAuditFatalCommand?> {
            return arrayOfNulls(size)
        }
    }

    class FatalEntity {

        @JvmField
        @SerializedName("user_id")
        var userId: Long = 0

        @JvmField
        @SerializedName("b")
        var message: String = ""
    }
}
