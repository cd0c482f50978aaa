package com.renrazo.impression

/** One item seen on screen: its key, when it was first seen and for how long (ms). */
class ImpressionItem(@JvmField val key: String, @JvmField val startTime: Long, @JvmField var duration: Long)
