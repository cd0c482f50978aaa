package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

/** The words kept on the device for a user (the word book's local copy). */
interface IWordModule : IModule {
    /** Removes the word from the user's local copy; type tells which list it was kept in. */
    fun deleteWord(vocabularyId: String?, userId: String, type: Int)
}
