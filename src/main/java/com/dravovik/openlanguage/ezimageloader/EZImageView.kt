package com.dravovik.openlanguage.ezimageloader

import android.content.Context
import android.util.AttributeSet

/** The same image view as com.renrazo.imageloader.EZImageView, under the name older pages use. */
open class EZImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.renrazo.imageloader.EZImageView(context, attrs, defStyleAttr)
