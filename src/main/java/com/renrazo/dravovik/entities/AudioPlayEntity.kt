/*
 * Pairs an AudioStructEntity with a string and moves both through a Parcel. The nested entity is
 * written as a Parcelable and the string after it, and the Parcel constructor reads them in that
 * order, so the write and read sides must stay matched.
 */
package com.renrazo.dravovik.entities

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AudioPlayEntity(var audioStructEntity: AudioStructEntity = AudioStructEntity(), var audioSegmentEntityStr: String = "") : Parcelable {

    constructor(source: Parcel) : this(
            source.readParcelable<AudioStructEntity>(AudioStructEntity::class.java.classLoader) ?: AudioStructEntity(),
            source.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 37945).isSupported) {
            return
        }
        // Flags of 0 are passed on to the nested entity's own write.
        dest.writeParcelable(audioStructEntity, 0)
        dest.writeString(audioSegmentEntityStr)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are written.
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPlayEntity> = object : Parcelable.Creator<AudioPlayEntity> {
            override fun createFromParcel(source: Parcel): AudioPlayEntity {
                val proxy = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 37939)
                if (proxy.isSupported) {
                    return proxy.result as AudioPlayEntity
                }
                return AudioPlayEntity(source)
            }

            override fun newArray(size: Int): Array<AudioPlayEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
