/*
 * Runs a bundled guide video for a training camp, shows timed two-language subtitles while it
 * plays, and shows a row of promotion tips with a countdown and sign-up buttons. initData fills
 * the tips with three local defaults and starts a countdown to the end of the day. initActions
 * asks the presenter for promotion tips, and onPromoteTipsLoaded replaces the title, tips and
 * countdown with what it returns. When playback stops, completes or fails, the subtitles are
 * hidden and the tips group is shown, or the guide is closed. countDownTimer is shared state:
 * every start cancels the previous timer so only one updates tipsCountdown.
 */
package com.renrazo.dravovik.guide

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.bytedance.frameworks.base.mvp.d
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppModuleRegistry
import com.renrazo.base.AppRouter
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.ui.StatusBarUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.main.MainActivityLauncher
import com.renrazo.dravovik.splash.CampGuidePresenter
import com.renrazo.dravovik.model.nano.PromoteTip
import com.renrazo.dravovik.model.nano.PromoteTipsResponse
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.ttvideoengine.q
import com.ss.ttvideoengine.utils.b
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * 训练营引导视频页：播放视频并按进度显示字幕，展示推广提示与倒计时
 */
@RouteFragment
class CampVideoGuideFragment : BaseAssetVideoFragment<d<*>>(), CampGuideView {
    private var signUpNowView: TextView? = null
    private var signUpNoView: TextView? = null
    private var tipsGroup: Group? = null
    private var subtitleEn: TextView? = null
    private var subtitleCn: TextView? = null
    private var tipsContent: LinearLayout? = null
    private var tipsTitle: TextView? = null
    private var tipsSubtitle: TextView? = null
    private var tipsCountdown: TextView? = null
    /**
     * Holds the only running timer; startCountdown replaces it and onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun createPresenter(context: Context?): d<*> {
        return createCampPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.camp_video_guide_fragment
    }

    /**
     * createPresenter returns this, so the cast to CampGuidePresenter in initActions holds.
     */
    protected open fun createCampPresenter(context: Context?): CampGuidePresenter {
        return CampGuidePresenter(context)
    }

    override fun getAssetPath(): String {
        return "landing_camp_guide.mp4"
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        signUpNowView = view?.findViewById<TextView>(R.id.signup_now)
        signUpNoView = view?.findViewById<TextView>(R.id.signup_no)
        tipsGroup = view?.findViewById<Group>(R.id.group)
        subtitleEn = view?.findViewById<TextView>(R.id.subtitle_en)
        subtitleCn = view?.findViewById<TextView>(R.id.subtitle_cn)
        tipsContent = view?.findViewById<LinearLayout>(R.id.tips_content)
        tipsTitle = view?.findViewById<TextView>(R.id.tips_title)
        tipsSubtitle = view?.findViewById<TextView>(R.id.tips_subtitle)
        tipsCountdown = view?.findViewById<TextView>(R.id.tips_countdown)
        // Making the tips block and the decline button members of one Group lets onPlayerStopped
        // reveal both with a single visibility call.
        tipsGroup?.referencedIds = intArrayOf(R.id.tips, R.id.signup_no)
    }

    fun setStatusBarLight() {
        StatusBarUtils.setLightStatusBar(activity?.window, true)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
        setStatusBarLight()
        // Local defaults fill the row and countdown at once, so something shows before the
        // promotion request sent in initActions answers.
        showTipsList(createTips())
        // Gives today's last millisecond; at 23:00:00.000 the duration is 3,599,999 ms, so the
        // countdown starts near one hour.
        val endOfDay = DateTime().millisOfDay().withMaximumValue()
        val duration = Duration(DateTime(), endOfDay)
        startCountdown(duration.getMillis())
    }

    override fun initActions(view: View?) {
        super.initActions(view)
        val presenter = this.presenter as CampGuidePresenter
        presenter.requestPromoteTips()

        val spannableString = SpannableString(signUpNowView?.text)
        // Strikes through the first four characters of the button text, so that text must be at
        // least four characters long or setSpan throws.
        spannableString.setSpan(StrikethroughSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        signUpNowView?.text = spannableString
        // A logged-in user goes straight to job selection; otherwise login starts and onUserLogin
        // continues to the same page after success.
        signUpNowView?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            val loginManager = LoginManager.getInstance()
            if (loginManager.isLoggedIn()) {
                launchJobSelect()
            } else {
                LoginManager.getInstance().login(activity, "auth_login_show")
            }
        }

        signUpNoView?.setOnClickListener { v ->
            ClickAgent.onClick(v)
            EventUtils.logEvent("create_study_plan_anchor_guide")
            closeCampGuide()
        }
        EventUtils.logEventFrom("anchor_guide_advice", enterFrom)
    }

