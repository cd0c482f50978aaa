package com.renrazo.dravovik.account.conflict

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.dravovik.account.callback.AccountConflictView2

/**
 * The presenter of the second account-conflict page: the page reads the conflict from its
 * arguments and signs out through AccountManager2 itself, so the presenter keeps only the context.
 */
class AccountConflictPresenter2(context: Context) : AbsMvpPresenter<AccountConflictView2>(context)
