/*
 * Builds and drives the body of a lesson detail screen: it turns the presenter's block list into a
 * column of block views keyed by block type, then applies each lesson-state response to those
 * views, records per-item progress, and appends an evaluation card and a comment list below them.
 * Taps on blocks arrive at handleSchema, which checks access and either opens a route (view types
 * 9 and 10) or pushes a child fragment over this one with a back-stack entry. Message-bus
 * subscribers react to vocabulary, exercise, spoken and ranking events by reloading lesson state,
 * and to comment events by patching or reloading the comment view. Audio callbacks reach only the
 * views stored under block types 5 and 6, and pendingAudioResume carries a pause made when leaving
 * over to the next onResume.
 */
package com.renrazo.dravovik.lesson.detailnew

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment

import bolts.Task

import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.AppRouter
import com.renrazo.base.SchemaHelper
import com.renrazo.base.event.FinishCampEvent
import com.renrazo.base.event.LessonDetailInitEvent
import com.renrazo.base.event.LessonExerciseDoneEvent
import com.renrazo.base.event.LessonStudyReachTargetEvent
import com.renrazo.base.event.LessonVocabularyDoneEvent
import com.renrazo.base.event.RankingConfigChangedEvent
import com.renrazo.base.event.SpokenTrainingResultEvent
import com.renrazo.base.event.UserMetaRefreshEvent
import com.renrazo.base.kt.dp2px
import com.renrazo.base.kt.screenHeight
import com.renrazo.base.kt.toErrorMessage
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.perf.PerfMonitor
import com.renrazo.base.settings.AppSettings
import com.renrazo.base.swipeback.SwipeBackHelper
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioBaseActivity
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.comment.CommentDeleteEvent
import com.renrazo.dravovik.comment.CommentDiggEvent
import com.renrazo.dravovik.comment.CommentRefreshEvent
import com.renrazo.dravovik.comment.CommentUpdateEvent
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.dialog.DialogManager
import com.renrazo.dravovik.entities.LessonBlockEntity
import com.renrazo.dravovik.entities.LessonBlockItem
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.entities.RewardEntity
import com.renrazo.dravovik.lesson.LessonDetailActivity
import com.renrazo.dravovik.lesson.LessonDetailController
import com.renrazo.dravovik.lesson.LessonEvaluateEvent
import com.renrazo.dravovik.lesson.detailnew.view.BlockAudioView
import com.renrazo.dravovik.lesson.detailnew.view.LessonBlockExpandStudyView
import com.renrazo.dravovik.lesson.detailnew.view.LessonBlockView
import com.renrazo.dravovik.lesson.detailnew.view.LessonDetailCommentView
import com.renrazo.dravovik.lesson.detailnew.view.LessonEvaluateView
import com.renrazo.dravovik.lesson.detailnew.view.LessonGuideView
import com.renrazo.dravovik.lesson.dynamic.DynamicManagerProvider
import com.renrazo.dravovik.lesson.step.LessonAccessChecker
import com.renrazo.dravovik.lesson.step.LessonVocabularyFragment
import com.renrazo.dravovik.lesson.step.refine.LessonRefineV3Fragment
import com.renrazo.dravovik.model.nano.BlockItemProgressStatus
import com.renrazo.dravovik.model.nano.LessonBlockProgressStatus
import com.renrazo.dravovik.model.nano.LessonCommentListResponse
import com.renrazo.dravovik.model.nano.LessonEvaluation
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.ReqOfFinishCampLessonV2
import com.renrazo.dravovik.model.nano.RespOfFinishCampLessonV2
import com.renrazo.dravovik.model.nano.RespOfLessonComment
import com.renrazo.dravovik.wschannelhandler.WsChannelManager
import com.ss.android.common.applog.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import org.json.JSONObject

/**
 * Passes itself as the listener to every block view it binds, and gets lesson data, lesson state
 * and load types from the presenter of its base class.
 */
class LessonNormalDetailFragment : BaseLessonDetailFragment(), LessonBlockView.BlockViewListener {
    /**
     * Assigned only in getContentView; initBlockViews, the comment code and the evaluate code all
     * add to or clear it, so getContentView has to run before any of them.
     */
    private lateinit var mBodyView: LinearLayout
    private var commentView: LessonDetailCommentView? = null
    /**
     * Set when showCardModeFromFragment or prepareAudioResumeIfPlaying pauses playback; onResume
     * resumes once and clears it, so one pause leads to at most one resume.
     */
    private var pendingAudioResume = false

    /**
     * Keyed by block type, not by position, so a second block of the same type replaces the
     * earlier view in this map. initBlockViews recreates it on every rebuild.
     */
    private var blockViews: SparseArrayCompat<View>? = null
    /**
     * Flat list of the items of every block, in block order, which findNextBlockItem walks to find
     * what follows a given item type.
     */
    private var blockItems: ArrayList<LessonBlockItem>? = null
    /**
     * Keyed by blockItemType and rebuilt on each lesson-state load; while it is still null, the
     * "already done" checks in the event handlers fall through and a reload happens.
     */
    private var progressStatusMap: SparseArrayCompat<BlockItemProgressStatus>? = null
    private var guideDialog: LessonGuideDialog? = null
    /**
     * showGuideDialog shows the dialog only while this is true and clears it once the dialog is
     * shown.
     */
    private var shouldShowGuideDialog = false

