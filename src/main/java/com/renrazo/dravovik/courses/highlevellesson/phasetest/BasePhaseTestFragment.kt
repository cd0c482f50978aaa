/*
 * Gives the phase-test pages shared setup: the exercise type read from the arguments, a plain
 * BaseViewModel, and a lazily built id-to-View cache that onDestroyView clears; the empty open
 * hooks are for pages to override.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel

abstract class BasePhaseTestFragment : BaseVmFragment() {

    companion object

    var exerciseType: Int = 0
    private var viewCache24: HashMap<Int, View>? = null

    override fun initData() {
        super.initData()
        // Falls back to 0 when there are no arguments or they lack the key.
        exerciseType = arguments?.getInt("exercise_type", 0) ?: 0
    }

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)

    open fun onPageShown() {
    }

    open fun onNextClicked() {
    }

    open fun getStartDelay(): Long {
        return 0L
    }

    open fun clearViewCache() {
        viewCache24?.clear()
    }

    open fun getPageName() = ""

    open fun getCachedView(id: Int): View? {
        if (viewCache24 == null) {
            viewCache24 = HashMap()
        }
        // A miss goes to findViewById, and only non-null views are cached.
        return viewCache24?.get(id) ?: view?.findViewById<View>(id)?.also { viewCache24?.put(id, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
