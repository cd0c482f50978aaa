/*
 * Shows two accounts that conflict over one mobile number and lets the user log one of them out.
 * setupListeners wires the controls and starts loading; the presenter's data comes back through
 * showConflictInfo or showError. The user picks an account through itemSelectListener, which
 * stores it in conflictUserInfo. The logout button then opens a confirmation dialog that calls
 * presenter.logoutUser. A successful logout arrives in onLogoutSuccess, which updates both items
 * and sets logoutDone, so the activity result becomes RESULT_OK.
 */
package com.renrazo.dravovik.account.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.k
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.event.AccountLogoutEvent
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.MainHandler
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.LoadingDialog
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.account.presenter.BindMobileConflictPresenter
import com.renrazo.dravovik.account.utils.AccountUtils
import com.renrazo.dravovik.account.view.BindMobileConflictView
import com.renrazo.dravovik.account.widget.BindMobileConflictAccountItem
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.renrazo.dravovik.model.nano.UserConflictInfoResponse
import com.ss.android.messagebus.BusProvider

@RouteFragment
class BindMobileConflictFragment : BaseAccountFragment<BindMobileConflictPresenter>(), BindMobileConflictView {

    private var toolbar: CommonToolbarLayout? = null
    private var descText: TextView? = null
    private var currentUserItem: BindMobileConflictAccountItem? = null
    private var conflictUserItem: BindMobileConflictAccountItem? = null
    private var changeMobileView: TextView? = null
    private var logoutSelectUserView: TextView? = null
    private var finishView: TextView? = null
    private var handleResultView: TextView? = null
    private var exceptionView: ExceptionView? = null

    /**
     * Account chosen in either item, or null until the user picks one; the logout button does
     * nothing while it is null.
     */
    private var conflictUserInfo: ConflictUserInfo? = null
    /**
     * Built on the first confirmed logout and reused for later attempts; it is dismissed on
     * success and on any tip.
     */
    private var loadingDialog2: LoadingDialog? = null
    /**
     * Set only by onLogoutSuccess; the toolbar close action reports RESULT_OK when it is true and
     * RESULT_CANCELED otherwise.
     */
    private var logoutDone = false

    override fun createPresenter(context: Context?): BindMobileConflictPresenter = BindMobileConflictPresenter(context)

    override fun bindViews(contentView: View, bundle: Bundle?) {
        toolbar = contentView.findViewById(R.id.toolbar)
        descText = contentView.findViewById(R.id.bind_mobile_conflict_desc)
        currentUserItem = contentView.findViewById(R.id.current_user)
        conflictUserItem = contentView.findViewById(R.id.conflict_user)
        changeMobileView = contentView.findViewById(R.id.change_mobile)
        logoutSelectUserView = contentView.findViewById(R.id.logout_select_user)
        finishView = contentView.findViewById(R.id.finish)
        handleResultView = contentView.findViewById(R.id.handle_result)
        exceptionView = contentView.findViewById(R.id.exception_view)
    }

    /**
     * Loading starts at the end, so the error retry callback and the item listeners already exist
     * when the first result arrives.
     */
    override fun setupListeners(contentView: View) {
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(method: Int) {
                // Only action code 4 is handled; any other toolbar action is ignored.
                if (method == 4) {
                    activity?.setResult(if (logoutDone) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                    activity?.finish()
                }
            }
        })
        toolbar?.setTitle(getString(R.string.account_bind_conflict_handle))

        // Choosing another mobile number always ends the flow as cancelled, even after a logout.
        changeMobileView?.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        logoutSelectUserView?.setOnClickListener {
            if (conflictUserInfo == null) {
                return@setOnClickListener
            }
            showLogoutDialog()
        }

        // Both items share one listener, so selecting either one updates the selected state of
        // both.
        currentUserItem?.setOnItemSelectChangedListener(itemSelectListener)
        conflictUserItem?.setOnItemSelectChangedListener(itemSelectListener)

