/*
 * Builds the body of a lesson detail page from the lesson's block list, sends block item clicks to
 * step fragments or external schemas, and shows study progress, an evaluation card and comments
 * below the blocks. initActions and onLessonLoaded call rebuildBlockViews, which fills mBodyView,
 * keys block views by block type in blockViewMap and gathers all block items into blockItems;
 * refreshViews then picks the EZO or normal header layout. presenter.startPage is called with
 * headerCallbackId or pageCallbackId, and onLessonStateResponse stores itemProgressMap and the
 * spoken and assignment schemas, pushes progress into block views, adds or removes the evaluation
 * card and finally calls loadComments. Bus subscribers call startPage again when steps finish
 * elsewhere, and audio session callbacks drive the views of block types 5 and 6. getBlockItem only
 * gives full results once both blockItems and itemProgressMap have been filled.
 */
package com.renrazo.dravovik.courses.detailnew

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bolts.Task
import com.bytedance.common.utility.o
import com.bytedance.common.utility.collection.b_2
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics as AppEvent
import com.renrazo.base.event.LessonJoinEvent
import com.renrazo.base.event.LessonKeyEvent
import com.renrazo.base.event.LessonResultEvent
import com.renrazo.base.event.LessonScoreEvent
import com.renrazo.base.event.LessonTargetEvent
import com.renrazo.base.event.ReachTargetListEvent
import com.renrazo.base.event.SwitchDetailFragmentEvent
import com.renrazo.base.event.UserMetaRefreshEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.base.widget.PrivilegeDialog as LessonDialog
import com.renrazo.doraemon.UserStorage
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioBaseActivity
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.courses.LessonDetailHost
import com.renrazo.dravovik.courses.comment.CommentAddEvent
import com.renrazo.dravovik.courses.comment.CommentDeleteEvent
import com.renrazo.dravovik.courses.comment.CommentDiggEvent as CommentStatusEvent
import com.renrazo.dravovik.courses.comment.CommentUpdateEvent
import com.renrazo.dravovik.courses.detailnew.view.LessonBlockExpandStudyView
import com.renrazo.dravovik.courses.detailnew.view.LessonBlockNormalView
import com.renrazo.dravovik.courses.detailnew.view.LessonDetailCommentView
import com.renrazo.dravovik.courses.detailnew.view.LessonGuideView
import com.renrazo.dravovik.courses.detailnew.view.LessonBlockPlaybackListener as ProgressAwareBlockView
import com.renrazo.dravovik.courses.detailnew.view.WrapLessonEvaluateView
import com.renrazo.dravovik.courses.dynamic.DynamicDataManager
import com.renrazo.dravovik.courses.more.culture.CultureFragment
import com.renrazo.dravovik.courses.step.BlockItemLearnEvent
import com.renrazo.dravovik.courses.step.ExampleSentenceFragment
import com.renrazo.dravovik.courses.step.GrammarFragment
import com.renrazo.dravovik.courses.step.StepDetailWordFragment
import com.renrazo.dravovik.courses.step.StepTracker
import com.renrazo.dravovik.courses.step.refine.RefineStepFragment
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.dravovik.entities.LessonBlockEntity
import com.renrazo.dravovik.entities.LessonBlockItem
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.model.nano.BlockItemProgressStatus
import com.renrazo.dravovik.model.nano.LessonBlockProgressStatus
import com.renrazo.dravovik.model.nano.LessonCommentListResponse
import com.renrazo.dravovik.model.nano.LessonEvaluation
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.ReqOfFinishCampLessonV2
import com.renrazo.dravovik.model.nano.RespOfFinishCampLessonV2
import com.renrazo.dravovik.model.nano.RespOfLessonComment
import com.renrazo.dravovik.wschannelhandler.EvaluatePopupHandler
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.util.errorMessage
import com.renrazo.uikit.swipeback.SwipeBackHelper
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject
import java.util.ArrayList

class LessonNormalDetailFragment : LessonDetailBaseFragment(), LessonBlockNormalView.OnBlockItemClickListener {
    private val TAG = "LessonNormalDetailFragment"

    /**
     * Set only to the view of the block of type 6 in rebuildBlockViews; that view's tag holds the
     * block entity, which showGuideIfNeeded reads back to place the guide.
     */
    var blockView: LessonBlockNormalView? = null

    /**
     * Created in showGuideIfNeeded only while the guide preference flag is unset, and released in
     * onDestroy.
     */
    var guideView: LessonGuideView? = null

    /**
     * Non-null only while the evaluation card belongs to mBodyView; updateEvaluateCard and
     * updateLessonEvaluate remove the card and reset this to null. ensureCommentView reads it to
     * choose the comment view's top padding.
     */
    var evaluateView: WrapLessonEvaluateView? = null


    private val blockSpacing = 4
    /**
     * Receives the finish-camp response; both of its methods are empty, so the request's outcome
     * is not used.
     */
    private val exerciseCallback = FinishCampCallback()
    private val bubbleListener = CommentBubbleListener()
    private val commentCallback = CommentCallback()

    /**
     * Assigned in createBodyView. Any method that touches it before that throws
     * UninitializedPropertyAccessException, as Kotlin does for an unset lateinit property.
     */
    private lateinit var mBodyView: LinearLayout
    private var commentView: LessonDetailCommentView? = null
    private var spacerView: LinearLayout? = null
    /**
     * Set only when startPlayingAnimation pauses audio that was playing, and cleared in onResume
     * after resuming, so playback resumes only if this fragment paused it.
     */
    private var pendingAudioResume = false
    /**
     * Keyed by block type, so it holds one view per type; if two blocks share a type, put replaces
     * the earlier entry while both views stay in mBodyView.
     */
    private var blockViewMap: SparseArrayCompat<View>? = null


