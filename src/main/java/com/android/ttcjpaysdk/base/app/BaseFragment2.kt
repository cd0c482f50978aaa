package com.android.ttcjpaysdk.base.app

/**
 * A cashier fragment shown through FragmentStackManager; -1 takes the stack's own animation type.
 */
abstract class BaseFragment2 : BaseFragment() {

    open fun getEnterAnimType(): Int = -1

    open fun getExitAnimType(): Int = -1
}