        loadConflictUsers()
    }

    override fun getLayoutId() = R.layout.account_bind_mobile_confict_layout

    override fun onPageHidden() {
    }

    override fun onDestroyView2() {
    }

    /**
     * The retry callback reloads through loadConflictUsers, which shows loading again before the
     * presenter call.
     */
    override fun showError() {
        exceptionView?.showError(Handler.Callback {
            loadConflictUsers()
            true
        })
    }

    override fun showConflictInfo(response: UserConflictInfoResponse) {
        exceptionView?.hide()
        // 描述信息
        descText?.text = response.topText

        // With fewer than two entries only the top text is shown, and both items stay unbound.
        if (response.userInfo.size < 2) {
            return
        }

        // 冲突用户信息
        currentUserItem?.bindUserInfo(response.userInfo[0])
        // Entry 0 fills the current-user item and entry 1 fills the conflict-user item.
        conflictUserItem?.bindUserInfo(response.userInfo[1])

        // 合并提示语
        if (!k.a(response.bottomText)) {
            // In this branch the logout choice is removed; only the result text and a finish
            // button that reports RESULT_CANCELED remain.
            changeMobileView?.visibility = View.GONE
            logoutSelectUserView?.visibility = View.GONE

            handleResultView?.text = response.bottomText
            handleResultView?.visibility = View.VISIBLE
            finishView?.text = getString(R.string.account_conflict_change_mobile)
            finishView?.visibility = View.VISIBLE
            finishView?.setOnClickListener {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
        }
    }

    private fun loadConflictUsers() {
        exceptionView?.showLoading()
        presenter.loadConflictInfo()
    }

    override fun onLogoutSuccess(userInfo: ConflictUserInfo) {
        // Set first so that closing from the toolbar returns RESULT_OK even if the user never taps
        // finish.
        logoutDone = true

        // 关闭loading弹窗
        loadingDialog2?.dismiss()

        // 设置两个用户信息的已退出状态
        currentUserItem?.setItemLogout(userInfo)
        // Both items receive the logged-out user, so each one can compare it with the user it
        // holds.
        conflictUserItem?.setItemLogout(userInfo)

        changeMobileView?.visibility = View.GONE
        logoutSelectUserView?.visibility = View.GONE

        finishView?.visibility = View.VISIBLE
        handleResultView?.visibility = View.VISIBLE

        // Holds the id of the account that was kept. For example, if the current item held the
        // logged-out user A and the conflict item holds B, saveConflictResult(A, B) is called.
        var nDeleteUserId: String? = null
        if (currentUserItem?.containsUser(userInfo) == true) {
            nDeleteUserId = conflictUserItem?.currentItemUserId
            descText?.text = getString(R.string.account_logout_current_user_top_text, userInfo.nickname.toString())
            handleResultView?.text = getString(R.string.account_logout_current_user_bottom_text, userInfo.nickname.toString())

            // The logged-out account was the local one, so the stored login is cleared here.
            LoginManager.getInstance().clearLoginInfo()
        } else if (conflictUserItem?.containsUser(userInfo) == true) {
            nDeleteUserId = currentUserItem?.currentItemUserId
            descText?.text = getString(R.string.account_logout_conflict_user_top_text, presenter.getBindMobile())
            handleResultView?.text = getString(R.string.account_logout_conflict_user_bottom_text, presenter.getBindMobile())

            // The other account was logged out, so only a logout event is posted and local login
            // info is kept.
            BusProvider.post(AccountLogoutEvent())
        }

        // Finishing here returns RESULT_OK. The activity finishes first, and the account refresh
        // runs 300 ms later, only when the current user was the one logged out.
        finishView?.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()

            MainHandler.getHandler().postDelayed({
                if (currentUserItem?.containsUser(userInfo) == true) { // 刷新自身帐号信息
                    LoginManager.getInstance().refreshAccount(context?.applicationContext, "")
                }
            }, 300)
        }

        // If neither item held the user, nothing is saved and the top and bottom texts stay
        // unchanged.
        if (nDeleteUserId != null) {
            AccountUtils.saveConflictResult(userInfo.userId, nDeleteUserId)
        }
    }

    /**
     * The loading dialog is dismissed first so the toast is not hidden behind it.
     */
    override fun showTips(tips: String) {
        loadingDialog2?.dismiss()
        ToastUtils.showToast(context, tips)
    }

    private fun showLogoutDialog() {
        conflictUserInfo?.let {
            // The selection is captured when the dialog opens, so a later tap on an item does not
            // change which user is logged out.
            val dialog = ConflictRetryDialog(context, View.OnClickListener {_ ->
                if (loadingDialog2 == null) {
                    val builder = LoadingDialog.LoadingDialogBuilder(context!!)
                    builder.setMessage(context!!.getString(R.string.account_logout_loading_text))
                    builder.setCancelable(true)
                    // Cancelling the loading dialog closes the whole activity, and no result is
                    // set here.
                    builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
                        override fun onCancel(di: DialogInterface?) {
                            activity?.finish()
                        }
                    })
                    loadingDialog2 = builder.build()
                }
                loadingDialog2?.show()
                presenter.logoutUser(it)
            })
            dialog.initViews()
            dialog.show()
        }
    }

    /**
     * Stores the chosen account and passes it to both items, so each one can update its own
     * selected state.
     */
    private val itemSelectListener = object : BindMobileConflictAccountItem.OnItemSelectChangedListener {
        override fun onItemSelected(info: ConflictUserInfo?) {
            conflictUserInfo = info
            currentUserItem?.updateSelectedState(conflictUserInfo)
            conflictUserItem?.updateSelectedState(conflictUserInfo)
        }
    }
}
