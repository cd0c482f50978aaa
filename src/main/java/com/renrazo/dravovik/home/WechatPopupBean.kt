/*
 * Mutable popup fields with empty-string and zero defaults.
 */
package com.renrazo.dravovik.home

data class WechatPopupBean(
    var imageUrl: String = "",
    var jumpSchema: String = "",
    var displaySite: Int = 0
)
