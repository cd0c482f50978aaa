package com.renrazo.base.config

import com.renrazo.base.settings.AppSwitchSettings

/** Per-channel switches of the app, served with the app switch settings. */
object ChannelConfig {
    /** Whether the customer-service phone row is hidden (the server sends a positive value); shown by default. */
    fun isCustomerServiceHidden(): Boolean = AppSwitchSettings.getSettings()?.optInt("customer_service_hidden", 0) ?: 0 > 0
}
