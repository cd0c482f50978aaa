/*
 * Holds one extension-panel entry: its InputExtType, a drawable resource id and a label. equals,
 * hashCode and toString are written out over exactly those three fields, and each first returns
 * PatchProxy.proxy's result when it reports isSupported.
 */
package com.renrazo.dravovik.im.chat.inputExt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.dravovik.im.chat.inputExt.InputExtPanel.InputExtType

class InputExtEntity(val type: InputExtType, val icon: Int, val name: String) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 42590)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else (type.hashCode() * 31 + icon) * 31 + name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 42591)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The same reference is equal at once. Otherwise only another InputExtEntity with the same
        // enum constant, icon and name matches. Comparing the type by reference is enough for enum
        // values.
        if (this !== other) {
            if (other is InputExtEntity) {
                if (this.type === other.type && this.icon == other.icon && this.name == other.name) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun toString(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 42592)
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "InputExtEntity(type=" + this.type + ", icon=" + this.icon + ", name=" + this.name + ")"
        }
    }
}
