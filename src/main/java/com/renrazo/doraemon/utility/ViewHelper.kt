package com.renrazo.doraemon.utility

import android.view.View

/**
 * Holds a view for a widget that works on it later (a toolbar keeps its title's).
 */
class ViewHelper(val view: View?)
