/*
 * Shows the course tab as a list inside a pull-to-zoom container and keeps it in sync with
 * NewCourseTabViewModel through LiveData observers. initData asks for the tab, and the list
 * observer fills the adapter. A click on the item child aq5 loads the user profile, logging in
 * first if no phone is bound. The profile opens ProfileCollectDialog, whose submit goes back to
 * the view model, and submitState then closes the dialog or shows a toast. A guide overlay lives
 * in the activity's content root, and SharedPreferences flags decide whether it is shown when the
 * tab becomes visible or the audio guide state changes.
 */
package com.renrazo.dravovik.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.LoginDialogHelper
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.pulltozoomview.PullToZoomRecyclerViewEx
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.guidecover.CourseTabGuideCover
import com.renrazo.dravovik.course.profilecollect.OptionSubmitListener
import com.renrazo.dravovik.course.profilecollect.ProfileCollectDialog
import com.renrazo.dravovik.course.profilecollect.ProfileCollectOption
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.swipeback.SwipeBackHelper

class CourseTabFragment : BaseVmFragment(), OptionSubmitListener {

    // The base fragment is not typed by its view model; these read it and the visibility it keeps.
    private fun tabViewModel() = viewModel as NewCourseTabViewModel
    private val visible get() = isUserVisible

    /**
     * Created on first use in showProfileCollectDialog and reused afterwards; this fragment is
     * registered as its submit listener.
     */
    var profileCollectDialog: ProfileCollectDialog? = null
    /**
     * Attached to the activity content root rather than to this fragment's view, so it covers the
     * whole screen.
     */
    var guideCover: CourseTabGuideCover? = null
    private var pullToZoomRecyclerView: PullToZoomRecyclerViewEx? = null
    private var anchorView: View? = null
    /**
     * Taken from the pull-to-zoom container in initViews. Until then every adapter lookup returns
     * null and the observers do nothing.
     */
    var recyclerView: RecyclerView? = null

    /**
     * observeLoadingState only asks ViewModelProvider for the fragment-scoped instance, so
     * repeated calls give the same view model.
     */
    override fun createViewModel(): NewCourseTabViewModel {
        return observeLoadingState()
    }

    override fun bindViews(view: View?) {
        // If the view is null, both fields stay null and later steps skip their work through safe
        // calls.
        anchorView = view?.findViewById(R.id.aq9)
        pullToZoomRecyclerView = view?.findViewById(R.id.aq8)
    }

    override fun initData() {
        tabViewModel().fetchCourseTab()
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // With an immersive status bar, the anchor's top margin is set to the status bar height so
        // the content starts below it.
        if (StatusBarHelper.isImmersiveSupported()) {
            KYViewUtils.updateLayoutMargin(anchorView, -3, StatusBarHeight.getHeight(context), -3, -3)
        }
        SwipeBackHelper.setupActivity(activity)
        // recyclerView must be assigned before the three steps below, because each one reads it.
        recyclerView = pullToZoomRecyclerView?.recyclerView
        setupRecyclerView()
        addHeaderView()
        addGuideCover()
    }

    private fun addGuideCover() {
        // Without a context no cover is built, and every later guide call becomes a no-op.
        guideCover = context?.let { CourseTabGuideCover(it) }
        guideCover?.let { cover ->
            recyclerView?.let { cover.setRecyclerView(it) }
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
            rootView?.addView(cover, params)
            // The cover stays hidden until showGuideCover draws it on a later frame.
            cover.hide()
        }
    }

