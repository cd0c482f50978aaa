package com.renrazo.dravovik.mine.account

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter

/** The account help page's presenter: the page's content is all in its layout, nothing to load. */
class AccountPresenter(context: Context?) : AbsMvpPresenter<AccountView>(context)
