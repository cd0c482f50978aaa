/*
 * Shows the user's message list as a paged list. The base list fragment asks createPresenter and
 * createAdapter for a MessagePresenter and a MessageListAdapter, and load-more requests go to that
 * presenter. On each resume the fragment checks whether system notifications are off; if so, it
 * shows a header with close and open-settings buttons, and the headerVisible flag keeps the header
 * hidden once closed. Setup adds the toolbar and list dividers and logs an enter_page event
 * through reportPageView, and an empty result shows a fixed no-message state.
 */
package com.renrazo.dravovik.message.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import com.renrazo.dravovik.message.mvp.MessagePresenter
import com.renrazo.dravovik.message.mvp.MessageView
import com.renrazo.dravovik.message.adapter.MessageListAdapter
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

@RouteFragment
class MessageListFragment : BasePageListFragment(), MessageView {

    private var toolbarLayout: CommonToolbarLayout? = null
    /**
     * Cleared only by the header's close button and never set back, so a closed header stays
     * hidden for the life of this fragment instance, across resumes too.
     */
    private var headerVisible = true

    override fun createPresenter(context: Context?): PageListPresenter {
        return newPresenter(context)
    }

    override fun createAdapter(): MessageListAdapter {
        return MessageListAdapter()
    }

    /**
     * The cast holds because createPresenter always returns a MessagePresenter through
     * newPresenter.
     */
    override fun onLoadMore() {
        (presenter as MessagePresenter).loadMore()
    }

    override fun newPresenter(context: Context?): MessagePresenter {
        return MessagePresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.message_list_fragment
    }

    /**
     * Checked again on every resume, so the header reacts when the user comes back from the
     * notification settings screen.
     */
    override fun onResume() {
        super.onResume()
        getRecyclerParent()
    }

    // Shows the "enable notifications" header while notifications are off and the user hasn't closed it.
    private fun getRecyclerParent() {
        if (!NotificationManagerCompat.from(ThrowableUtils.getAppContext()).areNotificationsEnabled() && headerVisible) {
            // Listeners are set again on each resume; setOnClickListener replaces the previous
            // one, so repeated resumes do not stack handlers.
            requireView().findViewById<View>(R.id.layoutHeader).findViewById<ImageView>(R.id.ivClose).setOnClickListener(
                fun(it: View?) {
                    ClickAgent.onClick(it)
                    requireView().findViewById<View>(R.id.layoutHeader).visibility = View.GONE
                    headerVisible = false
                },
            )
            requireView().findViewById<View>(R.id.layoutHeader).findViewById<ShapeButton>(R.id.btnOpen).setOnClickListener(
                fun(it: View?) {
                    ClickAgent.onClick(it)
                    AppRouter.openNotificationSettings(context)
                },
            )
            // The header is made visible only while the adapter has no header views; otherwise its
            // visibility is left as it is.
            if ((mQuickAdapter as MessageListAdapter).headerLayoutCount == 0) {
                requireView().findViewById<View>(R.id.layoutHeader).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<View>(R.id.layoutHeader).visibility = View.GONE
        }
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)

        toolbarLayout = view?.findViewById(R.id.title_bar)
        toolbarLayout?.setTitle(R.string.my_message_text)
        toolbarLayout?.setOnToolbarActionClickListener { buttonId ->
            if (buttonId == 4) {
                // onBackPressed returns Unit, so the elvis throws only when the fragment has no
                // activity.
                activity?.onBackPressed() ?: throw NullPointerException()
            }
        }
    }

    override fun initActions(view: View?) {
        super.initActions(view)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(context?.getResources()?.getDrawable(R.drawable.comment_divider) ?: throw NullPointerException())
        recyclerView.addItemDecoration(decoration)
        ((presenter as MessagePresenter).getView() as MessageView).reportPageView("RespOfMyMessageList", "")
    }

    /**
     * Ignores both arguments and always shows this page's own no-message title and icon with an
     * empty subtitle.
     */
    override fun showEmptyState(icon: Drawable?, text: String?) {
        val title = resources.getString(R.string.no_message)
        val icon = resources.getDrawable(R.drawable.error_no_message)
        exceptionView.showEmptyState(title, "", icon)
    }

    // The page logs its showing as the live message page does ("enter_page").
    override fun reportPageView(pageName: String, extra: String) {
        // extra must be empty or a JSON object string, or the JSONObject constructor throws;
        // page_name then overwrites any key of that name. For example, pageName
        // RespOfMyMessageList with empty extra logs {"page_name":"RespOfMyMessageList"}.
        val params = JSONObject(if (extra.isEmpty()) "{}" else extra)
        params.put("page_name", pageName)
        AppLogNewUtils.onEventV3("enter_page", params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
