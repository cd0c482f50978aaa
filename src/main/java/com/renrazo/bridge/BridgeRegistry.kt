/*
 * Hands a new instance of each of seven bridge classes to b_2.b.a; the same-named classes come
 * from different packages, so each is a separate class.
 */
package com.renrazo.bridge

import com.bytedance.sdk.bridge.js.b_2

object BridgeRegistry {
    fun registerBridges() {
        b_2.b.a(AppJsbBridge())
        b_2.b.a(AppInfoBridge())
        b_2.b.a(com.renrazo.bridge.appstore.AppStoreGradeManager())
        b_2.b.a(com.renrazo.bridge.favor.FavorView())
        b_2.b.a(com.renrazo.bridge.network.AppStoreGradeManager())
        b_2.b.a(com.renrazo.bridge.favorite.FavorView())
        b_2.b.a(com.renrazo.bridge.media.MediaBridgeModule())
    }
}
