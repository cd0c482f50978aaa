/*
 * Shows a VIP course page: a collapsing header with cover, name, description and expiry line,
 * above a pager with three lesson tabs driven by two synced tab strips, plus a batch-download
 * toolbar. Lifecycle order matters: onCreate resets the tab index, initViews looks up views,
 * initData reads the default tab from the presenter, then builds the pager, binds both strips and
 * creates the download controller. onFirstLoad sets up the toolbar and the app-bar scroll effects,
 * and onVipInfoLoaded fills the header. The static selectedTab links the separate listener classes
 * to this fragment, and setInteractionEnabled locks the tabs while a download selection is open.
 */
package com.renrazo.dravovik.course.vip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.base.utility.ImageLoader
import com.renrazo.base.utility.IntentRouter as LessonIntents
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioViewHost
import com.renrazo.dravovik.common.BatchDownloadController
import com.renrazo.dravovik.common.BatchDownloadListener
import com.renrazo.dravovik.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.common.ScrollableViewPager
import com.renrazo.dravovik.courses.common.ToolbarScrollHelper as CourseHeaderHelper
import com.renrazo.dravovik.course.vip.tab.classic.ClassicFragment
import com.renrazo.dravovik.course.vip.tab.lite.LiteFragment
import com.renrazo.dravovik.course.vip.tab.video.VipVideoFragment
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import java.text.SimpleDateFormat

@RouteFragment
class VipExclusiveFragment : BaseFragment<VipExclusivePresenter>(), MvpView, VipExclusiveView {
    /**
     * State here is static, so the listener classes, which hold no fragment reference, reach it
     * through setSelectedTab, and any instance of this fragment sees the value.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Pager position of the chosen tab, 0 to 2 for the three tabs built in buildTabItems.
         */
        private var selectedTab: Int = 0

        fun getSelectedTab(): Int {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12542, arrayOf<Class<*>>(), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12542, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return selectedTab
        }

        fun setSelectedTab(tab: Int) {
            if (PatchProxy.isSupport(arrayOf<Any>(tab), this, changeQuickRedirect, false, 12543, arrayOf<Class<*>>(Int::class.java), Void.TYPE as Class<*>)) {
                PatchProxy.accessDispatch(arrayOf<Any>(tab), this, changeQuickRedirect, false, 12543, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                return
            }
            selectedTab = tab
        }
    }

    private var toolbar: CommonToolbarLayout? = null
    private var coverImage: ImageView? = null
    private var descriptionView: TextView? = null
    private var tabLayout: SlidingTabLayout? = null
    /**
     * Second tab strip bound to the same pager; the offset listener shows it only once the
     * in-header strip has scrolled up behind the toolbar.
     */
    private var topTabLayout: SlidingTabLayout? = null
    private var nameView: TextView? = null
    private var appBarLayout: AppBarLayout? = null
    private var viewPager: ScrollableViewPager? = null
    private var coverView: View? = null
    private var pagerAdapter: TabFragmentPagerAdapter? = null
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    /**
     * Stays null until initData, so handleBackPressed and the toolbar click path must tolerate its
     * absence.
     */
    private var batchDownloadController: BatchDownloadController? = null
    /**
     * Replaced with a fresh list each time buildTabItems runs.
     */
    private var tabItems: ArrayList<TabItem>? = null
    private var expireTimeView: TextView? = null
    /**
     * Absolute app-bar offset from the previous scroll callback; 0 means fully expanded, so a
     * change from non-zero to 0 marks the return to the top.
     */
    private var scrollOffset = 0
    private var pullToZoomLayout: PTZCoordinatorLayout? = null

