/*
 * Hosts the VIP course page: a collapsing header with cover image, name, description and expiry
 * line, above a pager of three lesson tabs (classic, lite, video) that two tab strips control
 * together. bindViews looks up the views. initData builds the pager, the tab listeners and the
 * batch download presenter. initToolbar wires the toolbar actions and the app bar scroll listener,
 * and initData needs bindViews to have run because it dereferences batchDownloadToolbar. The
 * presenter calls showCourseInfo to fill the header and switch the host's audio player back on,
 * and entering or leaving download edit mode locks or unlocks tab switching and hides or restores
 * the player.
 */
package com.renrazo.dravovik.coursepackage.vip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.ServiceLocator
import com.renrazo.base.common.ScrollableViewPager
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.kt.resolveColor
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout
import com.renrazo.dravovik.audio.AudioPlaybackHost
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.coursepackage.common.DownloadController
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.coursepackage.common.updateHeaderOnScroll
import com.renrazo.dravovik.coursepackage.vip.tab.classic.ClassicFragment
import com.renrazo.dravovik.coursepackage.vip.tab.lite.LiteFragment
import com.renrazo.dravovik.coursepackage.vip.tab.video.VipVideoFragment
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.renrazo.tablayout.listener.OnTabSelectListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the VipView for VipExclusivePresenter and keeps the inline tab strip, the pinned top
 * strip and the toolbar title in step with how far the app bar has collapsed.
 */
@RouteFragment
class VipExclusiveFragment : BaseFragment(), FragmentHostContract.BaseView, VipView {

    private var coverView: View? = null

    private var lessonTopTabLayout: SlidingTabLayout? = null
    private var lessonTabLayout: SlidingTabLayout? = null
    private var toolbar: CommonToolbarLayout? = null
    private var pullToZoomLayout: PTZCoordinatorLayout? = null


    private var courseImage: SimpleDraweeView? = null
    private var courseName: TextView? = null
    private var courseDescription: TextView? = null

    private var viewPager: ScrollableViewPager? = null
    private var pagerAdapter: TabFragmentPagerAdapter? = null
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    private var appBar: AppBarLayout? = null

    private var downloadController: BatchDownloadPresenter? = null
    private var tabList: ArrayList<TabItem>? = null

    private var cachedViews: HashMap<Int, View>? = null

    private var vipExpireTime: TextView? = null
    /**
     * Absolute app bar offset from the previous scroll callback, used to detect the move from
     * scrolled back to fully expanded.
     */
    private var scrollOffset = 0

