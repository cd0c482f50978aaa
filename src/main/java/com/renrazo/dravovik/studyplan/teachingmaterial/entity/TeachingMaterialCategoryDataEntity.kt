/*
 * Holds one teaching-material category: its title, subtitle, lesson progress counts, image URL,
 * courses, default course id and lock status text. It moves this data across Android Parcels.
 * writeToParcel and the Parcel constructor handle the same eight values in the same order, so the
 * two must always change together. The nested course list is written and rebuilt through
 * TeachingMaterialCourseEntity and its CREATOR. The String setters and writeToParcel first ask
 * PatchProxy whether a redirect applies; if it does, they hand the call to accessDispatch and skip
 * their own body.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TeachingMaterialCategoryDataEntity() : Parcelable {
    var title = ""
        set(value) {
            // When PatchProxy reports a redirect for this setter, accessDispatch takes the call
            // and the return leaves the backing field untouched here; otherwise the value is
            // stored normally. Each String setter below repeats this guard with its own id.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23641, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23641, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var subTitle = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23642, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23642, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Unlike the String properties, the two counts and courseList use default accessors with no
     * PatchProxy guard; the counts start at 0 until set or read from a Parcel.
     */
    var finishLessonCount = 0

    var totalLessonCount = 0

    var imageUrl = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23643, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23643, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Null until set or read. A null list round-trips as null, because writeTypedList records it
     * as absent and createTypedArrayList then returns null.
     */
    var courseList: List<TeachingMaterialCourseEntity>? = null

    var defaultCourseId = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23644, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23644, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var lockStatusText = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23645, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23645, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Reads in exactly the order writeToParcel writes: String, String, Int, Int, String, course
     * list, String, String. Adding or moving a field on only one side shifts every later read onto
     * the wrong bytes. Assignments go through the guarded setters, so a redirect also applies
     * while unparcelling.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        subTitle = parcel.readString()
        finishLessonCount = parcel.readInt()
        totalLessonCount = parcel.readInt()
        imageUrl = parcel.readString()
        courseList = parcel.createTypedArrayList(TeachingMaterialCourseEntity.CREATOR)
        defaultCourseId = parcel.readString()
        lockStatusText = parcel.readString()
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same redirect guard as the setters; when it fires, nothing below is written to the
        // Parcel.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 23646, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 23646, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(finishLessonCount)
        parcel.writeInt(totalLessonCount)
        parcel.writeString(imageUrl)
        // Each course is written by its own writeToParcel, so its lessons are flattened into this
        // same Parcel in sequence.
        parcel.writeTypedList(courseList)
        parcel.writeString(defaultCourseId)
        parcel.writeString(lockStatusText)
    }

    companion object {
        /**
         * Shared by every instance and consulted by every guard in this class. While it is null
         * the guards fall through to the plain bodies.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: TeachingMaterialCategoryDataEntityCreator = TeachingMaterialCategoryDataEntityCreator()
    }
}
