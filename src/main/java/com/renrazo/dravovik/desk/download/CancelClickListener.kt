/*
 * Only reports each click to ClickAgent; the sync dialog's negative button uses it.
 */
package com.renrazo.dravovik.desk.download

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

class CancelClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
    }
}
