/*
 * Hands out one shared WordBookDao whose calls all go through a DaoProxyHandler wrapped around the
 * DAO taken from the WordBookDatabase singleton. Callers read dao, which goes through fetchDao to
 * the lazily built daoProxy. At each of these three steps, a PatchProxy redirect that reports
 * isSupported can return its own result in place of the default.
 */
package com.renrazo.dravovik.review.wordbook.db

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.db.proxy.DaoProxyHandler
import java.lang.reflect.Proxy

object WordBookDaoHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // The Room DAO is wrapped in a dynamic proxy and created on first access.
    private val daoProxy: WordBookDao by lazy {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            WordBookDaoHolder.changeQuickRedirect,
            false,
            61974
        )
        if (patchProxyResult.isSupported) return@lazy patchProxyResult.result as WordBookDao
        // Kotlin's default lazy is synchronized, so once this initializer succeeds the proxy is
        // reused by every later read. The proxy implements only the WordBookDao interface, hence
        // the cast.
        Proxy.newProxyInstance(
            WordBookDao::class.java.classLoader,
            arrayOf(WordBookDao::class.java),
            DaoProxyHandler(WordBookDatabase.getInstance().wordBookDao())
        ) as WordBookDao
    }

    val dao: WordBookDao
        get() {
            val patchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                61976
            )
            return if (patchProxyResult.isSupported) patchProxyResult.result as WordBookDao else fetchDao()
        }

    private fun fetchDao(): WordBookDao {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            61975
        )
        return if (patchProxyResult.isSupported) patchProxyResult.result as WordBookDao else daoProxy
    }

}
