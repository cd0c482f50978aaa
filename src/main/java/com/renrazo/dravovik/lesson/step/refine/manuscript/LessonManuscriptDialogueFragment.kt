/*
 * Dialogue-module manuscript screen with a header switch that shows or hides source text and a
 * toolbar loop button that restarts this lesson's audio with module looping on or off. A click
 * sets the loop flag locally, and each later playback state for this fragment's lesson sets it
 * again, so the icon follows the player. A tip popup, shown at most five times in total, points at
 * the button and is dismissed on hide, detach or view destruction.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import bolts.Task
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.audio2.PlayerConfig
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.courses.step.StepTracker
import com.ss.android.article.base.utils.ViewAnimator
import org.jetbrains.anko.j

class LessonManuscriptDialogueFragment : BaseLessonManuscriptFragment() {

    /**
     * Stays null until addLoopButton runs, so the null-safe calls elsewhere do nothing before
     * then.
     */
    private var loopButton: ImageView? = null
    private var tipPopup: PopupWindow? = null
    /**
     * True means module looping; a click flips it and updateCycleButton overwrites it from the
     * player's cycle_type extra.
     */
    private var loopEnabled: Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding the page also removes the loop tip, so it does not float over other content.
        if (!isVisibleToUser) {
            tipPopup?.dismiss()
        }
    }

    override fun initListeners(view: View?) {
        super.initListeners(view)
        // Syncs the loop icon with the state the player already holds, since no change event may
        // arrive for it.
        updateCycleButton(AudioPlayerManager.getPlaybackStateLiveData().value)
    }

    override fun initTitleBar() {
        // The switch state is kept under show_chinese in the lesson_detail_guide preferences, so
        // it persists across screens and launches.
        adapter?.sourceVisible = PreferenceHelper.getInstance(context, "lesson_detail_guide")
                .getBoolean("show_chinese")
        val headerView = LayoutInflater.from(context).inflate(R.layout.dialogue_switch_layout, recyclerView, false)
        val switchButton = headerView?.findViewById<Switch>(R.id.switch_button)
        switchButton?.isChecked = adapter?.sourceVisible ?: false
        switchButton?.setOnCheckedChangeListener { _, isChecked ->
            adapter?.sourceVisible = isChecked
            // Every row may change with the flag, so the whole list is rebound.
            adapter?.notifyDataSetChanged()
            PreferenceHelper.getInstance(context, "lesson_detail_guide")
                    .putBoolean("show_chinese", isChecked)
        }
        ViewAnimator.of(switchButton).expandBy(ThrowableUtils.dpToPxFloat(5), ThrowableUtils.dpToPxFloat(10))
        adapter?.addHeaderView(headerView, 0)
    }

    override val topPadding: Int
        get() = ThrowableUtils.dpToPx(10)

    override val bottomPadding: Int
        get() = 0

    override fun getModuleType(): Int {
        // playLessonFrom passes the same value, 2, to getPlayRange.
        return 2
    }

    override fun addLoopButton() {
        super.addLoopButton()

        loopButton = ImageView(context)
        loopButton?.scaleType = ImageView.ScaleType.CENTER
        loopButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_navbar_xunhuan_nor))
        val size = l.b(context, 54f).toInt()
        val layoutParams = ConstraintLayout.LayoutParams(size, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        layoutParams.rightToLeft = R.id.right_btn
        layoutParams.topToTop = R.id.right_btn
        layoutParams.bottomToBottom = R.id.right_btn
        loopButton?.let { j.c(it, ThrowableUtils.dpToPx(15)) }
        loopButton?.let { j.a(it, ThrowableUtils.dpToPx(15)) }
        loopButton?.setOnClickListener {
            ClickAgent.onClick(it)
            tipPopup?.dismiss()

            // The icon flips at once, and the next playback state for this lesson sets it again
            // through updateCycleButton.
            loopEnabled = !loopEnabled
            if (loopEnabled) {
                loopButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_navbar_xunhuan_nor_green))
            } else {
                loopButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_navbar_xunhuan_nor))
            }

            // Restarts the lesson so that the new cycle type takes effect.
            playLessonFrom()
            EventUtils.onEvent("dialogue_replay", "incisive_explanation")
        }

        toolbar?.addView(loopButton, layoutParams)


        // The tip is shown 800 ms after the button is added, and it is skipped if the activity is
        // gone or finishing by then.
        loopButton?.postDelayed({
            showLoopTipFrom()
        }, 800)

    }

    private fun showLoopTipFrom() {
        val currentActivity = activity
        if (currentActivity == null || currentActivity.isFinishing) {
            return
        }
        // The counter limits the tip to five showings. A stored -1 counts as 0, counts 0 to 4 bump
        // the counter and show the tip, and 5 returns. Example: a stored 4 writes 5 and shows the
        // tip one last time.
        var showTipsCount = PreferenceHelper.getInstance(context, "lesson_detail_guide")
                .getInt("show_dialogue_tips_count")
        if (showTipsCount == -1) {
            showTipsCount = 0
        }

        if (showTipsCount >= 5) {
            return
        }

        PreferenceHelper.getInstance(context, "lesson_detail_guide")
                .putInt("show_dialogue_tips_count", showTipsCount + 1)

        val layout = LayoutInflater.from(context).inflate(R.layout.loop_play_hint_layout, null)
        // Measuring with unspecified specs gives the layout its own size before it goes into the
        // WRAP_CONTENT popup.
        layout.measure(0, 0)
        // The popup is not focusable, so touches outside it still reach the screen below.
        tipPopup = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false)
        val xOffset = l.b(context, -72f).toInt()
        val yOffset = l.b(context, -20f).toInt()
        tipPopup?.showAsDropDown(loopButton, xOffset, yOffset)

        contentView.postDelayed({
            // Auto-dismiss after 5 s, unless the activity is already gone or finishing.
            if (activity == null || activity?.isFinishing == true) {
                return@postDelayed
            }
            tipPopup?.dismiss()
        }, 5000L)
    }

    private fun playLessonFrom() {
        // Playback is refused when StepTracker reports the lesson as not playable under the
        // controller's access state.
        if (!StepTracker.checkPlayable(context, true, controller.getAccessState())) {
            return
        }
        val lessonEntity = lessonEntity ?: return
        // The adapter's own player is stopped so that it and the lesson session do not play at
        // once.
        adapter?.audioPlayer?.stop()
        // The play items are built off the main thread; the returned Task is not kept, and true is
        // only the lambda's value.
        Task.callInBackground {
            if (!TextUtils.isEmpty(lessonEntity.lessonId)) {
                val lessonId = lessonEntity.lessonId
                val courseId = controller.getCourseId()
                val listData = if (activity is LessonContext) {
                    (activity as LessonContext).getPlayItems()
                } else {
                    null
                }
                // Prefers the hosting LessonContext's play items. If those are absent or empty, it
                // builds them from the lesson entity with the open_url argument or, failing that,
                // the course id.
                val list = if (listData != null && listData.isNotEmpty()) listData else AudioPlaybackController.buildPlayItems(lessonEntity, arguments?.getString("open_url") ?: courseId)
                val startPos: Int
                val endPos: Int

                // Example: a range of [12000, 30000] gives startPos 12000, which is the value
                // passed to seekTo.
                val range = getPlayRange(2)
                startPos = range[0]
                endPos = range[1]

                val cycleType = if (loopEnabled) PlayerConfig.AudioCycleType.TYPE_MODULE else PlayerConfig.AudioCycleType.TYPE_NEVER
                val from = "manual"
                // The module is played from its start; the cycle (a module loop or none) is set on
                // the playing item. endPos bounds the module: the session loops the whole item.
                AudioPlaybackController.playLesson(lessonId, list, android.os.Bundle().apply {
                    putString("play_type", from)
                    putString("play_position", "detail")
                })
                AudioPlaybackController.seekTo(startPos.toLong())
                // The cycle type is applied after playLesson, so it is set on the session that was
                // just started.
                AudioPlaybackController.changeCycleType(cycleType, lessonId, null, from, "detail")
            } else {
                ToastUtils.showToast("开启失败")
            }
            true
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        super.onPlaybackStateChanged(state)
        updateCycleButton(state)
    }

    private fun updateCycleButton(state: PlaybackStateCompat?) {
        val lessonEntity = lessonEntity
        val currentLessonId = AudioPlaybackController.currentLessonId()
        // States for another lesson's audio are ignored, so the button only reflects this
        // fragment's lesson.
        if (currentLessonId != lessonEntity?.lessonId) {
            return
        }

        val cycleType = state?.extras?.getInt("cycle_type")
        // A null state or missing extras leave looping off.
        loopEnabled = cycleType != null && cycleType == PlayerConfig.AudioCycleType.TYPE_MODULE.ordinal
        loopButton?.setImageDrawable(if (loopEnabled) {
            resources.getDrawable(R.drawable.ic_navbar_xunhuan_nor_green)
        } else {
            resources.getDrawable(R.drawable.ic_navbar_xunhuan_nor)
        })
    }

    override fun onDetach() {
        // Dismissing here keeps the tip from staying on screen after the fragment detaches.
        tipPopup?.dismiss()
        super.onDetach()
    }

    override fun onDestroyView() {
        tipPopup?.dismiss()
        super.onDestroyView()
    }
}
