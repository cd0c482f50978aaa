/*
 * Shows a screen for resolving an account conflict, where the user can confirm cancelling an
 * account only after a five-second countdown. loadArguments decodes a ConflictUserInfo from the
 * argument bytes. initViews reads that info to decide which subscription, activation-code and
 * notice hints to show, and it makes part of the subscription hint a clickable link.
 * initConfirmButton uses the button's selected state as its enabled flag: the timer sets it, and
 * the click handler checks it before setting RESULT_OK and finishing. Back press, toolbar action 4
 * and a CloseEvent all finish the activity without setting a result, and onDestroy cancels the
 * timer.
 */
package com.renrazo.dravovik.account.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.BaseApplication
import com.renrazo.base.event.CloseEvent
import com.renrazo.base.common.BaseFragment
import com.renrazo.base.utility.AgreementClickableSpan
import com.renrazo.base.utility.ViewBackPressHelper
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.account.AccountEventReporter
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.account.presenter.AccountConflictPresenter
import com.renrazo.dravovik.account.view.ConflictView
import com.renrazo.dravovik.account.widget.AccountConflictCard
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.ss.android.messagebus.Subscriber

@RouteFragment
class AccountConflictSecondFragment : BaseFragment(), ViewBackPressHelper.OnBackPressListener, ConflictView {

    /**
     * Stays null when the arguments carry no bytes. A null value hides both the subscription and
     * activation-code rows and leaves need_to_know_hint as the layout defines it.
     */
    private var conflictUserInfo: ConflictUserInfo? = null
    /**
     * Kept in a field so onDestroy can cancel it. Its callbacks look the button up through view?,
     * so they skip the work once the view is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Delegates to createAccountPresenter, so both calls build the presenter the same way.
     */
    public override fun createPresenter(context: Context?): MvpPresenter<*> {
        return this.createAccountPresenter(context)
    }

