/*
 * Reads the tab's tag once in onCreate and sends it, with an offset, in each page request of the
 * inner loader. A refresh asks from offset 0 and clears the list; a later page asks from the
 * offset the server returned last.
 */
package com.renrazo.dravovik.mine.coupon.list

import android.content.Context
import android.os.Bundle
import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiConsts
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.model.nano.RespOfMyCouponList
import com.renrazo.dravovik.model.nano.UserCoupon

/**
 * The coupons of one tab (argument "coupon_tag": 1 unused, 2 used, 3 expired), page after page.
 */
class CouponListPresenter(context: Context?) : PageListPresenter(context) {

    private var couponTag = 0

    fun getCouponTag(): Int = couponTag

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A missing bundle or key gives 0, and that 0 is then sent as the tag.
        couponTag = extras?.getInt("coupon_tag") ?: 0
    }

    override fun createModel(): BaseListLoader<*, *> = CouponListLoader()

    private inner class CouponListLoader : BaseListLoader<RespOfMyCouponList, UserCoupon>() {
        private var nextOffset = 0

        override fun createRequest(): Call<RespOfMyCouponList> =
            ApiFactory.getEzClientApi().myCouponList(couponTag, "", if (isRefresh) 0 else nextOffset, ApiConsts.PAGE_SIZE)

        // A response without data means no more pages.
        override fun hasMore(response: RespOfMyCouponList): Boolean = response.data?.hasMore == true

        override fun bindItems(response: RespOfMyCouponList, list: MutableList<UserCoupon>, hasMore: Boolean) {
            if (isRefresh) list.clear()
            response.data?.userCouponList?.let { list.addAll(it) }
            // The old offset is kept when the response has no data, so the next page asks from the
            // same offset again.
            nextOffset = response.data?.nextOffset ?: nextOffset
        }
    }
}
