package com.renrazo.wordtutor.home.helper

import com.renrazo.base.network.ApiFactory
import com.renrazo.network.await
import com.renrazo.wordtutor.utils.WordTutorSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The word tutor home's study ring. updateUserConfig re-reads the user's learn settings from the
 * server once a new word book has been chosen, so the next study session uses them.
 */
class HomeRingController {

    companion object {
        @JvmStatic
        fun updateUserConfig() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val settings = ApiFactory.getEdClientApi().GetUserSettings().await().settings ?: return@launch
                    // Any value other than 1 turns auto-skip off, as the home page reads it.
                    WordTutorSettings.setAutoSkipVideoEnabled(settings.autoSkipFlag == 1)
                    WordTutorSettings.markGotAutoSkipVideoFromNet()
                } catch (e: Exception) {
                    // Kept as it was; the home page reads the settings again when it opens.
                }
            }
        }
    }
}
