/*
 * Decides which first-run guide the home screen shows and shows it: IM entrance covers, a
 * push-permission dialog, an FM bubble tip, or a two-step lesson card and study button cover. The
 * fragment's popupShowing flag acts as a shared lock that each show path checks before showing
 * anything. Each guide records in the "home_cover" preferences that it has shown, so it runs once
 * or a capped number of times. prepareGuide runs the IM guides, and the first one's finish
 * callback chains to the second. showGuide tries the push dialog and falls back to the FM bubble,
 * and hideGuide dismisses that bubble.
 */
package com.renrazo.dravovik.home.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.CoverView
import com.renrazo.common.bubble.BubbleTipPopup
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.addOnPreDrawListener
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.HomeFragment
import com.renrazo.dravovik.home.guidecover.HomeCardCoverView
import com.renrazo.dravovik.home.titlebar.HomeTitleBarLayout
import com.renrazo.uikit.widget.BubbleLayout
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * 首页各种 Guide（Push Dialog、ImGuide、Card/Button Guide、Home FM Guide）统一管理
 */
class HomeGuideHelper(val homeFragment: HomeFragment) {

    /**
     * The FM tip popup, kept so dismissBubble and isGuideShowing can reach it; each new showing
     * replaces it.
     */
    private var bubble: BubbleTipPopup? = null

    // showHomeFmGuide 的调用次数，第二次起才会展示 FM guide
    private var guideCheckCount = 0

    /**
     * Unsynchronized lazy, so the preferences are created on first use and are assumed to be read
     * from a single thread.
     */
    private val spUtilsLazy = lazy(LazyThreadSafetyMode.NONE) {
        SPUtils.getInstance(appContext, "home_cover")
    }

    /**
     * Lesson card cover, attached to the activity content view and replaced on each lesson card
     * guide run.
     */
    var lessonCardCover: HomeCardCoverView? = null

    var studyButtonCover: HomeCardCoverView? = null

    /**
     * Returns true only when the dialog was shown, which makes showGuide skip the FM guide. The
     * dialog needs at least one IM entrance whose redType is not -1, and notifications must be
     * off.
     */
    fun showPushDialogIfNeeded(guideView: HomeTitleBarLayout?): Boolean {
        if (guideView == null) return false
        val leftRedType = guideView.leftImEntity.redType
        val rightRedType = guideView.rightImEntity.redType
        if (leftRedType == -1 && rightRedType == -1) return false
        val isEnable: Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        if (isEnable) return false

        // Example: the dialog is shown at time t with frequency 0. The next one is allowed from t
        // + 43200000 ms (12 h), and after the third showing it stops for good.
        val frequency = spUtils.getInt("im_push_dialog_has_show_frequency", 0)
        val lastShowTime = spUtils.getLong("im_push_dialog_last_show_time", 0L)
        // 最多展示 3 次，两次之间至少间隔 12 小时
        val showPushDialog = frequency < 3 && System.currentTimeMillis() - lastShowTime >= 43200000L
        if (!showPushDialog) return false
        // This check runs before the preference writes, so a busy fragment does not use up one of
        // the three showings.
        if (homeFragment.popupShowing) return false
        // The count and time are saved before the dialog is shown, so a showing counts even if the
        // dialog never appears.
        spUtils.put("im_push_dialog_has_show_frequency", frequency + 1)
        spUtils.put("im_push_dialog_last_show_time", System.currentTimeMillis())
        homeFragment.popupShowing = true
        showPushDialog(guideView.context)
        return true
    }

