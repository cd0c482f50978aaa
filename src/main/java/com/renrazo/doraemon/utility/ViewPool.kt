package com.renrazo.doraemon.utility

/** Views kept for reuse, by kind (a key such as the id of the list they go into): put one back, get one out. */
class ViewPool<T> {
    private val pool = HashMap<Int, ArrayDeque<T>>()

    fun put(key: Int, view: T?) {
        view ?: return
        pool.getOrPut(key) { ArrayDeque() }.addLast(view)
    }

    fun get(key: Int): T? = pool[key]?.removeFirstOrNull()
}
