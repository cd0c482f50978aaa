/*
 * Holds one playable lesson item for the lesson page player and carries it between Android
 * components as a Parcelable. Identity rests only on key and lessonId, while the remaining mutable
 * fields travel with the item. Because of that, the Parcel constructor and writeToParcel must stay
 * in lockstep, field by field and in the same order.
 */
package com.renrazo.dravovik.base.media

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程页播放器所使用的播放对象
 */
class LessonCellPlayItem(
        val key: String,  /*key与lessonId共同决定两个播放对象是否相同*/
        val lessonId: String
) : Parcelable {

    var vid: String = ""
    var title: String = ""
    var audioUrl: String = ""
    var token: String = ""
    var duration: Long = 0
    var expireTime: Long = 0
    var imageUrl: String = ""
    var description: String = ""
    var openUrl: String = ""
    var logExtras: String = ""
    var playItemType = 1

    /**
     * Reads the values in exactly the order writeToParcel writes them. Each !! turns a null string
     * in the Parcel into a NullPointerException instead of an empty field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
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
     * Hashes the same two fields that equals compares. For example, two items with the same key
     * and lessonId but different vid or title hash alike, so sets and maps treat them as one item.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + lessonId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because other?.javaClass is null for a null argument, this check also returns false for
        // null.
        if (javaClass != other?.javaClass) return false
        other as LessonCellPlayItem
        if (key != other.key) return false
        if (lessonId != other.lessonId) return false
        return true
    }

    /**
     * A new field must be added both here and in the Parcel constructor at the same position. The
     * reads there are positional, so a reordered write shifts every later value.
     */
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

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR because the Android framework looks up the Parcelable creator under
     * that field name.
     */
    companion object CREATOR : Parcelable.Creator<LessonCellPlayItem> {
        override fun createFromParcel(parcel: Parcel): LessonCellPlayItem {
            return LessonCellPlayItem(parcel)
        }

        override fun newArray(size: Int): Array<LessonCellPlayItem?> {
            return arrayOfNulls(size)
        }
    }

}
