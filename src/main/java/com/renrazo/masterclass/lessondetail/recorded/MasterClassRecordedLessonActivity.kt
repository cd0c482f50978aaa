/*
 * Loads a recorded master-class lesson through RecordedLessonViewModel, plays its media in a
 * SimpleMediaView, and handles what happens when playback ends, the lesson changes or the user
 * leaves. The detail response flows from observeViewModel into applyRecordingLesson, which records
 * the neighbouring lessons and their unlock flags before setupVideoPlayer reads them to build the
 * player. The player listener turns player callbacks into view model reset or resume calls, and
 * after one callback it offers the evaluation dialog. Watch position is saved per video id in
 * VideoProgressStore on pause, on a lesson switch and on exit, and read back when the player is
 * built. A recorded-lesson schema reloads in place, and any other schema is opened elsewhere
 * before this activity finishes.
 */
package com.renrazo.masterclass.lessondetail.recorded

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.ArchViewModel
import com.renrazo.base.arch.BaseArchActivity
import com.renrazo.base.utils.SchemaUtils
import com.renrazo.base.utils.showErrorState
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.dialog.AlertDialogBuilder
import com.renrazo.common.dialog.LoadingDialog
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.inflate
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toast
import com.renrazo.doraemon.utility.toastRes
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassEvaluation
import com.renrazo.dravovik.model.nano.MasterClassNeighborLesson
import com.renrazo.dravovik.model.nano.MasterClassRecordingLesson
import com.renrazo.masterclass.utils.MasterClassPrefs
import com.renrazo.masterclass.video.VideoPlayerHelper
import com.renrazo.masterclass.video.VideoProgressStore
import com.renrazo.masterclass.video.layer.LayerCallback
import com.renrazo.masterclass.video.layer.LayerTypes
import com.renrazo.masterclass.video.layer.playspeed.PlaySpeedLayer
import com.renrazo.network.NetworkUtils
import com.renrazo.network.error.mapError
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.utils.Error

