// Stand-in for Anko Commons (org.jetbrains.anko): the TextView.textColor property.
@file:JvmName("Sdk27PropertiesKt")

package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
