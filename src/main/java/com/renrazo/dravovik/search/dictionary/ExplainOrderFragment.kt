/*
 * Shows the dictionary snippets in an order the user can change by dragging, and lets them restore
 * the server's default order or save the current one. initViews sets up the list, header and drag
 * handle, shows loading and asks the presenter to load. The presenter answers through
 * onSnippetsLoaded, which stores the response on the presenter, counts fixed snippets for the
 * adapter and divider, and fills the list. The reset action and updateConfirmButton read that
 * stored response's defaultSnippets. The confirm button passes the adapter's current list to
 * saveSnippets, and onSaveResult either closes the screen or shows a toast.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.model.nano.DictSnippetResponse
import com.renrazo.dravovik.search.R

@RouteFragment
class ExplainOrderFragment : BaseFragment<ExplainOrderPresenter>(), ExplainOrderView {
    private var recyclerView: RecyclerView? = null
    private var toolbar: CommonToolbarLayout? = null
    private var adapter: ExplainOrderAdapter? = null
    private var divider: ExplainOrderDivider? = null
    private var confirmButton: TextView? = null
    private var exceptionView: ExceptionView? = null

    override fun createPresenter(context: Context?): ExplainOrderPresenter {
        return ExplainOrderPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.explain_order_layout
    }

    fun onEmptyLifecycle() {

    }

    override fun bindViews(view: View?) {
        recyclerView = view?.findViewById(R.id.list)
        toolbar = view?.findViewById(R.id.title_bar)
        confirmButton = view?.findViewById(R.id.confirm_btn)
        exceptionView = view?.findViewById(com.renrazo.base.R.id.exception_layout)

        // The adapter is created here because initViews binds it to the list, adds the header and
        // enables dragging, so bindViews must run before initViews.
        adapter = ExplainOrderAdapter(this)

    }

    override fun initViews(view: View?) {
        setupToolbar()

        //Design相关
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        divider = ExplainOrderDivider()
        // divider was assigned on the line above, so the non-null assertion holds here.
        recyclerView?.addItemDecoration(divider!!)

        //Adapter相关
        adapter?.bindToRecyclerView(recyclerView)

        // The header is inflated against the list only for its layout params, not attached, and
        // then handed to the adapter as a header row.
        val headerView = LayoutInflater.from(context).inflate(R.layout.explain_order_header, recyclerView, false)
        adapter?.addHeaderView(headerView)

        //拖拽相关, 滑动不开放所以未使用
        val callback = ItemDragAndSwipeCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(recyclerView)
        // Dragging starts only from the view with id drag_icon; the false flag turns off
        // long-press dragging in this adapter library.
        adapter?.enableDragItem(touchHelper, R.id.drag_icon, false)

        // Loading is shown first; onSnippetsLoaded hides it whatever the result.
        exceptionView?.showLoading()
        presenter?.loadData()

        confirmButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click is reported to the APM click agent before the save is started.
                ClickAgent.onClick(v)

                (presenter as ExplainOrderPresenter).saveSnippets(adapter?.data)
            }
        })
    }

    // toolbar action ids: 2 is the title, 1 the reset action, 4 the back action
    private fun setupToolbar() {
        toolbar?.getActionView(2)?.text = resources.getString(R.string.explain_order_title)
        toolbar?.getActionView(2)?.textSize = 16f
        toolbar?.getActionView(2)?.paint?.isFakeBoldText = true

        toolbar?.getActionView(1)?.text = resources.getString(R.string.resume_default)
        toolbar?.getActionView(1)?.setTextColor(resources.getColor(R.color.n500))
        toolbar?.setActionVisibility(1, View.VISIBLE)

        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                when (action) {
                    4 -> {
                        activity?.finish()
                    }

                    1 -> {
                        val response = (presenter as ExplainOrderPresenter).getResponse()
                        // Reset acts only when the stored response has a non-empty default list;
                        // otherwise the list and the reset action stay as they are.
                        if (response != null && response.defaultSnippets != null && response.defaultSnippets.isNotEmpty()) {
                            //直接采用接口返回
                            adapter?.data?.clear()
                            // The adapter's list is replaced in place with the defaults and then
                            // redrawn as a whole.
                            adapter?.data?.addAll(response.defaultSnippets)
                            adapter?.notifyDataSetChanged()
                            //恢复按钮置灰
                            toolbar?.getActionView(1)?.isEnabled = false
                        }
                    }
                }
            }
        })
    }

    override fun onSnippetsLoaded(response: DictSnippetResponse?) {
        exceptionView?.hide()
        if (response != null) {
            // The response is stored so the reset action and isDataSameAsDefault can read it
            // later; a null result keeps any earlier response.
            presenter?.setResponse(response)
        }
        if (response == null) {
            // In either network state the first callback shows loading again and reloads, and the
            // second closes the activity.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                exceptionView?.setCallbacks(object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        exceptionView?.showLoading()
                        (presenter as ExplainOrderPresenter).loadData()
                        return true
                    }
                }, object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        activity?.finish()
                        return true
                    }
                })
            } else {
                exceptionView?.setCallbacks(object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        exceptionView?.showLoading()
                        (presenter as ExplainOrderPresenter).loadData()
                        return true
                    }
                }, object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        activity?.finish()
                        return true
                    }
                })
            }
            // On a null response the list keeps its current rows.
            return
        }
        //set fixed count
        adapter?.setFixedCount(0)
        response.snippets?.forEach { snippet ->
            if (snippet.fixed == 1) {
                adapter?.setFixedCount((adapter?.getFixedCount() ?: 0) + 1)
            }
        }
        // The divider gets the same fixed count as the adapter.
        divider?.setFixedCount(adapter?.getFixedCount() ?: 0)
        adapter?.data?.clear()
        adapter?.data?.addAll(response.snippets)
        adapter?.notifyDataSetChanged()
        updateConfirmButton()

    }

    fun updateConfirmButton() {
        // Action 1 is the reset action, not the confirm button. It is enabled only while the list
        // order differs from the defaults.
        toolbar?.getActionView(1)?.isEnabled = !isDataSameAsDefault()
    }

    /**
     * Compares names index by index against defaultSnippets and returns false at the first
     * mismatch. For example, defaults A, B against a list B, A fail at index 0. With no response
     * or no defaults it returns true.
     */
    private fun isDataSameAsDefault(): Boolean {
        var index = 0
        val response = presenter?.getResponse()
        response?.defaultSnippets?.forEach { snippet ->
            if (adapter?.data?.get(index++)?.name != snippet.name) {
                return false
            }
        }
        return true
    }

    override fun onSaveResult(success: Boolean) {
        if (success) {
            ToastUtils.showToast(context, R.string.note_save_note_success)
            activity?.finish()
        } else {
            // On failure, the toast says whether the network is unavailable or the save itself
            // failed.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.no_network_available)
            } else {
                ToastUtils.showToast(context, R.string.save_fail)
            }
        }
    }


}
