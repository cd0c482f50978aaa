/*
 * Wraps one BottomGuidePops payload so it can be posted as an immutable event.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.model.nano.BottomGuidePops

class BottomGuideEvent(val bottomGuidePopup: BottomGuidePops)
