/*
 * Declares command type 51 with Parcelable support; its payload, mapped by Gson, is a user id and
 * a message. The parcel form is a single int 1. The creator turns a nonzero int into a new command
 * and 0 into null, leaving all payload out.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SystemChineseNoticeCommand : BaseCommand<SystemChineseNoticeCommand.ChineseNoticeEntity>(), Parcelable {

    override fun getEntityClass(): Class<ChineseNoticeEntity> = ChineseNoticeEntity::class.java

    override fun getType() = 51

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence marker is written; the command carries no state.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemChineseNoticeCommand> = ChineseNoticeCommandCreator()
    }

    class ChineseNoticeCommandCreator : Parcelable.Creator<SystemChineseNoticeCommand> {

        override fun createFromParcel(parcel: Parcel): SystemChineseNoticeCommand? {
            return if (parcel.readInt() != 0) SystemChineseNoticeCommand() else null
        }

        /**
         * Returns size slots, all null, as the Parcelable.Creator contract expects for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<SystemChineseNoticeCommand?> {
            return arrayOfNulls(size)
        }
    }

    class ChineseNoticeEntity {

        /**
         * user_id is read as a Long and stays 0 when the JSON lacks the key.
         */
        @JvmField
        @SerializedName("user_id")
        var userId: Long = 0

        @JvmField
        @SerializedName("b")
        var message: String = ""
    }
}
