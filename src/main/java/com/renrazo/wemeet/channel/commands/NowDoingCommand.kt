/*
 * Command of type 4 carrying what a participant is doing now. getNowDoingData unwraps the payload,
 * and parceling reduces the command to a marker int that the creator turns into a fresh command,
 * or null for marker 0.
 */
package com.renrazo.wemeet.channel.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renrazo.dravovik.model.nano.WeMeetNowDoing

class NowDoingCommand() : BaseCommand<NowDoingCommand.NowDoingData>(), Parcelable {
    private val type = 4
    override fun getType(): Int = type
    /**
     * Returns null both when the command has no data and when the payload lacks now_doing.
     */
    fun getNowDoingData(): WeMeetNowDoing? = data?.run {
        nowDoing
    }

    override fun getEntityClass() = NowDoingData::class.java

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class NowDoingData {
        /**
         * Stays null when the JSON has no now_doing key.
         */
        @SerializedName("now_doing")
        @JvmField
        var nowDoing: WeMeetNowDoing? = null
    }

    class NowDoingCommandCreator : Parcelable.Creator<NowDoingCommand> {
        override fun createFromParcel(parcel: Parcel): NowDoingCommand? {
            // A rebuilt command has none of the now-doing data that the written one held.
            return if (parcel.readInt() == 0) {
                null
            } else NowDoingCommand()
        }

        override fun newArray(size: Int): Array<NowDoingCommand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NowDoingCommand> = NowDoingCommandCreator()
    }
}
