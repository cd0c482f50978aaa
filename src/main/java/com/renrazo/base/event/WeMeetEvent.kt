/*
 * Carries a nullable, mutable floating-window payload taken from the model package.
 */
package com.renrazo.base.event

import com.renrazo.dravovik.model.nano.WeMeetFloatingWindow

class WeMeetEvent(var weMeetData: WeMeetFloatingWindow?)
