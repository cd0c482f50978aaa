/*
 * A fragment base that swaps the presenter for a view model: createPresenter gives BaseFragment a
 * placeholder presenter, while the subclass's view model is built lazily on first access and bound
 * to the fragment lifecycle. In onCreateView the view model receives the arguments; onViewCreated
 * then runs initObservers, subscribes to the loading-state LiveData and calls afterViewCreated
 * before setting viewCreated. Loading states go to handlers that drive one ExceptionView, created
 * lazily inside the activity's content container. Error paths build a LoadingViewParam on the IO
 * dispatcher, choosing by network availability, then show the error state on the main thread.
 */
package com.renrazo.base.arch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.LoadingView
import com.renrazo.base.widget.LoadingViewParam
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.network.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拆解MVP的Fragment基类
 *
 */
abstract class BaseVmFragment : BaseFragment() {

    /**
     * The view model is first touched by loadExtJson in onCreateView, and from creation on it
     * observes this fragment's lifecycle.
     */
    private val viewModelLazy = unsafeLazy { createViewModel().apply {
        observeLifecycle(lifecycle)
    } }

    /**
     * True from the end of onViewCreated until onDestroyView, so subclasses can check it before
     * touching views.
     */
    @JvmField
    var viewCreated = false

    /**
     * Cached after its first creation in getExceptionView, so every later call reuses the same
     * instance.
     */
    private var exceptionView: ExceptionView? = null

    /**
     * 加载异常布局的点击回调
     */
    @JvmField
    val backPressCallback = Handler.Callback {
        // Returning true marks the message handled; buildLoadingParam passes this callback as both
        // the retry and the back action.
        activity?.onBackPressed()
        true
    }

    override fun initData() {
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(context: Context?): MvpPresenter<out IView> {
        // The cast is unchecked because the presenter's view type can't be proven here; the
        // presenter exists only to satisfy BaseFragment.
        return createEmptyPresenter(context) as MvpPresenter<out IView>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the view exists, so the view model already holds the arguments when
        // observers are registered in onViewCreated.
        viewModel.loadExtJson(arguments)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: subclass observers first, then loading states, then afterViewCreated, and
        // viewCreated is set only after all three.
        initObservers()
        observeLoadingState()
        afterViewCreated()
        viewCreated = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /** Where a subclass observes its view model's data; runs in onViewCreated before afterViewCreated. */
    open fun initObservers() {}

    /**
     * 视图创建并开始监听状态后的回调，供子类复写
     */
    open fun afterViewCreated() {}

    // 虚假的presenter，只用于BaseFragment的强制父类
    open fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    /**
     * 抽象方法，强制子类的ViewModel
     */
    abstract fun createViewModel(): BaseViewModel

    val viewModel: BaseViewModel
        get() {
            return viewModelLazy.value
        }

    private fun observeLoadingState() {
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on each onViewCreated; each state's showLoading flag decides whether its handler acts.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoadingState.ShowLoading -> handleShowLoading(it.showLoading, it.payload)
                is LoadingState.HideLoading -> handleHideLoading(it.showLoading, it.payload)
                is LoadingState.ErrorState -> handleError(it.showLoading, it.error, it.requestCreator, it.payload)
            }
        })
    }

    open fun getContentViewId(): Int {
        return android.R.id.content
    }

    /**
     * 创建/获取加载异常布局
     */
    open fun getExceptionView(): LoadingView? {
        // Returns null when detached from an activity; if the content container isn't found, the
        // view is still created and returned but not attached.
        activity?.let { activity ->
            if (exceptionView == null) {
                exceptionView = ExceptionView(activity)
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                activity.findViewById<ViewGroup>(getContentViewId())?.apply {
                    addView(exceptionView, layoutParams)
                }
            }
            return exceptionView
        } ?: return null
    }

    open fun handleShowLoading(show: Boolean, businessData: Any?) {
        if (show) {
            showLoading()
        }
    }

    open fun showLoading() {
        getExceptionView()?.showLoading()
    }

    open fun handleHideLoading(hide: Boolean, businessData: Any?) {
        if (hide) {
            hideLoading()
        }
    }

    open fun hideLoading() {
        getExceptionView()?.dismissLoading()
    }

    open fun handleError(
        enableError: Boolean,
        throwable: Throwable?,
        requestCreator: RequestCreator<*>?,
        payload: Any?
    ) {
        // A false flag means the error was published without any UI.
        if (!enableError) {
            return
        }

        val loadingView = getExceptionView() ?: return
        // Launched on Main because buildLoadingParam switches to IO and the view must be updated
        // on the main thread afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            showErrorView(throwable, requestCreator)
            hideLoadingView(loadingView, loadingView.loadingViewParam, payload)
        }
    }

    private suspend fun showErrorView(error: Throwable?, request: RequestCreator<*>?) {
        val loadingParam = buildLoadingParam(error) ?: return
        // Replaces backPressCallback, set in buildLoadingParam, with one that re-issues the failed
        // request through the view model.
        val retryCallback = RetryCallback(this, request)
        loadingParam.retryCallback = retryCallback
    }

    /**
     * 显示简单的页面错误，比如video popup等比较简单的界面
     */
    fun simpleShowErrorView(throwable: Throwable?, retryCallback: Handler.Callback, payload: Any? = null) {
        lifecycleScope.launch(Dispatchers.Main) {
            val loadingParam = buildLoadingParam(throwable)
            // The caller's callback replaces backPressCallback; with no exception view, the param
            // is null and finishLoading does nothing.
            loadingParam?.retryCallback = retryCallback
            finishLoading(payload)
        }
    }

    fun showLoadingWith(businessData: Any?, paramBlock: (LoadingViewParam) -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null throwable still yields an error param when the network is up, since
            // buildLoadingParam substitutes an IllegalStateException.
            val loadingParam = buildLoadingParam(null) ?: return@launch
            paramBlock(loadingParam)
            finishLoading(null)
        }
    }

    suspend fun buildLoadingParam(throwable: Throwable?): LoadingViewParam? {
        val loadingView = getExceptionView() ?: return null
        return withContext(Dispatchers.IO) {
            // With the network up and throwable null, buildErrorParam gets a new
            // IllegalStateException; without network, createParamAsync is used and the throwable
            // is ignored.
            if (NetworkUtils.isNetworkAvailable(getAppContext())) {
                // 网络正常，自身接口异常
                LoadingViewParam.buildErrorParam(loadingView.loadingViewParam, retryCallback = backPressCallback, backCallback = backPressCallback, e = throwable ?: IllegalStateException())
            } else {
                // 无网络
                LoadingViewParam.createParamAsync(loadingView.loadingViewParam, retryCallback = backPressCallback, backCallback = backPressCallback)
            }
        }
    }

    fun finishLoading(businessData: Any?) {
        getExceptionView()?.let {
            hideLoadingView(it, it.loadingViewParam, businessData)
        }
    }

    /**
     * 默认展示错误状态，需要时可复写
     */
    open fun hideLoadingView(loadingView: LoadingView, loadingViewParam: LoadingViewParam, businessData: Any?) {
        // The default ignores the param and businessData; overrides choose what to show.
        loadingView.showErrorState()
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, so the flag is already false during the base
        // teardown.
        viewCreated = false
        super.onDestroyView()
    }
}
