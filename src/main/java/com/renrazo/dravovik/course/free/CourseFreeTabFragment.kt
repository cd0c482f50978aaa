/*
 * Shows a paged list of lesson cells inside a parent course fragment, and hands loading,
 * refreshing and paging to a CourseFreeTabPresenter that the base page-list fragment asks this
 * class to build. The presenter's model supplies the page name, and the presenter supplies the
 * source, for the adapter. This fragment forwards lifecycle, visibility and account changes to the
 * presenter as show, resume, pause, hidden and refresh calls. Bus events for joining a campus and
 * for studying a lesson trigger either a full refresh or an in-place update of one cell's study
 * status. Every method except onDestroyView first lets an installed Robust patch take over the
 * call.
 */
package com.renrazo.dravovik.course.free

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.utils.LayoutUtils
import com.renrazo.base.utils.ScreenUtils
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.test.result.LessonStudyEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * Acts as the page-list host, as the lesson-list view the adapter talks to, and as the view the
 * presenter reports empty, error, toolbar and count changes to.
 */
class CourseFreeTabFragment : BasePageListFragment(), CommonLessonView, CourseFreeTabView {

    /**
     * Lesson-count header, null until the first showLessonCount call inflates it and adds it to
     * the adapter.
     */
    private var headerView: View? = null

    /**
     * Robust assigns this static field when a patch for this class is loaded, and each method
     * passes it to PatchProxy to decide whether to redirect.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both factory hooks go through buildPresenter, so each call returns a new, separate presenter
     * instance.
     */
    override fun createPresenter(context: Context?) = buildPresenter(context)

    override fun createPageListPresenter(context: Context?) = buildPresenter(context)

