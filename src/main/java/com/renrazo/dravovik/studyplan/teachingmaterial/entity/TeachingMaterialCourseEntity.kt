/*
 * Represents one course of a category as a Parcelable row in an expandable, multi-type list. It
 * extends AbstractExpandableItem over lessons and reports level 0 and item type 0, while lessons
 * report type 1. Its course id, name, progress counts and lesson list are written and read in one
 * fixed order. The lessons are delegated to TeachingMaterialLessonEntity and its CREATOR. The
 * String setters and writeToParcel run through a PatchProxy guard that can hand the call to a
 * redirect and skip the local body.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TeachingMaterialCourseEntity() : AbstractExpandableItem<TeachingMaterialLessonEntity>(), Parcelable, MultiItemEntity {
    var courseId = ""
        set(value) {
            // If PatchProxy reports a redirect, accessDispatch handles the assignment and the
            // field keeps its old value; courseName uses the same guard with its own id.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23648, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23648, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var courseName = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 23649, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 23649, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * The counts and lessonList have default accessors with no PatchProxy guard.
     */
    var finishLessonCount = 0

    var totalLessonCount = 0

    /**
     * Null until set or read; a null list round-trips as null through writeTypedList and
     * createTypedArrayList.
     */
    var lessonList: List<TeachingMaterialLessonEntity>? = null

    /**
     * Reads String, String, Int, Int, then the lesson list, mirroring writeToParcel; any change to
     * one order must be made to the other.
     */
    constructor(parcel: Parcel) : this() {
        courseId = parcel.readString()
        courseName = parcel.readString()
        finishLessonCount = parcel.readInt()
        totalLessonCount = parcel.readInt()
        lessonList = parcel.createTypedArrayList(TeachingMaterialLessonEntity.CREATOR)
    }

    /**
     * Level 0 places a course at the top level of the expandable list.
     */
    override fun getLevel(): Int {
        return 0
    }

    /**
     * Type 0 tells course rows apart from lesson rows, which return 1, so an adapter can choose a
     * layout for each type.
     */
    override fun getItemType(): Int {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the redirect fires, none of the fields below reach the Parcel.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 23650, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 23650, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeInt(finishLessonCount)
        parcel.writeInt(totalLessonCount)
        parcel.writeTypedList(lessonList)
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: TeachingMaterialCourseEntityCreator = TeachingMaterialCourseEntityCreator()
    }
}