class MasterClassRecordedLessonActivity : BaseArchActivity(), LoadingDialog.LoadingDialogListener, LayerCallback,
    PlaySpeedLayer.PlaySpeedListener {

    /**
     * Null until the detail response arrives, and set to null when that response has no data, in
     * which case applyRecordingLesson does nothing.
     */
    @JvmField
    var recordingLesson: MasterClassRecordingLesson? = null
    private var lastLesson: MasterClassNeighborLesson? = null
    private var nextLesson: MasterClassNeighborLesson? = null
    private var liteMode: Boolean = false
    /**
     * A neighbour counts as unlocked when its schema is non-empty; the same flag enables the
     * player's prev or next control and gates the click handlers.
     */
    private var lastLessonUnlocked: Boolean = false
    private var nextLessonUnlocked: Boolean = false
    /**
     * The media duration times 1000 (90 becomes 90000), passed to canShowEvaluation when deciding
     * on the evaluation dialog.
     */
    private var mediaDurationMs: Long = 0L
    /**
     * Set to true only by loadLessonInPlace and never set back to false, so after the first
     * in-place switch every setupVideoPlayer call also runs mediaView.g().
     */
    private var jumpTipPending: Boolean = false

    private val videoContext by unsafeLazy { VideoContext.a(this) }
    private val optionList by unsafeLazy { ArrayList<OptionItem>() }
    /**
     * Key for VideoProgressStore; it stays empty until a lesson with media has been applied.
     */
    @JvmField
    var currentVid: String = ""
    /**
     * Dismissible by default, but loadLessonInPlace turns that off and showLoading only resets the
     * message, so that setting carries over to later loads.
     */
    private val loadingDialog by unsafeLazy {
        LoadingDialog(this, getString(R.string.ab7)).apply {
            listener = this@MasterClassRecordedLessonActivity
            setDismissible(true)
        }
    }
    /**
     * Callbacks g, h and the three-argument a only reset the view model, i and the two-argument a
     * resume it, and b also clears the saved position and runs the evaluation check.
     */
    private val playerListener = object : h.a_2() {
        override fun g(videoPlayer: o?, state: b_2?) {
            super.g(videoPlayer, state)
            resetPlaybackState()
        }

        override fun b(videoPlayer: o?, state: b_2?) {
            super.b(videoPlayer, state)
            // Clearing first means a replay or reopen of the same video does not read the old
            // position back from VideoProgressStore.
            VideoProgressStore.clear(currentVid)
            resetPlaybackState()
            handleEvaluation()
        }

        override fun a(videoPlayer: o?, state: b_2?, error: Error?) {
            super.a(videoPlayer, state, error)
            resetPlaybackState()
        }

        override fun h(videoPlayer: o?, state: b_2?) {
            super.h(videoPlayer, state)
            resetPlaybackState()
        }

        override fun i(videoPlayer: o?, state: b_2?) {
            super.i(videoPlayer, state)
            resumePlayback()
        }

        override fun a(videoPlayer: o?, state: b_2?) {
            super.a(videoPlayer, state)
            resumePlayback()
        }
    }

    /**
     * Every cast of getArchViewModel() to RecordedLessonViewModel in this class depends on this
     * returning that type.
     */
    override fun getViewModel(): ArchViewModel = obtainViewModel()

    fun obtainViewModel(): RecordedLessonViewModel =
        ViewModelProvider(this).get(RecordedLessonViewModel::class.java)

    override fun observeViewModel() {
        val viewModel = getArchViewModel() as RecordedLessonViewModel
        viewModel.lessonDetail.observe(this,
            { response ->
                recordingLesson = response.data?.recordingLesson
                applyRecordingLesson()
                hideLoading()
            },
            onError = {
                showNetworkError(it)
                hideLoading()
            },
            onLoading = { showLoading() })
    }

    /**
     * The unlock flags must be set before setupVideoPlayer, because the builder passes them to
     * setPrevEnabled and setNextEnabled.
     */
    private fun applyRecordingLesson() {
        recordingLesson?.let { lesson ->
            lastLesson = lesson.lastLesson
            nextLesson = lesson.nextLesson
            lastLessonUnlocked = !lastLesson?.schema.isNullOrEmpty()
            nextLessonUnlocked = !nextLesson?.schema.isNullOrEmpty()
            setupVideoPlayer(lesson)
            // The update dialog opens only after the player has been built and started.
            if (lesson.newVersion) {
                showUpdateDialog()
            }
        }
    }

    private fun showUpdateDialog() {
        AlertDialogBuilder(this)
            .setTitle(getString(R.string.vr))
            .setMessage(getString(R.string.vq))
            .setPositiveButton(getString(R.string.vp))
            .create()
            .show()
    }

    override fun showLoading() {
        super.showLoading()
        // Hides any error view left by a failed load so a retry starts from a blank state.
        findViewById<ExceptionView>(R.id.ayl)?.hideError()
        loadingDialog.setMessage(getString(R.string.ab7))
        loadingDialog.show()
    }

    override fun hideLoading() {
        super.hideLoading()
        loadingDialog.dismiss()
    }

    override fun initActions() {
        super.initActions()
        // Any "lite" extra above 0 turns lite mode on, and a missing extra reads as 0; it is read
        // before the load so the player builder and exit flow see it.
        liteMode = intent.getIntExtra("lite", 0) > 0
        loadLessonDetail()
    }

    private fun loadLessonDetail() {
        (getArchViewModel() as RecordedLessonViewModel).loadDetail()
    }

    /**
     * With a network, the mapped error is shown with retry and back actions; without one,
     * showErrorState gets the same two actions and no error detail.
     */
    private fun showNetworkError(error: Throwable) {
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            findViewById<ExceptionView>(R.id.ayl)?.showError(
                Handler.Callback {
                    // Retry reruns the whole detail load, which shows the loading dialog again
                    // through onLoading.
                    loadLessonDetail()
                    true
                },
                Handler.Callback {
                    onBackPressed()
                    true
                },
                error.mapError()
            )
        } else {
            showErrorState(
                findViewById<ExceptionView>(R.id.ayl),
                Handler.Callback {
                    loadLessonDetail()
                    true
                },
                Handler.Callback {
                    onBackPressed()
                    true
                }
            )
        }
    }

    /**
     * Does nothing when the lesson has no media or the media view is missing; otherwise it sets
     * the duration and video id, builds the player and starts it.
     */
    private fun setupVideoPlayer(lesson: MasterClassRecordingLesson) {
        lesson.lessonMedia?.let { media ->
            val mediaView = findViewById<SimpleMediaView>(R.id.aym) ?: return
            mediaDurationMs = media.duration * 1000
            currentVid = media.vid
            videoContext.b(lifecycle)
            videoContext.a(lifecycle, com.ss.android.videoshop.api.stub.a_2(videoContext))
            // Read before play so the builder starts from the position saved for this video id.
            val startPosition = VideoProgressStore.getPosition(currentVid)
            mediaView.m()
            val builder = VideoPlayerHelper.VideoPlayerBuilder(mediaView)
                .setTitle(lesson.title)
                .setLayerCallback(this)
                .setPlaySpeedListener(this)
                .setFullScreenEnabled(true)
                .setStartPosition(startPosition)
            // A null knowledge point is passed as an empty string.
            builder.setKnowledgePoint(lesson.knowledgePoint ?: "")
                .setShowKnowledge(true)
                .setLiteMode(liteMode)
                .setPrevEnabled(lastLessonUnlocked)
                .setNextEnabled(nextLessonUnlocked)
                .setMedia(media)
                .build()
                .play()

            if (jumpTipPending) {
                mediaView.g()
            }

            // Registered after each build; onReplayClick and switchLesson pass the same listener
            // to videoContext.b before building again.
            videoContext.a(playerListener)
        }
    }

    /**
     * A lesson without an evaluation goes to onNoEvaluation; otherwise the dialog opens only when
     * canShowEvaluation accepts the stored duration.
     */
    private fun handleEvaluation() {
        val evaluation = recordingLesson?.evaluation
        if (evaluation == null) {
            (getArchViewModel() as RecordedLessonViewModel).onNoEvaluation()
            return
        }
        if ((getArchViewModel() as RecordedLessonViewModel).canShowEvaluation(mediaDurationMs)) {
            showEvaluationDialog(evaluation)
        }
    }

    /**
     * Resets the view model, stores the speed, copies the view's current playback params or starts
     * from new ones, sets the speed on them and applies them, then resumes. If the media view is
     * missing, the params are built but never applied.
     */
    override fun onPlaybackSpeedChanged(speed: Float) {
        (getArchViewModel() as RecordedLessonViewModel).reset()
        (getArchViewModel() as RecordedLessonViewModel).playbackSpeed = speed
        val baseParams = findViewById<SimpleMediaView>(R.id.aym)?.getPlayBackParams()
            ?: PlaybackParams()
        baseParams.setSpeed(speed)
        findViewById<SimpleMediaView>(R.id.aym)?.setPlayBackParams(baseParams)
        (getArchViewModel() as RecordedLessonViewModel).resume()
    }

    /**
     * Rebuilds the player for the same lesson, so the start position comes from
     * VideoProgressStore, which callback b cleared when playback ended.
     */
    override fun onReplayClick() {
        videoContext.b(playerListener)
        recordingLesson?.let { setupVideoPlayer(it) }
    }

    /**
     * A neighbour without a schema only shows its lockToast; a null neighbour makes the click do
     * nothing.
     */
    override fun onPreviousLessonClick() {
        lastLesson?.let { lesson ->
            if (!lastLessonUnlocked) {
                lesson.lockToast.toast()
                return
            }
            switchLesson(lesson.schema, isPre = true)
        }
    }

    override fun onNextLessonClick() {
        nextLesson?.let { lesson ->
            if (!nextLessonUnlocked) {
                lesson.lockToast.toast()
                return
            }
            switchLesson(lesson.schema, isPre = false)
        }
    }

    /**
     * Playback is stopped, progress saved and state reset before either path, so the saved
     * position belongs to the lesson being left.
     */
    private fun switchLesson(schema: String, isPre: Boolean) {
        videoContext.b(playerListener)
        stopVideo()
        persistProgress()
        resetPlaybackState()

        if (isExternalSchema(schema)) {
            SchemaHandler.openSchema(context, schema)
            // Passing true makes exitLesson finish at once without the exit dialog.
            exitLesson(true)
            return
        }

        loadLessonInPlace(schema, isPre)
    }

    // Only recorded-lesson schemas are reloaded in this page
    private fun isExternalSchema(schema: String): Boolean {
        // A schema that starts with this prefix is reloaded in this activity; every other prefix
        // counts as external.
        return !schema.startsWith("ollocal://master_class/recorded_lesson")
    }

    /**
     * The result comes back through the lessonDetail observer, which applies the new lesson and
     * rebuilds the player with jumpTipPending set.
     */
    private fun loadLessonInPlace(schema: String, isPre: Boolean) {
        jumpTipPending = true
        // The hint text depends on direction: vo for the previous lesson, vn for the next.
        val hint = if (isPre) getString(R.string.vo) else getString(R.string.vn)
        loadingDialog.setMessage(hint)
        // Cannot be dismissed while the new lesson loads, so the half-switched page stays covered.
        loadingDialog.setDismissible(false)
        loadingDialog.show()
        val viewModel = getArchViewModel() as RecordedLessonViewModel
        viewModel.clearState()
        viewModel.clearProgress()
        viewModel.clearOptions()
        // The schema is turned into an intent only for its extras; a null intent passes null
        // extras to the view model.
        val intent = SchemaUtils.createIntent(context, schema)
        viewModel.setExtras(intent?.extras)
        viewModel.requestLesson()
        viewModel.requestDetail()
        viewModel.loadDetail(false)
    }

    /**
     * Saves only positions from 1000 up to just under videoContext.x() minus 1000, and clears
     * otherwise. With x() at 60000, a position of 30000 is saved, while 500 or 59500 clears the
     * entry.
     */
    private fun saveWatchProgress() {
        val currentPosition = videoContext.g(false)
        if (currentPosition < videoContext.x() - 1000 && currentPosition >= 1000) {
            VideoProgressStore.save(currentVid, currentPosition)
        } else {
            VideoProgressStore.clear(currentVid)
        }
    }

    override fun onPause() {
        super.onPause()
        saveWatchProgress()
    }

    /**
     * markEvaluationShown is called right after show, without waiting for a submit or skip.
     */
    private fun showEvaluationDialog(evaluation: MasterClassEvaluation) {
        val dialog = EvaluationDialog(this)
        dialog.setOptions(evaluation.options, evaluation.teacherAvatarUrl)
        dialog.setListener(object : EvaluationDialog.EvaluationListener {
            // Submitting records the choice and then runs the next-lesson exit flow.
            override fun onSubmit(index: Int, reason: String) {
                (getArchViewModel() as RecordedLessonViewModel).submitEvaluation(index, reason)
                handleNextLessonExit()
            }

            override fun onSkip() {
                finishDelayed()
            }
        })
        dialog.show()
        (getArchViewModel() as RecordedLessonViewModel).markEvaluationShown()
    }

    /**
     * In lite mode it only shows a toast and keeps the page open. Otherwise, a next lesson with a
     * schema is opened and this page finishes at once; without one it shows a toast and finishes
     * after 300 ms.
     */
    private fun handleNextLessonExit() {
        if (liteMode) {
            getString(R.string.v0).toast()
            return
        }
        nextLesson?.let {
            if (!it.schema.isNullOrEmpty()) {
                // R.string.uz is another page's "Turn on": this toast has a name of its own.
                R.string.masterclass_recorded_next_lesson.toastRes()
                SchemaHandler.openSchema(context, nextLesson?.schema)
                finish()
                return
            }
        }
        R.string.v1.toastRes()
        finishDelayed()
    }

    private fun stopVideo() {
        videoContext.A()
    }

    /**
     * Stops and saves first, then finishes on the first case that matches; the exit dialog is
     * reached only when every case fails and MasterClassPrefs still allows it.
     */
    private fun exitLesson(immediate: Boolean) {
        stopVideo()
        persistProgress()
        when {
            immediate -> finish()
            liteMode -> finish()
            videoContext.w() -> finish()
            // Finishes when the layer found by LayerTypes.controlBar() returns true from q_().
            findViewById<SimpleMediaView>(R.id.aym)?.a(LayerTypes.controlBar())?.q_() == true -> finish()
            !MasterClassPrefs.shouldShowExitDialog() -> finish()
            else -> {
                // Marked before the dialog is built, so the mark stands even if showExitDialog
                // returns without showing anything.
                MasterClassPrefs.markExitDialogShown()
                showExitDialog()
            }
        }
    }

    private fun persistProgress() {
        saveWatchProgress()
    }

    override fun onBackPressed() {
        exitLesson(false)
    }

    /**
     * Builds a three-column grid of the lesson's leave options inside a dialog. Picking one
     * records it, marks only that item selected, shows a thanks toast and finishes after 300 ms,
     * while the negative action finishes at once.
     */
    private fun showExitDialog() {
        recordingLesson?.leaveOptions?.let { leaveOptions ->
            // R.layout.ox is the word book picker's layout: the leave options have one of their own.
            val contentView = inflate(R.layout.masterclass_recorded_leave_options, context)
            val optionRecycler = contentView.findViewById<RecyclerView>(R.id.ayk) ?: return
            val exitBuilder = AlertDialogBuilder(context)
            optionRecycler.layoutManager = GridLayoutManager(context, 3)
            // optionList is reused across calls, so it is cleared to keep items from a previous
            // dialog out.
            optionList.clear()
            for (index in leaveOptions.indices) {
                optionList.add(OptionItem(leaveOptions[index]))
            }
            val optionAdapter = MasterClassRecordedOptionAdapter(optionList)
            optionAdapter.setOnItemClickListener { adapter, view, position ->
                (getArchViewModel() as RecordedLessonViewModel).selectLeaveOption(leaveOptions[position])
                clearOptionSelection()
                optionList[position].selected = true
                optionAdapter.notifyDataSetChanged()
                // R.string.v6 is the oral training's sentence text: this toast has a name of its own.
                R.string.masterclass_recorded_leave_thanks.toastRes()
                // Closes the dialog and finishes the activity 300 ms after the tap, on the main
                // handler.
                MainHandler.getInstance().postDelayed({
                    exitBuilder.dismiss()
                    finish()
                }, 300)
            }
            optionRecycler.adapter = optionAdapter
            val itemSpace = 13.toPx()
            optionRecycler.addItemDecoration(com.bytedance.frameworks.app.b.a_2(itemSpace))
            exitBuilder.setTitle(getString(R.string.vm))
                .setMessage(getString(R.string.vl))
                .setNegativeAction { finish() }
                .setWidth(375.toPx())
                .setContentView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 113.toPx()))
                .create()
                .show()
            (getArchViewModel() as RecordedLessonViewModel).markLeaveOptionsShown()
        }
    }

    private fun clearOptionSelection() {
        optionList.forEach { it.selected = false }
    }

    /**
     * Finishes 300 ms later, used after skipping the evaluation and when there is no next lesson
     * to open.
     */
    private fun finishDelayed() {
        MainHandler.getInstance().postDelayed({ finish() }, 300)
    }

    override fun onDestroy() {
        // The listener is passed to videoContext.b before super.onDestroy runs.
        videoContext.b(playerListener)
        super.onDestroy()
    }

    private fun resumePlayback() {
        (getArchViewModel() as RecordedLessonViewModel).resume()
    }

    private fun resetPlaybackState() {
        (getArchViewModel() as RecordedLessonViewModel).reset()
    }

    override fun onClose() {
        finish()
    }

    override fun enableSwipeBack(): Boolean = false

    override fun getContentViewLayoutId(): Int = R.layout.oy

}
