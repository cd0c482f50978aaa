/*
 * Rebuilds TeachingMaterialCategoryDataEntity objects from a Parcel for Android's Parcelable
 * machinery. createFromParcel passes through createEntity, which first lets a PatchProxy redirect
 * supply the object and otherwise calls the entity's Parcel constructor. newArray passes through
 * createArray, which has no such guard.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TeachingMaterialCategoryDataEntityCreator : Parcelable.Creator<TeachingMaterialCategoryDataEntity> {
    override fun createFromParcel(parcel: Parcel): TeachingMaterialCategoryDataEntity {
        return createEntity(parcel)
    }

    override fun newArray(size: Int): Array<TeachingMaterialCategoryDataEntity?> {
        return createArray(size)
    }

    fun createEntity(parcel: Parcel): TeachingMaterialCategoryDataEntity {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, creatorRedirect, false, 23647, arrayOf<Class<*>>(Parcel::class.java), TeachingMaterialCategoryDataEntity::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, creatorRedirect, false, 23647, arrayOf<Class<*>>(Parcel::class.java), TeachingMaterialCategoryDataEntity::class.java) as com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialCategoryDataEntity
        }
        return TeachingMaterialCategoryDataEntity(parcel)
    }

    fun createArray(size: Int): Array<TeachingMaterialCategoryDataEntity?> {
        // Returns size null slots for the caller to fill; a negative size throws
        // NegativeArraySizeException.
        return arrayOfNulls(size)
    }

    companion object {
        /**
         * This is kept separate from the entity's changeQuickRedirect, so the creator and the
         * entity are checked for redirects independently.
         */
        @JvmField var creatorRedirect: ChangeQuickRedirect? = null
    }
}
