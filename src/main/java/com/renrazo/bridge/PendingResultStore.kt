/*
 * Exposes one shared, mutable map from any key to a list of strings.
 */
package com.renrazo.bridge

object PendingResultStore {
    private val store: MutableMap<Any, MutableList<String>> = HashMap()

    fun getStore(): MutableMap<Any, MutableList<String>> = store
}
