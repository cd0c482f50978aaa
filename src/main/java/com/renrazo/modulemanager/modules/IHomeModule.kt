/*
 * The contract ModuleManager returns from getHomeModule. It covers load and refresh state, attach
 * and detach pairs for contexts and activities, tab and scroll queries, and calls that show, hide
 * or remove fragments.
 */
package com.renrazo.modulemanager.modules

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.renrazo.annotation.base.IModule

interface IHomeModule : IModule {
    fun isLoaded(): Boolean
    fun isRefreshing(): Boolean
    /**
     * context may be null, here and in detachContext.
     */
    fun attachContext(context: Context?)
    fun detachContext(context: Context?)
    fun refresh()
    fun attachActivity(activity: Activity)
    fun isTabSelected(index: Int): Boolean
    fun isFragmentVisible(): Boolean
    fun getCurrentTab(): Int
    fun getHomeTitle(): String
    fun getUnreadCount(): Int
    fun getHomeUrl(): String
    fun getScrollPosition(): Int
    fun setTabVisible(visible: Boolean)
    fun getTabName(): String
    fun detachActivity(activity: Activity)
    /**
     * Every fragment call in this interface accepts a null fragment.
     */
    fun showFragment(fragment: Fragment?)
    fun getSource(): String
    fun getEntrance(): String
    fun showFragmentAnimated(fragment: Fragment?, visible: Boolean)
    fun hideFragment(fragment: Fragment?, animate: Boolean)
    fun removeFragment(fragment: Fragment?, animate: Boolean)
    fun getPageName(): String
    fun showFragmentWithTag(fragment: Fragment?, tag: String)
}
