/*
 * A key-value and file storage contract reached through IFileModule.getStorage, plus the
 * LocalPlayItem value type. Unlike the module interfaces beside it, it does not extend IModule.
 * ModuleManager's registration loop keeps only IModule instances, so it would skip a class
 * implementing just this interface. LocalPlayItem writes out equals, hashCode and toString by
 * hand. Each of them first asks PatchProxy, through the companion's patchRedirect, whether a patch
 * supplies the answer.
 */
package com.renrazo.modulemanager.modules

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

interface IStorageModule {
    fun getRaw(key: String): Any?
    fun getInt(key: String, def: String): Int


    /**
     * putValue and getValue take a namespace, while the other accessors take only a key.
     */
    fun putValue(key: String, value: Any, namespace: String): Boolean
    fun getValue(key: String, namespace: String): Any?
    fun remove(key: String)

    /**
     * keys may be null here but not in removeAll.
     */
    fun putAll(keys: List<Any>?)
    fun removeAll(keys: List<Any>)
    fun delete(path: String)
    fun clear()
    fun flushCache()
    fun contains(key: String): Boolean
    fun hasKey(key: String): Boolean

    fun isCached(cacheKey: String): Boolean
    fun getAsObject(cacheKey: String): Any?
    fun isEmpty(): Boolean
    fun isExpired(cacheKey: String): Boolean
    fun size(): Int
    fun readCache(key: String, fallback: String): Any?
    @Throws(InvalidProtocolBufferNanoException::class)
    fun readFile(file: String, type: String): Any?
    @Throws(InvalidProtocolBufferNanoException::class)
    fun readBytes(file: String, type: String): Any?
    @Throws(InvalidProtocolBufferNanoException::class)
    fun loadProto(key: String, namespace: String): Any?
    @Throws(InvalidProtocolBufferNanoException::class)
    fun readText(file: String, type: String) : Any?
    @Throws(InvalidProtocolBufferNanoException::class)
    fun readStream(file: String, type: String) : Any?
    @Throws(InvalidProtocolBufferNanoException::class)
    fun readProto(file: String, type: String) : Any?

    data class LocalPlayItem(
        @JvmField val saveFile: String,
        @JvmField val accessToken: String,
        @JvmField val status: Int,
        @JvmField val audioSegment: String
    ) {
        // Equal when other is this very object, or a LocalPlayItem whose four fields all match.
        // Anything else, null included, is unequal.
        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 64131)
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (this !== other) {
                if (other is LocalPlayItem) {
                    // == on the String fields compares content, so two items built from equal
                    // strings are equal.
                    if (saveFile == other.saveFile && accessToken == other.accessToken
                        && status == other.status && audioSegment == other.audioSegment
                    ) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64130)
            if (result.isSupported) {
                return result.result as Int
            }
            // The usual 31-multiplier fold, in field order. With field hashes 1 and 2, status 3
            // and hash 4, it gives ((1*31+2)*31+3)*31+4 = 31810. Larger values wrap around Int
            // without error. Equal items always hash alike, since both methods use the same four
            // fields.
            return ((saveFile.hashCode() * 31 + accessToken.hashCode()) * 31 + status) * 31 + audioSegment.hashCode()
        }

        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64133)
            if (result.isSupported) {
                return result.result as String
            }
            // Lists all four fields by name, in declaration order.
            return "LocalPlayItem(saveFile=$saveFile, accessToken=$accessToken, status=$status, audioSegment=$audioSegment)"
        }

        companion object {
            /**
             * One field shared by all LocalPlayItem instances, read by equals, hashCode and
             * toString.
             */
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }
}
