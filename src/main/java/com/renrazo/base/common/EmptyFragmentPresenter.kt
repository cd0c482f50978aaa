package com.renrazo.base.common

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The "module not loaded" page's presenter (CommonEmptyFragment): the page only shows a text. */
class EmptyFragmentPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context)
