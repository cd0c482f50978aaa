/*
 * Builds and keeps current the profile tab screen: a pull-to-zoom header whose compact toolbar
 * fades in as the page scrolls, a horizontal course card list, server-driven entrance group views,
 * a word book card, message badges, and a guide cover that highlights the course list.
 * MineViewModel LiveData drives the updates. Its user, entrance, vocabulary card and toolbar-dark
 * values each feed one update method, and the toolbar-dark value also picks the study plan icon
 * and the status bar font. Refreshes come from onResume, visibility changes, login callbacks and
 * message bus subscribers. The guide cover lives in the activity's content root, so it is added in
 * initViews and removed again in onDestroyView. viewModel stays null until observeViewModel runs,
 * so every viewModel?. call made before then does nothing.
 */
package com.renrazo.dravovik.mine

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.g
import com.bytedance.common.utility.o
import com.bytedance.frameworks.baselib.network.http.util.e
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.event.VocabularyCollectEvent
import com.renrazo.base.event.TypeResultEvent
import com.renrazo.base.event.MissionUpdateEvent
import com.renrazo.base.event.RefreshMineTabEvent
import com.renrazo.base.event.TypeEvent
import com.renrazo.base.event.ActionEvent
import com.renrazo.base.utils.CustomerHeaderUtils
import com.renrazo.common.widget.pulltozoomview.PullZoomView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.ClickGuard
import com.renrazo.doraemon.utility.DrawableUtils
import com.renrazo.doraemon.utility.defense
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.base.impression.ImpressionConstraintLayout
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.mine.helper.MineStateTracker
import com.renrazo.dravovik.mine.helper.VocabularySync
import com.renrazo.dravovik.mine.helper.MineDataManager
import com.renrazo.dravovik.mine.helper.EntranceGroupUtils
import com.renrazo.dravovik.mine.viewmodel.MineViewModel
import com.renrazo.dravovik.mine.widget.EntranceImgGroupView
import com.renrazo.dravovik.mine.widget.EntranceNormalGroupView
import com.renrazo.dravovik.mine.widget.MineGuideCoverView
import com.renrazo.dravovik.mine.widget.WordBookCardView
import com.renrazo.dravovik.model.nano.CourseCard
import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.dravovik.model.nano.FixedFeatureEntrance
import com.renrazo.dravovik.model.nano.MineTipInfo
import com.renrazo.dravovik.model.nano.StudyPlanBtn
import com.renrazo.dravovik.model.nano.VocabularyBookCard
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.payment.PayResultEvent
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.xspace.utils.RedDotManager
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject
import java.util.Date
import java.util.HashSet

class MineFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Tag shared by every ALog call in this class, including those inside CourseListAdapter.
         */
        private const val TAG = "profile_mine"
    }

    /**
     * Created once in initCourseList and refilled by updateCourseList whenever the entrance state
     * arrives with non-empty lists.
     */
    private var courseListAdapter: CourseListAdapter? = null

    /**
     * Assigned in observeViewModel and scoped to this fragment by ViewModelProvider. Until then
     * every refresh call through it is skipped.
     */
    var viewModel: MineViewModel? = null
    /**
     * Holds the last study plan button that had a non-empty schema. The toolbarDark observer reads
     * its dark or light icon URL, so before the first button arrives that observer passes a null
     * URL.
     */
    var studyPlanBtn: StudyPlanBtn? = null
    /**
     * Added to the activity's android.R.id.content rather than to this fragment's view, which is
     * why onDestroyView has to detach it explicitly.
     */
    var guideCoverView: MineGuideCoverView? = null

    /**
     * Makes refreshMineData run on the first onResume only. Later mine-data refreshes come from
     * login callbacks and bus events instead.
     */
    private var initialLoadDone = false
    /**
     * Cleared by handleLoginStatus so that the next onResume skips refreshEntrances, and set back
     * to true at the end of every onResume. Example: after a login it becomes false, the following
     * resume skips the entrance refresh and sets it true, and the resume after that refreshes
     * again.
     */
    private var shouldRefreshOnResume = true

    /**
     * initCourseList casts presenter back to MineLoader to reach its impressionManager, so this
     * return type has to stay MineLoader.
     */
    override fun createPresenter(context: Context): MineLoader {
        return MineLoader(context)
    }

    override fun getContentViewLayoutId(): Int = R.layout.s0

    /**
     * Only logs timing values from AppLog and BaseApplication. No state is set here.
     */
    override fun initData() {
        ALog.d(TAG, "AppLog.timeSync():" + AppLog.getInstance(context)?.timeSync)
        ALog.d(TAG, "AppLog.getLastActiveTime():" + AppLog.getLastActiveTime())
        ALog.d(
            TAG, "BaseApplication.getApp().firstInstallTime:" +
            BaseApplication.getApp().firstInstallTime
        )
        ALog.d(
            TAG, "BaseApplication.getApp().lastUpdateTime:" +
            BaseApplication.getApp().lastUpdateTime
        )
        ALog.d(
            TAG, "BaseApplication.getApp().startUpTime:" +
            BaseApplication.getApp().startUpTime
        )
    }

    /**
     * initCourseList must run before initPullZoomPlaceholder, because the cover view attaches to
     * the R.id.ts RecyclerView created there. initPullZoom reads the heights of a6g and bib before
     * adjustToolbarForStatusBar adds the status bar height to both. Both grow by the same amount,
     * so their difference inside mTitleAlphaHeight does not change.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        initCourseList()
        initDefaultEntrance()
        refreshUserFromCache()
        initWordBookCard()

        bindClickListeners()

        initPullZoom()
        adjustToolbarForStatusBar()

        initCourseOthers()
        observeMessageBadges()
        initPullZoomPlaceholder()
    }

    /**
     * Bus registration here is paired with BusProvider.unregister in onDestroyView.
     */
    override fun initActions(contentView: View) {
        observeViewModel()
        BusProvider.register(this)
    }

    override fun onResume() {
        super.onResume()
        ALog.d(TAG, "onResume")

        // Skips the entrance refresh once right after a login state change, because
        // handleLoginStatus has just refreshed mine data itself.
        if (shouldRefreshOnResume) {
            viewModel?.refreshEntrances()
        }
        shouldRefreshOnResume = true
        // The first resume triggers the full mine-data load. Every resume re-checks vocabulary
        // sync and media state.
        if (!initialLoadDone) {
            initialLoadDone = true
            viewModel?.refreshMineData()
        }
        if (VocabularySync.canSyncRemoteVocabulary()) {
            ALog.d(TAG, "canSyncRemoteVocabulary:true")
            viewModel?.syncVocabulary()
        }
        // Pairs with pauseSessionMediaState in onPause and in the hidden branch of
        // setUserVisibleHint.
        MineStateTracker.updateSessionMediaState()
    }

    override fun onPause() {
        super.onPause()
        MineStateTracker.pauseSessionMediaState()
    }

    /**
     * The cover view sits in the activity's content root, outside this fragment's view. Without
     * the removeView it would stay over the activity after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.unregister(this)
        (guideCoverView?.parent as? ViewGroup)?.removeView(guideCoverView)
    }

    /**
     * This can be called before the fragment is attached, so the work is skipped until isAdded is
     * true and an activity exists. Becoming visible refreshes entrances, starts the cover and may
     * sync vocabulary. Becoming hidden pauses media state and hides the cover.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ALog.d(TAG, "setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        if (!isAdded || activity == null) {
            return
        }
        if (isVisibleToUser) {
            viewModel?.refreshEntrances()
            guideCoverView?.start(isVisibleToUser)
            MineStateTracker.updateSessionMediaState()
            if (VocabularySync.canSyncRemoteVocabulary()) {
                ALog.d(TAG, "canSyncRemoteVocabulary:true")
                viewModel?.syncVocabulary()
            }
        } else {
            MineStateTracker.pauseSessionMediaState()
            guideCoverView?.hide()
        }
    }

    /**
     * onAccountRefresh, onLogin and onLogout all funnel into handleLoginStatus, and logout passes
     * null.
     */
    override fun onAccountRefresh(user: UserEntity?) {
        super.onAccountRefresh(user)
        handleLoginStatus(user)
    }

    override fun onLogin(user: UserEntity?) {
        super.onLogin(user)
        handleLoginStatus(user)
    }

    override fun onLogout(lastUser: UserEntity?) {
        super.onLogout(lastUser)
        handleLoginStatus(null)
    }

    /**
     * With a user, posts it to userLiveData. With null, it first draws the cached user, then posts
     * null, which updateUserInfo ignores, so the cached user stays on screen. In both cases it
     * resets the AppLog customer header and refreshes mine data.
     */
    private fun handleLoginStatus(user: UserEntity?) {
        ALog.d(TAG, "onLoginStatusChanged")
        shouldRefreshOnResume = false
        if (user != null) {
            viewModel?.userLiveData?.postValue(user)
        } else {
            refreshUserFromCache()
            viewModel?.userLiveData?.postValue(null)
        }
        AppLog.setCustomerHeader(CustomerHeaderUtils.getCustomerHeader())
        viewModel?.refreshMineData()

        // postValue is delivered later on the main thread, so this clear runs first. When the
        // posted user has levelId other than -1, updateUserInfo then sets the milestone drawable
        // again.
        val tvNick = view?.findViewById<TextView>(R.id.bqq)
        tvNick?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Taps arriving within ClickGuard's 1000 ms window are dropped. The avatar, header, compact
     * avatar and compact title all open settings, and bi7 opens messages.
     */
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick(1000L)) {
            return
        }
        when (v.id) {
            R.id.f0,
            R.id.bqo,
            R.id.bi6,
            R.id.bi_ -> openSettings()
            R.id.bi7 -> openMyMessage()
        }
    }

    /**
     * Acts only while the fragment is user-visible and immersive mode is on. The status bar font
     * follows toolbarDarkLiveData and defaults to light when no value has been posted.
     */
    fun updateStatusBar() {
        if (isUserVisible && StatusBarHelper.isImmersiveEnabled()) {
            val window = activity?.window
            StatusBarHelper.setTransparentStatusBar(window, true)
            StatusBarHelper.setStatusBarDarkFont(activity?.window, viewModel?.toolbarDarkLiveData?.value ?: false)
        }
    }

    /**
     * Draws whatever user MineDataManager has cached. updateUserInfo ignores a null result.
     */
    private fun refreshUserFromCache() {
        val user = MineDataManager.getUserFromCache()
        updateUserInfo(user)
    }

    /**
     * Fills R.id.ht with locally defined groups before server data arrives. refreshEntranceGroups
     * later clears ht and replaces them.
     */
    private fun initDefaultEntrance() {
        ALog.d(TAG, "updateEntrance,initDefaultEntrance")
        addEntranceGroupViews(MineDataManager.getDefaultEntranceGroupList())
    }

    /**
     * R.id.bv2 is cleared first so that it only ever holds this one card.
     */
    private fun initWordBookCard() {
        wordBookCard = WordBookCardView.newInstance(this, MineDataManager.getDefaultVocabularyBookCard())
        requireView().findViewById<LinearLayout>(R.id.bv2).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.bv2).addView(wordBookCard)
    }

    /**
     * Set in initWordBookCard and refilled by updateVocabularyCard through setNewData.
     */
    private var wordBookCard: WordBookCardView? = null

    /**
     * All five views route into onClick, which dispatches on the view id.
     */
    private fun bindClickListeners() {
        requireView().findViewById<EZImageView>(R.id.f0).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.bqo).setOnClickListener(this)
        requireView().findViewById<EZImageView>(R.id.bi6).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.bi_).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.bi7).setOnClickListener(this)
    }

    /**
     * Returns early when MineDataManager.isActivityDestroyed reports true for the context. With a
     * null context the check is skipped and openSchema still runs.
     */
    private fun openSettings() {
        context?.let {
            if (MineDataManager.isActivityDestroyed(it, 1)) {
                return
            }
        }
        SchemaHandler.openSchema(context, "//profile/setting")
    }

    /**
     * The JSON puts are wrapped in defense. The value returned by e("//my/message") receives a
     * "gd_ext_json" entry holding that JSON, and its a() result is the schema handed to
     * openSchemaIfAllowed. The click event is logged whether or not the schema opens.
     */
    private fun openMyMessage() {
        val schemaBuilder = e("//my/message")
        val json = JSONObject()
        defense {
            json.put("content", "my_notice")
            json.put("enter_from", "mine")
        }
        schemaBuilder.a("gd_ext_json", json.toString())
        val schema = schemaBuilder.a()
        context?.let {
            MineDataManager.openSchemaIfAllowed(it, 1, schema)
        }
        AppLogNewUtils.onEventV3("click_my_message", null)
    }

    /**
     * In immersive mode, adds the status bar height to the a6g height, the bic top margin, the bib
     * height, and through updateMargin's second argument the bib top margin. Example: with a 24 px
     * status bar, a 56 px bib becomes 80 px tall and is pushed 24 px further down.
     */
    private fun adjustToolbarForStatusBar() {
        if (StatusBarHelper.isImmersiveEnabled()) {
            val statusBarHeight = StatusBarHeight.getHeight(context)
            val layoutTitle = requireView().findViewById<View>(R.id.a6g)
            layoutTitle.layoutParams.height = layoutTitle.layoutParams.height + statusBarHeight
            val layoutStudyPlanPlaceholder = requireView().findViewById<View>(R.id.bic)
            (layoutStudyPlanPlaceholder.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    (layoutStudyPlanPlaceholder.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin!! + statusBarHeight
            val layoutToolbar = requireView().findViewById<ConstraintLayout>(R.id.bib)
            layoutToolbar.layoutParams.height = layoutToolbar.layoutParams.height + statusBarHeight

            KYViewUtils.updateMargin(requireView().findViewById<ConstraintLayout>(R.id.bib),
                -3,
                statusBarHeight,
                -3,
                -3
            )
        }
    }

    /**
     * PullZoomView is given a6g, ha and ht. The values computed next set how far the page must
     * scroll before the compact toolbar is fully opaque.
     */
    private fun initPullZoom() {
        requireView().findViewById<PullZoomView>(R.id.aq1).setupViews(
            requireView().findViewById(R.id.a6g),
            requireView().findViewById(R.id.ha),
            requireView().findViewById(R.id.ht)
        )

        // Example: with f0 80 px tall and bi6 40 px tall, the padding range is 40.
        val studyBtnPaddingVertical =
            requireView().findViewById<EZImageView>(R.id.f0).layoutParams.height - requireView().findViewById<EZImageView>(
                R.id.bi6
            ).layoutParams.height
        val studyBtnMarginVertical =
            (requireView().findViewById<EZImageView>(R.id.bi6).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0
        // With the padding range of 40 and an 8 px bottom margin on bi6, this gives 40 / 2 - 8 =
        // 12.
        val imgIconMarginVertical = studyBtnPaddingVertical / 2 - studyBtnMarginVertical
        // Scroll distance over which the fade runs. Example: a6g 300, bib 56, tr 32 and the 12
        // above give 300 - 56 - 32 - 12 = 200.
        val mTitleAlphaHeight =
            requireView().findViewById<View>(R.id.a6g).layoutParams.height - requireView().findViewById<ConstraintLayout>(
                R.id.bib
            ).layoutParams.height - requireView().findViewById<ConstraintLayout>(R.id.tr).layoutParams.height -
                    imgIconMarginVertical

        requireView().findViewById<PullZoomView>(R.id.aq1).setOnScrollListener(object :
            PullZoomView.OnScrollListener() {
            override fun onScroll(visibleContentHeight: Int, scrolledY: Int, mPaddingTop: Int, maxOverScrollY: Int) {
                super.onScroll(visibleContentHeight, scrolledY, mPaddingTop, maxOverScrollY)
                // In the fade range, alpha is scrolledY / mTitleAlphaHeight, clamped at 0 for an
                // over-pulled negative scroll. Example: 50 / 200 = 0.25, so f0 gets 5 px top and
                // bottom padding and 10 px right padding, and bib and bi_ are drawn at 25% alpha.
                if (scrolledY <= mTitleAlphaHeight) {
                    val titleAlpha = (scrolledY.toFloat() / mTitleAlphaHeight.toFloat()).coerceAtLeast(0f)
                    val imgVerticalPadding = studyBtnPaddingVertical * titleAlpha
                    requireView().findViewById<EZImageView>(R.id.f0).setPadding(
                        0,
                        (imgVerticalPadding / 2).toInt(),
                        imgVerticalPadding.toInt(),
                        (imgVerticalPadding / 2).toInt()
                    )
                    context?.let {
                        requireView().findViewById<ConstraintLayout>(R.id.bib).setBackgroundColor(
                            KYViewUtils.getColorWithAlpha(
                                getColor(R.color.i),
                                titleAlpha
                            )
                        )
                        requireView().findViewById<TextView>(R.id.bi_).setTextColor(
                            KYViewUtils.getColorWithAlpha(
                                getColor(R.color.j6), titleAlpha
                            )
                        )
                        requireView().findViewById<ImageView>(R.id.bi7)
                            .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.l_))
                    }

                    requireView().findViewById<EZImageView>(R.id.f0).visibility = View.VISIBLE
                    requireView().findViewById<EZImageView>(R.id.bi6).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.bi_).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.bic).visibility = View.INVISIBLE
                    // Posted on every scroll callback in this range. Each post reloads the study
                    // plan icon and re-applies the status bar font.
                    viewModel?.toolbarDarkLiveData?.postValue(false)
                } else {
                    context?.let {
                        requireView().findViewById<ConstraintLayout>(R.id.bib)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.i))
                        requireView().findViewById<TextView>(R.id.bi_)
                            .setTextColor(getColor(R.color.j6))
                        requireView().findViewById<ImageView>(R.id.bi7)
                            .setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ag8))
                    }

                    requireView().findViewById<EZImageView>(R.id.f0).visibility = View.INVISIBLE
                    requireView().findViewById<EZImageView>(R.id.bi6).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.bi_).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.bic).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.bic).run {
                        // The shadow drawable is built only on the first pass through this branch
                        // and reused after that.
                        if (background == null) {
                            background =
                                    requireView().findViewById<View>(R.id.bic).let {
                                        DrawableUtils.createShadowDrawable(
                                            it,
                                            1f,
                                            4.toPxF(),
                                            Color.parseColor("#581F2229")
                                        )
                                    }
                        }
                    }
                    // A dark toolbar switches the study plan icon to its dark URL and the status
                    // bar to dark font via the observer.
                    viewModel?.toolbarDarkLiveData?.postValue(true)
                }
            }
        })
    }

    /**
     * Horizontal list with nested scrolling off. With setItemViewCacheSize(0), off-screen rows go
     * straight to the recycled pool, so convert runs again, and impressions are rebound, each time
     * a card scrolls back in.
     */
    private fun initCourseList() {
        this.courseListAdapter = CourseListAdapter((presenter as MineLoader).impressionManager)
        requireView().findViewById<RecyclerView>(R.id.ts).let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.isNestedScrollingEnabled = false
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(0)
            it.adapter = this.courseListAdapter

        }
    }

    /**
     * The observers use viewLifecycleOwner, so they stop when the view is destroyed even though
     * the ViewModel outlives it.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this,
            MineViewModel.Factory()
        ).get(MineViewModel::class.java)

        // User updates are dropped while the activity is finishing or destroyed, since
        // updateUserInfo calls requireView and loads images.
        viewModel?.userLiveData?.observe(viewLifecycleOwner, Observer {
            if (activity != null
                && !(activity?.isFinishing == true
                        || activity?.isDestroyed == true)
            ) {
                updateUserInfo(it)
            }
        })
        viewModel?.entranceLiveData?.observe(viewLifecycleOwner, Observer {
            ALog.d(
                TAG,
                "entranceData change:" +
                        "studyPlanBtn schema" + it?.studyPlanBtn?.schema + "," +
                        "studyPlanBtn lightIconUrl" + it?.studyPlanBtn?.lightIconUrl + "," +
                        "studyPlanBtn darkIconUrl" + it?.studyPlanBtn?.darkIconUrl + "\n" +
                        "courseCardList?.size:" + it?.courseCardList?.size + ",\n" +
                        "entranceGroupList?.size:" + it?.entranceGroupList?.size + ",\n" +
                        "mineTipInfo.showTips" + it?.mineTipInfo?.showTips
            )
            updateEntrance(it)
        })
        viewModel?.vocabularyCardLiveData?.observe(viewLifecycleOwner, Observer {
            ALog.a(TAG, "vocabularyBookCard change:" +
                    "\n vocabularyBookCard" + it?.vocabularyBookCard.toString()
            )
            // Assumes the emitted state itself is non-null. Only the nested card may be null, and
            // setNewData receives it as is.
            updateVocabularyCard(it.vocabularyBookCard)
        })
        // Chooses the dark or light icon URL of the current studyPlanBtn, loads it into bia, then
        // re-applies the status bar font.
        viewModel?.toolbarDarkLiveData?.observe(viewLifecycleOwner, Observer {
            (if (it) {
                studyPlanBtn?.darkIconUrl
            } else {
                studyPlanBtn?.lightIconUrl
            }).apply {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(requireView().findViewById<EZImageView>(R.id.bia))
                        .imageUrl(this)
                        .build()
                )
            }
            updateStatusBar()
        })
    }

    private fun updateVocabularyCard(vocabularyBookCard: VocabularyBookCard?) {
        wordBookCard?.setNewData(vocabularyBookCard)
    }

    /**
     * The signup entrance is always updated. The rest stops when either list is empty but not when
     * it is null. Example: an empty courseCardList keeps the old cards, while a null
     * courseCardList with non-empty groups goes on and clears the adapter.
     */
    private fun updateEntrance(entranceData: MineViewModel.EntranceState) {
        ALog.d(TAG, "updateEntrance")
        updateSignupEntrance(entranceData.fixedFeatureEntrance)

        if (entranceData.courseCardList?.isEmpty() == true || entranceData.entranceGroupList?.isEmpty() == true) {
            return
        }
        // Both scroll containers go back to the top before their content is replaced.
        view?.findViewById<PullZoomView>(R.id.aq1)?.scrollTo(0, 0)
        view?.findViewById<RecyclerView>(R.id.ts)?.scrollTo(0, 0)

        updateCourseList(entranceData.courseCardList, entranceData.mineTipInfo)
        refreshEntranceGroups(entranceData)
        updateStudyPlanButton(entranceData.studyPlanBtn)
    }

    /**
     * A null entrance hides the brs view. Otherwise it is shown and bound to the entrance.
     */
    private fun updateSignupEntrance(entrance: FixedFeatureEntrance?) {
        if (entrance == null) {
            requireView().findViewById<MineVideoCampSignupEntranceViewHolder>(R.id.brs).visible(false)
            return
        }
        requireView().findViewById<MineVideoCampSignupEntranceViewHolder>(R.id.brs).visible(true)
        requireView().findViewById<MineVideoCampSignupEntranceViewHolder>(R.id.brs).bind(entrance)
    }

    /**
     * Replacing the data and clearing exposedPositions lets every new card report a show event
     * again. The guide tips are posted so they run after the list has laid out, and are skipped if
     * the activity is finishing by then.
     */
    private fun updateCourseList(courseList: List<CourseCard>?, mineTipInfo: MineTipInfo?) {
        courseListAdapter?.setNewData(null)
        courseListAdapter?.setNewData(courseList)
        courseListAdapter?.clearExposed()
        view?.findViewById<RecyclerView>(R.id.ts)?.run {
            post {
                if (!(this@MineFragment.activity?.isFinishing == true)) {
                    showGuideTips(mineTipInfo, courseList?.size ?: 0)
                }
            }
        }
    }

    /**
     * Requires the fragment not finishing, tips flagged on and MineDataManager allowing them. If
     * any of these fails, the cover is finished. Otherwise a one-shot pre-draw listener sets the
     * tip lines and starts the cover once the list sits at horizontal offset 0.
     */
    private fun showGuideTips(tipInfo: MineTipInfo?, courseCount :Int) {
        if (!isFinishing && tipInfo != null && tipInfo.showTips && MineDataManager.canShowTips()) {
            view?.findViewById<RecyclerView>(R.id.ts)?.run {
                viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        view?.findViewById<RecyclerView>(R.id.ts)?.viewTreeObserver?.removeOnPreDrawListener(this)
                        guideCoverView?.setTipLines(tipInfo.tipLines ?: arrayOf(), courseCount)

                        // If the list is scrolled right, it jumps back to position 0 and waits for
                        // a scroll or layout callback that reports offset 0 before starting the
                        // cover.
                        if ((view?.findViewById<RecyclerView>(R.id.ts)
                                ?.computeHorizontalScrollOffset() ?: 0) > 0
                        ) {
                            (view?.findViewById<RecyclerView>(R.id.ts)
                                ?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                0,
                                0
                            )
                            // A one-element array gives both anonymous listeners one mutable flag.
                            // Whichever listener sees offset 0 first clears it and starts the
                            // cover, and the other then always returns early.
                            val waitForStable = booleanArrayOf(true)
                            view?.findViewById<RecyclerView>(R.id.ts)?.addOnScrollListener(
                                object : RecyclerView.OnScrollListener() {
                                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                        super.onScrolled(recyclerView, dx, dy)
                                        if (recyclerView.computeHorizontalScrollOffset() > 0) {
                                            return
                                        }
                                        if (!waitForStable[0]) {
                                            return
                                        }
                                        view?.findViewById<RecyclerView>(R.id.ts)?.removeOnScrollListener(this)
                                        waitForStable[0] = false
                                        guideCoverView?.reset()
                                        guideCoverView?.start(isUserVisible, true)
                                    }
                                })
                            view?.findViewById<RecyclerView>(R.id.ts)?.addOnLayoutChangeListener(
                                object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View?,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        if ((view?.findViewById<RecyclerView>(R.id.ts)
                                                ?.computeHorizontalScrollOffset() ?: 0) > 0
                                        ) {
                                            return
                                        }
                                        if (!waitForStable[0]) {
                                            return
                                        }
                                        view?.findViewById<RecyclerView>(R.id.ts)
                                            ?.removeOnLayoutChangeListener(this)
                                        waitForStable[0] = false
                                        guideCoverView?.reset()
                                        guideCoverView?.start(isUserVisible, true)
                                    }
                                })
                        } else {
                            // Already at offset 0, so the cover restarts immediately.
                            guideCoverView?.reset()
                            guideCoverView?.start(isUserVisible, true)
                        }
                        // Returning true lets the current draw go ahead.
                        return true
                    }
                })
            }
        } else {
            guideCoverView?.finish()
        }
    }

    /**
     * Clearing ht also removes the default groups added by initDefaultEntrance.
     */
    private fun refreshEntranceGroups(entranceState: MineViewModel.EntranceState) {
        requireView().findViewById<LinearLayout>(R.id.ht).removeAllViews()
        addEntranceGroupViews(entranceState.entranceGroupList)
    }

    /**
     * Only the last group gets the default entrances appended. Example: with three groups, index 2
     * gets them. Each group becomes an image or a normal group view as EntranceGroupUtils decides,
     * and a null view is skipped.
     */
    private fun addEntranceGroupViews(entranceGroupList: List<EntranceGroup>?) {
        entranceGroupList?.forEachIndexed { index, entranceGroup ->
            val group = if (index == entranceGroupList.size - 1) {
                appendDefaultEntrances(entranceGroup)
            } else {
                entranceGroup
            }
            val entranceGroupView = if (EntranceGroupUtils.isImageGroup(group)) {
                EntranceImgGroupView.newInstance(this, group)
            } else {
                EntranceNormalGroupView.newInstance(this, group)
            }
            entranceGroupView?.run {
                requireView().findViewById<LinearLayout>(R.id.ht).addView(this)
            }
        }
    }

    /**
     * Changes the given group in place. If its entrances array is null, entrances stays null and
     * the defaults are not added.
     */
    private fun appendDefaultEntrances(entranceGroup: EntranceGroup): EntranceGroup {
        val entranceArray = entranceGroup.entrances
        val entrances = entranceArray?.toMutableList()
        MineDataManager.getDefaultEntrances()?.run {
            entrances?.addAll(this)
        }
        entranceGroup.entrances = entrances?.toTypedArray()
        return entranceGroup
    }

    /**
     * A missing button or empty schema hides bia and makes it unclickable. Otherwise the button is
     * stored, and the current dark value is re-posted so the observer loads the matching icon for
     * this button.
     */
    private fun updateStudyPlanButton(studyPlanBtn: StudyPlanBtn?) {
        if (studyPlanBtn == null || studyPlanBtn.schema.isNullOrEmpty()) {
            view?.findViewById<EZImageView>(R.id.bia)?.visibility = View.GONE
            view?.findViewById<EZImageView>(R.id.bia)?.isClickable = false
            return
        }
        this.studyPlanBtn = studyPlanBtn
        // run only proceeds when toolbarDarkLiveData exists. An unset value is re-posted as false.
        viewModel?.toolbarDarkLiveData?.run {
            viewModel?.toolbarDarkLiveData?.postValue(viewModel?.toolbarDarkLiveData?.value ?: false)
        }
        view?.findViewById<EZImageView>(R.id.bia)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SchemaHandler.openSchema(context, studyPlanBtn.schema)
            }
        })
        view?.findViewById<EZImageView>(R.id.bia)?.visibility = View.VISIBLE
    }

    /**
     * A null user leaves the header unchanged. Both title views get the nickname. levelId -1 shows
     * the default avatar and text. Any other level loads the avatar into f0 with a 2f border and
     * into bi6 with a 0.5f border, shows bqp, and puts the milestone drawable right of bqq with
     * 4.toPx() padding.
     */
    private fun updateUserInfo(user: UserEntity?) {
        if (user == null) {
            return
        }
        ALog.d(
            TAG,
            "updateUserInfo: avatarUrl:${user.avatarUrl} levelId:${user.levelId} ,nickName:${user.nickName}，expireTime：${user.vipInfo?.expireTime}"
        )
        view?.findViewById<TextView>(R.id.bqq)?.text = user.nickName
        view?.findViewById<TextView>(R.id.bi_)?.text = user.nickName
        if (user.levelId == -1) {
            updateDefaultUserInfo()
        } else {
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(requireView().findViewById<EZImageView>(R.id.f0))
                    .imageUrl(user.avatarUrl)
                    .asCircle(true)
                    .placeHolderRes(R.drawable.v0)
                    .errorPlaceHolderRes(R.drawable.v0)
                    .borderParams(OLImageRequestBuilder.BorderParams(2f, R.color.q))
                    .build()
            )
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(requireView().findViewById<EZImageView>(R.id.bi6))
                    .imageUrl(user.avatarUrl)
                    .asCircle(true)
                    .placeHolderRes(R.drawable.v0)
                    .errorPlaceHolderRes(R.drawable.v0)
                    .borderParams(OLImageRequestBuilder.BorderParams(0.5f, R.color.q))
                    .build()
            )

            view?.findViewById<ImageView>(R.id.bqp)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.w0)?.text = getString(R.string.o3)
            view?.findViewById<TextView>(R.id.bqq)
                ?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ModuleManager.getResourceModule()?.getDrawableRes(user.mileStoneId),
                    null
                )
            view?.findViewById<TextView>(R.id.bqq)?.compoundDrawablePadding =
                    4.toPx()
        }
    }

    /**
     * Loads the v0 placeholder into both avatars, hides bqp, sets bqq's right padding to 0 and
     * shows the adt string. It does not clear bqq's compound drawable; handleLoginStatus does
     * that.
     */
    private fun updateDefaultUserInfo() {
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(requireView().findViewById<EZImageView>(R.id.f0))
                .imageResId(R.drawable.v0)
                .build()
        )
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(requireView().findViewById<EZImageView>(R.id.bi6))
                .imageResId(R.drawable.v0)
                .build()
        )
        view?.findViewById<ImageView>(R.id.bqp)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.bqq)?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, 0, it.paddingBottom)
        }
        view?.findViewById<TextView>(R.id.w0)?.text = getString(R.string.adt)
    }

    /**
     * Initial badge state. The same RedDotManager.isShowing(1) check drives both bi8 and bi9, and
     * bqu follows isChannelShowing.
     */
    private fun initCourseOthers() {
        o.a(
            view?.findViewById<ShapeButton>(R.id.bi8),
            if (RedDotManager.isShowing(1)) View.VISIBLE else View.GONE
        )
        o.a(
            view?.findViewById<ImageView>(R.id.bi9),
            if (RedDotManager.isShowing(1)) View.VISIBLE else View.GONE
        )
        o.a(
            view?.findViewById<ShapeButton>(R.id.bqu),
            if (RedDotManager.isChannelShowing()) View.VISIBLE else View.GONE
        )
    }

    /**
     * Example counts: 12 shows only the bi9 image, 3 shows bi8 with the text "3", and 0 or less
     * hides both badges.
     */
    private fun observeMessageBadges() {
        RedDotManager.observeMessageCount(
            this,
            Observer {
                if (it != null) {
                    val total = it.getUnreadCount()
                    ALog.d(TAG, "it：$total")

                    when {
                        total > 9 -> {
                            ALog.d(TAG, "it>9:$total")
                            requireView().findViewById<ImageView>(R.id.bi9).visibility = View.VISIBLE
                            requireView().findViewById<ShapeButton>(R.id.bi8).visibility = View.GONE
                        }
                        1 <= total && 9 >= total -> {
                            ALog.d(TAG, "it in 1..9:$total")

                            requireView().findViewById<ImageView>(R.id.bi9).visibility = View.GONE
                            requireView().findViewById<ShapeButton>(R.id.bi8).visibility =
                                    View.VISIBLE
                            requireView().findViewById<ShapeButton>(R.id.bi8).text =
                                    total.toString()
                        }
                        else -> {
                            ALog.d(TAG, "it else:$total")
                            requireView().findViewById<ImageView>(R.id.bi9).visibility =
                                    View.GONE
                            requireView().findViewById<ShapeButton>(R.id.bi8).visibility =
                                    View.GONE
                        }
                    }
                }
            })
        // The emitted value is only null-checked. Visibility is read again from
        // RedDotManager.isChannelShowing.
        RedDotManager.observeChannelUpdate(
            this,
            Observer {
                if (it != null) {
                    o.a(
                        view?.findViewById<ShapeButton>(R.id.bqu),
                        if (RedDotManager.isChannelShowing()) View.VISIBLE else View.GONE
                    )
                }
            })
    }

    /**
     * With a null context no cover is created, and every later guideCoverView?. call does nothing.
     * The cover is attached to the course list, added full-size to the activity's content root,
     * and finished at once, so it stays inactive until showGuideTips or setUserVisibleHint starts
     * it.
     */
    private fun initPullZoomPlaceholder() {
        this.guideCoverView = context?.let { MineGuideCoverView(it) }
        val coverView = this.guideCoverView ?: return

        coverView.attachRecyclerView(requireView().findViewById<RecyclerView>(R.id.ts))

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        (activity?.findViewById<View>(android.R.id.content) as? ViewGroup)?.apply {
            this.addView(coverView, params)
        }
        coverView.finish()
    }

    /**
     * Only a successful payment refreshes entrances, after a 1200 ms delay. Null or failed events
     * are ignored.
     */
    @Subscriber
    private fun onTTCJPayResultEvent(event: PayResultEvent?) {
        if (event == null) {
            return
        }

        if (event.success) {
            handler.postDelayed(object : Runnable {
                override fun run() {
                    viewModel?.refreshEntrances()
                }
            }, 1200)
        }
    }

    /**
     * A TypeResultEvent refreshes both mine data and entrances. The subscribers below refresh mine
     * data only.
     */
    @Subscriber
    private fun onLevelUpdateEvent(event: TypeResultEvent?) {
        viewModel?.refreshMineData()
        viewModel?.refreshEntrances()
    }

    @Subscriber
    private fun onMissonUpdateEvent(event: MissionUpdateEvent?) {
        viewModel?.refreshMineData()
    }

    @Subscriber
    private fun onChallengeSignUp(event: TypeEvent?) {
        viewModel?.refreshMineData()
    }

    @Subscriber
    private fun onRefreshMineTabEvent(event: RefreshMineTabEvent?) {
        viewModel?.refreshMineData()
    }

    @Subscriber
    private fun onCloseBindMobileEvent(event: ActionEvent?) {
        viewModel?.refreshMineData()
    }

    /**
     * Stores the current epoch milliseconds through VocabularySync.setHasAddVocabularyTime.
     */
    @Subscriber
    private fun onVocabularyFollow(event: VocabularyCollectEvent?) {
        ALog.d(TAG, "onVocabularyFollow:$event")
        VocabularySync.setHasAddVocabularyTime(Date().time)
    }

    /**
     * Binds each CourseCard into layout ry. exposedPositions makes sure each adapter position
     * reports one show event until clearExposed runs on the next data set.
     */
    private class CourseListAdapter(impressionManager: ImpressionManager?) :
        BaseQuickAdapter<CourseCard, BaseViewHolder>(R.layout.ry) {
        var impressionHelper: ImpressionManager? = impressionManager

        val exposedPositions = HashSet<Int>()

        override fun convert(helper: BaseViewHolder, cardItem: CourseCard) {
            bindCourseCard(helper, cardItem)
        }

        fun clearExposed() {
            exposedPositions.clear()
        }

        /**
         * A card missing its title or subtitle is drawn from a local resource: bgImgUrl is parsed
         * as a drawable resource id, and the text and icon are hidden. Otherwise the texts,
         * colors, icon and background are loaded from the card's fields, and an impression is
         * bound.
         */
        fun bindCourseCard(helper: BaseViewHolder, cardItem: CourseCard) {
            if (cardItem.title == null || cardItem.subTitle == null) {
                helper.itemView.run {
                    findViewById<TextView>(R.id.tv)?.visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tg)?.visibility = View.INVISIBLE
                    findViewById<EZImageView>(R.id.tu)?.visibility = View.INVISIBLE
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(findViewById<EZImageView>(R.id.td))
                            .imageResId(
                                cardItem.bgImgUrl.toInt()
                            )
                            .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(16f, 16f, 16f, 16f))
                            .build()
                    )

                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            SchemaHandler.openSchema(context, cardItem.schema)
                        }
                    })
                }
            } else {
                helper.itemView.apply {
                    findViewById<TextView>(R.id.tv)?.run {
                        // Text is applied only when present. A color string must be in a form
                        // Color.parseColor accepts, or it throws IllegalArgumentException.
                        cardItem.title?.text?.let { o.a(this, it) }
                        cardItem.title?.color?.run {
                            setTextColor(Color.parseColor(this))
                        }
                    }

                    findViewById<TextView>(R.id.tg)?.run {
                        cardItem.subTitle?.text?.let { o.a(this, it) }
                        cardItem.subTitle?.color?.run {
                            setTextColor(Color.parseColor(this))
                        }
                    }

                    findViewById<EZImageView>(R.id.tu).run {
                        visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(
                            OLImageRequestBuilder(findViewById<EZImageView>(R.id.tu))
                                .imageUrl(cardItem.iconUrl)
                                .build()
                        )
                    }
                    findViewById<EZImageView>(R.id.td).run {
                        visibility = View.VISIBLE
                        ImageLoaderUtils.loadImage(
                            OLImageRequestBuilder(findViewById<EZImageView>(R.id.td))
                                .imageUrl(cardItem.bgImgUrl)
                                .cornersRadius(16f)
                                .build()
                        )
                    }

                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ALog.d(
                                TAG,
                                "CourseList Click:title:" + cardItem.title + "schema:" + cardItem.schema
                            )
                            SchemaHandler.openSchema(context, cardItem.schema)
                        }
                    })

                    // Impressions are bound only when the row root is an
                    // ImpressionConstraintLayout. The a(z) callback ignores z, looks up the card's
                    // position and reports show only the first time for that position.
                    if (helper.itemView is ImpressionConstraintLayout) {
                        impressionHelper?.bindImpression(
                            (helper.itemView as ImpressionConstraintLayout),
                            object : g {
                                override fun a(z: Boolean) {
                                    val position = getItemPosition(cardItem)
                                    if (!exposedPositions.contains(position)) {
                                        reportCourseShow(cardItem.schema)
                                        exposedPositions.add(position)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }

        /**
         * sub_tab comes from the JSON in the schema's "gd_ext_json" query parameter. When that
         * parameter is missing, JSONObject("") throws, and a missing sub_tab key makes get throw.
         * Either way the exception is caught and no event is sent.
         */
        private fun reportCourseShow(schema: String) {
            try {
                val label = JSONObject()
                val extJson = JSONObject(Uri.parse(schema).getQueryParameter("gd_ext_json") ?: "")
                label.put("page_name", "mine")
                label.put("sub_tab", extJson.get("sub_tab"))
                label.put("cell_name", "course_purchase_card")
                AppLogNewUtils.onEventV3("show", label)

            } catch (e: Exception) {
            }
        }
    }
}
