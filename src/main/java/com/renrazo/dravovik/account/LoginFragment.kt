/*
 * Shows a one-click login screen. It fills in a phone number from LoginManager, gates one-click,
 * platform-intent and CARSI login on a consent checkbox, and builds a clickable agreement text
 * with an extra carrier clause. When the checkbox is unchecked, each gated action calls
 * playShakeAnimation instead; that shows a tip view and posts hideShakeTipsRunnable to hide it
 * 3000 ms later. One-click login goes to LoginPresenter, while the phone option pushes a
 * MobileLoginFragment onto LoginActivity through onLoginFailed. CARSI opens a schema page tagged
 * "oneclick_login", and the resulting CarsiLoginEvent comes back over the message bus, which is
 * registered in initActions and unregistered in onDestroyView.
 */
package com.renrazo.dravovik.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.CarsiLoginEvent
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.ViewAnimUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.ui.LoginActivity
import com.renrazo.dravovik.account.carsi.AccountEventTracker
import com.renrazo.dravovik.account.carsi.CarsiAccountManager
import com.renrazo.dravovik.account.carsi.PlatformAuthWrapper
import com.renrazo.dravovik.account.ui.BaseAccountFragment
import com.renrazo.dravovik.account.ui.MobileLoginFragment
import com.renrazo.dravovik.account.widget.LoginPlatformSelectLayout
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

class LoginFragment : BaseAccountFragment<LoginPresenter>(), LoginView {

    /**
     * Created in initData only when a context is attached, and stays null otherwise; it is passed
     * as-is to CarsiAccountManager.loginWithCarsiCode.
     */
    private var loginHelper: PlatformAuthWrapper? = null

