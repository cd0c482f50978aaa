/*
 * Declares command type 52 and makes it Parcelable; its payload, mapped by Gson, is a user id and
 * a message. Parceling writes only the int 1. Reading returns a new empty command for any nonzero
 * int and null for 0, so the payload is never carried through the parcel.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SystemAuditWarningCommand : BaseCommand<SystemAuditWarningCommand.WarningEntity>(), Parcelable {

    override fun getEntityClass(): Class<WarningEntity> = WarningEntity::class.java

    override fun getType() = 52

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence marker is written; the command carries no state.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemAuditWarningCommand> = WarningCommandCreator()
    }

    class WarningCommandCreator : Parcelable.Creator<SystemAuditWarningCommand> {

        override fun createFromParcel(parcel: Parcel): SystemAuditWarningCommand? {
            return if (parcel.readInt() != 0) SystemAuditWarningCommand() else null
        }

        override fun newArray(size: Int): Array<SystemAuditWarningCommand?> {
            return arrayOfNulls(size)
        }
    }

    class WarningEntity {

        @JvmField
        @SerializedName("user_id")
        var userId: Long = 0

        /**
         * Filled from the JSON key b; when that key is missing, the empty default stays.
         */
        @JvmField
        @SerializedName("b")
        var message: String = ""
    }
}
