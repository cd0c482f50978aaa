/*
 * Web page fragment that posts a ResumeEvent on the message bus each time it resumes, after the
 * base class has done its own resume work.
 */
package com.renrazo.dravovik.review

import com.renrazo.base.event.ResumeEvent
import com.renrazo.base.web.CommonWebFragment
import com.ss.android.messagebus.BusProvider

open class WeekReviewBaseFragment : CommonWebFragment() {

    override fun onResume() {
        super.onResume()
        BusProvider.post(ResumeEvent())
    }

    override fun onDestroyView() {
            super.onDestroyView()
            }
}