    override fun createPresenter(context: Context): LoginPresenter {
        return LoginPresenter(context);
    }
    /**
     * Despite its name, returns true while the host activity is finishing, false while it is not,
     * and null when the fragment has no activity.
     */
    fun isViewActive(): Boolean? {
        return activity?.isFinishing;
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        // Shows the number LoginManager holds; the button's selected state is then synced to the
        // checkbox so it starts out matching the consent state.
        requireView().findViewById<TextView>(R.id.avh).text = LoginManager.getInstance().phoneNumber
        requireView().findViewById<TextView>(R.id.am_).isSelected = requireView().findViewById<CheckBox>(R.id.cq).isChecked

        // One-click login proceeds only with the checkbox checked; otherwise the shake feedback
        // plays and the presenter is not called.
        requireView().findViewById<TextView>(R.id.am_).setOnClickListener {
            if (!requireView().findViewById<CheckBox>(R.id.cq).isChecked) {
                playShakeAnimation();
                return@setOnClickListener
            }
            presenter.startOneClickLogin();
        }
        // Keeps the button's selected state tracking the checkbox on every toggle; it reads the
        // view again instead of the isChecked argument, which holds the same value here.
        requireView().findViewById<CheckBox>(R.id.cq).setOnCheckedChangeListener { buttonView, isChecked ->
            requireView().findViewById<TextView>(R.id.am_).isSelected = requireView().findViewById<CheckBox>(R.id.cq).isChecked
        }
        TouchDelegateHelper.getInstance(requireView().findViewById<CheckBox>(R.id.cq)).delegate(20.toPxF());

        //手机号登录
        requireView().findViewById<LoginPlatformSelectLayout>(R.id.aw5)?.phoneClickListener = {
            val params = JSONObject()
            params.put("enter_from", presenter.enterFrom ?: "");
            AppLogNewUtils.onEventV3("auth_login_other", params)
            onLoginFailed()
        }
        //CARSI 登录
        requireView().findViewById<LoginPlatformSelectLayout>(R.id.aw5)?.carsiClickListener = carsiClickListener@{
            // CARSI has the same consent gate as one-click login.
            if (!requireView().findViewById<CheckBox>(R.id.cq).isChecked) {
                playShakeAnimation();
                return@carsiClickListener
            }
            val bundle = Bundle()
            // The auth URL and the "oneclick_login" tag travel in the bundle; onCarsiLoginCode
            // acts only on events whose enterFrom equals this tag, so both strings must stay in
            // sync.
            bundle.putString("carsi_login_url", CarsiAccountManager.getAuthUrl())
            bundle.putString("carsi_login_from", "oneclick_login")
            SchemaHandler.openSchema(context, "//carsi/login", bundle)
            AccountEventTracker.trackCarsiLoginClick()
            onCarsiLoginOpened()
        }
        // intentHandler is declared below, but as a property initializer it is already set when
        // initViews runs; the same stored instance is handed to removeIntentListener in
        // onDestroyView.
        requireView().findViewById<LoginPlatformSelectLayout>(R.id.aw5)?.addIntentListener(intentHandler)

        // Read once here; it selects which carrier clause is appended below.
        val mobileCarrier = LoginManager.getInstance().carrierType
        //用户协议和隐私协议
        val sequence = SpannableStringBuilder(getString(R.string.bg))
        // Colors and links chars 7 to 12 (end 13 is exclusive), with the link label being chars 8
        // to 11, the span minus its first and last char; the same pattern repeats for 14..19 with
        // label 15..18, so the resource string must be at least 20 chars long or these calls
        // throw.
        sequence.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.az)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        var config = sequence.subSequence(8, 12).toString()
        sequence.setSpan(ClickableUrlSpan("https://m.app.example/m/service/", config), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sequence.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.az)), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        config = sequence.subSequence(15, 19).toString()
        sequence.setSpan(ClickableUrlSpan("https://m.app.example/m/private/", config), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.cs).text = sequence
        requireView().findViewById<TextView>(R.id.cs).highlightColor = ContextCompat.getColor(BaseApplication.getAppContext(), R.color.d)
        // LinkMovementMethod lets the TextView route taps to its clickable spans.
        requireView().findViewById<TextView>(R.id.cs).movementMethod = LinkMovementMethod.getInstance()
        // Length before the carrier clause is appended, marking where the clause begins; carrier
        // values other than the three matched leave the agreement text as set above.
        var mobileProtocolStart = sequence.length

        when (mobileCarrier) {
            "telecom" -> {
                // Each branch fills this line from the same format resource, using its own carrier
                // label.
                requireView().findViewById<TextView>(R.id.vz).text = String.format(getString(R.string.dl), "电信")

                val mobileProtocolAppend = String.format(getString(R.string.bh), "电信")
                sequence.append(mobileProtocolAppend)

                val mobileProtocolUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                // With a start of 20 and a 10-char clause, end is 30: chars 21..29 are colored and
                // linked, and the label is chars 22..28, which skips the clause's first char as
                // well as the span's first and last char.
                val mobileProtocolEnd = sequence.length
                // An empty clause leaves nothing to style, so the text is set and initViews
                // returns.
                if (mobileProtocolEnd == mobileProtocolStart) {
                    requireView().findViewById<TextView>(R.id.cs).text = sequence
                    return
                }
                sequence.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.az)), mobileProtocolStart + 1, mobileProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The link needs a clause of at least 3 chars; at exactly 3 the label is empty,
                // and shorter clauses are only colored.
                if (mobileProtocolStart + 2 <= mobileProtocolEnd - 1) {
                    config = sequence.subSequence(mobileProtocolStart + 2, mobileProtocolEnd - 1).toString()
                    sequence.setSpan(ClickableUrlSpan(mobileProtocolUrl, config), mobileProtocolStart + 1, mobileProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Set again after appending so the view receives the clause and its spans.
                requireView().findViewById<TextView>(R.id.cs).text = sequence
            }
            "mobile" -> {
                // Same steps as the branch above, with this branch's label and agreement URL.
                requireView().findViewById<TextView>(R.id.vz).text = String.format(getString(R.string.dl), "移动")

                val mobileProtocolAppend = String.format(getString(R.string.bh), "移动")
                sequence.append(mobileProtocolAppend)

                val mobileProtocolUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                val mobileProtocolEnd = sequence.length
                if (mobileProtocolEnd == mobileProtocolStart) {
                    requireView().findViewById<TextView>(R.id.cs).text = sequence
                    return
                }
                sequence.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.az)), mobileProtocolStart + 1, mobileProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (mobileProtocolStart + 2 <= mobileProtocolEnd - 1) {
                    config = sequence.subSequence(mobileProtocolStart + 2, mobileProtocolEnd - 1).toString()
                    sequence.setSpan(ClickableUrlSpan(mobileProtocolUrl, config), mobileProtocolStart + 1, mobileProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                requireView().findViewById<TextView>(R.id.cs).text = sequence
            }
            "unicom" -> {
                // Same steps again, with this branch's label and agreement URL.
                requireView().findViewById<TextView>(R.id.vz).text = String.format(getString(R.string.dl), "联通")

                val mobileProtocolAppend = String.format(getString(R.string.bh), "联通")
                sequence.append(mobileProtocolAppend)

                val mobileProtocolUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                val mobileProtocolEnd = sequence.length
                if (mobileProtocolEnd == mobileProtocolStart) {
                    requireView().findViewById<TextView>(R.id.cs).text = sequence
                    return
                }
                sequence.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.az)), mobileProtocolStart + 1, mobileProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (mobileProtocolStart + 2 <= mobileProtocolEnd - 1) {
                    config = sequence.subSequence(mobileProtocolStart + 2, mobileProtocolEnd - 1).toString()
                    sequence.setSpan(ClickableUrlSpan(mobileProtocolUrl, config), mobileProtocolStart + 1, mobileProtocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                requireView().findViewById<TextView>(R.id.cs).text = sequence
            }
        }

    }



    /**
     * Does nothing unless the fragment is resumed, so clicks arriving while paused give no
     * feedback.
     */
    private fun playShakeAnimation() {
        if (!isResumed) {
            return
        }
        val shake1 = ViewAnimUtils.shakeAnimator(requireView().findViewById<CheckBox>(R.id.cq))
        val shake2 = ViewAnimUtils.shakeAnimator(requireView().findViewById<TextView>(R.id.cs))
        val animSet = AnimatorSet()
        // Both shakes run together, and the tip appears only once the set as a whole has ended.
        animSet.play(shake1).with(shake2)
        animSet.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                // Skips when there is no activity or it is finishing.
                if (activity?.isFinishing != false) {
                    return
                }
                requireView().findViewById<TextView>(R.id.b78).visibility = View.VISIBLE
                // Removing the pending hide before posting restarts the 3000 ms timer, so on
                // repeated shakes the tip stays up for 3 s after the last one.
                requireView().findViewById<TextView>(R.id.b78).removeCallbacks(hideShakeTipsRunnable)
                requireView().findViewById<TextView>(R.id.b78).postDelayed(hideShakeTipsRunnable, 3000)
            }

        })
        animSet.start()
    }

    /**
     * Also reached from the phone-number option in initViews. It pushes a MobileLoginFragment
     * carrying enter_from, which is an empty string when the presenter has none, and does nothing
     * when the host is not a LoginActivity.
     */
    override fun onLoginFailed() {
        val arguments = Bundle();
        arguments.putString("enter_from", presenter?.enterFrom ?: "");

        val fragment = MobileLoginFragment()
        fragment.arguments = arguments
        (activity as? LoginActivity)?.addFragment(fragment)
    }

    override fun initData() {
        loginHelper = context?.let { PlatformAuthWrapper(it) }
    }

    override fun initActions(contentView: View) {
        // Pairs with unregister in onDestroyView; the fragment must be registered for
        // onCarsiLoginCode to receive events.
        BusProvider.register(this)
    }

    override fun onUserLogin(user: UserEntity?) {
        // A null user is ignored; otherwise the keyboard is hidden and the host activity is closed
        // unless isFinishing is already true.
        if (user == null) return
        KeyboardUtils.hideKeyboard(activity)
        if (!isFinishing) {
            (activity)?.finish()
        }
    }

    override fun onResume() {
        // onFragmentResume runs before the superclass's onResume.
        onFragmentResume();
        super.onResume()
    }

    @Subscriber
    fun onCarsiLoginCode(event: CarsiLoginEvent) {
        // Events from other entry points are ignored; the code is handed to CarsiAccountManager
        // together with loginHelper, which may be null.
        if (event.enterFrom == "oneclick_login") {
            CarsiAccountManager.loginWithCarsiCode(context, loginHelper, event.code)
        }
    }

    override fun onDestroyView() {
        // Cleanup that uses the view runs before super.onDestroyView, and the bus is unregistered
        // afterwards.
        requireView().findViewById<LoginPlatformSelectLayout>(R.id.aw5)?.removeIntentListener(intentHandler)
        requireView().findViewById<TextView>(R.id.b78)?.removeCallbacks(hideShakeTipsRunnable);
        super.onDestroyView()
        BusProvider.unregister(this)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ag
    }

    // Hides the shake tips again after they have been shown.
    @JvmField
    val hideShakeTipsRunnable = Runnable {
        // Skips when there is no activity or it is finishing, and when the tip is already hidden.
        if (activity?.isFinishing != false) {
            return@Runnable
        }
        if (requireView().findViewById<TextView>(R.id.b78).visibility == View.GONE) {
            return@Runnable
        }
        requireView().findViewById<TextView>(R.id.b78).visibility = View.GONE
    }

    /**
     * Consent gate for intents coming from the platform layout: if unchecked it plays the shake,
     * and if checked it starts the intent's activity when a context is attached.
     */
    private val intentHandler: (Intent) -> Unit = { intent: Intent ->
        if (!requireView().findViewById<CheckBox>(R.id.cq).isChecked) {
            playShakeAnimation()
        } else {
            context?.startActivity(intent)
        }
    }
}
