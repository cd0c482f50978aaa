/*
 * Returned by ModuleManager.getResourceModule for locale, drawable, colour, screen size,
 * orientation and theme queries.
 */
package com.renrazo.modulemanager.modules

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renrazo.annotation.base.IModule

interface IResourceModule : IModule {
    fun getLocale(): String
    fun getDrawableRes(resId: Int): Drawable?
    fun observeState(owner: LifecycleOwner, observer: Observer<Any>)
    fun hasFeature(featureName: Int): Boolean
    fun getColorRes(resId: Int): Int
    fun setStatusBarColor(color: Int)
    fun getScreenHeight(): Int
    fun getScreenWidth(): Int
    fun isLandscape(): Boolean
    fun isDarkMode(): Boolean
    fun getThemeId(): Int
}
