package com.renrazo.dravovik.account.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.model.nano.ConflictUserInfo

/**
 * A card for one of the accounts a phone number is bound to: its title, nickname, study time,
 * coupons and membership, the reason it cannot be picked, and a "change account" action that runs
 * the callback given to bind. The host marks the picked card and the one that was signed out.
 */
class AccountConflictCard @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val nameView: TextView
    private val infoView: TextView
    private val reasonView: TextView
    private val stateView: TextView
    private val changeAccountView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(getContext()).inflate(R.layout.account_conflict_card, this, true)
        titleView = findViewById(R.id.conflict_card_title)
        nameView = findViewById(R.id.conflict_card_name)
        infoView = findViewById(R.id.conflict_card_info)
        reasonView = findViewById(R.id.conflict_card_reason)
        stateView = findViewById(R.id.conflict_card_state)
        changeAccountView = findViewById(R.id.conflict_card_change_account)
    }

    fun bind(info: ConflictUserInfo?, onChangeAccount: () -> Unit) {
        bindUserInfo(info, onChangeAccount)
    }

    fun bindUserInfo(info: ConflictUserInfo?, onChangeAccount: () -> Unit) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        titleView.text = info.title
        nameView.text = info.nickname
        val minutes = info.studyDuration / 60
        infoView.text = context.getString(R.string.account_conflict_card_info, minutes, info.couponCount,
                context.getString(if (info.isVip) R.string.account_conflict_card_vip else R.string.account_conflict_card_not_vip))
        reasonView.text = info.cannotSelectedReasonText
        reasonView.visibility = if (info.canBeSelected) View.GONE else View.VISIBLE
        isEnabled = info.canBeSelected
        setCardSelected(info.defaultSelected && info.canBeSelected)
        changeAccountView.setOnClickListener { onChangeAccount() }
    }

    fun setCardSelected(selected: Boolean) {
        isSelected = selected
        stateView.visibility = if (selected) View.VISIBLE else View.GONE
        stateView.setText(R.string.account_conflict_card_selected)
    }

    /** The account of this card was the one signed out. */
    fun setLoggedOut(loggedOut: Boolean) {
        if (loggedOut) {
            stateView.visibility = View.VISIBLE
            stateView.setText(R.string.account_conflict_card_logged_out)
        } else if (!isSelected) {
            stateView.visibility = View.GONE
        }
    }

    fun setChangeAccountVisibility(visibility: Int) {
        changeAccountView.visibility = visibility
    }
}
