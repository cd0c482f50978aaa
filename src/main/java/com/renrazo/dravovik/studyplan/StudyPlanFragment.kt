/*
 * Shows two study plan cards for a camp type, lets the user pick one, and opens the chosen plan's
 * next schema from the study button. On setup it reads `campType` from the arguments, registers on
 * the message bus, shows loading and asks `StudyPlanPresenter` for plans. The presenter answers
 * through `showPlans`, which either fills the title and cards or shows an error view whose retry
 * repeats the same request. The chosen plan lives in `currentPlan`, set either by a recommended
 * plan during binding or by tapping a card. Any of five bus events closes the host activity, and
 * `onDestroy` unregisters from the bus.
 */
package com.renrazo.dravovik.studyplan

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.event.CampClosedEvent
import com.renrazo.base.event.JoinCampusSuccessEvent
import com.renrazo.base.event.StudyPlanMakeEvent
import com.renrazo.base.event.TypeResultEvent
import com.renrazo.base.event.UserEvent
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.utils.EventTracker
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.PlanDetail
import com.renrazo.dravovik.model.nano.RespOfPlans
import com.renrazo.network.NetworkUtils
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class StudyPlanFragment : BaseFragment(), StudyPlanView {

    private var firstPlanBg: ImageView? = null
    private var firstPlanImg: ImageView? = null
    private var secondPlanImg: ImageView? = null
    private var secondPlanBg: ImageView? = null
    private var studyBtn: TextView? = null
    private var planTitle: TextView? = null
    private var toolbar: CommonToolbarLayout? = null
    private var planLayout1: View? = null
    private var planLayout2: View? = null
    private var emptyView: ExceptionView? = null
    /**
     * Picture for each first-card plan type, e.g. type 3 maps to `R.drawable.c2`. A type missing
     * here would leave the first card without picture, preselection or click listener.
     */
    private val planImgRes: MutableMap<Int, Int> = mutableMapOf(Pair(5, R.drawable.c1), Pair(3, R.drawable.c2), Pair(1, R.drawable.c3))

    /**
     * Plan whose `nextSchema` the study button opens. It stays null until a recommended plan is
     * bound or a card is tapped; until then the button passes a null schema.
     */
    var currentPlan: PlanDetail? = null
    /**
     * Camp type sent with every `requestPlans` call, including the retries from the error view.
     */
    var campType: String = "AudioPlan"

    private var cache: HashMap<Any, Any>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Builds the presenter unless `PatchProxy` supplies one. `createPresenter` delegates here, and
     * later code casts `presenter` back to `StudyPlanPresenter`.
     */
    fun createStudyPlanPresenter(context: Context): StudyPlanPresenter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 62736)
        return if (result.isSupported) {
            result.result as StudyPlanPresenter
        } else {
            StudyPlanPresenter(context)
        }
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createStudyPlanPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.cn
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62741).isSupported) {
            return
        }
        // The `getString` default covers a missing key, and the elvis covers missing arguments, so
        // both cases end as "AudioPlan".
        campType = arguments?.getString("campType", "AudioPlan") ?: "AudioPlan"
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 62746).isSupported) {
            return
        }
        // Every lookup is null-safe, so a null view leaves all fields null and later updates
        // through them silently do nothing.
        firstPlanImg = view?.findViewById(R.id.kq)
        firstPlanBg = view?.findViewById(R.id.ko)
        secondPlanImg = view?.findViewById(R.id.an5)
        secondPlanBg = view?.findViewById(R.id.an4)
        studyBtn = view?.findViewById(R.id.aqe)
        planTitle = view?.findViewById(R.id.bhn)
        planLayout2 = view?.findViewById(R.id.an6)
        planLayout1 = view?.findViewById(R.id.kr)
        toolbar = view?.findViewById(R.id.bhi)
        emptyView = view?.findViewById(R.id.a0l)
        val layout = toolbar
        if (layout != null) {
            layout.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(i: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(i)), this, changeQuickRedirect, false, 62717).isSupported) {
                        return
                    }
                    // Only action code 4 is handled, by closing the host activity; other toolbar
                    // actions are ignored here.
                    if (i == 4) {
                        this@StudyPlanFragment.activity?.finish()
                    }
                }
            })
        }
    }

    override fun initActions(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 62733).isSupported) {
            return
        }
        // Pairs with the unregister in `onDestroy`; the `@Subscriber` methods below only receive
        // events in between.
        BusProvider.register(this)
        // Loading is shown before the request so that `showPlans` can hide it when the presenter
        // answers, whatever the outcome.
        emptyView?.showLoading()
        (presenter as StudyPlanPresenter).requestPlans(campType)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62735).isSupported) {
            return
        }
        // `super.onDestroy` runs before unregistering, so the subscribers stay registered during
        // the base teardown.
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun showPlans(resp: RespOfPlans?, success: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(resp, (if (success) 1 else 0).toByte()), this, changeQuickRedirect, false, 62745).isSupported) {
            return
        }
        // Loading is hidden on both outcomes. On failure the response is ignored and the cards
        // keep whatever they already showed.
        emptyView?.hideLoading()
        if (!success) {
            showLoadError()
            return
        }
        planTitle?.text = resp?.data?.title
        bindPlans(resp)
        // The listener reads `currentPlan` at click time, so a card tapped after binding changes
        // which schema opens.
        studyBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 62718).isSupported) {
                    return
                }
                EventTracker.openSchema(1, currentPlan?.nextSchema, true)
            }
        })
    }

    private fun showLoadError() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62726).isSupported) {
            return
        }
        // Picks the error view by connectivity: a retry message when the network is up, the
        // network error view otherwise. Both retries call `requestPlans` again with the same
        // `campType`.
        if (NetworkUtils.isNetworkAvailable(context)) {
            emptyView?.showRetryErrorWithMessage(object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 62719)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    (presenter as StudyPlanPresenter).requestPlans(campType)
                    // Returning true tells the `Handler` the message has been handled.
                    return true
                }
            })
        } else {
            ErrorViewHelper.showNetworkError(emptyView, object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 62720)
                    if (result.isSupported) {
                        return result.result as Boolean
                    }
                    (presenter as StudyPlanPresenter).requestPlans(campType)
                    return true
                }
            })
        }
    }

    private fun bindPlans(resp: RespOfPlans?) {
        if (PatchProxy.proxy(arrayOf<Any?>(resp), this, changeQuickRedirect, false, 62744).isSupported) {
            return
        }
        // Odd plan types fill the first card, even ones the second
        resp?.data?.plans?.forEach { item ->
            when (item.type) {
                // Types outside 1 to 6 match no branch and are skipped. If several plans map to
                // one card, each later one rebinds it and replaces its click listener.
                5, 3, 1 -> bindFirstPlan(item)
                6, 4, 2 -> bindSecondPlan(item)
            }
        }
    }

    private fun bindFirstPlan(plan: PlanDetail) {
        if (PatchProxy.proxy(arrayOf<Any?>(plan), this, changeQuickRedirect, false, 62743).isSupported) {
            return
        }
        firstPlanBg?.setImageDrawable(getDrawable(R.drawable.lq))
        val resource = planImgRes[plan.type]
        // A null lookup skips the rest, leaving the card's picture and click handling unset.
        if (resource != null) {
            firstPlanImg?.setImageDrawable(getDrawable(resource))
            setRecommendedPlan(true, plan)
            planLayout1?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 62721).isSupported) {
                        return
                    }
                    updateSelectionState(true)
                    this@StudyPlanFragment.currentPlan = plan
                    onPlanTypeChanged(plan.type)
                }
            })
        }
    }

    private fun bindSecondPlan(plan: PlanDetail) {
        if (PatchProxy.proxy(arrayOf<Any?>(plan), this, changeQuickRedirect, false, 62725).isSupported) {
            return
        }
        secondPlanBg?.setImageDrawable(getDrawable(R.drawable.lq))
        // Unlike the first card, this picture is the same for every plan type.
        secondPlanImg?.setImageDrawable(getDrawable(R.drawable.ok))
        setRecommendedPlan(false, plan)
        planLayout2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 62722).isSupported) {
                    return
                }
                updateSelectionState(false)
                this@StudyPlanFragment.currentPlan = plan
                onPlanTypeChanged(plan.type)
            }
        })
    }

    /**
     * Preselects a card only for plans whose `isRecommend` is above zero. For example, a
     * recommended type 4 plan calls `updateSelectionState(false)`, which selects the second card
     * and makes the plan `currentPlan`. If plans on both cards are recommended, the one bound last
     * wins.
     */
    private fun setRecommendedPlan(selected: Boolean, plan: PlanDetail) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (selected) 1 else 0).toByte(), plan), this, changeQuickRedirect, false, 62728).isSupported) {
            return
        }
        if (plan.isRecommend > 0) {
            updateSelectionState(selected)
            this.currentPlan = plan
        }
    }

    /**
     * Selection is mirrored between the cards: true marks both first-card views selected and both
     * second-card views unselected, and false does the reverse.
     */
    private fun updateSelectionState(selected: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (selected) 1 else 0).toByte()), this, changeQuickRedirect, false, 62723).isSupported) {
            return
        }
        firstPlanBg?.isSelected = selected
        firstPlanImg?.isSelected = selected
        secondPlanImg?.isSelected = !selected
        secondPlanBg?.isSelected = !selected
    }

    private fun onPlanTypeChanged(selectedIndex: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(selectedIndex)), this, changeQuickRedirect, false, 62727).isSupported) {
            return
        }
        // Types 1 and 2 match no branch and report nothing.
        when (selectedIndex) {
            3, 5 -> reportButtonClick("")
            4, 6 -> reportButtonClick("")
        }
    }

    /**
     * Each subscriber below ignores the event's content and just finishes the host activity.
     */
    @Subscriber
    private fun onStudyPlanMakeEvent(event: StudyPlanMakeEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 62731).isSupported) {
            return
        }
        activity?.finish()
    }

    @Subscriber
    private fun onJoinCampusSuccessEvent(event: JoinCampusSuccessEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 62740).isSupported) {
            return
        }
        activity?.finish()
    }

    @Subscriber
    private fun onJoinCampusFailEvent(event: CampClosedEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 62737).isSupported) {
            return
        }
        activity?.finish()
    }

    @Subscriber
    private fun onLevelUpdateEvent(event: TypeResultEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 62729).isSupported) {
            return
        }
        activity?.finish()
    }

    @Subscriber
    private fun onLoginSuccessEvent(event: UserEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 62730).isSupported) {
            return
        }
        activity?.finish()
    }

    private fun reportButtonClick(str: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(str), this, changeQuickRedirect, false, 62724).isSupported) {
            return
        }
        // Builds the `click_button` event for page `study_plan` with the given `button_type` and
        // sends it through `AppLogNewUtils.onEventV3`.
        val jSONObject = createJsonObject("")
        jSONObject.put("page_name", "study_plan")
        jSONObject.put("button_type", str)
        AppLogNewUtils.onEventV3("click_button", jSONObject)
    }

    fun clearCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62739).isSupported) {
            return
        }
        cache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62747).isSupported) {
            return
        }
        super.onDestroyView()
        clearCache()
    }
}
