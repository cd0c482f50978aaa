package com.renrazo.dravovik.more.presenter

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.dravovik.more.view.AccountView

/** The account help page's presenter: the page's content is all in its layout, nothing to load. */
class AccountPresenter(context: Context?) : AbsMvpPresenter<AccountView>(context)
