package com.renrazo.wordtutor.mainprocess.enties

import android.os.Parcel
import android.os.Parcelable

/**
 * A word page as it travels to the word detail pages in a Bundle: the word's id, text and
 * meaning, its book, its place in the list it came from, the list type and the source screen.
 */
class ParcelableVocPageEntity(
    val vocId: Long,
    val word: String,
    val meaning: String,
    val packageId: Long,
    val index: Int,
    val total: Int,
    val listType: Int,
    val source: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vocId)
        parcel.writeString(word)
        parcel.writeString(meaning)
        parcel.writeLong(packageId)
        parcel.writeInt(index)
        parcel.writeInt(total)
        parcel.writeInt(listType)
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParcelableVocPageEntity> {
        override fun createFromParcel(parcel: Parcel): ParcelableVocPageEntity = ParcelableVocPageEntity(parcel)

        override fun newArray(size: Int): Array<ParcelableVocPageEntity?> = arrayOfNulls(size)
    }
}
