/*
 * Base activity that builds its presenter by reflection from its type argument and wires the model
 * and view into it. It places the subclass layout inside a shared title-bar template and can
 * subscribe to the event bus. onCreate fixes the order: stack push, event listener, presenter,
 * views, then initData and initView. onDestroy detaches the presenter. When the activity is the
 * current one on the stack, onResume calls onVisible.
 */
package com.android.ttcjpaysdk.base.mvp.view

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.app.ActivityStack2 as ActivityStack
import com.android.ttcjpaysdk.base.app.BaseActivity
import com.android.ttcjpaysdk.base.event.Event
import com.android.ttcjpaysdk.base.event.EventBus
import com.android.ttcjpaysdk.base.event.EventListener
import com.android.ttcjpaysdk.base.mvp.presenter.ApiCallManager
import com.android.ttcjpaysdk.base.mvp.presenter.BasePresenter
import com.android.ttcjpaysdk.base.mvp.presenter.MvpView
import com.android.ttcjpaysdk.base.ui.widget.LabelTextLayout
import com.renrazo.dravovik.R
import java.lang.reflect.ParameterizedType

abstract class BaseMvpActivity<T: BasePresenter<out ApiCallManager, out MvpView>> : BaseActivity(), MvpView, LabelTextLayout.OnViewClickListener {

    private lateinit var titleLayout: LinearLayout
    private lateinit var titleBar: LabelTextLayout
    private lateinit var mainContent: FrameLayout
    private lateinit var rootLayout: RelativeLayout
    private lateinit var mObserver: EventListener

    @JvmField
    var presenter: T? = null
    /**
     * When true, dispatchTouchEvent swallows every touch before any child view sees it.
     */
    private var touchBlocked = false

    /**
     * The presenter is attached before initData and initView run, so both can use it. If
     * reflection yields no presenter, attach is skipped and presenter stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.instance.push(this)
        registerEventObserver()
        presenter = createPresenter()
        presenter?.attach(createModel(), this)
        initViews(getLayoutResId())
        initData()
        initView()
    }

    /**
     * Only the title bar's left image acts, closing the screen; other clicks are ignored.
     */
    override fun onClickListener(v: View?) {
        if (v == titleBar.getLeftImageView()) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventObserver()
        presenter?.detach()
        presenter = null
    }

    override fun onResume() {
        super.onResume()
        // Resuming under another activity on the stack does not call onVisible.
        if (ActivityStack.instance.currentActivity() == this) {
            onVisible()
        }
    }

    open fun onVisible() {

    }

    /**
     * Returns this so calls can be chained.
     */
    fun setTouchBlocked(blocked: Boolean): BaseActivity {
        this.touchBlocked = blocked
        return this
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (touchBlocked) {
            // Returning true marks the event as handled, so it is not passed on.
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
        ActivityStack.instance.removeActivity(this)
    }

    open fun onEvent(event: Event) {

    }

    /**
     * 递归查找父类的泛型
     */
    private fun findGenericSuperclass(clazz: Class<*>?): ParameterizedType? {
        // Walks up the class chain and stops at the first superclass declared with type arguments.
        // A subclass of a concrete screen class, which adds no type argument, is resolved through
        // its parent.
        if (clazz == null) {
            return null
        }
        var type = clazz!!.genericSuperclass
        var pt: ParameterizedType? = if (type != null && type is ParameterizedType) {
            type
        } else {
            null
        }
        if (pt == null) {
            pt = findGenericSuperclass(clazz!!.superclass)
        }
        return pt
    }

    private fun <T> createPresenter(): T? {
        try {
            val pt = findGenericSuperclass(javaClass)
            if (pt != null) {
                // The first type argument is taken as the presenter class. A parameterized
                // argument is not a Class, so null is returned. Instantiation needs a no-argument
                // constructor, and any failure is swallowed, giving null.
                val type = pt!!.actualTypeArguments[0]
                if (type is Class<*>) {
                    return (type as Class<T>).newInstance()
                }
            }
        } catch (ignored: Exception) {
        }

        return null
    }

    private fun registerEventObserver() {
        // The listener is always created, so unregisterEventObserver can read mObserver. The
        // non-null assertion relies on registration happening only when getEventTypes returned a
        // non-empty array.
        mObserver = object : EventListener {
            override fun onEvent(event: Event) {
                this@BaseMvpActivity.onEvent(event)
            }

            override fun getSubscribedEvents(): Array<Class<out Event>> {
                return this@BaseMvpActivity.getEventTypes()!!
            }
        }
        val types = getEventTypes()
        if (types != null && types!!.size > 0) {
            EventBus.instance.register(mObserver)
        }
    }

    private fun unregisterEventObserver() {
        // Registration and removal both consult getEventTypes, so its answer must not change
        // between onCreate and onDestroy.
        val types = getEventTypes()
        if (types != null && types!!.size > 0) {
            EventBus.instance.unregister(mObserver)
        }
    }

    private fun initViews(layoutResID: Int) {

        // These lookups expect the template from getLayoutId to be the content view already.
        rootLayout = findViewById(R.id.root_linearLayout)
        titleLayout = findViewById(R.id.base_title_layout)
        titleBar = findViewById(R.id.base_title_bar)

        mainContent = findViewById(R.id.base_main_content)

        // 挂载自己的子View
        val contentView = View.inflate(this, layoutResID, null)
        mainContent.addView(contentView)

        // 模版里面的默认点击监听
        titleBar.setOnViewClickListener(this)
    }

    open fun getEventTypes(): Array<Class<out Event>>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.base_mvp_activity
    }

    abstract fun getLayoutResId(): Int

    protected abstract fun createModel(): ApiCallManager

    abstract fun initData()

    abstract fun initView()
}
