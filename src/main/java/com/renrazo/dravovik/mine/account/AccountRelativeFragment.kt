/*
 * Account-related screen with a title bar and one tappable row. initViews looks up both views in
 * the inflated layout, and initActions then wires them. Tapping the row opens the phone dialer
 * with a number from string resources, and toolbar action 4 goes back. A new AccountPresenter is
 * built each time createPresenter is called.
 */
package com.renrazo.dravovik.mine.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.common.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.mine.R

@RouteFragment
class AccountRelativeFragment : BaseFragment<MvpPresenter<*>>(), AccountView {
    /**
     * Set in initViews; it stays null before that, or when the layout has no such id, and then no
     * click listener is attached.
     */
    private var removeButton: View? = null
    private var titleBar: CommonToolbarLayout? = null
    private var findViewCache: HashMap<*, *>? = null

    /**
     * Goes through createAccountPresenter, so a patch on that method changes the presenter here
     * too.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> { return createAccountPresenter(context) }

    override fun getLayoutId(): Int {
        return R.layout.account_relative_fragment
    }

    fun createAccountPresenter(context: Context?): AccountPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 19470, arrayOf<Class<*>>(Context::class.java), AccountPresenter::class.java)) return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 19470, arrayOf<Class<*>>(Context::class.java), AccountPresenter::class.java) as AccountPresenter
        return AccountPresenter(context)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 19471, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 19471, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            // The generic findViewById takes its type from each field, so the title_bar view must
            // be a CommonToolbarLayout or the assignment throws ClassCastException.
            this.removeButton = view?.findViewById(R.id.account_remove_item)
            this.titleBar = view?.findViewById(R.id.title_bar)
        }
    }

    override fun initActions(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19472, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19472, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            // Safe calls make this a no-op when the row was not found, so initActions must run
            // after initViews to have any effect.
            this.removeButton?.setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19476, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 19476, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    } else {
                        // The number comes from a string resource, so it can be changed without
                        // touching code.
                        dialPhone(getString(R.string.customer_service_phone))
                    }
                }
            })
            titleBar?.setTitle(R.string.account_relative)
            titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onToolbarActionClick(i: Int) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(i), this, changeQuickRedirect, false, 19477, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(i), this, changeQuickRedirect, false, 19477, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                    } else {
                        // Only action code 4 is handled; other toolbar actions are ignored. The
                        // fragment must still be attached here, since activity!! throws
                        // NullPointerException otherwise.
                        if (i == 4) {
                            activity!!.onBackPressed()
                        }
                    }
                }
            })
        }
    }

    private fun dialPhone(phoneNumber: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(phoneNumber), this, changeQuickRedirect, false, 19473, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(phoneNumber), this, changeQuickRedirect, false, 19473, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            // ACTION_DIAL only fills the number into the dialer and the user places the call, so
            // no call permission is involved. For example, a resource value of "12345" gives
            // "tel:12345".
            val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phoneNumber"))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // startActivity throws ActivityNotFoundException when no app can handle the dial
            // intent.
            startActivity(intent)
        }
    }

    fun onLoadData() {}

    fun clearFindViewByIdCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19475, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19475, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            if (findViewCache != null) {
                findViewCache!!.clear()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
