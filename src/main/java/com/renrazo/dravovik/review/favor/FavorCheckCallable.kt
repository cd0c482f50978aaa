package com.renrazo.dravovik.review.favor

import com.bytedance.frameworks.a.a.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.modulemanager.modules.IStorageModule
import java.util.concurrent.Callable

// Asks the storage module about the cell's audio; false when the module is unavailable
class FavorCheckCallable(private val cellEntity: CellEntity?) : Callable<Boolean> {

    override fun call(): Boolean {
        return checkFavor()
    }

    /**
     * True means the audio is expired; the adapter then blocks selecting the cell.
     */
    fun checkFavor(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 61560)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        val storageModule = c.a(IStorageModule::class.java)
        val audioId = cellEntity?.audioItem?.audioId
        // With no storage module, or a cell without an audio id, the answer is false.
        return audioId?.let { storageModule?.isExpired(it) } ?: false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
