/*
 * Sends the auto-skip choice from the fragment's third switch to the server as a user settings
 * update. Once a response arrives, it triggers a settings sync.
 */
package com.renrazo.wordtutor.mainprocess.learn.settings

import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.network.await
import com.renrazo.wordtutor.utils.StatsReporter
import com.openvideo.api.proto.model.UpdateUserSettingsRequest
import com.openvideo.api.proto.model.UserSettings

class LearnSettingViewModel : BaseViewModel() {
    fun updateUserSetting(enable: Boolean) {
        val req = UpdateUserSettingsRequest()
        val userSettings = UserSettings().apply {
            // The flag is encoded as 1 for enabled and 2 for disabled, so false sends 2, not 0.
            setAutoGo(if (enable) 1 else 2)
        }
        req.userSettings = userSettings
        requestWithBlock(
            false,
            {
                // Only the request body is built here. Running the call and delivering the
                // response to onResponse are handled by requestWithBlock.
                ApiFactory.getEdClientApi().UpdateUserSettings(req).await()
            },
            null,
            onResponse = {
                StatsReporter.WordTutorSync.syncSettings()
            }
        )
    }
}
