package com.renrazo.dravovik.main.view

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The main page as its presenter sees it.
 */
interface MainView : MvpView
