/*
 * Converts a list of com.bytedance.retrofit2.b.b_2 entries into com.ss.android.token.b_2 objects,
 * each built from an entry's b and c values.
 */
package com.renrazo.dravovik.account.carsi

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object TokenConverter {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun toTokenList(model: List<com.bytedance.retrofit2.b.b_2?>?): List<com.ss.android.token.b_2>? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(model), this, changeQuickRedirect, false, 30753)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<com.ss.android.token.b_2>?
        }
        // Null or empty input gives null rather than an empty list, whereas input whose entries
        // are all skipped gives an empty list.
        if (model == null || model.isEmpty()) {
            return null
        }
        val sstTokens = ArrayList<com.ss.android.token.b_2>()
        for (model in model) {
            // An entry is skipped when it is null or when either b or c is empty; the remaining
            // entries keep their order.
            if (model == null || TextUtils.isEmpty(model.b)) {
                continue
            }
            if (TextUtils.isEmpty(model.c)) {
                continue
            }
            sstTokens.add(com.ss.android.token.b_2(model.b, model.c))
        }

        return sstTokens
    }
}