    companion object {

        /**
         * Shared by every instance because it lives in the companion. onCreate resets it to 0,
         * initData overwrites it with the presenter's initial tab, and a click on either strip
         * updates it.
         */
        var selectedTab = 0

    }
    /**
     * initData casts presenter to VipExclusivePresenter, so this must keep returning that type.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> = buildPresenter(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //每次进入重置
        selectedTab = 0

    }

    protected fun buildPresenter(context: Context?): VipExclusivePresenter = VipExclusivePresenter(context)

    override fun getLayoutId(): Int = R.layout.vip_exclusive_fragment

    override fun bindViews(view: View?) {
        super.bindViews(view)
        pullToZoomLayout = view?.findViewById(R.id.ptz)
        toolbar = view?.findViewById(R.id.toolbar)
        courseImage = view?.findViewById(R.id.course_image)
        courseDescription = view?.findViewById(R.id.course_description)
        lessonTabLayout = view?.findViewById(R.id.course_lesson_tab_layout)
        lessonTabLayout?.setTabsContainerGravity(1)
        courseName = view?.findViewById(R.id.course_name)
        appBar = view?.findViewById(R.id.appbar)

        viewPager = view?.findViewById(R.id.viewpager)
        // Second strip bound to the same pager; the app bar listener shows it only once the inline
        // strip would scroll under the toolbar.
        lessonTopTabLayout = view?.findViewById(R.id.course_lesson_top_tab_layout)
        lessonTopTabLayout?.setTabsContainerGravity(1)
        coverView = view?.findViewById(R.id.cover_view)
        batchDownloadToolbar = view?.findViewById(R.id.batch_download_toolbar)

        vipExpireTime = view?.findViewById(R.id.course_vip_expire_time)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        selectedTab = (presenter as VipExclusivePresenter).getInitialTab()
        setupViewPager()
        bindTabListeners()
        // The non-null assertion throws if the layout has no batch_download_toolbar view or
        // bindViews has not run yet.
        downloadController = BatchDownloadPresenter(batchDownloadToolbar!!, null)
        // Starting an edit passes true, which disables tab clicks and paging and hides the player.
        // Cancelling or finishing passes false and restores both.
        downloadController?.setCallback(object : DownloadController {
            override fun onEditStart() {
                setInteractionEnabled(true)
            }

            override fun onEditCancel() {
                setInteractionEnabled(false)
            }

            override fun onEditFinish() {
                setInteractionEnabled(false)
            }

        })
    }

    override fun initToolbar(view: View?) {
        // The player stays disabled until showCourseInfo re-enables and shows it.
        val hostActivity = activity
        if (hostActivity != null && hostActivity is AudioPlaybackHost) {
            hostActivity.setPlayerEnabled(false)
        }

        toolbar?.setActionTextSize(2, 17)
        toolbar?.setActionTextColor(2, resolveColor(R.color.n700))
        toolbar?.setAction(2, "会员专享", null)
        // 8 is View.GONE, so this action and the download action (1) start hidden; showCourseInfo
        // reveals the download action unless the course hides downloads.
        toolbar?.setActionVisibility(2, 8)
        toolbar?.setAction(4, "", R.drawable.nav_back_vip)
        toolbar?.setAction(1, "", R.drawable.nav_download_vip)
        toolbar?.setActionVisibility(1, 8)

        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(position: Int) {
                when (position) {
                    4 -> activity!!.onBackPressed()

                    1 -> {


                        //存在编辑，就不处理了
                        if (downloadController != null && downloadController!!.isEditing()) {
                            return
                        }

                        // Lessons are taken from the fragment of the visible page only if it
                        // implements LessonCellHost; otherwise the controller starts with whatever
                        // lessons it already holds.
                        val currentItem = viewPager!!.currentItem
                        val fragment = pagerAdapter?.getFragment(currentItem)
                        if (fragment is LessonCellHost) {
                            downloadController?.setLessons((fragment as LessonCellHost).getLessons())
                        }
                        downloadController?.startBatchDownload(courseName?.text.toString(),null)
                    }
                }
            }
        })


        appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so the absolute value is the collapsed distance.
                val absOffset = Math.abs(offset)

                // Resets the pull-to-zoom header only on the step from a scrolled state to offset
                // 0, and not while a reset is already running. scrollOffset is stored afterwards,
                // so it still holds the previous value here.
                if (scrollOffset != 0
                        && absOffset == 0
                        && pullToZoomLayout?.isResetting() != true) {
                    pullToZoomLayout?.reset()
                }
                scrollOffset = absOffset
                val toolbar = toolbar ?: return
                //滚动到titletext出现时toolbar才显示title文字
                if (absOffset.toFloat() >= courseName!!.y + courseName!!.height - toolbar.y - toolbar.height) {
                    toolbar.showTitle()
                } else {
                    toolbar.hideTitle()
                }
                // Header updates are skipped once the activity is finishing or detached.
                if (activity != null && !activity!!.isFinishing) {
                    updateHeaderOnScroll(activity, offset, lessonTabLayout, toolbar, coverView)
                }

                // Example: the inline strip at y 500 under a 100 px toolbar at y 0 makes the
                // pinned strip visible from 400 px of collapse and gone below that.
                if (absOffset.toFloat() >= (lessonTabLayout!!.y - toolbar.y - toolbar.height)) {
                    lessonTopTabLayout?.visibility = View.VISIBLE
                } else {
                    lessonTopTabLayout?.visibility = View.GONE
                }
            }
        })

    }

    override fun onLazyInit() {

    }

    override fun showCourseInfo(courseInfo: VipCourseInfo?) {


        val activity = activity
        if (activity != null && activity is AudioPlaybackHost) {
            // The player calls are posted to the UI thread and undo the disabling done in
            // initToolbar: offset 0, enabled, then shown.
            activity.runOnUiThread {
                activity.setPlayerOffset(0)
                activity.setPlayerEnabled(true)
                activity.showPlayer()
            }
        }



        courseInfo?.let {

            // Without a course entity the header, toolbar title and expiry line keep their current
            // state.
            val entity = courseInfo.getCourse() ?: return


            courseImage?.apply {
                // The image URL is applied from the view's message queue rather than immediately.
                post {
                    setImageURI(entity.imageUrl)
                }
            }

            courseName?.text = entity.name
            courseDescription?.text = entity.description
            toolbar?.setTitle(entity.name)

            if (!courseInfo.isDownloadHidden()) {
                // 0 is View.VISIBLE and reveals the download action that initToolbar hid.
                toolbar?.setActionVisibility(1, 0)
            }


            // A non-empty expiry text from the server takes precedence. Otherwise a non-zero
            // expiry time is formatted as a date, and when both are absent the line is hidden.
            if (courseInfo.getExpireText().isNotEmpty()) {
                vipExpireTime?.visibility = View.VISIBLE
                vipExpireTime?.text = courseInfo.getExpireText()
            } else if (courseInfo.getExpireTime() != 0L) {
                // The expiry time is in seconds, so it is multiplied by 1000 to give the
                // milliseconds that SimpleDateFormat expects.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(courseInfo.getExpireTime() * 1000)
                date?.let {
                    vipExpireTime?.visibility = View.VISIBLE
                    vipExpireTime?.text = String.format(getString(R.string.vip_expire_time), it)
                }
            } else {
                vipExpireTime?.visibility = View.GONE
            }

            vipExpireTime?.setOnClickListener { view ->


                if (courseInfo.getExpireTime() != 0L) {
                    val params = ServiceLocator.getVipModule() ?: return@setOnClickListener

                    if (params.isPurchaseDisabled() || context == null) {
                        return@setOnClickListener
                    }
                    // context was checked for null just above, so the assertion holds.
                    params.openPurchase(context!!, "vip_channel")

                } else {
                    val bundle = Bundle()
                    bundle.putString("enter_from", "vip_channel")
                    val intent = IntentRouter.buildIntent(view.context,
                            "//purchase")
                    // A null intent from IntentRouter leaves the click without effect.
                    intent?.let {
                       it.putExtras(bundle)
                        view.context?.startActivity(it)
                    }
                }
            }

        }

    }

    override fun isEditMode(): Boolean {
        val downloadController = downloadController
        // Reports false until initData has created the download controller.
        return downloadController?.isEditMode() ?: false
    }

    private fun setupViewPager() {
        pagerAdapter = TabFragmentPagerAdapter(context, childFragmentManager)
        pagerAdapter?.setTabItems(buildTabs())

        viewPager?.mCanScroll = true
        viewPager?.adapter = pagerAdapter
        // With three tabs the limit is 2, so every tab fragment stays alive while the user
        // switches pages.
        viewPager?.offscreenPageLimit = pagerAdapter!!.count - 1
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * 构件主要tab
     */
    private fun buildTabs(): ArrayList<TabItem>? {
        // Each call replaces tabList. The add order fixes pager positions 0, 1 and 2, which match
        // the sub_tab_id each tab receives.
        tabList = ArrayList<TabItem>()
        val classic = getString(R.string.vip_classic_tab)
        val lite = getString(R.string.vip_lite_tab)
        val vipOnlyVideo = getString(R.string.vip_video_tab)
        tabList?.add(TabItem(TabItem.TabInfo("vip_classic_lesson", classic), ClassicFragment::class.java,
                createTabArgs(0)))
        tabList?.add(TabItem(TabItem.TabInfo("vip_lite_lesson", lite), LiteFragment::class.java, createTabArgs(1)))
        tabList?.add(TabItem(TabItem.TabInfo("vip_video_lesson", vipOnlyVideo), VipVideoFragment::class.java,
                createTabArgs(2)))

        return tabList
    }

