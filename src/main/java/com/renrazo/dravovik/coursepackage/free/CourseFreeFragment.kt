/*
 * Shows a free course page: a header with the course image, name and description, a tab pager with
 * one lesson-list tab per category, and an optional footer banner. The presenter's loadData fills
 * the page through showCourseData or showErrorTips, and login or logout events trigger a new load.
 * An app bar offset listener drives the pull-to-zoom reset, the toolbar title and the toolbar
 * colouring. A batch-download presenter toggles a batch mode. In that mode, tab switching, the
 * footer banner and the host's audio popup are switched off until the mode ends.
 */
package com.renrazo.dravovik.coursepackage.free

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppModuleRegistry
import com.renrazo.base.AppRouter
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.common.ScrollableViewPager
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.screen.ScreenUtils
import com.renrazo.base.screen.StatusBarUtils
import com.renrazo.base.kt.DrawableKt
import com.renrazo.base.kt.ImageSizeUtils
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout
import com.renrazo.dravovik.audio.AudioPopupWindowController
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.coursepackage.common.BatchToolbarHelper
import com.renrazo.dravovik.coursepackage.common.DownloadController
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.entities.CategoryEntity
import com.renrazo.dravovik.entities.CourseBanner
import com.renrazo.dravovik.entities.CourseFreeData
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.ss.android.messagebus.BusProvider

/**
 * Acts as the view for CourseFreePresenter and as a FragmentHostContract view. It keeps its view
 * state in the fields below, and the banner flags are rewritten on every load.
 */
@RouteFragment
class CourseFreeFragment : BaseFragment(), FragmentHostContract.BaseView, CourseFreeView {
    /**
     * Holds the last absolute app bar offset, so the listener can detect a return to fully
     * expanded (a nonzero value followed by zero).
     */
    private var scrollOffset: Int = 0
    /**
     * Replaced on every setupTabs call. The batch action reads it to find the fragment on the
     * current page.
     */
    private var tabAdapter: TabFragmentPagerAdapter? = null
    /**
     * Stays null until onViewReady, so back presses and batch actions before then do nothing.
     */
    private var batchController: BatchDownloadPresenter? = null
    /**
     * Becomes true only after the banner image has loaded. The banner click handler ignores taps
     * until then.
     */
    private var footerBannerShown = false
    /**
     * Holds the banner URL last reported as shown, so a reload of the same banner does not report
     * it again.
     */
    private var lastBannerUrl: String = ""
    private var bannerShowReported = false
    /**
     * Marks that a banner actually loaded. Leaving batch mode restores footer visibility only when
     * this is true.
     */
    private var hasFooterBanner = false

    override fun createMvpPresenter(context: Context?): MvpPresenter<*> {
        return createPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.course_free_fragment
    }

    protected fun createPresenter(context: Context?): CourseFreePresenter {
        return CourseFreePresenter(context)
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // The batch presenter is created here and not in onInitView, so it exists before any
        // toolbar action can reach it.
        val batchDownloadToolbar = requireView().findViewById<BatchDownloadToolbarLayout>(R.id.batchDownloadToolbar)
        batchController = BatchDownloadPresenter(batchDownloadToolbar, null)
        val controller = batchController
        if (controller != null) {
            // Entering batch mode locks the page, while both exiting and cancelling unlock it, so
            // the page state only follows the editing flag.
            controller.setDownloadController(object : DownloadController {
                override fun onEnterBatchMode() {
                    applyBatchState(true)
                }

                override fun onExitBatchMode() {
                    applyBatchState(false)
                }

                override fun onCancelBatch() {
                    applyBatchState(false)
                }
            })
        }
        // A non-translucent status bar leaves the status bar height outside this layout, so it is
        // subtracted. For example, 78 dp = 234 px at density 3 with a 72 px status bar gives a
        // minimum height of 162 px.
        if (StatusBarUtils.isTranslucent().not()) {
            val topLayout = requireView().findViewById<ConstraintLayout>(R.id.topLayout)
            topLayout.minimumHeight = ThrowableUtils.dpToPx(78) - ScreenUtils.getStatusBarHeight(activity)
        }
    }

