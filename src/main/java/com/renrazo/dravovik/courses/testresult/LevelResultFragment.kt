/*
 * Shows a level-course screen with a header for the user's current level (or a prompt when there
 * is none), a tab pager holding one CommonCourseFragment per level, a batch-download toolbar and
 * an optional footer banner. The presenter is asked to refresh when the fragment starts, on
 * event-bus events and on account changes, and it answers through the LevelResultView calls
 * showLevelResult, showFooterBanner and showPopUp. showLevelResult rebuilds the tabs, stores the
 * chosen tab in the companion's currentTabIndex, which all instances share, and then binds the
 * header and the app-bar scrolling. The DownloadController's batch-mode callbacks go through
 * updateLoadingState to setPageEnabled, which locks the tabs, hides the footer and disables the
 * audio player while batch mode is active. Most methods first call PatchProxy.proxy, and when its
 * result reports isSupported they return that result instead of running their own body.
 */
package com.renrazo.dravovik.courses.testresult

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.apm.slardar.SpeedRecordFrameLayout
import com.renrazo.base.SchemaHandler
import com.renrazo.base.common.BaseFragment
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.download.BatchDownloadToolbarLayout
import com.renrazo.base.download.DownloadController
import com.renrazo.base.download.DownloadListener
import com.renrazo.base.event.TypeResultEvent
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.utils.EventTracker2
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.dialog.OLStyleDialog
import com.renrazo.common.widget.ScrollableViewPager
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayerHost
import com.renrazo.dravovik.courses.common.CommonCourseFragment
import com.renrazo.dravovik.courses.common.ToolbarScrollHelper
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LevelCourseEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.ButtonInfo
import com.renrazo.dravovik.model.nano.FooterBanner
import com.renrazo.dravovik.model.nano.Level
import com.renrazo.dravovik.model.nano.PopUpContent
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabItem
import com.renrazo.tablayout.TabPagerAdapter
import com.renrazo.tablayout.listener.TabSelectCallback
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the presenter's LevelResultView and as a back-press listener, so the download controller
 * can take the back key first.
 */
