/*
 * Holds one lesson: its id, name, status code and schema string. It is a Parcelable list row with
 * item type 1, nested under a course row of type 0. The Parcel constructor reads the four values
 * in the same order that writeToParcel writes them. The String setters and writeToParcel check
 * PatchProxy first and, when a redirect applies, let accessDispatch handle the call instead of
 * their own body.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TeachingMaterialLessonEntity() : Parcelable, MultiItemEntity {
    var lessonId = ""
        set(value) {
            // With a redirect present, the assignment is dispatched and the backing field is left
            // as it was; lessonName and schema follow the same pattern with their own ids.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23653, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23653, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var lessonName = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23654, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23654, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Starts at -1 and has no guard; it keeps -1 until it is set or read from a Parcel, and any
     * Int round-trips unchanged.
     */
    var lessonStatus = -1

    var schema = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23655, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23655, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Order is String, Int in the third slot, then String, exactly as writeToParcel writes them;
     * reading in a different order would mix up names, ids and status.
     */
    constructor(parcel: Parcel) : this() {
        lessonId = parcel.readString()
        lessonName = parcel.readString()
        lessonStatus = parcel.readInt()
        schema = parcel.readString()
    }

    /**
     * Type 1 marks lesson rows so they get a different layout from course rows of type 0.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A redirect here skips all four writes, so the matching read must come from the
        // redirected code as well.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 23656, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 23656, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        parcel.writeString(lessonId)
        parcel.writeString(lessonName)
        parcel.writeInt(lessonStatus)
        parcel.writeString(schema)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Exposed as a static field so Android, and TeachingMaterialCourseEntity's
         * createTypedArrayList call, can rebuild lessons.
         */
        @JvmField val CREATOR: TeachingMaterialLessonEntityCreator = TeachingMaterialLessonEntityCreator()
    }
}
