package com.renrazo.base.screenshot

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The page of the //my/i_want_feedback route. The feedback form is FeedbackActivity: this page
 * opens it with the route's arguments and closes the host that opened the route.
 */
class FeedbackFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val host = activity ?: return
        val intent = Intent(host, FeedbackActivity::class.java)
        arguments?.let { intent.putExtras(it) }
        host.startActivity(intent)
        host.finish()
    }
}
