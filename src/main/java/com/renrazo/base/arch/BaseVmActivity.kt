/*
 * Drives one shared loading and error overlay from a view model's LoadingState stream. initData
 * loads the intent extras into the lazily built view model, subscribes to stateLiveData, then
 * calls the onDataLoaded hook. Each state shows the overlay, hides it, or replaces it with an
 * error screen. The overlay is created on demand over the content area and then reused. Error
 * screens are configured on the IO dispatcher and bound on the main one, and retry re-sends the
 * failed request through the view model.
 */
package com.renrazo.base.arch

import android.content.Context
import android.content.Intent
import android.os.Handler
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

abstract class BaseVmActivity : OlBaseActivity() {


    private var exceptionView: ExceptionView? = null


    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createEmptyPresenter(context)
    }

    /**
     * Built on first access, which initData triggers, and attached to the activity lifecycle once
     * at that point.
     */
    val viewModel: BaseViewModel by unsafeLazy {
        createViewModel().apply {
            observeLifecycle(lifecycle)
        }
    }

    override fun initData() {
        super.initData()
        // Extras reach the view model before the observer is registered, and onDataLoaded runs
        // after both.
        viewModel.loadExtJson(intent.extras)
        observeState()
        onDataLoaded()
    }

    open fun observeState() {
        viewModel.stateLiveData.observe(this, object : Observer<LoadingState> {
            override fun onChanged(t: LoadingState) {
                handleState(t)
            }

            fun handleState(t: LoadingState) {
                // Each state carries its own showLoading flag, and a false flag makes the matching
                // handler do nothing; any other LoadingState type is ignored.
                if (t is LoadingState.ShowLoading) {
                    showLoadingIf(t.showLoading, t.payload)
                } else if (t is LoadingState.HideLoading) {
                    hideLoadingIf(t.showLoading, t.payload)
                } else if (t is LoadingState.ErrorState) {
                    showError(t.showLoading,
                            t.error, t.requestCreator, t.payload)
                }
            }
        })
    }



    abstract fun createViewModel(): BaseViewModel

    open fun onDataLoaded() {

    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    open fun createEmptyPresenter(context: Context): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    open fun ensureLoadingView(): LoadingView? {
        // The full-size overlay is added to the window's content frame only once, and later calls
        // return the same instance.
        if (exceptionView == null) {
            exceptionView = ExceptionView(this)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<ViewGroup>(android.R.id.content)?.let {
                it.addView(exceptionView, params)
            }
        }
        return exceptionView
    }


    open fun showLoadingIf(isShow: Boolean, payload: Any?) {
        if (isShow) {
            showLoading()
        }
    }


    open fun showLoading() {
        ensureLoadingView()?.showLoading()
    }

    open fun hideLoadingIf(isShow: Boolean, payload: Any?) {
        if (isShow) {
            hideLoading()
        }
    }

    open fun hideLoading() {
        ensureLoadingView()?.dismissLoading()
    }

    private fun showError(isShow: Boolean, throwable: Throwable?, request: Request<*>?, payload: Any?) {
        if (!isShow) {
            return
        }
        ensureLoadingView()?.let { loadingView ->
            lifecycleScope.launch(Dispatchers.Main) {
                showErrorSuspend(loadingView, throwable, request, payload)
                bindLoadingView(loadingView, loadingView.loadingViewParam, payload)
            }
        }
    }

    private suspend fun showErrorSuspend(
        loadingView: LoadingView,
        throwable: Throwable?,
        request: Request<*>?,
        payload: Any?
    ) {
        // The network check and parameter building run off the main thread. With a network, the
        // error parameter gets the throwable, or a new IllegalStateException if none was given.
        // Without one, createParamAsync is used with false instead.
        withContext(Dispatchers.IO) {
            val loadingViewParam =
                if (NetworkUtils.isNetworkAvailable(getAppContext())) {
                    LoadingViewParam.buildErrorParam(
                        loadingView.loadingViewParam,
                        null,
                        backPressHandler,
                        throwable ?: IllegalStateException()
                    )
                } else {
                    LoadingViewParam.createParamAsync(
                        loadingView.loadingViewParam,
                        null,
                        backPressHandler,
                        false
                    )
                }
            // Retrying re-sends the failed request, if there was one
            loadingViewParam.retryCallback = Handler.Callback {
                request?.let { viewModel.requestWithCreator(it) }
                // Reports the message as handled even when there was no request to resend.
                true
            }

        }
    }

    open fun bindLoadingView(
        loadingView: LoadingView,
        loadingViewParam: LoadingViewParam,
        payload: Any?
    ) {
        loadingView.setLoadingViewParam(loadingViewParam)
        loadingView.showErrorState()
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrPut treats a stored null as absent, so ids that are not found in the layout are
        // looked up again on every call.
        return viewCache!!.getOrPut(id) { findViewById<View>(id) }
    }

    /**
     * Given to error screens as their back action; it runs a normal back press and reports it as
     * consumed.
     */
    val backPressHandler = Handler.Callback {
        onBackPressed()
        true
    }
}
