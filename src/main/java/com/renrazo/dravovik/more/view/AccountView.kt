package com.renrazo.dravovik.more.view

import com.bytedance.frameworks.base.mvp.MvpView

/** The account help page (more.fragment.AccountRelativeFragment): the presenter asks nothing of it. */
interface AccountView : MvpView
