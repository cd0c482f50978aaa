package com.renrazo.imageloader

import com.bytedance.lighten.core.listener.c
import com.bytedance.lighten.loader.l
import com.facebook.cache.common.CacheKey

/**
 * Only d does work. An argument that is not a CacheKey reaches l.a().a as null instead of failing the
 * cast.
 */
object ImageLoadListener : c {
    override fun a() {
    }

    override fun a(p0: Any?) {
    }

    override fun b(p0: Any?) {
    }

    override fun c(p0: Any?) {
    }

    override fun e(p0: Any?) {
    }

    override fun f(p0: Any?) {
    }

    override fun g(p0: Any?) {
    }

    override fun d(any: Any?) {
        val cacheKey = any as? CacheKey
        l.a().a(cacheKey)
    }
}
