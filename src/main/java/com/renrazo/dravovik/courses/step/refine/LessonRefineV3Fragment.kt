/*
 * Hosts a lesson step that shows one manuscript module at a time in a child container and ties it
 * to the shared audio player. initData requests the lesson. onLessonLoaded stores the response,
 * works out the replay start time and dialogue mode, lays out the start button and module menu,
 * and places the first module fragment, or the one under the playback position when this lesson is
 * already playing. All module changes go through switchModule, which picks a slide direction by
 * comparing module type numbers. Playback events are forwarded to child listeners and decide
 * whether the start button shows, and lifecycle hooks refresh the LessonContext player while this
 * lesson is current.
 */
package com.renrazo.dravovik.courses.step.refine

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import bolts.Task

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.base.BaseApplication
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.apm.slardar.PageSpeedMonitor
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.audio2.PlaybackStateChecker as PlaybackStateUtils
import com.renrazo.dravovik.customviews.LessonDetailMenuView
import com.renrazo.dravovik.entities.LessonBlockItem
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.courses.dynamic.DynamicDataManager
import com.renrazo.dravovik.courses.dynamic.MediaPlayRecordEntity
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.courses.detailnew.LessonNormalDetailFragment
import com.renrazo.dravovik.courses.step.StepTracker
import com.renrazo.dravovik.lesson.step.LessonStepListener
import com.renrazo.dravovik.lesson.step.ModuleSelectDialog
import com.renrazo.dravovik.lesson.step.refine.manuscript.BaseLessonManuscriptFragment
import com.renrazo.dravovik.lesson.step.refine.manuscript.LessonManuscriptDialogueFragment
import com.renrazo.dravovik.lesson.step.refine.manuscript.LessonManuscriptEssentialFragment
import com.renrazo.dravovik.lesson.step.refine.manuscript.LessonManuscriptReviewFragment
import com.renrazo.dravovik.lesson.step.refine.manuscript.LessonManuscriptWarmUpFragment
import com.renrazo.dravovik.lesson.step.refine.manuscript.LessonReviewFooter
import com.renrazo.dravovik.lesson.step.refine.manuscript.ManuscriptListener
import com.renrazo.dravovik.lesson.step.refine.manuscript.ManuscriptModuleRegistry
import com.renrazo.dravovik.model.nano.LessonRefineV3Response

import org.json.JSONObject

/**
 * Manuscript fragments live in R.id.fragment_container of this fragment's childFragmentManager,
 * and at most one is kept there because every switch removes the current one before adding the
 * next.
 */
class RefineStepFragment : BaseFragment<LessonRefinePresenter>(), FragmentHostContract.BaseView, LessonDetailActivity.FragmentProgressListener, LessonNormalDetailFragment.ArgsProvider, LessonStepListener, LessonRefineHost, ManuscriptListener {

    private var loadingView: ExceptionView? = null
    private var startButton: View? = null
    private var menuView: LessonDetailMenuView? = null
    /**
     * Null until onLessonLoaded succeeds; the menu click, updateStartTime, getModuleFragment and
     * the previous/next lookups all read it and fall back to doing nothing while it is null.
     */
    private var response: LessonRefineV3Response? = null
    var popupWindow: PopupWindow? = null
        set(value) {
            field = value
        }
    var footer: LessonReviewFooter? = null
        set(value) {
            field = value
        }
    /**
     * Replay start time taken from the response by updateStartTime; it stays 0 when no matching
     * sentence or manuscript is found.
     */
    var startTime: Int = 0
        private set
    var currentBlock: LessonBlockItem? = null
        set(value) {
            field = value
        }
    var autoPlay = false
        set(value) {
            field = value
        }
    var paused = false
        set(value) {
            field = value
        }
    /**
     * Copied from onLessonLoaded's argument and chooses whether the stored switch mode is read
     * into the response or written from it.
     */
    var dialogueMode = false
        private set
    private var startAnim: LottieAnimationView? = null


    /**
     * Nullable view of the base class presenter; most call sites use !! and so assume it exists
     * once the fragment is created.
     */
    private val presenter: LessonRefinePresenter?
        get() = getPresenter()

