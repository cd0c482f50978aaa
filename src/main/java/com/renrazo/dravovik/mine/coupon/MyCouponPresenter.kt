package com.renrazo.dravovik.mine.coupon

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The coupon tabs page's presenter (MyCouponFragment): each tab's list loads its own coupons. */
class MyCouponPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context)
