/*
 * Maps a level code to an ordinal and to an icon drawable, both keyed by the same fourteen codes.
 * getLevelValue looks the code up in a map and getLevelIcon in a when block. Codes outside the set
 * give 0 and null. Each method lets PatchProxy answer first.
 */
package com.renrazo.dravovik.mine

import android.graphics.drawable.Drawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R

object LevelIconHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getLevelValue(i: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(i),
            this,
            changeQuickRedirect,
            false,
            43564
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // The map is rebuilt on every call. Codes 21010 through 26000 give 1 to 12 in listed
        // order, 20000 gives 13 and 0 gives 0. For example, 22020 gives 5, and a code not in the
        // map, such as 1, falls through to ?: 0.
        return mapOf(
            21010 to 1,
            21020 to 2,
            21030 to 3,
            22010 to 4,
            22020 to 5,
            22030 to 6,
            23010 to 7,
            23020 to 8,
            23030 to 9,
            24000 to 10,
            25000 to 11,
            26000 to 12,
            20000 to 13,
            0 to 0
        )[i] ?: 0
    }

    fun getLevelIcon(i: Int): Drawable? {
        // Never assigned; it is the null result of the else branch.
        var drawable: Drawable? = null
        val result = PatchProxy.proxy(
            arrayOf<Any?>(i),
            this,
            changeQuickRedirect,
            false,
            43562
        )
        if (result.isSupported) {
            return result.result as Drawable?
        }
        return when (i) {
            // Each branch loads the drawable from the app context's resources on every call, so
            // every call does a fresh resource lookup.
            0 -> getAppContext().resources.getDrawable(R.drawable.level_icon_0)
            20000 -> getAppContext().resources.getDrawable(R.drawable.level_icon_20000)
            21010 -> getAppContext().resources.getDrawable(R.drawable.level_icon_21010)
            21020 -> getAppContext().resources.getDrawable(R.drawable.level_icon_21020)
            21030 -> getAppContext().resources.getDrawable(R.drawable.level_icon_21030)
            22010 -> getAppContext().resources.getDrawable(R.drawable.level_icon_22010)
            22020 -> getAppContext().resources.getDrawable(R.drawable.level_icon_22020)
            22030 -> getAppContext().resources.getDrawable(R.drawable.level_icon_22030)
            23010 -> getAppContext().resources.getDrawable(R.drawable.level_icon_23010)
            23020 -> getAppContext().resources.getDrawable(R.drawable.level_icon_23020)
            23030 -> getAppContext().resources.getDrawable(R.drawable.level_icon_23030)
            24000 -> getAppContext().resources.getDrawable(R.drawable.level_icon_24000)
            25000 -> getAppContext().resources.getDrawable(R.drawable.level_icon_25000)
            // 26000 is the last listed code; any other value, including negatives, reaches else.
            26000 -> getAppContext().resources.getDrawable(R.drawable.level_icon_26000)
            else -> drawable
        }
    }
}