    override fun onInitView(view: View?) {
        val hostActivity = activity
        // Keeps the audio popup disabled until showFooterBanner has measured the footer and set
        // the bottom offset.
        if (hostActivity is AudioPopupWindowController) {
            hostActivity.setPopupEnabled(false)
        }
        // Paired with the unregister call in onDestroy.
        BusProvider.register(this)
        val toolbarLayout = requireView().findViewById<CommonToolbarLayout>(R.id.toolbar)
        toolbarLayout.setTextSize(2, 17)
        toolbarLayout.setTextColor(2, DrawableKt.getColor(R.color.n900))
        toolbarLayout.setText(2, "限时免费", null)
        toolbarLayout.setText(4, "", R.drawable.nav_back_white)
        // Toolbar section 1 starts hidden. showToolbarAction is the only place that reveals it
        // again.
        toolbarLayout.setItemVisibility(2, View.GONE)
        toolbarLayout.setItemVisibility(1, View.GONE)
        toolbarLayout.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(section: Int) {
                // 1: batch download action, 4: back
                when (section) {
                    1 -> {
                        val controller = batchController
                        // Ignored while already editing. Otherwise the presenter is seeded with
                        // the current tab's lessons, but only when that page's fragment implements
                        // LessonCellHost.
                        if (controller != null && !controller.isEditing()) {
                            val adapter = tabAdapter
                            val fragment = if (adapter != null) {
                                val pager = requireView().findViewById<ScrollableViewPager>(R.id.viewPager)
                                adapter.getFragment(pager.getCurrentItem())
                            } else {
                                null
                            }
                            if (fragment is LessonCellHost) {
                                controller.setSelectedItems((fragment as LessonCellHost).getLessonItems())
                            }
                            val courseNameView = requireView().findViewById<TextView>(R.id.tvCourseName)
                            // The name is read from the header TextView that showCourseData
                            // filled, so before data arrives it is blank.
                            val courseName = courseNameView.getText().toString().trim()
                            controller.setCourseName(courseName, null)
                        }
                    }
                    4 -> {
                        val hostActivityBack = activity
                        hostActivityBack?.onBackPressed()
                    }
                }
            }
        })
        val appBarLayout = requireView().findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
        appBarLayout.addOnOffsetChangedListener(object : com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: com.google.android.material.appbar.AppBarLayout, verticalOffset: Int) {
                // verticalOffset is zero when fully expanded and negative while collapsing, so the
                // absolute value grows as the header scrolls away.
                val offset = Math.abs(verticalOffset)
                // The reset runs only on the transition back to zero and only when the header is
                // not zoomed, so it does not interrupt an active pull.
                if (scrollOffset != 0 && offset == 0) {
                    val ptz = requireView().findViewById<PTZCoordinatorLayout>(R.id.ptz)
                    if (ptz.isZoomed().not()) {
                        requireView().findViewById<PTZCoordinatorLayout>(R.id.ptz).reset()
                    }
                }
                scrollOffset = offset
                // Show the toolbar title once the course name has scrolled under the toolbar
                val titleBottom = requireView().findViewById<TextView>(R.id.tvCourseName).getY() + requireView().findViewById<TextView>(R.id.tvCourseName).getHeight() - requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).getY()
                // For example, name y = 400, height 60 and toolbar y = 0 give 460. With a toolbar
                // height of 150, the threshold is 310, so offset 320 shows the title and 300 hides
                // it.
                if (offset >= titleBottom - requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).getHeight()) {
                    requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).showTitle()
                } else {
                    requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).hideTitle()
                }

                val activity = activity
                // These views are looked up through the activity, and the raw, signed
                // verticalOffset is passed on. The lookup is skipped while the activity is
                // finishing.
                if (activity != null && !activity.isFinishing) {
                    BatchToolbarHelper.applyScrollOffset(
                        activity,
                        verticalOffset,
                        activity.findViewById<SlidingTabLayout>(R.id.tabLayout),
                        activity.findViewById<CommonToolbarLayout>(R.id.toolbar),
                        activity.findViewById<View>(R.id.coverView)
                    )
                }
            }
        })
        (getPresenter() as CourseFreePresenter).loadData()
        // The loading state set here is cleared in showCourseData or replaced by showErrorTips.
        requireView().findViewById<ExceptionView>(R.id.loadingView).showLoading()
    }

    override fun onInitData() {}

    override fun showCourseData(data: CourseFreeData) {
        val course = data.course
        if (course != null) {
            // Posted so that the image request uses the view's measured size after layout, not
            // zero before it.
            requireView().findViewById<SimpleDraweeView>(R.id.courseImage).post(object : Runnable {
                override fun run() {
                    ImageLoader.load(
                        requireView().findViewById<SimpleDraweeView>(R.id.courseImage),
                        course.imageUrl,
                        width = requireView().findViewById<SimpleDraweeView>(R.id.courseImage).getMeasuredWidth(),
                        height = requireView().findViewById<SimpleDraweeView>(R.id.courseImage).getMeasuredHeight()
                    )
                }
            })
            requireView().findViewById<TextView>(R.id.tvCourseName).text = course.name
            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setTitle(course.name)
            requireView().findViewById<TextView>(R.id.tvCourseDesc).text = course.description
        }
        // Tabs are rebuilt even without a course, with an empty course id and name in each tab's
        // arguments.
        setupTabs(data.categories, data.course?.id ?: "", data.course?.name ?: "")
        val banner = data.banner
        // A missing banner clears both flags, so a later batch exit cannot bring back a banner
        // from an earlier load.
        if (banner == null) {
            footerBannerShown = false
            hasFooterBanner = false
            val footerLayout = getView()?.findViewById<View>(R.id.footerBannerLayout)
            footerLayout?.visibility = View.GONE
        } else {
            val footerLayout = getView()?.findViewById<View>(R.id.footerBannerLayout)
            footerLayout?.visibility = View.VISIBLE
            showFooterBanner(banner)
        }
        requireView().findViewById<ExceptionView>(R.id.loadingView).hideLoading()
    }

    private fun showFooterBanner(banner: CourseBanner) {
        val footerLayout = getView()?.findViewById<View>(R.id.footerBannerLayout)
        // Posted until after layout. It always re-enables and shows the popup, with a bottom
        // offset of the footer height only when banner.height is positive, else 0. This runs
        // whether or not a banner image follows.
        footerLayout?.post(object : Runnable {
            override fun run() {
                val hostActivity = activity
                if (hostActivity is AudioPopupWindowController) {
                    val offset = if (banner.height > 0) getResources().getDimensionPixelOffset(R.dimen.list_page_footer_height) else 0
                    hostActivity.setBottomOffset(offset)
                    hostActivity.setPopupEnabled(true)
                    hostActivity.showPopup()
                }
            }
        })
        if (banner.height > 0 && banner.imageUrl.isNotEmpty()) {
            val footerLayout = getView()?.findViewById<View>(R.id.footerBannerLayout)
            footerLayout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    // Taps are ignored until onFinalImageSet has marked the banner as shown.
                    if (footerBannerShown) {
                        val enterFrom = EventUtils.parseEnterFrom(banner.url)
                        // Type 0 opens the URL or, when it is empty, the purchase route with
                        // enter_from. Type 1 opens the URL only if it is non-empty. Type 2
                        // requires login. Any other type does nothing.
                        when (banner.actionType) {
                            0 -> {
                                if (banner.url.isNotEmpty()) {
                                    AppRouter.open(getContext(), banner.url)
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("enter_from", enterFrom)
                                    val intent = IntentRouter.Companion.resolve(getContext(), "//purchase")
                                    if (intent != null) {
                                        intent.putExtras(bundle)
                                        val context = getContext()
                                        context?.startActivity(intent)
                                    }
                                }
                            }
                            1 -> {
                                if (banner.url.isNotEmpty()) {
                                    AppRouter.open(getContext(), banner.url)
                                }
                            }
                            2 -> {
                                val accountModule = AppModuleRegistry.ServiceLocator.getAccountModule()
                                val context = getContext()
                                // Falls back to opening the URL when there is no account module,
                                // the user is already logged in, or there is no context. Only the
                                // remaining case shows the login screen.
                                if (accountModule == null || accountModule.isLoggedIn() || context == null) {
                                    if (banner.url.isNotEmpty()) {
                                        AppRouter.open(context, banner.url)
                                    }
                                } else {
                                    accountModule.openLogin(context, enterFrom)
                                }
                            }
                        }
                    }
                }
            })

            val footerView = getView()?.findViewById<View>(R.id.footerBannerLayout)
            // The image is loaded only when the footer view is itself a SimpleDraweeView.
            if (footerView is SimpleDraweeView) {
                val draweeView = footerView
                val listener = object : BaseControllerListener<Any?>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        // On failure, both flags are cleared and the footer is hidden, so a broken
                        // banner neither takes clicks nor reappears after batch mode.
                        footerBannerShown = false
                        hasFooterBanner = false
                        val layout = getView()?.findViewById<View>(R.id.footerBannerLayout)
                        layout?.visibility = View.GONE
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        val layout = getView()?.findViewById<View>(R.id.footerBannerLayout)
                        layout?.visibility = View.VISIBLE
                        footerBannerShown = true
                        hasFooterBanner = true
                        val url = banner.url
                        // Reports the first load once, and after that only for a non-empty URL
                        // that differs from the last one. For example, "a" reports, a reload of
                        // "a" does not, and then "b" reports. An empty first URL sets
                        // bannerShowReported, so later empty URLs never report.
                        if ((!bannerShowReported && TextUtils.isEmpty(lastBannerUrl)) || (url.isNotEmpty() && url != lastBannerUrl)) {
                            bannerShowReported = true
                            lastBannerUrl = url
                            EventUtils.reportBannerShow(url)
                        }
                    }
                }
                // Requests the image at the default width and the footer's layout height, not the
                // measured one.
                val resizedUrl = ImageLoader.buildUrl(banner.imageUrl, ImageSizeUtils.defaultWidth(), draweeView.getLayoutParams().height)
                val layout = getView()?.findViewById<View>(R.id.footerBannerLayout)
                // The footer is shown before the image arrives. The listener hides it again on
                // failure.
                layout?.visibility = View.VISIBLE
                val builder = Fresco.newDraweeControllerBuilder()
                val controller = builder.setUri(resizedUrl)
                    .setControllerListener(listener)
                val built = controller.build()
                draweeView.setController(built)
            }
        } else {
            // Reached when the banner has no positive height or no image URL.
            footerBannerShown = false
            hasFooterBanner = false
            val footerLayout = getView()?.findViewById<View>(R.id.footerBannerLayout)
            footerLayout?.visibility = View.GONE
        }
    }

    private fun setupTabs(categories: List<CategoryEntity>, courseId: String, courseName: String) {
        val adapter = TabFragmentPagerAdapter(getContext(), getChildFragmentManager())
        val items = buildTabItems(categories, courseId, courseName)
        adapter.setTabItems(items)
        tabAdapter = adapter

        val pager = requireView().findViewById<ScrollableViewPager>(R.id.viewPager)
        pager.setMCanScroll(true)
        pager.setAdapter(adapter)
        // A limit of count minus one keeps every tab's fragment alive. For example, 3 categories
        // give a limit of 2.
        pager.setOffscreenPageLimit(adapter.getCount() - 1)
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(requireView().findViewById<ScrollableViewPager>(R.id.viewPager))
    }

    private fun buildTabItems(categories: List<CategoryEntity>, courseId: String, courseName: String): List<TabItem> {
        val tabs = ArrayList<TabItem>()
        for (category in categories) {
            val args = Bundle()
            // Each tab gets the same extJson along with its own category id and name and the
            // shared course id and name.
            args.putString("gd_ext_json", extJson)
            args.putString("category_id", category.id)
            args.putString("category_name", category.name)
            args.putString("course_id", courseId)
            args.putString("course_name", courseName)
            tabs.add(TabItem(TabItem.TabInfo(category.id, category.name), CourseFreeTabFragment::class.java, args))
        }
        return tabs
    }

    fun showToolbarAction() {
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setItemVisibility(1, View.VISIBLE)
    }

    /**
     * A true editing flag disables paging and tab clicks, hides the banner, and hides the popup.
     * False reverses all three.
     */
    private fun applyBatchState(editing: Boolean) {
        setInteractionEnabled(editing.not())
        setFooterBannerVisible(editing.not())
        updateAudioPopup(editing.not())
    }

    private fun setInteractionEnabled(enabled: Boolean) {
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setEnableTabItemClick(enabled)
        requireView().findViewById<ScrollableViewPager>(R.id.viewPager).setMCanScroll(enabled)
    }

    private fun setFooterBannerVisible(visible: Boolean) {
        // Checks hasFooterBanner so that ending batch mode does not show a footer that is absent
        // or failed to load.
        if (hasFooterBanner) {
            val footerLayout = getView()?.findViewById<View>(R.id.footerBannerLayout)
            footerLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun updateAudioPopup(visible: Boolean) {
        val context = getContext()
        // Only acts when the fragment's context is the popup controller.
        if (context is AudioPopupWindowController) {
            if (visible) {
                context.showPopup()
            } else {
                // When hiding, the popup is made invisible before it is disabled. When showing, it
                // is shown before it is enabled.
                context.setPopupVisible(false)
            }
            context.setPopupEnabled(visible)
        }
    }

    override fun showErrorTips(msg: String?) {
        // Both branches offer a retry that reloads and a second callback that backs out of the
        // activity. Only the branch with a network connection passes msg to the error view.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            requireView().findViewById<ExceptionView>(R.id.loadingView).showError(object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    (getPresenter() as CourseFreePresenter).loadData()
                    // Returning true marks the message as handled.
                    return true
                }
            }, object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    val activity = activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                    return true
                }
            }, msg)
        } else {
            requireView().findViewById<ExceptionView>(R.id.loadingView).showError(object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    (getPresenter() as CourseFreePresenter).loadData()
                    return true
                }
            }, object : Handler.Callback {
                override fun handleMessage(msg: Message): Boolean {
                    val activity = activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                    return true
                }
            })
        }
    }

    override fun onBackPressed(): Boolean {
        val controller = batchController
        // Lets the batch presenter take the back press first, for example to leave batch mode.
        // With no presenter, the result is false.
        return controller?.handleBackPressed() ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in onInitView.
        BusProvider.unregister(this)
    }

    /**
     * Reloads the whole page, so the banner's login-dependent actions reflect the new account
     * state.
     */
    override fun onUserLogin(data: UserEntity) {
        (getPresenter() as CourseFreePresenter).loadData()
    }

    /**
     * Reloads the page for the same reason as onUserLogin.
     */
    override fun onUserLogout(data: UserEntity?) {
        (getPresenter() as CourseFreePresenter).loadData()
    }
}