    /**
     * Copied from the most recent lesson state; findNextBlockItem prefers these over an item's own
     * schema for item types 5 and 6.
     */
    private var spokenSchema: String? = null
    private var assignmentSchema: String? = null

    /**
     * Set to the view built for index 0 during initBlockViews.
     */
    private var firstBlockView: LessonBlockView? = null
    /**
     * The view built for block type 6, tagged with its LessonBlockEntity; showGuideIfNeeded
     * anchors the guide to this view and reads the entity back from the tag.
     */
    private var assignmentBlockView: LessonBlockView? = null

    /**
     * Created once by showGuideIfNeeded and added to the activity rather than to mBodyView, so
     * clearing the body does not remove it.
     */
    private var guideView: LessonGuideView? = null

    /**
     * Cleared by initBlockViews and by updateEvaluateView on an empty list; while it is non-null,
     * updateEvaluateView adds no second card.
     */
    private var evaluateView: LessonEvaluateView? = null

    private val TAG = "LessonNormalDetailFragment"

    /**
     * Used for the finish-camp request sent from onLessonExerciseDone. Only a body reporting
     * hasDisplay produces a FinishCampEvent, carrying a reward built from the icon, title and
     * subtitle; a failure posts nothing.
     */
    private val finishCampCallback: Callback<RespOfFinishCampLessonV2> =
        object : Callback<RespOfFinishCampLessonV2> {
            override fun onResponse(
                call: Call<RespOfFinishCampLessonV2>?,
                response: SsResponse<RespOfFinishCampLessonV2>?
            ) {
                if (response != null && response.body() != null && response.body()?.hasDisplay()!!) {
                    val finishCampEvent = FinishCampEvent()
                    val rewardEntity = RewardEntity()
                    rewardEntity.type = 1
                    rewardEntity.iconUrl = response.body()?.getIconUrl()
                    rewardEntity.title = response.body()?.getTitle()
                    rewardEntity.subTitle = response.body()?.getSubTitle()
                    finishCampEvent.rewardEntity = rewardEntity
                    BusProvider.post(finishCampEvent)
                }
            }

            override fun onFailure(call: Call<RespOfFinishCampLessonV2>?, t: Throwable?) {
            }
        }

    /**
     * Forwards metadata only while the player holds this lesson; otherwise the type 5 and type 6
     * views are reset, so audio from another lesson is never shown on them. The safe casts skip a
     * missing entry or a view of another class.
     */
    override fun onMetadataChanged(metadataCompat: MediaMetadataCompat?) {
        if (AudioPlayerManager.isPlayingLesson((presenter as LessonDetailPresenter).mLessonId)) {
            (blockViews?.get(5) as? BlockAudioView)?.onMetadataChanged(
                metadataCompat
            )
            (blockViews?.get(6) as? BlockAudioView)?.onMetadataChanged(
                metadataCompat
            )
        } else {
            (blockViews?.get(5) as? LessonBlockView)?.resetAudio()
            (blockViews?.get(6) as? LessonBlockView)?.resetAudio()
        }
    }

    /**
     * Same gating as onMetadataChanged, applied to playback state changes.
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (AudioPlayerManager.isPlayingLesson((presenter as LessonDetailPresenter).mLessonId)) {
            (blockViews?.get(5) as? BlockAudioView)?.onPlaybackStateChanged(
                state
            )
            (blockViews?.get(6) as? BlockAudioView)?.onPlaybackStateChanged(
                state
            )
        } else {
            (blockViews?.get(5) as? LessonBlockView)?.resetAudio()
            (blockViews?.get(6) as? LessonBlockView)?.resetAudio()
        }
    }

    /**
     * Inflated with attachToRoot false, so the layout comes back detached and the caller places
     * it; the cast assumes the layout's root is a LinearLayout.
     */
    override fun getContentView(): View {
        mBodyView = LayoutInflater.from(activity).inflate(
            R.layout.lesson_normal_detail_body,
            container,
            false
        ) as LinearLayout
        return mBodyView
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.lesson_normal_detail_header
    }

