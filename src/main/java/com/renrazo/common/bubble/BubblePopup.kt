/*
 * Popup subclass that passes null, null and zero to its base constructor.
 */
package com.renrazo.common.bubble

import com.renrazo.common.popup.Popup

class BubblePopup protected constructor() : Popup(null, null, 0) {
}