    /**
     * Items of every block in block order, including blocks whose type gets no view; getBlockItem
     * walks this list.
     */
    private var blockItems: ArrayList<LessonBlockItem>? = null


    /**
     * Keyed by blockItemType and rebuilt from scratch on each non-null state response; stays null
     * until the first one, so progress checks on it fail until then.
     */
    private var itemProgressMap: SparseArrayCompat<BlockItemProgressStatus>? = null

    /**
     * Created lazily by showPendingPopup and dismissed in onDestroy.
     */
    private var popupWindow: LessonNormalPopup? = null

    /**
     * showPendingPopup shows the popup only while this is true and clears it once the popup is
     * actually shown.
     */
    private var pendingPopup = false


    /**
     * Taken from the latest state response; getBlockItem uses these in place of an item's own
     * schema when they are non-empty.
     */
    private var spokenSchema: String? = null
    private var assignmentSchema: String? = null


    /**
     * Holds the view of the block at index 0, and only when that block's type gets a
     * LessonBlockNormalView.
     */
    private var firstBlockView: LessonBlockNormalView? = null
    /**
     * Block types 5 and 6 follow playback only while this lesson is the session's current item;
     * otherwise they are reset.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        if (AudioPlayerManager.isPlayingLesson(presenter.lessonId)) {
            (blockViewMap?.get(5) as? ProgressAwareBlockView)?.onMetadataChanged(metadata)
            (blockViewMap?.get(6) as? ProgressAwareBlockView)?.onMetadataChanged(metadata)

        } else {
            (blockViewMap?.get(5) as? LessonBlockNormalView)?.reset()
            (blockViewMap?.get(6) as? LessonBlockNormalView)?.reset()
        }
    }

    /**
     * Uses the same gate as the metadata callback: when this lesson is not the one playing, any
     * play state change resets both views.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
        if (AudioPlayerManager.isPlayingLesson(presenter.lessonId)) {
            (blockViewMap?.get(5) as? ProgressAwareBlockView)?.onPlaybackStateChanged(playbackState)
            (blockViewMap?.get(6) as? ProgressAwareBlockView)?.onPlaybackStateChanged(playbackState)

        } else {
            (blockViewMap?.get(5) as? LessonBlockNormalView)?.reset()
            (blockViewMap?.get(6) as? LessonBlockNormalView)?.reset()
        }
    }

    /**
     * Adds the body under the view with id w8 and hands content, cover and body views to
     * pullZoomView with the scroll listener; when createBodyView returns null, nothing is added.
     */
    override fun attachContent(contentView: View?, savedInstanceState: Bundle?) {
        val view = createBodyView()
        if (view != null) {
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.BELOW, R.id.w8)
            // A negative top margin pulls the body up so it overlaps the bottom of the w8 view by
            // 20 units as converted by toPx.
            params.topMargin = (-20).toPx()
            rootLayout?.addView(view, params)

            pullZoomView?.let {
                it.setupViews(this.contentView, coverImage, view)
                it.setOnScrollListener(getScrollListener())
            }
        }
    }

    override fun createBodyView(): View? {
        // Inflated with rootLayout only for its layout params and not attached; attachContent
        // attaches it with its own params.
        mBodyView = LayoutInflater.from(activity).inflate(R.layout.mo, rootLayout, false) as LinearLayout
        return mBodyView
    }

    override fun initActions(contentView: View?) {
        super.initActions(contentView)
        StatusBarUtils.setStatusBarColor(activity, resources.getColor(R.color.iz), true)
        titleView?.let {
            // The listener removes itself on the first pre-draw so it runs once; if the measured
            // title is taller than 80 units after toPx, its text is reduced to 22.
            it.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    titleView?.viewTreeObserver?.removeOnPreDrawListener(this)
                    if ((titleView?.height ?: 0) > 80.toPx()) {
                        titleView?.setTextSize(22F)
                    }
                    return true
                }
            })
        }
        // Order matters: rebuildBlockViews must run before showGuideIfNeeded, because the guide
        // hooks a pre-draw listener onto blockView, and with blockView still null the guide would
        // stay hidden.
        BusProvider.post(LessonTargetEvent(presenter.lessonId))
        rebuildBlockViews()
        showGuideIfNeeded()
        presenter.startPage(presenter.headerCallbackId)
        refreshViews()
        BubbleGuideHelper.setNoteDetailSchema(presenter.lessonDetail?.lessonCommon?.noteDetailSchema)
    }

    private fun refreshViews() {
        // The != false test treats a null lessonDetail or a null isEZO as EZO, so the EZO layout
        // is the default until the detail is known.
        if (presenter?.lessonDetail?.isEZO != false) {
            applyEzoLayout()
        } else {
            applyNormalLayout()
        }
    }

    private fun applyEzoLayout() {
        titleView?.setTextSize(24F)
        lessonTypeView?.visibility = View.GONE
        levelView?.visibility = View.GONE
        courseNameView?.visibility = View.GONE
        subtitleView?.visibility = View.VISIBLE
        o.a(infoView, getDurationText())
        o.a(descriptionView, 4F)

        // Hides toolbar icons 1, 2, 3 and 6 and shows 12 and 13; applyNormalLayout does the exact
        // inverse, so a new icon must be set in both methods.
        toolbarLayout?.setIconVisibility(1, View.GONE)
        toolbarLayout?.setIconVisibility(2, View.GONE)
        toolbarLayout?.setIconVisibility(3, View.GONE)
        toolbarLayout?.setIconVisibility(6, View.GONE)

        toolbarLayout?.setIconVisibility(13, View.VISIBLE)
        toolbarLayout?.setIconVisibility(12, View.VISIBLE)


        commentView?.visibility = View.GONE
        // The header and the tinted a2w drawable use the same color i, so the top spacer blends
        // into the header; this is skipped when the fragment has no context.
        context?.let { context ->
            headerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.i))
            val drawable = getDrawable(R.drawable.a2w)
            drawable?.setTint(ContextCompat.getColor(context, R.color.i))
            topSpacer?.background = drawable
        }
    }

    /**
     * Restores the elements hidden by applyEzoLayout, hides the subtitle and info views, and shows
     * the comment view if it exists.
     */
    private fun applyNormalLayout() {
        titleView?.setTextSize(28F)
        lessonTypeView?.visibility = View.VISIBLE
        levelView?.visibility = View.VISIBLE
        courseNameView?.visibility = View.VISIBLE
        subtitleView?.visibility = View.GONE
        infoView?.visibility = View.GONE
        o.a(descriptionView, 16F)
        toolbarLayout?.setIconVisibility(1, View.VISIBLE)
        toolbarLayout?.setIconVisibility(2, View.VISIBLE)
        toolbarLayout?.setIconVisibility(3, View.VISIBLE)
        toolbarLayout?.setIconVisibility(6, View.VISIBLE)
        toolbarLayout?.setIconVisibility(13, View.GONE)
        toolbarLayout?.setIconVisibility(12, View.GONE)
        commentView?.setVisibility(View.VISIBLE)
        context?.let { context ->
            headerView?.setBackgroundColor(ContextCompat.getColor(context, R.color.d))
            topSpacer?.background = getDrawable(R.drawable.a2w)
        }
    }

    private fun getDurationText(): String {
        val lessonMeta = presenter?.lessonDetail?.lessonMeta ?: return ""
        // Integer division drops the remainder: a duration of 150 gives "2min" and 59 gives
        // "0min"; with no lesson meta the text is empty.
        return (lessonMeta.duration / 60).toString() + "min"
    }

    /**
     * After the detail loads, blocks and layout are rebuilt, then startPage runs with
     * pageCallbackId, so the state response that follows also pushes args to ArgsProvider
     * fragments.
     */
    override fun onLessonLoaded(meta: LessonDetailEntity?) {
        super.onLessonLoaded(meta)
        BubbleGuideHelper.setNoteDetailSchema(meta?.lessonCommon?.noteDetailSchema)
        refreshLayout()
        presenter.startPage(presenter.pageCallbackId)
    }

    private fun refreshLayout() {
        rebuildBlockViews()
        // The layout follows isEZO, as chosen by refreshViews.
        refreshViews()
    }

    /**
     * Enables the player first, even when it then returns early; in that case the body and all
     * maps keep their previous content.
     */
    private fun rebuildBlockViews() {
        (activity as? LessonDetailActivity)?.setPlayerEnabled(true)
        if (b_2.a(presenter.lessonDetail?.classicLesson?.blockList)) {
            return
        }
        // removeAllViews also detaches the comment and evaluation views; commentView is reset
        // below, while updateEvaluateCard later notices the detached card through indexOfChild and
        // re-adds it.
        mBodyView.removeAllViews()
        blockViewMap = SparseArrayCompat()
        // Reset because the old view was detached above; the next ensureCommentView builds a fresh
        // one.
        commentView = null
        blockItems = ArrayList()
        presenter.lessonDetail?.classicLesson?.blockList?.forEachIndexed { index, block ->
            when (block.type) {
                // Types 1, 2, 4, 5, 6, 7, 9 and 10 get a LessonBlockNormalView and types 3 and 8
                // an expand view; any other type gets no view, but its items still go into
                // blockItems.
                1, 2, 4, 5, 6, 7, 9, 10 -> {
                    val blockList = presenter.lessonDetail?.classicLesson?.blockList
                    // Each view also receives the block after it, or null for the last one: with
                    // three blocks, index 2 gives 2 + 1 == 3, so next is null.
                    val next = if (blockList != null && index + 1 == blockList.size) null else presenter.lessonDetail?.classicLesson?.blockList?.get(index + 1)
                    val view = LessonBlockNormalView(activity!!).also {
                        it.bindBlock(block, next, index, this)
                    }
                    mBodyView.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).also {
                        it.rightMargin = 10.toPx()
                    })
                    blockViewMap?.put(block.type, view)

                    if (index == 0) {
                        firstBlockView = view
                    }
                    if (block.type == 6) {
                        this.blockView = view
                        this.blockView?.tag = block
                    }
                }

                3, 8 -> {
                    val view = LessonBlockExpandStudyView(activity!!).also {
                        it.bindData(block, this)
                    }
                    mBodyView.addView(view)
                    blockViewMap?.put(block.type, view)
                }
                else -> {
                }
            }
            // Runs for every block whatever its type, so blockItems keeps the full item order that
            // getBlockItem relies on.
            block?.blockItems?.let {
                blockItems?.addAll(it)
            }

        }

    }

    /**
     * Reads the current metadata and play state from AudioPlayerManager, so blocks 5 and 6 show
     * the session's present state without waiting for the next callback; they are reset when
     * another lesson is playing.
     */
    override fun onActivityReady(activity: AppCompatActivity) {
        super.onActivityReady(activity)
        if (AudioPlayerManager.isPlayingLesson(presenter.lessonId)) {
            (blockViewMap?.get(5) as? LessonBlockNormalView)?.updateMediaState(
                    AudioPlayerManager.getMetadata().value,
                    AudioPlayerManager.getPlayState().value)
            (blockViewMap?.get(6) as? LessonBlockNormalView)?.updateMediaState(
                    AudioPlayerManager.getMetadata().value,
                    AudioPlayerManager.getPlayState().value)
        } else {
            (blockViewMap?.get(5) as? LessonBlockNormalView)?.reset()
            (blockViewMap?.get(6) as? LessonBlockNormalView)?.reset()
        }
    }

    /**
     * Step schemas go through handleSchema with block type 0, so they always take the fragment
     * branch and are gated by presenter.lessonPrivilege; all other schemas open directly.
     */
    @Subscriber
    private fun onDetailSwitchEvent(event: SwitchDetailFragmentEvent) {
        if (StepTracker.isStepSchema(event.schema)) {
            val blockItemType = StepTracker.getBlockItemType(event.schema)
            handleSchema(presenter.lessonPrivilege, event.schema, 0, blockItemType)
        } else {
            SchemaHandler.openSchema(context, event.schema)
        }
    }

    override fun onBlockItemClick(status: Int, blockItemSchema: String, blockType: Int, blockItemType: Int) = handleSchema(status, blockItemSchema, blockType, blockItemType)

    /**
     * After the privilege and login gate, args are built in layers: the offline flag and lesson
     * meta first, then every query parameter of the schema as a string, then enter_from taken from
     * gd_ext_json. Later puts replace earlier ones with the same key.
     */
    fun handleSchema(lessonPrivilegeStatus: Int, schema: String, blockType: Int, blockItemType: Int) {
        if (!canNavigate(lessonPrivilegeStatus, blockType, mapBlockItemType(blockItemType))) {
            return
        }

        val uri = Uri.parse(schema)
        var fragment: Fragment? = null
        val args = Bundle()
        args.putBoolean("use_offline_data", presenter.offlineData)
        args.putParcelable("lesson_meta", presenter.lessonDetail?.lessonMeta)

        // A query parameter named like an earlier key, such as use_offline_data, replaces its
        // value with a string; both branches put the boolean again later.
        uri.queryParameterNames?.forEach { key ->
            args.putString(key, uri.getQueryParameter(key))
        }
        val enterFrom = createJsonObject(uri.getQueryParameter("gd_ext_json")).optString("enter_from")
        args.putString("enter_from", enterFrom)

        val showImFlag = presenter.lessonState?.showExitCampImGuide == true
        args.putBoolean("show_im_flag", showImFlag)
        var tag = ""

        // Blocks 9 and 10 open external schemas; every other block type opens a step fragment
        // inside this activity.
        if (blockType != 9 && blockType != 10) {
            // An unmapped item type leaves the fragment null: startPage still runs with an empty
            // tag and putEnterArgs fills args, then the method returns without opening anything.
            when (blockItemType) {
                1 -> {
                    fragment = StepDetailWordFragment()
                    tag = "lessonVocabulary"
                }
                10 -> {
                    fragment = RefineStepFragment()
                    tag = "lessonRefine"
                }
                7 -> {
                    fragment = CultureFragment()
                    tag = "lessonCulture"
                }
                3 -> {
                    fragment = GrammarFragment()
                    tag = "detailGrammar"
                }
                4 -> {
                    fragment = ExampleSentenceFragment()
                    tag = "detailExample"
                }
            }
            PageSpeedManager.INSTANCE.startPage(tag)
            // putEnterArgs overwrites enter_from and gd_ext_json with the fragment's enterFrom and
            // presenter.gdExtJson, replacing the values taken from the schema.
            putEnterArgs(args)
            if (fragment == null) {
                return
            }
            fragment.arguments = args

            // Hides this fragment and adds the step into a3n with a back stack entry, so Back pops
            // the step and shows this fragment again, which calls onHiddenChanged(false);
            // commitAllowingStateLoss lets the commit run even after state was saved.
            activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(R.anim.c6, R.anim.c3, R.anim.c2, R.anim.c7)
                    ?.hide(this@LessonNormalDetailFragment)
                    ?.add(R.id.a3n, fragment, fragment.javaClass.simpleName)
                    ?.addToBackStack("lesson_detail_root_fragment")
                    ?.commitAllowingStateLoss()
            // The hints are swapped so the step counts as visible and this fragment not; setting
            // this one false does not call showPendingPopup.
            fragment.userVisibleHint = true
            userVisibleHint = false
        } else {
            args.putBoolean("use_offline_data", presenter.offlineData)
            when (blockItemType) {
                // A schema stored for this user and lesson in UserStorage opens on its own with no
                // args; otherwise the given schema opens with args, with gd_ext_json passed
                // through createJsonObject first when present.
                6 -> { // assignment
                    val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
                    val lessonId = presenter.lessonDetail?.lessonMeta?.lessonId
                    val assignmentSchema = UserStorage.getString(userId, lessonId + "assignment_schema")

                    if (assignmentSchema.isNotEmpty()) {
                        SchemaHandler.openSchema(context, assignmentSchema)

                    } else {
                        if (!TextUtils.isEmpty(presenter.gdExtJson)) {
                            args.putString("gd_ext_json", createJsonObject(presenter.gdExtJson).toString())
                        }
                        SchemaHandler.openSchema(context, schema, args)
                    }
                    startPlayingAnimation()

                }
                5 -> { // spoken
                    // The context is read on the calling thread before the background task, which
                    // then reads the dynamic cache and prefers its cached spoken schema over the
                    // clicked one.
                    val launchContext = context
                    Task.callInBackground {
                        val dynamicCache = DynamicDataManager.getCache()
                        val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
                        val isVip = ModuleManager.getAccountModule()?.isVip() ?: false
                        val levelName = presenter.lessonDetail?.lessonMeta?.levelName ?: ""
                        val entity = dynamicCache.getLessonDynamic(presenter.lessonId, userId, isVip)
                        args.putString("source", "lesson_detail")
                        args.putString("level_name", levelName)
                        args.putString("gd_ext_json", presenter.gdExtJson)
                        val spokenSchema = entity?.stateResponse?.studyState?.spokenSchema
                        val openSchema = if (spokenSchema?.isNotEmpty() == true) spokenSchema else schema

                        // The suggestion page gets a fresh Bundle holding only level_name and
                        // show_im_flag; every other target gets the full args.
                        val finalArgs = if (openSchema.contains("//lesson/detail_spoken_training_suggest")) {
                            Bundle().also {
                                it.putString("level_name", levelName)
                                it.putBoolean("show_im_flag", showImFlag)
                            }
                        } else {
                            args
                        }
                        SchemaHandler.openSchema(launchContext, openSchema, finalArgs)
                    }
                    // Runs straight away on the calling thread, without waiting for the background
                    // task to open the schema.
                    startPlayingAnimation()
                }
                // Item type 11 opens its schema without args and without pausing audio.
                11 -> {
                    SchemaHandler.openSchema(context, schema)
                }
            }
        }
    }

    /**
     * Spoken and assignment items of blocks 9 and 10 may be opened without login.
     */
    private fun canNavigate(lessonPrivilegeStatus: Int, blockType: Int, blockItemType: Int): Boolean {
        // Example: block 9 with item 11 maps to 5, so the second argument is false and a
        // logged-out user is sent to login and false is returned; block 1 with item 1 gives true,
        // which passes the login check.
        return checkLoginOrShowDialog(lessonPrivilegeStatus, !((blockType == 9 || blockType == 10) && (blockItemType == 5 || blockItemType == 6)))
    }

    /**
     * @param isAllowLogin whether the step may be opened without login.
     */

    private fun checkLoginOrShowDialog(lessonPrivilegeStatus: Int, isAllowLogin: Boolean): Boolean {
        // Status 0 stops navigation whatever the login state: EZO lessons open the course mall,
        // others show the dialog, and false is returned even when there is no activity.
        if (lessonPrivilegeStatus == 0) {
            if (activity != null) {
                if (presenter.lessonDetail?.isEZO ?: false) {
                    openCourseMall()
                } else {
                    // The dialog is posted to the UI thread and re-reads the context there, so
                    // nothing is shown if the fragment has detached meanwhile.
                    BaseApplication.runOnUIThread {
                        val context = context ?: return@runOnUIThread
                        LessonDialog(context, "lesson_detail", presenter.lessonDetail?.iconCellEntity).show()
                    }
                }
            }
            return false
        } else {
            val isLogin = ModuleManager.getAccountModule()?.isLogin() ?: false
            // A login prompt appears only for a logged-out user when isAllowLogin is false; a
            // missing account module counts as logged out.
            if (!isLogin && !isAllowLogin) {
                context?.let {
                    ModuleManager.getAccountModule()?.login(it, "lesson_detail")

                }
                return false
            } else {
                return true
            }

        }
    }

    /**
     * Notifies the host that a step is being entered and pauses playing audio, recording that
     * onResume should resume it.
     */
    fun startPlayingAnimation() {
        (activity as? LessonDetailHost)?.onEnterStep()
        if (AudioPlayerManager.isPlaying()) {
            pendingAudioResume = true
            AudioPlayerManager.pause()
        }
    }

    /**
     * The fragment is hidden while a step fragment covers it: swipe-back is locked and comment
     * durations pause, and both are undone when it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter?.onHiddenChanged(hidden)
        if (hidden) {
            SwipeBackHelper.lock(activity)
            commentView?.pauseDurations()
        } else {
            SwipeBackHelper.unlock(activity)
            commentView?.resumeDurations()
        }
    }

    override fun onResume() {
        super.onResume()

        // Resumes only audio that startPlayingAnimation paused, then clears the flag so a later
        // resume does not restart playback the user stopped.
        if (pendingAudioResume) {
            AudioPlayerManager.resume()
            pendingAudioResume = false
        }
        if (EvaluatePopupHandler.shouldShowEvaluateDialog()) {
            EvaluatePopupHandler.getInstance()?.requestEvaluatePopup(activity!!)
        }
        // Also called from setUserVisibleHint(true), so a pending popup appears at whichever of
        // the two comes first.
        showPendingPopup()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            showPendingPopup()
        }
    }

    private fun showPendingPopup() {
        // The flag is cleared only after show(), so when there is no activity yet or the popup is
        // already showing, it stays pending for the next try.
        if (pendingPopup && AppSwitchSettings.isPopupEnabled()) {
            if (popupWindow == null) {
                activity?.let {
                    popupWindow = LessonNormalPopup(it)
                }
            }
            popupWindow?.let {
                if (!it.isShowing) {
                    it.show()
                    pendingPopup = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        guideView?.release()
        popupWindow?.dismiss()
    }

    /**
     * A user meta change rebuilds blocks and layout and asks the activity to refresh its lesson
     * state, player and download views.
     */
    @Subscriber
    private fun onUserMetaRefreshEvent(event: UserMetaRefreshEvent) {
        refreshLayout()
        (activity as? LessonDetailActivity)?.refreshLessonState()
        (activity as? AudioBaseActivity<*>)?.registerAccessibilityReceiver()?.update()
        (activity as? LessonDetailActivity)?.refreshPlayer()
        (activity as? LessonDetailActivity)?.refreshDownload(true)
    }

    @Subscriber
    private fun onLessonManuscriptDone(event: ReachTargetListEvent) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        // Nothing is requested when item type 10 already has progressStatus 1; otherwise each
        // matching lesson entry that reached its duration causes one startPage call.
        if (itemProgressMap?.get(10)?.progressStatus == 1) {
            return
        }
        event.lessonStudyReachTargetMsg.forEach {
            if (it.lessonId == presenter.lessonId && it.studyDurationReach) {
                presenter.startPage(presenter.pageCallbackId)

            }
        }
    }

    @Subscriber
    private fun onLessonVocabularyDone(event: LessonKeyEvent) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (event.lessonId != presenter.lessonId) {
            return
        }
        // Item type 1 with progressStatus 1 skips the reload; any other status, or no entry yet,
        // requests the page state again.
        if (itemProgressMap?.get(1)?.progressStatus == 1) {
            return
        }
        presenter.startPage(presenter.pageCallbackId)

    }

    @Subscriber
    private fun onLessonExerciseDone(event: LessonResultEvent) {
        if (event.lessonId != presenter.lessonId) {
            return
        }
        if (context == null) {
            return
        }
        // Reloads the page state, sets the dialog flag, then sends a finish-camp request for the
        // lesson; its reply goes to exerciseCallback.
        presenter.startPage(presenter.pageCallbackId)

        DravovikDialogHelper.setShouldShow(true)
        val send = ReqOfFinishCampLessonV2().also {
            it.lessonId = event.lessonId
        }
        val call = ApiFactory.getEzClientApi().finishCampLessonV2(send)
        NetRequestProxy.INSTANCE.enqueue(call, exerciseCallback)
    }

    @Subscriber
    private fun onSpokenTrainingResult(event: LessonScoreEvent) {
        if (event.lessonId != presenter.lessonId) {
            return
        }
        if (context == null) {
            return
        }
        // Only the header callback is used here, so onLessonStateResponse will not push args to
        // ArgsProvider fragments.
        presenter.startPage(presenter.headerCallbackId)

    }

    @Subscriber
    private fun onRankingConfigChanged(event: LessonJoinEvent) {
        if (event.lessonId != presenter.lessonId) {
            return
        }
        if (context == null) {
            return
        }
        presenter.startPage(presenter.headerCallbackId)

    }

    /**
     * Writes the lesson fields into the given bundle and returns that same instance, so callers
     * can fill and pass it on in one expression.
     */
    fun putLessonArgs(bundle: Bundle): Bundle {
        return bundle.also {
            val p = presenter
            it.putParcelable("lesson_meta", p.lessonDetail?.lessonMeta)
            it.putString("lesson_id", p.lessonId)
            it.putBoolean("use_offline_data", p.offlineData)
            it.putString("open_url", p.openUrl)
            it.putString("course_name", p.courseName)
            it.putString("course_id", p.courseId)
            it.putString("lesson_note_detail_schema", p.lessonDetail?.lessonCommon?.noteDetailSchema)
            it.putInt("extra_lesson_privilege", p.lessonPrivilege)
        }
    }

    /**
     * Called after the schema query parameters were copied, so its enter_from and gd_ext_json take
     * precedence over them.
     */
    private fun putEnterArgs(args: Bundle) {
        args.putString("enter_from", enterFrom)
        args.putString("gd_ext_json", presenter.gdExtJson)
        putLessonArgs(args)
    }

    /**
     * EZO lessons show no comments: the spacer is created once, or removed if present, and then
     * added at the end, so repeated calls keep one spacer at the bottom.
     */
    private fun loadComments() {
        if (presenter.lessonDetail?.isEZO == true) {
            spacerView?.let {
                mBodyView.removeView(it)
            } ?: run {
                spacerView = LinearLayout(context).also {
                    it.setBackgroundResource(R.color.i)
                }
            }
            mBodyView.addView(
                    spacerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20.toPx())
            )
            return
        }
        // Other lessons request comments with the fixed arguments shown; the result reaches
        // CommentCallback, which binds data or shows an error with retry.
        val call = ApiFactory.getEzClientApi().lessonComment(0L, 5, presenter.lessonId, 3)
        NetRequestProxy.INSTANCE.enqueue(call, commentCallback)
    }


    /**
     * Returns the first item after the first item of the given type that has a different type, and
     * changes it before returning. With item types [1, 1, 3, 4], asking for 1 returns the type 3
     * item; asking for 4 returns null.
     */
    fun getBlockItem(blockItemType: Int): LessonBlockItem? {
        var startFetch = false
        blockItems?.forEach {
            if (blockItemType == it.type) {
                startFetch = true
            } else if (startFetch) {

                // A progress entry with privilegeStatus 0 or more is copied onto the item; with no
                // entry the default of -1 fails the test and the item gets 1.
                if ((itemProgressMap?.get(it.type)?.privilegeStatus ?: -1) > -1) {
                    it.privilegeStatus = itemProgressMap?.get(it.type)?.privilegeStatus ?: 0
                } else {
                    it.privilegeStatus = 1
                }
                when {
                    // Item types 5 and 6 get the schema from the latest state response when it is
                    // non-empty, otherwise they keep their own.
                    it.type == 5 -> it.schema = if (spokenSchema.isNullOrEmpty()) {
                        it.schema
                    } else {
                        spokenSchema!!
                    }
                    it.type == 6 -> it.schema = if (assignmentSchema.isNullOrEmpty()) {
                        it.schema
                    } else {
                        assignmentSchema!!
                    }
                }
                return it
            }
        }
        return null
    }

    /**
     * An existing comment view is detached and added again, so it always ends up last in
     * mBodyView; a new one gets the note schema and the bubble listener.
     */
    private fun ensureCommentView() {
        commentView?.let {
            mBodyView.removeView(it)
        } ?: kotlin.run {
            commentView = LessonDetailCommentView(context!!)
            commentView?.setNoteSchema(presenter.lessonDetail?.lessonCommon?.noteDetailSchema)
            commentView?.bubbleListener = bubbleListener
        }


        // With an evaluation card present the view is added as is; without one it first gets a top
        // padding of 16 units, matching what is applied when the card is removed.
        evaluateView?.let {
            mBodyView.addView(commentView)
        } ?: run {
            commentView?.let {
                it.setPadding(it.paddingLeft, 16.toPx(), it.paddingRight, it.paddingBottom)
            }
            mBodyView.addView(commentView)
        }
    }

    private fun showCommentEditor(message: String) {
        ensureCommentView()
        // Shows the message with a retry action that calls loadComments again.
        commentView?.showError(message) {
            loadComments()
        }
    }

    private fun bindComments(response: LessonCommentListResponse?) {
        ensureCommentView()
        // A null response is passed on as it is; a missing lessonId becomes an empty string.
        commentView?.bindData(response, presenter?.lessonId ?: "", lifecycle, presenter.lessonDetail?.iconCellEntity)
    }

    override fun onPageReady() {
        super.onPageReady()

    }

    override fun onLessonStateResponse(response: LessonStateResponse?, callbackId: Int) {
        super.onLessonStateResponse(response, callbackId)
        // A null response leaves all state and views untouched; otherwise the activity keeps it,
        // and a missing study state makes the privilege default to 1.
        if (response == null) return
        (activity as? LessonDetailActivity)?.lessonState = response
        presenter.lessonPrivilege = response.studyState?.lessonPrivilegeStatus ?: 1

        // The progress map is rebuilt from scratch, so item types missing from this response lose
        // their old progress.
        itemProgressMap = SparseArrayCompat()
        spokenSchema = response.studyState?.spokenSchema
        assignmentSchema = response.studyState?.assignmentSchema

        val spokenView = blockViewMap?.get(9)
        val assignmentView = blockViewMap?.get(10)

        // Blocks 9 and 10 get the oral and assignment grades with item types 5 and 6, but only
        // when the matching schema is non-empty.
        if (spokenView is LessonBlockNormalView && !TextUtils.isEmpty(spokenSchema)) {
            spokenView.updateItemScore(response.studyState?.oralGrade?.toString()
                    ?: "",
                    spokenSchema
                            ?: "", 5, response.studyState?.hasOralFinished() ?: false)
        }
        if (assignmentView is LessonBlockNormalView && !TextUtils.isEmpty(assignmentSchema)) {
            assignmentView.updateItemScore(response.studyState?.assignmentExactGrade?.toString()
                    ?: "",
                    assignmentSchema
                            ?: "", 6, response.studyState?.hasAssignmentFinished() ?: false)
        }



        response.studyState?.progressList?.forEachIndexed { index, it ->
            val progressList = response.studyState?.progressList
            // Each block's status goes with the next one, or null for the last: with two entries,
            // index 1 gives 1 + 1 == 2, so next is null.
            val nextStatus = if (progressList != null && index + 1 == progressList.size) null else response.studyState?.progressList?.get(index + 1)
            updateBlockProgress(it, nextStatus)
            it?.let { itemList ->
                itemList.itemProgressList?.forEach {
                    itemProgressMap?.put(it.blockItemType, it)
                }
            }
        }

        // Only responses for pageCallbackId push fresh enter args to every fragment in the
        // activity that implements ArgsProvider.
        if (callbackId == presenter.pageCallbackId) {
            this@LessonNormalDetailFragment.activity?.supportFragmentManager?.let { manager ->
                manager.fragments?.forEach {
                    if (it is ArgsProvider) {
                        val args = Bundle()
                        putEnterArgs(args)
                        it.attachArgs(args)
                    }
                }
            }
        }


        // A null evaluation array becomes a null list, which removes the card just as an empty one
        // does.
        response.evaluation?.toList().let { updateEvaluateCard(it) }
        // Comments load after the card is updated, so the comment view or spacer is appended below
        // it.
        loadComments()

    }

    /**
     * An empty or null list removes the card and gives the comment view its 16-unit top padding; a
     * card that is still attached is left as it is.
     */
    private fun updateEvaluateCard(evaluationList: List<LessonEvaluation>?) {
        if (context == null) {
            return
        }

        if (evaluationList.isNullOrEmpty()) {
            evaluateView?.let {
                commentView?.let { view ->
                    view.setPadding(view.paddingLeft, 16.toPx(), view.paddingRight, view.paddingBottom)
                }
                mBodyView.removeView(it)
                evaluateView = null
            }

            return
        }

        // A card is built when there is none or when rebuildBlockViews detached it; it reads the
        // lesson state the activity stored just before, with a fixed height of 160 units.
        if (evaluateView == null || mBodyView.indexOfChild(evaluateView) == -1) {
            evaluateView = WrapLessonEvaluateView(context!!).also {
                it.updateLessonState(presenter.lessonId,
                        (activity as? LessonDetailActivity)?.lessonState,
                        presenter?.lessonDetail?.lessonMeta?.levelName ?: "")
            }

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 160.toPx())
            // Logs one cell_show event at the first pre-draw where the card's y position on screen
            // is nonzero and below the screen height; until then it checks again before every
            // draw.
            evaluateView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val location = IntArray(2)
                    evaluateView?.getLocationOnScreen(location)
                    if (location[1] != 0 && location[1] < getScreenHeight()) {
                        evaluateView?.viewTreeObserver?.removeOnPreDrawListener(this)
                        AppLogNewUtils.onEventV3("cell_show", JSONObject().also { jsonEvent ->
                            jsonEvent.put("cell_type", "card")
                            jsonEvent.put("content", "lesson_grade")
                            jsonEvent.put("position", "lesson_detail")
                            jsonEvent.put("level_name", presenter?.lessonDetail?.lessonMeta?.levelName)
                        })
                    }
                    return true
                }
            })

            mBodyView.addView(evaluateView, params)
        }
    }

    /**
     * A null status looks up block type 0; only views that take playback and progress updates
     * receive it.
     */
    private fun updateBlockProgress(status: LessonBlockProgressStatus?, nextStatus: LessonBlockProgressStatus?) {
        val blockView = blockViewMap?.get(status?.blockType ?: 0)
        if (blockView is ProgressAwareBlockView) {
            blockView.updateProgress(status, nextStatus)
        }
    }

    /**
     * The flag is written before the guide is shown, so the guide appears at most once per
     * preference store even if it never becomes visible.
     */
    private fun showGuideIfNeeded() {
        if (SPUtils.getInstance(context, "lesson_detail_guide").getBoolean("has_show_unfix_guide")) {
            return
        }
        canShowGuide = false
        SPUtils.getInstance(context, "lesson_detail_guide").put("has_show_unfix_guide", true)
        guideView = LessonGuideView(context!!)

        (activity as? LessonDetailActivity)?.addGuideView(guideView as View)
        guideView?.visibility = View.GONE
        // The guide waits for blockView's first pre-draw so its rect can be measured; it is placed
        // using the block's top and the description's y position minus 45 units.
        blockView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val top = blockView?.getBlockRectF()?.top ?: 0f

                val block = blockView?.tag as? LessonBlockEntity
                val location = IntArray(2)
                descriptionView?.getLocationOnScreen(location)
                guideView?.show(block, top.toInt(), location[1] - 45.toPx())
                guideView?.visibility = View.VISIBLE
                blockView?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    @Subscriber
    fun updateLessonEvaluate(event: LessonGradedEvent) {
        // Once this lesson is graded the card is removed and the comment view gets its 16-unit top
        // padding back.
        if (event.lessonId == presenter.lessonId && evaluateView != null) {
            commentView?.let {
                it.setPadding(it.paddingLeft, 16.toPx(), it.paddingRight, it.paddingBottom)
            }
            mBodyView.removeView(evaluateView)
            evaluateView = null
        }
    }

    @Subscriber
    @Throws(CloneNotSupportedException::class)
    fun updateCommentList(event: CommentAddEvent) {
        // While the comment view shows an error, each comment event reloads the whole list instead
        // of changing the view; the three handlers below do the same.
        if (commentView?.isErrorShowing() == true) {
            loadComments()
            return
        }
        commentView?.insertComment(event.comment.clone())
    }

    @Subscriber
    fun updateCommentList(event: CommentDeleteEvent) {
        if (commentView?.isErrorShowing() == true) {
            loadComments()
            return
        }
        commentView?.removeComment(event.commentId)
    }

    @Subscriber
    fun updateCommentList(event: CommentUpdateEvent) {
        if (commentView?.isErrorShowing() == true) {
            loadComments()
            return
        }
        commentView?.updateComment(event.commentId, event.comment)
    }

    @Subscriber
    fun updateCommentList(event: CommentStatusEvent) {
        if (commentView?.isErrorShowing() == true) {
            loadComments()
            return
        }
        // -3 is this page's own cards (the page type they are bound with): their digg shows already.
        if (event.position != -3) {
            commentView?.onCommentStatusChanged(event)
        }
    }

    @Subscriber
    fun onBlockItemBeginLearn(event: BlockItemLearnEvent) {
        if (event.started) {
            // Starting an item whose progressStatus is 4 reloads the header state; a started item
            // with no progress entry does nothing.
            if (itemProgressMap?.get(event.blockItemType)?.progressStatus == 4) {
                presenter.startPage(presenter.headerCallbackId)
            }
        }
    }

    /**
     * Both methods are empty; the finish-camp call's result and failure are dropped.
     */
    private class FinishCampCallback : Callback<RespOfFinishCampLessonV2> {
        override fun onResponse(call: Call<RespOfFinishCampLessonV2>, response: SsResponse<RespOfFinishCampLessonV2>?) {
        }

        override fun onFailure(call: Call<RespOfFinishCampLessonV2>, t: Throwable) {
        }
    }

    /**
     * Shown with a window logs a word bubble event, and with a null window a slide event; on
     * dismiss the guide is hidden and marked as shown only when it is still pending and a real
     * window closed.
     */
    private inner class CommentBubbleListener : BubbleListener {
        override fun onPopupShown(window: BubblePopupWindow?) {
            super.onPopupShown(window)
            if (window != null) {
                AppEvent.logBubbleEvent("show", "word_bubble", "audio_review")
            } else {
                AppEvent.logSlideEvent("show", position = "audio_review", content = "slide_word_bubble")
            }
        }

        override fun onPopupDismissed(window: BubblePopupWindow?) {
            if (BubbleGuideHelper.shouldShowGuide() && window != null) {
                wordBubbleGuideView?.hide()
                BubbleGuideHelper.markGuideShown()
            }
        }
    }

    private inner class CommentCallback : Callback<RespOfLessonComment> {
        override fun onResponse(call: Call<RespOfLessonComment>, response: SsResponse<RespOfLessonComment>?) {
            // The != false test also returns when the activity is null, so callbacks arriving
            // after the fragment detached change nothing.
            if (activity?.isFinishing != false) {
                return
            }
            // The data may be null; bindComments passes it to the view as it is.
            bindComments(response?.body()?.data)
        }

        override fun onFailure(call: Call<RespOfLessonComment>, t: Throwable) {
            if (activity?.isFinishing != false) {
                return
            }
            // The error text is shown with a retry that calls loadComments again.
            showCommentEditor(t.errorMessage())
        }
    }

    // Item type 11 is checked like item type 5.
    private fun mapBlockItemType(blockItemType: Int): Int {
        return when (blockItemType) {
            11 -> 5
            else -> blockItemType
        }
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.mp
    }

    /**
     * Fragments in the activity's manager that implement this receive the enter and lesson args
     * after each state response for pageCallbackId.
     */
    interface ArgsProvider {
        fun attachArgs(args: Bundle)
    }


}
