/*
 * A checkbox whose clicks do nothing: tapping never toggles its checked state, so only setChecked
 * changes it.
 */
package com.renrazo.dravovik.account.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

/*
*防止checkbox 自己响应click事件 保持状态不变
*
* */

class CheckBoxWithoutClick @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):AppCompatCheckBox(context, attrs, defStyleAttr){
    /**
     * Skipping super leaves the state and any click listener untouched; returning true reports the
     * click as handled.
     */
    override fun performClick(): Boolean {
         return true
    }
}
