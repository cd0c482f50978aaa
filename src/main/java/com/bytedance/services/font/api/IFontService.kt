/*
 * Declares a service for reading and writing a font size preference and for adding or removing
 * listeners to its changes.
 */
package com.bytedance.services.font.api

import com.bytedance.news.common.service.manager.IService

interface IFontService : IService {
    fun getFontSizePref(): Int
    fun setFontSizePref(pref: Int)
    fun registerFontSizeChangeListener(fontSizeChangeListener: FontSizeChangeListener?)
    fun unregisterFontSizeChangeListener(fontSizeChangeListener: FontSizeChangeListener?)
}
