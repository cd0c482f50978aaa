/*
 * Builds and fills the header at the top of a study page. The layout xl is inflated into this
 * ConstraintLayout. bindData turns a list of UserHomeModule into a StudyHeaderEntity and draws it
 * in three parts: a top row (a level-test prompt or the user's name and level), a main card (the
 * study-time card or a study-plan banner), and a bottom list of tips and extra plan cards. Learn
 * times reach the time card from the bound module and, 4 seconds after a newer time is bound, from
 * an observer handed to LearnTimeManager. The shared lastLearnTime keeps only strictly increasing
 * times, and view lookups go through the findCachedView memo. Each method but resetLearnTime first
 * offers the call to PatchProxy and returns early if PatchProxy reports it as supported.
 */
package com.renrazo.dravovik.study.header

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.l
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.cache.LearnTimeEntity
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.updateMarginLayoutParams
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.learn.LearnTimeManager
import com.renrazo.dravovik.learn.header.LearnHeaderTimeCard
import com.renrazo.dravovik.learn.header.LearnHeaderTipsCard
import com.renrazo.dravovik.model.nano.HomeTips
import com.renrazo.dravovik.model.nano.LearnTime
import com.renrazo.dravovik.model.nano.StudyPlanModule
import com.renrazo.dravovik.model.nano.StudyTimeModule
import com.renrazo.dravovik.model.nano.UserHomeModule
import com.renrazo.dravovik.study.StudyEventLogger
import com.renrazo.modulemanager.ModuleManager

/**
 * Takes a Fragment so registerLearnTimeObserver can pass it to LearnTimeManager. attrs and
 * defStyleAttr have defaults so the view can be built in code.
 */
