package com.renrazo.dravovik.mine.permission

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter

/** The about page's presenter: the page reads its versions and links itself, so it holds only the context. */
class AboutUsPresenter(context: Context?) : AbsMvpPresenter<AboutUsView>(context)
