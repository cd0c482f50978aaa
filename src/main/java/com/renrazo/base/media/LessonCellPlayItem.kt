/*
 * Holds one playable lesson entry, made of an identity pair (key and lessonId) plus media fields
 * such as vid, audio URL, token, duration and expiry, and carries it across Android Parcel
 * boundaries. Equality uses only key and lessonId, so items whose media fields differ still match
 * in sets and maps. writeToParcel and the Parcel constructor work as a pair and must list the
 * fields in the same order and types, and CREATOR is how Android rebuilds items from a Parcel.
 * Most setters and methods first offer the call to PatchProxy and run their own body only when
 * PatchProxy.isSupport returns false.
 */
package com.renrazo.base.media

import android.os.Parcel
import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * key and lessonId are fixed at construction and are the only fields equality uses; all other
 * fields are mutable and start as empty strings, zero or 1.
 */
class LessonCellPlayItem(val key: String, val lessonId: String) : Parcelable {

    /**
     * When PatchProxy.isSupport reports true, accessDispatch receives the value and the backing
     * field is left unchanged; otherwise the value is stored. Each String setter below repeats
     * this guard.
     */
    var vid: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11007, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11007, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11008, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11008, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var audioUrl: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11009, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11009, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var token: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11010, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11010, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    /**
     * duration, expireTime and playItemType use plain default setters with no PatchProxy guard.
     */
    var duration: Long = 0
    var expireTime: Long = 0
    var imageUrl: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11011, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11011, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var description: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11012, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11012, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var openUrl: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11013, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11013, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var logExtras: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 11014, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 11014, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var playItemType: Int = 1

    /**
     * Reads in the same order writeToParcel writes: two strings for the primary constructor, then
     * vid to token as strings, two longs, imageUrl to logExtras as strings, and one int. Adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value. The assignments here pass through the guarded setters.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
        vid = parcel.readString()
        title = parcel.readString()
        audioUrl = parcel.readString()
        token = parcel.readString()
        duration = parcel.readLong()
        expireTime = parcel.readLong()
        imageUrl = parcel.readString()
        description = parcel.readString()
        openUrl = parcel.readString()
        logExtras = parcel.readString()
        playItemType = parcel.readInt()
    }

    /**
     * Combines only the two identity fields, which keeps it consistent with equals. For example,
     * key "a" (hash 97) and lessonId "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11016, arrayOf<Class<*>>(), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11016, arrayOf<Class<*>>(), Integer.TYPE) as Int
        }
        return (key.hashCode() * 31) + lessonId.hashCode()
    }

    /**
     * Requires the exact same runtime class, then compares key and lessonId with string equality.
     * Media fields are ignored, so an item with a new token or URL still equals its older copy.
     */
    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, false, 11015, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, false, 11015, arrayOf<Class<*>>(Any::class.java), java.lang.Boolean.TYPE) as Boolean
        } else if (this === other) {
            return true
        } else {
            if (other == null || other::class.java != this::class.java) {
                return false
            } else {
                other as LessonCellPlayItem
                if (this.key != other.key) {
                    return false
                } else if (this.lessonId != other.lessonId) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    /**
     * This write order defines the layout the Parcel constructor reads back. key and lessonId come
     * first because that constructor hands them to the primary constructor before it reads
     * anything else.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 11017, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 11017, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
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
     * 0 declares no special contents such as file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this class is nested rather than inner, changeQuickRedirect inside it resolves to
     * its own companion field, separate from the item's.
     */
    class LessonCellPlayItemCreator : Parcelable.Creator<LessonCellPlayItem> {

        /**
         * Delegates to createItem, which holds the PatchProxy guard.
         */
        public override fun createFromParcel(parcel: Parcel): LessonCellPlayItem {
            return createItem(parcel)
        }

        public fun createItem(parcel: Parcel): LessonCellPlayItem {
            if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 11018, arrayOf<Class<*>>(Parcel::class.java), LessonCellPlayItem::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 11018, arrayOf<Class<*>>(Parcel::class.java), LessonCellPlayItem::class.java) as LessonCellPlayItem
            } else {
                return LessonCellPlayItem(parcel)
            }
        }

        public override fun newArray(size: Int): Array<LessonCellPlayItem?> {
            return createArray(size)
        }

        /**
         * Allocates an array of the requested size with every slot null; unlike createItem, it has
         * no PatchProxy guard.
         */
        public fun createArray(size: Int): Array<LessonCellPlayItem?> {
            return arrayOfNulls<LessonCellPlayItem>(size)
        }

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * changeQuickRedirect is a static slot shared by every guarded member of the item class.
     */
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: LessonCellPlayItemCreator = LessonCellPlayItemCreator()
    }
}
