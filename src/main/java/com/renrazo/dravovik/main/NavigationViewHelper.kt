/*
 * Drives the main screen's bottom navigation bar. It configures the bound bar, adds a Lottie
 * animation view to each regular tab and an image icon to the search tab, and plays frame segments
 * when the selection changes. bindNavigationView must run before init, because init and everything
 * it triggers read the stored navigationView. init then builds the tab views and loads their
 * animations, trying a remote URL first and falling back to a bundled asset. It also sets up the
 * "mine" badges, subscribes to the resource module for badge refreshes and records the bar's
 * window position.
 */
package com.renrazo.dravovik.main

import android.app.UiModeManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.RenderMode
import com.bytedance.common.utility.DarkModeUtils
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.lottie.playFrameRange
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.inflateLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.updateVisibility
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IResourceModule
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton: the view fields keep whatever was last bound or created until replaced
 * or the activity that bound them is destroyed, and the badge views are created once per tab view.
 */
object NavigationViewHelper {

    // background view
    private var backgroundView: View? = null

    // Navigation View
    private var navigationView: BottomNavigationViewEx? = null

    /**
     * Dot badge on the "mine" tab, shown only while profileModule reports isLandscape().
     */
    private var badgeView: ImageView? = null
    /**
     * Button inside badgeLayout that shows the module's locale text; the whole layout is visible
     * only when the theme id is above zero.
     */
    private var badgeButton: ShapeButton? = null
    private var badgeLayout: View? = null

    /**
     * Tab that should start on its selected frame; loadTabAnimation reads it, and onTabChanged
     * keeps it current.
     */
    private var selectedTabName: String? = null
    /**
     * Selecting plays startFrame..midFrame and deselecting plays midFrame..endFrame.
     */
    private var startFrame = 0
    /**
     * These defaults are overwritten by loadFrameRange on every updateTabs call, and init runs
     * that before any composition is applied.
     */
    private var midFrame = 24
    private var endFrame = 30

    // search entry
    private var iconImageView: EZImageView? = null
    /**
     * Filled with the bar's window x and y by postLocationUpdate; it holds zeros until that posted
     * read runs.
     */
    private val locationInWindow = IntArray(2)
    /**
     * Resolved once, when the singleton is first initialized.
     */
    private val profileModule: IResourceModule? = ModuleManager.getResourceModule()
    // Animation Views Settings
    private val tabNames: Array<String> = MainActivity.tabNames
    /**
     * Indexed like tabNames; loadTabAnimation looks up the asset by the same index as the tab.
     */
    private val tabAnimationFiles = arrayOf(
            "study_when_five_tab.json",
            "course.json",
            "",
            "square.json",
            "profile_mine.json")
    /**
     * One slot per tab; search-tab slots stay null, and onTabChanged skips null slots.
     */
    private val tabAnimationViews = arrayOfNulls<LottieAnimationView>(tabNames.size)

    /**
     * Returns the shared array itself, so callers see later location updates through it.
     */
    fun getLocationInWindow(): IntArray {
        return locationInWindow
    }

    /**
     * Calling this with null clears the stored bar, and every later call that touches the bar then
     * does nothing.
     */
    fun bindNavigationView(navigationView: BottomNavigationViewEx?, listener: BottomNavigationView.OnNavigationItemSelectedListener) {
        this.navigationView = navigationView
        this.navigationView?.let {
            it.enableAnimation(false)
            it.enableShiftingMode(false)
            it.enableItemShiftingMode(false)
            it.setItemIconTintList(null)
            it.setOnNavigationItemSelectedListener(listener)
            it.setItemHeight(72.toPx())
            it.setTextSize(14.toPx())
        }
    }

