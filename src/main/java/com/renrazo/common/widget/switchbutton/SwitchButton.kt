package com.renrazo.common.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The app's on/off switch: a checkable switch that tells its OnCheckedChangeListener of each change. */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle) :
        SwitchCompat(context, attrs, defStyleAttr)
