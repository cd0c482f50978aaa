/*
 * Routed weekly review list page that adds nothing to the shared base.
 */
package com.renrazo.dravovik.review

import com.renrazo.annotation.base.RouteFragment

@RouteFragment
class WeekReviewListFragment : WeekReviewBaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