class StudyHeaderContentLayout(
        context: Context, val fragment: Fragment, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Gets LearnTimeManager's list and acts only on entries with type 1. The time card is updated
     * only when such an entry's learnTime is above lastLearnTime. For example, with lastLearnTime
     * 120, an entry of 150 updates the card and raises lastLearnTime to 150, and a later 150 is
     * ignored.
     */
    private val learnTimeObserver: Observer<List<LearnTimeEntity>> = object : Observer<List<LearnTimeEntity>> {
        override fun onChanged(it: List<LearnTimeEntity>) {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 60934).isSupported) {
                return
            }

            // One LearnTime object is reused for every type-1 entry, so each later entry
            // overwrites the fields copied from the one before.
            val learnTime = LearnTime()
            it.forEach {
                if (it.type == 1) {
                    learnTime.learnTime = it.learnTime
                    learnTime.levelId = it.levelId
                    learnTime.schema = it.schema
                    if (learnTime.learnTime > lastLearnTime) {
                        lastLearnTime = learnTime.learnTime
                        updateTimeCard(learnTime)
                    }
                }
            }
        }
    }

    /**
     * Replaced as a whole on every bindModules. The render steps and getLayoutHeight all read from
     * it.
     */
    @JvmField
    var headerEntity = StudyHeaderEntity()
    @JvmField
    public val levelTestGuideName = "level_test_guide"
    @JvmField
    public val studyPlanGuideName = "study_plan_guide"
    private val progressBarName = "progress_bar"
    private val studyTabName = "study_tab"

    /**
     * -1 means no time has been shown yet, so any non-negative learn time passes the strict
     * greater-than checks. resetLearnTime puts this value back.
     */
    @JvmField
    var lastLearnTime: Long = -1L

    private var timeCard: LearnHeaderTimeCard? = null
    /**
     * Created on first use. It maps a view id to the view found for it.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        // attachToRoot is true, so the layout's children become direct children of this view. The
        // timeCard lookup below only works after this inflation.
        LayoutInflater.from(context).inflate(R.layout.xl, this, true)
        initLayout()
        timeCard = findViewById(R.id.bh0)
        timeCard?.setLogPageName(studyTabName)
        refreshTimeCard()
    }

    private fun initLayout() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60949).isSupported) {
            return
        }
        // Full width with wrapped height, given as FrameLayout params. This runs once at
        // construction and again on every bindData.
        layoutParams =  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(getColor(R.color.jh))
    }

    fun bindData(data: List<UserHomeModule>, header: StudyTitleBar?, recyclerView: RecyclerView?) {
        if (PatchProxy.proxy(arrayOf(data, header, recyclerView), this, changeQuickRedirect, false, 60951).isSupported) {
            return
        }
        // bindModules must run before refreshContent because every render step reads the
        // headerEntity it builds. The title bar then receives the new topInfo.
        initLayout()
        bindModules(data)
        refreshContent()
        // title bar
        header?.bindTopInfo(headerEntity.topInfo, recyclerView)
    }

    private fun bindModules(modules: List<UserHomeModule>) {
        if (PatchProxy.proxy(arrayOf(modules), this, changeQuickRedirect, false, 60943).isSupported) {
            return
        }
        // A fresh entity on each bind keeps modules from an earlier bind from piling up in
        // modules.
        headerEntity = StudyHeaderEntity()
        val topInfo = StudyHeaderEntity.TopInfo()
        // The first qualifying type-1 or type-2 module becomes homeModule, and later ones go to
        // modules. For example, [type 2 with learnTime, type 1, type 3] gives homeModule = the
        // type-2 module, modules = [the type-1 module], and topType LEVEL_TEST. Other types are
        // skipped.
        for (module in modules) {
            when (module.moduleType) {
                1 -> {
                    if (headerEntity.homeModule == null) {
                        headerEntity.homeModule = module
                    } else {
                        headerEntity.modules.add(module)
                    }
                }
                2 -> {
                    // A type-2 module with no learnTime is never used as a card, but it still
                    // supplies userInfo and tips below.
                    if (module.studyTimeModule?.learnTime != null) {
                        if (headerEntity.homeModule == null) {
                            headerEntity.homeModule = module
                        } else {
                            headerEntity.modules.add(module)
                        }
                    }
                    // When there are several type-2 modules, the last one wins for userInfo and
                    // homeTips, even if its values are null.
                    topInfo.userInfo = module.studyTimeModule?.topInfo
                    headerEntity.homeTips = module.studyTimeModule?.tips
                }
                3 -> {
                    topInfo.levelTestModule = module.levelTestModule
                    topInfo.changeTopType(StudyHeaderEntity.StudyHeaderTopType.LEVEL_TEST)
                }
            }
        }
        headerEntity.topInfo = topInfo
    }

    private fun refreshContent() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60956).isSupported) {
            return
        }
        // Runs in order: top row, then main card, then bottom list.
        updateTopViews()
        bindMainModule()
        bindBottomInfo()
    }

    private fun updateTopViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60944).isSupported) {
            return
        }
        // 1 hide views
        findCachedView<TextView>(R.id.bgb)?.visibility = View.GONE
        findCachedView<EZImageView>(R.id.bg8)?.visibility = View.GONE
        findCachedView<ImageView>(R.id.bga)?.visibility = View.GONE
        findCachedView<TextView>(R.id.bgc)?.visibility = View.GONE
        findCachedView<TextView>(R.id.bg9)?.visibility = View.GONE

        // 2 update topType views
        when (headerEntity.topInfo?.topType) {
            // LEVEL_TEST is set by bindModules when a type-3 module is present. Any other value,
            // including a null topInfo, shows the user row.
            StudyHeaderEntity.StudyHeaderTopType.LEVEL_TEST -> {
                bindLevelTestTop()
            }
            else -> {
                bindUserTop()
            }
        }
    }

    private fun bindLevelTestTop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60940).isSupported) {
            return
        }

        // Title
        findCachedView<TextView>(R.id.bg9)?.visibility = View.VISIBLE
        // The prompt text is the level-test module's desc.
        findCachedView<TextView>(R.id.bg9)?.let {
            it.text = headerEntity.topInfo?.levelTestModule?.desc
        }

        // Listener
        findCachedView<TextView>(R.id.bg9)?.setOnClickListener {
            // Reads headerEntity when the click happens, so it uses the data from the most recent
            // bind.
            SchemaHandler.openSchema(context, headerEntity.topInfo?.levelTestModule?.schema)
            StudyEventLogger.logClick(levelTestGuideName)
        }

        // A show event is logged on every bind that lands on this row.
        StudyEventLogger.logShow(levelTestGuideName, "")
    }

    private fun bindUserTop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60950).isSupported) {
            return
        }

        // Nickname view
        findCachedView<TextView>(R.id.bgb)?.visibility = View.VISIBLE
        val userInfo = headerEntity.topInfo?.userInfo
        // With no userInfo, only the fallback string is shown. The level views and the edit icon
        // stay hidden from step 1.
        if (userInfo == null) {
            findCachedView<TextView>(R.id.bgb)?.text = resources.getString(R.string.ot)
            return
        }
        var nickName = userInfo.nickname
        // The width cap is l.a(context) minus l.b(context, 156f) when canUpdate, else minus 133f.
        // canUpdate is the same flag that shows the edit icon bg8 further down.
        if (userInfo.canUpdate) {
            findCachedView<TextView>(R.id.bgb)?.maxWidth = (l.a(context) - l.b(context, 156f)).toInt()
        } else {
            findCachedView<TextView>(R.id.bgb)?.maxWidth = (l.a(context) - l.b(context, 133f)).toInt()
        }

        // If getAccountModule returns null, the name text is not set here and keeps its previous
        // value.
        ModuleManager.getAccountModule()?.let {
            findCachedView<TextView>(R.id.bgb)?.text = if (it.isLogin()) {
                resources.getString(R.string.ou, nickName)
            } else {
                resources.getString(R.string.ot)
            }
        }

        findCachedView<TextView>(R.id.bgb)?.typeface = FontTypeUtils.sMuliBoldFontTypeface

        // Level view
        if (userInfo.levelId == 0) {
            // A levelId of 0 shows the bgc text instead of the icon, and tapping it opens
            // levelSchema.
            findCachedView<ImageView>(R.id.bga)?.visibility = View.GONE
            findCachedView<TextView>(R.id.bgc)?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    SchemaHandler.openSchema(context, userInfo.levelSchema)
                }
            }
        } else {
            // Any other levelId shows the icon and hides the bgc text.
            findCachedView<ImageView>(R.id.bga)?.visibility = View.VISIBLE
            findCachedView<TextView>(R.id.bgc)?.visibility = View.GONE

            ModuleManager.getLevelIconModule()?.let {
                val r = it.iconRes
                context?.let { ctx ->
                    findCachedView<ImageView>(R.id.bga)?.setImageDrawable(ContextCompat.getDrawable(ctx, r))
                    // The drawable's level is set from getLevelIconLevel(levelId), falling back to
                    // 0 when the module is missing.
                    findCachedView<ImageView>(R.id.bga)?.setImageLevel(ModuleManager.getLevelIconModule()?.getLevelIconLevel(userInfo.levelId) ?: 0)
                }

            }
            findCachedView<ImageView>(R.id.bga)?.let {
                it.setOnClickListener { SchemaHandler.openSchema(context, userInfo.levelSchema) }
            }
        }

        // Edit nickname entry
        findCachedView<EZImageView>(R.id.bg8)?.let {
            // The edit icon shows only when canUpdate is true. The nickname used in its link is
            // captured when this row is bound.
            it.visibility = if (userInfo.canUpdate) View.VISIBLE else View.GONE
            it.setOnClickListener {
                val stringBuilder = StringBuilder()
                stringBuilder.append("//nickname/setting")
                // The name is appended URL-encoded, e.g. "Ann" gives
                // "//nickname/setting?current_name=Ann".
                stringBuilder.append("?current_name=${Uri.encode(nickName)}")
                SchemaHandler.openSchema(context, stringBuilder.toString())
            }
        }
    }

    private fun bindMainModule() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60942).isSupported) {
            return
        }
        // moduleType 2 binds the study-time card and 1 binds the plan banner. A missing homeModule
        // shows the study-time card with no data.
        when (headerEntity.homeModule?.moduleType) {
            2 -> {
                bindStudyTime(headerEntity.homeModule?.studyTimeModule)
            }
            1 -> {
                bindStudyPlan(headerEntity.homeModule?.studyPlanModule)
            }
            else -> {
                bindStudyTime(null)
            }
        }
    }

    private fun bindStudyTime(studyTime: StudyTimeModule?) {
        if (PatchProxy.proxy(arrayOf(studyTime), this, changeQuickRedirect, false,60939).isSupported) {
            return
        }
        // Show study time view
        findCachedView<ShapeConstraintLayout>(R.id.bg6)!!.visibility = View.VISIBLE
        findCachedView<View>(R.id.bg5)!!.visibility = View.GONE

        // A learn time is bound only if it is strictly newer than lastLearnTime. For example, with
        // lastLearnTime -1 and a module time of 300, the time is bound, lastLearnTime becomes 300,
        // and observer registration is scheduled. Rebinding the same 300 binds and schedules
        // nothing.
        studyTime?.let {
            if (it.learnTime != null
                    && lastLearnTime < it.learnTime.learnTime) {
                lastLearnTime = it.learnTime.learnTime
                timeCard?.bindLearnTime(it.learnTime)
                // View.getHandler is null when the view is not attached, so in that case no
                // registration is scheduled from here.
                handler?.postDelayed({
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60936).isSupported) {
                        return@postDelayed
                    }
                    registerLearnTimeObserver()
                }, 4000)
            }
        }
        studyTime?.let {
            // Clock-in info is bound whether or not the learn time was newer.
            if (it.clockInInfo != null) {
                timeCard?.bindClockIn(it.clockInInfo)
            }
        }

        // Logged each time the study-time card is bound.
        StudyEventLogger.logShow(progressBarName, "")
    }

    fun refreshTimeCard() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60945).isSupported) {
            return
        }
        // Called once from init and open to outside callers.
        timeCard?.refresh()
    }

    private fun updateTimeCard(item: LearnTime) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 60941).isSupported) {
            return
        }
        // While the card is hidden (plan mode), observer values are dropped here. The observer has
        // already raised lastLearnTime before calling this.
        if (timeCard?.visibility == View.VISIBLE) {
            timeCard?.bindLearnTime(item)
        }
    }

    private fun bindStudyPlan(planModule: StudyPlanModule?) {
        if (PatchProxy.proxy(arrayOf(planModule), this, changeQuickRedirect, false, 60953).isSupported) {
            return
        }
        // A type-1 home module with no plan falls back to the empty study-time card.
        if (planModule == null) {
            bindStudyTime(null)
            return
        }
        // Show study plan view
        findCachedView<ShapeConstraintLayout>(R.id.bg6)!!.visibility = View.GONE
        findCachedView<View>(R.id.bg5)!!.visibility = View.VISIBLE

        // The banner image is loaded at 343 by 119 dp, converted to pixels by toPx.
        findCachedView<View>(R.id.bg5)!!.findViewById<EZImageView>(R.id.bgz).let {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageUrl(planModule.bgImg)
                    .resize(OLImageRequestBuilder.ImageSize(343.toPx(), 119.toPx()))
                    .build())
            it.setOnClickListener {
                StudyEventLogger.logClick(studyPlanGuideName)
                val accountModule = ModuleManager.getAccountModule()
                // A logged-out user is sent to login instead of the plan. If there is no account
                // module, the schema opens directly.
                if (accountModule != null && !accountModule.isLogin()) {
                    accountModule.login(context, "")
                } else {
                    SchemaHandler.openSchema(context, planModule.schema)
                }
            }
        }

        StudyEventLogger.logShow(studyPlanGuideName, "")
    }

    private fun bindBottomInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60946).isSupported) {
            return
        }

        // Clearing the old cards first stops a rebind from duplicating them.
        findCachedView<LinearLayout>(R.id.bg1)?.removeAllViews()

        // The bottom margin is reset to 0 on each bind and raised to 8 dp only when there is
        // nothing to list.
        findCachedView<LinearLayout>(R.id.bg1)?.updateMarginLayoutParams {
            this.bottomMargin = 0.toPx()
        }

        if (headerEntity.modules.isEmpty() && headerEntity.homeTips == null) {
            findCachedView<LinearLayout>(R.id.bg1)?.updateMarginLayoutParams {
                this.bottomMargin = 8.toPx()
            }
            return
        }

        // The tips card goes first, then one card per extra type-1 module with a plan, in list
        // order. Extra type-2 modules add nothing here.
        headerEntity.homeTips?.let {
            addTipsCard(findCachedView<LinearLayout>(R.id.bg1), it)
        }

        headerEntity.modules.forEach { module ->
            if (module.moduleType == 1 && module.studyPlanModule != null) {
                addStudyPlanCard(findCachedView<LinearLayout>(R.id.bg1), module.studyPlanModule)
            }
        }
    }

    private fun addStudyPlanCard(container: ViewGroup?, planModule: StudyPlanModule) {
        if (PatchProxy.proxy(arrayOf(container, planModule), this, changeQuickRedirect, false, 60954).isSupported) {
            return
        }
        // Inflated with no parent, so the LinearLayout params below set its size.
        val planView = LayoutInflater.from(context).inflate(R.layout.xm, null)
        val planImage = planView?.findViewById<EZImageView>(R.id.bgz)
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(planImage)
                .resize(OLImageRequestBuilder.ImageSize(343.toPx(), 119.toPx()))
                .imageUrl(planModule.bgImg)
                .build())
        planImage?.setOnClickListener {
            StudyEventLogger.logClick(studyPlanGuideName)
            val accountModule = ModuleManager.getAccountModule()
            if (accountModule != null && !accountModule.isLogin()) {
                accountModule.login(context, "")
            } else {
                SchemaHandler.openSchema(context, planModule.schema)
            }
        }

        // 119 dp high to match the image resize, with 16 dp side margins and 12 dp top and bottom
        // margins.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 119.toPx())
        layoutParams.leftMargin = 16.toPx()
        layoutParams.rightMargin = 16.toPx()
        layoutParams.bottomMargin = 12.toPx()
        layoutParams.topMargin = 12.toPx()
        container?.addView(planView, layoutParams)

        StudyEventLogger.logShow(studyPlanGuideName, "")
    }

    private fun addTipsCard(container: ViewGroup?, homeTips: HomeTips) {
        if (PatchProxy.proxy(arrayOf(container, homeTips), this, changeQuickRedirect, false, 60957).isSupported) {
            return
        }
        // The root of layout xo must be a LearnHeaderTipsCard, or this cast throws.
        val cardView = LayoutInflater.from(context).inflate(R.layout.xo, null) as LearnHeaderTipsCard

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 64.toPx())
        layoutParams.leftMargin = 16.toPx()
        layoutParams.rightMargin = 16.toPx()
        layoutParams.bottomMargin = 12.toPx()
        layoutParams.topMargin = 12.toPx()
        cardView.bindTips(homeTips)
        container?.addView(cardView, layoutParams)
    }

    public fun registerLearnTimeObserver() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60948).isSupported) {
            return
        }
        // Passes the page's fragment to LearnTimeManager together with learnTimeObserver.
        LearnTimeManager.observeLearnTime(fragment, learnTimeObserver)
    }

    public fun cancelPendingCallbacks() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60947).isSupported) {
            return
        }
        // A null token removes every callback and message queued on this handler, including the
        // delayed registration from bindStudyTime.
        handler?.removeCallbacksAndMessages(null)
    }

    fun getLayoutHeight(): Int? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 60937)
        if (result.isSupported) {
            return result.result as Int?
        }
        // The height comes from the entity built by the last bindModules.
        return headerEntity.getHeaderHeight()
    }

    fun resetLearnTime() {
        // After a reset, the next bound or observed learn time of 0 or more is shown again.
        lastLearnTime = -1L
    }

    /**
     * Views are looked up by id once and kept in cachedViews. A null lookup result is stored but
     * counts as a miss, so it is searched again on the next call. The cast to T is unchecked, so
     * asking for the wrong type fails where the result is used.
     */
    fun <T : View> findCachedView(viewId: Int): T? {
        val result = PatchProxy.proxy(arrayOf(viewId), this, changeQuickRedirect, false, 60952)
        if (result.isSupported) {
            return result.result as T?
        }

        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            cachedViews!![viewId] = view
        }
        return view as T?
    }

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