    fun buildPresenter(context: Context?): CourseFreeTabPresenter {
        // The same argument array and parameter types go to both isSupport and accessDispatch, and
        // the patched result is cast to the normal return type.
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12366, arrayOf<Class<*>>(Context::class.java), CourseFreeTabPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12366, arrayOf<Class<*>>(Context::class.java), CourseFreeTabPresenter::class.java) as CourseFreeTabPresenter
        }
        return CourseFreeTabPresenter(context)
    }

    override fun getLessonAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12367, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12367, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        }
        // Assumes mQuickAdapter holds the adapter built by createAdapter, so the cast succeeds.
        return mQuickAdapter as CommonLessonCellQuickAdapter
    }

    override fun createQuickAdapter() = createAdapter()

    fun createAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12364, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12364, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        }
        // The presenter must already exist, with a CourseFreeTabViewModel as its model, before the
        // base class asks for the adapter.
        val pageName = ((presenter as CourseFreeTabPresenter).model as CourseFreeTabViewModel).pageName
        val source = (presenter as CourseFreeTabPresenter).source
        val adapter = CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout,
                pageName, source)
        (presenter as CourseFreeTabPresenter?)?.let {
            adapter.bindImpression(it.parent, it.currentView)
        }
        return adapter
    }

    /**
     * Paging is driven entirely by the presenter, which appends the next page to the list.
     */
    override fun onLoadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12365, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12365, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as CourseFreeTabPresenter).loadMore()
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 12368, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 12368, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.initViews(view, bundle)
        // Moves the loading view 100dp down and disables its spinner; the same view later shows
        // the retry states.
        with(mLoadingView) {
            setTopMargin(ScreenUtils.dp2px(100f))
            setLoadingEnabled(false)
        }
    }

    override fun initActions(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12369, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12369, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.initActions(view)
        // Registration here is paired with unregister in onDestroy, so the @Subscriber methods
        // receive events only between those two calls.
        BusProvider.register(this)
        (presenter as CourseFreeTabPresenter?)?.initialize()
    }

    /**
     * Login, logout and user switches all refresh the list so it matches the current account.
     */
    override fun onUserChanged(user: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12370, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12370, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        super.onUserChanged(user)
        (presenter as CourseFreeTabPresenter?)?.refresh()
    }

    override fun onLogin(user: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12371, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12371, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        super.onLogin(user)
        (presenter as CourseFreeTabPresenter?)?.refresh()
    }

    override fun onLogout(user: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12372, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12372, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        super.onLogout(user)
        (presenter as CourseFreeTabPresenter?)?.refresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 12373, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 12373, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive while the fragment has no activity, and presenter calls
        // are skipped in that case.
        if (activity != null) {
            // onShow runs before setHidden(false), so the presenter is already shown when it is
            // marked visible.
            if (isVisibleToUser) {
                (presenter as CourseFreeTabPresenter?)?.onShow()
                (presenter as CourseFreeTabPresenter?)?.setHidden(false)
            } else {
                (presenter as CourseFreeTabPresenter?)?.setHidden(true)
            }
        }
    }


    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12374, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12374, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onStart()
        // Only a tab the user can see resumes on start; a hidden tab waits for setUserVisibleHint
        // to call onShow.
        if (mIsVisibleToUser) {
            (presenter as CourseFreeTabPresenter?)?.let {
                it.onShow()
                it.resume()
            }
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12375, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12375, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Pauses on every stop, whether or not the tab is visible.
        super.onStop()
        (presenter as CourseFreeTabPresenter?)?.pause()
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12376, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12376, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Reloads the list after a campus join.
     */
    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12377, arrayOf<Class<*>>(CampusJoinEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12377, arrayOf<Class<*>>(CampusJoinEvent::class.java), Void.TYPE)
            return
        }
        (presenter as CourseFreeTabPresenter?)?.refresh()
    }

    @Subscriber
    internal fun onLessonStudy(event: LessonStudyEvent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12378, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12378, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)
            return
        }
        // A null event changes nothing and does not redraw the list.
        if (event == null) {
            return
        }
        // Scans the cells in order and updates only the first one whose lessonId matches. For
        // cells A, B and C and an event for B, B gets the new studyStatus and the loop stops
        // before C. Every cell scanned must have non-null lessonCellContent and lesson, or the !!
        // throws.
        for (cellEntity in (mQuickAdapter as CommonLessonCellQuickAdapter).data) {
            val lessonEntity = cellEntity.lessonCellContent!!.lesson!!
            if (lessonEntity.lessonId == event.lessonId) {
                cellEntity.lessonCellContent!!.lesson!!.studyStatus = event.studyStatus
                break
            }
        }
        (mQuickAdapter as CommonLessonCellQuickAdapter).notifyDataSetChanged()
    }

    /**
     * Shows a retry state whose handler refreshes through the presenter; returning true marks the
     * callback as handled.
     */
    override fun showEmptyView(drawable: Drawable?, lessonId: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(drawable, lessonId), this, changeQuickRedirect, false, 12379, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(drawable, lessonId), this, changeQuickRedirect, false, 12379, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)
            return
        }
        mLoadingView?.let {
            it.showRetry(Handler.Callback {
                (presenter as CourseFreeTabPresenter?)?.refresh()
                return@Callback true
            })
        }
    }

    /**
     * Like showEmptyView, but passes lessonId along to showRetryMessage with the refresh callback.
     */
    override fun showErrorView(lessonId: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(lessonId), this, changeQuickRedirect, false, 12380, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(lessonId), this, changeQuickRedirect, false, 12380, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        mLoadingView?.let {
            it.showRetryMessage(Handler.Callback {
                (presenter as CourseFreeTabPresenter?)?.refresh()
                return@Callback true
            }, lessonId)
        }
    }

    override fun updateToolbar() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12381, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12381, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Only a CourseFreeFragment parent has its toolbar updated; under any other parent the
        // call does nothing.
        val t = parentFragment
        if (t is CourseFreeFragment) {
            t.updateToolbarAction()
        }
    }

    override fun showLessonCount(num: Long) {
        if (PatchProxy.isSupport(arrayOf<Any?>(num), this, changeQuickRedirect, false, 12382, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(num), this, changeQuickRedirect, false, 12382, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE)
            return
        }

            // The header is built and given its text only on the first call. A first call with num
            // 12 formats 12 through course_detail_lesson_num_format and adds the header, while a
            // later call with 15 leaves both the header and its text as they are.
            if (headerView == null) {
                headerView =
                        LayoutUtils.inflate(R.layout.course_free_tab_fragment_header)
                headerView!!.findViewById<TextView>(R.id.tvCount).text = ScreenUtils.getAppContext().getString(R.string.course_detail_lesson_num_format, num)
                (mQuickAdapter as CommonLessonCellQuickAdapter).addHeaderView(headerView)
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
