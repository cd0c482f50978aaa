/*
 * Placeholder fragment shown for a module that is not loaded, which displays a message built from
 * the module name. newInstance stores the name in the fragment's arguments, and initViews reads it
 * back to fill the layout's text view.
 */
package com.renrazo.base.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.renrazo.base.R
import java.util.Locale

class CommonEmptyFragment : BaseFragment<EmptyFragmentPresenter>() {

    fun onViewReady(view: View?) {

    }

    override fun createPresenter(context: Context?): EmptyFragmentPresenter {
        return EmptyFragmentPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.common_empty_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // With no arguments nothing is set and the layout's own text remains. When the arguments
        // lack the name, the default label is used in its place.
        arguments?.apply {
            val textView = requireView().findViewById<TextView>(R.id.textView)
            val moduleName =
                String.format(Locale.CHINA, "%s模块未加载", getString("MODULE_NAME") ?: "当前")
            textView.text = moduleName
        }
    }

    fun onDataLoad() {

    }

    companion object {
        /**
         * Stores the name under MODULE_NAME, the key initViews reads.
         */
        @JvmStatic
        fun newInstance(moduleName: String): CommonEmptyFragment {
            val fragment = CommonEmptyFragment()
            val bundle = Bundle()
            bundle.putString("MODULE_NAME", moduleName)
            fragment.arguments = bundle
            return fragment
        }
    }

}
