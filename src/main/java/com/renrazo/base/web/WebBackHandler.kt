package com.renrazo.base.web

import com.renrazo.doraemon.utility.BackPressedHelper

/**
 * A web page that takes the back press for its own history first: canGoBack steps the page back
 * and says whether it did, so the host activity closes the page only when it did not.
 */
interface WebBackHandler : BackPressedHelper.OnBackPressedListener {
    fun canGoBack(): Boolean

    override fun onBackPressed(): Boolean = canGoBack()
}