    override fun createPresenter(context: Context?) = buildPresenter(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the presenter the base class builds through
        // createPresenter is expected to exist by now.
        presenter?.onFragmentCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Views looked up in initViews (start_anim, loading, btn_start, btn_list) and the
     * fragment_container used by every transaction must come from this layout.
     */
    override fun getContentViewLayoutId() = R.layout.lesson_refine_v3_fragment

    /**
     * Shared by createPresenter; each call returns a new presenter for the given context.
     */
    protected fun buildPresenter(context: Context?) = LessonRefinePresenter(context)

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        startAnim = rootView?.findViewById(R.id.start_anim)
        loadingView = rootView?.findViewById(R.id.loading)
        startButton = rootView?.findViewById(R.id.btn_start)
        menuView = rootView?.findViewById(R.id.btn_list)
        menuView?.setOnClickListener {
            // Returns from the listener when the response or its module list is null, so the menu
            // does nothing before a lesson has loaded.
            response?.moduleList?.size ?: return@setOnClickListener
            if (response?.moduleList?.size != 0) {
                context?.let { context ->
                    val itemArray: Array<Array<String>> = Array(response?.moduleList?.size
                            ?: 0, { _ -> Array(2) { index -> index.toString() } })
                    var i = 0
                    response?.moduleList?.forEach { manuscriptModule ->
                        itemArray[i][0] = manuscriptModule.moduleType.toString()
                        itemArray[i][1] = manuscriptModule.title
                        i++
                    }

                    // Event data with button_type and position keys, passed with the
                    // "click_button" name to the call below.
                    val eventJSON = JSONObject()
                    eventJSON.put("button_type", "index_list")
                    eventJSON.put("position", "incisive_explanation_index")
                    com.ss.android.common.b.a_2.a("click_button", eventJSON)
                    // Passes 1 and the current mode where the first-load guide passes 0, and this
                    // fragment itself, so the dialog can pick a module; mode holds whatever
                    // createModuleFragment last resolved.
                    ModuleSelectDialog(context, menuView, itemArray, 1, mode, this@RefineStepFragment).apply {
                        setData(response)
                        show()
                    }
                }
            }
        }

        val activity = activity
        if (activity is LessonContext) {
            // Places the controls at once for the activity's current player height by calling
            // onProgress with a zero duration.
            onProgress(activity.getPlayerHeight(), 0)
        }
    }

