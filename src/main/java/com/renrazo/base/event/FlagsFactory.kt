/*
 * Builds a new EventFlags from an integer type on each build call. For example, type 2 yields
 * flags equal to 4, and any type outside 0..3 yields an instance with no bit set. PatchProxy is
 * consulted first, and its result is returned when it is supported.
 */
package com.renrazo.base.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Deprecated(message = "每个事件一个事件，不要共用一个Event Bus了")
class FlagsFactory(val type: Int) {

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	fun build(): EventFlags {
		val patch = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 25257)
		if (patch.isSupported) {
			return patch.result as EventFlags
		}
		// 0 selects every flag, 1..3 select a single flag each
		return when (type) {
			0 -> EventFlags().setAll()
			1 -> EventFlags().setFlagTwo()
			2 -> EventFlags().setFlagFour()
			3 -> EventFlags().setFlagEight()
			else -> EventFlags()
		}
	}
}
