/*
 * Carries one lesson audio item between Android components as a Parcelable. Its identity is only
 * key plus lessonId, set in the primary constructor, while the other playback fields are mutable
 * and ignored by equals and hashCode. writeToParcel and the Parcel constructor must keep exactly
 * the same field order and types, because a parcel is read back positionally.
 */
package com.renrazo.dravovik.audio

import android.os.Parcel
import android.os.Parcelable

class LessonCellPlayItem(
    val key: String,
    val lessonId: String
) : Parcelable {

    var vid: String = ""
    var title: String = ""
    var audioUrl: String = ""
    var token: String = ""
    var duration: Long = 0L
    var expireTime: Long = 0L
    var imageUrl: String = ""
    var description: String = ""
    var openUrl: String = ""
    var logExtras: String = ""
    var playItemType: Int = 1

    /**
     * Reads fields in writeToParcel's order, and every readString is asserted non-null, so a
     * parcel holding a null string throws NullPointerException instead of building an item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        vid = parcel.readString()!!
        title = parcel.readString()!!
        audioUrl = parcel.readString()!!
        token = parcel.readString()!!
        duration = parcel.readLong()
        expireTime = parcel.readLong()
        imageUrl = parcel.readString()!!
        description = parcel.readString()!!
        openUrl = parcel.readString()!!
        logExtras = parcel.readString()!!
        playItemType = parcel.readInt()
    }

    /**
     * Items with the same key and lessonId are equal even if title, audioUrl or any other field
     * differs, so hash-based collections keep only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LessonCellPlayItem
        if (key != other.key) return false
        return lessonId == other.lessonId
    }

    override fun hashCode(): Int {
        // Consistent with equals; for example, key hash 3 and lessonId hash 5 give 3 * 31 + 5 =
        // 98.
        return key.hashCode() * 31 + lessonId.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(lessonId)
        parcel.writeString(vid)
        parcel.writeString(title)
        parcel.writeString(audioUrl)
        parcel.writeString(token)
        parcel.writeLong(duration)
        parcel.writeLong(expireTime)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(openUrl)
        parcel.writeString(logExtras)
        parcel.writeInt(playItemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonCellPlayItem> {
        override fun createFromParcel(parcel: Parcel): LessonCellPlayItem {
            return LessonCellPlayItem(parcel)
        }

        override fun newArray(size: Int): Array<LessonCellPlayItem?> {
            return arrayOfNulls(size)
        }
    }
}
