package com.renrazo.dravovik.mine.account

import com.bytedance.frameworks.base.mvp.MvpView

/** The account help page (AccountRelativeFragment): the presenter asks nothing of it. */
interface AccountView : MvpView
