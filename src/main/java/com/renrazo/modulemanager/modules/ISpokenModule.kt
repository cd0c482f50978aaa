package com.renrazo.modulemanager.modules

/** The spoken-scoring module: whether scoring by the speech engine is switched on for the user. */
interface ISpokenModule {
    val isEnabled: Boolean
}
