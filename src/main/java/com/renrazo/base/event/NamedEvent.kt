/*
 * Takes a name as a plain constructor parameter rather than a stored property, and its companion
 * object is empty.
 */
package com.renrazo.base.event

class NamedEvent(
		name: String
) {
	companion object
}
