/*
 * Rebuilds TeachingMaterialCourseEntity objects from a Parcel. Both
 * TeachingMaterialCategoryDataEntity's course list and Android's framework reach it through
 * CREATOR. createFromParcel goes through createEntity, where a PatchProxy redirect may supply the
 * result; otherwise the entity's Parcel constructor runs. newArray simply allocates through
 * createArray.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TeachingMaterialCourseEntityCreator : Parcelable.Creator<TeachingMaterialCourseEntity> {
    override fun createFromParcel(parcel: Parcel): TeachingMaterialCourseEntity {
        return createEntity(parcel)
    }

    override fun newArray(size: Int): Array<TeachingMaterialCourseEntity?> {
        return createArray(size)
    }

    fun createEntity(parcel: Parcel): TeachingMaterialCourseEntity {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, creatorRedirect, false, 23651, arrayOf<Class<*>>(Parcel::class.java), TeachingMaterialCourseEntity::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, creatorRedirect, false, 23651, arrayOf<Class<*>>(Parcel::class.java), TeachingMaterialCourseEntity::class.java) as com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialCourseEntity
        }
        return TeachingMaterialCourseEntity(parcel)
    }

    fun createArray(size: Int): Array<TeachingMaterialCourseEntity?> {
        // Gives size null slots; a negative size throws NegativeArraySizeException.
        return arrayOfNulls(size)
    }

    companion object {
        /**
         * This redirect is independent of the one in TeachingMaterialCourseEntity.
         */
        @JvmField var creatorRedirect: ChangeQuickRedirect? = null
    }
}
