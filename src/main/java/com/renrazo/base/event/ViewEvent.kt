/*
 * Carries an optional Android View, which is null when none is given.
 */
package com.renrazo.base.event

import android.view.View

class ViewEvent(val view: View? = null)
