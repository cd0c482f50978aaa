/*
 * Receives the result of the playAdd request that AudioService sends whenever the current item
 * changes. Both handlers have empty bodies, so neither a response nor a failure changes any state.
 */
package com.renrazo.dravovik.base.media.audio

import com.bytedance.retrofit2.b_2
import com.bytedance.retrofit2.d
import com.bytedance.retrofit2.r
import com.renrazo.dravovik.model.nano.RespOfPlayAdd

internal class PlayAddCallback : d<RespOfPlayAdd> {

    override fun onResponse(call: b_2<RespOfPlayAdd>?, response: r<RespOfPlayAdd>?) {

    }

    override fun onFailure(call: b_2<RespOfPlayAdd>?, throwable: Throwable?) {

    }
}
