package com.renrazo.base.arch

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.doraemon.utility.unsafeLazy

/**
 * A page whose work is in an ArchViewModel: the model gets the intent's extras, then the page
 * registers its observers (observeViewModel, observeLessonDetail), after its views are set up.
 */
abstract class BaseArchActivity : OlBaseActivity() {

    private val archViewModel: ArchViewModel by unsafeLazy {
        getViewModel().apply { observeLifecycle(lifecycle) }
    }

    override fun createPresenter(context: Context): MvpPresenter<*> = CommonEmptyPresenter(context)

    /** The page's view model (made once, on first use). */
    abstract fun getViewModel(): ArchViewModel

    fun getArchViewModel(): ArchViewModel = archViewModel

    override fun initData() {
        super.initData()
        archViewModel.setExtras(intent?.extras)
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
