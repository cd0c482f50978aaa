/*
 * Hosts a lesson's detail page. It loads the lesson through LessonDetailPresenter, picks a detail
 * fragment by the lesson's type, and keeps an audio player bar in step with the shared playback
 * session. Results arrive in onLessonLoaded or onLessonLoadError, and any response for an id other
 * than the presenter's current one is dropped. A full load swaps in or rebinds a fragment, while a
 * repeat load of the same lesson only pushes the entity to attached fragments. Player bar changes
 * reach fragments as a target offset and duration through dispatchProgress. Fragment binding waits
 * for two flags, created from setupPlayerLayout and fragmentsLoaded from a load, which may come in
 * either order.
 */
package com.renrazo.dravovik.courses

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.apm.slardar.PageSpeedMonitor
import com.renrazo.apm.slardar.SpeedRecordFrameLayout
import com.renrazo.base.arch.ArchFragment
import com.renrazo.base.event.AccountRefreshEvent
import com.renrazo.base.event.LessonDownloadEvent
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.base.event.LoginSuccessEvent
import com.renrazo.base.event.LogoutEvent
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.widget.ExceptionView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioBaseActivity
import com.renrazo.dravovik.audio.AudioEventTracker
import com.renrazo.dravovik.audio.AudioTraceLogger
import com.renrazo.dravovik.audio.PlayerUpdateListener
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.audio2.PlaybackStateChecker
import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.audio.MediaPlaybackListener
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.courses.detailnew.LessonNormalDetailFragment as LessonDefaultDetailFragment
import com.renrazo.dravovik.courses.detailnew.LessonWebFragment as LessonPlaybackState
import com.renrazo.dravovik.courses.detailnew.LessonLiteDetailFragment as LessonTextDetailFragment
import com.renrazo.dravovik.lesson.player.LessonPlayerLayout
import com.renrazo.dravovik.lesson.step.LessonStepHelper
import com.renrazo.dravovik.lesson.step.LessonStepListener
import com.renrazo.dravovik.courses.video.LessonVideoFragment as LessonVideoDetailFragment
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.network.error.ErrorMessageUtils
import com.renrazo.base.statusbar.StatusBarUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class LessonDetailActivity : AudioBaseActivity<LessonDetailPresenter>(), LessonContext, LessonDetailContract, LessonDetailHost {
    /**
     * The page's own copy of the lesson id, kept in the "lesson_id" state key. onLessonLoaded
     * compares it with presenter.lessonId to tell a refresh of the same lesson from a first or
     * switched load.
     */
    private var lessonId: String? = null
    /**
     * The fragment most recently created for the container. It is kept so that a video fragment
     * can be rebound with new arguments instead of being replaced.
     */
    private var currentFragment: Fragment? = null
    private var exceptionView: ExceptionView? = null
    private var fragmentContainer: View? = null
    /**
     * The last entity that passed the lessonMeta check in onLessonLoaded. While it is null,
     * onPlayClicked does nothing, and so does refreshDownload without force.
     */
    private var lessonDetail: LessonDetailEntity? = null
    @JvmField
    var lessonPlayer: LessonPlayerLayout? = null
    /** The player bar under the name the detail fragments use. */
    val playerLayout: LessonPlayerLayout?
        get() = lessonPlayer
    /**
     * Set once setupPlayerLayout has bound the player bar. updatePlayerVisibility does nothing
     * before that, and notifyFragmentsReady also needs it.
     */
    private var created: Boolean = false
    /**
     * Set after a load that passes all checks in onLessonLoaded. It is the second half of the
     * condition in notifyFragmentsReady.
     */
    private var fragmentsLoaded: Boolean = false
    private var resumed: Boolean = true
    /**
     * When false, showBottomBar and showPlayerAnimated return early. It is set through
     * setBottomVisible.
     */
    private var bottomVisible: Boolean = true
    /**
     * While true, hidePlayer returns without touching the bar. onLessonLoaded clears it on every
     * response that passes the stale check.
     */
    private var playerBlocked: Boolean = false
    /**
     * True after updatePlayerVisibility showed the bar for this page's lesson, and false after it
     * hid it. It gates the layout listener in onCreate and the queue-follow reload in
     * onMetadataChanged.
     */
    @JvmField
    var needsLayoutSync: Boolean = false
    /**
     * The bar height last accepted by the layout listener, so that only a real change in height
     * triggers a dispatch.
     */
    @JvmField
    var lastPlayerHeight = 0
    /**
     * The offset the layout listener sends to fragments. It is fixed at 100.toPx(), not taken from
     * the bar's measured height.
     */
    @JvmField
    var playerHeight = 100.toPx()

    override fun createPresenter(context: Context) = newPresenter(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.LessonDetailActivity", "onCreate", true)
        // Restored before super.onCreate, so the id is already in place while the base class's
        // setup runs.
        savedInstanceState?.let {
            lessonId = it.getString("lesson_id")
        }
        super.onCreate(savedInstanceState)
        // The listener is attached only if lessonPlayer is already set when super.onCreate
        // returns.
        lessonPlayer?.also {
            // Re-dispatch the player offset whenever its height changes while the layout sync is on
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (needsLayoutSync && lastPlayerHeight != it.height) {
                        // While the more window is open, a nonzero height is skipped without
                        // updating lastPlayerHeight. A later layout pass with the window closed
                        // therefore still sees the difference, and a drop to zero always goes
                        // through.
                        if (lessonPlayer?.isMoreWindowShowing() == true && it.height != 0) return
                        lastPlayerHeight = it.height
                        dispatchProgress(playerHeight, 400)
                    }
                }

            })
        }
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.LessonDetailActivity", "onCreate", false)
    }

    override fun onCreateContentView(contentView: View?): View {
        // The content is wrapped so that page speed is recorded under the "lessonDetail" key, the
        // same key used in onResume and onDestroy. The !! throws if wrap returns null.
        return SpeedRecordFrameLayout.wrap("lessonDetail", super.onCreateContentView(contentView))!!
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.LessonDetailActivity", "onResume", true)
        super.onResume()
        PageSpeedMonitor.getInstance().onPageResume("lessonDetail")
        resumed = true
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.LessonDetailActivity", "onResume", false)
    }

    override fun onRestart() {
        super.onRestart()
        // This runs when this lesson is the session's current item and the session is active or
        // the player is ready. stopPlayback gets false here, whereas onStop passes true.
        if (shouldResumePlayback()) {
            AudioPlaybackController.stopPlayback(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This may store null when no id was ever set. onCreate then restores null, and
        // initActions skips setLessonId.
        outState.putString("lesson_id", lessonId)
        super.onSaveInstanceState(outState)
    }

    protected fun newPresenter(context: Context): LessonDetailPresenter {
        return LessonDetailPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fn
    }

    override fun bindViews() {
        super.bindViews()
        fragmentContainer = findViewById(R.id.qd)
        lessonPlayer = findViewById(R.id.yx)
        exceptionView = findViewById(R.id.a18)
    }

    fun setContentBackground(color: Int) {
        contentRoot?.setBackgroundColor(color)
    }

    fun addGuideView(view: View) {
        // The view is added only when the root is a ConstraintLayout.
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        (contentRoot as? ConstraintLayout)?.addView(view, lp)
    }

    override fun initActions() {
        // Registered here and unregistered in onDestroy. The @Subscriber handlers below reload the
        // lesson on account changes.
        BusProvider.register(this)
        lessonId?.also {
            // Only a restored id is pushed. Otherwise the presenter keeps whatever id it already
            // has.
            presenter.setLessonId(it)
        }
        presenter?.initData()
        presenter.reload()
        // The spinner is hidden again by onLessonLoaded or onLessonLoadError once a response for
        // the current id arrives.
        exceptionView?.showLoading()
        LessonStepHelper.init()
        presenter.prepare()
    }

    fun dispatchProgress(target: Int, duration: Long) {
        // Only fragments added directly to the activity's fragment manager are reached, not
        // fragments nested in child managers.
        supportFragmentManager.fragments.forEach {
            if (it is FragmentProgressListener) {
                it.onProgress(target, duration)
            }
        }
    }

    override fun onLessonLoaded(lessonId: String?, entity: LessonDetailEntity?) {
        // Responses for an id the presenter has since moved away from are dropped, and so are any
        // that arrive while the activity is finishing.
        if (isFinishing || lessonId != presenter.lessonId) return
        exceptionView?.hideLoading()
        setPlayerBlocked(false)
        // A response without lessonMeta takes the error path with a null throwable, so
        // ErrorMessageUtils builds the message from null.
        if (entity?.lessonMeta == null) {
            onLessonLoadError(lessonId, null)
            return
        }

        lessonDetail = entity
        // Only a stored id equal to the presenter's matches. On a match with fragments already
        // attached, the entity is only pushed to
        // EntityCallback fragments. The player, fragmentsLoaded and the binding pass are left as
        // they were.
        if (this.lessonId != null && this.lessonId == presenter.lessonId) {
            if (supportFragmentManager.fragments.isNotEmpty()) {
                supportFragmentManager.fragments.forEach {
                    if (it is EntityCallback) it.onEntityLoaded(entity)
                }
                return
            }
        } else {
            // A first or switched load records the new id and falls through to build or rebind the
            // fragment.
            this.lessonId = lessonId
        }
        // Play items are built only when the presenter has none. A lesson switch driven by
        // onMetadataChanged therefore keeps the existing queue list.
        if (presenter.lessonCellPlayItems.isNullOrEmpty()) {
            presenter.lessonCellPlayItems = AudioPlaybackController.buildPlayItems(entity.lessonMeta, presenter.openUrl)
        }
        // A video fragment is refreshed in place instead of replaced. This holds whatever type the
        // newly loaded lesson has.
        if (currentFragment is LessonVideoDetailFragment) {
            bindVideoFragment(currentFragment as LessonVideoDetailFragment, entity)
        } else {
            // Example: lessonType 5 creates LessonVideoDetailFragment, and any type other than 2,
            // 3 or 5 gets LessonDefaultDetailFragment.
            currentFragment = when (entity.lessonMeta.lessonType) {
                2 -> LessonTextDetailFragment()
                3 -> LessonPlaybackState()
                5 -> LessonVideoDetailFragment()
                else -> LessonDefaultDetailFragment()
            }
            // With no intent extras, args is null. None of the keys below are written, and the new
            // fragment gets null arguments.
            val args = intent.extras
            args?.putString("lesson_id", presenter.lessonId)
            args?.putString("level_id", entity.lessonMeta.levelId)
            args?.putString("open_url", presenter.openUrl)
            args?.putString("gd_ext_json", presenter.gdExtJson)
            args?.putString("course_name", lessonDetail?.lessonMeta?.courseName)
            args?.putString("course_id", lessonDetail?.lessonMeta?.courseId)
            args?.putBoolean("use_offline_data", presenter.useOfflineData)
            currentFragment?.arguments = args
            // When a root fragment already exists, the last fragment in the manager's list that
            // reports isRemovable is removed with an animation. That fragment need not be the
            // tagged root.
            supportFragmentManager.findFragmentByTag("lesson_detail_root_fragment")?.also {
                var lastFragment: ArchFragment? = null
                supportFragmentManager.fragments?.forEach {
                    if ((it as? ArchFragment)?.isRemovable == true) {
                        lastFragment = it
                    }
                }
                lastFragment?.also {
                    supportFragmentManager.beginTransaction()?.setCustomAnimations(R.anim.aw, R.anim.b1)?.remove(it)?.commit()
                }
            }
            // replace takes out the fragments in the container and registers the new one under the
            // tag that the lookup above finds on the next load.
            supportFragmentManager.beginTransaction()?.replace(R.id.qd, currentFragment!!, "lesson_detail_root_fragment")?.commit()
        }
        lessonPlayer?.mNoteDetailSchema = entity.lessonCommon.noteDetailSchema
        // This runs before fragmentsLoaded is set, and it does nothing until setupPlayerLayout has
        // set created.
        updatePlayerVisibility()
        fragmentsLoaded = true
        // Posted so that the committed transaction, which FragmentManager runs asynchronously, has
        // a chance to add the new fragment before binding. Whichever of this pass and
        // setupPlayerLayout comes second does the binding.
        handler.post {
            notifyFragmentsReady()
        }
    }

    override fun onLessonLoadError(lessonId: String?, e: Throwable?) {
        if (isFinishing || lessonId != presenter.lessonId) return
        StatusBarUtils.setDarkMode(window, true)
        exceptionView?.hideLoading()
        // With a connection, the error view shows the message mapped from e. Offline, the retry
        // helper is shown instead. In both cases retry reloads through the presenter, close
        // finishes the page, and each callback returns true.
        if (NetworkUtils.isNetworkAvailable(this)) {
            exceptionView?.showError(Handler.Callback {
                presenter.reload()
                true
            }, Handler.Callback {
                finish()
                true
            }, ErrorMessageUtils.getErrorMessage(e))
        } else {
            ErrorViewHelper.showRetry(
                exceptionView, {
                    presenter.reload()
                    true
                }, {
                    finish()
                    true
                }
            )
        }
    }

    override fun getLessonDetail(): LessonDetailEntity? {
        return lessonDetail
    }

    override fun onPlayClicked() {
        if (lessonDetail?.lessonMeta == null) return
        val playbackState = AudioPlaybackController.playbackStateLiveData().value
        // Playback restarts from the start when there is no state, when it is buffering, stopped
        // or errored, or when another lesson is current. A playing lesson is paused. Buffering,
        // playing, connecting and paused states are resumed.
        if (playbackState == null || PlaybackStateChecker.isBuffering(playbackState)
            || PlaybackStateChecker.isStopped(playbackState)
            || PlaybackStateChecker.isError(playbackState)
            || !AudioPlaybackController.isCurrentLesson(presenter.lessonId)
        ) {
            lessonPlayer?.startDonutAnimation()
            lessonPlayer?.setPlayIcon(false)
            // Any current playback is stopped before the new queue starts.
            AudioPlaybackController.stopPlayback(false)
            // The presenter's list is reused when it has items. Otherwise a list is built for this
            // call only and is not stored back.
            val items = presenter.lessonCellPlayItems.takeIf { !it.isNullOrEmpty() }
                ?: AudioPlaybackController.buildPlayItems(lessonDetail?.lessonMeta!!, presenter.openUrl)
            val bundle = Bundle()
            // Marks the start as a manual play from the detail page.
            bundle.putString("play_type", "manual")
            bundle.putString("play_position", "detail")
            AudioPlaybackController.playLesson(presenter.lessonId, items, bundle)
        } else if (PlaybackStateChecker.isPlaying(playbackState)) {
            AudioTraceLogger.logEvent("onLessonPlayClicked", presenter.lessonId, "detail")
            AudioPlaybackController.pause()
        } else if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING
            || playbackState.state == PlaybackStateCompat.STATE_PLAYING
            || playbackState.state == PlaybackStateCompat.STATE_CONNECTING
            || playbackState.state == PlaybackStateCompat.STATE_PAUSED
        ) {
            AudioTraceLogger.logEvent("onLessonPlayClicked", presenter.lessonId, "detail")
            AudioPlaybackController.resume()
        }
    }

    override fun markPendingReturn() {
        // Read by onStop. While it is set, leaving the page does not stop the session for this
        // lesson.
        presenter.pendingReturn = true
    }

    /** A step opens over the page (or on its own screen): leaving for it does not stop the lesson's audio. */
    override fun onEnterStep() {
        markPendingReturn()
    }

    fun shouldResumePlayback(): Boolean {
        // Since isLessonPlaying is negated here, this is true only when this lesson is the
        // session's current item and the session is active or the player is ready.
        return !isLessonPlaying() && (AudioPlaybackController.isSessionActive() || AudioPlaybackController.isPlayerReady())
    }

    fun setBottomVisible(visible: Boolean) {
        bottomVisible = visible
        // With false, the bar is hidden at once when this lesson is current, because
        // applyPlayerVisibility routes to hidePlayer(true). Passing true only records the flag.
        if (!bottomVisible) {
            applyPlayerVisibility(true)
        }
    }

    /** A lesson video started: the lesson's audio player bar gives way to it. */
    fun setVideoStarted(started: Boolean) {
        // Passing false changes nothing here.
        if (started) hidePlayer(true)
    }

    fun setPlayerBlocked(blocked: Boolean) {
        this.playerBlocked = blocked
    }

    override fun getPlayerHeight(): Int {
        // Example: another lesson is current and the state holder is showing, so 64.toPx() is
        // reserved. With this lesson current, a GONE bar gives 0 and any other bar gives its
        // measured height.
        return if (isLessonPlaying()) {
            if (audioStateHolder?.isShowing() == true) 64.toPx() else 0
        } else {
            if (lessonPlayer?.visibility == View.GONE) 0 else lessonPlayer?.height ?: 0
        }
    }

    override fun setupPlayerLayout() {
        super.setupPlayerLayout()
        // created turns true only after the bar is bound. Fragments waiting on it are then bound
        // if the lesson has already loaded.
        lessonPlayer?.bindActivity(this)
        created = true
        notifyFragmentsReady()
        updatePlayerVisibility()
        // stopPlayback(false) is called here when this lesson is already the session's current
        // item.
        pauseIfNotPlaying()
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)
        if (metadata == null) return
        // A fragment that implements both listener interfaces gets the call only as a
        // LessonStepListener.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is LessonStepListener) {
                fragment.onMetadataChanged(metadata)
            } else if (fragment is MediaPlaybackListener) {
                fragment.onMetadataChanged(metadata)
            }
        }
        if (AudioPlaybackController.isLessonInQueue(presenter.lessonId)) {
            // The page follows the queue. When the bar was shown for this lesson (needsLayoutSync)
            // but the session has moved to another queued item, the presenter is pointed at the
            // session's current lesson and reloaded. logExtra and openUrl come from the metadata
            // extras, defaulting to "{}" and "". onLessonLoaded then sees a new id and rebuilds or
            // rebinds the fragment.
            if (lessonDetail != null && !AudioPlaybackController.isPlayingLesson(presenter.lessonId) && needsLayoutSync) {
                val newLessonId = AudioPlaybackController.currentLessonId()
                val logExtra = AudioPlaybackController.metadataLiveData().value?.getString("com.renrazo.dravovik.logExtra")
                        ?: "{}"
                val openUrl = AudioPlaybackController.metadataLiveData().value?.getString("com.renrazo.dravovik.openUrl")
                        ?: ""
                presenter.setLessonId(newLessonId)
                presenter.setLogExtra(logExtra)
                presenter.setOpenUrl(openUrl)
                presenter.reload()
            } else if (lessonDetail != null && AudioPlaybackController.isPlayingLesson(presenter.lessonId)) {
                // This lesson became current, so the bar is marked visible and the visibility pass
                // runs.
                setPlayerBarVisible(true)
                updatePlayerVisibility()
            }
        } else {
            // The page's lesson is no longer in the queue, so the bar is hidden at once.
            hidePlayer(true)
            updatePlayerVisibility()
        }
    }

    override fun showBottomBar() {
        // Keeps the bottom bar down while setBottomVisible(false) is in force.
        if (!bottomVisible) return
        super.showBottomBar()
    }

    override fun showPlayerBar() {
        super.showPlayerBar()
        // A 64.toPx() offset is reported only when this page's lesson is not the session's current
        // item.
        if (isLessonPlaying()) {
            dispatchProgress(64.toPx(), 300)
        }
    }

    override fun hidePlayerBar() {
        // This does not call super. It only reports a zero offset, and only when this lesson is
        // not current.
        if (isLessonPlaying()) {
            dispatchProgress(0, 300)
        }
    }

    override fun restorePlayerBar() {
        super.restorePlayerBar()
        // Restoring reports a zero offset in the same case as hidePlayerBar.
        if (isLessonPlaying()) {
            dispatchProgress(0, 300)
        }
    }

    override fun isLessonPlaying(): Boolean {
        // Returns true when this presenter's lesson is not the session's current item. Every caller
        // below branches on that meaning, so the "playing" branches of updatePlayerVisibility,
        // applyPlayerVisibility and getPlayerHeight run when another lesson or nothing is current.
        return !AudioPlaybackController.isPlayingLesson(presenter.lessonId)
    }

    override fun refreshPlayer() {
        updatePlayerVisibility()
    }

    override fun refreshLessonState() {
        applyPlayerVisibility(false)
    }

    /**
     * Tells the page's views the lesson's download state again: a downloaded lesson is announced
     * (LessonDownloadEvent), and the toolbar marks it. force asks even before the page has its lesson.
     */
    fun refreshDownload(force: Boolean) {
        // Without force, nothing happens until a lesson has loaded. A null download status, or a
        // lesson that is not downloaded, posts nothing.
        if (!force && lessonDetail == null) return
        val id = presenter.lessonId
        if (ModuleManager.getDownloadStatus()?.isDownloaded(id) == true) {
            BusProvider.post(LessonDownloadEvent(id))
        }
    }

    override fun onStop() {
        super.onStop()
        resumed = false
        lessonPlayer?.releasePopups()
        // Stops with true when this lesson is current and active, unless markPendingReturn was
        // called, for example through onEnterStep.
        if (shouldResumePlayback()) {
            if (!presenter.pendingReturn) {
                AudioPlaybackController.stopPlayback(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PageSpeedMonitor.getInstance().onPageDestroy("lessonDetail")
        // Logs a fold when the page is destroyed while its lesson is still the current, active
        // item.
        if (shouldResumePlayback()) {
            AudioEventTracker.trackFold("fold_detail")
        }
        // The bar's progress updates end with the page, and bus delivery registered in initActions
        // stops here.
        lessonPlayer?.stopProgressUpdates()
        BusProvider.unregister(this)
    }

    private fun updatePlayerVisibility() {
        if (!created) return
        // When another lesson or none is current, the bar hides at once, the bottom bar returns
        // and the layout sync turns off. Otherwise the bar is marked visible, animates in and the
        // sync turns on.
        if (isLessonPlaying()) {
            hidePlayer(true)
            showBottomBar()
            needsLayoutSync = false
        } else {
            setPlayerBarVisible(true)
            showPlayerAnimated()
            needsLayoutSync = true
        }
    }

    private fun applyPlayerVisibility(force: Boolean) {
        // Example: with this lesson current, force true hides the bar at once and false animates
        // it out. With another lesson current, force is passed to setPlayerBarVisible.
        if (isLessonPlaying()) {
            setPlayerBarVisible(force)
        } else {
            hidePlayer(force)
        }
    }

    fun showPlayerAnimated() {
        if (!bottomVisible) return
        // The bar only animates in when this lesson is the session's current item. Its current
        // height is sent as the offset.
        if (AudioPlaybackController.isPlayingLesson(presenter.lessonId)) {
            AudioEventTracker.trackShow("detail")
            // Only a bar that is not already visible is animated, so repeated calls don't restart
            // the animation. The height read right after setting VISIBLE is the last measured one,
            // which is 0 if the bar was never laid out.
            if (lessonPlayer?.visibility != View.VISIBLE) {
                lessonPlayer?.clearAnimation()
                lessonPlayer?.visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(this, R.anim.g)
                lessonPlayer?.startAnimation(animation)
                dispatchProgress(lessonPlayer?.height ?: 0, 400)
            }
        }
    }

    override fun isPlayerBarShown() = lessonPlayer?.visibility == View.VISIBLE

    override fun onPlayStateChanged() {
        updatePlayerVisibility()
    }

    override fun getPlayItems(): ArrayList<LessonCellPlayItem>? {
        return presenter.lessonCellPlayItems
    }

    override fun getLessonId(): String? {
        return presenter.lessonId
    }

    override fun hidePlayer(force: Boolean) {
        // A blocked player is left alone entirely, including its more popup.
        if (playerBlocked) return
        // This call comes before the GONE check, so it runs even when the bar is already hidden.
        lessonPlayer?.showMorePopup(true)
        if (lessonPlayer?.visibility == View.GONE) return
        // force hides the bar in one step and tells fragments with duration 0. Otherwise the bar
        // animates out and becomes GONE only when the animation ends, while fragments get the zero
        // offset with duration 400 as it starts.
        if (force) {
            lessonPlayer?.visibility = View.GONE
            lessonPlayer?.clearAnimation()
            dispatchProgress(0, 0)
        } else {
            lessonPlayer?.clearAnimation()
            val animation = AnimationUtils.loadAnimation(this, R.anim.i)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) {
                    lessonPlayer?.visibility = View.GONE
                }
            })
            lessonPlayer?.startAnimation(animation)
            dispatchProgress(0, 400)
        }
    }

    fun notifyFragmentsReady() {
        // Unlike the playback forwarding, both checks run here. A fragment implementing both
        // interfaces gets bindActivity first, then onActivityReady.
        if (created && fragmentsLoaded) {
            for (f in supportFragmentManager.fragments) {
                if (f is PlayerUpdateListener) {
                    f.bindActivity(this)
                }
                if (f is ActivityReadyListener) {
                    f.onActivityReady(this)
                }
            }
        }
    }

    private fun pauseIfNotPlaying() {
        if (!isLessonPlaying()) {
            AudioPlaybackController.stopPlayback(false)
        }
    }

    @Subscriber
    private fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Account changes reload the current lesson, and onLessonLoaded then treats the result as
        // a refresh of the same id.
        presenter.reload()
    }

    @Subscriber
    private fun onLogoutEvent(event: LogoutEvent) {
        presenter.reload()
    }

    @Subscriber
    private fun onAccountRefresh(event: AccountRefreshEvent) {
        presenter.reload()
    }

    fun updateLessonParams(lessonId: String?, log: String?, url: String?) {
        // A null id is ignored. A null log falls back to presenter.gdExtJson, and a null url keeps
        // the current openUrl.
        if (lessonId == null) return
        presenter.setLessonId(lessonId)
        presenter.setLogExtra(log ?: presenter.gdExtJson)
        presenter.setOpenUrl(url ?: presenter.openUrl)
        presenter.reload()
    }

    private fun bindVideoFragment(fragment: LessonVideoDetailFragment, entity: LessonDetailEntity?) {
        val bundle = fragment.arguments
        // Nothing is refreshed when the fragment has no arguments bundle. The bundle is changed in
        // place, with the lesson id taken from the entity rather than the presenter, then passed
        // to refreshData before the entity itself.
        if (bundle != null) {
            bundle.putString("lesson_id", entity?.lessonMeta?.lessonId)
            bundle.putString("open_url", presenter.openUrl)
            bundle.putString("gd_ext_json", presenter.gdExtJson)
            bundle.putString("course_name", entity?.lessonMeta?.courseName)
            bundle.putString("course_id", entity?.lessonMeta?.courseId)
            bundle.putBoolean("use_offline_data", presenter.useOfflineData)
            fragment.refreshData(bundle)
            fragment.onLessonDetailChanged(entity)
        }
    }

    override fun onBackPressed() {
        // The presenter gets the first chance at back, and true consumes the event.
        if (presenter.handleBack()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        if (state == null) return
        // The same forwarding as in onMetadataChanged: LessonStepListener wins when a fragment
        // implements both interfaces.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is LessonStepListener) {
                fragment.onPlaybackStateChanged(state)
            } else if (fragment is MediaPlaybackListener) {
                fragment.onPlaybackStateChanged(state)
            }
        }
    }

    // The braces end the declaration: without them the parser takes the next line's soft keyword
    // `override` for the companion object's name.
    companion object {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.dravovik.lesson.LessonDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /** A fragment of the page that waits for the page (its player bar and lesson) to be ready. */
    interface ActivityReadyListener {
        /**
         * This may be called more than once, since every full load posts another
         * notifyFragmentsReady pass.
         */
        fun onActivityReady(activity: AppCompatActivity)
    }

    /** A fragment of the page that shows the lesson again when the page switched to another one. */
    interface LessonDetailActivityListener {
        fun onLessonDetailChanged(detailEntity: LessonDetailEntity?)
    }

    interface EntityCallback {
        /**
         * Receives the entity when the same lesson loads again while fragments are attached. Full
         * loads build or rebind fragments instead.
         */
        fun onEntityLoaded(entity: LessonDetailEntity)
    }

    interface FragmentProgressListener {
        /**
         * Receives pairs from dispatchProgress such as 64.toPx() with 300, the bar height with
         * 400, 0 with 400, or 0 with 0 for a forced hide.
         */
        fun onProgress(progress: Int, duration: Long)
    }

    /**
     * lateinit: reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var lessonState: LessonStateResponse
}
