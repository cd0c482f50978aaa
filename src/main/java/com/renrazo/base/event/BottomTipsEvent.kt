/*
 * Carries a BottomTips payload; the field is mutable and may be replaced after creation.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.model.nano.BottomTips

class BottomTipsEvent(var bottomTips: BottomTips)
