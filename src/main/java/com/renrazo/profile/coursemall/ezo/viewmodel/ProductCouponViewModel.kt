/*
 * Holds the selected product and exposes the coupon list for it. Setting productLiveData makes
 * userCoupons follow the LiveData that CouponRepository.loadCoupons returns for that product's id,
 * and the previous source is dropped. couponLiveData is a separate holder for one coupon. refresh
 * only clears the repository cache. ViewModelFactory builds instances, but first defers to a patch
 * redirect when one is set.
 */
package com.renrazo.profile.coursemall.ezo.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.dravovik.model.nano.Product
import com.renrazo.dravovik.model.nano.UserCoupon
import com.renrazo.profile.coursemall.audio.repository.CouponRepository

class ProductCouponViewModel : AndroidViewModel(BaseApplication.getApp()) {


    var productLiveData: MutableLiveData<Product> = MutableLiveData()

    var couponLiveData: MutableLiveData<UserCoupon> = MutableLiveData()

    /**
     * switchMap runs the mapper only after productLiveData has a value and userCoupons has an
     * active observer, so no coupons load before a product is posted.
     */
    val userCoupons: LiveData<List<UserCoupon>> =
            Transformations.switchMap(productLiveData, ProductCouponMapper)

    fun refresh() {
        CouponRepository.clearCache()
    }


    object ProductCouponMapper : Function<Product, LiveData<List<UserCoupon>>> {
        override fun apply(product: Product): LiveData<List<UserCoupon>> {
            return CouponRepository.loadCoupons(product!!.id.orEmpty())
        }
    }

    class ViewModelFactory() : ViewModelProvider.NewInstanceFactory(){

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (changeQuickRedirect != null) {
                val patch = PatchProxy.proxy(arrayOf<Any>(modelClass), this, changeQuickRedirect, false, 64951)
                if (patch.isSupported) {
                    return patch.result as T
                }
            }
            return ProductCouponViewModel() as T
        }
    }
}