    /**
     * The companion index outlives any single fragment, so it is reset here to keep a previous
     * instance's tab from leaking in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12526, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12526, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        selectedTab = 0
    }

    /**
     * Also reached through createMvpPresenter, which casts its result to MvpPresenter.
     */
    override fun createPresenter(context: Context?): VipExclusivePresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12527, arrayOf<Class<*>>(Context::class.java), VipExclusivePresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12527, arrayOf<Class<*>>(Context::class.java), VipExclusivePresenter::class.java) as VipExclusivePresenter
        } else {
            return VipExclusivePresenter(context)
        }
    }

    /**
     * Each lookup goes through a safe call, so a null rootView leaves every view field null rather
     * than throwing.
     */
    override fun initViews(rootView: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 12528, arrayOf<Class<*>>(View::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 12528, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.initViews(rootView)
        pullToZoomLayout = rootView?.findViewById(R.id.vip_pull_zoom_layout)
        toolbar = rootView?.findViewById(R.id.toolbar)
        coverImage = rootView?.findViewById(R.id.course_image)
        descriptionView = rootView?.findViewById(R.id.course_description)
        tabLayout = rootView?.findViewById(R.id.course_lesson_tab_layout)
        tabLayout?.setTabsContainerGravity(1)
        nameView = rootView?.findViewById(R.id.course_name)
        appBarLayout = rootView?.findViewById(R.id.app_bar)
        viewPager = rootView?.findViewById(R.id.viewpager)
        topTabLayout = rootView?.findViewById(R.id.course_lesson_top_tab_layout)
        topTabLayout?.setTabsContainerGravity(1)
        coverView = rootView?.findViewById(R.id.cover_view)
        batchDownloadToolbar = rootView?.findViewById(R.id.batch_download_toolbar)
        expireTimeView = rootView?.findViewById(R.id.course_vip_expire_time)
    }

    /**
     * The index must be set before bindTabListeners reads it in setCurrentTab, and the adapter
     * from setupViewPager must exist before the strips are bound with setViewPager.
     */
    override fun initData(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12529, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12529, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        selectedTab = (getPresenter() as VipExclusivePresenter).getDefaultTabIndex()
        this.setupViewPager()
        this.bindTabListeners()
        // The non-null assertion throws if the layout has no batch_download_toolbar view.
        this.batchDownloadController = BatchDownloadController(this.batchDownloadToolbar!!, null)
        // The controller's callbacks map onto setInteractionEnabled: showing passes true, which
        // locks tabs and pager and hides the audio view, while dismiss or cancel passes false,
        // restoring both.
        batchDownloadController?.setListener((object : BatchDownloadListener {
            override fun onShow() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12546, arrayOf<Class<*>>(), Void.TYPE as Class<*>)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12546, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                this@VipExclusiveFragment.setInteractionEnabled(true)
            }

            override fun onDismiss() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12547, arrayOf<Class<*>>(), Void.TYPE as Class<*>)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12547, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                this@VipExclusiveFragment.setInteractionEnabled(false)
            }

            override fun onCancel() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12548, arrayOf<Class<*>>(), Void.TYPE as Class<*>)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12548, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                this@VipExclusiveFragment.setInteractionEnabled(false)
            }
        }))
    }

    /**
     * Back is consumed only when the controller reports it handled the press; before initData
     * creates the controller this returns false.
     */
    override fun handleBackPressed(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12532, arrayOf<Class<*>>(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12532, arrayOf<Class<*>>(), Boolean::class.java) as Boolean
        } else {
            var b: Boolean = false
            if (batchDownloadController != null) {
                b = batchDownloadController!!.handleBackPressed()
            }
            return b
        }
    }

    override fun refreshView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_exclusive_fragment
    }

    /**
     * The audio view stays disabled from here until ShowTabsRunnable re-enables it after the VIP
     * info arrives.
     */
    override fun onFirstLoad(rootView: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 12530, arrayOf<Class<*>>(View::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 12530, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        if (activity != null && activity is AudioViewHost) {
            (activity as AudioViewHost).setAudioViewEnabled(false)
        }
        // Toolbar slots are addressed by index: 2 holds the title text, 4 the back icon and 1 the
        // download icon. Passing 8 (View.GONE) hides the title and download slots, and
        // onVipInfoLoaded reveals the download slot.
        toolbar?.setChildTextSize(2, 17f)
        toolbar?.setChildTextColor(2, resources.getColor(R.color.n700))
        toolbar?.setChildView(2, "会员专享", null)
        toolbar?.setChildVisibility(2, 8)
        toolbar?.setChildView(4, "", R.drawable.nav_back_vip)
        toolbar?.setChildView(1, "", R.drawable.nav_download_vip)
        toolbar?.setChildVisibility(1, 8)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(i: Int) {
                if (PatchProxy.isSupport(arrayOf<Any>(i), this, changeQuickRedirect, false, 12544, arrayOf<Class<*>>(Int::class.java), Void.TYPE as Class<*>)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(i), this, changeQuickRedirect, false, 12544, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                    return
                }
                // Only slots 1 and 4 react; any other index does nothing.
                when (i) {
                    1 -> {
                        // A second tap while the download sheet is already open is ignored, so the
                        // lesson list is not replaced mid-selection.
                        if (batchDownloadController?.isShowing() == true) {
                            return
                        } else {
                            val currentItem = viewPager!!.currentItem
                            val fragment = pagerAdapter?.getFragment(currentItem)
                            // Lessons are loaded only from pages implementing CommonLessonView;
                            // for any other page the sheet opens with whatever list it was last
                            // given.
                            if (fragment is CommonLessonView) {
                                this@VipExclusiveFragment.batchDownloadController?.setLessons(fragment.getLessons())
                            }
                            this@VipExclusiveFragment.batchDownloadController?.show(nameView?.text.toString(), null)
                        }
                    }
                    4 -> {
                        // The non-null assertion throws if the fragment is no longer attached.
                        this@VipExclusiveFragment.getActivity()!!.onBackPressed()
                    }
                }
            }
        })
        appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            public override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (PatchProxy.isSupport(arrayOf<Any>(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 12545, arrayOf<Class<*>>(AppBarLayout::class.java, Int::class.java), Void.TYPE as Class<*>)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 12545, arrayOf<Class<*>>(AppBarLayout::class.java, Int::class.java), Void.TYPE)
                    return
                }
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so the absolute value measures how far the header has scrolled.
                val offset = Math.abs(verticalOffset)
                // Resets the pull-to-zoom header only on the move back to fully expanded, and not
                // while a zoom gesture is running. Example: previous offset 120, new offset 0
                // gives a reset; previous 0, new 0 does not.
                if (scrollOffset != 0 && offset == 0) {
                    val ptzLayout = pullToZoomLayout
                    if (ptzLayout == null || !ptzLayout.isZooming()) {
                        pullToZoomLayout?.resetZoom()
                    }
                }
                scrollOffset = offset
                val currentToolbar = toolbar
                if (currentToolbar != null) {
                    // The title appears once the scroll covers the gap from the toolbar's bottom
                    // edge to the name view's bottom edge. Example: name y 300 and height 40,
                    // toolbar y 0 and height 100, gives a threshold of 240 px. nameView must exist
                    // or this throws.
                    if (offset.toFloat() >= (nameView!!.getY() + nameView!!.height - currentToolbar.y - currentToolbar.height)) {
                        currentToolbar.showTitle()
                    } else {
                        currentToolbar.hideTitle()
                    }
                    // The helper receives the signed offset and is skipped while the activity is
                    // finishing.
                    if (this@VipExclusiveFragment.getActivity() != null && !this@VipExclusiveFragment.getActivity()!!.isFinishing) {
                        CourseHeaderHelper.applyToolbarScrollStyle(this@VipExclusiveFragment.getActivity(), verticalOffset, tabLayout, currentToolbar, coverView)
                    }
                    // Same idea for the tab strip: with tabLayout y 400 and the toolbar as above,
                    // the pinned strip appears from an offset of 300 px and is removed (GONE)
                    // below it.
                    if (offset.toFloat() >= (tabLayout!!.y - currentToolbar.y - currentToolbar.height)) {
                        topTabLayout?.visibility = View.VISIBLE
                    } else {
                        topTabLayout?.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Header fields are filled only when both info and its course are non-null, but the audio view
     * is restored in either case.
     */
    override fun onVipInfoLoaded(info: VipInfo?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(info), this, changeQuickRedirect, false, 12531, arrayOf<Class<*>>(VipInfo::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(info), this, changeQuickRedirect, false, 12531, arrayOf<Class<*>>(VipInfo::class.java), Void.TYPE)
            return
        }
        if (activity != null && activity is AudioViewHost) {
            // runOnUiThread runs the task at once when already on the UI thread and posts it
            // otherwise, so this callback may arrive on any thread.
            activity!!.runOnUiThread(ShowTabsRunnable(activity!!))
        }
        if (info != null) {
            val courseInfo = info.getCourse()
            if (courseInfo != null) {
                // Uses the image view's layout-param size as the target size, falling back to 0
                // when the params are missing, and shows header_color_bg as placeholder and error
                // image.
                ImageLoader.loadImage(coverImage, courseInfo.imageUrl, true, coverImage?.layoutParams?.width ?: 0, coverImage?.layoutParams?.height ?: 0, RequestOptions(), R.drawable.header_color_bg, R.drawable.header_color_bg)
                nameView?.setText(courseInfo.name)
                descriptionView?.setText(courseInfo.description)
                toolbar?.setTitle(courseInfo.name)
                // The download slot hidden in onFirstLoad is shown (0, View.VISIBLE) unless the
                // info asks to keep it hidden.
                if (!info.isDownloadHidden()) {
                    toolbar?.setChildVisibility(1, 0)
                }
                // A ready-made expiry text from the server takes priority over formatting the
                // timestamp.
                if (info.getExpireText() != null) {
                    expireTimeView?.visibility = View.VISIBLE
                    expireTimeView?.setText(info.getExpireText())
                } else {
                    info.getExpireTime()
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    // The stored expiry is treated as seconds and scaled to the milliseconds
                    // SimpleDateFormat expects; for example, 90 becomes 90000. The date is
                    // formatted in the device's default time zone and locale.
                    val expireTime = info.getExpireTime() * 1000
                    val expireText = format.format(expireTime)
                    if (expireText != null) {
                        expireTimeView?.visibility = View.VISIBLE
                        expireTimeView?.setText(String.format(this.getString(R.string.vip_expire_time), expireText))
                    }
                }
                // Tapping the expiry line either asks for login or opens the purchase route.
                expireTimeView?.setOnClickListener((object : View.OnClickListener {
                    public override fun onClick(v: View?) {
                        // The click is recorded before the patch check, so it is counted even when
                        // a patch takes over.
                        ClickAgent.onClick(v)
                        if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12553, arrayOf<Class<*>>(View::class.java), Void.TYPE as Class<*>)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12553, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                            return
                        }
                        if (info?.getExpireTime() == null) {
                            if (!LoginManager.getInstance().isLogin()) {
                                LoginManager.getInstance().login(context, "vip_channel")
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putString("enter_from", "vip_channel")
                            // Nothing starts if the router returns no intent; the enter_from extra
                            // tags the purchase page as opened from this channel.
                            LessonIntents.buildIntent(v?.context, "//purchase")?.apply {
                                this.putExtras(bundle)
                                v?.context?.startActivity(this)
                            }
                        }
                    }
                }))
            }
        }
    }

    /**
     * Builds the adapter and wires it to the pager; initData calls this before bindTabListeners,
     * which needs the adapter in place.
     */
    private fun setupViewPager() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12533, arrayOf<Class<*>>(), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12533, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        pagerAdapter = TabFragmentPagerAdapter(context, childFragmentManager)
        pagerAdapter?.setTabs(buildTabItems())
        viewPager?.mCanScroll = true
        viewPager?.setAdapter(pagerAdapter)
        // With three tabs the limit is 2, so every page stays alive once created and the toolbar's
        // download path can fetch the current page's fragment.
        viewPager?.setOffscreenPageLimit(pagerAdapter!!.getCount() - 1)
        // Swipes update the shared index through PageChangeListener.
        viewPager?.addOnPageChangeListener(PageChangeListener())
    }

    /**
     * Tab order here fixes each page's position, and each sub_tab_id equals that position (0, 1,
     * 2).
     */
    private fun buildTabItems(): ArrayList<TabItem>? {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12534, arrayOf<Class<*>>(), ArrayList::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12534, arrayOf<Class<*>>(), ArrayList::class.java) as ArrayList<TabItem>
        } else {
            tabItems = ArrayList<TabItem>()
            val classicTitle = getString(R.string.vip_classic_tab)
            val liteTitle = getString(R.string.vip_lite_tab)
            val videoTitle = getString(R.string.vip_video_tab)
            tabItems?.add(TabItem(TabItem.TabInfo("vip_classic_lesson", classicTitle), ClassicFragment::class.java, buildTabArguments(0)))
            tabItems?.add(TabItem(TabItem.TabInfo("vip_lite_lesson", liteTitle), LiteFragment::class.java, buildTabArguments(1)))
            tabItems?.add(TabItem(TabItem.TabInfo("vip_video_lesson", videoTitle), VipVideoFragment::class.java, buildTabArguments(2)))
            return tabItems
        }
    }

    /**
     * Each tab fragment receives the host fragment's gdExtJson unchanged, plus its own sub_tab_id.
     */
    private fun buildTabArguments(subTabId: Int): Bundle {
        if (PatchProxy.isSupport(arrayOf<Any>(subTabId), this, changeQuickRedirect, false, 12535, arrayOf<Class<*>>(Int::class.java), Bundle::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(subTabId), this, changeQuickRedirect, false, 12535, arrayOf<Class<*>>(Int::class.java), Bundle::class.java) as Bundle
        } else {
            val args = Bundle()
            args.putString("gd_ext_json", this.gdExtJson)
            args.putInt("sub_tab_id", subTabId)
            return args
        }
    }

    /**
     * Both strips are attached to the same pager and opened on the stored index, so they start in
     * sync with it.
     */
    private fun bindTabListeners() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12536, arrayOf<Class<*>>(), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12536, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        tabLayout?.setOnTabSelectListener(PageTabSelectListener())
        topTabLayout?.setOnTabSelectListener(SubTabSelectListener())
        tabLayout?.setViewPager(viewPager)
        topTabLayout?.setViewPager(viewPager)
        tabLayout?.setCurrentTab(selectedTab)
        topTabLayout?.setCurrentTab(selectedTab)
    }

    /**
     * The flag is inverted on purpose: true means a download selection is open, so tabs, swiping
     * and the audio view are turned off; false turns them back on.
     */
    private fun setInteractionEnabled(enabled: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 12537, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 12537, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        setTabsAndPagerEnabled(!enabled)
        updateHostActivity(!enabled)
    }

    /**
     * Blocks tab taps on both strips and pager swiping together, so the visible page cannot change
     * under an open download sheet.
     */
    private fun setTabsAndPagerEnabled(enabled: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 12538, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 12538, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        tabLayout?.setEnableTabItemClick(enabled)
        topTabLayout?.setEnableTabItemClick(enabled)
        viewPager?.mCanScroll = enabled
    }

    /**
     * Does nothing when the context does not implement AudioViewHost. Enabling shows the audio
     * view before enabling it, while disabling hides it and then disables it.
     */
    private fun updateHostActivity(enabled: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 12539, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 12539, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        val context = context as? AudioViewHost
        if (context != null) {
            if (enabled) {
                context.showAudioView()
            } else {
                context.hideAudioView(false)
            }
            context.setAudioViewEnabled(enabled)
        }
    }

    /**
     * Delegates to createPresenter and casts the result to MvpPresenter.
     */
    fun createMvpPresenter(context: Context?): MvpPresenter<*> {
        return createPresenter(context) as MvpPresenter<*>
    }
}
