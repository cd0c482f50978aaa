/*
 * Drives a single learning screen by swapping one fragment in R.id.fragment_container in response
 * to LiveData from WordTutorLearnViewModel. The fragment can be a loading/error view, a vocabulary
 * host, a review exercise or a daily summary. initData registers the observers and then requests
 * the first study unit, and each emitted value triggers a fragment transaction. The "current"
 * fragment is always index 0 of supportFragmentManager.fragments. The pendingLoadingReplace flag
 * links error retries to playback completion, and the two listener lists are forwarded to the quit
 * dialog.
 */
package com.renrazo.wordtutor.mainprocess

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmActivity
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.renrazo.network.error.toErrorMessage
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.wordtutor.detail.VocabularyHostFragment
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.mainprocess.learn.ReportResultListener
import com.renrazo.wordtutor.mainprocess.learn.summary.LearnSummaryFragment
import com.renrazo.wordtutor.mainprocess.review.ReviewFragment
import com.renrazo.wordtutor.utils.StatsReporter
import com.openvideo.client.api.model.ExerciseUnit
import com.openvideo.api.proto.model.SummaryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordTutorMainProcessActivity : BaseVmActivity(){

    /**
     * Forwarded to the quit confirmation dialog when it shows; addShowListener skips duplicates,
     * removeShowListener is a no-op for unknown listeners.
     */
    var showListeners = mutableListOf<DialogInterface.OnShowListener>()
    var dismissListeners = mutableListOf<DialogInterface.OnDismissListener>()
    /**
     * Unsynchronized lazy, only read from lifecycle callbacks on the main thread; the module may
     * be null, so every call goes through ?.
     */
    private val audioModule: IMediaPlayerModule? by lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getMediaPlayerModule()
    }
    /**
     * Set when the user retries after a next-study error; the next playback completion then strips
     * every loading fragment and resets it to false.
     */
    var pendingLoadingReplace = false

    /**
     * Shared by every next-study request and retry, so a repeated failure shows the error again.
     * On retry the request is resent and the loading view returns without animation, reusing the
     * current loading fragment if it is on top.
     */
    private val nextStudyErrorCallback: (Throwable) -> Unit = {
        showError(Handler.Callback {
            unsubscribeNextStudy()
            showLoading(false, false)
            pendingLoadingReplace = true
            return@Callback true
        }, it.toErrorMessage())
    }

    /**
     * Same retry pattern for the daily result request, but it does not touch
     * pendingLoadingReplace.
     */
    val dailyErrorCallback: (Throwable) -> Unit = {
        showError(Handler.Callback {
            unsubscribeDailyError()
            showLoading(false, false)
            return@Callback true
        }, it.toErrorMessage())
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_word_tutor_main_process

    override fun enableSwipeBack(): Boolean = false

    override fun createViewModel(): BaseViewModel = getLearnViewModel()

    override fun initViews() {
        super.initViews()
        // Animated loading view replaces whatever is in the container before any data is
        // requested.
        showLoading(true, true)
    }

    override fun initData() {
        super.initData()
        // Observers are attached before the first request so every result of that request reaches
        // a handler.
        observeViewModel()

        (viewModel as WordTutorLearnViewModel).requestNextStudyUnit(
            onError = nextStudyErrorCallback
        )
    }

    override fun initActions() {
        super.initActions()
        StatsReporter.WordTutorSync.start()

        // Stops any audio left playing by another screen when learning starts.
        if (audioModule?.isPlaying() == true) {
            audioModule?.pause()
        }
    }

    private fun observeViewModel() {
        (viewModel as WordTutorLearnViewModel).exerciseUnitLiveData.observe(this, Observer {
            // The triple carries the exercise unit, whether to animate, and the next task type, in
            // showReview's parameter order.
            it?.let { showReview(it.first, it.second, it.third) }
        })
        (viewModel as WordTutorLearnViewModel).nextEntityLiveData.observe(this, Observer {
            // Next entity binds the vocabulary (hasListener = true); preloaded entities below only
            // update it.
            showVocabulary(it, true)
        })
        (viewModel as WordTutorLearnViewModel).preloadEntityLiveData.observe(this, Observer {
            showVocabulary(it, false)
        })
        (viewModel as WordTutorLearnViewModel).finishedLiveData.observe(this, Observer {
            (viewModel as WordTutorLearnViewModel).getDailyStudyResult(dailyErrorCallback)
        })

        (viewModel as WordTutorLearnViewModel).playbackCompletedLiveData.observe(this, Observer {
            if (pendingLoadingReplace) {
                clearLoadingFragments()
            }

            pendingLoadingReplace = false
        })

        (viewModel as WordTutorLearnViewModel).dailyStudyResultLiveData.observe(this, Observer {
            it?.let { showSummary(it) }
        })
    }

    /**
     * The cast throws ClassCastException if the view model does not implement
     * ReportResultListener.
     */
    fun getLearnFragment(): ReportResultListener = viewModel as ReportResultListener

    private fun showLoading(isAnim: Boolean, isPopStack: Boolean) {
        replaceLoadingFragment(isAnim, isPopStack) {
            it.showLoading()
        }
    }

    private fun showError(callback: Handler.Callback?, errorMsg: String) {
        replaceLoadingFragment(false, false) {
            it.showError(callback, errorMsg)
        }
    }

    fun requestNextStudy(studyType: Int, isShowLoading: Boolean, knowledgePointId: Int) {
        if (isShowLoading) {
            // isShowLoading doubles as isPopStack, so an explicit loading view replaces the
            // current fragment with animation instead of stacking on it.
            showLoading(true, isShowLoading)
        }

        (viewModel as WordTutorLearnViewModel).requestNextStudyUnit(
            studyType,
            onError = nextStudyErrorCallback
        )
    }

    private fun showSummary(result: SummaryResult) {
        val learnSummaryFragment = LearnSummaryFragment()
        val params = Bundle()
        result.let {
            // The nano proto is passed as bytes under "extra_summary_result" because Bundle cannot
            // hold the message object itself.
            params.putByteArray("extra_summary_result", MessageNano.toByteArray(result))
        }
        learnSummaryFragment.arguments = params

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, learnSummaryFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Reuses the loading fragment if it is already on top, otherwise creates one. forShow runs
     * before the commit, so the new fragment receives its state before it is attached. isPopStack
     * picks replace, which removes the container's fragments, or add, which stacks the loading
     * view over them.
     */
    private fun replaceLoadingFragment(
        isAnim: Boolean,
        isPopStack: Boolean,
        forShow: (WordTutorLoadingFragment) -> Unit
    ) {
        val currentFragment = getCurrentFragment()
        if (currentFragment !is WordTutorLoadingFragment) {
            val fragment = WordTutorLoadingFragment()
            forShow.invoke(fragment)

            val transaction = supportFragmentManager.beginTransaction()
            if (isAnim) {
                transaction.setCustomAnimations(R.anim.word_tutor_enter, R.anim.word_tutor_exit)
            }

            if (isPopStack) {
                transaction.replace(R.id.fragment_container, fragment)
            } else {
                transaction.add(R.id.fragment_container, fragment)
            }
            transaction.commitAllowingStateLoss()
        } else {
            forShow.invoke(currentFragment)
        }
    }

    private fun clearLoadingFragments() {
        // Removes every loading fragment found, not only the top one; commit() throws
        // IllegalStateException if called after state is saved, unlike the other transactions
        // here.
        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        val iterator = fragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()

            if (fragment is WordTutorLoadingFragment) {
                iterator.remove()
                transaction.remove(fragment)
            }
        }

        transaction.commit()
    }

    private fun showVocabulary(vocEntity: VocEntity, hasListener: Boolean) {
        val fragments = supportFragmentManager.fragments
        val topFragment = fragments.getOrNull(0)
        // An existing host on top is reused so vocabulary updates don't rebuild the fragment.
        if (topFragment is VocabularyHostFragment) {
            applyVocabulary(topFragment, vocEntity, hasListener)
        } else {
            replaceWithVocabularyHost(vocEntity, hasListener)
        }
    }

    private fun applyVocabulary(
        topFragment: VocabularyHostFragment,
        vocEntity: VocEntity,
        hasListener: Boolean
    ) {
        // Binding is for the current entity (nextEntityLiveData); updating is for preloaded ones.
        if (hasListener) {
            topFragment.bindVocabulary(vocEntity)
        } else {
            topFragment.updateVocabulary(vocEntity)
        }
    }

    private fun replaceWithVocabularyHost(vocEntity: VocEntity, hasListener: Boolean) {
        val fragment = VocabularyHostFragment()
        // Computed before the delay: animate only when replacing a non-loading fragment, so the
        // exit from the loading view is not animated.
        val isHost = getCurrentFragment() !is WordTutorLoadingFragment

        replaceLoadingAfterDelay {
            // Data is pushed into the new fragment before it is committed; the Boolean passed by
            // replaceLoadingAfterDelay is ignored here.
            if (hasListener) {
                fragment.bindVocabulary(vocEntity)
            } else {
                fragment.updateVocabulary(vocEntity)
            }
            val transaction = supportFragmentManager.beginTransaction()
            if (isHost) {
                transaction.setCustomAnimations(R.anim.word_tutor_enter, R.anim.word_tutor_exit)
            }
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    private fun showReview(exerciseUnit: ExerciseUnit, needAnim: Boolean, nextTaskType: Int) {
        val fragments = supportFragmentManager.fragments
        // A review already on top is kept, so repeated emissions don't restart the exercise.
        if (fragments.isNotEmpty() && fragments[0] is ReviewFragment) {
            return
        }
        val reviewFragment = ReviewFragment()
        val params = Bundle()
        // Fixed source values are passed unchanged to ReviewFragment through its argument keys.
        params.putInt("extra_request_advance_review_source", 7)
        params.putByteArray("extra_exercise_unit", MessageNano.toByteArray(exerciseUnit))
        params.putInt("extra_request_log_voc_study_source", 7)
        params.putInt("extra_next_task_type", nextTaskType)
        reviewFragment.arguments = params

        val transaction = supportFragmentManager.beginTransaction()
        if (needAnim) {
            transaction.setCustomAnimations(R.anim.word_tutor_enter, R.anim.word_tutor_exit)
        }
        transaction.replace(R.id.fragment_container, reviewFragment)
        transaction.commitAllowingStateLoss()
    }

    // Keeps the loading fragment on screen for at least 300 ms before it is replaced.
    private fun replaceLoadingAfterDelay(onReplace: (Boolean) -> Unit) {
        val currentFragment = getCurrentFragment()
        if (currentFragment is WordTutorLoadingFragment) {
            // For example, a loading fragment started at 1000 ms with the clock at 1120 gives 180,
            // so the swap waits 180 ms; if it has shown for 400 ms the result is -100 and the swap
            // runs at once.
            val interval =
                300L - (SystemClock.elapsedRealtime() - currentFragment.startTime)
            if (interval > 0L) {
                // lifecycleScope cancels the delay if the activity is destroyed, so the
                // replacement never runs on a dead activity.
                lifecycleScope.launch {
                    delay(interval)
                    withContext(Dispatchers.Main) {
                        // true tells the callback the replacement was delayed.
                        onReplace.invoke(true)
                    }
                }
            } else {
                onReplace.invoke(false)
            }
        } else {
            onReplace.invoke(false)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        return fragments.getOrNull(0)
    }

    override fun onBackPressed() {
        // Fragments that handle back first get the event; only an unhandled press reaches the
        // logic below.
        if (BackPressedHelper.dispatchBackPressedEvent((context as FragmentActivity).supportFragmentManager)) {
            return
        }

        val currentFragment = getCurrentFragment()
        // The summary is the final screen, so back leaves immediately; any other screen asks for
        // confirmation.
        if (currentFragment is LearnSummaryFragment) {
            finish()
        } else {
            showQuitConfirmDialog()
        }
    }

    override fun finish() {
        super.finish()
        // Every exit path, including leaving from the dialog, reopens home with CLEAR_TOP and
        // SINGLE_TOP so an existing home instance is reused and activities above it are cleared.
        openHomeSchema()
    }

    fun addShowListener(showListener: DialogInterface.OnShowListener) {
        if (!showListeners.contains(showListener)) {
            showListeners.add(showListener)
        }
    }

    fun addDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        if (!dismissListeners.contains(dismissListener)) {
            dismissListeners.add(dismissListener)
        }
    }

    fun removeShowListener(showListener: DialogInterface.OnShowListener) {
        showListeners.remove(showListener)
    }

    fun removeDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        dismissListeners.remove(dismissListener)
    }

    private fun showQuitConfirmDialog() {
        // The !! throws if context is null.
        val dialog = ImitateIOSDialog(context!!)
        dialog.setContent(getString(R.string.learn_quit_confirm_dialog_text))
        // Leaving dismisses the dialog and then finishes, which also opens home.
        dialog.setNegativeButton(getString(R.string.dialog_leave)) {
            dialog.dismiss()
            finish()
        }
        dialog.setPositiveButton(getString(R.string.dialog_go_on_study)) {
            dialog.dismiss()
        }
        dialog.bindData()
        dialog.setOnShowListener {
            // Listener lists are read when the event fires, so listeners added after the dialog is
            // built still receive it.
            showListeners.forEach { listener -> listener.onShow(it) }
        }
        dialog.setOnDismissListener {
            dismissListeners.forEach { listener -> listener.onDismiss(it) }
        }
        dialog.show()
    }

    private fun unsubscribeNextStudy() {
        (viewModel as WordTutorLearnViewModel).resendLastRequest(nextStudyErrorCallback)
    }

    private fun unsubscribeDailyError() {
        (viewModel as WordTutorLearnViewModel).getDailyStudyResult(dailyErrorCallback)
    }

    private fun openHomeSchema() {
        SchemaHandler.openSchema(context, "//word_tutor/home", Bundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes;
     * the factory, and so the intent extras, are used only when it is first created.
     */
    fun getLearnViewModel(): WordTutorLearnViewModel = ViewModelProvider(
        this,
        WordTutorLearnViewModel.WordTutorLearnViewModelFactory(intent.extras)
    )[WordTutorLearnViewModel::class.java]

    companion object
}