    override fun onPlayerCompletion(player: q?) {
        super.onPlayerCompletion(player)
        // Completion takes the same path as a stop, so the tips appear whichever way playback
        // ends.
        onPlayerStopped(player)
    }

    override fun onPlayerStopped(player: q?) {
        super.onPlayerStopped(player)
        tipsGroup?.setVisibility(View.VISIBLE)
        l.a(subtitleEn, View.GONE)
        l.a(subtitleCn, View.GONE)
    }

    // 按播放进度（毫秒）切换对应的字幕
    override fun onProgressUpdate(progress: Long, bufferedPercent: Int) {
        super.onProgressUpdate(progress, bufferedPercent)
        if (progress < 280 || progress > 2680) {
            if (progress < 2680 || progress > 4080) {
                if (progress < 4240 || progress > 6240) {
                    if (progress < 6240 || progress > 7520) {
                        l.a(subtitleEn, View.GONE)
                        l.a(subtitleCn, View.GONE)
                    } else {
                        showSubtitles(R.string.camp_guide_video_tips_en_4, R.string.camp_guide_video_tips_cn_4)
                    }
                } else {
                    showSubtitles(R.string.camp_guide_video_tips_en_3, R.string.camp_guide_video_tips_cn_3)
                }
            } else {
                showSubtitles(R.string.camp_guide_video_tips_en_2, R.string.camp_guide_video_tips_cn_2)
            }
        } else {
            showSubtitles(R.string.camp_guide_video_tips_en_1, R.string.camp_guide_video_tips_cn_1)
        }
    }

    private fun showSubtitles(@StringRes enResId: Int,@StringRes cnResId: Int) {
        // Bold is set on every call because the same views also show the hidden state between
        // windows.
        subtitleEn?.setTypeface(Typeface.DEFAULT_BOLD)
        subtitleCn?.setTypeface(Typeface.DEFAULT_BOLD)
        l.a(subtitleEn, getString(enResId))
        l.a(subtitleCn, getString(cnResId))
    }

    override fun onUserLogin(user: UserEntity?) {
        super.onUserLogin(user)
        launchJobSelect()
    }

    private fun launchJobSelect() {
        // Returns early when the fragment is detached or its activity is closing, so no page is
        // opened from a dying screen.
        if (getActivity() == null || getActivity()?.isFinishing()!!) {
            return
        }

        val accountService = AppModuleRegistry.getServiceLocator().getAccountService()
        if (accountService != null && accountService.isLoggedIn()) {
            AppRouter.openUrl(
                getActivity(),
                "ollocal://webview?url=https%3a%2f%2fm.learnsite.example%2fm%2fstatp%2fjob_select%2f%3fgd_ext_json%3d%257b%2522enter_from%2522%253a%2522video_guide%2522%257d"
            )
        } else {
            AppRouter.openUrl(
                getActivity(),
                "ollocal://webview?url=https%3a%2f%2fm.learnsite.example%2fm%2fstatp%2fjob_select%2f%3fgd_ext_json%3d%257b%2522enter_from%2522%253a%2522video_guide%2522%257d"
            )
        }
    }

    override fun onPromoteTipsLoaded(response: PromoteTipsResponse?) {
        // A null response or a detached fragment leaves the defaults from initData on screen.
        if (response == null || getActivity() == null) {
            return
        }

        val title = response.title
        // Empty title or subtitle keeps the text already in the layout; the title is made bold
        // either way.
        if (!TextUtils.isEmpty(title)) {
            tipsTitle?.setText(Html.fromHtml(title))
        }
        tipsTitle?.setTypeface(Typeface.DEFAULT_BOLD)

        val subtitle = response.subtitle
        if (!TextUtils.isEmpty(subtitle)) {
            tipsSubtitle?.setText(Html.fromHtml(subtitle))
        }

        val tips = response.tips
        // An empty or missing list keeps the three default tips.
        if (tips != null && tips.isNotEmpty()) {
            showTipsList(tips)
        }
        // remainingTime is in seconds; 90 becomes 90,000 ms and restarts the countdown, replacing
        // the end-of-day one.
        startCountdown(response.remainingTime * 1000L)
    }

