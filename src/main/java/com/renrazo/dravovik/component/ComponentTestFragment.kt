/*
 * Shows the list of components in a RecyclerView with dividers, under a toolbar whose action 4
 * closes the activity. The base fragment's hooks split the setup: initViews finds the views,
 * initData configures the toolbar, divider and adapter, and initListeners asks ComponentPresenter
 * to load data. The presenter delivers the result through showComponents, which replaces the
 * adapter's data.
 */
package com.renrazo.dravovik.component

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R

@RouteFragment
class ComponentTestFragment : BaseFragment(), ComponentView {
    private var recyclerView: RecyclerView? = null
    private var toolbar: CommonToolbarLayout? = null

    private var adapter: ComponentTestAdapter? = null

    /**
     * The presenter comes from newPresenter, so the type built there is what initListeners casts
     * to ComponentPresenter.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context)
    }


    override fun getLayoutId(): Int {
        return R.layout.component_test_fragment
    }

    protected fun newPresenter(context: Context?): ComponentPresenter {
        return ComponentPresenter(context)
    }

    override fun initViews(parent: View?) {
        super.initViews(parent)
        recyclerView = parent?.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The toolbar id comes from the account module's R class rather than this module's.
        toolbar = parent?.findViewById(com.renrazo.dravovik.account.R.id.toolbar)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {

        toolbar?.setTitle("组件列表")
        toolbar?.setActions(4, 8)
        // Only action 4 is handled, by finishing the host activity. Other action ids are ignored.
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener{
            override fun onToolbarActionClick(action: Int) {
                if (action == 4) {
                    activity?.finish()
                }
            }
        })
        // The non-null assertion throws if the fragment has no activity when initData runs.
        val context: Context = activity!!
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dd = resources.getDrawable(R.drawable.comment_divider)
        dividerItemDecoration.setDrawable(dd)
        recyclerView?.addItemDecoration(dividerItemDecoration)

        adapter = ComponentTestAdapter()
        recyclerView?.adapter = adapter
    }

    /**
     * The cast throws unless createPresenter returned a ComponentPresenter, which newPresenter
     * does.
     */
    override fun initListeners(parent: View?) {
        (presenter as ComponentPresenter).loadData()
    }

    override fun onLazyLoad() {
    }

    override fun showComponents(components: ArrayList<ComponentItem>) {
        // Replaces the whole list. If the adapter has not been created yet, the safe call skips
        // the update.
        adapter?.setNewData(components)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