    /**
     * The parameter is ignored; the button is found through the fragment's own view.
     */
    public override fun initConfirmButton(view: View?) {
        val view2: TextView? = this.view?.findViewById<TextView>(R.id.confirm_btn)
        if (view2 != null) {
            // Starts unselected, so the click handler ignores taps until onFinish runs.
            view2.setSelected(false)
        }
        // The timer runs 5000 ms in 1000 ms steps, so onTick fires about once a second before
        // onFinish.
        this.countDownTimer = object : CountDownTimer(5000L, 1000L) {
            // Marks the button as selected, which enables confirming, and replaces the countdown
            // label with the plain confirm text.
            override fun onFinish() {
                val view: TextView? = this@AccountConflictSecondFragment.view?.findViewById<TextView>(R.id.confirm_btn)
                if (view != null) {
                    view.setSelected(true)
                }

                val view2: TextView? = this@AccountConflictSecondFragment.view?.findViewById<TextView>(R.id.confirm_btn)
                if (view2 != null) {
                    view2.setText(this@AccountConflictSecondFragment.getResources().getString(R.string.confirm_cancel_account))
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                val view: TextView? = this@AccountConflictSecondFragment.view?.findViewById<TextView>(R.id.confirm_btn)
                // Worked example: 3600 ms remaining gives (3600 + 500) / 1000 = 4, and 4400 ms
                // also gives 4.
                if (view != null) {
                    // Remaining time rounded to the nearest second
                    view.setText(this@AccountConflictSecondFragment.getResources().getString(R.string.confirm_cancel_account_count_down, (millisUntilFinished + 500) / 1000))
                }
            }
        }
        val timer: CountDownTimer? = this.countDownTimer
        if (timer != null) {
            timer.start()
        }
        // Without the button no listener is attached, but the timer already started keeps running.
        val view3: TextView? = this.view?.findViewById<TextView>(R.id.confirm_btn)
        if (view3 == null) {
            return
        }
        view3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Taps made before the countdown ends return here and do nothing.
                if (!view.isSelected()) {
                    return
                }
                val activity: FragmentActivity? = this@AccountConflictSecondFragment.activity
                if (activity != null) {
                    // RESULT_OK, so the caller sees a confirmed result before the
                    // activity finishes.
                    activity.setResult(Activity.RESULT_OK)
                }
                val activity2: FragmentActivity? = this@AccountConflictSecondFragment.activity
                if (activity2 != null) {
                    activity2.finish()
                }
            }
        })
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        val commonToolbarLayout: CommonToolbarLayout? = this.view?.findViewById<CommonToolbarLayout>(R.id.title_bar)
        if (commonToolbarLayout != null) {
            commonToolbarLayout.setTitle(R.string.account_bind_conflict_handle)
        }
        val commonToolbarLayout2: CommonToolbarLayout? = this.view?.findViewById<CommonToolbarLayout>(R.id.title_bar)
        if (commonToolbarLayout2 != null) {
            commonToolbarLayout2.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(i: Int) {
                    // Only action code 4 is routed to onBackPressed; every other action code is
                    // ignored.
                    if (i == 4) {
                        this@AccountConflictSecondFragment.onBackPressed()
                    }
                }
            })
        }
        val accountConflictCard: AccountConflictCard? = this.view?.findViewById<AccountConflictCard>(R.id.cancel_account_card)
        if (accountConflictCard != null) {
            // The card gets the info even when it is null. The callback only reports a
            // "user_logout" event.
            accountConflictCard.bindConflictInfo(this.conflictUserInfo) {
                AccountEventReporter.getInstance().report("user_logout")
            }
        }

        val accountConflictCard2: AccountConflictCard? = this.view?.findViewById<AccountConflictCard>(R.id.cancel_account_card)
        if (accountConflictCard2 != null) {
            // 8 is the value of View.GONE, so the card's change-account option is hidden on this
            // screen.
            accountConflictCard2.setChangeAccountVisibility(8)
        }

        val userInfo: ConflictUserInfo? = this.conflictUserInfo
        // The icon and hint are shown only when info exists and getInSubscribe is true; otherwise
        // both are GONE.
        if (userInfo != null && userInfo.getInSubscribe()) {
            val imageView: ImageView? = this.view?.findViewById<ImageView>(R.id.subscribe_icon)
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE)
            }
            val textView: TextView? = this.view?.findViewById<TextView>(R.id.subscribe_hint)
            if (textView != null) {
                textView.setVisibility(View.VISIBLE)
            }
        } else {
            val imageView2: ImageView? = this.view?.findViewById<ImageView>(R.id.subscribe_icon)
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE)
            }
            val textView2: TextView? = this.view?.findViewById<TextView>(R.id.subscribe_hint)
            if (textView2 != null) {
                textView2.setVisibility(View.GONE)
            }
        }
        val userInfo2: ConflictUserInfo? = this.conflictUserInfo
        // The same rule applies to the activation-code pair, driven by getActivationCode.
        if (userInfo2 != null && userInfo2.getActivationCode()) {
            val imageView3: ImageView? = this.view?.findViewById<ImageView>(R.id.code_icon)
            if (imageView3 != null) {
                imageView3.setVisibility(View.VISIBLE)
            }
            val textView3: TextView? = this.view?.findViewById<TextView>(R.id.code_hint)
            if (textView3 != null) {
                textView3.setVisibility(View.VISIBLE)
            }
        } else {
            val imageView4: ImageView? = this.view?.findViewById<ImageView>(R.id.code_icon)
            if (imageView4 != null) {
                imageView4.setVisibility(View.GONE)
            }
            val textView4: TextView? = this.view?.findViewById<TextView>(R.id.code_hint)
            if (textView4 != null) {
                textView4.setVisibility(View.GONE)
            }
        }
        val userInfo3: ConflictUserInfo? = this.conflictUserInfo
        // The notice is hidden only when info exists and both flags are false. With null info it
        // keeps its layout visibility.
        if (userInfo3 != null && !userInfo3.getActivationCode()) {
            val userInfo4: ConflictUserInfo? = this.conflictUserInfo
            if (userInfo4 != null && !userInfo4.getInSubscribe()) {
                val textView5: TextView? = this.view?.findViewById<TextView>(R.id.need_to_know_hint)
                if (textView5 != null) {
                    textView5.setVisibility(View.GONE)
                }
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(this.getResources().getString(R.string.user_need_to_know_subscribe))
        // Colours characters 21 to 30 of the string with flag 33, which is
        // SPAN_EXCLUSIVE_EXCLUSIVE. The string resource must be at least 31 characters long, or
        // setSpan throws.
        spannableStringBuilder.setSpan(ForegroundColorSpan(this.getResources().getColor(R.color.b500)), 21, 31, 33)
        // Makes the same fixed range clickable as an agreement link, so it must line up with the
        // coloured range above.
        spannableStringBuilder.setSpan(AgreementClickableSpan("https://m.learning.example/m/statp/renew_rule/", "示例连续包月服务协议"), 21, 31, 33)
        val textView6: TextView? = this.view?.findViewById<TextView>(R.id.subscribe_hint)
        if (textView6 != null) {
            textView6.setText(spannableStringBuilder)
        }
        val textView7: TextView? = this.view?.findViewById<TextView>(R.id.subscribe_hint)
        if (textView7 != null) {
            // A transparent highlight keeps the link from being tinted when it is pressed.
            textView7.setHighlightColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.transparent))
        }
        val textView8: TextView? = this.view?.findViewById<TextView>(R.id.subscribe_hint)
        if (textView8 == null) {
            return
        }
        // Without LinkMovementMethod, taps on the clickable span would not reach it.
        textView8.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Returns true to mark the back press as handled. The activity finishes without setResult
     * being called here.
     */
    override fun onBackPressed(): Boolean {
        val activity: FragmentActivity? = this.activity
        if (activity != null) {
            activity.finish()
        }
        return true
    }

    /**
     * Cancelling stops onTick and onFinish from running after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val timer: CountDownTimer? = this.countDownTimer
        if (timer != null) {
            timer.cancel()
        }
    }

    /**
     * Called through the message bus when a CloseEvent is posted, and closes the hosting activity.
     */
    @Subscriber
    private fun onCloseEvent(event: CloseEvent) {
        val activity: FragmentActivity? = this.activity
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * Reads the "KEY_CONFLICT_USER_INFO" bytes and merges them into a fresh ConflictUserInfo. A
     * missing bundle or missing key leaves conflictUserInfo unchanged.
     */
    override fun loadArguments() {
        val arguments: Bundle? = this.getArguments()
        val byteArray = if (arguments != null) arguments.getByteArray("KEY_CONFLICT_USER_INFO") else null
        if (byteArray != null) {
            this.conflictUserInfo = ConflictUserInfo.mergeFrom(ConflictUserInfo(), byteArray)
        }
    }

    /**
     * Each call builds a new AccountConflictPresenter from the given context.
     */
    fun createAccountPresenter(context: Context?): AccountConflictPresenter {
        return AccountConflictPresenter(context)
    }

    /**
     * Supplies the layout whose ids the view lookups in this class depend on.
     */
    public override fun getLayoutId(): Int {
        return R.layout.account_conflict_second_fragment
    }
}
