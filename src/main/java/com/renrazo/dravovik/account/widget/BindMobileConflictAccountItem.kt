/*
 * Shows one candidate account in the phone-binding conflict screen, with title, name, study time,
 * coupon count, VIP tag and an optional low-value label, and lets the user pick it. The layout is
 * inflated once in init, and bindUserInfo then fills it from a ConflictUserInfo and keeps that
 * object for later checks. Selection goes one way: a tap only checks this item and tells the
 * listener. Unchecking happens only when a caller passes another user to updateSelectedState.
 * Items are matched by user id, and the low-value label opens a small popup.
 */
package com.renrazo.dravovik.account.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.k
import com.bytedance.common.utility.l
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.model.nano.ConflictUserInfo

/**
 * The context is asserted non-null, so passing null fails at construction.
 */
class BindMobileConflictAccountItem @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var lowValueTipsView: TextView? = null
    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var learnTimeView: TextView? = null
    private var couponInfoView: TextView? = null
    private var selectCheckBox: AppCompatCheckBox? = null
    private var logoutImageView: ImageView? = null
    private var userInfo: ConflictUserInfo? = null
    private var selectChangedListener: OnItemSelectChangedListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.account_bind_mobile_conflict_user_item, this, true)
        setBackgroundResource(R.drawable.account_conflict_user_bg)
        titleView = findViewById(R.id.title)
        lowValueTipsView = findViewById(R.id.user_low_value_tips)
        avatarView = findViewById(R.id.user_avatar)
        nameView = findViewById(R.id.user_name)
        learnTimeView = findViewById(R.id.user_learn_time)
        couponInfoView = findViewById(R.id.user_coupon_info)
        selectCheckBox = findViewById(R.id.select_cb)
        logoutImageView = findViewById(R.id.user_logout_iv)

        // Before bindUserInfo, userInfo is null, so a tap takes the toast branch.
        setOnClickListener { view ->
            ClickAgent.onClick(view)
            if (userInfo?.getCanBeSelected() == true) {
                // Tapping an already checked item returns early, so the listener is not notified
                // twice for the same choice.
                if (selectCheckBox?.isChecked == true) {
                    return@setOnClickListener
                }
                selectCheckBox?.isChecked = true
                selectChangedListener?.onItemSelected(userInfo)
            } else {
                ToastUtils.showToast(context, userInfo?.getCannotSelectedReasonText())
            }
        }
        lowValueTipsView?.setOnClickListener { view ->
            ClickAgent.onClick(view)
            showLowValueTipPopup(view)
        }
    }

    /**
     * Call setOnItemSelectChangedListener first: the default-selected notification at the end of
     * this method reaches only a listener that is already set.
     */
    fun bindUserInfo(userInfo: ConflictUserInfo) {
        this.userInfo = userInfo
        titleView?.setText(userInfo.getTitle())
        lowValueTipsView?.setVisibility(if (userInfo.hasShowLowValueLabel()) View.VISIBLE else View.GONE)
        l.b(context, 48F)
        nameView?.setText(userInfo.getNickname())
        // A disabled checkbox still gets its checked state from getDefaultSelected on the next
        // line.
        selectCheckBox?.setEnabled(userInfo.getCanBeSelected())
        selectCheckBox?.isChecked = userInfo.getDefaultSelected()
        learnTimeView?.setText(context.getString(R.string.account_bind_conflict_learn_time, DurationFormatter.formatDuration(userInfo.getStudyDuration())))
        couponInfoView?.setText(context.getString(R.string.account_bind_conflict_coupon_info, userInfo.getCouponCount().toString()))
        if (userInfo.getIsVip()) {
            nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tag_vip, 0)
        } else {
            nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // This reports the preselected item to the listener just as a tap would, so the owner
        // learns the initial choice without any user input.
        if (userInfo.getDefaultSelected()) {
            selectChangedListener?.onItemSelected(this.userInfo)
        }
    }

    fun setOnItemSelectChangedListener(listener: OnItemSelectChangedListener) {
        selectChangedListener = listener
    }

    // 退出登录 变灰
    fun setItemLogout(userInfo: ConflictUserInfo) {
        if (isCurrentUser(userInfo)) {
            val color = context.resources.getColor(R.color.n400)
            titleView?.setTextColor(color)
            nameView?.setTextColor(color)
            learnTimeView?.setTextColor(color)
            couponInfoView?.setTextColor(color)
            avatarView?.alpha = 0.5F
            logoutImageView?.setVisibility(View.VISIBLE)
        }
        selectCheckBox?.setVisibility(View.GONE)
    }

    /**
     * Ids are compared with ==, so two null ids also match; for example, a null argument matches
     * an item bound to a user without an id.
     */
    fun isCurrentUser(currentUserInfo: ConflictUserInfo?): Boolean {
        return currentUserInfo?.getUserId() == userInfo?.getUserId()
    }

    /**
     * This sets the check to true only for the matching id and clears it otherwise, and it never
     * calls the listener. Callers can run it over all items to keep one choice.
     */
    fun updateSelectedState(selectedItem: ConflictUserInfo?) {
        selectCheckBox?.isChecked = isCurrentUser(selectedItem)
    }

    fun getCurrentItemUserId(): String? {
        return userInfo?.getUserId()
    }

    private fun showLowValueTipPopup(view: View) {
        // When k.a returns true for the label text, no popup is shown.
        if (k.a(userInfo?.getLowValueLabelText())) {
            return
        }
        val tipsPopup = PopupWindow()
        val tipContentView = LayoutInflater.from(context).inflate(R.layout.account_bind_conflict_low_user_layout, null) as TextView
        tipContentView.text = userInfo?.getLowValueLabelText()
        tipsPopup.contentView = tipContentView
        tipsPopup.height = l.b(context, 67F).toInt()
        tipsPopup.width = l.b(context, 106F).toInt()
        // Outside-touchable together with focusable lets a touch outside the popup dismiss it.
        tipsPopup.isOutsideTouchable = true
        tipsPopup.isFocusable = true
        tipContentView.setOnClickListener(DismissClickListener(tipsPopup))
        // The negative x offset moves the popup to the left of the label's left edge.
        tipsPopup.showAsDropDown(view, -l.b(context, 21F).toInt(), 0)
    }

    interface OnItemSelectChangedListener {
        fun onItemSelected(userInfo: ConflictUserInfo?)

    }

    /**
     * Closes the popup it was built with when the tip content is tapped.
     */
    private class DismissClickListener constructor(private val window: PopupWindow): View.OnClickListener {

        override fun onClick(view: View) {
            ClickAgent.onClick(view)
            window.dismiss()
        }

    }
}
