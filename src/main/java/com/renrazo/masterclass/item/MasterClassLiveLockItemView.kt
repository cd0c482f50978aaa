/*
 * Shows a lock count in one text line by placing the count from LockInfo into a string resource,
 * with the layout inflated once in init.
 */
package com.renrazo.masterclass.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.masterclass.model.LockInfo

class MasterClassLiveLockItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
context,
attrs,
defStyleAttr
) {

    init {
        View.inflate(context, R.layout.oj, this)
    }

    fun bindLockInfo(lockInfo: LockInfo?) {
        // A null info or a count of 0 returns without setting any text, so the line keeps whatever
        // text it already had.
        if (lockInfo == null || lockInfo.lockCount == 0) {
            return
        }

        findViewById<TextView>(R.id.ais)?.apply {
            // The count fills the resource's format placeholder; for example, a lockCount of 3
            // puts 3 into that slot.
            text = String.format(getString(R.string.vf), lockInfo.lockCount)
        }
    }
}
