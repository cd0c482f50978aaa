package com.renrazo.base.arch

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter

/** The presenter of pages that keep their work in a view model: it holds the context only. */
open class CommonEmptyPresenter(context: Context?) : AbsMvpPresenter<IView>(context)