    override fun onProgress(deltaY: Int, duration: Long) {
        // Children and animations are only touched while the fragment is added and its host is not
        // going away.
        if (isAdded && !isDetachedOrFinishing()) {
            childFragmentManager.fragments.forEach {
                if (it is BaseLessonManuscriptFragment) {
                    // Each manuscript child moves its own controls by the same offset, so they
                    // stay aligned with the menu and start button.
                    it.slideControls(deltaY, duration)
                }
            }
            // Moves the menu up by deltaY from its current offset; with deltaY 200 it ends at
            // translationY -200. The menu stays unclickable until the animation ends.
            ObjectAnimator.ofFloat(menuView, "translationY", menuView?.translationY
                    ?: 0F, -deltaY.toFloat()).apply {
                setDuration(duration)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        menuView?.isClickable = true
                    }

                    override fun onAnimationCancel(p0: Animator?) {
                    }

                    override fun onAnimationStart(p0: Animator?) {
                        menuView?.isClickable = false
                    }
                })
                // setDuration returns the animator, so this sets the same duration again and
                // starts it.
                setDuration(duration).start()
            }
            // The Lottie guide and the start button both start from the button's current offset,
            // so they move as one.
            val startButtonY = startButton?.translationY
            var startLottieAnim = ObjectAnimator.ofFloat(startAnim, "translationY", startButtonY
                    ?: 0F, -deltaY.toFloat()).apply {
                setDuration(duration)
            }
            var startButtonAnim = ObjectAnimator.ofFloat(startButton, "translationY", startButtonY
                    ?: 0F, -deltaY.toFloat()).apply {
                setDuration(duration)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        menuView?.isClickable = true
                    }

                    override fun onAnimationCancel(p0: Animator?) {
                    }

                    override fun onAnimationStart(p0: Animator?) {
                        // The guide animation starts together with the button animation, and the
                        // menu is blocked again until the button animation ends.
                        menuView?.isClickable = false
                        startLottieAnim.start()
                    }
                })
                setDuration(duration).start()
            }
        }
    }

    override fun initData(rootView: View?) {
        (activity as? LessonContext)?.refreshPlayer()
        presenter!!.requestLesson()
        presenter!!.onViewPrepared()
    }

    private fun playStartAnimation() {
        // The guide plays only over a visible start button, and the stored counter caps it at
        // three showings across launches: counts 0, 1 and 2 play and raise the stored value, and
        // at 3 it stops.
        if (startButton?.visibility == View.VISIBLE) {
            var count = PreferenceHelper.getInstance(context, "lesson_detail_guide").getInt("start_play_anim_count", 0)
            if (count < 3) {
                startAnim?.visibility = View.VISIBLE
                startAnim?.playAnimation()
                PreferenceHelper.getInstance(context, "lesson_detail_guide").putInt("start_play_anim_count", ++count)
            }
        }
    }

    override fun hideError() {
        // Clearing an error means putting the exception view back into its loading state.
        loadingView?.showLoading()
    }

    private fun updateStartTime() {
        // Leaves startTime unchanged when the response or its module list is null or empty; only
        // the last module is examined.
        response?.moduleList?.size ?: return
        if (response?.moduleList?.size != 0) {
            val module = response?.moduleList?.lastOrNull()
            // module type 3 is the essential module
            if (module != null && module.moduleType == 3) {
                // For the essential module the time is the start of the last sentence of its last
                // essential block.
                if (module.essentialModule?.isNotEmpty() == true && module.essentialModule?.lastOrNull()?.sentenceList?.isNotEmpty() == true) {
                    startTime = module.essentialModule?.lastOrNull()?.sentenceList?.lastOrNull()?.startTime ?: 0
                }
            } else if (module != null) {
                if (module.moduleItem?.isNotEmpty() == true) {
                    // Otherwise the first module item whose manuscriptType is 3 is looked for;
                    // with items of types [1, 3, 2] the index is 1 and its first manuscript gives
                    // the time.
                    val manuscriptIndex = module.moduleItem?.indexOfFirst { item ->
                        return@indexOfFirst item?.manuscriptType == 3
                    } ?: -1
                    if (manuscriptIndex == -1) {
                        // Without such an item the last item's last manuscript supplies the time,
                        // so items [1, 2] use item 1's last manuscript.
                        val lastModuleIndex: Int = module.moduleItem?.size?.minus(1)
                                ?: 0
                        if (module.moduleItem?.get(lastModuleIndex)?.manuscripts?.isNotEmpty() == true) {
                            startTime = module.moduleItem?.get(lastModuleIndex)?.manuscripts?.lastOrNull()?.startTime ?: 0
                        }
                    } else if (manuscriptIndex < (module.moduleItem?.size ?: 0)) {
                        startTime = module.moduleItem?.get(manuscriptIndex)?.manuscripts?.firstOrNull()?.startTime
                                ?: 0
                    }
                }
            }
        }
    }

    override fun onLessonLoaded(response: LessonRefineV3Response?, dialogueMode: Boolean) {
        // A late response after the fragment has left is dropped without touching views.
        if (isDetachedOrFinishing()) {
            return
        }
        if (response == null) {
            showLoadError()
        } else {
            loadingView?.dismiss()
            // The response must be stored before updateStartTime and getModuleFragment, which both
            // read the field rather than the argument.
            this.response = response
            updateStartTime()
            this.dialogueMode = dialogueMode
            if (dialogueMode) {
                // In dialogue mode the mode saved from an earlier non-dialogue load replaces the
                // server's mode; otherwise the server's mode, or 1 when missing, is saved for next
                // time. createModuleFragment later reads this mode.
                this.response?.mode = PreferenceHelper.getInstance(context, "lesson_detail_switch").getInt("dialogue_switch_mode")
            } else {
                PreferenceHelper.getInstance(context, "lesson_detail_switch").putInt("dialogue_switch_mode", this.response?.mode
                        ?: 1)
            }
            context?.let { context ->
                val size = response.moduleList?.size
                if (size != null) {
                    // More than one module shows the menu and shrinks the start button beside it;
                    // one module or a null list hides the menu and centers the button.
                    if (response.moduleList?.size ?: 0 > 1) {
                        setStartLayout(true)
                        // The module guide dialog opens automatically only on the first
                        // multi-module lesson, and the flag below keeps it from opening again.
                        if (!PreferenceHelper.getInstance(context, "lesson_detail_guide").getBoolean("has_shown_module_guide", false)) {
                            val itemArray: Array<Array<String>> = Array(response.moduleList?.size
                                    ?: 0, { _ -> Array(2) { index -> index.toString() } })
                            var i = 0
                            response.moduleList?.forEach { manuscriptModule ->
                                itemArray[i][0] = manuscriptModule.moduleType.toString()
                                itemArray[i][1] = manuscriptModule.title
                                i++
                            }
                            ModuleSelectDialog(context, menuView, itemArray, 0).apply {
                                setData(response)
                                show()
                            }
                            PreferenceHelper.getInstance(context, "lesson_detail_guide").putBoolean("has_shown_module_guide", true)
                        }
                    } else {
                        setStartLayout(false)
                    }
                } else {
                    setStartLayout(false)
                }
            }
            val manager = getModuleFragment()
            val lessonId = presenter!!.getLesson()?.lessonId ?: ""
            // When this lesson is both current and actively playing, the start button hides and
            // the module fragment is chosen from the playback position in whole seconds; 95400 ms
            // gives second 95.
            val playing = AudioPlaybackController.isCurrentLesson(lessonId) && AudioPlayerManager.isPlaying()
            var moduleFragment = manager
            if (playing) {
                setStartButtonVisible(false)
                val seconds = (AudioPlaybackController.playbackStateLiveData().value?.position ?: 0L) / 1000
                val module = ManuscriptModuleRegistry.getModuleTypeAt(response, seconds)
                moduleFragment = createModuleFragment(module)
            } else {
                // Not playing by the player's flag, but the playback state may still report
                // playing, in which case the button stays hidden too.
                if (isPlaybackActive()) {
                    setStartButtonVisible(false)
                } else {
                    setStartButtonVisible(true)
                }
            }

            // The stored play record is read off the main thread, and its position in milliseconds
            // is compared with the lesson duration in seconds: for a 600 s lesson a stored 580000
            // ms gives 610000 > 600000 and resets to 0, while 560000 ms is kept.
            Task.callInBackground {
                val progressDao = DynamicDataManager.mediaPlayRecordDao()
                val progress = progressDao.query(presenter!!.getLesson()?.lessonId ?: "")
                var position = progress?.duration ?: 0L
                val duration = (presenter!!.getLesson()?.duration ?: 0L)
                // within the last 30 seconds the lesson counts as finished and starts over
                if (duration > 0 && (position + 30000) > duration * 1000) {
                    position = 0
                    // Replaces the stored play record with one that holds only the
                    // lesson id, so the near-end position is not read again next time.
                    saveRecordInBackground()
                }
                // The label is set on the main thread and skipped if the fragment was removed
                // while the record was read; any position above 0 shows the continue text.
                handler.post(Runnable {
                    if (!isAdded) {
                        return@Runnable
                    }
                    val start_tv = startButton?.findViewById<TextView>(R.id.start_tv)
                    start_tv?.text = resources.getString(if (position > 0) R.string.lessonv3_continuelearn else R.string.lessonv3_startlearn)
                })
            }
            // Runs after the visibility choice above so the guide only appears when the start
            // button is shown.
            playStartAnimation()
            // When no fragment type matches, the method ends here, before the start button gets
            // its listener and before the step is tracked.
            if (moduleFragment == null) {
                return
            }
            val params = Bundle()
            params.putString("open_url", presenter!!.getOpenUrl())
            // Each module fragment gets the presenter's open_url as its arguments.
            moduleFragment.arguments = params
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, moduleFragment, moduleFragment.javaClass.simpleName)
            // Allows the commit after the state was saved, since this runs from a load callback
            // that can arrive late.
            transaction.commitAllowingStateLoss()
            bindStartButton(startButton, response)
            presenter!!.getLesson()?.lessonId?.let {
                StepTracker.track(it, 10)
            }
        }
    }

    private fun saveRecordInBackground() {
        Task.callInBackground {
            // A fresh record with only the media id set, written on a background thread.
            var realRecord = MediaPlayRecordEntity()
            realRecord.mediaId = presenter?.getLesson()?.lessonId ?: ""
            DynamicDataManager.mediaPlayRecordDao().insert(realRecord)
        }
    }

    private fun setStartLayout(showList: Boolean) {
        // With a list, the button uses width 0, which ConstraintLayout treats as filling its
        // constraints, with bias 0 and no end margin; without it, the button wraps its content and
        // is centered by bias 0.5, with padding and an end margin taken from the calls below.
        menuView?.visibility = if (showList) View.VISIBLE else View.GONE
        startButton?.apply {
            val layoutParams = startButton?.layoutParams as? ConstraintLayout.LayoutParams
            if (showList) {
                setPadding(0, 0, 0, 0)
                layoutParams?.width = 0
                layoutParams?.horizontalBias = 0F
                layoutParams?.marginEnd = 0
            } else {
                setPadding(com.bytedance.common.utility.l.b(context, 100F).toInt(), 0, com.bytedance.common.utility.l.b(context, 100F).toInt(), 0)
                layoutParams?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParams?.horizontalBias = 0.5F
                layoutParams?.marginEnd = com.bytedance.common.utility.l.b(context, 5F).toInt()
            }
            startButton?.layoutParams = layoutParams
        }
    }

    override fun showLoadError() {
        if (isDetachedOrFinishing()) {
            return
        }
        // Both error screens retry through requestLesson; the load error's second action leaves
        // through the activity's back handling (the offline page has no back action).
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            loadingView?.showNetworkError { _ ->
                presenter!!.requestLesson()
                true
            }
        } else {
            loadingView?.showError({ _ ->
                presenter!!.requestLesson()
                true
            }, { _ ->
                activity?.onBackPressed()
                true
            })
        }
    }

    override fun attachArgs(bundle: Bundle) {
        // Stores the converted bundle for getRouteBundle, then requests the lesson again with the
        // new arguments.
        routerParams = com.bytedance.router.i.a(bundle)
        presenter!!.requestLesson()
    }

    private fun bindStartButton(startButton: View?, response: LessonRefineV3Response?) {
        startButton?.setOnClickListener {
            // Nothing happens until the presenter has a lesson. A nonzero privilegeStatus plays
            // straight away; 0 plays only when StepTracker.checkPlayable returns true.
            presenter?.getLesson()?.let {
                val status = it.privilegeStatus
                if(status != 0 || StepTracker.checkPlayable(context, false, status)){
                    playLessonAudio()
                }
                // The guide animation is stopped on every tap, whether or not playback started.
                startAnim?.cancelAnimation()
                startAnim?.visibility = View.GONE
            }
        }
    }

    private fun playLessonAudio() {
        Task.callInBackground {
            val progressDao = DynamicDataManager.mediaPlayRecordDao()
            val progress = progressDao.query(presenter!!.getLesson()?.lessonId ?: "")
            var position = progress?.duration ?: 0L
            val duration = presenter!!.getLesson()?.duration?.toLong() ?: 0L
            // Same 30 second rule as in onLessonLoaded, so a nearly finished lesson starts from
            // the beginning and its record is reset.
            if (duration > 0 && (position + 30000) > duration * 1000) {
                position = 0
                saveRecordInBackground()
            }
            // The activity's play items are preferred, and a list is built from the lesson and
            // open URL only when that is null or empty.
            var playlist = if (activity is LessonContext) {
                (activity as LessonContext).getPlayItems()
            } else {
                null
            }
            if (playlist.isNullOrEmpty()) {
                playlist = AudioPlaybackController.buildPlayItems(presenter!!.getLesson()!!, presenter!!.getOpenUrl())
            }
            val lessonId: String = presenter!!.getLesson()?.lessonId ?: ""
            // The extras mark this start as manual and from the detail page.
            AudioPlaybackController.playLesson(lessonId, playlist, Bundle().apply {
                putString("play_type", "manual")
                putString("play_position", "detail")
            })
            // The seek comes after playLesson and only for a stored position above 0, in
            // milliseconds.
            if (position > 0) AudioPlaybackController.seekTo(position)
        }
    }

    override fun getRouteBundle(): com.bytedance.router.g = routerParams

    private fun setStartButtonVisible(visible: Boolean) {
        // Hiding the button also stops and hides the guide animation; showing it does not restart
        // the guide, which only playStartAnimation does.
        startButton?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            startAnim?.cancelAnimation()
            startAnim?.visibility = View.GONE
        }
    }

    override fun onBackPressed(): Boolean {
        // Back always leaves the step for the lesson page under it.
        activity?.supportFragmentManager?.popBackStack()
        return true
    }

    override fun onModuleClick(fromModule: Int, toModule: Int) {
        // Menu picks are marked as both manual and menu clicks and have no extra fragment to
        // remove.
        switchModule(fromModule, toModule, true, true, null)
        if (isCurrentLesson()) {
            (activity as? LessonContext)?.refreshPlayer()
        }
    }

    override fun onPreviousModule(toModule: Int, previousFragment: Fragment?) {
        // The registry finds the module before toModule in the response; switchModule then moves
        // from toModule to that module's type, and nothing happens when there is none.
        val module = ManuscriptModuleRegistry.getPreviousModule(response, toModule)
        module?.moduleType?.let { prevModule ->
            switchModule(toModule, prevModule, true, false, previousFragment)
        }
    }

    override fun onNextModule(toModule: Int, previousFragment: Fragment?) {
        // Same as onPreviousModule but with the module after toModule.
        val module = ManuscriptModuleRegistry.getNextModule(response, toModule)
        module?.moduleType?.let { nextModule ->
            switchModule(toModule, nextModule, true, false, previousFragment)
        }
    }

    override fun switchModule(fromModule: Int, toModule: Int, isManual: Boolean, isClickMenu: Boolean, previousFragment: Fragment?) {
        var params = Bundle()
        params.putBoolean("switch_module_manual", isManual)
        params.putBoolean("is_click_menu", isClickMenu)
        params.putString("open_url", presenter!!.getOpenUrl())

        // Direction comes only from comparing type numbers: 2 to 3 slides in one way, 3 to 1 the
        // other, and equal values do nothing at all.
        if (toModule > fromModule) {
            val nextFragment = createModuleFragment(toModule)
            nextFragment?.arguments = params
            replaceFragmentSlideDown(nextFragment, previousFragment)
        } else if (toModule < fromModule) {
            val nextFragment = createModuleFragment(toModule)
            nextFragment?.arguments = params
            replaceFragmentSlideUp(nextFragment, previousFragment)
        }
    }

    private fun replaceFragmentSlideUp(nextFragment: Fragment?, previousFragment: Fragment?) {
        if (nextFragment == null) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_bottom_out, R.anim.slide_left_in, R.anim.slide_right_out)
        if (previousFragment != null) {
            // Hidden before removal; the explicit fragment and whatever the container holds are
            // both removed in the same transaction as the replace.
            previousFragment.userVisibleHint = false
            transaction.remove(previousFragment)
        }
        val curFragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (curFragment != null) {
            transaction.remove(curFragment)
        }
        transaction.replace(R.id.fragment_container, nextFragment, nextFragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
        // The new fragment is marked visible right after the commit is queued.
        nextFragment.userVisibleHint = true
    }

    private fun replaceFragmentSlideDown(nextFragment: Fragment?, previousFragment: Fragment?) {
        if (nextFragment == null) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        // Differs from replaceFragmentSlideUp only in the enter and exit animations; the pop
        // animations are the same.
        transaction.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_up_out, R.anim.slide_left_in, R.anim.slide_right_out)
        if (previousFragment != null) {
            previousFragment.userVisibleHint = false
            transaction.remove(previousFragment)
        }
        val curFragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (curFragment != null) {
            transaction.remove(curFragment)
        }
        transaction.replace(R.id.fragment_container, nextFragment, nextFragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
        nextFragment.userVisibleHint = true
    }

    private fun getModuleFragment(): Fragment? {
        // No module list, or an empty one, means no fragment, and onLessonLoaded then stops before
        // binding the start button.
        if (response?.moduleList == null || response?.moduleList?.size == 0) {
            return null
        }
        return createModuleFragment(response?.moduleList?.firstOrNull()?.moduleType)
    }

    private fun createModuleFragment(moduleType: Int?): Fragment? {
        // response mode 3 always opens the dialogue module
        mode = if (response?.mode == 3) {
            2
        } else {
            moduleType
        }
        when (mode) {
            // Types 1 to 4 map to warm-up, dialogue, essential and review; any other value,
            // including null, gives no fragment.
            1 -> return LessonManuscriptWarmUpFragment()
            2 -> return LessonManuscriptDialogueFragment()
            3 -> return LessonManuscriptEssentialFragment()
            4 -> return LessonManuscriptReviewFragment()
            else -> return null
        }
    }

    override fun getLessonEntity(): LessonEntity? {
        return presenter!!.getLesson()
    }

    override fun getLessonResponse() = response

    override fun isStartButtonVisible(): Boolean {
        return startButton?.visibility == View.VISIBLE
    }

    /**
     * Playing is judged from the player's playback state, and only when this lesson is the current
     * one.
     */
    private fun isPlaybackActive(): Boolean {
        return if (isCurrentLesson()) {
            val state = AudioPlaybackController.playbackStateLiveData().value
            if (state != null) PlaybackStateUtils.isPlaying(state) else false
        } else {
            false
        }
    }

    private fun isCurrentLesson(): Boolean {
        // TextUtils.equals treats two nulls as equal, so a missing lesson id matches a player with
        // no current lesson.
        return TextUtils.equals(presenter?.getLesson()?.lessonId, AudioPlaybackController.currentLessonId())
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        if (activity == null || !isAdded) {
            return
        }
        // Children hear the state before this fragment changes the start button.
        childFragmentManager.fragments.forEach {
            if (it is LessonStepListener) {
                it.onPlaybackStateChanged(state)
            }
        }
        var hiddenForPlayback = false
        state?.let {
            // Buffering, connecting or playing for this lesson hides the start button and
            // refreshes the activity player.
            if (it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING || it.state == PlaybackStateCompat.STATE_CONNECTING) {
                val playing = AudioPlaybackController.isPlayingLesson(presenter!!.getLesson()?.lessonId ?: "")
                if (playing) {
                    hiddenForPlayback = true
                    setStartButtonVisible(false)
                    (activity as? LessonContext)?.refreshPlayer()
                }
            }
        }
        // Unless the block above hid it, the start button is shown again whenever this lesson is
        // not the one playing.
        val playing = AudioPlaybackController.isCurrentLesson(presenter!!.getLesson()?.lessonId ?: "") && AudioPlayerManager.isPlaying()
        if (!playing && !hiddenForPlayback) {
            setStartButtonVisible(true)
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
        if (activity != null && isAdded) {
            childFragmentManager.fragments.forEach {
                if (it is LessonStepListener) {
                    it.onMetadataChanged(metadata)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is refreshed on stop, resume, visibility change and view destruction, but
        // only while this lesson is the one loaded in the player.
        if (isCurrentLesson()) {
            (activity as? LessonContext)?.refreshPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageDestroy under the same "lessonRefine" key in onDestroyView.
        PageSpeedMonitor.getInstance().onPageResume("lessonRefine")
        if (isCurrentLesson()) {
            (activity as? LessonContext)?.refreshPlayer()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isCurrentLesson()) {
            (activity as? LessonContext)?.refreshPlayer()
        }
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the child fragment and its footer layer
        // still exist.
        startAnim?.cancelAnimation()
        if (isCurrentLesson()) {
            (activity as? LessonContext)?.refreshPlayer()
        }
        val fragment = childFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is BaseLessonManuscriptFragment) {
            fragment.dismissFooterLayer()
        }
        super.onDestroyView()
        PageSpeedMonitor.getInstance().onPageDestroy("lessonRefine")
    }

    override fun loadData() {
    }

    /**
     * Last type resolved by createModuleFragment; starts at 0, which maps to no fragment.
     */
    private var mode: Int? = 0

    companion object
}
