package com.renrazo.dravovik.guide

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The level-test video guide's presenter: the page itself asks for the landing config, so it holds no state. */
class TestVideoGuidePresenter(context: Context?) : AbsMvpPresenter<MvpView>(context)
