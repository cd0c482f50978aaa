/*
 * Accumulates up to three event flags as bits of one Int. Each setter ORs in bit 1, 2 or 3 (values
 * 2, 4 or 8) and returns this, so calls can be chained. The two query methods read back bits 1 and
 * 2, and bit 0 is never set.
 */
package com.renrazo.base.event

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EventFlags {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	private var flags = 0

	fun setFlagTwo(): EventFlags {
		flags = flags or (1 shl 1)
		return this
	}

	fun setFlagFour(): EventFlags {
		flags = flags or (1 shl 2)
		return this
	}

	fun setFlagEight(): EventFlags {
		flags = flags or (1 shl 3)
		return this
	}

	fun setAll(): EventFlags {
		// PatchProxy may supply a replacement result. Otherwise the chain ORs 14 (2+4+8) into the
		// current flags.
		val patch = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 25234)
		if (patch.isSupported) {
			return patch.result as EventFlags
		}
		return setFlagTwo().setFlagFour().setFlagEight()
	}

	fun hasFlagTwo(): Boolean {
		return flags and (1 shl 1) != 0
	}

	fun hasFlagFour(): Boolean {
		return flags and (1 shl 2) != 0
	}
}
