/*
 * Supplies a product's user coupons as LiveData and keeps each product's list in an in-memory map,
 * so a repeated request emits at once without a network call. Blank or "0" ids and failed requests
 * emit an empty list. Only successful fetches are stored, including empty ones, and they stay
 * until clearCache empties the map.
 */
package com.renrazo.profile.coursemall.audio.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.UserCoupon
import com.renrazo.network.await
import com.ss.android.agilelogger.ALog
import java.util.concurrent.CancellationException

object CouponRepository {

    private var couponCache: MutableMap<String, List<UserCoupon>> = mutableMapOf()

    fun loadCoupons(productId: String): LiveData<List<UserCoupon>> = liveData {
        // These ids emit an empty list without reading the cache, writing it or calling the
        // network.
        if (productId.isBlank() || productId == "0") {
            ALog.d("audio_course", "$productId's coupon list: empty")
            emit(listOf())
            return@liveData
        }
        // containsKey is used instead of a null check, so a cached empty list still counts as a
        // hit.
        if (couponCache.containsKey(productId)) {
            ALog.d("audio_course", "$productId's coupon list from cache: ${couponCache[productId]}")
            emit(couponCache[productId] ?: listOf())
            return@liveData
        }
        try {
            val result = mutableListOf<UserCoupon>()
            // If the response, its data or its list is null, result stays empty, and that empty
            // list is still cached.
            ApiFactory.getEzClientApi()
                .myCouponList(1, productId, 0, Int.MAX_VALUE)
                .await()
                ?.data?.userCouponList?.let {
                    result.addAll(it)
                }
            couponCache[productId] = result
            ALog.d("audio_course", "$productId's coupon list from api: ${couponCache[productId]}")
            emit(result)
        } catch (e: Exception) {
            ALog.a("audio_course", e)
            // A cancelled block emits nothing. Any other error emits an empty list and skips the
            // cache write, so the next call tries the request again.
            if (e !is CancellationException) {
                ALog.d("audio_course", "$productId's coupon list: empty for error")
                emit(listOf())
            }
        }
    }

    /**
     * Every product fetches again on its next load after this.
     */
    fun clearCache() = couponCache.clear()
}
