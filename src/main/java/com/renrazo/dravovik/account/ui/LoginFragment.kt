/*
 * Drives a login screen whose main button and other-platform entries are gated on an agreement
 * checkbox: when it is unchecked, the checkbox and agreement text shake and a tip shows for three
 * seconds, otherwise the button hands off to the presenter's WeChat one-key login. The phone entry
 * logs an event and pushes either a mobile login fragment or one from LoginInitializer onto
 * LoginActivity. A non-null user in onLogin hides the keyboard and closes the activity. The intent
 * listener, pending tip-hiding callback and bus registration set up in initViews and initActions
 * are released in onDestroyView.
 */
package com.renrazo.dravovik.account.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.renrazo.base.BaseApplication
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.ViewAnimUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.account.ui.LoginActivity
import com.renrazo.dravovik.account.LoginInitializer
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import kotlinx.android.synthetic.main.fragment_login.*
import org.json.JSONObject

class LoginFragment : BaseAccountFragment<OneKeyLoginPresenter>(), LoginView {

    /**
     * Delegates to newPresenter, which always returns a non-null OneKeyLoginPresenter.
     */
    override fun createPresenter(context: Context): OneKeyLoginPresenter? {
        return newPresenter(context)
    }

    fun newPresenter(context: Context): OneKeyLoginPresenter {
        return OneKeyLoginPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun initData() {
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        login_btn.isSelected = true
        login_btn.setOnClickListener(
                fun(_: View) {
                    // The agreement box must be checked before login starts; an unchecked box only
                    // triggers the shake feedback.
                    if (!agreement_cb.isChecked) {
                        playShakeAnimation()
                    } else {
                        presenter.launchWeChatOneKeyLogin()
                    }
                }
        )
        // Widens the checkbox's touch target by the pixel value of 20.toPxF(), so taps just
        // outside the box still reach it.
        TouchDelegateHelper.getInstance(agreement_cb).delegate(20.toPxF())
        login_platform?.phoneClickListener = fun() {
            val jsonObject = JSONObject()
            // A null enterFrom is logged as an empty string, so the key is always present in the
            // event.
            jsonObject.put("enter_from", presenter.enterFrom ?: "")
            AppLogNewUtils.onEventV3("auth_login_other", jsonObject)
            openLoginFragment()
        }

        // Other-platform entries report their intents through agreementClickHandler, which applies
        // the same agreement check before starting them; the listener is removed again in
        // onDestroyView.
        login_platform?.addIntentListener(agreementClickHandler)

        //agreements
        var agreement_builder: SpannableStringBuilder = SpannableStringBuilder(getString(R.string.login_agreement))
        // Each range is half-open: 7 until 13 covers six characters, while the label given to
        // ClickableUrlSpan is the inner 8 until 12, four characters; the second link repeats this
        // at 14..20 and 15..19. The string resource must be at least 20 characters long or setSpan
        // throws.
        agreement_builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.agreement_link)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement_builder.setSpan(ClickableUrlSpan("https://m.app.example/m/service/", agreement_builder.subSequence(8, 12).toString()), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement_builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.agreement_link)), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement_builder.setSpan(ClickableUrlSpan("https://m.app.example/m/private/", agreement_builder.subSequence(15, 19).toString()), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreement_text.text = agreement_builder
        agreement_text.highlightColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.agreement_highlight)
        // LinkMovementMethod is needed for taps to reach the ClickableUrlSpan ranges;
        // highlightColor is the colour shown while a link is pressed.
        agreement_text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The intent is started only when the agreement is accepted, and is dropped if the fragment
     * has no context.
     */
    private val agreementClickHandler = fun(intent: Intent) {
        if (!agreement_cb.isChecked) {
            playShakeAnimation()
        } else {
            context?.startActivity(intent)
        }
    }

    private fun playShakeAnimation() {
        // Skips the animation when the fragment is not resumed, for example a click arriving after
        // onPause.
        if (!isResumed) {
            return
        }
        val checkBoxAnim = ViewAnimUtils.shakeAnimator(agreement_cb)
        val agreementAnim = ViewAnimUtils.shakeAnimator(agreement_text)

        AnimatorSet().apply {
            // Both views shake together, and the tip appears only once the whole set ends.
            play(checkBoxAnim).with(agreementAnim)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Returns when the activity is null (null != false) or finishing, so a
                    // detached fragment's views are not touched.
                    if (activity?.isFinishing != false) {
                        return
                    }
                    shake_tips.visibility = View.VISIBLE
                    // Removing the pending hide first restarts the 3000 ms timer, so repeated
                    // shakes keep the tip up for three seconds after the last one.
                    shake_tips.removeCallbacks(hideShakeTipsRunnable)
                    shake_tips.postDelayed(hideShakeTipsRunnable, 3000L)
                }
            })
            start()
        }
    }

    @JvmField
    val hideShakeTipsRunnable = object : Runnable {
        override fun run() {
            // Guards against the runnable firing after the fragment has left its activity.
            if (activity == null || activity!!.isFinishing) {
                return
            }
            if (shake_tips.visibility != View.GONE) {
                shake_tips.visibility = View.GONE
            }
        }
    }

    fun openLoginFragment() {
        val bundle = Bundle()
        bundle.putString("enter_from", presenter?.enterFrom ?: "")
        // A null or empty maskedPhone forces plain mobile login; with a masked phone the
        // initializer's fragment is used, falling back to MobileLoginFragment if it returns null.
        val fragment = if (TextUtils.isEmpty(LoginManager.getInstance().maskedPhone)) {
            MobileLoginFragment()
        } else {
            LoginInitializer.createLoginFragment() ?: MobileLoginFragment()
        }
        // Both fragment types get the same enter_from argument; the push is skipped when the host
        // is not a LoginActivity.
        fragment.arguments = bundle
        (activity as? LoginActivity)?.addFragment(fragment)
    }

    override fun initActions(contentView: View?) {
        // Paired with the unregister in onDestroyView.
        BusProvider.register(this)
    }

    override fun onLogin(user: UserEntity?) {
        // A null user is ignored and the screen stays open.
        if (user == null) {
            return
        }
        KeyboardUtils.hideKeyboard(activity)
        // The host is finished only when the fragment's own isFinishing check is false.
        if (!isFinishing) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        // Releases the platform listener and any pending hide on shake_tips so neither fires after
        // the views are destroyed.
        login_platform?.removeIntentListener(agreementClickHandler)
        shake_tips?.removeCallbacks(hideShakeTipsRunnable)
        super.onDestroyView()
        BusProvider.unregister(this)
    }
}