class LevelResultFragment : BaseFragment<LevelResultPresenter>(), BackPressedHelper.OnBackPressedListener, LevelResultView {
    private var viewPager: ScrollableViewPager? = null
    private var tabLayout: SlidingTabLayout? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var toolbarLayout: CommonToolbarLayout? = null
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    private var downloadController: DownloadController? = null
    private var footerBannerView: EZImageView? = null
    /**
     * Becomes true only after the banner image has actually loaded; setFooterVisible and the
     * banner click handler both check it, so a banner that failed or never loaded stays hidden and
     * inert.
     */
    private var bannerLoaded: Boolean = false
    /**
     * Holds the current level's schema for toolbar action 2; only the branch of bindLevelInfo that
     * has a named level assigns it.
     */
    private var schema: String? = null
    /**
     * Last absolute app-bar offset, kept so the offset listener can tell when the bar moves back
     * to fully expanded (offset 0) from a collapsed position.
     */
    private var appBarOffset: Int = 0
    /**
     * The listeners are kept in fields so that rebinding can remove the old one before adding a
     * new one; otherwise every refresh would stack another listener.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Receives the event-bus TestResultCloseEvent and reloads the level data; delivery needs the
     * BusProvider registration made in initData.
     */
    @Subscriber
    fun onTestResultClose(event: TestResultCloseEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 36838).isSupported) {
            return
        }
        presenter.refreshData()
    }

    /**
     * Reloads the data when a TypeResultEvent is posted on the bus; this subscriber is private,
     * while the others are public.
     */
    @Subscriber
    private fun onLevelUpdateEvent(event: TypeResultEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 36831).isSupported) {
            return
        }
        presenter.refreshData()
    }

    /**
     * All three account callbacks just refresh, so the header and tabs are rebuilt for whichever
     * user is now active.
     */
    override fun handleLoginSuccess(user: UserEntity?) {
        if (PatchProxy.proxy(arrayOf(user), this, changeQuickRedirect, false, 36832).isSupported) {
            return
        }
        presenter.refreshData()
    }

    override fun handleLogout(lastUser: UserEntity?) {
        if (PatchProxy.proxy(arrayOf(lastUser), this, changeQuickRedirect, false, 36829).isSupported) {
            return
        }
        presenter.refreshData()
    }

    override fun handleAccountRefresh(user: UserEntity?) {
        if (PatchProxy.proxy(arrayOf(user), this, changeQuickRedirect, false, 36855).isSupported) {
            return
        }
        presenter.refreshData()
    }

    override fun getContentViewLayoutId(): Int = R.layout.vk

    override fun onBackPressed(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36833)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returns true only when a download controller exists and reports that it consumed the
        // key; with no controller the key is passed on.
        val topController = downloadController
        return if (topController?.onBackPressed() == true) true else false
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36856).isSupported) {
            return
        }
        super.onDestroyView()
        // The "levelResult" key must match the one used in onCreateView and onResume, or the page
        // timing entry is never removed.
        PageSpeedManager.getInstance().removePage("levelResult")
    }

    override fun createPresenter(context: Context?): LevelResultPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 36837)
        if (result.isSupported) {
            return result.result as LevelResultPresenter
        }
        return LevelResultPresenter(context);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 36826).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Resets the shared tab index, so a new screen does not inherit the tab chosen on an
        // earlier instance, before the first data load is requested.
        currentTabIndex = 0
        presenter?.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 36830)
        if (result.isSupported) {
            return result.result as View
        }
        // Wraps the base view in a SpeedRecordFrameLayout under the "levelResult" key; onResume
        // then ends that page's timing.
        return SpeedRecordFrameLayout.wrap("levelResult",
            super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36850).isSupported) {
            return
        }
        super.onResume()
        PageSpeedManager.getInstance().endPage("levelResult")
    }

    /**
     * Shows loading and error states over the content; it stays null if initViews cannot find it,
     * and then every loading and error call is skipped.
     */
    private var exceptionView: ExceptionView? = null

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36847).isSupported) {
            return
        }
        // Registers the fragment for its subscriber methods; onDestroy unregisters it, so events
        // keep arriving after the view is gone until the fragment itself is destroyed.
        BusProvider.register(this)
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 36851).isSupported) {
            return
        }
        // Every view lookup here is nullable; a missing view leaves its field null, and the later
        // safe calls then quietly do nothing.
        exceptionView = contentView?.findViewById(R.id.am8)
        toolbarLayout = contentView?.findViewById(R.id.bi5)
        tabLayout = contentView?.findViewById(R.id.ak6)
        viewPager = contentView?.findViewById(R.id.buu)
        batchDownloadToolbar = contentView?.findViewById(R.id.h0)
        footerBannerView = contentView?.findViewById(R.id.bfs)
        // Without an immersive status bar the header's minimum height is reduced by the status-bar
        // height; for example, if 78.toPx() gives 234 and the bar is 72 pixels, the minimum height
        // is 162.
        if (!StatusBarHelper.isImmersive()) {
            val clHeader = requireView().findViewById<ConstraintLayout>(R.id.bin)
            clHeader.minimumHeight = 78.toPx() - StatusBarHeight.getHeight(activity)
        }
    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf(contentView), this, changeQuickRedirect, false, 36839).isSupported) {
            return
        }
        val activity = activity
        // Keeps the audio player off until showFooterBanner turns it back on, after the banner
        // state is known.
        if (activity != null && activity is AudioPlayerHost) {
            activity.setPlayerEnabled(false)
        }
        // Starts a refresh and shows the loading state; showLevelResult hides it on success, and
        // on failure it is replaced by the error view.
        presenter.refreshData()
        exceptionView?.showLoading()
        // The first argument is a toolbar child index, and the click handler below switches on the
        // same numbers: 2 is the title, opened through schema; 4 is the back button; 1 is the
        // download action, which stays hidden until bindLevelInfo shows it.
        toolbarLayout?.setChildViewTextSize(2, 16)
        toolbarLayout?.setChildViewTextColor(2,
            resources.getColor(R.color.j6))
        toolbarLayout?.setChildViewVisibility(2,
            View.GONE)
        toolbarLayout?.setChildViewRes(4, "",
            R.drawable.a76)
        toolbarLayout?.setChildViewRes(1, "",
            R.drawable.adq)
        toolbarLayout?.setChildViewVisibility(1, View.GONE)
        toolbarLayout?.setOnToolbarActionClickListener(object :
            CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionType: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(actionType), this,
                        changeQuickRedirect, false, 36812).isSupported) {
                    return
                }
                when (actionType) {
                    // The title opens the level schema only when bindLevelInfo has stored one;
                    // when no level is set, nothing happens.
                    2 -> if (!TextUtils.isEmpty(schema)) {
                        SchemaHandler.openSchema(this@LevelResultFragment.activity, schema)
                    }
                    // Uses the fragment's activity because inside this object expression, this is
                    // the listener rather than the fragment.
                    4 -> this@LevelResultFragment.activity!!.onBackPressed()
                    1 -> {
                        // A tap during batch mode is ignored so that a second download session is
                        // not started.
                        if (downloadController?.isBatchMode == true) {
                            return
                        }
                        // Only a CommonCourseFragment page supplies its downloadItems; for any
                        // other page the controller keeps whatever items it already had.
                        val fragment = pagerAdapter?.getFragment(viewPager?.currentItem ?: 0)
                        if (fragment is CommonCourseFragment) {
                            downloadController?.setSelectedItems(fragment.downloadItems)
                        }
                        // Uses the id of the visible tab, or of tab 0 if the pager is null; when
                        // no tab info exists, Kotlin's nullable toString gives the text "null".
                        val tabId = pagerAdapter?.getTabInfo(viewPager?.currentItem ?: 0)?.id.toString();
                        downloadController?.startDownload(null, tabId)
                    }
                }
            }
        })
        // The controller is created only when the batch toolbar view was found; without it,
        // download taps and the back-key handling do nothing.
        batchDownloadToolbar?.let { pToolbar ->
            downloadController = DownloadController(pToolbar, null)
            downloadController?.setDownloadListener(object : DownloadListener {
                override fun onBatchModeEnter() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36810).isSupported) {
                        return
                    }
                    // Entering batch mode passes true, which setPageEnabled turns into locked
                    // tabs, a hidden footer and a disabled player; both exit and cancel pass false
                    // to undo this.
                    updateLoadingState(this@LevelResultFragment, true)
                }

                override fun onBatchModeExit() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36811).isSupported) {
                        return
                    }
                    updateLoadingState(this@LevelResultFragment, false)
                }

                override fun onBatchModeCancel() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36809).isSupported) {
                        return
                    }
                    updateLoadingState(this@LevelResultFragment, false)
                }

            })
        }
    }

    override fun showLevelResult(
        isSuccess: Boolean,
        data: RespOfLevelQuestionResult?,
        errorMsg: String?,
    ) {
        if (PatchProxy.proxy(arrayOf(isSuccess, data, errorMsg), this, changeQuickRedirect, false, 36857).isSupported) {
            return
        }
        // On failure the tabs and header from an earlier success stay as they were; the method
        // only swaps in an error view and then returns.
        if (!isSuccess) {
            // With a network connection the server message is shown; without one, ErrorViewHelper
            // shows its own error and no message is passed.
            if (NetworkUtils.isNetworkAvailable(context)) {
                exceptionView?.let {
                    // The first callback retries through the presenter and the second navigates
                    // back; both return true. Inside these SAM lambdas, this is the fragment,
                    // which getLevelPresenter needs.
                    it.showErrorWithMessage(Handler.Callback {
                        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 36813)
                        if (result.isSupported) {
                            return@Callback result.result as Boolean
                        }
                        getLevelPresenter(this).refreshData()
                        true
                    }, Handler.Callback {
                        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 36814)
                        if (result.isSupported) {
                            return@Callback result.result as Boolean
                        }
                        activity?.onBackPressed()
                        true
                    }, errorMsg)
                }

            } else {
                ErrorViewHelper.showError(exceptionView, Handler.Callback {
                    val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 36815)
                    if (result.isSupported) {
                        return@Callback result.result as Boolean
                    }
                    getLevelPresenter(this).refreshData()
                    true
                }, Handler.Callback {
                    val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 36816)
                    if (result.isSupported) {
                        return@Callback result.result as Boolean
                    }
                    activity?.onBackPressed()
                    true
                })
            }
            return
        }
        val levelList = data?.data?.levelList
        val levelListSize = levelList?.size ?: 0
        // The tab index changes only when there are levels; with an empty list the previous shared
        // value is kept.
        if (levelListSize > 0) {
            // A positive levelId picks the tab at levelId minus 1, or falls back to 0 if that is
            // out of range. With levelId 3 and 5 levels the index is 2; with levelId 7 and 5
            // levels it is 0. With no level and at least 3 levels, tab 2 is chosen. Any exception
            // during the conversion gives 0.
            currentTabIndex = try {
                val levelId = data?.data?.curLevel?.levelId?.toInt() ?: 0
                if (levelId > 0) {
                    val index = levelId - 1
                    if (index in 0 until levelListSize) index else 0
                } else if (levelListSize >= 3) {
                    2
                } else {
                    0
                }
            } catch (t: Throwable) {
                0
            }
        }
        // Each Level is mapped through Converter.convertLevel; the tabs are rebuilt on every
        // successful result.
        setupTabs(Converter.convertList(data?.data?.levelList,
            object : Converter.Mapper<LevelCourseEntity, Level> {
                override fun convert(t: Level): LevelCourseEntity {
                    val result = PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 36817)
                    if (result.isSupported) {
                        return result.result as LevelCourseEntity
                    }
                    return Converter.convertLevel(t);
                }
            }
        ))
        // Moves the tab strip to the index chosen above.
        tabLayout?.currentTab = currentTabIndex
        // The header is bound after the tabs, from the current level and the button info.
        bindLevelInfo(Converter.convertLevel(data?.data?.curLevel), data?.data?.buttonInfo)
        exceptionView?.hideLoading()
    }

    private fun bindAppBarOffset(c: View) {
        if (PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 36849).isSupported) {
            return
        }
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.dj)
        // Removes the listener from an earlier bind, because bindLevelInfo calls this on every
        // successful result.
        offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (PatchProxy.proxy(arrayOf(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 36819).isSupported) {
                    return
                }
                // Once the bar returns to offset 0 from a non-zero offset, the zoom header is
                // reset, unless a zoom gesture is still running.
                val currentOffset = Math.abs(verticalOffset)
                if (appBarOffset != 0 && currentOffset == 0) {
                    val ptzCoordinatorLayout = requireView().findViewById<PTZCoordinatorLayout>(R.id.ayh)
                    if (!ptzCoordinatorLayout.isZooming) {
                        requireView().findViewById<PTZCoordinatorLayout>(R.id.ayh).resetZoom()
                    }
                }
                appBarOffset = currentOffset
                // The toolbar style is applied only while a toolbar exists and the activity is
                // alive; appBarOffset is still updated before this check.
                if (toolbarLayout == null || activity == null || activity!!.isFinishing) {
                    return
                }
                // Restyles the tab strip and toolbar for the current offset, using the header view
                // c that was passed to bindAppBarOffset.
                ToolbarScrollHelper.applyToolbarScrollStyleNoIcons(activity!!,
                    verticalOffset, tabLayout, toolbarLayout!!, c)
            }
        }
        offsetListener = listener
        appBarLayout.addOnOffsetChangedListener(listener)
    }

    private fun bindLevelInfo(c: LevelCourseEntity?, info: ButtonInfo?) {
        if (PatchProxy.proxy(arrayOf(c, info), this, changeQuickRedirect, false, 36828).isSupported) {
            return
        }
        // Any missing piece (no level, or an empty schema or name) shows the no-level layout with
        // a fixed title; otherwise the level layout is shown. The two layouts toggle opposite
        // visibilities.
        if (c == null || TextUtils.isEmpty(c.schema) || TextUtils.isEmpty(c.name)) {
            toolbarLayout?.setChildViewText(2, "等级课程",
                null)
            requireView().findViewById<ConstraintLayout>(R.id.ag4).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.aga).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.jk).setOnClickListener {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 36825).isSupported) {
                    return@setOnClickListener
                }
                // With no button schema the tap only records an event; otherwise the button's
                // schema is opened.
                if (info?.schema.isNullOrBlank()) {
                    presenter.trackEvent("channel_level_lesson_banner")
                } else {
                    SchemaHandler.openSchema(context, info?.schema)
                }
            }
            val headerRoot = requireView().findViewById<View>(R.id.ux)
            // Each branch binds the offset listener and the zoom view to its own header, so
            // scrolling styles whichever layout is visible.
            bindAppBarOffset(headerRoot)
            // zoom view
            requireView().findViewById<PTZCoordinatorLayout>(R.id.ayh).setZoomView(requireView().findViewById(R.id.ack))

        } else {
            // Only this branch updates schema, so title taps use the level schema.
            schema = c.schema
            toolbarLayout?.setChildViewText(2,
                "您当前等级：" + c.name, null)
            requireView().findViewById<ConstraintLayout>(R.id.ag4).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.aga).visibility = View.GONE
            // Formats the level name into "Level %s" with Locale.CHINA.
            requireView().findViewById<TextView>(R.id.blr).text = String.format(Locale.CHINA,
                "Level %s", c.name)
            requireView().findViewById<TextView>(R.id.blk).setOnClickListener {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 36824).isSupported) {
                    return@setOnClickListener
                }

                // Starts an activity only when IntentRouter builds an intent for the level schema;
                // otherwise the tap does nothing.
                IntentRouter.buildIntent(context, c.schema)?.let {
                    context?.startActivity(it)
                }
            }
            val headerRoot = requireView().findViewById<View>(R.id.uw)
            bindAppBarOffset(headerRoot)
            // zoom view
            requireView().findViewById<PTZCoordinatorLayout>(R.id.ayh).setZoomView(requireView().findViewById(R.id.acj))
        }
        // The download action is shown in both branches, once the header has been bound.
        toolbarLayout?.setChildViewVisibility(1,
            View.VISIBLE)
    }

    private fun setupTabs(list: List<LevelCourseEntity>) {
        if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 36835).isSupported) {
            return
        }
        // Re-enables swiping, because a new adapter replaces the old one on every call.
        viewPager?.mCanScroll = true
        pagerAdapter = TabPagerAdapter(context, childFragmentManager)
        pagerAdapter?.setFragments2(buildTabItems(list))
        viewPager?.adapter = pagerAdapter
        // Keeps every page except the current one alive offscreen; with 3 tabs the limit is 2, so
        // no page is destroyed on swipe.
        viewPager?.offscreenPageLimit = pagerAdapter?.count!! - 1
        // Drops the previous page listener so that repeated setups do not add duplicates.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 36807).isSupported) {
                    return
                }
                // Swipes and tab taps both write the shared currentTabIndex, so it tracks the
                // visible page.
                setCurrentTabIndex(position)
            }
        }
        pageChangeListener = pageListener
        viewPager?.addOnPageChangeListener(pageListener)

        tabLayout?.setOnTabSelectListener(object : TabSelectCallback {
            override fun onTabSelect(position: Int): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 36808)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                setCurrentTabIndex(position)
                // Returning true lets the tab layout go ahead with the selection.
                return true
            }

            override fun onTabReselect(position: Int) {
            }
            // (an empty onTabUnselect stood here: TabSelectCallback has no such call)
        })
        // Links the tab strip to the pager; this happens after the adapter is set, so the tabs
        // come from its items.
        tabLayout?.setViewPager(viewPager)

    }

    private fun buildTabItems(list: List<LevelCourseEntity>): List<TabItem> {
        val result = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 36842)
        if (result.isSupported) {
            return result.result as List<TabItem>
        }
        val tabs = ArrayList<TabItem>()
        list.forEach { courseEntity ->
            val args = Bundle()
            // Each page's arguments carry the fragment's extJson plus the entity's name, id and
            // summary, under keys CommonCourseFragment is expected to read.
            args.putString("gd_ext_json",
                extJson)
            args.putString("sub_tab_name", courseEntity.name)
            args.putString("sub_tab_id",
                courseEntity.id)
            args.putString("sub_tab_summary", courseEntity.summary)
            tabs.add(
                TabItem(TabItem.TabHeader(courseEntity.id, courseEntity.name),
                    CommonCourseFragment::class.java, args))
        }
        return tabs
    }

    private fun setTabsEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf(enabled), this, changeQuickRedirect, false, 36852).isSupported) {
            return
        }
        // Blocks both tab taps and pager swipes, so the page cannot change during a batch
        // download.
        tabLayout?.setEnableTabItemClick(enabled)
        viewPager?.mCanScroll = enabled
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36840).isSupported) {
            return
        }
        super.onDestroy()
        // Ends the event-bus registration from initData.
        BusProvider.unregister(this)
    }

    override fun showFooterBanner(c: FooterBanner?) {
        if (PatchProxy.proxy(arrayOf(c), this, changeQuickRedirect, false, 36834).isSupported) {
            return
        }
        // The banner is bound first; the posted runnable then runs after the view's queued layout
        // work.
        bindFooter(c)
        footerBannerView?.post(Runnable {
            if (PatchProxy.proxy(arrayOf<Any?>(), this@LevelResultFragment, changeQuickRedirect,
                    false, 36820).isSupported) {
                return@Runnable
            }
            // The popup offset equals the R.dimen.hl size only when a banner is displayed, and 0
            // otherwise. The player disabled in initActions is re-enabled here, and its popup is
            // shown.
            if (activity != null && activity is AudioPlayerHost) {
                (activity as AudioPlayerHost).setPopupOffset(
                    if (c != null && c.display > 0) resources?.getDimensionPixelOffset(R.dimen.hl)
                        ?: 0 else 0)
                (activity as AudioPlayerHost).setPlayerEnabled(true)
                (activity as AudioPlayerHost).showPopup()
            }
        })
    }

    override fun showPopUp(content: PopUpContent?) {
        if (PatchProxy.proxy(arrayOf(content), this, changeQuickRedirect, false, 36843).isSupported) {
            return
        }
        // Skips the dialog when the fragment is detached or the content is null.
        val activity = activity ?: return
        if (!isAdded) return
        if (content != null) {
            val dialog = OLStyleDialog(activity).setDialogTitle(content.title).setContent(content.subTitle)
                .setPositiveButton(content.okText) {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            36818).isSupported) {
                        return@setPositiveButton
                    }
                    SchemaHandler.openSchema(activity, content.schema)
                }.setTopImage(content.iconUrl).setNegativeButton(content.cancelText)
            // Shows the dialog through DialogHelper with the value 3. The positive button opens
            // the content schema; the negative button has only its text.
            DialogHelper.show(dialog, 3)
        }
    }

    private fun setPageEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf(enabled), this, changeQuickRedirect, false, 36844).isSupported) {
            return
        }
        // Inverts its argument: true (batch mode entered) disables tabs, footer and audio; false
        // restores them.
        setTabsEnabled(!enabled)
        setFooterVisible(!enabled)
        setAudioPlaybackMode(!enabled)
    }

    private fun setFooterVisible(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf(visible), this, changeQuickRedirect, false, 36841).isSupported) {
            return
        }
        // The footer is toggled only after a successful image load, so hiding it and showing it
        // again cannot reveal an empty or failed banner.
        if (this.bannerLoaded) {
            footerBannerView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun setAudioPlaybackMode(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf(enabled), this, changeQuickRedirect, false, 36846).isSupported) {
            return
        }
        val context = context
        // Acts only when the context is an AudioPlayerHost: it shows or hides the popup first,
        // then sets whether the player is enabled.
        if (context is AudioPlayerHost) {
            if (enabled) {
                context.showPopup()
            } else {
                context.hidePopup(false)
            }
            context.setPlayerEnabled(enabled)
        }
    }

    private fun bindFooter(banner: FooterBanner?) {
        if (PatchProxy.proxy(arrayOf(banner), this, changeQuickRedirect, false, 36848).isSupported) {
            return
        }
        // A null banner hides the view and leaves bannerLoaded unchanged.
        if (banner == null) {
            footerBannerView?.visibility = View.GONE
            return
        }
        loadFooterBanner(banner)
    }

    private fun loadFooterBanner(banner: FooterBanner) {
        if (PatchProxy.proxy(arrayOf(banner), this, changeQuickRedirect, false, 36854).isSupported) {
            return
        }
        val bannerImageView = footerBannerView ?: return
        // The banner is shown only when display is positive and an image URL is present; otherwise
        // it is hidden and marked not loaded.
        if (banner.display > 0 && banner.imageUrl != null) {
            bannerImageView.setOnClickListener(View.OnClickListener {
                if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 36821).isSupported) {
                    return@OnClickListener
                }
                // Taps are ignored until the image has loaded; a loaded tap only passes the action
                // type, call type and schema to EventTracker2.
                if (!bannerLoaded) {
                    return@OnClickListener
                }
                val actionType = banner.actionType.toInt()
                val callType = banner.callType
                EventTracker2.trackBannerAction(actionType, callType, banner.schema)
            })
            // The view becomes visible before the image arrives; a failed load hides it again.
            footerBannerView?.visibility = View.VISIBLE
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(bannerImageView).imageUrl(banner.imageUrl)
                .imageLoaderListener(object : ImageResultCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 36823).isSupported) {
                            return
                        }
                        bannerImageView.visibility = android.view.View.VISIBLE
                        // Marks the banner as loaded and records one show event for each
                        // successful load.
                        bannerLoaded = true
                        EventTracker2.trackBannerShow(banner.content,
                            "channel_level_lesson",
                            banner.schema,
                            banner.actionType)
                    }

                    override fun onLoadFailed(e: Throwable?) {
                        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 36822).isSupported) {
                            return
                        }
                        // A failed load clears the flag, so setFooterVisible will not show the
                        // view again.
                        bannerLoaded = false
                        bannerImageView.visibility = android.view.View.GONE
                    }
                }).build())
        } else {
            bannerLoaded = false
            bannerImageView.visibility = android.view.View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Lives in the companion, so every instance of this fragment shares it; onCreate resets it
         * to 0, and the page listener, tab listener and showLevelResult overwrite it.
         */
        private var currentTabIndex = 0
        fun getCurrentTabIndex(): Int {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 36806)
            return if (result.isSupported) result.result as Int else currentTabIndex
        }

        /**
         * Public setter, also called by the pager and tab listeners; it accepts any index without
         * a range check.
         */
        fun setCurrentTabIndex(index: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(index), this, changeQuickRedirect, false, 36805).isSupported) {
                return
            }
            this.currentTabIndex = index
        }


        /**
         * Static helper that returns the fragment's presenter.
         */
        private fun getLevelPresenter(item: LevelResultFragment): LevelResultPresenter {
            val result = PatchProxy.proxy(arrayOf(item), null, changeQuickRedirect, true, 36853)
            if (result.isSupported) {
                return result.result as LevelResultPresenter
            }
            return item.presenter
        }

        /**
         * Forwards to the private setPageEnabled; the download listener calls this with true when
         * batch mode is entered and with false when it ends.
         */
        private fun updateLoadingState(item: LevelResultFragment, enabled: Boolean) {
            if (PatchProxy.proxy(arrayOf(item, enabled), null, changeQuickRedirect, true, 36827).isSupported) {
                return
            }
            item.setPageEnabled(enabled)
        }
    }

    /**
     * Empty event type that onTestResultClose subscribes to; posting it on the bus makes the
     * fragment refresh.
     */
    class TestResultCloseEvent

}
