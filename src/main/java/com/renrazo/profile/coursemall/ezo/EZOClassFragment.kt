/*
 * Builds a course purchase page from view-model data. On view setup it styles the header, forwards
 * scroll offsets to the host activity and wires the footer card and agreement checkbox. It then
 * subscribes to three LiveData streams. Product-list emissions from the activity-scoped
 * CourseMallViewModel fill the header image, user card, offer cards, product picker, rights cards
 * and footer, and a picked product is written into the fragment-scoped ProductCouponViewModel.
 * Coupon-list emissions are reduced to one coupon, whose observer restarts the footer countdown.
 * Views are found through an id-to-view cache that is emptied when the view is destroyed.
 */
package com.renrazo.profile.coursemall.ezo

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.RespOfGetProductListV2
import com.renrazo.dravovik.model.nano.UserCoupon
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.mvvm.MvvmResult
import com.renrazo.profile.coursemall.CourseMallActivity
import com.renrazo.profile.coursemall.CourseMallHeaderBgView
import com.renrazo.profile.coursemall.CourseMallViewModel
import com.renrazo.profile.coursemall.audio.helper.AudioCourseConfig
import com.renrazo.profile.coursemall.audio.widget.AudioCourseLimitMallCardView
import com.renrazo.profile.coursemall.audio.widget.AudioCourseMoreRightsCardView
import com.renrazo.profile.coursemall.audio.widget.AudioCourseRightsCardView
import com.renrazo.profile.coursemall.audio.widget.AudioCourseWorthToSubscribeCardView
import com.renrazo.profile.coursemall.ezo.widget.EZOClassFooterCardView
import com.renrazo.profile.coursemall.ezo.widget.EZOClassUserCardView
import com.renrazo.profile.coursemall.ezo.viewmodel.ProductCouponViewModel
import com.ss.android.agilelogger.ALog
import java.util.HashMap

/**
 * Reads the arguments "enter_from", "enter_event", "enter_content" and "hidden_switch_bar", which
 * newInstance writes; missing strings fall back to "".
 */
class EZOClassFragment : BaseFragment() {
    /**
     * Obtained from the activity's ViewModelStore, so it is the same instance other users of that
     * activity and class receive. It stays null if the fragment had no activity when
     * observeViewModels ran.
     */
    var courseMallViewModel: CourseMallViewModel? = null

    /**
     * Scoped to this fragment and null until observeViewModels runs; the footer card, product
     * picker and coupon observers all read or write its LiveData.
     */
    var ezoViewModel: ProductCouponViewModel? = null

    override fun getContentViewLayoutId(): Int = R.layout.rt

