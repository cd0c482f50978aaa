/*
 * Rebuilds TeachingMaterialLessonEntity objects from a Parcel for Android and for each course's
 * lesson list. createFromParcel delegates to createEntity, which lets a PatchProxy redirect return
 * the object first and otherwise calls the lesson's Parcel constructor. newArray delegates to
 * createArray, which has no redirect check.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TeachingMaterialLessonEntityCreator : Parcelable.Creator<TeachingMaterialLessonEntity> {
    override fun createFromParcel(parcel: Parcel): TeachingMaterialLessonEntity {
        return createEntity(parcel)
    }

    override fun newArray(size: Int): Array<TeachingMaterialLessonEntity?> {
        return createArray(size)
    }

    fun createEntity(parcel: Parcel): TeachingMaterialLessonEntity {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, creatorRedirect, false, 23657, arrayOf<Class<*>>(Parcel::class.java), TeachingMaterialLessonEntity::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, creatorRedirect, false, 23657, arrayOf<Class<*>>(Parcel::class.java), TeachingMaterialLessonEntity::class.java) as com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLessonEntity
        }
        return TeachingMaterialLessonEntity(parcel)
    }

    fun createArray(size: Int): Array<TeachingMaterialLessonEntity?> {
        // Returns size null entries; a negative size throws NegativeArraySizeException.
        return arrayOfNulls(size)
    }

    companion object {
        /**
         * Checked only by createEntity and kept apart from the lesson entity's own redirect field.
         */
        @JvmField var creatorRedirect: ChangeQuickRedirect? = null
    }
}