    private fun showPushDialog(context: Context) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.o8)
        val contentView = View.inflate(context, R.layout.j3, null)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setView(contentView)
        val dialog = dialogBuilder.create()
        // Only the back key cancels, which releases the lock. Both buttons release the lock
        // themselves because dismiss() does not fire the cancel listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener {
            homeFragment.popupShowing = false
        }
        //进入设置界面
        val goOpenView = contentView.findViewById<ShapeButton>(R.id.a93)
        goOpenView.setOnClickListener {
            dialog.dismiss()
            homeFragment.popupShowing = false
            logButtonClick("go_open")
            SchemaHandler.openPushSetting(context)
        }
        //下次再说
        val quitView = contentView.findViewById<TextView>(R.id.a92)
        quitView.setOnClickListener {
            homeFragment.popupShowing = false
            logButtonClick("quit")
            dialog.dismiss()
        }
        HomeEventLogger.logEvent("notice_pupup_show", "push_open_intro", "study_tab")
        dialog.show()
    }

    private fun logButtonClick(buttonType: String) {
        val args = JSONObject()
        args.put("button_type", buttonType)
        args.put("page_name", "study_tab")
        AppLogNewUtils.onEventV3("click_button", args)
    }

    fun showHomeFmGuide(guideView: HomeTitleBarLayout?) {
        if (guideView == null || homeFragment.popupShowing) return
        // The count increases only when the lock is free, so the first such call is always
        // skipped. Example: call 1 gives count 1 and returns, and call 2 gives count 2 and may
        // show the tip.
        guideCheckCount++
        val homeFragmentGuide = spUtils.getBoolean("home_fm_guide_key", true)
        val fmImageView = guideView.findViewById<LottieAnimationView>(R.id.a99)
        if (!homeFragmentGuide || !homeFragment.isUserVisible || fmImageView == null || fmImageView.visibility != View.VISIBLE || guideCheckCount <= 1) return
        val resources = appContext.resources
        // The bubble hides itself after 6000 ms, has its arrow on top at 51dp, and drops 20dp
        // right and 1dp below the title bar. Tapping it also dismisses it.
        bubble = BubbleTipPopup(guideView.context).apply {
            this.dismissAfter(6000L)
            this.setText(resources.getText(R.string.r3))
            this.setTextMaxWidth(240.toPx())
            this.configureLayout { layout ->
                layout.look = BubbleLayout.Look.TOP
                layout.lookPosition = 51.toPx()
            }
            this.isFocusable = false
            this.isOutsideTouchable = false
            this.contentView.setOnClickListener(DismissBubbleClickListener(this))
            this.showAsDropDown(guideView, 20.toPx(), 1.toPx())
        }
        // The flag is cleared only after a showing, so the checks above can retry on later calls.
        spUtils.put("home_fm_guide_key", false)
    }

    fun dismissBubble() {
        bubble?.dismiss()
    }

    /**
     * The header has been bound, so the title bar's IM entrances are known: their guides come
     * first.
     */
    fun prepareGuide(guideView: HomeTitleBarLayout?) {
        showImGuides(guideView)
    }

    /**
     * On a visible resume: the push-permission dialog if it is due, else the FM guide.
     */
    fun showGuide(guideView: HomeTitleBarLayout?) {
        if (!showPushDialogIfNeeded(guideView)) {
            showHomeFmGuide(guideView)
        }
    }

    fun hideGuide() {
        dismissBubble()
    }

    /**
     * True only while the FM bubble is showing; IM and card covers do not count.
     */
    fun isGuideShowing(guideView: HomeTitleBarLayout?): Boolean {
        return bubble?.isShowing == true
    }

    fun showImGuides(headerLayout: HomeTitleBarLayout?) {
        if (headerLayout == null) return
        // The second IM guide is tried here only if the first did not attach a cover; otherwise
        // the first cover's callback tries it.
        if (!showFirstImGuide(headerLayout)) {
            showSecondImGuide(headerLayout)
        }
    }


    /**
     * The flag is cleared and the lock taken before any cover is attached. The lock is held until
     * the study button cover finishes, and click runs only if the user confirms that step.
     */
    fun showLessonCardGuide(lessonListView: View?, studyButtonView: View?, click: () -> Unit) {
        if (lessonListView == null || studyButtonView == null) return
        if (homeFragment.popupShowing) return

        val homeFragmentCardGuide = spUtils.getBoolean("home_card_guide_key", true)

        if (!homeFragmentCardGuide || !homeFragment.isUserVisible) return
        spUtils.put("home_card_guide_key", false)
        homeFragment.popupShowing = true
        // The cover fills the activity's content view; if the fragment has no activity, nothing is
        // attached.
        lessonCardCover = HomeCardCoverView(lessonListView.context, null, 0, 1)
        lessonCardCover?.let { coverView ->
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val decorView = homeFragment.activity?.findViewById<ViewGroup>(android.R.id.content)
            decorView?.addView(coverView, layoutParams)
        }
        // showAround is deferred to the pre-draw callback, so the cover can use the list view's
        // laid-out bounds.
        lessonListView.addOnPreDrawListener {
            lessonCardCover?.showAround(it, object : CoverView.CoverListener {
                override fun onFinish(isConfirmed: Boolean) {
                    // The guide moves on to the study button whether or not the lesson step was
                    // confirmed.
                    showStudyButtonGuide(studyButtonView, click)
                    lessonCardCover?.hide()
                }
            })
        }
    }

    private fun showStudyButtonGuide(studyButtonView: View, click: () -> Unit) {
        studyButtonCover = HomeCardCoverView(studyButtonView.context, null, 0, 2)
        studyButtonCover?.let { coverView ->
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val decorView = homeFragment.activity?.findViewById<ViewGroup>(android.R.id.content)
            decorView?.addView(coverView, layoutParams)
        }
        studyButtonView.addOnPreDrawListener {
            studyButtonCover?.showAround(it, object : CoverView.CoverListener {
                override fun onFinish(isConfirmed: Boolean) {
                    studyButtonCover?.hide()
                    homeFragment.popupShowing = false
                    if (isConfirmed) {
                        click.invoke()
                    }
                }
            })
        }
    }

    /**
     * Returns true only when a cover was attached, which tells showImGuides not to try the second
     * guide itself.
     */
    private fun showFirstImGuide(guideView: HomeTitleBarLayout): Boolean {
        if (homeFragment.popupShowing) return false

        val imEntity = guideView.getImEntityByType(1)
        if (imEntity == null || imEntity.iconView?.visibility != View.VISIBLE || imEntity.getTypeLabel().isEmpty()) { return false }

        val key = "home_im_guide_key_" + imEntity.titleType
        val homeImGuide = spUtils.getBoolean(key, true)
        // The lock is set to the flag value, so it is cleared when this guide has already been
        // seen.
        homeFragment.popupShowing = homeImGuide

        if (!homeImGuide || !homeFragment.isUserVisible) {
            // When the guide is already seen or the user is not visible, the fragment's next popup
            // gets its turn instead.
            applyGuideResult(popNextPop = true, enableHeader = false)
            return false
        }

        imEntity.attachCover(guideView.context) {
            // On finish, the header is first marked as guide-showing, then cleared by
            // applyGuideResult, and then the second IM guide is tried.
            homeFragment.setGuideShowing(true)
            applyGuideResult(popNextPop = false, enableHeader = true)
            showSecondImGuide(guideView)
        }

        // The flag is cleared as soon as the cover is attached, not when the user finishes it.
        spUtils.put(key, false)
        return true
    }

    private fun showSecondImGuide(guideView: HomeTitleBarLayout) {
        if (homeFragment.popupShowing) return
        val imEntity = guideView.getImEntityByType(2)
        if (imEntity == null || imEntity.iconView?.visibility != View.VISIBLE || imEntity.getTypeLabel().isEmpty()) return

        val key = "home_im_guide_key_" + imEntity.titleType
        val homeImGuide = spUtils.getBoolean(key, true)
        homeFragment.popupShowing = homeImGuide

        if (!homeImGuide || !homeFragment.isUserVisible) {
            applyGuideResult(popNextPop = true, enableHeader = false)
            return
        }

        imEntity.attachCover(guideView.context) {
            homeFragment.setGuideShowing(true)
            // The second guide ends the IM chain, so it both hands over to the next popup and
            // re-enables the header.
            applyGuideResult(true, true)
        }

        spUtils.put(key, false)
    }

    /**
     * popNextPop passes control to the fragment's popup queue, and enableHeader clears the
     * fragment's guide-showing state.
     */
    private fun applyGuideResult(popNextPop: Boolean, enableHeader: Boolean) {
        if (popNextPop) {
            homeFragment.showNextPopup()
        }
        if (enableHeader) {
            homeFragment.setGuideShowing(false)
        }
    }

    private val spUtils: SPUtils
        get() = spUtilsLazy.value

    /**
     * Closes the given popup on any click of the view it is set on.
     */
    class DismissBubbleClickListener(private val mPopup: BubbleTipPopup) : View.OnClickListener {
        override fun onClick(v: View) {
            mPopup.dismiss()
        }
    }
}
