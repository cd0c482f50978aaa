/*
 * Drives a course screen that lists course categories as swipeable tabs under a collapsing header,
 * with an optional footer banner and an audio popup owned by the host activity. initActions wires
 * the toolbar and app bar listeners and asks the presenter to load; the presenter answers through
 * showCourseData or showError, and showCourseData fills the header, builds the tabs and hands the
 * banner to showFooterBanner. A BatchDownloadController created in initView reports entering and
 * leaving batch mode, and applyBatchMode then locks or unlocks the tabs, the banner and the popup
 * together. Most methods first offer the call to PatchProxy with patchRedirect and skip their own
 * body when it is taken.
 */
package com.renrazo.dravovik.course.free

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.request.RequestOptions
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.SchemaHandler
import com.renrazo.base.account.AccountObserver
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.resource.ResourceHelper
import com.renrazo.base.resource.ScreenHelper
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.utility.GlideApp
import com.renrazo.base.utility.ImageLoader
import com.renrazo.base.utility.RouteUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioPopupWindowController
import com.renrazo.dravovik.common.BatchDownloadController
import com.renrazo.dravovik.common.BatchDownloadListener
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.course.CourseToolbarHelper
import com.renrazo.dravovik.entities.BannerEntity
import com.renrazo.dravovik.entities.CategoryEntity
import com.renrazo.dravovik.entities.CourseModuleEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.utility.DrawableLoadTarget
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentItem
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.ss.android.messagebus.BusProvider

import kotlinx.android.synthetic.main.course_free_fragment.*

@RouteFragment
class CourseFreeFragment : BaseFragment<CourseFreePresenter>(), AccountObserver.OnAccountChangedListener, CourseFreeView {

