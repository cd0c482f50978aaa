package com.android.ttcjpaysdk.base.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Base of the cashier's pages: the content is the layout getLayoutId names.
 */
abstract class BaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    abstract fun getLayoutId(): Int
}
