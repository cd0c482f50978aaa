/*
 * Runs the one-click phone login screen. It reads the carrier type and phone number from
 * LoginManager, then builds a license line whose last clause links to that carrier's agreement.
 * The login button calls presenter.startOneClickLogin only while the agreement checkbox is ticked;
 * otherwise it shakes the checkbox and text and shows a tip that hideTipsTask hides three seconds
 * later. Results come back through the LoginView callbacks: a user finishes the activity unless
 * handleTargetSchema takes over, while failure or picking phone login swaps in
 * MobileLoginFragment. Each method first checks PatchProxy through the shared changeQuickRedirect.
 */
package com.renrazo.dravovik.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.utils.ClickableUrlSpan as AgreementClickableSpan
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.ViewAnimUtils
import com.renrazo.dravovik.account.ui.LoginActivity
import com.renrazo.dravovik.account.ui.BaseAccountFragment
import com.renrazo.dravovik.account.ui.MobileLoginFragment
import com.renrazo.dravovik.account.widget.LoginPlatformSelectLayout
import com.renrazo.dravovik.commonlib.kt.toPxF
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.event.EventLogger
import org.json.JSONObject

/**
 * Receives LoginView callbacks from a LoginPresenter that is built through createPresenter and
 * newPresenter.
 */
class OneClickLoginFragment : BaseAccountFragment<LoginPresenter>(), LoginView {
    override fun getLayoutId(): Int {
        return R.layout.account_oneclick_login
    }

