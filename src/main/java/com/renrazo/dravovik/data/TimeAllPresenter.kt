package com.renrazo.dravovik.data

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The total-time tab shows what its arguments hold and loads nothing itself. */
class TimeAllPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context)
