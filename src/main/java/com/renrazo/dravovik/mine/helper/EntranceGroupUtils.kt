package com.renrazo.dravovik.mine.helper

import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.dravovik.model.nano.EntranceType

/** How a group of mine-tab entrances is laid out. */
object EntranceGroupUtils {

    /** A group whose entrances are all of the abundant (picture) type shows as pictures. */
    @JvmStatic
    fun isImageGroup(group: EntranceGroup?): Boolean {
        val entrances = group?.entrances
        if (entrances.isNullOrEmpty()) return false
        return entrances.all { it != null && it.entranceType == EntranceType.EntranceAbundantType }
    }
}
