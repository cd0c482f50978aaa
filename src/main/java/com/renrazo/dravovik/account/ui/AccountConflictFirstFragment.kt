/*
 * Shows the accounts that conflict over a phone binding as selectable cards and drives deleting
 * one of them. Loaded data reaches onConflictInfoLoaded, which hands it to bindData to build one
 * card per ConflictUserInfo and to wire the card, change-phone and cancel buttons. The selection
 * lives in selectedCard, selectedUserInfo and otherUsers. The cancel button either confirms the
 * deletion directly or first opens a second conflict page and confirms once that page returns
 * RESULT_OK. After a successful deletion, onLogoutSuccess restyles the screen and records state
 * that onBackPressed later reads; most methods and listeners first let PatchProxy run a patched
 * body and return early.
 */
package com.renrazo.dravovik.account.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.google.protobuf.nano.MessageNano
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.CloseEvent
import com.renrazo.base.event.LogoutEvent
import com.renrazo.base.common.BaseFragment
import com.renrazo.base.dialog.ImitateIOSLoadingDialog
import com.renrazo.base.utility.ViewBackPressHelper.OnBackPressListener
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.account.presenter.AccountConflictPresenter
import com.renrazo.dravovik.account.view.AccountConflictView
import com.renrazo.dravovik.account.widget.AccountConflictCard
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.renrazo.dravovik.model.nano.UserConflictInfoResponse
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

@RouteFragment
class AccountConflictFirstFragment : BaseFragment<MvpPresenter<*>>(), OnBackPressListener, AccountConflictView {

    /**
     * The framework calls this to build the presenter. Delegating to newPresenter yields the
     * concrete AccountConflictPresenter type that the later casts of getPresenter() depend on.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.account_conflict_fragment
    }

    fun onInitListeners() {
    }

    fun newPresenter(context: Context?): AccountConflictPresenter {
        // When PatchProxy supports a patch for this method, the patched body runs and its result
        // is returned instead of the code below; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 13631, arrayOf(Context::class.java), AccountConflictPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 13631, arrayOf(Context::class.java), AccountConflictPresenter::class.java) as AccountConflictPresenter
        }
        return AccountConflictPresenter(context)
    }

    /**
     * Built lazily on the first confirm click and reused afterwards. It is shown while the
     * presenter deletes the account and dismissed by onLogoutSuccess or onLogoutFailed.
     */
    private var loadingDialog: ImitateIOSLoadingDialog? = null
    /**
     * Set in bindData when any card's canBeSelected is true. It decides whether the cancel button
     * is shown or the screen switches to the green change-phone layout.
     */
    private var hasSelectableAccount = false
    /**
     * bindData and the card click handler keep an invariant: selectedUserInfo is the chosen card's
     * info, and otherUsers holds the unchosen ones, so the two never share an entry.
     */
    private var selectedUserInfo: ConflictUserInfo? = null
    private val otherUsers = HashSet<ConflictUserInfo>()
    /**
     * The card currently drawn as selected. It is compared by reference in the click handler, so
     * tapping it again does nothing.
     */
    private var selectedCard: AccountConflictCard? = null
    /**
     * Both flags are set only by onLogoutSuccess. onBackPressed reads them to choose between
     * logging out, posting CloseEvent(1), or simply finishing the activity.
     */
    private var isLogoutRequested = false
    private var isCurrentUser = false

