/*
 * Command with type 50 and an empty payload, used when too few members take part. Its parcel form
 * is a marker int only, and the creator yields a fresh command, or null for marker 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable

/**
 * 参与人数不够
 *
 */
class MemberNoEnoughCommand() : BaseCommand<EmptyCommandDataEntity>(), Parcelable {
    private val type = 50
    override fun getType(): Int = type
    /**
     * The empty payload class has no fields, so any JSON content under this command is ignored.
     */
    override fun getEntityClass() = EmptyCommandDataEntity::class.java

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The same marker 1 is written for every instance, so the creator always rebuilds a new
        // command here.
        parcel.writeInt(1)
    }

    class MemberNoEnoughCommandCreator : Parcelable.Creator<MemberNoEnoughCommand> {
        override fun createFromParcel(parcel: Parcel): MemberNoEnoughCommand? {
            return if (parcel.readInt() == 0) {
                null
            } else MemberNoEnoughCommand()
        }

        override fun newArray(size: Int): Array<MemberNoEnoughCommand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberNoEnoughCommand> = MemberNoEnoughCommandCreator()
    }
}
