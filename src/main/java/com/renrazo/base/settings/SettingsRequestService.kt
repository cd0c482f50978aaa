package com.renrazo.base.settings

import com.bytedance.news.common.settings.api.RequestService
import com.bytedance.news.common.settings.api.f

/**
 * The request service the settings SDK asks for fresh settings. The client APIs hold no settings
 * endpoint, so there are no server settings to hand back: the SDK keeps the stored ones.
 */
class SettingsRequestService : RequestService {
    override fun request(): f? = null
}