    /**
     * Builds the presenter for createPresenter; a null context fails at the non-null assertion
     * with a NullPointerException instead of producing a presenter.
     */
    fun newPresenter(context: Context?): LoginPresenter {
        // When PatchProxy reports a redirect for this method id, the accessDispatch result is
        // returned and the local body is skipped; the same guard, each with its own id, opens the
        // methods and listeners below.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 13325, arrayOf<Class<*>>(Context::class.java), LoginPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 13325, arrayOf<Class<*>>(Context::class.java), LoginPresenter::class.java) as LoginPresenter
        }
        return LoginPresenter(context!!)
    }

    fun onBindViews(view: View?) {

    }

    /**
     * Wires every control once the view exists; requireView is used throughout, so this must run
     * after the fragment's view has been created.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 13326, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 13326, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }

        // The one LoginManager instance supplies both the carrier type used here and the phone
        // number shown further down.
        val oneClickEntity = LoginManager.getInstance()

        // The carrier string picks the branch below; any value other than the three handled leaves
        // the description untouched, appends nothing and keeps agreementUrl empty.
        val oneClickSdkName = oneClickEntity.getCarrierType()

        var agreementUrl = "";

        // Starts from the fixed license text; the span offsets further down are counted in this
        // text, so rewording the resource moves them.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.account_license_text))

        // Each branch does the same three things with the carrier's display name: sets the
        // agreement link, fills the description template and appends the carrier clause to the
        // license line.
        when (oneClickSdkName) {
            "mobile" -> {
                agreementUrl = "https://wap.cmpassport.com/resources/html/contract.html";
                requireView().findViewById<TextView>(R.id.description).text = String.format(getString(R.string.auth_service),"移动")
                spannableStringBuilder.append(String.format(getString(R.string.account_license_text2),"移动"))
            }
            "unicom" -> {
                agreementUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                requireView().findViewById<TextView>(R.id.description).text = String.format(getString(R.string.auth_service),"联通")
                spannableStringBuilder.append(String.format(getString(R.string.account_license_text2),"联通"))

            }
            "telecom" -> {
                agreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
                requireView().findViewById<TextView>(R.id.description).text = String.format(getString(R.string.auth_service),"电信")
                spannableStringBuilder.append(String.format(getString(R.string.account_license_text2),"电信"))
            }
            else -> {

            }
        }

        // Measured after the carrier clause is appended, so the last span reaches the end of that
        // clause.
        val length = spannableStringBuilder.length

        // Colours characters 7 through 12 of the license text; the matching clickable span uses
        // the inner range 8 to 11 as its label, dropping one character at each end of the coloured
        // range.
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.b500)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(AgreementClickableSpan("https://m.renrazo.com/m/service/", spannableStringBuilder.subSequence(8, 12).toString()), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Second link, same pattern: coloured range 14 to 19, label taken from 15 to 18.
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.b500)), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(AgreementClickableSpan("https://m.renrazo.com/m/private/", spannableStringBuilder.subSequence(15, 19).toString()), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Third link runs from 21 to the end and opens the carrier agreement chosen above; its
        // label is 22 up to length minus 1, again trimming one character on each side.
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.b500)), 21, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(AgreementClickableSpan(agreementUrl, spannableStringBuilder.subSequence(22, length - 1).toString()), 21, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.agreement_text).text = spannableStringBuilder
        // A transparent highlight stops the TextView from painting a tinted block while a link is
        // pressed.
        requireView().findViewById<TextView>(R.id.agreement_text).highlightColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.transparent)
        // LinkMovementMethod is what lets the clickable spans receive taps; without it the text
        // would only show the colours.
        requireView().findViewById<TextView>(R.id.agreement_text).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.phone_num).text = LoginManager.getInstance().getPhoneNumber()

        // The button's selected state mirrors the checkbox from the start and is kept in step by
        // the checkbox listener below, so its look tells whether a tap will log in.
        requireView().findViewById<TextView>(R.id.login_btn).isSelected = requireView().findViewById<CheckBox>(R.id.agreement_cb).isChecked
        requireView().findViewById<TextView>(R.id.login_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 13332, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 13332, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    return
                }
                // An unticked agreement blocks the login and plays the shake feedback instead.
                if (!requireView().findViewById<CheckBox>(R.id.agreement_cb).isChecked) {
                    val objectAnimator = ViewAnimUtils.shakeAnimator(requireView().findViewById<CheckBox>(R.id.agreement_cb))
                    val objectAnimator2 = ViewAnimUtils.shakeAnimator(requireView().findViewById<TextView>(R.id.agreement_text))

                    // Both shakes run together in one AnimatorSet, and the tip appears only once
                    // they have ended.
                    AnimatorSet().apply {
                        play(objectAnimator).with(objectAnimator2)
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                if (PatchProxy.isSupport(arrayOf(animation), this, changeQuickRedirect, false, 13333, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(animation), this, changeQuickRedirect, false, 13333, arrayOf<Class<*>>(Animator::class.java), Void.TYPE)
                                    return
                                }
                                // Skips the tip when the activity is already finishing.
                                if (activity?.isFinishing == false) {
                                    requireView().findViewById<TextView>(R.id.shake_tips).visibility = View.VISIBLE
                                    // Removing the pending hide before posting restarts the timer,
                                    // so repeated taps keep the tip up for 3000 ms after the last
                                    // shake ends.
                                    requireView().findViewById<TextView>(R.id.shake_tips).removeCallbacks(hideTipsTask)
                                    requireView().findViewById<TextView>(R.id.shake_tips).postDelayed(hideTipsTask, 3000L)
                                }
                            }
                        })
                        start()
                    }

                    return
                } else {

                    // Only a ticked agreement reaches the presenter's one-click login; its outcome
                    // arrives through onUserLogin or onLoginFailed.
                    presenter.startOneClickLogin()

                }

            }
        })

        requireView().findViewById<CheckBox>(R.id.agreement_cb).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The boolean argument is handed to PatchProxy as a byte, 1 for checked and 0 for
                // unchecked.
                if (PatchProxy.isSupport(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 13334, arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 13334, arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                // Keeps the button's selected look in step with every tick and untick.
                requireView().findViewById<TextView>(R.id.login_btn).isSelected = requireView().findViewById<CheckBox>(R.id.agreement_cb).isChecked

            }
        })

        //通过增大控件响应实现 增加点击区域大小

        TouchDelegateHelper.obtain(requireView().findViewById<CheckBox>(R.id.agreement_cb))
                .delegate(20.toPxF())


        // Choosing phone login from the platform row logs auth_login_other with enter_from, an
        // empty string when the presenter has none, then reuses onLoginFailed to open
        // MobileLoginFragment.
        requireView().findViewById<LoginPlatformSelectLayout>(R.id.platformLayout)?.phoneClickListener = {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13335, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13335, arrayOf<Class<*>>(), Void.TYPE)
            } else {
                var json = JSONObject()
                json.put("enter_from", presenter.enterFrom ?: "")
                EventLogger.onEvent("auth_login_other", json)
                onLoginFailed()
            }
        }

    }

    fun onLoadData() {

    }


    /**
     * Hides the shake tip. The click path posts it on the tip view, and onDestroyView removes it
     * from there; it checks the activity first because it runs up to three seconds after being
     * posted.
     */
    private val hideTipsTask: Runnable = object : Runnable {
        override fun run() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13336, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13336, arrayOf<Class<*>>(), Void.TYPE)
                return
            }
            // Hides only when the activity is alive and the tip is not already gone, so running it
            // twice changes nothing.
            if (activity?.isFinishing == false
                    && requireView().findViewById<TextView>(R.id.shake_tips).visibility != View.GONE) {
                requireView().findViewById<TextView>(R.id.shake_tips).visibility = View.GONE
            }
        }
    }



    /**
     * Falls back to MobileLoginFragment, passing enter_from through its arguments; nothing is
     * shown if the host activity is not a LoginActivity.
     */
    override fun onLoginFailed() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13327, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13327, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            val bundle = Bundle()
            // A missing presenter or enterFrom is stored as an empty string.
            bundle.putString("enter_from", presenter?.enterFrom ?: "")
            val fragment: MobileLoginFragment = MobileLoginFragment()
            fragment.arguments = bundle
            val activity = activity
            if (activity is LoginActivity) {
                activity.addFragment(fragment)
            }
        }
    }


    /**
     * A null user is ignored, leaving the screen as it is.
     */
    override fun onUserLogin(userEntity: UserEntity?) {

        if (PatchProxy.isSupport(arrayOf(userEntity), this, changeQuickRedirect, false, 13328, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(userEntity), this, changeQuickRedirect, false, 13328, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        if (userEntity == null) {
            return
        }
        // Hides the keyboard before leaving; the activity finishes only when handleTargetSchema
        // returns false.
        KeyboardUtils.hideKeyboard(activity)
        //登录之后 退出activity
        if (!handleTargetSchema()) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {

        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13329, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13329, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        // Drops a pending hideTipsTask before the view goes away, since the task calls
        // requireView, which throws IllegalStateException once the fragment has no view; the null
        // checks make this a no-op if the view is already gone.
        view?.findViewById<TextView>(R.id.shake_tips)?.removeCallbacks(hideTipsTask)

        super.onDestroyView()
    }

    /**
     * Delegates to newPresenter, so that method's redirect check also covers presenter creation.
     */
    override fun createPresenter(context: Context?): LoginPresenter {
        return newPresenter(context)
    }

    /**
     * Returns null rather than false when the fragment is not attached to an activity.
     */
    fun isActivityFinishing(): Boolean? {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13324, arrayOf<Class<*>>(), Boolean::class.javaObjectType)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13324, arrayOf<Class<*>>(), Boolean::class.javaObjectType) as Boolean?
        }
        return activity?.isFinishing
    }

    companion object {
        /**
         * Shared by every instance and by the anonymous listeners above, all of which pass it to
         * PatchProxy; each body runs as written unless PatchProxy.isSupport reports a redirect for
         * its id.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