    // Created again by setupTabs on each data load. The toolbar's batch action reads it to find
    // the fragment on the current page, and it is null until the first load.
    private var tabAdapter: TabFragmentPagerAdapter? = null
    // Set once in initView. The toolbar click, the listener callbacks and isInBatchMode all reach
    // it through a null check.
    private var batchController: BatchDownloadController? = null
    // True only after a banner image has loaded successfully. setFooterBannerVisibility does
    // nothing while it is false, so leaving batch mode never reveals a banner that was absent or
    // failed to load.
    private var hasFooterBanner: Boolean = false
    // Absolute app bar offset from the previous callback. It lets ptz be reset only on the step
    // back to zero, not on every callback that stays at zero.
    private var appBarOffset: Int = 0
    // Gates the banner click handler, so taps before the image has loaded, or after the load
    // failed, are ignored.
    private var bannerLoaded: Boolean = false
    // Schema of the banner last reported as shown. Empty until a show event stores a schema.
    private var lastBannerUrl: String = ""
    // Set when the first show event is sent. The load callback checks it together with
    // lastBannerUrl to decide whether a new event is due.
    private var bannerShowReported: Boolean = false
    // Switches the screen into or out of batch download mode. Entering (true) disables tab clicks
    // and paging, hides the footer banner and hides the popup, and leaving undoes all three.
    private fun applyBatchMode(isBatchMode: Boolean) {
        // The flag goes to PatchProxy boxed as a byte, 1 or 0, next to its primitive boolean type.
        // When PatchProxy reports support, accessDispatch handles the call and the body below is
        // skipped.
        if (PatchProxy.isSupport(arrayOf<Any>((if (isBatchMode) 1 else 0).toByte()), this, patchRedirect, false, 12334, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isBatchMode) 1 else 0).toByte()), this, patchRedirect, false, 12334, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        setTabsAndPagerEnabled(!isBatchMode)
        setFooterBannerVisibility(!isBatchMode)
        setAudioPopupVisible(!isBatchMode)
    }

    // Locks both ways of changing the page: tab clicks on tabLayout and swipe scrolling through
    // the mCanScroll flag of viewPager.
    private fun setTabsAndPagerEnabled(enabled: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, patchRedirect, false, 12335, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, patchRedirect, false, 12335, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        tabLayout.setEnableTabItemClick(enabled)
        viewPager.mCanScroll = enabled
    }

    // Acts only when hasFooterBanner is true. With no loaded banner, the footer stays as
    // showCourseData or showFooterBanner left it.
    private fun setFooterBannerVisibility(visible: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (visible) 1 else 0).toByte()), this, patchRedirect, false, 12336, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (visible) 1 else 0).toByte()), this, patchRedirect, false, 12336, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        if (hasFooterBanner) {
            footerBannerLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    // Requires the host context to implement AudioPopupWindowController, and otherwise does
    // nothing. Showing calls showAudioPopup and hiding calls hideAudioPopup(false); in both cases
    // setPopupEnabled then mirrors the flag.
    private fun setAudioPopupVisible(visible: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (visible) 1 else 0).toByte()), this, patchRedirect, false, 12337, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (visible) 1 else 0).toByte()), this, patchRedirect, false, 12337, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        if (context is AudioPopupWindowController) {
            val ctx = context as AudioPopupWindowController
            if (visible) {
                ctx.showAudioPopup()
            } else {
                ctx.hideAudioPopup(false)
            }
            ctx.setPopupEnabled(visible)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.course_free_fragment
    }

    // Builds the batch controller over batchDownloadToolbar and maps its three callbacks onto
    // applyBatchMode. Confirming a download leaves batch mode exactly as onExitBatchMode does.
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, patchRedirect, false, 12327, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, patchRedirect, false, 12327, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        batchController = BatchDownloadController(batchDownloadToolbar, null)
        batchController?.setListener(object : BatchDownloadListener {
            override fun onEnterBatchMode() {
                // Inside the object expression, this is the listener, not the fragment, so
                // PatchProxy receives the listener as the receiver, while patchRedirect still
                // resolves to the fragment's companion field.
                if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12347, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12347, arrayOf<Class<*>>(), Void.TYPE)
                } else {
                    applyBatchMode(true)
                }
            }

            override fun onExitBatchMode() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12348, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12348, arrayOf<Class<*>>(), Void.TYPE)
                } else {
                    applyBatchMode(false)
                }
            }

            override fun onBatchDownloadConfirmed() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12349, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12349, arrayOf<Class<*>>(), Void.TYPE)
                } else {
                    applyBatchMode(false)
                }
            }
        })
    }

    override fun initActions(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, patchRedirect, false, 12328, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, patchRedirect, false, 12328, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        // Keeps the popup disabled until course data arrives; showCourseData or the banner post
        // re-enables it.
        val parent = activity
        // The popup starts disabled. It is turned back on once course data arrives.
        if (parent != null && parent is AudioPopupWindowController) {
            (parent as AudioPopupWindowController).setPopupEnabled(false)
        }
        // Paired with BusProvider.unregister in onDestroy, not onDestroyView, so the registration
        // lasts as long as the fragment instance.
        BusProvider.register(this)
        toolbar.setChildTextSize(2, 17)
        toolbar.setChildTextColor(2, ResourceHelper.getColor(R.color.n900))
        toolbar.setChildText(2, "\u9650\u65f6\u514d\u8d39" as CharSequence, null as Drawable?)
        // Child 4 gets only an icon, with empty text; action 4 in the click listener below goes
        // back.
        toolbar.setChildTextAndIcon(4, "" as CharSequence, com.renrazo.dravovik.audio.R.drawable.nav_back_white)
        // Child 2 is hidden right after its text and style are set, and child 1 is hidden too;
        // updateToolbarAction shows child 1 again.
        toolbar.setChildVisibility(2, 8)
        toolbar.setChildVisibility(1, 8)
        toolbar.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            // Action 4 calls the host's onBackPressed and action 1 opens the batch download panel.
            // Any other action is ignored.
            override fun onToolbarActionClick(action: Int) {
                if (PatchProxy.isSupport(arrayOf<Any>(action), this, patchRedirect, false, 12345, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(action), this, patchRedirect, false, 12345, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)
                    return
                }
                when (action) {
                    4 -> {
                        val activity = this@CourseFreeFragment.getActivity()
                        activity?.onBackPressed()
                    }
                    1 -> {
                        val batchController = this@CourseFreeFragment.batchController
                        // Opens the panel only when it is not already showing. The data comes from
                        // the fragment on the current page when that fragment is a
                        // CommonLessonView; for any other fragment, or before tabAdapter exists,
                        // show is called without new data.
                        if (batchController != null && !batchController.isShowing()) {
                            val currentFragment: Fragment?
                            val tabAdapter = this@CourseFreeFragment.tabAdapter
                            if (tabAdapter != null) {
                                currentFragment = tabAdapter.getFragment(this@CourseFreeFragment.viewPager.currentItem)
                            } else {
                                currentFragment = null
                            }
                            if (currentFragment is CommonLessonView) {
                                batchController.setData(currentFragment.getBatchDownloadData())
                            }
                            // The panel title is the header course name, with surrounding
                            // whitespace trimmed.
                            val courseName = this@CourseFreeFragment.tvCourseName.text.toString()
                            batchController.show(courseName.trim(), null)
                        }
                    }
                }
            }
        })
        // On each offset change the listener settles the pull-to-zoom view, toggles the toolbar
        // title bar, and forwards the raw offset to CourseToolbarHelper.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (PatchProxy.isSupport(arrayOf<Any>(appBarLayout, verticalOffset), this, patchRedirect, false, 12346, arrayOf<Class<*>>(AppBarLayout::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(appBarLayout, verticalOffset), this, patchRedirect, false, 12346, arrayOf<Class<*>>(AppBarLayout::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
                    return
                }
                // AppBarLayout reports zero when expanded and negative values as it collapses, so
                // the absolute value is the distance scrolled.
                val absOffset = Math.abs(verticalOffset)
                // Header scrolled back to the top: let the pull-to-zoom layout settle
                if (appBarOffset != 0 && absOffset == 0 && !ptz.isAnimating()) {
                    this@CourseFreeFragment.ptz.reset()
                }
                appBarOffset = absOffset
                // The title bar appears once the scroll reaches the bottom of tvCourseName minus
                // the bottom of the toolbar. For example, a name at y 300 with height 60 and a
                // toolbar at y 0 with height 120 give a threshold of 300 + 60 - 0 - 120 = 240, so
                // offset 250 shows the bar and 200 hides it.
                if (absOffset >= this@CourseFreeFragment.tvCourseName.y + this@CourseFreeFragment.tvCourseName.height - this@CourseFreeFragment.toolbar.y - this@CourseFreeFragment.toolbar.height) {
                    this@CourseFreeFragment.toolbar.showTitleBar()
                } else {
                    this@CourseFreeFragment.toolbar.hideTitleBar()
                }
                // Looks the views up through the activity rather than the fragment, and skips the
                // call while the activity is finishing.
                val activity = this@CourseFreeFragment.getActivity()
                if (activity != null && !activity.isFinishing) {
                    CourseToolbarHelper.onAppBarOffsetChanged(activity, verticalOffset, activity.findViewById<SlidingTabLayout>(R.id.tabLayout), activity.findViewById<CommonToolbarLayout>(R.id.toolbar), activity.findViewById<View>(R.id.coverView))
                }
            }
        })
        // The loading view appears right after the request. showCourseData dismisses it, and
        // showError switches it to an error state.
        getPresenter().loadData()
        loadingView.showLoading()
    }

    // Falls back to a plain CourseFreePresenter built from ctx when PatchProxy does not take the
    // call.
    override fun createPresenter(ctx: Context?): CourseFreePresenter {
        return if (PatchProxy.isSupport(arrayOf<Any?>(ctx), this, patchRedirect, false, 12326, arrayOf<Class<*>>(Context::class.java), CourseFreePresenter::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(ctx), this, patchRedirect, false, 12326, arrayOf<Class<*>>(Context::class.java), CourseFreePresenter::class.java) as CourseFreePresenter else CourseFreePresenter(ctx)
    }

    override fun onNoDataAvailable() {
    }

    // Fills the header only when course is present, but builds the tabs either way. Course id and
    // name fall back to "", so the tab arguments never receive null.
    override fun showCourseData(courseModuleEntity: CourseModuleEntity) {
        if (PatchProxy.isSupport(arrayOf<Any>(courseModuleEntity), this, patchRedirect, false, 12329, arrayOf<Class<*>>(CourseModuleEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(courseModuleEntity), this, patchRedirect, false, 12329, arrayOf<Class<*>>(CourseModuleEntity::class.java), Void.TYPE)
            return
        }
        val courseEntity = courseModuleEntity.course
        if (courseEntity != null) {
            ImageLoader.loadImage(courseImage, courseEntity.imageUrl)
            tvCourseName.text = courseEntity.courseName
            toolbar.setTitle(courseEntity.courseName)
            tvCourseDesc.text = courseEntity.description
        }
        val categories = courseModuleEntity.categories
        val courseId = courseModuleEntity.course?.courseId ?: ""
        val courseName = courseModuleEntity.course?.courseName ?: ""
        setupTabs(categories, courseId, courseName)
        // With no banner, both banner flags are cleared, the footer is hidden and the popup is
        // shown at once, because showFooterBanner, which would otherwise show it, is not reached.
        if (courseModuleEntity.banner == null) {
            bannerLoaded = false
            hasFooterBanner = false
            footerBannerLayout.visibility = View.GONE
            setAudioPopupVisible(true)
        } else {
            // The footer is made visible before anything loads, and showFooterBanner hides it
            // again if the banner is inactive or its image fails.
            footerBannerLayout.visibility = View.VISIBLE
            val entity = courseModuleEntity.banner
            showFooterBanner(entity!!)
        }
        // Dismissed after the tabs and banner are set up, even when course was null.
        loadingView.dismiss()
    }

    // A banner counts as present only when status is above 0 and imageUrl is non-empty; otherwise
    // the flags are cleared and the footer hidden. The popup margin is posted separately and
    // depends on status alone, not on whether the image loads.
    private fun showFooterBanner(entity: BannerEntity) {
        if (PatchProxy.isSupport(arrayOf<Any>(entity), this, patchRedirect, false, 12330, arrayOf<Class<*>>(BannerEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(entity), this, patchRedirect, false, 12330, arrayOf<Class<*>>(BannerEntity::class.java), Void.TYPE)
            return
        }
        // Keep the audio popup above the footer banner
        footerBannerLayout.post {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12354, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12354, arrayOf<Class<*>>(), Void.TYPE)
                return@post
            }
            val parent = activity
            if (parent is AudioPopupWindowController) {
                // The popup's bottom margin is the footer height dimension when status is above 0,
                // else 0. For example, status 1 lifts the popup by list_page_footer_height and
                // status 0 leaves it at the bottom. The popup is then enabled and shown.
                val paddingBottom = if (entity.status > 0) resources.getDimensionPixelOffset(R.dimen.list_page_footer_height) else 0
                val audioListActivity = activity as AudioPopupWindowController
                audioListActivity.setPopupBottomMargin(paddingBottom)
                (activity as AudioPopupWindowController).setPopupEnabled(true)
                (activity as AudioPopupWindowController).showAudioPopup()
            }
        }
        val hasBanner = entity.status > 0 && entity.imageUrl.isNotEmpty()
        if (hasBanner) {
            footerBannerLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickAgent.onClick(v)
                    if (PatchProxy.isSupport(arrayOf<Any>(v), this, patchRedirect, false, 12355, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v), this, patchRedirect, false, 12355, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                        return
                    }
                    if (!bannerLoaded) return
                    // enterFrom is used only by actionType 0 with an empty schema and by
                    // actionType 2 for login.
                    val enterFrom = EventUtils.getEnterFrom(entity.schema)
                    // actionType 1 opens a non-empty schema. Type 0 opens the schema, or, when it
                    // is empty, routes to "//purchase" with enter_from. Type 2 asks for login
                    // first, and the tap that triggers login opens nothing. Other values do
                    // nothing.
                    when (entity.actionType) {
                        1 -> {
                            val link = entity.schema
                            if (link.isNotEmpty()) {
                                SchemaHandler.openSchema(context, entity.schema)
                            }
                        }
                        0 -> {
                            val link = entity.schema
                            if (link.isNotEmpty()) {
                                SchemaHandler.openSchema(context, entity.schema)
                            } else {
                                val args = Bundle()
                                args.putString("enter_from", enterFrom)
                                // buildIntent may return null, and then the tap does nothing.
                                val intent = RouteUtils.buildIntent(context, "//purchase")
                                if (intent != null) {
                                    intent.putExtras(args)
                                    context?.startActivity(intent)
                                }
                            }
                        }
                        2 -> {
                            if (!LoginManager.getInstance().isLogin()) {
                                LoginManager.getInstance().login(context, enterFrom)
                            } else {
                                val link = entity.schema
                                if (link.isNotEmpty()) {
                                    SchemaHandler.openSchema(context, entity.schema)
                                }
                            }
                        }
                    }
                }
            })
            val footerImage = footerBannerLayout
            // footerBannerLayout must be an ImageView in the layout, or this cast throws
            // ClassCastException.
            val footerImageView = footerImage as ImageView
            val loadTarget = DrawableLoadTarget(footerImageView, object : DrawableLoadTarget.LoadCallback {
                // Success with a drawable shows it and sets both flags, which lets clicks through
                // and lets setFooterBannerVisibility act later. Failure or a null drawable clears
                // both flags and hides the footer.
                override fun onLoadResult(isSuccess: Boolean, resource: Drawable?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>((if (isSuccess) 1 else 0).toByte(), resource), this, patchRedirect, false, 12356, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!, Drawable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>((if (isSuccess) 1 else 0).toByte(), resource), this, patchRedirect, false, 12356, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!, Drawable::class.java), Void.TYPE)
                        return
                    }
                    if (isSuccess && resource != null) {
                        footerImageView.setImageDrawable(resource)
                        footerBannerLayout.visibility = View.VISIBLE
                        bannerLoaded = true
                        hasFooterBanner = true
                        val bannerUrl = entity.schema
                        // Report each banner only once
                        if (!bannerShowReported && TextUtils.isEmpty(lastBannerUrl) || bannerUrl.isNotEmpty() && bannerUrl != lastBannerUrl) {
                            // Because && binds tighter than ||, this runs when nothing has been
                            // reported and lastBannerUrl is empty, or when the schema is non-empty
                            // and differs from lastBannerUrl. For example, a first load with
                            // schema "a" fires and stores "a", reloading "a" fires nothing, and a
                            // later "b" fires again.
                            bannerShowReported = true
                            lastBannerUrl = bannerUrl
                            EventUtils.onBannerShow(bannerUrl)
                        }
                    } else {
                        bannerLoaded = false
                        hasFooterBanner = false
                        footerBannerLayout.visibility = View.GONE
                    }
                }
            })
            // Visible while the image loads; the callback above hides it again on failure.
            footerBannerLayout.visibility = View.VISIBLE
            // Requests the image resized to the screen width and the view's layout height.
            // loadTarget's callback, not this call, sets the drawable and the banner flags.
            GlideApp.with(footerImageView).load(ImageLoader.getResizedUrl(entity.imageUrl, ScreenHelper.getScreenWidth(), footerImageView.layoutParams.height)).b(null as Drawable?).c().b(RequestOptions()).into(loadTarget)
        } else {
            // Reached for an inactive banner or an empty imageUrl.
            bannerLoaded = false
            hasFooterBanner = false
            footerBannerLayout.visibility = View.GONE
        }
    }

    // Replaces the adapter on each load, so a reload after login rebuilds every tab. It also
    // re-enables paging, which batch mode may have turned off.
    private fun setupTabs(categories: List<CategoryEntity>, courseId: String, courseName: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(categories, courseId, courseName), this, patchRedirect, false, 12331, arrayOf<Class<*>>(List::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(categories, courseId, courseName), this, patchRedirect, false, 12331, arrayOf<Class<*>>(List::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        tabAdapter = TabFragmentPagerAdapter(context, childFragmentManager)
        tabAdapter?.setTabItems(buildTabItems(categories, courseId, courseName))
        viewPager.mCanScroll = true
        viewPager.adapter = tabAdapter
        // Keeps every other page alive. With 3 categories the limit is 2, so all three tab
        // fragments stay in memory.
        viewPager.offscreenPageLimit = tabAdapter!!.count - 1
        tabLayout.setViewPager(viewPager)
    }

    // Builds one CourseFreeTabFragment tab per category, in list order, keyed by categoryId, so an
    // empty list yields no tabs. Each tab's arguments carry gdExtJson plus the category and course
    // ids and names.
    private fun buildTabItems(categories: List<CategoryEntity>, courseId: String, courseName: String): List<TabFragmentItem> {
        if (PatchProxy.isSupport(arrayOf<Any>(categories, courseId, courseName), this, patchRedirect, false, 12332, arrayOf<Class<*>>(List::class.java, String::class.java, String::class.java), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(categories, courseId, courseName), this, patchRedirect, false, 12332, arrayOf<Class<*>>(List::class.java, String::class.java, String::class.java), List::class.java) as List<TabFragmentItem>
        }
        val tabItems = ArrayList<TabFragmentItem>()
        for (category in categories) {
            val args = Bundle()
            args.putString("gd_ext_json", gdExtJson)
            args.putString("category_id", category.categoryId)
            args.putString("category_name", category.categoryName)
            args.putString("course_id", courseId)
            args.putString("course_name", courseName)
            tabItems.add(TabFragmentItem(TabFragmentItem.TabInfo(category.categoryId, category.categoryName as CharSequence), CourseFreeTabFragment::class.java, args))
        }
        return tabItems
    }

    // Undoes the hiding of toolbar child 1 done in initActions.
    fun updateToolbarAction() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12333, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12333, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            toolbar.setChildVisibility(1, 0)
        }
    }

    override fun onDestroyView() {
        super<BaseFragment>.onDestroyView()
    }

    // Chooses the view from current connectivity: the error view with errorMessage when the
    // network is available, and the no-network view otherwise. In both, the first callback reruns
    // loadData, the second goes back, and each returns true.
    override fun showError(errorMessage: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(errorMessage), this, patchRedirect, false, 12338, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(errorMessage), this, patchRedirect, false, 12338, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadingView.showError(Handler.Callback {
                if (PatchProxy.isSupport(arrayOf<Any?>(it), this, patchRedirect, false, 12350, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE)) {
                    return@Callback PatchProxy.accessDispatch(arrayOf<Any?>(it), this, patchRedirect, false, 12350,
                        arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE) as Boolean
                }
                getPresenter().loadData()
                true
            }, Handler.Callback {
                if (PatchProxy.isSupport(arrayOf<Any?>(it), this, patchRedirect, false, 12351, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE)) {
                    return@Callback PatchProxy.accessDispatch(arrayOf<Any?>(it), this, patchRedirect, false, 12351,
                        arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE) as Boolean
                }
                activity?.onBackPressed()
                true
            }, errorMessage)
        } else {
            loadingView.showNoNetwork(Handler.Callback {
                if (PatchProxy.isSupport(arrayOf<Any?>(it), this, patchRedirect, false, 12352, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE)) {
                    return@Callback PatchProxy.accessDispatch(arrayOf<Any?>(it), this, patchRedirect, false, 12352,
                        arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE) as Boolean
                }
                getPresenter().loadData()
                true
            }, Handler.Callback {
                if (PatchProxy.isSupport(arrayOf<Any?>(it), this, patchRedirect, false, 12353, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE)) {
                    return@Callback PatchProxy.accessDispatch(arrayOf<Any?>(it), this, patchRedirect, false, 12353,
                        arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE) as Boolean
                }
                activity?.onBackPressed()
                true
            })
        }
    }

    // Returns whatever handleBackPressed on the controller returns, or false while the controller
    // is null.
    override fun isInBatchMode(): Boolean {
        return if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12339, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)) PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12339, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean else batchController?.handleBackPressed() ?: false
    }

    // Drops the bus registration made in initActions, after the base class's onDestroy has run.
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 12340, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 12340, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
    }

    // A login reloads the whole screen through loadData, and the result reaches showCourseData,
    // which rebuilds the tabs and the banner.
    override fun onUserLogin(user: UserEntity) {
        if (PatchProxy.isSupport(arrayOf<Any>(user), this, patchRedirect, false, 12341, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(user), this, patchRedirect, false, 12341, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        getPresenter().loadData()
    }

    // Performs the same reload as onUserLogin; user may be null and is not read.
    override fun onUserRefresh(user: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, patchRedirect, false, 12342, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, patchRedirect, false, 12342, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        getPresenter().loadData()
    }

    // patchRedirect is a single static field shared by all instances and starts as null. @JvmField
    // exposes it as a plain Java static field.
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
