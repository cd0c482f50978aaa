package com.renrazo.dravovik.mine.permission

import com.bytedance.frameworks.base.mvp.MvpView

/** The about page as its presenter sees it: the page asks nothing of it. */
interface AboutUsView : MvpView
