/*
 * Shows a notice text, passed in the fragment arguments under "notice", parsed as HTML into a
 * TextView under a toolbar. The toolbar takes its title from a string resource, goes back when it
 * reports action 4, and sets a bold typeface on its child view 2.
 */
package com.renrazo.dravovik.im.chat.chatroom

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.chatroom.viewmodel.NoticeViewModel

class NoticeFragment : BaseVmFragment() {

    /**
     * Calls createViewModel again; ViewModelProvider scoped to this fragment hands back the same
     * NoticeViewModel instance on each call.
     */
    fun observeLoadingState(): BaseViewModel {
        return createViewModel()
    }

    override fun createViewModel(): NoticeViewModel {
        return ViewModelProvider(this).get(NoticeViewModel::class.java)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.jm
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        val notice = requireView().findViewById<TextView>(R.id.aqv)
        // A missing argument or a null value becomes an empty string, which leaves the TextView
        // blank.
        val noticeText = arguments?.getString("notice") ?: ""
        notice.setText(Html.fromHtml(noticeText))
        val toolbar = requireView().findViewById<CommonToolbarLayout>(R.id.bi5)
        toolbar.findViewById<TextView>(R.id.title).setText(getString(R.string.t0))
        toolbar.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(viewName: Int) {
                // Only action 4 leads to back navigation; every other action id is ignored.
                if (viewName == 4) {
                    activity?.onBackPressed()
                }
            }
        })
        // The safe call skips the typeface change when the toolbar has no child view 2.
        toolbar.getChildView(2)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

}
