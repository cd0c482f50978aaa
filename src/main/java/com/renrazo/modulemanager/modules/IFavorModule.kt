package com.renrazo.modulemanager.modules

import com.renrazo.dravovik.entities.CellEntity

/** Told when favourite lessons have been removed, so that other lists drop their favourite marks. */
interface IFavorModule {
    fun notifyFavorsRemoved(items: List<CellEntity>)
}
