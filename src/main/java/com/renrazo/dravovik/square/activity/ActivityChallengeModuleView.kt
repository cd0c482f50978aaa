/*
 * Lays out an activity page's clock-in challenge card, which holds two danmaku rows, a title, an
 * avatar marquee, a medal or progress ring, a stage user count, an action button and a team block.
 * The init block inflates the layout, looks up the child views and readies both danmaku lists with
 * no messages. bindModule maps an ActivityClockInChallengeModule onto those views and rebinds the
 * click listeners to that module. Button taps go through dispatchChallengeAction, which picks a
 * route by challenge status, and a status-0 action reaches the external callback.
 */
package com.renrazo.dravovik.square.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.utils.SchemaRouter
import com.renrazo.base.widget.CircleProgressBar
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule
import com.renrazo.dravovik.square.view.marquee.AvatarMarqueeView
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.xspace.utils.LineTextFormatter

/**
 * 活动页打卡挑战模块视图
 * 负责排版弹幕、头像、勋章、按钮等元素，并触发外部回调。
 */
class ActivityChallengeModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Invoked only from the status-0 branch of dispatchChallengeAction, directly or after login,
     * with the medal id narrowed to Int.
     */
    var callback: ChallengeCallback? = null

    private var rootView: View? = null
    private var danmakuViewFirst: ActivityRecycleDanmakuView? = null
    private var danmakuViewSecond: ActivityRecycleDanmakuView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var avatarMarquee: AvatarMarqueeView? = null
    private var statusIcon: EZImageView? = null
    private var teamTitleText: TextView? = null
    private var teamSubtitleText: TextView? = null
    private var stageCountButton: ShapeButton? = null
    private var actionButton: ShapeButton? = null
    private var teamLayout: ShapeConstraintLayout? = null
    private var medalIcon: EZImageView? = null
    private var progressBar: CircleProgressBar? = null

    init {
        // With attachToRoot set to true, inflate returns the parent, so rootView is this layout
        // itself and every lookup below searches its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.aq, this, true)

        danmakuViewFirst = rootView?.findViewById(R.id.aro)
        danmakuViewSecond = rootView?.findViewById(R.id.arp)
        titleText = rootView?.findViewById(R.id.na)
        subtitleText = rootView?.findViewById(R.id.n_)
        avatarMarquee = rootView?.findViewById(R.id.n5)
        statusIcon = rootView?.findViewById(R.id.n6)
        teamTitleText = rootView?.findViewById(R.id.a6y)
        teamSubtitleText = rootView?.findViewById(R.id.a6x)
        stageCountButton = rootView?.findViewById(R.id.n9)
        actionButton = rootView?.findViewById(R.id.a64)
        teamLayout = rootView?.findViewById(R.id.a71)
        medalIcon = rootView?.findViewById(R.id.n7)
        progressBar = rootView?.findViewById(R.id.as6)

        // Binding with null messages sets up the adapter, spacing decoration and layout manager
        // before any data arrives, so later binds only swap messages.
        bindDanmakuView(danmakuViewFirst, null)
        bindDanmakuView(danmakuViewSecond, null)
    }

    private fun bindDanmakuView(
        view: ActivityRecycleDanmakuView?,
        msgs: Array<ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg>?
    ) {
        view ?: return
        // The adapter is created only once and reused afterwards. Later binds swap the messages
        // through updateMessages.
        if (view.adapter == null) {
            view.adapter = ActivityRecycleDanmakuView.MarqueeAdapter(context, msgs?.toList(), 0)
        } else {
            (view.adapter as? ActivityRecycleDanmakuView.MarqueeAdapter)?.updateMessages(msgs?.toList())
        }

        // The count check keeps repeat binds from stacking another 5px spacing decoration each
        // time.
        if (view.itemDecorationCount == 0) {
            val space = 5.toPx()
            view.addItemDecoration(CommonSpacingItemDecoration(space))
        }

        if (view.layoutManager == null) {
            view.layoutManager = ActivityRecycleDanmakuView.DanmakuLayoutManage(context, 0, false)
        }

        view.scrollToLastItem()
    }

    fun bindModule(challengeModule: ActivityClockInChallengeModule) {
        // 数据填充入口，将模型数据映射到控件上。
        val clockInMsg = challengeModule.clockInMsg
        val broadcastMsg = clockInMsg?.broadcastMsg

        // An absent or empty broadcast array skips both binds, so the danmaku rows keep whatever
        // messages they last showed.
        if (broadcastMsg != null && broadcastMsg.isNotEmpty()) {
            // The first row gets the smaller half: with 5 messages mid is 2, so row one shows
            // indices 0..1 and row two shows 2..4; with 1 message row one gets an empty array.
            val mid = broadcastMsg.size / 2
            bindDanmakuView(danmakuViewFirst, broadcastMsg.copyOfRange(0, mid))
            bindDanmakuView(danmakuViewSecond, broadcastMsg.copyOfRange(mid, broadcastMsg.size))
        }

        val clockInChallenge = challengeModule.clockInChallenge
        titleText?.text = clockInChallenge?.title
        subtitleText?.text = clockInChallenge?.subtitle

        val status = clockInChallenge?.status
        val iconUrl = clockInChallenge?.medal?.icon
        val progress = clockInChallenge?.medal?.progress

        updateMedal(status, iconUrl, progress)

        avatarMarquee?.setAvatars(
            clockInChallenge?.userAvatars,
            OLImageRequestBuilder.BorderOptions(2f, R.color.aj),
            21.toPx()
        )
        avatarMarquee?.startMarquee()

        // Shows the raw count converted with toString, with no number formatting.
        stageCountButton?.text = clockInChallenge?.currStageUserCnt.toString()

        val challengeButton = clockInChallenge?.button
        actionButton?.text = challengeButton?.text

        val clockInTeam = challengeModule.clockInTeam
        teamTitleText?.text = clockInTeam?.title
        teamSubtitleText?.text = LineTextFormatter.format(clockInTeam?.subTitle)

        // Status 2 dims the button, but it stays clickable. dispatchChallengeAction has no branch
        // for 2 and the click listener skips click tracking for it.
        if (clockInChallenge?.status == 2) {
            actionButton?.alpha = 0.5f
        } else {
            actionButton?.alpha = 1f
        }

        // Listeners are rebound on every bind so their lambdas capture the current module,
        // replacing those set by an earlier bind.
        bindClickListeners(challengeModule)

        ChallengeTracker.trackModuleShown(challengeModule)
    }

    private fun updateMedal(status: Int?, iconUrl: String?, progress: Int?) {
        // status 为 0 或 3 时显示徽章；其他情况展示进度环。
        val shouldDrawMedal = status == 0 || status == 3

        if (shouldDrawMedal) {
            progressBar?.visible(false)
            medalIcon?.visible(false)
            statusIcon?.visible(true)

            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(statusIcon)
                    .imageUrl(iconUrl)
                    .withDefaultOptions()
                    .resize(OLImageRequestBuilder.ResizeOptions(100.toPx(), 100.toPx()))
                    .build()
            )
        } else {
            progressBar?.visible(true)
            medalIcon?.visible(true)
            statusIcon?.visible(false)

            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(medalIcon)
                    .imageUrl(iconUrl)
                    .withDefaultOptions()
                    .resize(OLImageRequestBuilder.ResizeOptions(50.toPx(), 50.toPx()))
                    .build()
            )

            // A missing progress value draws the ring at 0.
            progressBar?.setProgress(progress ?: 0)
        }
    }

    private fun bindClickListeners(module: ActivityClockInChallengeModule) {
        // 为勋章区域、按钮和团队模块设置点击事件。
        val medalClickListener = MedalClickListener(module)
        statusIcon?.setOnClickListener(medalClickListener)
        medalIcon?.setOnClickListener(medalClickListener)

        actionButton?.setOnClickListener {
            // Without challenge data the tap does nothing, and nothing is dispatched or tracked.
            val clockInChallenge = module.clockInChallenge ?: return@setOnClickListener
            val status = clockInChallenge.status
            val medalId = clockInChallenge.medal?.id
            val actionScheme = clockInChallenge.button?.schema
            dispatchChallengeAction(status, medalId, actionScheme)
            if (status != 2) {
                ChallengeTracker.trackButtonClick(module)
            }
        }

        teamLayout?.setOnClickListener {
            val clockInTeam = module.clockInTeam
            // A team block with no schema ignores taps, so neither navigation nor team-click
            // tracking happens.
            val schema = clockInTeam?.schema ?: return@setOnClickListener

            SchemaHandler.openSchema(context, schema)
            ChallengeTracker.trackTeamClick()
        }
    }

    /**
     * Only statuses 0, 1 and 3 have branches. Any other value, 2 included, falls through the when
     * with no action.
     */
    private fun dispatchChallengeAction(status: Int, medalId: Long?, actionScheme: String?) {
        // 根据挑战状态分发不同动作。
        when (status) {
            0 -> {
                // If no account module is returned, the let block is skipped and the status-0 tap
                // has no effect.
                val accountModule: IAccountModule? = ModuleManager.getAccountModule()
                accountModule?.let { accountModule ->
                    if (!accountModule.isLoggedIn()) {

                        // 未登录，拉起登录框
                        accountModule.login(context, "activity_tab", null, Runnable {
                            // A null medal id becomes 0, and a Long id is narrowed with toInt
                            // before it reaches the callback.
                            callback?.onChallengeAction(medalId?.toInt() ?: 0)
                        })
                    } else {
                        callback?.onChallengeAction(medalId?.toInt() ?: 0)
                    }
                }
            }

            1 -> {
                // Status 1 always opens the same fixed local schema and ignores the button's own
                // schema.
                SchemaHandler.openSchema(context, "ollocal://main?tab_name=study_plan")
            }

            3 -> {
                // A null button schema is passed on as an empty string rather than skipping the
                // call.
                SchemaRouter.open(1, actionScheme ?: "")
            }
        }
    }


    /**
     * Holds the module from the bind that created it, so a tap routes with that module's medal
     * data even if the view is later rebound through a new listener.
     */
    private class MedalClickListener(private val module: ActivityClockInChallengeModule) : View.OnClickListener {
        override fun onClick(view: View) {
            val clockInChallenge = module.clockInChallenge
            // A missing challenge, medal or schema collapses to an empty string, and
            // SchemaRouter.open is still called with it.
            val medalTray = clockInChallenge?.medal?.schema.orEmpty()
            SchemaRouter.open(1, medalTray)

            ChallengeTracker.trackMedalClick(module)
        }
    }
}
