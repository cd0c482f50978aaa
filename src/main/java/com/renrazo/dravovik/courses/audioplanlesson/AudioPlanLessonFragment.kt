/*
 * Shows an audio plan's lesson list in a RecyclerView with one header and an optional footer, and
 * drives popups around that list. initViews finds the views and builds the adapter, then
 * initActions subscribes to five LiveData streams of AudioPlanLessonViewModel before asking it to
 * load, so every result reaches a registered observer. Positions coming from the ViewModel count
 * lesson items only and are shifted by the adapter's header count. Each new lesson list chooses
 * between a pending WsPopupHandler popup, RecommendPopup and a one-time tip popup. The tip's timed
 * dismissal uses the shared dismissTask on MainHandler, which is cancelled again on view and
 * fragment destruction.
 */
package com.renrazo.dravovik.courses.audioplanlesson

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.o
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.IView
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.event.UnlockNextPlanEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.audioplanlesson.viewmodel.AudioPlanLessonViewModel
import com.renrazo.dravovik.courses.audioplanlesson.viewmodel.LessonPageState
import com.renrazo.dravovik.courses.audioplanlesson.viewmodel.ScrollPosition
import com.renrazo.dravovik.courses.audioplanlesson.widget.RecommendPopup
import com.renrazo.dravovik.entities.AudioPlanItem
import com.renrazo.dravovik.model.nano.AudioBottomPopup
import com.renrazo.dravovik.model.nano.ReqOfUnlockNextPlan
import com.renrazo.dravovik.model.nano.RespOfUnlockNextPlan
import com.renrazo.dravovik.wschannelhandler.WsPopupHandler
import com.renrazo.network.NetRequestProxy
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.swipeback.SwipeBackHelper
import com.renrazo.uikit.swipeback.widget.SwipeBackLayout
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider

class AudioPlanLessonFragment : BaseVmFragment() {
    /**
     * ViewModelProvider scoped to this fragment returns the same instance on repeated calls, which
     * is what the later casts of viewModel to AudioPlanLessonViewModel depend on.
     */
    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    override fun createPresenter(context: Context?): MvpPresenter<out IView> {
        return createEmptyPresenter(context) as MvpPresenter<out IView>
    }

    /**
     * Sends an "enter_page" event that holds the fields of extJson plus page_name set to
     * "lessons".
     */
    override fun initData() {
        val jsonObject = createJsonObject(extJson)
        jsonObject.put("page_name", "lessons")
        AppLogNewUtils.onEventV3("enter_page", jsonObject)
    }

    /**
     * View references stay null until initViews runs, so every use goes through safe calls.
     */
    private var statusBarView: View? = null
    private var loadingView: View? = null
    private var backButton: ImageView? = null
    private var hintTextView: TextView? = null
    private var secondaryIcon: ImageView? = null
    internal var tipAnchorView: ImageView? = null
    internal var titleView: TextView? = null
    internal var subtitleView: TextView? = null
    internal var recyclerView: RecyclerView? = null
    internal var headerView: View? = null
    internal var footerView: View? = null
    internal var adapter: AudioPlanLessonAdapter? = null
    internal var tipPopup: PopupWindow? = null

    /**
     * Created on the first getRecommendPopup call; the result, null included when no activity is
     * attached then, is kept for every later call.
     */
    private val recommendPopupLazy = lazy {
        activity?.let { RecommendPopup(it) }
    }
    /**
     * One callback instance serves every footer click.
     */
    internal val unlockCallback = UnlockPlanCallback()

    /**
     * One Runnable object is needed so postDelayed and removeCallbacks refer to the same task.
     */
    private val dismissTask = Runnable {
        if ((context as? Activity)?.isFinishing == true) return@Runnable
        tipPopup?.dismiss()
    }

    /**
     * Closes any tip still showing and drops its pending timed dismissal.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissRecommendTip()
    }

    /**
     * Results arrive only through the LiveData observers, so this runs after they are registered
     * in initActions.
     */
    fun observeLoadingState() {
        (viewModel as AudioPlanLessonViewModel).loadAudioPlanLesson()
    }