    /**
     * Sets the toolbar title and routes the toolbar's back action to onBackPressed. Cards and
     * button handlers are added later by bindData.
     */
    override fun initViews(view: View?, bundle: Bundle? ) {
        if (PatchProxy.isSupport(arrayOf(view, bundle), this, changeQuickRedirect, false, 13632, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, bundle), this, changeQuickRedirect, false, 13632, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        view?.findViewById<CommonToolbarLayout>(R.id.title_bar)?.setTitle(R.string.account_bind_conflict_handle)
        view?.findViewById<CommonToolbarLayout>(R.id.title_bar)?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                if (PatchProxy.isSupport(arrayOf(action), this, changeQuickRedirect, false, 13651, arrayOf(Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(action), this, changeQuickRedirect, false, 13651, arrayOf(Int::class.java), Void.TYPE)
                    return
                }
                // 4 is the toolbar's back action
                if (action == 4) {
                    onBackPressed()
                }
            }
        })
        view?.findViewById<TextView>(R.id.change_phone)?.isSelected = true

    }

    /**
     * Asks the presenter to fetch the conflict info again. A successful result that reaches
     * onConflictInfoLoaded rebuilds every card.
     */
    fun onRetryClick(v: View?) {
        if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 13633, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 13633, arrayOf(View::class.java), Void.TYPE)
            return
        }
        val presenter: AccountConflictPresenter? = getPresenter() as AccountConflictPresenter?
        presenter?.loadConflictInfo()
    }

    companion object {
        /**
         * Every PatchProxy check in this class reads this field, including the checks inside
         * anonymous listeners, which resolve the name to this companion field.
         */
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Subscriber
    private fun onLogoutEvent(event: LogoutEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 13634, arrayOf(LogoutEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 13634, arrayOf(LogoutEvent::class.java), Void.TYPE)
            return
        }

        // A failed logout is ignored and leaves the screen unchanged.
        if (!event.isSuccess) {
            return
        }
        // CloseEvent is posted first. The login page then opens 600 ms later on the main thread,
        // prefilled with the presenter's phone number and area code and with auto-send set to
        // true.
        BusProvider.post(CloseEvent())

        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(object :Runnable {
            override fun run() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13652, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13652, arrayOf(), Void.TYPE)
                    return
                }
                val bundle = Bundle()
                bundle.putString("login_phone_num", (getPresenter() as AccountConflictPresenter).getLoginPhoneNum())
                bundle.putString("login_phone_area_code", (getPresenter() as AccountConflictPresenter).getAreaCode())
                bundle.putBoolean("login_phone_auto_send", true)
                LoginManager.getInstance().openLogin(context, bundle)
            }
        }, 600)

    }

    /**
     * Rebuilds the whole screen from one response, so it can run again after a retry. Cards,
     * selection and the selectable flag are cleared before they are filled in again.
     */
    private fun bindData(response: UserConflictInfoResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 13635, arrayOf(UserConflictInfoResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 13635, arrayOf(UserConflictInfoResponse::class.java), Void.TYPE)
            return
        }
        // The top line wraps response.topText in a string resource, and two ranges of it are then
        // colored g500.
        val str = SpannableStringBuilder(
                getString(R.string.account_conflict_top_text, response.topText)
        )
        if (str.length > 0) {
            // The first span starts at index 3 and is as long as topText. For example, a topText
            // of 11 characters colors indices 3 through 13, with the end index 14 exclusive.
            str.setSpan(
                    ForegroundColorSpan(
                            resources.getColor(R.color.g500)
                    ),
                    3,
                    response.topText.length + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The second span covers the six characters that end just before the last one. For a
            // 40-character string that is indices 33 through 38.
            str.setSpan(
                    ForegroundColorSpan(
                            resources.getColor(R.color.g500)
                    ),
                    str.length - 7,
                    str.length - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        view?.findViewById<TextView>(R.id.phone_text)?.text = str

        // Clearing the container and the selection first keeps a repeated bindData from stacking
        // duplicate cards or leaving a stale selection behind.
        view?.findViewById<LinearLayout>(R.id.conflict_card_container)?.removeAllViews()
        otherUsers.clear()
        selectedCard = null
        selectedUserInfo = null
        hasSelectableAccount = false

        response.userInfo?.forEach {
            val card = AccountConflictCard(context)
            view?.findViewById<LinearLayout>(R.id.conflict_card_container)?.addView(card, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The card's callback logs the current session out through LoginManager with the
            // reason "user_logout".
            card.bind(it, {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13647, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13647, arrayOf(), Void.TYPE)
                    return@bind
                }
                LoginManager.getInstance().logout("user_logout")
            })
            // An entry marked defaultSelected becomes the initial selection, and every other entry
            // goes into otherUsers.
            if (it.defaultSelected) {
                selectedCard = card
                selectedUserInfo = it
            } else {
                otherUsers.add(it)
            }
            // The tag carries the ConflictUserInfo so that the click handlers and onLogoutSuccess
            // can read it back from the view.
            card.tag = it
            if (it.canBeSelected) {
                hasSelectableAccount = true
            }
        }

        // With at least one selectable account, the cancel button appears. Otherwise the cancel
        // button and bind hint are hidden, change_phone is restyled green with white text, and
        // bottom_hint shows response.bottomText.
        if (hasSelectableAccount) {
            view?.findViewById<TextView>(R.id.cancel_selected_account)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.change_phone)?.background = resources.getDrawable(R.drawable.cancel_account_bg_green)
            view?.findViewById<TextView>(R.id.change_phone)?.isSelected = true
            view?.findViewById<TextView>(R.id.change_phone)?.setTextColor(resources.getColor(R.color.wh500))
            view?.findViewById<TextView>(R.id.cancel_selected_account)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.bind_hint)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.bottom_hint)?.text = response.bottomText
            view?.findViewById<TextView>(R.id.bottom_hint)?.visibility = View.VISIBLE
        }

        // Click listeners are attached only after all cards are added. Any child that is not an
        // AccountConflictCard is skipped by the safe cast.
        val childCount = view?.findViewById<LinearLayout>(R.id.conflict_card_container)?.childCount ?: 0
        for (i in 0 until childCount) {
            val card = view?.findViewById<LinearLayout>(R.id.conflict_card_container)?.getChildAt(i) as? AccountConflictCard
            card?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 13648, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 13648, arrayOf(View::class.java), Void.TYPE)
                        return
                    }
                    if (selectedCard == card) {
                        return
                    }
                    val conflictUserInfo = card?.tag as? ConflictUserInfo
                    selectedCard?.setCardSelected(false)
                    card?.setCardSelected(true)
                    selectedCard = card
                    setCancelSelected(true)
                    // This swaps the selection: the previously chosen info goes back into
                    // otherUsers and the newly chosen one is removed, which keeps the
                    // selectedUserInfo/otherUsers invariant.
                    selectedUserInfo?.let {
                        otherUsers.add(
                                it
                        )
                    }
                    otherUsers.remove(conflictUserInfo)
                    selectedUserInfo = conflictUserInfo
                }

            })
        }
        // The cancel button starts in its selected state only when a default card was chosen.
        setCancelSelected(selectedCard != null)

        // change_phone acts like back, so after a deletion it leads into the same branch of
        // onBackPressed.
        view?.findViewById<TextView>(R.id.change_phone)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 13649, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 13649, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                onBackPressed()
            }
        })
        view?.findViewById<TextView>(R.id.cancel_selected_account)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 13650, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 13650, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // With no card chosen, a toast asks the user to pick one. An account with neither
                // inSubscribe nor activationCode goes straight to the confirm dialog; any other
                // account opens the second conflict page first.
                if (selectedCard == null) {
                    ToastUtils.showToast(context, "请选择要注销的账号")
                } else {
                    val tag = selectedCard?.tag as? ConflictUserInfo
                            ?: return

                    if (!tag.inSubscribe && !tag.activationCode) {
                        showConfirmDialog()
                    } else {
                        openConflictSecond(tag)
                    }
                }
            }

        })

    }

    private fun openConflictSecond(tag: ConflictUserInfo) {
        if (PatchProxy.isSupport(arrayOf(tag), this, changeQuickRedirect, false, 13636, arrayOf(ConflictUserInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(tag), this, changeQuickRedirect, false, 13636, arrayOf(ConflictUserInfo::class.java), Void.TYPE)
            return
        }
        //打开账号冲突页面二
        val bundle = Bundle()
        // The chosen info travels as nano-protobuf bytes together with the presenter's ticket and
        // mobile. Request code 1 must match the check in onActivityResult.
        bundle.putByteArray("KEY_CONFLICT_USER_INFO", MessageNano.toByteArray(tag))
        bundle.putString("ticket", (getPresenter() as AccountConflictPresenter).getTicket())
        bundle.putString("mobile", (getPresenter() as AccountConflictPresenter).getMobile())
        SchemaHandler.openSchemaForResult(this, "//account/conflict_second", 1, bundle);
    }

    /**
     * Only toggles the cancel button's selected state, which shows whether a card is chosen.
     */
    private fun setCancelSelected(b: Boolean) {
        if (PatchProxy.isSupport(arrayOf(b), this, changeQuickRedirect, false, 13637, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(b), this, changeQuickRedirect, false, 13637, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        view?.findViewById<TextView>(R.id.cancel_selected_account)?.isSelected = b
    }

    override fun onConflictInfoLoaded(success: Boolean, response: UserConflictInfoResponse?) {
        if (PatchProxy.isSupport(arrayOf(success, response), this, changeQuickRedirect, false, 13638, arrayOf(Boolean::class.java, UserConflictInfoResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(success, response), this, changeQuickRedirect, false, 13638, arrayOf(Boolean::class.java, UserConflictInfoResponse::class.java), Void.TYPE)
            return
        }
        // Results that arrive after the fragment is removed are dropped, because bindData needs
        // views and resources. Failed or null responses also leave the screen unchanged.
        if (!isAdded || isDetached) {
            return
        }
        if (success) {
            response?.let {
                bindData(it)
            }
        }
    }

    override fun onLogoutSuccess(info: ConflictUserInfo) {
        if (PatchProxy.isSupport(arrayOf(info), this, changeQuickRedirect, false, 13639, arrayOf(ConflictUserInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info), this, changeQuickRedirect, false, 13639, arrayOf(ConflictUserInfo::class.java), Void.TYPE)
            return
        }
        loadingDialog?.dismiss()
        isLogoutRequested = true
        // Compares the deleted user's id with the signed-in user's id. Together with
        // isLogoutRequested, this changes what back does.
        isCurrentUser = info.userId == LoginManager.getInstance().getUserId()
        val childCount = view?.findViewById<LinearLayout>(R.id.conflict_card_container)?.childCount ?: 0
        // Only the card whose userId matches info.userId is marked as logged out; every other card
        // gets setLoggedOut(false).
        for (i in 0 until childCount) {
            val card = view?.findViewById<LinearLayout>(R.id.conflict_card_container)?.getChildAt(i) as? AccountConflictCard
            val tag = card?.tag as? ConflictUserInfo
            card?.setLoggedOut(info.userId == tag?.userId)
        }
        view?.findViewById<TextView>(R.id.bottom_hint)?.visibility = View.VISIBLE
        // The hint texts depend on who was deleted. For the signed-in user they use info.nickname;
        // otherwise they use the presenter's conflict account name.
        if (isCurrentUser) {
            view?.findViewById<TextView>(R.id.bind_hint)?.text = getString(R.string.account_logout_current_user_top_text, info.nickname)
            view?.findViewById<TextView>(R.id.bottom_hint)?.text = getString(R.string.account_logout_current_user_bottom_text, info.nickname)
        } else {
            view?.findViewById<TextView>(R.id.bind_hint)?.text = getString(R.string.account_logout_conflict_user_top_text, "冲突", (getPresenter() as AccountConflictPresenter).getConflictAccountName(), "冲突", "当前")
            view?.findViewById<TextView>(R.id.bottom_hint)?.text = getString(R.string.account_logout_conflict_user_bottom_text, (getPresenter() as AccountConflictPresenter).getConflictAccountName())

        }
        // The cancel button is hidden and change_phone becomes the relabeled green button, so the
        // only way forward is through onBackPressed.
        view?.findViewById<TextView>(R.id.cancel_selected_account)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.change_phone)?.background = resources.getDrawable(R.drawable.cancel_account_bg_green)
        view?.findViewById<TextView>(R.id.change_phone)?.isSelected = true
        view?.findViewById<TextView>(R.id.change_phone)?.text = "完成"
        view?.findViewById<TextView>(R.id.change_phone)?.setTextColor(resources.getColor(R.color.wh500))
        view?.findViewById<TextView>(R.id.phone_text)?.visibility = View.GONE
    }

    override fun onLogoutFailed(tips: String) {
        if (PatchProxy.isSupport(arrayOf(tips), this, changeQuickRedirect, false, 13640, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(tips), this, changeQuickRedirect, false, 13640, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Dismisses the loading dialog and shows the failure text as a long toast. The selection
        // stays as it was, so the user can try again.
        loadingDialog?.dismiss()
        ToastUtils.showLongToast(context, tips)
    }

    @Subscriber
    private fun onCloseEvent(event: CloseEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 13641, arrayOf(CloseEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 13641, arrayOf(CloseEvent::class.java), Void.TYPE)
            return
        }
        // Finishes the hosting activity whenever a CloseEvent reaches this subscriber, including
        // the one that onLogoutEvent posts.
        activity?.finish()
    }

    private fun showConfirmDialog() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13642, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13642, arrayOf(), Void.TYPE)
            return
        }
        // The confirm callback builds the loading dialog only once and reuses it afterwards.
        // Cancelling that loading dialog finishes the activity.
        val dialog = ConflictLogoutDialog(context!!, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 13653, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 13653, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                if (loadingDialog == null) {
                    val builder = ImitateIOSLoadingDialog.Builder(context!!)
                    builder.setMessage(context!!.getString(R.string.account_logout_loading_text))
                    builder.setCancelable(true)
                    builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
                        override fun onCancel(dialog: DialogInterface?) {
                            if (PatchProxy.isSupport(arrayOf(dialog), this, changeQuickRedirect, false, 13654, arrayOf(DialogInterface::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(dialog), this, changeQuickRedirect, false, 13654, arrayOf(DialogInterface::class.java), Void.TYPE)
                                return
                            }
                            activity?.finish()
                        }

                    })
                    loadingDialog = builder.create()

                }
                loadingDialog?.show()
                // With no chosen account, or with otherUsers empty, no logout request is made.
                // Otherwise the first element of otherUsers is passed, which follows HashSet
                // iteration order rather than the order of the cards.
                if (selectedUserInfo == null || otherUsers.isEmpty()) {
                    return
                }
                (getPresenter() as AccountConflictPresenter).logoutAccount(selectedUserInfo!!, otherUsers.first())
            }

        })

        dialog.setupDialog()
        dialog.show()
    }

    /**
     * Always consumes the back press. Before any deletion it just finishes the activity. After
     * deleting the signed-in account it calls LoginManager logout, and after deleting the other
     * account it posts CloseEvent(1).
     */
    override fun onBackPressed(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 13643, arrayOf(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 13643, arrayOf(), Boolean::class.java) as Boolean
        }
        if (isLogoutRequested) {
            if (isCurrentUser) {
                LoginManager.getInstance().logout("user_logout")
            } else {
                BusProvider.post(CloseEvent(1))
            }
        } else {
            activity?.finish()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 13644, arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 13644, arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one openConflictSecond uses. Only an OK result from that page
        // leads to the confirm dialog; any other result leaves the screen unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showConfirmDialog()
        }
    }
}
