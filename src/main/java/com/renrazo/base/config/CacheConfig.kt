package com.renrazo.base.config

/**
 * Timing of the network cache (NetCacheManager): how long after a request the disk cache alone
 * answers the same key (expireTime), and how long a cache read waits for the network first
 * (delayTime), both in milliseconds.
 */
class CacheConfig(
    private val expireTime: Long = 5 * 60 * 1000L,
    private val delayTime: Long = 300L
) {
    fun getExpireTime(): Long = expireTime

    fun getDelayTime(): Long = delayTime

    companion object {
        @JvmStatic
        var config = CacheConfig()
    }
}
