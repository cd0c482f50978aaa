/*
 * Callbacks a culture presenter uses to switch the page between content, error and loading states.
 */
package com.renrazo.dravovik.courses.more.culture

import com.bytedance.frameworks.base.mvp.MvpView

interface CultureView : MvpView {

    fun hideError()
    fun showContent(content: String? = null)
    fun onCultureDataLoadFail(errorMsg: String? = null)
    fun isVisibleToUser(): Boolean
}
