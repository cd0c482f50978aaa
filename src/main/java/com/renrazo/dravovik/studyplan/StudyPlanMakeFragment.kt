/*
 * Offers a choice between two plan kinds, type 1 and type 2, which StudyPlanMakePresenter loads,
 * and opens the chosen plan's nextSchema when the next-step button is tapped. initView binds the
 * views. initData registers on the message bus, shows loading and asks the presenter for plans,
 * and the presenter hands the result to showPlans. showPlans highlights one option, sets
 * selectedPlan and wires the tap handlers, which all write that same field. Each of the three
 * subscribed events closes the host activity, and onDestroy removes the bus registration made in
 * initData.
 */
package com.renrazo.dravovik.studyplan

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.event.CampusJoinFailEvent
import com.renrazo.base.event.StudyPlanMakeEvent
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.PlanDetail
import com.renrazo.dravovik.model.nano.RespOfPlans
import com.ss.android.common.log.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

@RouteFragment
class StudyPlanMakeFragment : BaseFragment(), StudyPlanMakeView {

    private var campImage: ImageView? = null
    private var campChooseIc: ImageView? = null
    private var makePlanImage: ImageView? = null
    private var makePlanChooseIc: ImageView? = null
    private var titleTv: TextView? = null
    private var nextStep: TextView? = null
    private var titleBar: CommonToolbarLayout? = null
    private var campLayout: View? = null
    private var makePlanLayout: View? = null
    /**
     * The plan whose nextSchema the next-step button opens. It is set by showPlans, by taps on
     * either option, or by the fallback after the loop, and it is kept across reloads.
     */
    private var selectedPlan: PlanDetail? = null
    /**
     * These codes are compared with plan.type, and updateSelection ignores any other value.
     */
    private val campType: Int = 1
        get() {
            return field
        }
    private val makePlanType: Int = 2
        get() {
            return field
        }
    private var exceptionView: ExceptionView? = null

    override fun getLayoutId(): Int {
        return R.layout.choose_study_plan_layout
    }

