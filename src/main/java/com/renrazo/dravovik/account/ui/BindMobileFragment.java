/*
 * Lets the user bind a mobile number from an area code label, a number field and an auth code
 * field, with buttons to send a code and to confirm. Both buttons check the number, and confirm
 * also checks the code. They then pass the area code text joined to the trimmed number, e.g. "+1"
 * and "5550100" give "+15550100", to the presenter. The presenter drives the screen back through
 * updateResendCountdown, showConfirmDialog, showConflictTips and showLoginTips. The area code
 * comes from the base class's picker through onAreaCodeSelected. When the presenter says binding
 * is required, back asks the user to confirm a logout that finishes the activity and opens login
 * 300 ms later.
 */
package com.renrazo.dravovik.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.l;
import com.bytedance.frameworks.base.mvp.d;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.OlBaseActivity;
import com.renrazo.base.common.CommonDialog;
import com.renrazo.base.contract.FragmentHostContract;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.utility.InputMethodUtils;
import com.renrazo.base.utility.MainHandler;
import com.renrazo.base.utility.OnSingleClickListener;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.account.presenter.BindMobilePresenter;
import com.renrazo.dravovik.account.utils.AreaCodeUtils;
import com.renrazo.dravovik.account.view.BindMobileView;

@RouteFragment
public class BindMobileFragment extends BaseAccountFragment implements FragmentHostContract.BaseView, BindMobileView {
    private TextView areaCodeTv;
    private ImageView authCodeClear;
    private EditText authCodeEdit;
    private TextView bindMobileDesc;
    private BindConfirmDialog confirmDialog;
    private TextView confirmButton;
    private ImageView mobileNumClear;
    private EditText mobileNumEdit;
    private TextView sendAuthCodeTv;
    private CommonToolbarLayout toolbar;

    /**
     * Returns whatever newPresenter builds; it has to be a BindMobilePresenter, because the
     * handlers below cast getPresenter() to that type.
     */
    @Override
    @NonNull
    protected d createPresenter(Context context) {
        return newPresenter(context);
    }

    @NonNull
    protected BindMobilePresenter newPresenter(Context context) {
        return new BindMobilePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_bind_mobile_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.toolbar = (CommonToolbarLayout) view.findViewById(R.id.toolbar);
        this.areaCodeTv = (TextView) view.findViewById(R.id.area_code_tv);
        this.sendAuthCodeTv = (TextView) view.findViewById(R.id.tv_send_auth_code);
        this.mobileNumEdit = (EditText) view.findViewById(R.id.edt_mobile_num);
        this.mobileNumClear = (ImageView) view.findViewById(R.id.mobile_num_clear);
        this.authCodeEdit = (EditText) view.findViewById(R.id.edt_auth_code);
        this.authCodeClear = (ImageView) view.findViewById(R.id.auth_code_clear);
        this.confirmButton = (TextView) view.findViewById(R.id.btn_confirm);
        this.bindMobileDesc = (TextView) view.findViewById(R.id.bind_mobile_desc);
    }