    override fun initData() {}

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    /**
     * Runs after the content view exists, since every getCachedView call here needs getView() to
     * be non-null.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        AudioCourseConfig.AudioCourseTracker.init()
        // Either a true argument or the enabled experiment switch is enough to hide the switch
        // bar.
        if (arguments?.getBoolean("hidden_switch_bar", false) == true || ExperimentSwitches.isEnabled("hidden_switch_bar")) {
            getCachedView(R.id.a6o)?.findViewById<CourseMallHeaderBgView>(R.id.a6k)?.hideSwitchBar()
        }
        getCachedView(R.id.a6o)?.findViewById<CourseMallHeaderBgView>(R.id.a6k)?.setBackgroundResource(R.drawable
                .l5)
        getCachedView(R.id.a6o)?.findViewById<ImageView>(R.id.a6j)?.setImageResource(R.drawable.af8)
        (getCachedView(R.id.aq1) as NestedScrollView?)?.setOnScrollChangeListener(object : NestedScrollView
        .OnScrollChangeListener {
            // Each scroll forwards only the vertical offset to the host activity.
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY:
            Int) {
                notifyScrollOffset(scrollY)
            }
        })

        // Must run before the footer's bindData below, which otherwise would be handed null view
        // models.
        observeViewModels()

        (getCachedView(R.id.a3f) as EZOClassFooterCardView?)?.bindData(ezoViewModel, courseMallViewModel,
                arguments?.getString("enter_from", "") ?: "",
                arguments?.getString("enter_event", "") ?: "",
                arguments?.getString("enter_content", "") ?: "")

        (getCachedView(R.id.cq) as CheckBox?)?.setOnCheckedChangeListener(object : CompoundButton
        .OnCheckedChangeListener {
            // Mirrors the checkbox state into the footer, so the footer knows whether the
            // agreement is accepted.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                (getCachedView(R.id.a3f) as EZOClassFooterCardView).setAgreementChecked(isChecked)
            }
        })
    }

    /**
     * The product-coupon view model is created even without an activity. With no activity it
     * returns early, courseMallViewModel stays null and none of the three observers is registered.
     */
    private fun observeViewModels() {
        ezoViewModel = ViewModelProvider(this,
                ProductCouponViewModel.ViewModelFactory()).get(ProductCouponViewModel::class.java)

        val fragmentActivity = activity ?: return
        courseMallViewModel = ViewModelProvider(fragmentActivity,
                CourseMallViewModel.CourseMallViewModelFactory()).get(CourseMallViewModel::class.java)

        // Observeing product list LiveData
        courseMallViewModel?.productListLiveData?.observe(viewLifecycleOwner, object : Observer<MvvmResult<RespOfGetProductListV2>> {

            fun handleResult(result: MvvmResult<RespOfGetProductListV2>?) {
                // Skips binding once the host activity is gone, finishing or destroyed, so no view
                // work is done for a page being torn down.
                if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return

                if (courseMallViewModel == null) return
                // The emitted result is not inspected; data comes from getEzoClassInfo, and a null
                // info skips all binding below.
                val ezoClassInfo = courseMallViewModel?.getEzoClassInfo()
                ezoClassInfo?.apply {

                    // Height keeps a 150:375 ratio to screen width using integer division, e.g.
                    // width 1080 gives 1080 * 150 / 375 = 432.
                    ImageLoaderUtils.loadImage(OLImageRequestBuilder(getCachedView(R.id.a6m) as EZImageView?).imageUrl(ezoClassInfo.getLessonIntroImg()).resize(OLImageRequestBuilder.WidthHeightParams((getScreenWidth()), (getScreenWidth()) * 150 / 375)).build())

                    // 绑定头部用户卡片的数据
                    var userEntity: UserEntity? = null
                    // The user card gets a user only when the account module exists and a phone is
                    // bound; otherwise it is bound with null.
                    ModuleManager.getAccountModule()?.apply {
                        if (isBoundPhone()) userEntity = getUserInfo() as? UserEntity
                    }
                    (getCachedView(R.id.bqm) as EZOClassUserCardView?)?.bind(userEntity, this.getRecordDetailSchema())

                    // 限时优惠卡片
                    (getCachedView(R.id.dv) as AudioCourseLimitMallCardView).bindData(this.specialCourseList?.let { it.toList() }, arguments?.getString("enter_from", "") ?: "",
                            arguments?.getString("enter_event", "") ?: "",
                            arguments?.getString("enter_content", "") ?: "")

                    // Captured once so the selection listener indexes the same list that the
                    // picker card was given.
                    val courses = this.productList
                    val defaultProduct = this.getDefaultProduct()
                    val activityEntranceSchema = this.getActivityEntranceSchema()
                    val activityEntranceText = this.getActivityEntranceText()

                    // 立即开通卡片
                    (getCachedView(R.id.c0p) as AudioCourseWorthToSubscribeCardView?)?.bindData(
                            courses, defaultProduct, activityEntranceSchema, activityEntranceText,
                            object : AudioCourseWorthToSubscribeCardView.OnProductSelectedListener {
                                // The position indexes into courses; a null list gives a null
                                // product, which is still written to productLiveData.
                                override fun onProductSelected(position: Int) {
                                    val courseMall = courses?.get(position)
                                    ALog.d("ezo_class", "${courseMall?.id}'s selected")
                                    ezoViewModel?.productLiveData?.value = courseMall
                                }
                            }
                    )

                    (getCachedView(R.id.dx) as ShapeConstraintLayout?)?.visibility =
                            if (courses.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // 支付说明文案
                    setupPayDescription()

                    // AudioCourseRightsCardView
                    val lessonWelfare = this.lessonWelfare
                    (getCachedView(R.id.b45) as AudioCourseRightsCardView?)?.bindData(lessonWelfare?.welfareCardList)

                    //  AudioCourseMoreRightsCardView
                    (getCachedView(R.id.ape) as AudioCourseMoreRightsCardView?)?.bindData(lessonWelfare?.otherWelfare?.iconList)

                    // EZOClassFooterCardView
                    (getCachedView(R.id.a3f) as EZOClassFooterCardView?)?.setFreeTrialBtn(this.getFreeTrial())
                }
            }

            override fun onChanged(result: MvvmResult<RespOfGetProductListV2>?) {
                handleResult(result)
            }
        })

        // Observeing coupon list LiveData
        ezoViewModel?.userCoupons?.observe(viewLifecycleOwner, object : Observer<List<UserCoupon>> {

            // Only the first coupon is used; a null or empty list clears couponLiveData to null.
            // That still fires the coupon observer, so the footer resets.
            fun handleCoupons(userCoupons: List<UserCoupon>?) {
                if (userCoupons.isNullOrEmpty()) {
                    ezoViewModel?.couponLiveData?.value = null
                } else {
                    ezoViewModel?.couponLiveData?.value = userCoupons[0]
                }
            }

            override fun onChanged(userCoupons: List<UserCoupon>?) {
                handleCoupons(userCoupons)
            }
        })

        // Observeing coupon LiveData
        ezoViewModel?.couponLiveData?.observe(viewLifecycleOwner, object : Observer<UserCoupon?> {

            // A null coupon starts the countdown with end time 0. The footer's coupon text is then
            // refreshed after the countdown is set.
            fun handleCoupon(userCoupon: UserCoupon?) {
                (getCachedView(R.id.a3f) as EZOClassFooterCardView?)?.startCountDown(userCoupon?.getValidEndTime() ?: 0)
                (getCachedView(R.id.a3f) as EZOClassFooterCardView?)?.refreshCouponInfo()
            }

            override fun onChanged(userCoupon: UserCoupon?) {
                handleCoupon(userCoupon)
            }
        })
    }

    /**
     * Reloads the product list so user-dependent cards rebind through the product-list observer
     * after login.
     */
    override fun onLogin(user: UserEntity?) {
        courseMallViewModel?.refresh()
        super.onLogin(user)
    }

    /**
     * Re-sends the current offset so the activity's scroll-driven state matches this page on
     * return; a missing scroll view reports 0.
     */
    override fun onResume() {
        super.onResume()
        notifyScrollOffset((getCachedView(R.id.aq1) as NestedScrollView?)?.scrollY ?: 0)
    }

    /**
     * Resets the coupon view model first. The cache is cleared after super so views of the
     * destroyed hierarchy are not returned once a new view is created.
     */
    override fun onDestroyView() {
        ezoViewModel?.refresh()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Has no effect unless the host is a CourseMallActivity.
     */
    private fun notifyScrollOffset(offset: Int) {
        (activity as? CourseMallActivity)?.onScrollChanged(offset)
    }

    /**
     * The movement method is required for the clickable spans set in applyLinkSpans to react to
     * taps.
     */
    private fun setupPayDescription() {
        (getCachedView(R.id.dy) as TextView?)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            val content: String = getString(R.string.a6g)
            val spannableString = SpannableString(content)
            applyLinkSpans(spannableString, content)
            text = spannableString
        }
    }

    /**
     * For each of three link texts, only its first occurrence in content gets a URL span; a text
     * that is absent is skipped. Example: with content "Read AB and CD" and a link text "AB",
     * indexOf gives 5 and the span covers 5 to 7. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at
     * the start join the span, while text inserted at the end does not.
     */
    private fun applyLinkSpans(spannableString: SpannableString, content: String) {
        val bookingAgreement = getString(R.string.agp)
        val courseProtocol = getString(R.string.ago)
        val privilegeInstruction = getString(R.string.agn)

        if (content.contains(bookingAgreement)) {
            val protocolStart = content.indexOf(bookingAgreement)
            spannableString.setSpan(ClickableUrlSpan("https://m.courseapp.example/m/service/", bookingAgreement,
                    true), protocolStart, protocolStart + bookingAgreement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        if (content.contains(courseProtocol)) {
            val protocolStart = content.indexOf(courseProtocol)
            spannableString.setSpan(ClickableUrlSpan("https://m.courseapp.example/m/private/", courseProtocol,
                    true), protocolStart, protocolStart + courseProtocol.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        if (content.contains(privilegeInstruction)) {
            val protocolStart = content.indexOf(privilegeInstruction)
            spannableString.setSpan(ClickableUrlSpan("https://m.courseapp.example/m/statp/renew_rule/",
                    privilegeInstruction, true), protocolStart, protocolStart + privilegeInstruction.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Created lazily on first lookup; holds views of the current view hierarchy only.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns null without caching when the fragment has no view. A lookup that finds nothing is
     * stored as null, which fails the null check, so that id is searched again on every call.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // The map is non-null here because the block above creates it on first use.
        var view: View? = viewCache!![viewId]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Keeps the map itself, so the next lookup refills it from the new root view.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        /**
         * Stores the four values under the argument keys that initViews and the observers read
         * back.
         */
        fun newInstance(enterFrom: String, enterEvent: String, enterContent: String,
                        hiddenSwitchBar: Boolean): EZOClassFragment {
            val args = Bundle()
            args.apply {
                putString("enter_from", enterFrom)
                putString("enter_event", enterEvent)
                putString("enter_content", enterContent)
                putBoolean("hidden_switch_bar", hiddenSwitchBar)
            }

            val classFragment = EZOClassFragment()
            classFragment.arguments = args
            return classFragment
        }
    }
}
