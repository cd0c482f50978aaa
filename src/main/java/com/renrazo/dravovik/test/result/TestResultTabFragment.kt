/*
 * Shows one tab of a test-result screen as a paged list of lesson cells, attaching a
 * TestResultPresenter2 to the base page-list fragment. The presenter is built through newPresenter
 * and is always reached via presenterOf, which casts the base class's presenter field. Visibility
 * and start/stop callbacks pass tab selection, hidden state and page start/stop on to it.
 * Selection is forwarded only when this tab's index matches the selected index kept by
 * TestResultFragment. Lesson study events from the message bus update the matching cell in place,
 * while load failures hide the scroll content and show an error view whose callback asks the
 * presenter to retry. Every method first asks PatchProxy whether the patch redirect takes the
 * call, and if so returns the dispatched result instead of running the local body.
 */
package com.renrazo.dravovik.test.result

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.bytedance.common.utility.m
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.cache.ApiCacheManager
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import com.renrazo.dravovik.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.common.CommonLessonView
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class TestResultTabFragment : BasePageListFragment(), CommonLessonView, TestResultView2 {

    /**
     * Both the model factory and the page-list presenter factory go through newPresenter, so each
     * call constructs its own TestResultPresenter2 unless the redirect supplies one.
     */
    override fun createModel(context: Context): com.bytedance.frameworks.base.mvp.d {
        return newPresenter(context)
    }

    override fun createPageListPresenter(context: Context): PageListPresenter {
        return newPresenter(context)
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return createAdapter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The Boolean travels to the redirect as a Byte of 1 or 0, with Boolean still listed as
        // the declared parameter type.
        if (PatchProxy.isSupport(arrayOf<Any>((if (isVisibleToUser) 1 else 0).toByte()), this, patchRedirect, false, 23874, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isVisibleToUser) 1 else 0).toByte()), this, patchRedirect, false, 23874, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        // A fragment with no activity stops after super, so the presenter is not touched before
        // the fragment is attached.
        if (this.activity == null) {
            return
        }
        if (isVisibleToUser) {
            // Example: with tab index string "3", getTabIndex gives 2, so onTabSelected fires only
            // when TestResultFragment reports tab 2. The hidden flag is cleared only in that case,
            // but becoming invisible always sets it.
            if (TestResultFragment.getSelectedTabIndex() == getTabIndex()) {
                presenterOf(this)!!.onTabSelected()
                presenterOf(this)?.setHidden(false)
            }
        } else {
            presenterOf(this)?.setHidden(true)
        }
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23875, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23875, arrayOf(), Void.TYPE)
            return
        }
        super.onStart()
        // Uses the same tab check as setUserVisibleHint plus isReadyToShow. onTabSelected is
        // called before onPageStart.
        if (this.isReadyToShow && TestResultFragment.getSelectedTabIndex() == getTabIndex()) {
            presenterOf(this)!!.onTabSelected()
            presenterOf(this)!!.onPageStart()
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23876, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23876, arrayOf(), Void.TYPE)
            return
        }
        super.onStop()
        // onPageStop runs on every stop with no tab check, so a stop can reach the presenter
        // without a matching onPageStart.
        presenterOf(this)!!.onPageStop()
    }

    override fun getLayoutResId(): Int {
        return R.layout.test_result_pagelist_fragment
    }

    override fun getInitialPage(): Int {
        // Paging starts from page 0.
        return 0
    }

    fun createAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23877, arrayOf(), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23877, arrayOf(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        }
        // The adapter binds impression tracking to the presenter's impression group and params. If
        // the presenter is null, both are passed as null.
        return CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "190006", "\u6d4b\u8bd5\u7ed3\u679c").also { it.bindImpression(presenterOf(this)?.impressionGroup, presenterOf(this)?.impressionParams) }
    }

    override fun reloadData() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23878, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23878, arrayOf(), Void.TYPE)
            return
        }
        // Reloading goes straight to the presenter's loadData, with no local state reset.
        presenterOf(this)!!.loadData()
    }

    /**
     * Handler callback handed to the error view by showError. On any message it asks the presenter
     * to retry and returns true to mark the message handled. It keeps a strong reference to the
     * fragment for as long as the callback lives.
     */
    private class ErrorCallback : Handler.Callback {
        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        private val fragment: TestResultTabFragment

        constructor(fragment: TestResultTabFragment) {
            this.fragment = fragment
        }

        override fun handleMessage(msg: Message): Boolean {
            if (PatchProxy.isSupport(arrayOf(msg), this, patchRedirect, false, 23892, arrayOf(Message::class.java), Boolean::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(msg), this, patchRedirect, false, 23892, arrayOf(Message::class.java), Boolean::class.java) as Boolean
            }
            var presenter = presenterOf(this.fragment)
            presenter?.retry()
            return true
        }
    }

    /**
     * Behaves exactly like ErrorCallback and is used by showErrorMessage.
     */
    private class ErrorMessageCallback : Handler.Callback {
        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        private val fragment: TestResultTabFragment

        constructor(fragment: TestResultTabFragment) {
            this.fragment = fragment
        }

        override fun handleMessage(msg: Message): Boolean {
            if (PatchProxy.isSupport(arrayOf(msg), this, patchRedirect, false, 23891, arrayOf(Message::class.java), Boolean::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(msg), this, patchRedirect, false, 23891, arrayOf(Message::class.java), Boolean::class.java) as Boolean
            }
            var presenter = presenterOf(this.fragment)
            presenter?.retry()
            return true
        }
    }

    /**
     * The context may be null and is passed unchanged to the presenter constructor.
     */
    fun newPresenter(context: Context?): TestResultPresenter2 {
        if (PatchProxy.isSupport(arrayOf(context), this, patchRedirect, false, 23879, arrayOf(Context::class.java), TestResultPresenter2::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, patchRedirect, false, 23879, arrayOf(Context::class.java), TestResultPresenter2::class.java) as TestResultPresenter2
        }
        return TestResultPresenter2(context)
    }

    override fun onFragmentViewCreated(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, patchRedirect, false, 23880, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, patchRedirect, false, 23880, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.onFragmentViewCreated(view)
        // This registration pairs with the unregister in onDestroy. Between the two, onLessonStudy
        // receives bus events.
        BusProvider.register(this)
        // The cache key "levelResult" is mapped to the level lesson API path before the response
        // is saved on the next line.
        ApiCacheManager.getInstance().registerPath("levelResult", "/ez/studentapp/v15/levelLesson")
        // Saves under "RespOfLevelLesson", keyed by this tab's index string. The presenter must
        // already exist here because both reads dereference it with !!.
        presenterOf(this)!!.getModel().saveResponse("RespOfLevelLesson", presenterOf(this)!!.getTabIndexString())
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, patchRedirect, false, 23881, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, patchRedirect, false, 23881, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.initViews(view, savedInstanceState)
        // The exception view's top margin is the value returned by m.b for 100f, truncated to Int.
        exceptionView.setTopMargin(m.b(getContext(), 100.0f.toFloat()).toInt())
        val summary = requireView().findViewById<ShapeButton>(R.id.tvLevelSummary)
        // The summary text comes from the "sub_tab_summary" argument. Missing arguments or a
        // missing key leave the button text empty.
        summary.setText(arguments?.getString("sub_tab_summary") ?: "")
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23882, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23882, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Unregistering here stops bus events from reaching a destroyed fragment.
        BusProvider.unregister(this)
    }

    override fun getLessonAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23883, arrayOf(), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23883, arrayOf(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        }
        // The cast succeeds only while mQuickAdapter is a CommonLessonCellQuickAdapter, the type
        // createAdapter builds. Any other adapter type throws ClassCastException.
        return mQuickAdapter as CommonLessonCellQuickAdapter
    }

    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, patchRedirect, false, 23884, arrayOf(LessonStudyEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, patchRedirect, false, 23884, arrayOf(LessonStudyEvent::class.java), Void.TYPE)
            return
        }
        // Cells without a lesson id are skipped. Only the first cell whose id matches gets the new
        // studyStatus, and the loop stops there. notifyDataSetChanged runs even when no cell
        // matched, so the whole list is redrawn on every event.
        event.let { lessonStudyEvent ->
            (mQuickAdapter as CommonLessonCellQuickAdapter).let { adapter ->
                for (cellEntity in adapter.data) {
                    val lessonId: String = cellEntity.getLessonCell()?.getLesson()?.lessonId ?: continue
                    if (lessonId == lessonStudyEvent.getLessonId()) {
                        cellEntity.getLessonCell()?.getLesson()?.studyStatus = lessonStudyEvent.getStudyStatus()
                        break
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    // 当前子页面在TabLayout中的索引（从0开始）
    private fun getTabIndex(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 23885, arrayOf(), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 23885, arrayOf(), Int::class.java) as Int
        }
        // Converts the 1-based index string to a 0-based index. Examples: "2" gives 1; a null or
        // empty string skips the branch and gives 0; "x" throws NumberFormatException, which is
        // swallowed, giving 0; "0" gives -1, which matches no tab.
        try {
            if (!TextUtils.isEmpty(presenterOf(this)?.getTabIndexString())) {
                // The ?: 1 covers a presenter that turns null between the check and this read,
                // which then yields 0.
                return (presenterOf(this)?.getTabIndexString()?.toInt() ?: 1) - 1
            }
        } catch (e: Throwable) {
        }
        return 0
    }

    override fun setContentVisible(isVisible: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isVisible) 1 else 0).toByte()), this, patchRedirect, false, 23886, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isVisible) 1 else 0).toByte()), this, patchRedirect, false, 23886, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        // GONE removes the scroll view from layout rather than only hiding it. True restores it.
        requireView().findViewById<NestedScrollView>(R.id.scrollView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showError(icon: Drawable?, message: String?) {
        if (PatchProxy.isSupport(arrayOf(icon, message), this, patchRedirect, false, 23887, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(icon, message), this, patchRedirect, false, 23887, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)
            return
        }
        // The content is hidden before the error view is shown.
        this.setContentVisible(false)
        // The error view receives an ErrorCallback bound to this fragment, which calls the
        // presenter's retry when its handler delivers a message.
        this.exceptionView?.showError(ErrorCallback(this))
    }

    override fun showErrorMessage(message: String?) {
        if (PatchProxy.isSupport(arrayOf(message), this, patchRedirect, false, 23888, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(message), this, patchRedirect, false, 23888, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Hides the content the same way as showError. Unlike showError, the message text is
        // passed on to the error view along with the callback.
        this.setContentVisible(false)
        this.exceptionView?.showErrorMessage(ErrorMessageCallback(this), message)
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * This is a nullable cast: a null presenter yields null, and a presenter of any other type
         * throws ClassCastException.
         */
        fun presenterOf(fragment: TestResultTabFragment): TestResultPresenter2? {
            return fragment.presenter as TestResultPresenter2?
        }
    }
}
