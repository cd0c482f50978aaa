package com.renrazo.dravovik.mine.service

import com.bytedance.frameworks.base.mvp.MvpView

/** The customer service page as its presenter sees it: the page asks nothing of it. */
interface CustomerServiceView : MvpView
