/*
 * Base fragment that builds its presenter by reflection from the fragment's own generic superclass
 * and attaches a model from createModel. It also registers an event-bus listener when the view is
 * created and removes it when the view is destroyed. Each view lifecycle is a pair: onCreateView
 * sets things up and onDestroyView takes them down, with the presenter recreated on demand.
 */
package com.android.ttcjpaysdk.base.mvp.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.app.BaseFragment
import com.android.ttcjpaysdk.base.event.Event
import com.android.ttcjpaysdk.base.event.EventBus
import com.android.ttcjpaysdk.base.event.EventListener
import com.android.ttcjpaysdk.base.mvp.presenter.ApiCallManager
import com.android.ttcjpaysdk.base.mvp.presenter.BasePresenter
import com.android.ttcjpaysdk.base.mvp.presenter.MvpView
import java.lang.reflect.ParameterizedType

abstract class BaseMvpFragment<T: BasePresenter<out ApiCallManager, out MvpView>>: BaseFragment(), MvpView {

    private lateinit var mObserver: EventListener

    @JvmField
    var presenter: T? = null

    /**
     * Returns the host activity, which is null when the fragment is not attached.
     */
    override fun getContext(): Context? {
        return getActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        registerEventObserver()
        // After onAttach has already built the presenter, this check skips a second creation.
        if (presenter == null) {
            presenter = createPresenter()
            presenter?.attach(createModel(), this)
        }
        // The view comes from the superclass; this override only adds setup before it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        presenter = createPresenter()
        // The presenter is created on attach and dropped in onDestroyView. A view rebuilt
        // without a new attach creates it again in onCreateView.
        presenter?.attach(createModel(), this)
    }

    override fun onDestroyView() {
        // Detaching cancels the model's requests before the event listener is removed.
        presenter?.detach()
        presenter = null
        unregisterEventObserver()
        super.onDestroyView()
    }

    open fun onEvent(event: Event) {

    }

    open fun getEventTypes(): Array<Class<out Event>>? {
        return null
    }

    protected abstract fun createModel(): ApiCallManager

    private fun <T> createPresenter():T? {
        try {
            // Only the immediate generic superclass is read, with no walk up the class chain. A
            // fragment that extends a concrete subclass therefore gets a plain Class here and ends
            // with null.
            val pt = javaClass.genericSuperclass
            if (pt != null && pt is ParameterizedType) {
                val actualTypeArgument = pt.actualTypeArguments[0]
                // If the argument is not a Class, the cast throws, and the catch below returns
                // null.
                val clazz = actualTypeArgument as Class<T>
                return clazz.newInstance()
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * 注册订阅者
     */
    private fun registerEventObserver() {
        // Created on every view creation and registered only if getEventTypes returns a non-empty
        // array; the non-null assertion depends on that same check.
        mObserver = object : EventListener {
            override fun onEvent(event: Event) {
                this@BaseMvpFragment.onEvent(event)
            }

            override fun getSubscribedEvents(): Array<Class<out Event>> {
                return this@BaseMvpFragment.getEventTypes()!!
            }
        }
        val types = getEventTypes()
        if (types != null && types!!.size > 0) {
            EventBus.instance.register(mObserver)
        }
    }

    private fun unregisterEventObserver() {
        // This check must match the one made at registration, or the listener stays registered.
        val types = getEventTypes()
        if (types != null && types!!.size > 0) {
            EventBus.instance.unregister(mObserver)
        }
    }
}
