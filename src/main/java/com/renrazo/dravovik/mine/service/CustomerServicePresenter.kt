package com.renrazo.dravovik.mine.service

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter

/** The customer service page's presenter: the page dials the number itself, so it holds only the context. */
class CustomerServicePresenter(context: Context?) : AbsMvpPresenter<CustomerServiceView>(context)
