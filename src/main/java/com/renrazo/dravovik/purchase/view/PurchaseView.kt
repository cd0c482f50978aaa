package com.renrazo.dravovik.purchase.view

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.ProductEntity
import com.renrazo.dravovik.entities.UserEntity

/** The VIP purchase page: the products on sale and the user buying. */
interface PurchaseView : MvpView {
    fun onPurchaseDataLoaded(success: Boolean, products: List<ProductEntity>?, defaultProductId: String?,
                             scholarshipText: String?, scholarshipUrl: String?)

    fun bindUserInfo(entity: UserEntity?)

    fun onLoadFailed()
}