    private fun showGuideCover(guideText: Array<String>?, showScanGuide: Boolean, showAudioGuide: Boolean) {
        // A finishing activity or missing text hides any guide instead of showing one.
        if (isFinishing || guideText == null) {
            guideCover?.hide()
            return
        }
        val layoutManager = recyclerView?.layoutManager
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        recyclerView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removes itself first, so the guide is drawn once per request and not on every
                // frame.
                recyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
                guideCover?.reset()
                guideCover?.showGuide(visible, guideText, showScanGuide, showAudioGuide)
                return true
            }
        })
    }

    private fun addHeaderView() {
        // Inflated with the container for layout params but not attached; setHeaderView attaches
        // it.
        val headerView =
            LayoutInflater.from(context)
                .inflate(R.layout.ol,
                pullToZoomRecyclerView, false)
        headerView?.findViewById<TextView>(R.id.aq_)?.apply {
            typeface = FontTypeUtils.muliExtraBoldFontTypeface
        }
        pullToZoomRecyclerView?.setHeaderView(headerView)
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // A cache size of zero sends off-screen rows straight to the recycled pool, so they
            // are rebound when they scroll back.
            setItemViewCacheSize(0)
            // Starts with no data; the courseTabList observer fills it.
            adapter = NewCourseTabAdapter(null)
        }
    }

    override fun initObservers() {
        // Each emission replaces the whole list and attaches the click handler again.
        tabViewModel().courseTabList.observe(this, Observer { data ->
            data.let {
                getCourseAdapter()?.setNewData(data)
                setItemClickListeners()
            }
        })
        // These items patch existing rows by itemType and never add rows.
        tabViewModel().defaultCourseTabList.observe(this, Observer { data ->
            data.let {
                data.forEach {
                    updateCourseItem(it)
                }
            }
        })

        // Only a value of 1 closes the dialog. Null or any other value shows the error toast and
        // leaves the dialog open so the user can retry.
        tabViewModel().submitState.observe(this, Observer { integer ->
            when {
                integer == null -> showToast(getString(R.string.a1b))
                integer == 1 -> profileCollectDialog?.dismiss()
                else -> showToast(getString(R.string.a1b))
            }
        })

        // A success with a null entity does nothing.
        tabViewModel().profileResult.observe(this, Observer { result ->
            result.let {
                when {
                    result.success -> result.entity?.let { showProfileCollectDialog(it) }
                    else -> showToast(getString(R.string.a1a))
                }
            }
        })

        // Runs the guide check again because the audio branch in showUserGuide depends on this
        // value.
        tabViewModel().audioGuideVisible.observe(this, Observer {
            if (visible) {
                showUserGuide()
            }
        })
    }

    private fun getCourseAdapter(): NewCourseTabAdapter? {
        val adapter = recyclerView?.adapter
        return if (adapter is NewCourseTabAdapter) adapter else null
    }

    private fun updateCourseItem(item: CourseTabItem) {
        // Replaces only the first row of the same type. For example, with types [1, 2, 3], an item
        // of type 2 replaces position 1. No adapter gives null and no match gives -1, and both are
        // skipped.
        val position = findItemPosition(item.itemType)
        if (position != null && position >= 0) {
            getCourseAdapter()?.setData(position, item)
        }
    }

    private fun findItemPosition(itemType: Int): Int? {
        return getCourseAdapter()?.data?.indexOfFirst {
            it.itemType == itemType
        }
    }

    private fun setItemClickListeners() {
        getCourseAdapter()?.apply {
            setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.aq5) {
                    CourseTabLogger.logChangeInterest(false)
                    val accountModule = ModuleManager.getAccountModule()
                    accountModule?.let {
                        // Without a bound phone, the profile loads in the login callback. With
                        // one, it loads at once. If there is no account module, nothing happens
                        // after the click is logged.
                        if (!accountModule.isBoundPhone()) {
                            accountModule.loginWithCallback(
                                this@CourseTabFragment.requireContext(),
                                "new_course_tab",
                                null,
                                object : Runnable {
                                    override fun run() {
                                        tabViewModel().loadUserProfile()
                                    }
                                }
                            )
                        } else {
                            tabViewModel().loadUserProfile()
                        }
                    }

                }
            }
        }
    }

    private fun showProfileCollectDialog(data: NewCourseTabViewModel.ProfileCollectDialogEntity) {
        val activity = activity ?: return
        // The dialog is built and wired once; later results only rebind its data.
        if (profileCollectDialog == null) {
            profileCollectDialog = ProfileCollectDialog(activity)
            profileCollectDialog?.setUp()
            profileCollectDialog?.setOptionSubmitListener(this)
        }
        // A destroyed activity skips showing, though the dialog object may already exist.
        if (!activity.isDestroyed) {
            profileCollectDialog?.bindData(data)
            profileCollectDialog?.show()
        }
    }

    fun observeLoadingState(): NewCourseTabViewModel {
        return ViewModelProvider(this).get(NewCourseTabViewModel::class.java)
    }

    fun updateStatusBar() {
        if (visible && StatusBarHelper.isImmersiveSupported()) {
            StatusBarHelper.setStatusBarLightMode(activity?.window, true)
            StatusBarHelper.setStatusBarDarkText(activity?.window, true)
        }
    }

    /**
     * The answer arrives through the submitState observer.
     */
    override fun onSubmit(careerOptionsList: List<ProfileCollectOption>, aimOptionsList: List<ProfileCollectOption>) {
        tabViewModel().submitUserInterest(careerOptionsList, aimOptionsList)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before the fragment is attached, so the view model is touched only
        // once it is added. onVisibilityChanged receives the inverse flag, which is true when the
        // tab is hidden.
        if (isAdded && activity != null) {
            tabViewModel().onVisibilityChanged(!isVisibleToUser)
            if (isVisibleToUser) {
                // Refetches on becoming visible only when the view model says so; the guide check
                // runs either way.
                if (tabViewModel().shouldRefreshToday()) {
                    tabViewModel().fetchCourseTab()
                }
                showUserGuide()
            }
        }
    }

    private fun showUserGuide() {
        // The decision is deferred to the next frame so the guide is measured against laid-out
        // rows.
        recyclerView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                recyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
                val user = ModuleManager.getAccountModule()?.getUserInfo() as? UserEntity
                // A missing user, or one that is not a UserEntity, counts as not VIP, which
                // suppresses the audio guide.
                val isVip = user?.audioVipInfo?.isVip ?: false
                val sp = SPUtils.getInstance(context, "new_course_tab_user_guide")
                // Each guide defaults to shown until its flag has been stored
                val showSwitchInterestGuide = if (sp.contains("first_switch_interest_flag")) {
                    sp.getBoolean("first_switch_interest_flag")
                } else {
                    true
                }
                val showAudioGuide = (if (sp.contains("first_present_audio_course_flag")) {
                    sp.getBoolean("first_present_audio_course_flag")
                } else {
                    true
                }) && isVip
                // A flag is cleared only for a part that was actually shown. Example: a fresh VIP
                // user with audioGuideVisible false sees only the interest guide, and the audio
                // flag stays set. When audioGuideVisible later turns true, the observer reruns
                // this, takes the audio-only branch and clears that flag.
                if (showSwitchInterestGuide && showAudioGuide) {
                    if (tabViewModel().audioGuideVisible.value == true) {
                        showGuideCover(arrayOf(
                            getString(R.string.a17),
                            getString(R.string.a16)),
                            true, true)
                        sp.put("first_switch_interest_flag", false)
                        sp.put("first_present_audio_course_flag", false)
                    } else {
                        showGuideCover(arrayOf(
                            getString(R.string.a17),
                            ""),
                            true, false)
                        sp.put("first_switch_interest_flag", false)
                    }
                } else if (showSwitchInterestGuide) {
                    showGuideCover(arrayOf(
                        getString(R.string.a17),
                        ""),
                        true, false)
                    sp.put("first_switch_interest_flag", false)
                } else if (showAudioGuide) {
                    // When the audio guide is not yet visible, nothing is shown and the flag is
                    // kept for a later attempt.
                    if (tabViewModel().audioGuideVisible.value == true) {
                        showGuideCover(arrayOf(
                            "",
                            getString(R.string.a16)),
                            false, true)
                        sp.put("first_present_audio_course_flag", false)
                    }
                }
                return true
            }
        })
    }

    override fun onLogin(user: UserEntity?) {
        super.onLogin(user)
        // The tab content depends on the account, so it is fetched again on login and logout.
        tabViewModel().fetchCourseTab()
    }

    override fun onLogout(lastUser: UserEntity?) {
        super.onLogout(lastUser)
        tabViewModel().fetchCourseTab()
        // Prompts at most once through LoginDialogHelper while visible, and marks it shown only
        // when validateCode returns true.
        if (visible && !LoginDialogHelper.hasShown()) {
            val accountModule = ModuleManager.getAccountModule()
            if (accountModule != null && accountModule.validateCode(requireContext(), "")) {
                LoginDialogHelper.setHasShown(true)
            }
        }
    }

    override fun onAccountRefresh(user: UserEntity?) {
        super.onAccountRefresh(user)
        // An account refresh uses refreshCourseTab instead of a full fetchCourseTab.
        tabViewModel().refreshCourseTab(false)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.oj
    }

    override fun getContentViewId(): Int {
        // Uses the same id as the anchor view bound in bindViews.
        return R.id.aq9
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
