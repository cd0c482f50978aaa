/*
 * Fixed list of the two event codes, 113 and 116, that LoadFailLayer asks to receive and reacts
 * to. It is filled once in the initializer. Each lookup, size and removal override first lets the
 * PatchProxy redirect answer, and otherwise falls back to the ArrayList behaviour. The size getter
 * reaches the parent's size through superSize, so that read also passes through its own redirect
 * check.
 */
package com.renrazo.dravovik.videoshop.layer.loadfail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RetryErrorCodes: ArrayList<Int>() {

    /**
     * Insertion order gives 113 index 0 and 116 index 1, which indexOf and lastIndexOf report.
     */
    init {
        add(113)
        add(116)
    }

    override fun contains(element: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 63618)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return super.contains(element)
    }

    override val size: Int
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63622)
            if (result.isSupported) {
                return result.result as Int
            }
            return superSize()
        }

    private fun superSize(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 63627)
        if (result.isSupported) {
            return result.result as Int
        }
        return super.size
    }

    override fun indexOf(element: Int): Int {
        val result = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 63616)
        if (result.isSupported) {
            return result.result as Int
        }
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Int): Int {
        val result = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 63619)
        if (result.isSupported) {
            return result.result as Int
        }
        return super.lastIndexOf(element)
    }

    override fun remove(element: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(element), this, changeQuickRedirect, false, 63621)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return super.remove(element)
    }

    /**
     * removeAt takes a position, not a value. On a fresh list, removeAt(0) removes 113 and returns
     * it, while remove(113) removes by value and returns true.
     */
    override fun removeAt(index: Int): Int {
        val result = PatchProxy.proxy(arrayOf(index), this, changeQuickRedirect, false, 63625)
        if (result.isSupported) {
            return result.result as Int
        }
        return super.removeAt(index)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
