/*
 * A BaseArchPresenter whose isEnabled always returns true, with nothing else added.
 */
package com.renrazo.dravovik.mine

import android.content.Context
import com.renrazo.base.arch.BaseArchPresenter

class MineLoader(context: Context) : BaseArchPresenter<Any>(context) {
    override val isEnabled: Boolean
        get() = true
}