    /**
     * 构造 tab 页面的参数
     * @param tabId 子 tab 的 id
     */
    private fun createTabArgs(tabId: Int): Bundle {
        // Each tab fragment receives the host's extJson and its own position as sub_tab_id.
        val bundle = Bundle()
        bundle.putString("gd_ext_json", extJson)
        bundle.putInt("sub_tab_id", tabId)
        return bundle
    }

    private fun bindTabListeners() {
        lessonTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabClick(position: Int): Boolean {
                // Records the clicked position in the shared selectedTab; the matching handler on
                // the top strip does the same.
                selectedTab = position
                return true
            }

            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
        lessonTopTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabClick(position: Int): Boolean {
                selectedTab = position
                return true
            }

            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Both strips are attached to the same pager before the initial tab is applied to each.
        lessonTabLayout?.setViewPager(viewPager)
        lessonTopTabLayout?.setViewPager(viewPager)
        lessonTabLayout?.currentTab = selectedTab
        lessonTopTabLayout?.currentTab = selectedTab
    }



    /**
     * 设置 tab 是否可以点击、页面是否可以滑动
     */
    private fun setTabClickEnabled(clickable: Boolean) {
        // Applies to both strips and to swiping in the pager, so no way of changing pages remains
        // while locked.
        lessonTabLayout?.setEnableTabItemClick(clickable)
        lessonTopTabLayout?.setEnableTabItemClick(clickable)
        viewPager?.mCanScroll = clickable
    }

    /**
     * 设置播放器的父容器状态
     */
    private fun setAudioPlayerState(enabled: Boolean) {
        // For a fragment the context is its host activity; nothing happens unless that activity is
        // an AudioPlaybackHost.
        val activity = context
        if (activity == null || activity !is AudioPlaybackHost) {
            return
        }
        // true shows the player; false hides it, passing false to hidePlayer. Either way
        // setPlayerEnabled then receives the same flag.
        if (enabled) {
            (activity as AudioPlaybackHost).showPlayer()
        } else {
            (activity as AudioPlaybackHost).hidePlayer(false)
        }
        (activity as AudioPlaybackHost).setPlayerEnabled(enabled)
    }

    //编辑状态下禁止切换 tab 并隐藏播放器
    private fun setInteractionEnabled(enabled: Boolean) {
        // true means editing has started, so both tab clicks and the player are set to the
        // opposite of the argument.
        setTabClickEnabled(!enabled)
        setAudioPlayerState(!enabled)
    }

    fun clearCachedViews() {
        // A null map is left as is.
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

}
