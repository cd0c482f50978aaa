/*
 * Shows an account screen where the remove item opens the phone dialer with a service number and
 * the toolbar back action leaves the screen. initViews stores both views in nullable fields and
 * initActions attaches listeners to them, so initViews must run first or the safe calls skip
 * wiring silently.
 */
package com.renrazo.dravovik.more.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.more.presenter.AccountPresenter
import com.renrazo.dravovik.more.view.AccountView

@RouteFragment
class AccountRelativeFragment : BaseFragment<MvpPresenter<*>>(), AccountView {
    private var toolbar: CommonToolbarLayout? = null
    /**
     * Null until initViews finds it, and stays null if the layout lacks the id, in which case no
     * click handler is set.
     */
    private var removeItemView: View? = null


    override fun getLayoutId(): Int = R.layout.account_relative_fragment

    override fun createPresenter(context: Context?): MvpPresenter<*>  = createAccountPresenter(context)

    fun onLazyLoad() {
    }

    override fun initViews(parent: View?, savedInstanceState: Bundle?) {
        removeItemView = parent?.findViewById(R.id.account_remove_item)
        toolbar = parent?.findViewById(R.id.title_bar)
    }

    override fun initActions(view: View?) {
        removeItemView?.setOnClickListener {dial(getString(R.string.customer_service_phone))}

        toolbar?.setTitle(R.string.account_relative)
        toolbar?.setOnToolbarActionClickListener{ action ->
            // 4 is the toolbar's back action
            if(action == 4) activity!!.onBackPressed()
        }
    }

    private fun dial(phoneNum: String) {
        // ACTION_DIAL only fills in the number in the dialer, so the user still places the call
        // and no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        startActivity(intent)
    }

    protected fun createAccountPresenter(context: Context?): AccountPresenter {
        return AccountPresenter(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
