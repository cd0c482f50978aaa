package com.renrazo.dravovik.data

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The reward tab shows what its arguments hold and loads nothing itself. */
class RewardTabPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context)