    /**
     * initData and the retry callbacks in showPlans cast the presenter built here to
     * StudyPlanMakePresenter.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return newPresenter(context)
    }

    protected fun newPresenter(context: Context?): StudyPlanMakePresenter {
        return StudyPlanMakePresenter(context)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        campImage = view?.findViewById(R.id.camp_image)
        campChooseIc = view?.findViewById(R.id.camp_choose_ic)
        makePlanImage = view?.findViewById(R.id.make_plan_image)
        makePlanChooseIc = view?.findViewById(R.id.make_plan_choose_ic)
        nextStep = view?.findViewById(R.id.next_step)
        titleTv = view?.findViewById(R.id.title_tv)
        makePlanLayout = view?.findViewById(R.id.make_plan_layout)
        campLayout = view?.findViewById(R.id.camp_layout)
        titleBar = view?.findViewById(R.id.title_bar)
        exceptionView = view?.findViewById(R.id.exception_layout)
        titleBar?.let {
            it.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(actionType: Int) {
                    // action 4 closes the page
                    if (actionType == 4) {
                        activity?.finish()
                    }
                }
            })
        }
    }

    override fun onPageEnter() {
        AppLogger.logEvent("enter_page", JsonUtils2.toJson(extJson))
    }

    override fun initData(view: View?) {
        // This is paired with BusProvider.unregister in onDestroy, so the @Subscriber methods
        // receive events from here until the fragment is destroyed.
        BusProvider.register(this);
        exceptionView?.let {
            it.showLoading()
        }
        (presenter as StudyPlanMakePresenter).loadPlans()
    }

    override fun showPlans(plans: RespOfPlans?, isSuccess: Boolean) {
        exceptionView?.let {
            it.dismiss()
        }
        // The error view depends on connectivity: load-failed when the network is available,
        // network-error otherwise. Either retry callback calls loadPlans again.
        if (!isSuccess) {
            if(NetworkUtils.isNetworkAvailable(context)){
                exceptionView?.let {
                    it.showLoadFailed(object : Handler.Callback {
                        override fun handleMessage(msg: Message?): Boolean {
                            (presenter as StudyPlanMakePresenter).loadPlans()
                            return true
                        }
                    })
                }
            }else{
                exceptionView?.let {
                    it.showNetworkError(object : Handler.Callback {
                        override fun handleMessage(msg: Message?): Boolean {
                            (presenter as StudyPlanMakePresenter).loadPlans()
                            return true
                        }
                    })
                }
            }
            // Returning here leaves the next-step button without a click listener and the title
            // unset.
            return
        }
        plans?.let {
            // Missing data or a missing plan list skips only the selection; the button listener
            // and the title below still run.
            if (plans.data == null || plans.data.plans == null) return@let
            // Each iteration overwrites the highlight, so the last plan of a known type decides
            // it. Example: camp with isRecommend 0, then type 2 with isRecommend 0, highlights
            // type 2 and then camp, which leaves camp shown and selectedPlan null.
            for (plan in plans.data.plans) {
                if (plan.type == campType) {
                    campChooseIc?.setImageDrawable(resources.getDrawable(R.drawable.selectcontrol_check_selector))
                    campImage?.setImageDrawable(resources.getDrawable(R.drawable.camp_plan_selector))
                    if (plan.isRecommend > 0) {
                        // selectedPlan is set here only for a recommended plan, or later on tap.
                        // If no plan is recommended, it is set after the loop to the highlighted plan.
                        updateSelection(campType)
                        selectedPlan = plan
                    } else {
                        updateSelection(makePlanType)
                    }
                    // Each handler captures its own plan, so a tap both highlights that option and
                    // makes it the target of the next-step button.
                    campLayout?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ClickAgent.onClick(v)
                            updateSelection(campType)
                            selectedPlan = plan
                        }
                    })
                } else if (plan.type == makePlanType) {
                    makePlanChooseIc?.setImageDrawable(resources.getDrawable(R.drawable.selectcontrol_check_selector))
                    makePlanImage?.setImageDrawable(resources.getDrawable(R.drawable.study_plan_selector))
                    if (plan.isRecommend > 0) {
                        updateSelection(makePlanType)
                        selectedPlan = plan
                    } else {
                        updateSelection(campType)
                    }
                    makePlanLayout?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ClickAgent.onClick(v)
                            updateSelection(makePlanType)
                            selectedPlan = plan
                        }
                    })
                }
            }
            // The fallback selects the plan whose type matches the highlighted image; in the
            // example above, that is the camp plan. If neither image is selected, type 0 is
            // searched for.
            if (selectedPlan == null) {
                val shownType = if (campImage?.isSelected == true) campType else if (makePlanImage?.isSelected == true) makePlanType else 0
                selectedPlan = plans.data.plans.firstOrNull { p -> p.type == shownType }
            }
        }

        nextStep?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                // selectedPlan is still null when no plan of a known type arrived, and then a null
                // schema is passed.
                AppRouter.openSchema(context, selectedPlan?.nextSchema)
            }
        })

        titleTv?.let {
            it.text = if (plans?.data == null) null else plans.data.title
        }
    }

    /**
     * Both views of one option become selected and both of the other option unselected, so at most
     * one option shows as highlighted.
     */
    private fun updateSelection(type: Int) {
        if (type == campType) {
            campChooseIc?.isSelected = true
            campImage?.isSelected = true
            makePlanImage?.isSelected = false
            makePlanChooseIc?.isSelected = false
        } else if (type == makePlanType) {
            campChooseIc?.isSelected = false
            campImage?.isSelected = false
            makePlanImage?.isSelected = true
            makePlanChooseIc?.isSelected = true
        }
    }

    /**
     * activity is null once the fragment is detached, and then the event does nothing.
     */
    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent) {
        activity?.let {
            it.finish()
        }
    }

    @Subscriber
    private fun onStudyPlanMakeEvent(event: StudyPlanMakeEvent) {
        activity?.let {
            it.finish()
        }
    }

    @Subscriber
    private fun onJoinCampusFailEvent(event: CampusJoinFailEvent) {
        activity?.let {
            it.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
