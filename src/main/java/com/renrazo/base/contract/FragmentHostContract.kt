package com.renrazo.base.contract

import com.bytedance.frameworks.base.mvp.MvpView

/** What a page hosted in a fragment is to its presenter. */
interface FragmentHostContract {
    interface BaseView : MvpView
}
