/*
 * Holds a module name with an integer stamp and moves it through a Parcel. writeToParcel writes
 * the name then the stamp, and the Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.renrazo.dravovik.entities

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AudioModuleStampEntity(var moduleName: String = "", var timeStamp: Int = 0) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty name, so moduleName is never null.
     */
    constructor(source: Parcel) : this(source.readString() ?: "", source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 37938).isSupported) {
            return
        }
        dest.writeString(moduleName)
        dest.writeInt(timeStamp)
    }

    override fun describeContents(): Int {
        // Zero means the parcel content carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<AudioModuleStampEntity> = object : Parcelable.Creator<AudioModuleStampEntity> {
            override fun createFromParcel(source: Parcel): AudioModuleStampEntity {
                val proxy = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 37931)
                if (proxy.isSupported) {
                    return proxy.result as AudioModuleStampEntity
                }
                return AudioModuleStampEntity(source)
            }

            override fun newArray(size: Int): Array<AudioModuleStampEntity?> {
                // Elements start null; the framework fills them from createFromParcel.
                return arrayOfNulls(size)
            }
        }
    }
}