    /**
     * selectedTabName is set first because the animation loading started by initViews compares
     * each tab against it to choose the initial frame.
     */
    fun init(activity: MainActivity, defaultTab: String?) {
        selectedTabName = defaultTab
        backgroundView = activity.findViewById(R.id.arn)
        initViews()
        updateMineBadge()
        observeMineModule(activity)
        postLocationUpdate()
        // Captures the bar bound right now; on destroy, views are released only if no other bar
        // has been bound since, so a newer activity's views survive this one's destruction.
        val boundNavigationView = navigationView
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && navigationView === boundNavigationView) {
                releaseViews()
            }
        })
    }

    /**
     * Drops the view references so the singleton stops pointing into the destroyed activity; the
     * nulled animation slots make onTabChanged a no-op.
     */
    private fun releaseViews() {
        backgroundView = null
        navigationView = null
        badgeView = null
        badgeButton = null
        badgeLayout = null
        iconImageView = null
        tabAnimationViews.fill(null)
    }

    private fun initViews() {
        createTabAnimations()
        updateTabs()
    }

    /**
     * The return inside the lambda exits createTabAnimations entirely, so the first tab without a
     * view stops setup for all remaining tabs.
     */
    private fun createTabAnimations() {
        tabNames.forEachIndexed { index, tabName ->
            val tabView = findTabView(tabName) ?: return
            if (!isSearchTab(index)) {
                setIfInBounds(tabAnimationViews, index, createTabAnimationView(tabView))
            } else {
                addIconView(tabView)
            }
        }
    }

    private fun findTabView(tabName: String): BottomNavigationItemView? {
        return this.navigationView?.getBottomNavigationItemView(MainActivity.indexOfTab(tabName))
    }

    fun isSearchTab(index: Int): Boolean {
        return TextUtils.equals(tabNames.getOrNull(index), "search")
    }

    /**
     * Out-of-range indexes are ignored silently instead of throwing.
     */
    private fun <T> setIfInBounds(array: Array<T?>, index: Int, value: T) {
        if (index in 0..array.lastIndex) {
            array[index] = value
        }
    }

    /**
     * Starts invisible; applyComposition makes it visible only once a composition has been set.
     */
    private fun createTabAnimationView(tabView: BottomNavigationItemView): LottieAnimationView {
        return LottieAnimationView(tabView.context).apply {
            setRenderMode(RenderMode.HARDWARE)
            visibility = View.INVISIBLE
            val layoutParams = FrameLayout.LayoutParams(28.toPx(), 28.toPx()).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = 22.toPx()
            }
            tabView.addView(this, layoutParams)
        }
    }

    /**
     * The search tab gets a static image instead of an animation, and a click on it opens search.
     * The initial background follows the system night mode, and any failure reading the system
     * service is ignored.
     */
    private fun addIconView(tabView: BottomNavigationItemView) {
        tabView.context?.let { context ->
            iconImageView = EZImageView(context).apply {
                val layoutParams = FrameLayout.LayoutParams(44.toPx(), 44.toPx()).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = 4.toPx()
                }
                tabView.addView(this, layoutParams)
            }
            tabView.setOnClickListener { openSearch(context) }
            try {
                val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                updateBackground(uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Opens the search schema, then logs a click_search event with position "tab"; a JSON failure
     * skips only the log.
     */
    private fun openSearch(context: Context) {
        val bundle = Bundle().apply { putInt("activity_trans_type", 4) }
        SchemaHandler.openSchema(context, "//search", bundle)

        try {
            val paramsObj = JSONObject()
            paramsObj.put("position", "tab")
            AppLogNewUtils.onEventV3("click_search", paramsObj)
        } catch (e: JSONException) {
        }
    }

    /**
     * The dark background needs both the system night mode and DarkModeUtils' dark-mode switch;
     * otherwise the light one is used.
     */
    fun updateBackground(isNightMode: Boolean) {
        if (isNightMode && DarkModeUtils.isDarkModeEnabled()) {
            backgroundView?.setBackgroundResource(R.drawable.zq)
        } else {
            backgroundView?.setBackgroundResource(R.drawable.zp)
        }
    }

    /**
     * Public, so it can be called again to refresh icons. A tab whose index lies beyond the URL
     * list gets null, which sends it to the bundled asset or the default drawable.
     */
    fun updateTabs() {
        loadFrameRange()

        val tabIconUrls = NavigationTagIconManager.getTabIconUrls()
        tabNames.forEachIndexed { index, tabName ->
            val tabIconUrl = tabIconUrls.getOrNull(index)
            if (!isSearchTab(index)) {
                loadTabAnimation(tabIconUrl, index)
            } else {
                loadIconImage(tabIconUrl)
            }
        }
    }

    /**
     * Returns quietly when any per-index lookup is missing, which is always the case for search
     * tabs because their animation slot is null. A non-empty URL is tried first, and its failure
     * callback falls back to the asset.
     */
    private fun loadTabAnimation(tabIconUrl: String?, index: Int) {
        val assetPath = tabAnimationFiles.getOrNull(index) ?: return
        val animationView = tabAnimationViews.getOrNull(index) ?: return
        val tabName = tabNames.getOrNull(index) ?: return
        val tabSelected = TextUtils.equals(tabName, selectedTabName)
        if (!TextUtils.isEmpty(tabIconUrl)) {
            playLottieFromUrl(tabIconUrl, animationView, tabSelected) {
                playLottieFromAsset(assetPath, animationView, tabSelected)
            }
        } else {
            playLottieFromAsset(assetPath, animationView, tabSelected)
        }
    }

    /**
     * The failure callback runs only on a load error, not on an empty URL, which simply returns.
     */
    private fun playLottieFromUrl(
        tabIconUrl: String?,
        tabAnimationView: LottieAnimationView?,
        tabSelected: Boolean,
        function: (Throwable) -> Unit
    ) {
        if (TextUtils.isEmpty(tabIconUrl)) {
            return
        }
        tabAnimationView?.let { view ->
            LottieCompositionFactory.fromUrl(view.context, tabIconUrl)
                .addListener { composition ->
                    applyComposition(view, composition, tabSelected)
                }.addFailureListener { error ->
                    ALog.d("NavigationViewHelper", "playLottieFromUrl error")
                    function(error)
                }
        }
    }

    /**
     * There is no failure listener, so an asset that fails to load leaves the view invisible.
     */
    private fun playLottieFromAsset(assertFile: String?, tabAnimationView: LottieAnimationView?, tabSelected: Boolean) {
        if (null == tabAnimationView) {
            return
        }
        LottieCompositionFactory.fromAsset(tabAnimationView.context, assertFile)
            .addListener { composition ->
                applyComposition(tabAnimationView, composition, tabSelected)
            }
    }

    /**
     * The composition is applied through post so the view is updated from its message queue. A
     * selected tab rests on midFrame, the end of the selection segment; any other tab rests on
     * frame 0.
     */
    private fun applyComposition(
        tabAnimationView: LottieAnimationView?,
        composition: LottieComposition?,
        tabSelected: Boolean
    ) {
        if (null == composition) {
            return
        }
        tabAnimationView?.post {
            tabAnimationView.setComposition(composition)
            tabAnimationView.updateVisibility()
            setFrameByState(tabAnimationView, tabSelected)
        }
    }

    private fun loadFrameRange() {
        midFrame = NavigationTagIconManager.getClickEndFrameIdx()
        endFrame = NavigationTagIconManager.getReversionEndFrameIdx()
    }

    /**
     * With the defaults, selecting plays frames 0 to 24 and deselecting plays frames 24 to 30.
     */
    private fun playSegment(animationView: LottieAnimationView, selected: Boolean) {
        if (selected) {
            playFrameRange(animationView, startFrame, midFrame)
        } else {
            playFrameRange(animationView, midFrame, endFrame)
        }
    }

    private fun setFrameByState(animationView: LottieAnimationView, selected: Boolean) {
        if (selected) {
            animationView.setFrame(midFrame)
        } else {
            animationView.setFrame(0)
        }
    }

    private fun loadIconImage(iconUrl: String?) {
        val widthHeightParams = OLImageRequestBuilder.WidthHeightParams(44.toPx(), 44.toPx())
        val requestBuilder = OLImageRequestBuilder(iconImageView)
            .widthHeightParams(widthHeightParams)
            .scaleType(0)
        if (TextUtils.isEmpty(iconUrl)) {
            requestBuilder.imageResId(R.drawable.zr)
        } else {
            requestBuilder.imageUrl(iconUrl)
        }
        ImageLoaderUtils.loadImage(requestBuilder.build())
    }

    /**
     * A new tab that indexOfTab does not recognize is ignored, and selectedTabName is left
     * unchanged. For old A and new B, B plays the select segment and A plays the deselect segment.
     * The newly selected tab does not animate when old is empty, such as on a first selection.
     */
    fun onTabChanged(new: String?, old: String?) {
        if (MainActivity.indexOfTab(new) < 0) {
            return
        }

        tabAnimationViews.forEachIndexed { index, animationView ->
            val tabName = tabNames.getOrNull(index) ?: return@forEachIndexed
            if (!isSearchTab(index) && animationView != null) {
                if (TextUtils.equals(new, tabName) && (!TextUtils.equals(old, tabName)) && !TextUtils.isEmpty(old)) {
                    playSegment(animationView, true)
                } else if (TextUtils.equals(old, tabName) && (!TextUtils.equals(new, tabName))) {
                    playSegment(animationView, false)
                }
            }
        }

        // Recorded after the animations so the next call compares against this selection.
        selectedTabName = new
    }

    /**
     * Runs from init and again on every module state change.
     */
    private fun updateMineBadge() {
        navigationView?.let { view ->
            val context = view.context
            val tabProfile = view.getBottomNavigationItemView(MainActivity.indexOfTab("mine"))
            val themeId = profileModule?.getThemeId() ?: 0
            // Created once per tab view; later calls from the observer only refresh text and visibility.
            if (badgeView == null || badgeView?.parent != tabProfile) {
                badgeView = ImageView(context)
                val imageViewLayoutParams =
                    FrameLayout.LayoutParams(
                        8f.toPx(),
                        8f.toPx()
                    )
                imageViewLayoutParams.gravity =
                    Gravity.CENTER_HORIZONTAL
                imageViewLayoutParams.topMargin =
                    23.5f.toPx()
                imageViewLayoutParams.leftMargin =
                    10f.toPx()
                badgeView?.layoutParams = imageViewLayoutParams
                badgeView?.setImageResource(R.drawable.lg)
                badgeView?.visibility = View.GONE
                tabProfile.addView(badgeView)
            }
            // Same rule as the dot badge, keyed on whether the layout's parent is the current
            // "mine" tab view.
            if (badgeButton == null || badgeLayout?.parent != tabProfile) {
                badgeLayout =
                    inflateLayout(R.layout.kz)
                if (badgeLayout != null) {
                    badgeButton =
                        badgeLayout!!.findViewById(R.id.b50)
                }
                val imageLayoutParams =
                    FrameLayout.LayoutParams(28.toPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
                imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                imageLayoutParams.topMargin =
                    20f.toPx()
                imageLayoutParams.leftMargin =
                    17f.toPx()
                badgeLayout?.layoutParams = imageLayoutParams
                tabProfile.addView(badgeLayout)
            }

            badgeButton?.setText(profileModule?.getLocale())
            if (themeId > 0) {
                UIUtils.setViewVisibility(badgeLayout, View.VISIBLE)
            } else {
                UIUtils.setViewVisibility(badgeLayout, View.GONE)
            }
            if (profileModule != null && profileModule.isLandscape()) {
                UIUtils.setViewVisibility(badgeView, View.VISIBLE)
            } else {
                UIUtils.setViewVisibility(badgeView, View.GONE)
            }
        }
    }

    /**
     * The observer is tied to the owner's lifecycle, and each emitted state re-runs
     * updateMineBadge regardless of its value.
     */
    private fun observeMineModule(lifecycleOwner: LifecycleOwner) {
        profileModule?.observeState(lifecycleOwner, Observer<Any> { _ -> updateMineBadge() })
    }

    /**
     * The position is read in a posted task so it runs after the bar has had a chance to lay out;
     * until then the shared array keeps its previous values.
     */
    private fun postLocationUpdate() {
        navigationView?.post {
            navigationView?.getLocationInWindow(locationInWindow)
        }
    }
}