    private fun createTips(): Array<PromoteTip> {
        // Only the text is set, so each default has no icon URL and showTipsList uses the bundled
        // drawables for it.
        return Array(3) { index ->
            PromoteTip().apply {
                when(index) {
                    0 -> setText("5节外教课")
                    1 -> setText("7天班主任伴学")
                    2 -> setText("¥150奖学金")
                }
            }
        }
    }

    private fun showTipsList(tips: Array<PromoteTip>?) {
        if (tips == null) {
            return
        }

        // Clearing first lets a later call replace the defaults instead of adding to them.
        tipsContent?.removeAllViews()
        val size = tips.size
        var i = 0
        while (i < size) {
            val tip = tips[i]
            val inflate = LayoutInflater.from(getActivity()).inflate(R.layout.landing_camp_tips_item, tipsContent, false)
            val titleView = inflate.findViewById<TextView>(R.id.title)
            titleView.setText(Html.fromHtml(tip.getText()))
            val imageView = inflate.findViewById<SimpleDraweeView>(R.id.image)
            if (TextUtils.isEmpty(tip.getIconUrl())) {
                // Fallback drawables exist only for the first three positions; a fourth tip
                // without an icon URL keeps whatever the item layout shows.
                when(i) {
                    0 -> imageView.setImageResource(R.drawable.ic_landing_camp_tips1)
                    1 -> imageView.setImageResource(R.drawable.ic_landing_camp_tips2)
                    2 -> imageView.setImageResource(R.drawable.ic_landing_camp_tips3)
                }
            } else {
                ImageLoader.load(imageView, tip.getIconUrl())
            }
            // Zero width with weight 1 splits the row evenly among all tips.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            tipsContent?.addView(inflate, layoutParams)
            i += 1
        }
    }

    private fun startCountdown(millisUntilFinished: Long) {
        // Cancelling first stops two timers writing to the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000L) {
            override fun onFinish() {
                // The label is hidden when time runs out, and onTick makes it visible again if a
                // new countdown starts.
                tipsCountdown?.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                // For 3,725,000 ms this gives 1 hour, 2 minutes and 5 seconds, formatted below as
                // 01:02:05; each part gets a leading zero when under 10.
                val hours = millisUntilFinished / 3600000L
                val minutes = (millisUntilFinished % 3600000L) / 60000L
                val seconds = (millisUntilFinished / 1000L) % 60
                val builder = StringBuilder()
                if (hours < 10L) {
                    builder.append("0")
                }
                builder.append(hours.toString() + ":")
                if (minutes < 10L) {
                    builder.append("0")
                }
                builder.append(minutes.toString() + ":")
                if (seconds < 10L) {
                    builder.append("0")
                }
                builder.append(seconds)
                tipsCountdown?.text = getString(R.string.camp_countdown_tips, builder)
                tipsCountdown?.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise keep updating the label after the view is gone.
        countDownTimer?.cancel()
    }

    @Subscriber
    private fun onCampResultEvent(event: CampResultEvent) {
        val activity = getActivity() ?: return
        // On failure the main screen is opened before this activity closes; on success the
        // activity only finishes.
        if (!event.isSuccess()) {
            MainActivityLauncher.launch(activity)
        }
        activity.finish()
    }

    override fun onPlayerError(error: b?) {
        super.onPlayerError(error)
        // A playback error skips the tips and leaves the guide, as declining does.
        closeCampGuide()
    }

    private fun closeCampGuide() {
        if (getActivity() == null || getActivity()?.isFinishing()!!) {
            return
        }

        // The finish event is posted before the main screen starts and this activity finishes, and
        // only while the activity is still alive.
        BusProvider.post(CampGuideFinishEvent())
        val activity = getActivity()
        if (activity != null) {
            MainActivityLauncher.launch(activity)
            activity.finish()
        }
    }
}