    override fun initActions(view: View?) {
        super.initActions(view)
        setupStatusBar()
        (viewModel as AudioPlanLessonViewModel).apply {
            // The fragment is the lifecycle owner, so values are delivered only while it is at
            // least started.
            lessonCardsLiveData.observe(this@AudioPlanLessonFragment, object : Observer<List<AudioPlanItem>?> {
                override fun onChanged(t: List<AudioPlanItem>?) {
                    loadingView?.visibility = View.VISIBLE
                    adapter?.setNewData(t)
                    // Runs on every delivered list, so the popup choice is made again each time.
                    handleRecommendAction()
                }
            })
            scrollPositionLiveData.observe(this@AudioPlanLessonFragment, object : Observer<ScrollPosition> {
                override fun onChanged(t: ScrollPosition?) {
                    // Example: with one header, a ViewModel position of 3 scrolls to adapter
                    // position 4.
                    val headerViewSize = adapter?.headerLayoutCount ?: 0
                    if (t!!.smooth) {
                        recyclerView?.smoothScrollToPosition(t.position + headerViewSize)
                    } else {
                        recyclerView?.scrollToPosition(t.position + headerViewSize)
                    }
                }
            })
            headerLiveData.observe(this@AudioPlanLessonFragment, object : Observer<LessonPageState> {
                override fun onChanged(t: LessonPageState?) {
                    loadingView?.visibility = View.VISIBLE
                    titleView?.text = t!!.title
                    subtitleView?.text = t.subtitle
                    bindSchemaButtons(t)
                }
            })
            bottomPopupLiveData.observe(this@AudioPlanLessonFragment, object : Observer<AudioBottomPopup> {
                override fun onChanged(t: AudioBottomPopup?) {
                    // A null popup counts as remainBottom false, so the footer is removed and not
                    // added back.
                    val remainBottom = t?.remainBottom ?: false

                    // The popup receives the value even when it is null.
                    getRecommendPopup()?.bottomPopup = t

                    // Removing first keeps at most one footer in the adapter across repeated
                    // deliveries.
                    adapter?.removeAllFooterView()
                    if (remainBottom) {
                        adapter?.addFooterView(footerView)
                        //add footer view to adapter
                        footerView?.setOnClickListener {
                            // The response or failure is handled by unlockCallback; each click
                            // sends a new request.
                            NetRequestProxy.enqueue(ApiFactory.getEzClientApi().unlockNextPlan(ReqOfUnlockNextPlan()), unlockCallback)
                        }
                    }
                }
            })
            currentIndexLiveData.observe(this@AudioPlanLessonFragment, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    // Example: header count 1, index 2 and item count 5 give 3 < 5, so item 3 is
                    // refreshed; index 4 gives 5, which is out of range and skipped.
                    val headerViewCount = adapter?.headerLayoutCount ?: 0
                    val adapterUpdateHeaderIndex = headerViewCount
                    val adapterItemCount = adapter?.itemCount ?: 0
                    if (t!! + adapterUpdateHeaderIndex < adapterItemCount) {
                        adapter?.notifyItemChanged(t + adapterUpdateHeaderIndex)
                    }
                }
            })

        }

        // Called last so every observer above already exists when data comes back.
        observeLoadingState()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        statusBarView = view?.findViewById(R.id.b4o)
        loadingView = view?.findViewById(R.id.bi4)
        backButton = view?.findViewById(R.id.ahi)
        hintTextView = view?.findViewById(R.id.bhi)
        secondaryIcon = view?.findViewById(R.id.b3l)
        tipAnchorView = view?.findViewById(R.id.b3t)
        recyclerView = view?.findViewById(R.id.bvv)
        // Inflated with no parent, so header and footer are attached to the adapter and not to the
        // layout.
        headerView = LayoutInflater.from(context).inflate(R.layout.c3, null)
        titleView = headerView?.findViewById(R.id.avu)
        subtitleView = headerView?.findViewById(R.id.avt)
        footerView = LayoutInflater.from(context).inflate(R.layout.c1, null)
        // Starts without data; lessonCardsLiveData fills it later through setNewData.
        adapter = AudioPlanLessonAdapter(null)
        recyclerView?.setHasFixedSize(true)
        val decoration = CommonSpacingItemDecoration(o.b(context, 0f).toInt(), o.b(context, 0f).toInt())
        decoration.setStartSpacingEnable(true)
        decoration.setStartSpacing(o.b(context, 20f).toInt())
        decoration.setEndSpacingEnable(true)
        decoration.setEndSpacing(o.b(context, 50f).toInt())
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        // Adding the header makes headerLayoutCount 1, which is the offset the scroll and index
        // observers add.
        adapter?.addHeaderView(headerView)
        // The loading view starts invisible; the lesson and header observers set it visible.
        hideLoadingView()
    }

    override fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.c2
    }

    private fun setupStatusBar() {
        // The margin of statusBarView is updated with the status bar height only when immersive
        // mode is supported.
        if (StatusBarHelper.isImmersiveSupported()) {
            KYViewUtils.updateLayoutMargin(statusBarView, -3, StatusBarHeight.getHeight(context), -3, -3)
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the version check;
        // LAYOUT_FULLSCREEN lets content draw beneath the status bar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        backButton?.let { TouchDelegateHelper.getInstance(it).a(10.toPxF(), 10.toPxF()) }
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun hideLoadingView() {
        loadingView?.visibility = View.INVISIBLE
    }

    /**
     * An empty hint leaves the text already shown; INVISIBLE icons keep their layout space.
     */
    private fun bindSchemaButtons(state: LessonPageState) {
        if (!TextUtils.isEmpty(state!!.hint)) {
            hintTextView?.text = state!!.hint
        }

        if (!TextUtils.isEmpty(state!!.secondarySchema)) {
            secondaryIcon?.visibility = View.VISIBLE
            secondaryIcon?.setOnClickListener {
                // The listener captures this state, so a click opens the schema from the latest
                // bound state.
                SchemaHandler.openSchema(context, state.secondarySchema)
            }
        } else {
            secondaryIcon?.visibility = View.INVISIBLE
        }

        if (!TextUtils.isEmpty(state!!.tipSchema)) {
            tipAnchorView?.visibility = View.VISIBLE
            tipAnchorView?.setOnClickListener {
                SchemaHandler.openSchema(context, state.tipSchema)
            }
        } else {
            tipAnchorView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Order matters: a pending WsPopupHandler popup wins, then RecommendPopup once all lessons are
     * finished, otherwise the tip.
     */
    private fun handleRecommendAction() {
        val recommendManager = WsPopupHandler.getInstance()
        if (recommendManager?.hasPendingPopup() == true) {
            WsPopupHandler.getInstance()?.showPendingPopup(activity)
        } else if ((viewModel as AudioPlanLessonViewModel).allLessonsFinished) {
            getRecommendPopup()?.show()
        } else {
            showRecommendTip()
        }
    }

    private fun showRecommendTip() {
        if (context == null) {
            return
        }
        // Both checks repeat inside the posted block because the activity can start finishing
        // before it runs.
        if (context is Activity && (context as Activity).isFinishing) return
        // the tip is shown only once
        val sp = SPUtils.getInstance(context, "audio_plan_recommend_tips")
        if (sp.getBoolean("audio_plan_recommend_tips_has_show_key", false)) {
            return
        }
        val anchorPopup = LayoutInflater.from(context).inflate(R.layout.c5, null)
        anchorPopup.measure(0, 0)
        // Created with focusable false, so it does not take focus away from the page.
        tipPopup = PopupWindow(anchorPopup, WRAP_CONTENT, WRAP_CONTENT, false)
        // Posting waits for the anchor's next message-queue turn; a null windowToken means the
        // anchor is not attached and showAsDropDown is skipped.
        tipAnchorView?.post {
            if (context == null) return@post
            if (context is Activity && (context as Activity).isFinishing) return@post
            if (tipAnchorView?.windowToken != null) {
                tipPopup?.showAsDropDown(tipAnchorView, (-162.15).toPx(), 6.toPx())
            }
            // Dismissal is scheduled 3000 ms later whether or not the popup was shown.
            MainHandler.getInstance().postDelayed(dismissTask, 3000)
        }
        SwipeBackHelper.addSwipeListener(activity, object : com.renrazo.uikit.swipeback.widget.SwipeBackLayout.SwipeBackListener {
            override fun onEdgeTouched(edgeFlag: Int) {
            }

            override fun onScrollPercent(percent: Float) {
                // A swipe-back that passes 10 percent closes the tip early.
                if (percent >= 0.1f) {
                    dismissRecommendTip()
                }
            }
        })
        // Saved before the posted block runs, so the tip is counted as shown even if that block
        // returns early.
        sp.put("audio_plan_recommend_tips_has_show_key", true)
    }

    /**
     * Closing the window and cancelling the timed task together keeps dismissTask from firing
     * later.
     */
    fun dismissRecommendTip() {
        tipPopup?.dismiss()
        MainHandler.getInstance().removeCallbacks(dismissTask)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the timed task is cancelled here; the window is closed in onDestroy.
        MainHandler.getInstance().removeCallbacks(dismissTask)
    }

    fun obtainViewModel(): AudioPlanLessonViewModel = ViewModelProvider(this).get(AudioPlanLessonViewModel::class.java)

    private fun getRecommendPopup(): RecommendPopup? {
        return recommendPopupLazy?.value
    }


    /**
     * Every call that reaches onResponse posts UnlockNextPlanEvent, whatever the body holds.
     * onFailure posts nothing and tells the user it failed.
     */
    class UnlockPlanCallback : Callback<RespOfUnlockNextPlan> {
        override fun onResponse(call: Call<RespOfUnlockNextPlan>?, response: SsResponse<RespOfUnlockNextPlan>?) {
            // The event carries no data from the response.
            BusProvider.post(UnlockNextPlanEvent())
        }

        override fun onFailure(call: Call<RespOfUnlockNextPlan>?, t: Throwable?) {
            showToast(R.string.qr)
        }
    }


    companion object
}
