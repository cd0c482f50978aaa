/*
 * Data class whose defaults are an empty schema, a new empty Bundle, an empty lesson id and a
 * block type of -1.
 */
package com.renrazo.base.event

import android.os.Bundle

data class SwitchDetailFragmentEvent(
		var schema: String = "",
		var bundle: Bundle = Bundle(),
		var lessonId: String = "",
		var blockType: Int = -1
)
