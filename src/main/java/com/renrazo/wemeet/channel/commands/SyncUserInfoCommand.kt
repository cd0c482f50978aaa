/*
 * Command of type 7 that carries a bundle of user infos for syncing. Parceling writes just a
 * marker int, and the creator rebuilds an empty command, or null when that int is 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renrazo.dravovik.model.nano.WeMeetMsgSyncUserInfo

class SyncUserInfoCommand() : BaseCommand<SyncUserInfoCommand.SyncUserInfoData>(), Parcelable {
    override fun getEntityClass() = SyncUserInfoData::class.java

    override fun getType(): Int {
        return 7
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class SyncUserInfoData() {
        /**
         * A single object under the user_infos key, which stays null when the key is missing.
         */
        @SerializedName("user_infos")
        @JvmField
        var userInfos: WeMeetMsgSyncUserInfo? = null
    }

    class SyncUserInfoCommandCreator : Parcelable.Creator<SyncUserInfoCommand> {
        override fun createFromParcel(parcel: Parcel): SyncUserInfoCommand? {
            // The synced user infos are not read back, so a rebuilt command starts with none.
            return if (parcel.readInt() == 0) {
                null
            } else SyncUserInfoCommand()
        }

        override fun newArray(size: Int): Array<SyncUserInfoCommand?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncUserInfoCommand> = SyncUserInfoCommandCreator()
    }
}
