/*
 * Forwards runtime permission results to a listener function and clears a view cache when the view
 * is destroyed; the listener must be assigned before any result arrives.
 */
package com.ss.android.common.app.permission.callback

import androidx.fragment.app.Fragment

/**
 * 权限请求回调AssistFragment
 */
class AssistV4Fragment : Fragment() {

    /**
     * 权限请求结果监听者
     */
    lateinit var permissionResultListener:
            (requestCode: Int, permissions: Array<out String>, grantResults: IntArray) -> Unit

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after the superclass handling; an unassigned lateinit listener throws
        // UninitializedPropertyAccessException here.
        permissionResultListener(requestCode, permissions, grantResults)
    }

    private var viewCache: HashMap<Any, Any>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears cached entries once the view is gone.
        clearViewCache()
    }

}
