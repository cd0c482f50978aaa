/*
 * Shows an account-conflict screen built from a ConflictUserInfo that arrives as protobuf bytes in
 * the fragment arguments, and finishes the host activity on back, on the toolbar action, on any
 * ActionEvent or on confirmation. initViews reads conflictUserInfo to bind the card and to show or
 * hide the subscription and activation rows, so it needs initData to have run first. initActions
 * starts a five-second countdown on a button that ignores clicks until the countdown ends; a click
 * after that returns RESULT_OK. Every view is reached through findCachedViewById, whose cache
 * onDestroyView empties, and onDestroy cancels the timer.
 */
package com.renrazo.dravovik.account.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.google.protobuf.nano.MessageNano
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.event.ActionEvent
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.AccountManager2
import com.renrazo.dravovik.account.callback.AccountConflictView2
import com.renrazo.dravovik.account.conflict.AccountConflictPresenter2
import com.renrazo.dravovik.account.widget.AccountConflictCard
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.ss.android.messagebus.Subscriber

class AccountConflictFragment : BaseFragment(), BackPressedHelper.OnBackPressedListener, AccountConflictView2 {

    companion object {

        /**
         * Every PatchProxy.proxy call in this class reads this field; while isSupported comes back
         * false, each method runs its own body below the check.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Delegates to buildPresenter, so any replacement result PatchProxy gives there is also what
     * this returns.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    /**
     * Stays null when the arguments hold no bytes; all later reads go through ?. so a null info
     * hides the subscription and activation rows.
     */
    private var conflictUserInfo: ConflictUserInfo? = null
    //倒计时转换器
    private var countDownTimer: CountDownTimer? = null
    /**
     * Maps a view id to the view found for it; created on first lookup and emptied when the
     * fragment's view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun buildPresenter(context: Context) : AccountConflictPresenter2 {
        val patch = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 30506)
        if (patch.isSupported) {
            return patch.result as AccountConflictPresenter2
        }
        return AccountConflictPresenter2(context)
    }

    /**
     * Decodes into a fresh ConflictUserInfo with MessageNano.mergeFrom; malformed bytes make
     * mergeFrom throw, and the exception leaves this method.
     */
    override fun initData() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 30510)
        if (patch.isSupported) {
            return
        }
        val byteArray = arguments?.getByteArray("KEY_CONFLICT_USER_INFO")
        if (byteArray != null) {
            conflictUserInfo = MessageNano.mergeFrom(ConflictUserInfo(), byteArray)
        }
    }

    /**
     * Called through the message bus; any ActionEvent finishes the activity whatever the event
     * holds.
     */
    @Subscriber
    private fun onCloseEvent(event: ActionEvent) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 30507)
        if (patch.isSupported) {
            return
        }
        activity?.finish()
    }

    /**
     * Returns true even when no activity is attached, so the back press is always reported as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 30504)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        activity?.finish()
        return true
    }

    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 30505)
        if (patch.isSupported) {
            return
        }
        (findCachedViewById(R.id.bhi) as CommonToolbarLayout?)?.setTitle(R.string.at)

        (findCachedViewById(R.id.bhi) as CommonToolbarLayout?)?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                val patch = PatchProxy.proxy(arrayOf<Any>(actionId), this, changeQuickRedirect, false, 30501)
                if (patch.isSupported) {
                    return
                }
                // Only this action id does anything; every other toolbar action is ignored.
                if (actionId == 4) {
                    onBackPressed()
                }
            }

        })

        (findCachedViewById(R.id.kv) as AccountConflictCard?)?.bindUserInfo(conflictUserInfo) {
            // Runs only if the card invokes the callback; it logs out through AccountManager2 with
            // the reason "user_logout".
            AccountManager2.getInstance().logout("user_logout")
        }

        (findCachedViewById(R.id.kv) as AccountConflictCard?)?.setChangeAccountVisibility(View.GONE)
        // Comparing with == true makes a null info and a false flag take the same branch and hide
        // both views.
        if (conflictUserInfo?.inSubscribe == true) {
            (findCachedViewById(R.id.bcy) as ImageView?)?.visibility = View.VISIBLE
            (findCachedViewById(R.id.bcx) as TextView?)?.visibility = View.VISIBLE
        } else {
            (findCachedViewById(R.id.bcy) as ImageView?)?.visibility = View.GONE
            (findCachedViewById(R.id.bcx) as TextView?)?.visibility = View.GONE
        }

        if (conflictUserInfo?.activationCode == true) {
            (findCachedViewById(R.id.rc) as ImageView?)?.visibility = View.VISIBLE
            (findCachedViewById(R.id.rb) as TextView?)?.visibility = View.VISIBLE
        } else {
            (findCachedViewById(R.id.rc) as ImageView?)?.visibility = View.GONE
            (findCachedViewById(R.id.rb) as TextView?)?.visibility = View.GONE
        }

        // A null info makes both comparisons false, so this view is hidden only when both flags
        // are explicitly false; with inSubscribe false and activationCode true it keeps the
        // visibility the layout gave it.
        if (conflictUserInfo?.activationCode == false && conflictUserInfo?.inSubscribe == false) {
            (findCachedViewById(R.id.aq0) as TextView?)?.visibility = View.GONE
        }

        // Both spans cover characters 21 up to 31, so the coloured text is also the tappable link;
        // the string must be at least 31 characters long or setSpan throws, and LinkMovementMethod
        // below is what lets the span receive taps.
        val builder = SpannableStringBuilder(resources.getString(R.string.adw))
        builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.az)), 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ClickableUrlSpan("https://m.app-service.example/m/statp/renew_rule/", "示例连续包月服务协议"), 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findCachedViewById(R.id.bcx) as TextView?)?.text = builder
        (findCachedViewById(R.id.bcx) as TextView?)?.setHighlightColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.d))
        (findCachedViewById(R.id.bcx) as TextView?)?.movementMethod = LinkMovementMethod.getInstance()


    }

    override fun initActions(contentView: View) {
        val patch = PatchProxy.proxy(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 30509)
        if (patch.isSupported) {
            return
        }
        (findCachedViewById(R.id.s0) as TextView?)?.isSelected = false
        // Counts down 5000 ms in 1000 ms ticks; the button was just deselected so that clicks are
        // ignored until onFinish selects it.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            //时间到
            override fun onFinish() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30498)
                if (patch.isSupported) {
                    return
                }
                (findCachedViewById(R.id.s0) as TextView?)?.isSelected = true
                (findCachedViewById(R.id.s0) as TextView?)?.text = resources.getString(R.string.ld)
            }

            //时间递减：每秒显示控件剩余的时间
            override fun onTick(millisUntilFinished: Long) {
                val patch = PatchProxy.proxy(arrayOf<Any?>(millisUntilFinished), this, changeQuickRedirect, false, 30499)
                if (patch.isSupported) {
                    return
                }
                // Rounds to the nearest second instead of truncating, because ticks arrive
                // slightly early: 4990 ms shows 5 rather than 4, 3980 shows 4, and 1499 shows 1.
                val time = (millisUntilFinished + 500) / 1000
                (findCachedViewById(R.id.s0) as TextView?)?.text = resources.getString(R.string.le, time)
            }

        }
        countDownTimer?.start()
        (findCachedViewById(R.id.s0) as TextView?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val patch = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 30500)
                if (patch.isSupported) {
                    return
                }
                // Still unselected means the countdown has not finished, so early taps do nothing.
                if (!view.isSelected) {
                    return
                }
                // RESULT_OK tells the caller the user confirmed.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        })
    }

    /**
     * A tick arriving after onDestroyView changes nothing, because findCachedViewById returns null
     * once the view is gone; cancelling here stops further ticks and onFinish.
     */
    override fun onDestroy() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30511)
        if (patch.isSupported) {
            return
        }
        super.onDestroy()
        countDownTimer?.cancel()
    }

    // Looks a view up once and keeps it until the fragment's view is destroyed
    fun findCachedViewById(id: Int): View? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 30508)
        if (patch.isSupported) {
            return patch.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView: View? = viewCache?.get(id)
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        if (cachedView == null) {
            // Before the view exists or after it is destroyed there is no root; null is returned
            // and nothing is cached.
            val root = view ?: return null
            cachedView = root.findViewById<View>(id)
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }

    fun clearFindViewByIdCache() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30503)
        if (patch.isSupported) {
            return
        }
        viewCache?.clear()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.a_
    }

    override fun onDestroyView() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30512)
        if (patch.isSupported) {
            return
        }
        super.onDestroyView()
        // Emptying the cache drops references to the old view tree, so a recreated view is looked
        // up afresh instead of returning views from the destroyed one.
        clearFindViewByIdCache()
    }

}
