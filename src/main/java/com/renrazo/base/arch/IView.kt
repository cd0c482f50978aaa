package com.renrazo.base.arch

import com.bytedance.frameworks.base.mvp.MvpView

/** The view side of the pages whose work lives in a view model (see CommonEmptyPresenter). */
interface IView : MvpView