    /**
     * Order matters: the blocks are built before showGuideIfNeeded, which anchors to
     * assignmentBlockView set during the build, and before the first state load, whose progress is
     * applied to the views in blockViews.
     */
    override fun onInitData(board: View?) {
        super.onInitData(board)

        (activity as? LessonDetailActivity)?.setStatusBarColor(resources.getColor(R.color.wh500))

        Logger.i(TAG, "initActions")
        // One-shot pre-draw listener: on the first pass it removes itself and, if the title is
        // taller than 80dp (measured in pixels through dp2px), sets the text to 22sp. Returning
        // true lets that frame draw.
        if (titleView != null && titleView!!.viewTreeObserver != null) {
            titleView!!.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (titleView != null && titleView!!.viewTreeObserver != null) {
                        titleView!!.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    if ((titleView?.height ?: 0) > dp2px(80)) {
                        titleView?.textSize = 22f
                    }
                    return true
                }
            })
        }

        // Posted before the blocks are built, with only the lesson id.
        BusProvider.post(LessonDetailInitEvent(presenter.mLessonId))

        initBlockViews()

        showGuideIfNeeded()

        presenter.loadLessonState(presenter.getPrimaryLoadType())
    }

    /**
     * New detail data replaces every block view, so state is loaded again with the refresh type to
     * reapply progress and schemas to the new views and to push updated arguments to child
     * fragments.
     */
    override fun onLessonDataLoaded(lesson: LessonDetailEntity?) {
        super.onLessonDataLoaded(lesson)
        Logger.i(TAG, "onLessonDetailDataRefreshed")
        refreshBlocks()
        presenter.loadLessonState(presenter.getRefreshLoadType())
    }

    private fun refreshBlocks() {
        initBlockViews()
    }

    /**
     * Returns early, leaving the current views in place, when the block list is null or empty.
     * Otherwise it clears the body, including any evaluate card and comment view, and nulls their
     * fields, so those return only after the next state load adds them again.
     */
    private fun initBlockViews() {
        Logger.i(TAG, "initBlockView")
        (activity as? LessonDetailActivity)?.getPlayerLayout()?.setVisible(true)

        val blockList: List<LessonBlockEntity>? = presenter.getDetailEntity()?.classicLesson?.blockList
        if (blockList.isNullOrEmpty()) {
            return
        }

        mBodyView.removeAllViews()
        evaluateView = null
        blockViews = SparseArrayCompat()
        commentView = null
        blockItems = ArrayList()

        // The list is read again here; the elvis return covers it turning null after the check
        // above.
        val currentBlockList = presenter.getDetailEntity()?.classicLesson?.blockList ?: return
        // Last valid index; for three blocks the loop runs over 0, 1 and 2.
        val length: Int = currentBlockList.size - 1
        for (i in 0..length) {
            val blockEntity = currentBlockList[i]
            when (blockEntity.type) {
                // These types get a LessonBlockView that also knows the following block, types 3
                // and 8 get an expand-study view, and any other type gets no view, though its
                // items are still collected below.
                1, 2, 4, 5, 6, 7, 9, 10 -> {
                    // The last block has no successor: with three blocks, i = 2 gives 2 + 1 == 3,
                    // so nextBlock is null.
                    val nextBlock = if (i + 1 == presenter.getDetailEntity()?.classicLesson?.blockList?.size) {
                        null
                    } else {
                        presenter.getDetailEntity()?.classicLesson?.blockList?.get(i + 1)
                    }
                    val view = LessonBlockView(activity)
                    view.bind(curBlock = blockEntity, nextBlock = nextBlock, index = i, listener = this)

                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = UIUtils.dip2Px(activity, 13f).toInt()

                    mBodyView.addView(view, layoutParams)
                    // If two blocks share a type, the later view wins here, while both stay in the
                    // layout.
                    blockViews?.put(blockEntity.type, view)

                    // The first block in the list, whatever its type.
                    if (i == 0) {
                        firstBlockView = view
                    }

                    if (blockEntity.type == 6) {
                        assignmentBlockView = view
                        assignmentBlockView?.tag = blockEntity
                    }
                }

                // Expand-study views are bound without a next block, padded 20dp on both sides and
                // set 32dp below the previous view.
                3, 8 -> {
                    val view = LessonBlockExpandStudyView(activity)
                    view.bind(curBlock = blockEntity, listener = this)
                    view.setPadding(
                        UIUtils.dip2Px(activity, 20f).toInt(),
                        0,
                        UIUtils.dip2Px(activity, 20f).toInt(),
                        0
                    )

                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.topMargin = UIUtils.dip2Px(activity, 32f).toInt()
                    mBodyView.addView(view, layoutParams)
                    blockViews?.put(blockEntity.type, view)
                }
            }

            // Runs for every block, including types that got no view, so blockItems keeps every
            // item in list order.
            if (blockEntity.blockItems != null) {
                blockItems?.addAll(blockEntity.blockItems!!)
            }
        }
    }

    /**
     * After the base class starts playback, the type 5 and type 6 views are synced with the
     * player's current LiveData values, which may be null, or reset when the player is not on this
     * lesson.
     */
    override fun autoPlayLesson(activity: AppCompatActivity) {
        super.autoPlayLesson(activity)
        if (AudioPlayerManager.isPlayingLesson((presenter as LessonDetailPresenter).mLessonId)) {
            ((blockViews?.get(5) as? LessonBlockView)?.updateAudio(
                AudioPlayerManager.getMetadataLiveData().value, AudioPlayerManager.getPlaybackStateLiveData().value
            ))
            ((blockViews?.get(6) as? LessonBlockView)?.updateAudio(
                AudioPlayerManager.getMetadataLiveData().value, AudioPlayerManager.getPlaybackStateLiveData().value
            ))
        } else {
            (blockViews?.get(5) as? LessonBlockView)?.resetAudio()
            (blockViews?.get(6) as? LessonBlockView)?.resetAudio()
        }
    }

    /**
     * The access check runs on the normalized card type, but routing below still uses the raw
     * cardType. The bundle collects the offline flag, lesson meta, every query parameter of the
     * schema and an enter_from value read from the gd_ext_json parameter.
     */
    override fun handleSchema(requestType: Int, schema: String, viewType: Int, cardType: Int) {
        if (!checkLessonAccess(requestType, viewType, normalizeBlockType(cardType))) {
            return
        }

        val parsedUri = Uri.parse(schema)
        val itemSchemaBundle = Bundle()
        var childFragment: Fragment? = null
        var perfName = ""
        itemSchemaBundle.putBoolean("use_offline_data", presenter.isUseOfflineData())
        itemSchemaBundle.putParcelable("lesson_meta", presenter.getDetailEntity()?.lessonMeta)
        // Each query parameter becomes a string extra; later puts with the same key overwrite
        // these, so a query parameter named enter_from is replaced by the value from gd_ext_json.
        parsedUri.queryParameterNames?.forEach {
            itemSchemaBundle.putString(it, parsedUri.getQueryParameter(it))
        }
        // enter_from
        val event = parsedUri.getQueryParameter("gd_ext_json")
        val json = JsonUtils2.parse(event ?: "")
        itemSchemaBundle.putString("enter_from", json.optString("enter_from"))
        // View types 9 and 10 leave this screen through the router. Card types other than 5, 6 and
        // 11 do nothing further here.
        if (viewType == 9 || viewType == 10) {
            itemSchemaBundle.putBoolean("use_offline_data", presenter.isUseOfflineData())
            when (cardType) {
                5 -> {
                    val launchContext = context
                    // Module loading runs off the main thread. A failed load is logged and yields
                    // null, which falls back to the tapped schema; the module's spoken schema is
                    // used only when it is non-empty. The context is captured before the task
                    // starts.
                    Task.callInBackground {
                        val dynamicManager =
                            DynamicManagerProvider.getManager()
                        val module = try {
                            dynamicManager.loadModule(
                                presenter.mLessonId,
                                LoginManager.getInstance()?.getUserId() ?: "",
                                LoginManager.getInstance()?.getAccountInfo()
                            )
                        } catch (e: Exception) {
                            Logger.e(TAG, "loadModule error: $e")
                            null
                        }
                        itemSchemaBundle.putString("source", "lesson_detail")
                        val classicLesson = presenter.getDetailEntity()?.lessonMeta?.levelName ?: ""
                        itemSchemaBundle.putString(
                            "level_name",
                            classicLesson
                        )
                        itemSchemaBundle.putString("gd_ext_json", presenter.gdExtJson)
                        AppRouter.openWithExtras(
                            launchContext,
                            if (module?.getLessonState()?.studyState?.spokenSchema?.isNotEmpty() == true) {
                                module?.getLessonState()?.studyState?.spokenSchema
                            } else {
                                schema
                            },
                            itemSchemaBundle
                        )
                    }
                    // Runs right away on the calling thread, without waiting for the background
                    // routing to finish.
                    showCardModeFromFragment()
                }
                6 -> {
                    // The saved schema is looked up per user under the lesson id followed by
                    // "assignment_schema"; with no lessonMeta, Kotlin string concatenation makes
                    // the key start with the text "null".
                    val assignmentSchema = SchemaHelper.getSavedSchema(
                        context!!,
                        LoginManager.getInstance()?.getUserId() ?: "",
                        presenter.getDetailEntity()?.lessonMeta?.lessonId + "assignment_schema"
                    )
                    // A non-empty saved schema wins and is opened without the bundle; otherwise
                    // the tapped schema is opened with the extras.
                    if (assignmentSchema.isNotEmpty()) {
                        AppRouter.open(context, assignmentSchema)
                    } else {
                        // gd_ext_json is replaced, with enter_from set to lesson_detail, only when
                        // the presenter has a value; otherwise the bundle keeps the query
                        // parameter copied above, if any.
                        if (!TextUtils.isEmpty(presenter.gdExtJson)) {
                            val jsonObject = JsonUtils2.parse(presenter.gdExtJson)
                            jsonObject.put("enter_from", "lesson_detail")
                            itemSchemaBundle.putString("gd_ext_json", jsonObject.toString())
                        }
                        AppRouter.openWithExtras(context, schema, itemSchemaBundle)
                    }
                    showCardModeFromFragment()
                }
                // Opened with no extras, and card mode is not shown.
                11 -> {
                    AppRouter.open(context, schema)
                }
            }
        } else {
            // Card types 3, 4 and 7 share ExpandStudyFragment and differ only in perf name. Any
            // other card type leaves childFragment null and perfName empty.
            run {
                when (cardType) {
                    1 -> {
                        perfName = "lessonVocabulary"
                        childFragment = LessonVocabularyFragment()
                    }
                    4 -> {
                        perfName = "detailExample"
                        childFragment = ExpandStudyFragment()
                    }
                    3 -> {
                        perfName = "detailGrammar"
                        childFragment = ExpandStudyFragment()
                    }
                    10 -> {
                        perfName = "lessonRefine"
                        childFragment = LessonRefineV3Fragment()
                    }
                    7 -> {
                        perfName = "lessonCulture"
                        childFragment = ExpandStudyFragment()
                    }
                }
            }

            PerfMonitor.getInstance().start(perfName)
            // putLessonArguments overwrites keys set above, such as lesson_meta, enter_from,
            // use_offline_data and gd_ext_json, so the child gets the presenter's values rather
            // than those from the schema.
            putLessonArguments(itemSchemaBundle)
            childFragment?.arguments = itemSchemaBundle
            if (childFragment == null) {
                return
            }
            // This fragment is hidden, not removed, and the child is added under its class's
            // simple name with a back-stack entry, so Back pops the child and shows this fragment
            // again, which reaches onHiddenChanged(false). commitAllowingStateLoss lets the commit
            // go through even after state has been saved.
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
                ?.hide(this)
                ?.add(R.id.fragment_container, childFragment!!, childFragment!!.javaClass.simpleName)
                ?.addToBackStack("lesson_detail_root_fragment")
                ?.commitAllowingStateLoss()

            // Visibility hints are swapped so the child counts as visible and this fragment does
            // not.
            childFragment?.userVisibleHint = true
            userVisibleHint = false
        }
    }

    /**
     * Login is required only for card types 5 and 6 opened from view types 9 or 10. For example,
     * view type 10 with card type 11 arrives here as 5, so privilege is false and a logged-out
     * user is sent to login.
     */
    private fun checkLessonAccess(requestType: Int, viewType: Int, cardType: Int): Boolean {
        var privilege = true
        // cards 5 and 6 opened from view types 9 and 10 require login
        if ((viewType == 9 || viewType == 10)
            && (cardType == 5 || cardType == 6)
        ) {
            privilege = false
        }
        return checkAccess(requestType, privilege)
    }

    /**
     * Request type 0 always denies and, while attached, opens the course-package flow with the
     * lesson's privilegeAcquireType (0 when missing). Any other request type denies only for a
     * logged-out user without privilege, and starts login in that case.
     */
    private fun checkAccess(requestType: Int, privilege: Boolean): Boolean {
        return when (requestType) {
            0 -> {
                if (activity != null) {
                    CoursePackageNavigator.navigate(
                        context,
                        presenter.getDetailEntity()?.lessonMeta?.privilegeAcquireType ?: 0,
                        "lesson_detail"
                    )
                }
                false
            }
            else -> {
                if (!LoginManager.getInstance()?.isLogin()!! && !privilege) {
                    LoginManager.getInstance()?.login(context, "lesson_detail")
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Pauses only when the player holds this lesson, and marks the pause so onResume resumes it.
     */
    fun showCardModeFromFragment() {
        (activity as? LessonDetailController)?.showCardMode()

        if (AudioPlayerManager.isPlayingLesson(presenter.mLessonId)) {
            pendingAudioResume = true
            AudioPlayerManager.pause()
        }
    }

    /**
     * Unlike showCardModeFromFragment, this pauses any audio that is playing or prepared, whatever
     * lesson it belongs to.
     */
    fun prepareAudioResumeIfPlaying() {
        (activity as? LessonDetailController)?.showCardMode()

        if (AudioPlayerManager.isPlaying() || AudioPlayerManager.isPrepared()) {
            pendingAudioResume = true
            AudioPlayerManager.pause()
        }
    }

    /**
     * Hidden flips when handleSchema pushes a child fragment and when Back pops it; the presenter,
     * the swipe-back helper and the comment view are told each time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter?.setFragmentHidden(hidden)
        if (hidden) {
            SwipeBackHelper.onPageHidden(activity)
            commentView?.onHide()
        } else {
            SwipeBackHelper.onPageShown(activity)
            commentView?.onShow()
        }
    }

    /**
     * Resumes audio paused on the way out at most once, binds the channel client to the activity
     * when the channel is enabled, then tries the guide dialog.
     */
    override fun onResume() {
        super.onResume()

        if (pendingAudioResume) {
            AudioPlayerManager.resume()
            pendingAudioResume = false
        }

        if (WsChannelManager.isEnabled()) {
            val wsClient = WsChannelManager.getInstance()
            if (wsClient != null) {
                wsClient.bindActivity(activity!!)
            }
        }
        showGuideDialog()
    }

    /**
     * A child fragment pushed by handleSchema sets this fragment's hint to false; becoming visible
     * again tries the guide dialog.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            showGuideDialog()
        }
    }

    /**
     * Needs both the flag and the app setting. The dialog is created lazily and shown only when
     * not already showing; the flag is cleared only after a show, so it stays set while the dialog
     * is already up.
     */
    private fun showGuideDialog() {
        if (shouldShowGuideDialog && AppSettings.isLessonGuideEnabled()) {
            if (guideDialog == null) {
                guideDialog = LessonGuideDialog(activity)
            }
            if (guideDialog != null && !guideDialog!!.isShowing) {
                guideDialog?.show()
                shouldShowGuideDialog = false
            }
        }
    }

    /**
     * The guide view lives on the activity and the dialog in its own window, so both are hidden or
     * dismissed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        guideView?.hide()
        guideDialog?.dismiss()
    }

    /**
     * Rebuilds the blocks first, then marks the activity for a first load and a refresh and
     * refreshes its audio controller and player layout.
     */
    @Subscriber
    private fun onUserMetaRefreshEvent(userMetaRefreshEvent: UserMetaRefreshEvent) {
        refreshBlocks()
        (activity as? LessonDetailActivity)?.setFirstLoad(true)
        (activity as? AudioBaseActivity)?.getAudioController()?.refresh()

        (activity as? LessonDetailActivity)?.getPlayerLayout()?.refresh()
        (activity as? LessonDetailActivity)?.setNeedRefresh(true)
    }

    /**
     * Skipped when the activity is gone or item type 10 already has progress status 1. A reload
     * starts for each message matching this lesson with the duration reached, so two matching
     * messages cause two loads.
     */
    @Subscriber
    private fun onLessonManuscriptDone(lessonStudyReachTargetEvent: LessonStudyReachTargetEvent) {

        val activity = activity
        if (activity == null || activity.isFinishing()) {
            return
        }

        if (progressStatusMap?.get(10)?.progressStatus == 1) {
            return
        }

        for (lessonStudyReachTarget127Msg in lessonStudyReachTargetEvent.msgList) {
            if (lessonStudyReachTarget127Msg.lessonId == presenter.mLessonId && lessonStudyReachTarget127Msg.studyDurationReach) {
                presenter.loadLessonState(presenter.getRefreshLoadType())
            }
        }
    }

    /**
     * Skipped when the activity is gone, the event is for another lesson, or item type 1 already
     * has progress status 1; otherwise one refresh-type reload.
     */
    @Subscriber
    private fun onLessonVocabularyDone(lessonVocabularyEvent: LessonVocabularyDoneEvent) {
        val activity = activity
        if (activity == null || activity.isFinishing()) {
            return
        }

        if (lessonVocabularyEvent.lessonId != presenter.mLessonId) {
            return
        }

        if (progressStatusMap?.get(1)?.progressStatus == 1) {
            return
        }

        presenter.loadLessonState(presenter.getRefreshLoadType())
    }

    /**
     * For this lesson, it marks item 6 finished, reloads state, flags the dialog manager for a
     * pending show and sends the finish-camp request, whose callback may post a reward event.
     */
    @Subscriber
    private fun onLessonExerciseDone(exerciseEvent: LessonExerciseDoneEvent) {
        if (exerciseEvent.lessonId == presenter.mLessonId && context != null) {
            LessonAccessChecker.markFinished(presenter.mLessonId, 6)
            presenter.loadLessonState(presenter.getRefreshLoadType())
            DialogManager.setPendingShow(true)
            val request = ReqOfFinishCampLessonV2()
            request.setLessonId(exerciseEvent.lessonId)
            val ezClientApi = ApiFactory.getEzClientApi()
            val call = ezClientApi.finishCampLessonV2(request)
            ApiRequestHelper.enqueue(call, finishCampCallback)
        }
    }

    /**
     * Uses the primary load type, so onLessonStateLoaded does not push updated arguments to child
     * fragments for this reload.
     */
    @Subscriber
    private fun onSpokenTrainingResult(spokenResultEvent: SpokenTrainingResultEvent) {
        if (spokenResultEvent.lessonId == presenter.mLessonId && context != null) {
            presenter.loadLessonState(presenter.getPrimaryLoadType())
        }
    }

    /**
     * Same as the spoken result handler: a primary-type reload for this lesson only.
     */
    @Subscriber
    private fun onRankingConfigChanged(rankingConfigChangedEvent: RankingConfigChangedEvent) {
        if (rankingConfigChangedEvent.lessonId == presenter.mLessonId && context != null) {
            presenter.loadLessonState(presenter.getPrimaryLoadType())
        }
    }

    /**
     * The same keys go to new child fragments in handleSchema and to BundleUpdateListener
     * fragments after a refresh-type state load, so both paths get one set of arguments.
     */
    private fun putLessonArguments(bundle: Bundle) {
        bundle.putParcelable("lesson_meta", presenter.getDetailEntity()?.lessonMeta)
        bundle.putString("lesson_id", presenter.mLessonId)
        bundle.putString("enter_from", enterFrom)
        bundle.putBoolean("use_offline_data", presenter.isUseOfflineData())
        bundle.putString("open_url", presenter.getOpenUrl())
        bundle.putString("course_name", presenter.getCourseName())
        bundle.putString("course_id", presenter.getCourseId())
        bundle.putString("gd_ext_json", presenter.gdExtJson)
        bundle.putString(
            "lesson_note_detail_schema",
            presenter.getDetailEntity()?.lessonCommon?.noteDetailSchema
        )
        bundle.putInt(
            "extra_lesson_privilege",
            presenter.getLessonPrivilege()
        )
    }

    /**
     * Requests comments for this lesson with fixed paging arguments; the result goes to
     * commentCallback.
     */
    private fun loadLessonComments() {
        val lessonCommentApi = ApiFactory.getEzClientApi()
        val call = lessonCommentApi.lessonComment(
            0, 5, presenter.mLessonId,
            3
        )
        ApiRequestHelper.enqueue(call, commentCallback)
    }

    /**
     * Results that arrive after the fragment is detached or destroyed are dropped. A response
     * binds its body's data, which may be null, and a failure binds an error message.
     */
    private val commentCallback: Callback<RespOfLessonComment> =
        object : Callback<RespOfLessonComment> {
            override fun onResponse(
                call: Call<RespOfLessonComment>?,
                response: SsResponse<RespOfLessonComment>?
            ) {
                if (isDetachedOrDestroyed) {
                    return
                }

                bindCommentList(response?.body()?.data)
            }

            override fun onFailure(call: Call<RespOfLessonComment>?, t: Throwable?) {
                if (isDetachedOrDestroyed) {
                    return
                }

                bindCommentError(toErrorMessage(t))
            }
        }

    /**
     * Creates the comment view on first use and appends it to the end of the body; its retry
     * action calls loadLessonComments again.
     */
    private fun bindCommentError(errorMsg: String) {
        if (commentView == null) {
            commentView = LessonDetailCommentView(context)
            mBodyView.addView(commentView)
        }

        commentView?.bindError(errorMsg) {
            loadLessonComments()
        }
    }

    /**
     * Same lazy creation as bindCommentError. Since initBlockViews nulls commentView and clears
     * the body, the first bind after a rebuild appends a fresh view at the bottom.
     */
    private fun bindCommentList(commentList: LessonCommentListResponse?) {
        if (commentView == null) {
            commentView = LessonDetailCommentView(context)
            mBodyView.addView(commentView)
        }

        commentView?.bindData(commentList, presenter?.mLessonId ?: "", lifecycle)
    }

    override fun onPageRefresh() {
        super.onPageRefresh()
        Logger.i(TAG, "onLessonStateLoadFail")
    }

    /**
     * A null response stops after the base call. Otherwise the state goes to the activity, the
     * privilege status is set (1 when missing), progress and schemas are refreshed, arguments are
     * pushed for refresh-type loads, the evaluate card is updated, and comments are requested on
     * every such load.
     */
    override fun onLessonStateLoaded(lessonStateResponse: LessonStateResponse?, requestType: Int) {
        super.onLessonStateLoaded(lessonStateResponse, requestType)

        Logger.i(TAG, "onLessonStateLoadSuccess")
        if (lessonStateResponse == null) {
            return
        }
        // set state
        (activity as? LessonDetailActivity)?.setLessonState(lessonStateResponse)
        presenter.setPrivilegeStatus(lessonStateResponse.studyState?.lessonPrivilegeStatus ?: 1)

        // A fresh map each time, so item types missing from this response no longer have progress.
        progressStatusMap = SparseArrayCompat()
        spokenSchema = lessonStateResponse.studyState?.spokenSchema
        assignmentSchema = lessonStateResponse.studyState?.assignmentSchema

        val spokenBlockView = blockViews?.get(9)
        val assignmentBlockView = blockViews?.get(10)
        // Block types 9 and 10 are updated only when the matching schema is non-empty; a missing
        // grade becomes an empty string and a missing finished flag becomes false.
        if (spokenBlockView is LessonBlockView && !TextUtils.isEmpty(spokenSchema)) {
            spokenBlockView.updateEvaluate(
                lessonStateResponse.studyState?.oralGrade?.toString() ?: "",
                spokenSchema ?: "",
                5,
                lessonStateResponse.studyState?.hasOralFinished() ?: false
            )
        }
        if (assignmentBlockView is LessonBlockView && !TextUtils.isEmpty(assignmentSchema)) {
            assignmentBlockView.updateEvaluate(
                lessonStateResponse.studyState?.assignmentExactGrade?.toString() ?: "",
                assignmentSchema ?: "",
                6,
                lessonStateResponse.studyState?.hasAssignmentFinished() ?: false
            )
        }

        // Each block's progress is paired with the next one: for three entries the pairs are (0,
        // 1), (1, 2) and (2, null). Item progress is keyed by blockItemType, so a later duplicate
        // type overwrites an earlier one.
        lessonStateResponse.studyState?.progressList?.let { progressList ->
            for (i in 0..(progressList.size - 1)) {
                val progress = progressList[i]
                val nextBlockProgress =
                    if (i + 1 == lessonStateResponse.studyState?.progressList?.size) {
                        null
                    } else {
                        lessonStateResponse.studyState?.progressList?.get(i + 1)
                    }
                updateBlockProgress(progress, nextBlockProgress)
                progress?.itemProgressList?.forEach { bi ->
                    progressStatusMap?.put(bi.blockItemType, bi)
                }
            }
        }

        // Only refresh-type loads reach every fragment in the activity's manager that implements
        // BundleUpdateListener, including children added by handleSchema.
        if (requestType == presenter.getRefreshLoadType()) {
            activity?.supportFragmentManager?.fragments?.forEach {
                if (it is BundleUpdateListener) {
                    val bundle = Bundle()
                    putLessonArguments(bundle)
                    it.onBundleUpdate(bundle)
                }
            }
        }
        updateEvaluateView(lessonStateResponse.evaluation?.toList())

        loadLessonComments()
    }

    /**
     * An empty or null list removes any card. A non-empty list adds a card only when none exists,
     * so an existing card is not bound again. The card is 140dp tall with 20dp top and side
     * margins and is appended to the end of the body.
     */
    private fun updateEvaluateView(evaluateList: List<LessonEvaluation>?) {
        if (context == null) {
            return
        }
        if (evaluateList.isNullOrEmpty()) {
            if (evaluateView != null) {
                mBodyView.removeView(evaluateView)
                evaluateView = null
            }
        } else {
            if (evaluateView != null) {
                return
            }
            evaluateView = LessonEvaluateView(
                context!!
            )
            evaluateView?.bind(
                presenter.mLessonId,
                (activity as? LessonDetailActivity)?.getLessonState(),
                presenter?.getDetailEntity()?.lessonMeta?.levelName ?: ""
            )
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp2px(140)
            )
            layoutParams.topMargin = dp2px(20)
            layoutParams.leftMargin = dp2px(20)
            layoutParams.rightMargin = dp2px(20)

            // The listener stays attached until the card's top is on screen: a y of 0 is skipped,
            // while y = 1500 with a screen height of 2000 logs cell_show once and removes the
            // listener.
            evaluateView?.viewTreeObserver?.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val location = IntArray(2)
                    evaluateView?.getLocationOnScreen(location)
                    if (location[1] != 0 && location[1] < screenHeight()) {
                        evaluateView?.viewTreeObserver?.removeOnPreDrawListener(this)

                        val jsonObj = JSONObject()
                        jsonObj.put("cell_type", "card")
                        jsonObj.put("content", "lesson_grade")
                        jsonObj.put("position", "lesson_detail")
                        jsonObj.put("level_name", presenter?.getDetailEntity()?.lessonMeta?.levelName)
                        AppLogger.onEvent("cell_show", jsonObj)
                    }
                    return true
                }
            })

            mBodyView.addView(evaluateView, layoutParams)
        }
    }

    /**
     * Looks up the view by block type, or 0 when the progress is null; only views that are
     * BlockAudioView get the progress.
     */
    private fun updateBlockProgress(
        curBlockProgress: LessonBlockProgressStatus?,
        nextBlockProgress: LessonBlockProgressStatus?
    ) {
        (blockViews?.get(curBlockProgress?.blockType ?: 0) as? BlockAudioView)?.updateProgress(
            curBlockProgress,
            nextBlockProgress
        )
    }

    /**
     * Runs once, tracked by a stored preference that is written before the guide appears. The
     * guide is added to the activity hidden and placed on the assignment view's first pre-draw; if
     * that view is null, the guide stays hidden.
     */
    private fun showGuideIfNeeded() {
        if (PreferenceHelper.getInstance(context, "lesson_detail_guide").getBoolean("has_show_unfix_guide")) {
            return
        }
        PreferenceHelper.getInstance(context, "lesson_detail_guide")
            .putBoolean("has_show_unfix_guide", true)

        guideView = LessonGuideView(context)
        (activity as? LessonDetailActivity)?.addGuideView(guideView as View)
        guideView?.visibility = View.GONE

        assignmentBlockView?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Placed 145dp above the block's top: with a top of 600px and dp2px(145) = 435px,
                // top is 165.
                val top =
                    (assignmentBlockView?.getBlockRectF()?.top
                        ?: 0f) - dp2px(145)
                val blockEntity = assignmentBlockView?.tag as? LessonBlockEntity

                val location = IntArray(2)
                descView?.getLocationOnScreen(location)

                guideView?.show(blockEntity, top.toInt(), location[1])

                guideView?.visibility = View.VISIBLE

                assignmentBlockView?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * Returns the first item after an item of the given type whose own type differs; repeats of
     * that type are skipped by continue. For types [1, 1, 4, 5] and type 1 it returns the item of
     * type 4. Null comes back when the type is absent or nothing follows it. The returned item in
     * blockItems is changed in place.
     */
    fun findNextBlockItem(type: Int): LessonBlockItem? {
        var findBlock = false
        var item: LessonBlockItem?
        val it = blockItems?.iterator()

        while (it != null && it.hasNext()) {
            item = it.next()
            if (type == item.type) {
                findBlock = true
                continue
            }

            if (findBlock) {
                // -1 marks "no progress recorded": a recorded status of 0 gives 0, while a missing
                // entry, or a negative recorded status, gives 1.
                val progress = progressStatusMap?.get(item.type)?.privilegeStatus ?: -1

                if (progress > -1) {
                    item.privilegeStatus = progressStatusMap?.get(item.type)?.privilegeStatus ?: 0
                } else {
                    item.privilegeStatus = 1
                }

                // For item types 5 and 6 the schema cached from the last state load replaces the
                // item's own schema when it is non-empty.
                if (item.type == 5) {
                    item.schema = spokenSchema.let {
                        if (spokenSchema.isNullOrEmpty()) {
                            item.schema
                        } else {
                            spokenSchema!!
                        }
                    }
                } else if (item.type == 6) {
                    item.schema = assignmentSchema.let {
                        if (assignmentSchema.isNullOrEmpty()) {
                            item.schema
                        } else {
                            assignmentSchema!!
                        }
                    }
                }

                return item
            }
        }

        return null
    }

    /**
     * Removes the card from the layout but keeps evaluateView set, so updateEvaluateView adds no
     * new card until initBlockViews clears the field.
     */
    @Subscriber
    fun updateLessonEvaluate(event: LessonEvaluateEvent) {
        if (event.lessonId == presenter.mLessonId && evaluateView != null) {
            mBodyView.removeView(evaluateView)
        }
    }

    /**
     * When the view reports it needs a reload, comments are fetched again; otherwise the deep
     * clone of the event's comment is applied. With no comment view, nothing happens.
     */
    @Subscriber
    @Throws(CloneNotSupportedException::class)
    fun updateCommentList(event: CommentUpdateEvent) {
        if (commentView != null && commentView!!.needReload()) {
            loadLessonComments()
        } else {
            commentView?.updateComment(event.comment.deepClone())
        }
    }

    /**
     * Same reload-or-patch rule, removing the comment by id.
     */
    @Subscriber
    fun updateCommentList(event: CommentDeleteEvent) {
        if (commentView != null && commentView!!.needReload()) {
            loadLessonComments()
        } else {
            commentView?.removeComment(event.commentId)
        }
    }

    /**
     * Same reload-or-patch rule, updating the reply on the given comment.
     */
    @Subscriber
    fun updateCommentList(event: CommentRefreshEvent) {
        if (commentView != null && commentView!!.needReload()) {
            loadLessonComments()
        } else {
            commentView?.updateReply(event.commentId, event.reply)
        }
    }

    /**
     * Same reload-or-patch rule, except that digg events with status -3 are not applied.
     */
    @Subscriber
    fun updateCommentList(event: CommentDiggEvent) {
        if (commentView != null && commentView!!.needReload()) {
            loadLessonComments()
        } else if (event.status != -3) {
            commentView?.updateDigg(event)
        }
    }

    /**
     * Fragments in the activity that implement this get a fresh argument bundle after each
     * refresh-type lesson-state load.
     */
    interface BundleUpdateListener {
        fun onBundleUpdate(bundle: Bundle)
    }

    // card type 11 is checked like card type 5
    private fun normalizeBlockType(cardType: Int): Int {
        // For example, handleSchema with card type 11 passes 5 to checkLessonAccess, while its
        // routing switch still sees 11.
        if (cardType == 11) {
            return 5
        }
        return cardType
    }
}
