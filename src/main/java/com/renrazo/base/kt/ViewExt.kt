package com.renrazo.base.kt

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.renrazo.base.BaseApplication

/** The layout inflated with the application's context, attached to no parent. */
fun inflate(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(BaseApplication.getAppContext()).inflate(layoutId, null, false)
