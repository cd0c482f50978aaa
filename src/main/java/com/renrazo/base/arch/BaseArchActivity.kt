package com.renrazo.base.arch

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.doraemon.utility.unsafeLazy

/**
 * A page whose work is in an ArchViewModel (made with the intent's extras on first use); the page
 * registers its observers (observeViewModel, observeLessonDetail) after its views are set up.
 */
abstract class BaseArchActivity : OlBaseActivity() {

    private val cachedViewModel: ArchViewModel by unsafeLazy {
        // The extras go in at once: a page may load in initViews, before initData.
        getViewModel().apply {
            observeLifecycle(lifecycle)
            setExtras(intent?.extras)
        }
    }

    override fun createPresenter(context: Context): MvpPresenter<*> = CommonEmptyPresenter(context)

    /** The page's view model (made once, on first use). */
    abstract fun getViewModel(): ArchViewModel

    fun getArchViewModel(): ArchViewModel = cachedViewModel

    override fun initData() {
        super.initData()
        observeViewModel()
        observeLessonDetail()
    }

    open fun observeViewModel() {
    }

    open fun observeLessonDetail() {
    }

    open fun showLoading() {
    }

    open fun hideLoading() {
    }
}
