/*
 * Renders a clock-in challenge card from an ActivityClockInChallengeModule: titles, a medal or a
 * progress avatar, an action button and a team row. bindModule fills in the text and picks the
 * medal display by status in updateMedalView. It also dims the button for status 2, attaches click
 * listeners and reports a show event. Button clicks are routed by status in handleStatusAction.
 * Child views are resolved once in init and kept in fields.
 */
package com.renrazo.dravovik.activity.challenge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.IdRes
import com.renrazo.base.SchemaHandler
import com.renrazo.base.utils.EventTracker
import com.renrazo.base.widget.CircleProgressBar
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.ActivityEventReporter
import com.renrazo.dravovik.activity.MedalListener
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.xspace.utils.SpanTextBuilder

class ActivityChallengeModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Used only by findCachedView and created lazily there.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Receives medal selection for status 0; while it is null those clicks do nothing.
     */
    @JvmField
    var presenter: MedalListener? = null

    private var rootView: View? = null

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    private var container: View? = null
    private var medalIcon: EZImageView? = null

    private var teamTitleView: TextView? = null
    private var teamSubtitleView: TextView? = null

    private var actionButton: ShapeButton? = null
    private var teamLayout: ShapeConstraintLayout? = null

    private var avatarIcon: EZImageView? = null
    private var progressBar: CircleProgressBar? = null

    init {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this card's children.
        rootView = LayoutInflater.from(context).inflate(R.layout.ar, this, true)
        titleView = rootView?.findViewById<TextView>(R.id.me)
        subtitleView = rootView?.findViewById<TextView>(R.id.md)
        container = rootView?.findViewById(R.id.m_)
        medalIcon = rootView?.findViewById(R.id.ma)
        teamTitleView = rootView?.findViewById(R.id.a4x)
        teamSubtitleView = rootView?.findViewById(R.id.a4w)
        actionButton = rootView?.findViewById(R.id.a43)
        teamLayout = rootView?.findViewById(R.id.a50)
        avatarIcon = rootView?.findViewById(R.id.mb)
        progressBar = rootView?.findViewById(R.id.anr)
    }

    /**
     * Safe to call again on rebind. If clockInChallenge is missing, the texts become null and the
     * status becomes null, which updateMedalView treats as the progress case.
     */
    fun bindModule(module: ActivityClockInChallengeModule) {
        titleView?.text = module.clockInChallenge?.getTitle()
        subtitleView?.text = module.clockInChallenge?.getSubtitle()
        val status = module.clockInChallenge?.getStatus()
        val icon = module.clockInChallenge?.medal?.getIcon()
        val progress = module.clockInChallenge?.medal?.getProgress()
        updateMedalView(status, icon, progress)

        actionButton?.text = module.clockInChallenge?.button?.getText()

        teamTitleView?.text = module.clockInTeam?.getTitle()
        teamSubtitleView?.text = SpanTextBuilder.buildLineText(module.clockInTeam?.subTitle)
        // Status 2 only lowers the alpha. The click still fires, but handleStatusAction has no
        // branch for 2 and the click report is skipped.
        actionButton?.alpha = if (module.clockInChallenge?.getStatus() == 2) 0.5f else 1f
        bindClickListeners(module)

        ActivityEventReporter.reportClockInCellShow(module)
    }

    /**
     * Any status other than 0 or 3, including null, shows a blurred 50 px avatar with a progress
     * ring. Statuses 0 and 3 show the full 100 px medal image instead.
     */
    private fun updateMedalView(status: Int?, icon: String?, progress: Int?) {
        when {

            status != 0 && status != 3 -> {
                progressBar?.visible(true)
                avatarIcon?.visible(true)
                medalIcon?.visible(false)
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(avatarIcon)
                        .imageUrl(icon)
                        .enableBlur()
                        .widthHeightParams(
                            OLImageRequestBuilder.WidthHeightParams(
                                50.toPx(),
                                50.toPx()
                            )
                        )
                        .build()
                )
                // A missing progress value resets the ring to 0, so it does not keep the value
                // from a previous bind.
                progressBar?.setProgress(progress ?: 0)
            }
            else -> {
                progressBar?.visible(false)
                avatarIcon?.visible(false)
                medalIcon?.visible(true)
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(medalIcon)
                        .imageUrl(icon)
                        .widthHeightParams(
                            OLImageRequestBuilder.WidthHeightParams(
                                100.toPx(),
                                100.toPx()
                            )
                        ).build()
                )
            }
        }
    }

    /**
     * New listeners are created on every bind and capture that module, so clicks always act on the
     * most recently bound data.
     */
    private fun bindClickListeners(module: ActivityClockInChallengeModule) {
        val medalClickListener = MedalClickListener(module)
        medalIcon?.setOnClickListener(medalClickListener)
        avatarIcon?.setOnClickListener(medalClickListener)

        actionButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Nothing happens when clockInChallenge or its status is null.
                module.clockInChallenge?.let { challenge -> challenge.status }?.let { status ->
                    handleStatusAction(
                        status,
                        module.clockInChallenge?.medal?.getId(),
                        module.clockInChallenge?.button?.getSchema()
                    )

                    // The click report is skipped for the dimmed status-2 state.
                    if (status != 2) {
                        ActivityEventReporter.reportClockInButtonClick(module)
                    }
                }
            }
        })
        teamLayout?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // The team row reacts only when the team has a schema; otherwise the click is
                // ignored.
                module.clockInTeam?.let { team -> team.getSchema() }?.let { schema ->
                    schema.let {
                        SchemaHandler.openSchema(this@ActivityChallengeModuleView.context, it)
                        ActivityEventReporter.reportTeamClick()
                    }
                }
            }
        })
    }

    /**
     * Statuses without a branch here, such as 2, do nothing.
     */
    private fun handleStatusAction(status: Int, medalId: Long?, action: String?) {
        when (status) {
            0 -> {
                // If no account module is available, a status-0 click does nothing.
                ModuleManager.getAccountModule()?.let { accountModule ->
                    if (!accountModule.isBoundPhone()) {
                        // When the phone is not bound, medal selection is deferred to the login
                        // callback. The early return stops it from also running immediately.
                        accountModule.loginWithCallback(context, "activity_tab", null, object : Runnable {
                            override fun run() {
                                // A null medal id becomes 0; the Long is narrowed to Int with
                                // toInt.
                                presenter?.onMedalSelected(medalId?.toInt() ?: 0)
                            }
                        })
                        return
                    }
                    presenter?.onMedalSelected(medalId?.toInt() ?: 0)
                }
            }
            1 -> {
                SchemaHandler.openSchema(context, "ollocal://main?tab_name=study_plan")
            }
            3 -> {
                // A missing action is passed on as an empty string.
                EventTracker.openSchema(1, action ?: "")
            }
        }
    }

    /**
     * One instance is shared by the medal and avatar views, so both open the same medal schema and
     * send the same report.
     */
    private class MedalClickListener(private val module: ActivityClockInChallengeModule) :
        OnClickListener {

        override fun onClick(v: View?) {
            // Falls back to an empty string when the medal or its schema is absent.
            val medalSchema = module.clockInChallenge?.medal?.getSchema() ?: ""
            EventTracker.openSchema(1, medalSchema)
            ActivityEventReporter.reportMyBadgesClick(module)
        }

    }

    /**
     * Lazily builds the cache and calls findViewById only when no view is stored for the id.
     */
    fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    companion object

}