    @Override
    protected void onViewsCreated(View view, Bundle savedInstanceState) {
        // The title, description and confirm label all come from the presenter, so the same layout
        // can serve whatever cases the presenter tells apart.
        this.toolbar.setTitle(((BindMobilePresenter) getPresenter()).getTitle());
        this.toolbar.getTextView(2).getPaint().setFakeBoldText(true);
        l.a(this.authCodeClear, 10, 10, 10, 10);
        l.a(this.mobileNumClear, 10, 10, 10, 10);
        this.bindMobileDesc.setText(((BindMobilePresenter) getPresenter()).getDescription());
        this.confirmButton.setText(((BindMobilePresenter) getPresenter()).getConfirmText());
        // initSwipeBack runs only when binding is required and the host activity is an
        // OlBaseActivity; in any other case the call is skipped.
        if (((BindMobilePresenter) getPresenter()).isBindRequired() && (getActivity() instanceof OlBaseActivity)) {
            ((OlBaseActivity) getActivity()).initSwipeBack();
        }
        // This is only the starting value; onAreaCodeSelected replaces it with the code picked in
        // the list.
        this.areaCodeTv.setText(AreaCodeUtils.Companion.getDefaultAreaCode());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindListeners(View view) {
        this.toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
            @Override
            public final void onToolbarActionClick(int actionType) {
                BindMobileFragment.this.onToolbarAction(actionType);
            }
        });
        this.mobileNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes 8 (Android's View.GONE) when the field is empty and 0 (View.VISIBLE)
                // otherwise, using the same values as onMobileFocusChanged.
                l.a(BindMobileFragment.this.mobileNumClear, TextUtils.isEmpty(s) ? 8 : 0);
            }
        });
        this.mobileNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                BindMobileFragment.this.onMobileFocusChanged(v, hasFocus);
            }
        });
        this.mobileNumClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BindMobileFragment.this.clearMobileNum(v);
            }
        });
        this.sendAuthCodeTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The empty check has to come first, because TextUtils.isDigitsOnly returns true
                // for an empty string, so an empty number would get past the digit check alone.
                if (TextUtils.isEmpty(BindMobileFragment.this.mobileNumEdit.getText().toString().trim())) {
                    ToastUtils.showToast(BindMobileFragment.this.getActivity(), R.string.account_mobile_num_error);
                } else if (!TextUtils.isDigitsOnly(BindMobileFragment.this.mobileNumEdit.getText().toString().trim())) {
                    ToastUtils.showToast(BindMobileFragment.this.getActivity(), R.string.account_mobile_num_invalid);
                } else {
                    ((BindMobilePresenter) BindMobileFragment.this.getPresenter()).sendAuthCode(BindMobileFragment.this.areaCodeTv.getText().toString() + BindMobileFragment.this.mobileNumEdit.getText().toString().trim());
                    // Moves the cursor to the code field once the request is sent, since the code
                    // is the next thing to type.
                    BindMobileFragment.this.authCodeEdit.requestFocus();
                }
            }
        });
        this.authCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                l.a(BindMobileFragment.this.authCodeClear, TextUtils.isEmpty(s) ? 8 : 0);
            }
        });
        this.authCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                BindMobileFragment.this.onAuthCodeFocusChanged(v, hasFocus);
            }
        });
        this.authCodeClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BindMobileFragment.this.clearAuthCode(v);
            }
        });
        // The checks run in a fixed order: number empty, code empty, then number not all digits.
        // Only the first failure shows a toast, and the presenter is called only when all three
        // pass.
        this.confirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (TextUtils.isEmpty(BindMobileFragment.this.mobileNumEdit.getText().toString().trim())) {
                    ToastUtils.showToast(BindMobileFragment.this.getActivity(), R.string.account_mobile_num_error);
                } else if (TextUtils.isEmpty(BindMobileFragment.this.authCodeEdit.getText().toString().trim())) {
                    ToastUtils.showToast(BindMobileFragment.this.getActivity(), R.string.account_auth_code_error);
                } else if (!TextUtils.isDigitsOnly(BindMobileFragment.this.mobileNumEdit.getText().toString().trim())) {
                    ToastUtils.showToast(BindMobileFragment.this.getActivity(), R.string.account_mobile_num_invalid);
                } else {
                    ((BindMobilePresenter) BindMobileFragment.this.getPresenter()).bindMobile(BindMobileFragment.this.areaCodeTv.getText().toString().trim() + BindMobileFragment.this.mobileNumEdit.getText().toString().trim(), BindMobileFragment.this.authCodeEdit.getText().toString().trim());
                    // The keyboard is hidden only after a request is sent; when a check fails it
                    // stays up so the user can correct the input.
                    InputMethodUtils.hideSoftInput(BindMobileFragment.this.getActivity());
                }
            }
        });
        this.areaCodeTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BindMobileFragment.this.openAreaCodePicker();
            }
        });
    }

    /**
     * The null check covers a toolbar click that arrives after the fragment has lost its activity,
     * when getActivity() returns null.
     */
    private void onToolbarAction(int actionType) {
        // 4 is the toolbar's back action
        if (actionType == 4 && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void onMobileFocusChanged(View v, boolean hasFocus) {
        // Unlike the text watcher, this also needs focus: the value passed is 0 only when the
        // field is focused and not empty, and 8 on losing focus.
        l.a(this.mobileNumClear, (!hasFocus || TextUtils.isEmpty(this.mobileNumEdit.getText())) ? 8 : 0);
    }

    private void clearMobileNum(View view) {
        this.mobileNumEdit.setText("");
    }

    private void onAuthCodeFocusChanged(View v, boolean hasFocus) {
        // Same rule as onMobileFocusChanged, applied to the auth code field and its clear icon.
        l.a(this.authCodeClear, (!hasFocus || TextUtils.isEmpty(this.authCodeEdit.getText())) ? 8 : 0);
    }

    private void clearAuthCode(View view) {
        this.authCodeEdit.setText("");
    }

    /**
     * A time of 0 ends the countdown: the button is enabled again and shows the plain resend text.
     * Any other value, e.g. 30, disables it and formats resend_info_time with 30. The isEnabled
     * checks skip setEnabled when the state is already right.
     */
    @Override
    public void updateResendCountdown(int time) {
        if (time == 0) {
            if (!this.sendAuthCodeTv.isEnabled()) {
                this.sendAuthCodeTv.setEnabled(true);
            }
            this.sendAuthCodeTv.setText(getString(R.string.resend_info));
            return;
        }
        if (this.sendAuthCodeTv.isEnabled()) {
            this.sendAuthCodeTv.setEnabled(false);
        }
        this.sendAuthCodeTv.setText(getString(R.string.resend_info_time, Integer.valueOf(time)));
    }

    @Override
    public void showConfirmDialog() {
        // One dialog is made and reused; the number and area code are set again on every call,
        // because the user may have edited them since the last time.
        if (this.confirmDialog == null) {
            this.confirmDialog = new BindConfirmDialog(this);
        }
        this.confirmDialog.setMobile(this.areaCodeTv.getText().toString() + this.mobileNumEdit.getText().toString().trim());
        this.confirmDialog.setAreaCode(this.areaCodeTv.getText().toString());
        this.confirmDialog.refreshViews();
        this.confirmDialog.show();
    }

    @Override
    public void showConflictTips() {
        // A new dialog is built on each call, and its only button has a null listener, so tapping
        // it does nothing beyond what CommonDialog itself does.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(getString(R.string.huawei_mobile_bind_conflict_tips_content));
        dialog.setPositiveButton(getString(R.string.got_it_text), null);
        dialog.build();
        dialog.show();
    }

    @Override
    public void showLoginTips() {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(getString(R.string.mobile_login_tips_content));
        dialog.setPositiveButton(getString(R.string.got_it_text), null);
        dialog.setTitle(R.string.bind_fail);
        dialog.build();
        dialog.show();
    }

    /**
     * The base class calls this only for a non-empty "area_code" from a RESULT_OK result of the
     * picker, which is request code 1.
     */
    @Override
    protected void onAreaCodeSelected(String areaCode) {
        super.onAreaCodeSelected(areaCode);
        this.areaCodeTv.setText(areaCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for request code 2 finishes the host activity. super still runs afterwards,
        // so a picker result with request code 1 is still handled there.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && getActivity() != null) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean handleBackPress() {
        // when binding is required, leaving means logging out
        if (!((BindMobilePresenter) getPresenter()).isBindRequired()) {
            return false;
        }
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitleText(getString(R.string.account_bind_conflict_logout_title));
        dialog.setMessage(getString(R.string.huawei_mobile_bind_save));
        dialog.setPositiveButton(getString(R.string.huawei_mobile_bind_save_positive), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BindMobileFragment.this.onConfirmLogout(view);
            }
        });
        // Cancel has a null listener, so choosing it leaves the user on this screen still logged
        // in.
        dialog.setNegativeButton(getString(R.string.cancel), null);
        dialog.build();
        dialog.show();
        return true;
    }

    /**
     * The order matters: logout first, then finish the activity unless it is already finishing,
     * then open login after 300 ms on the main handler, once the finish has been requested.
     */
    private void onConfirmLogout(View v) {
        LoginManager.getInstance().logout();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        MainHandler.Companion.getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                BindMobileFragment.relaunchApp(v);
            }
        }, 300L);
    }

    /**
     * Static, so the delayed runnable keeps only the view. It uses the application context,
     * because the activity that owns the view has been finished by the time this runs.
     */
    private static void relaunchApp(View v) {
        LoginManager.getInstance().openLogin(v.getContext().getApplicationContext(), "");
    }
}
