/*
 * Fallback page for exercise types with no dedicated fragment: it uses R.layout.id as its content
 * and caches findViewById results by id until its view is destroyed.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.view.View
import com.renrazo.dravovik.R
import java.util.HashMap

/**
 * 默认/未知类型的练习占位页。
 * 用于 pageType 不在已知集合时的兜底展示。
 */
class PhaseTestDefaultExerciseFragment : BasePhaseTestFragment() {

    private var viewCache25: HashMap<Int, View>? = null
    
    override fun getCachedView(viewId: Int): View? {
        if (viewCache25 == null) {
            viewCache25 = HashMap()
        }
        var cached = viewCache25?.get(viewId)
        if (cached == null) {
            // A miss is looked up in the current view and stored, but with no view it returns null
            // and caches nothing.
            cached = view?.findViewById(viewId) ?: return null
            viewCache25?.put(viewId, cached)
        }
        return cached
    }
    
    override fun getContentViewLayoutId(): Int {
        return R.layout.id
    }
    
    override fun clearViewCache() {
        viewCache25?.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
