/*
 * Payload for commands that carry no content. It parcels as a single marker int, and the creator
 * rebuilds an empty instance, or null when that int is 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable

/**
 * WeMeet 空内容指令使用
 */
open class EmptyCommandDataEntity() : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class EmptyCommandCreator : Parcelable.Creator<EmptyCommandDataEntity> {
        override fun createFromParcel(parcel: Parcel): EmptyCommandDataEntity? {
            // Nothing beyond the marker is read, so an open subclass parcelled here comes back as
            // this base type.
            return if (parcel.readInt() == 0) {
                null
            } else EmptyCommandDataEntity()
        }

        override fun newArray(size: Int): Array<EmptyCommandDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyCommandDataEntity> = EmptyCommandCreator()
    }
}
