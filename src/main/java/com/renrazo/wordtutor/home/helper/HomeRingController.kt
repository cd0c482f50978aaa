package com.renrazo.wordtutor.home.helper

import android.view.View
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.wordtutor.home.WordTutorHomeFragment
import com.renrazo.network.await
import com.renrazo.wordtutor.utils.WordTutorSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The word tutor home's study ring and its first-visit guide. The guide has two steps: the ring
 * (today's words) and then the start button; it shows until the user finishes it (a tap on the
 * last step, or starting to study) and is not shown to a user who still has to log in.
 * updateUserConfig re-reads the user's learn settings from the server once a new word book has
 * been chosen, so the next study session uses them.
 */
class HomeRingController(
    private val fragment: WordTutorHomeFragment,
    private val ringLayout: ShapeConstraintLayout?,
    private val startButton: ShapeButton?
) {
    private val prefs: SPUtils by lazy { SPUtils.getInstance(getAppContext(), "word_tutor_sp") }
    private var guideShowing = false
    private var step = 0

    fun isGuideFinished(): Boolean = prefs.getBoolean(KEY_GUIDE_FINISHED, false)

    fun isGuideShowing(): Boolean = guideShowing

    fun isLastStep(): Boolean = step >= LAST_STEP

    /** Shows the guide when it is not finished and the user is logged in; true when it shows. */
    fun showGuideIfNeeded(needLogin: Boolean): Boolean {
        if (needLogin || isGuideFinished()) return false
        if (!guideShowing) {
            guideShowing = true
            step = 0
        }
        highlight()
        return true
    }

    /** A tap on a highlighted part that does not close the guide moves it on a step. */
    fun nextStep() {
        if (guideShowing && !isLastStep()) {
            step++
            highlight()
        }
    }

    fun finishGuide() {
        prefs.put(KEY_GUIDE_FINISHED, true)
    }

    fun dismissGuide() {
        guideShowing = false
        step = 0
        fragment.view?.findViewById<View>(com.renrazo.dravovik.R.id.word_tutor_guide_tip)?.visibility = View.GONE
        onHomeDataLoaded()
    }

    /** The page shows its data without the guide: every part at full strength. */
    fun onHomeDataLoaded() {
        ringLayout?.alpha = 1f
        startButton?.alpha = 1f
    }

    /** The current step's part at full strength, the other dimmed. */
    private fun highlight() {
        ringLayout?.alpha = if (step == 0) 1f else DIM
        startButton?.alpha = if (step == LAST_STEP) 1f else DIM
        fragment.view?.findViewById<View>(com.renrazo.dravovik.R.id.word_tutor_guide_tip)?.let { tip ->
            tip.visibility = View.VISIBLE
            tip.setOnClickListener {
                if (isLastStep()) {
                    finishGuide()
                    dismissGuide()
                } else {
                    nextStep()
                }
            }
        }
    }

    companion object {
        private const val KEY_GUIDE_FINISHED = "home_guide_finished"
        private const val LAST_STEP = 1
        private const val DIM = 0.3f

        @JvmStatic
        fun updateUserConfig() {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val settings = ApiFactory.getEdClientApi().GetUserSettings().await().settings ?: return@launch
                    // Any value other than 1 turns auto-skip off, as the home page reads it.
                    WordTutorSettings.setAutoSkipVideoEnabled(settings.autoSkipFlag == 1)
                    WordTutorSettings.markGotAutoSkipVideoFromNet()
                } catch (e: Exception) {
                    // Kept as it was; the home page reads the settings again when it opens.
                }
            }
        }
    }
}
