/*
 * Runs the screen where a signed-in user binds a phone number. The user enters an area code, a
 * phone number and a verification code, or, when the presenter's isCarsiMode is true, a single
 * alternate input. Each user action is validated here and then forwarded to AccountBindPresenter.
 * The presenter calls back through the AccountView methods to drive countdowns, dialogs, the
 * loading view and closing the screen. bindViews must run before initViews, initData and
 * initActions, because those dereference the view fields it sets. The inputError flag is shared
 * between showInputError and the text watchers.
 */
package com.renrazo.dravovik.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.OlBaseActivity;
import com.renrazo.base.event.ActionEvent;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.common.dialog.OLStyleDialog;
import com.renrazo.doraemon.utility.BackPressedHelper;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.doraemon.utility.MainHandler;
import com.renrazo.doraemon.utility.SafeClickListener;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.AccountManager2;
import com.renrazo.dravovik.account.carsi.AreaCodeManager;
import com.renrazo.dravovik.account.conflict.AccountBindPresenter;
import com.renrazo.dravovik.account.callback.AccountView;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IProjectModeModule;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.uikit.dialog.ImitateIOSDialog;
import com.renrazo.xspace.utils.WebUrlHelper;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.messagebus.Subscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneFragment extends BaseAccountFragment implements BackPressedHelper.OnBackPressedListener, AccountView {
    /**
     * Static hook read by every PatchProxy.proxy call in this class. Each method passes its own
     * numeric id, and when the returned result reports isSupported, the method returns early,
     * handing back the patch's result if it has one.
     */
    public static ChangeQuickRedirect patchRedirect;

    private TextView agreementLink;
    private ExceptionView exceptionView;

    private CommonToolbarLayout toolbar;

    /**
     * Its text is prefixed directly to the trimmed phone number whenever a number is sent. For
     * example, "+1" and " 5550100 " become "+15550100".
     */
    public TextView countryCodeView;

    public EditText phoneInput;

    public EditText codeInput;
    /**
     * Set by showInputError and cleared by the first edit to codeInput or alternateInput. Because
     * of this flag, clearInputError runs once per error instead of on every keystroke.
     */
    public boolean inputError;

    private TextView confirmButton;
    private TextView primaryHintView;

    private TextView secondaryHintView;
    private TextView voiceCodeButton;
    private TextView sendCodeButton;
    private TextView alternateInput;
    private LinearLayout loginOptionsLayout;
    private LinearLayout accountLayout;
    private LinearLayout phoneLayout;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.a5;
    }

    /**
     * createPresenter delegates here, so an installed patch can supply the presenter. Otherwise
     * each call builds a new AccountBindPresenter for the given context.
     */
    public AccountBindPresenter newPresenter(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30563);
        if (result.isSupported) {
            return (AccountBindPresenter) result.result;
        }
        return new AccountBindPresenter(context);
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30569).isSupported) {
            return;
        }
        super.bindViews(view);
        // Later methods use these fields without null checks; only exceptionView is checked before
        // use.
        this.toolbar = (CommonToolbarLayout) view.findViewById(R.id.bi5);
        this.countryCodeView = (TextView) view.findViewById(R.id.dl);
        this.sendCodeButton = (TextView) view.findViewById(R.id.bow);
        this.phoneInput = (EditText) view.findViewById(R.id.zt);
        this.codeInput = (EditText) view.findViewById(R.id.zs);
        this.confirmButton = (TextView) view.findViewById(R.id.jp);
        this.primaryHintView = (TextView) view.findViewById(R.id.hg);
        this.secondaryHintView = (TextView) view.findViewById(R.id.hi);
        this.voiceCodeButton = (TextView) view.findViewById(R.id.arm);
        this.agreementLink = (TextView) view.findViewById(R.id.ari);
        this.loginOptionsLayout = (LinearLayout) view.findViewById(R.id.aqb);
        this.accountLayout = (LinearLayout) view.findViewById(R.id.arg);
        this.alternateInput = (TextView) view.findViewById(R.id.arl);
        this.phoneLayout = (LinearLayout) view.findViewById(R.id.arh);
        this.exceptionView = (ExceptionView) view.findViewById(R.id.am8);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30558).isSupported) {
            return;
        }
        // Syncs the confirm button with whatever text the inputs hold once data setup runs.
        this.updateConfirmState();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 30568).isSupported) {
            return;
        }
        toolbar.setTitle(((AccountBindPresenter) getPresenter()).getTitle());
        toolbar.getTextView(2).getPaint().setFakeBoldText(true);

        // Both conditions are needed: swipe-back is turned off only for an OlBaseActivity host,
        // and only when isHuawei is true. In the same case onBackPressed intercepts back with a
        // logout confirmation.
        if (((AccountBindPresenter) getPresenter()).isHuawei() && getActivity() instanceof OlBaseActivity) {
            ((OlBaseActivity) getActivity()).disableSwipeBack();
        }

        // Starting prefix for every number sent. onAreaCodeSelected replaces it later.
        countryCodeView.setText(AreaCodeManager.INSTANCE.getCurrentAreaCode());
        // setFlags replaces all the paint's flags rather than
        // adding to them.
        this.agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Shows or hides the presenter-chosen sections, sets their texts and recomputes the
        // confirm button state.
        this.refreshContent();
    }

    /**
     * Uses the selected state rather than enabled, so the button stays clickable and submit still
     * runs its own checks. Nothing is trimmed here: a code input of "  " marks the button
     * selected, but submit then rejects it after trimming.
     */
    private void updateConfirmState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30564).isSupported) {
            return;
        }
        if (((AccountBindPresenter) getPresenter()).isCarsiMode()) {
            confirmButton.setSelected(!TextUtils.isEmpty(alternateInput.getText().toString()));
        } else {
            boolean enabled = !TextUtils.isEmpty(phoneInput.getText().toString())
                    && !TextUtils.isEmpty(this.codeInput.getText().toString());
            this.confirmButton.setSelected(enabled);
        }
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30551).isSupported) {
            return;
        }
        // Toolbar actions are routed to onToolbarAction, which only reacts to action 4.
        this.toolbar.setOnToolbarActionClickListener((action) -> onToolbarAction(action));
        // Only recomputes the confirm state. It does not clear inputError, since showInputError
        // colours only the code and alternate inputs.
        this.phoneInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30524).isSupported) {
                    return;
                }
                BindPhoneFragment.this.updateConfirmState();
            }
        });
        this.sendCodeButton.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30526).isSupported) {
                    return;
                }
                // The empty check must come first, because TextUtils.isDigitsOnly returns true for
                // an empty string. A "+" typed into the phone field fails the digits check, since
                // the area code lives in its own view.
                if (TextUtils.isEmpty(BindPhoneFragment.this.phoneInput.getText().toString().trim())) {
                    ToastUtils.showLongToast(BindPhoneFragment.this.getActivity(), R.string.bw);
                } else if (!TextUtils.isDigitsOnly(BindPhoneFragment.this.phoneInput.getText().toString().trim())) {
                    ToastUtils.showLongToast(BindPhoneFragment.this.getActivity(), R.string.bx);
                } else {
                    ((AccountBindPresenter) BindPhoneFragment.this.getPresenter()).verifyMobileCode(BindPhoneFragment.this.countryCodeView.getText().toString() + BindPhoneFragment.this.phoneInput.getText().toString().trim());
                    BindPhoneFragment.this.codeInput.requestFocus();
                }
            }
        });
        this.codeInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 30527).isSupported) {
                    return;
                }
                // The error colour is reset on the first change after an error; after that the
                // flag stays false until the presenter reports a new error.
                if (BindPhoneFragment.this.inputError) {
                    BindPhoneFragment.this.inputError = false;
                    BindPhoneFragment.this.clearInputError();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30528).isSupported) {
                    return;
                }
                // Runs after every edit so the confirm button tracks whether a code has been
                // entered.
                BindPhoneFragment.this.updateConfirmState();
            }
        });
        this.confirmButton.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30529).isSupported) {
                    return;
                }
                BindPhoneFragment.this.submit();
            }
        });
        this.countryCodeView.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30530).isSupported) {
                    return;
                }
                BindPhoneFragment.this.openAreaCodePicker();
            }
        });
        this.voiceCodeButton.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30531).isSupported) {
                    return;
                }
                ((AccountBindPresenter) BindPhoneFragment.this.getPresenter()).finishChangeMobile();
                BindPhoneFragment.this.codeInput.requestFocus();
            }
        });
        // Mirrors the code input's watcher for isCarsiMode, where this field alone decides the
        // confirm state.
        this.alternateInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 30532).isSupported) {
                    return;
                }
                if (BindPhoneFragment.this.inputError) {
                    BindPhoneFragment.this.inputError = false;
                    BindPhoneFragment.this.clearInputError();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30533).isSupported) {
                    return;
                }
                BindPhoneFragment.this.updateConfirmState();
            }
        });
        this.agreementLink.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30534).isSupported) {
                    return;
                }
                // The schema is computed again on each click, so a change in project mode takes
                // effect without rebuilding the view.
                SchemaHandler.openSchema(BindPhoneFragment.this.getContext(), BindPhoneFragment.this.getAgreementSchema());
            }
        });
        ((AccountBindPresenter) getPresenter()).requestChangeMobile();
    }

    private void onToolbarAction(int action) {
        if (PatchProxy.proxy(new Object[]{action}, this, patchRedirect, false, 30557).isSupported) {
            return;
        }
        // Any other action value is ignored. The null check skips the call when the fragment has
        // no host activity.
        if (action == 4 && this.getActivity() != null) {
            this.getActivity().onBackPressed();
        }

    }

    /**
     * Each failed check shows a toast and returns before the keyboard is hidden, so the keyboard
     * closes only when a request was actually sent.
     */
    private void submit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30560).isSupported) {
            return;
        }
        // In isCarsiMode only the trimmed alternate input is required, and it goes to
        // sendMobileCode on its own.
        if (((AccountBindPresenter) getPresenter()).isCarsiMode()) {
            if (TextUtils.isEmpty(alternateInput.getText().toString().trim())) {
                ToastUtils.showLongToast(this.getActivity(), R.string.ao);
                return;
            } else {
                ((AccountBindPresenter) getPresenter()).sendMobileCode(alternateInput.getText().toString().trim());
            }
        } else {
            // Checks run in order: phone empty, then code empty, then phone digits-only. For
            // example, phone "555-0100" with a code filled in reaches the third check and fails
            // it.
            if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                ToastUtils.showLongToast(this.getActivity(), R.string.bw);
                return;
            } else if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                ToastUtils.showLongToast(this.getActivity(), R.string.ao);
                return;
            } else if (!TextUtils.isDigitsOnly(phoneInput.getText().toString().trim())) {
                ToastUtils.showLongToast(this.getActivity(), R.string.bx);
                return;
            } else {
                ((AccountBindPresenter) getPresenter()).bindMobile(
                        countryCodeView.getText().toString().trim() + phoneInput.getText().toString().trim(),
                        codeInput.getText().toString().trim(),
                        countryCodeView.getText().toString().trim()
                );
            }
        }

        KeyboardUtils.hideKeyboard(this.getActivity());
    }

    /**
     * A value of 0 ends the countdown: the button is re-enabled and shows R.string.a7z. Any other
     * value, including a negative one, disables the button and formats the seconds into
     * R.string.a80; for example, 59 yields a disabled button showing 59. The isEnabled guards skip
     * redundant setEnabled calls on repeated ticks.
     */
    @Override
    public void updateSendCodeButton(int seconds) {
        if (PatchProxy.proxy(new Object[]{seconds}, this, patchRedirect, false, 30543).isSupported) {
            return;
        }
        if (seconds == 0) {
            if (!this.sendCodeButton.isEnabled()) {
                this.sendCodeButton.setEnabled(true);
            }

            this.sendCodeButton.setText(this.getString(R.string.a7z));
            this.sendCodeButton.setTextColor(this.getResources().getColor(R.color.p));
        } else {
            if (this.sendCodeButton.isEnabled()) {
                this.sendCodeButton.setEnabled(false);
            }

            this.sendCodeButton.setText(this.getString(R.string.a80, new Object[]{seconds}));
            this.sendCodeButton.setTextColor(this.getResources().getColor(R.color.h));
        }

    }

    /**
     * Same countdown rule as updateSendCodeButton, with the same strings and colours, applied to
     * the voice code button.
     */
    @Override
    public void updateVoiceCodeButton(int seconds) {
        if (PatchProxy.proxy(new Object[]{seconds}, this, patchRedirect, false, 30542).isSupported) {
            return;
        }
        if (seconds == 0) {
            if (!this.voiceCodeButton.isEnabled()) {
                this.voiceCodeButton.setEnabled(true);
            }

            this.voiceCodeButton.setText(this.getString(R.string.a7z));
            this.voiceCodeButton.setTextColor(this.getResources().getColor(R.color.p));
        } else {
            if (this.voiceCodeButton.isEnabled()) {
                this.voiceCodeButton.setEnabled(false);
            }

            this.voiceCodeButton.setText(this.getString(R.string.a80, new Object[]{seconds}));
            this.voiceCodeButton.setTextColor(this.getResources().getColor(R.color.h));
        }

    }

    /**
     * The number is built from the views' contents at callback time, in the same way as the
     * send-code click: the untrimmed area code plus the trimmed phone.
     */
    @Override
    public void sendCode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30565).isSupported) {
            return;
        }
        ((AccountBindPresenter) this.getPresenter()).sendCodeForBinding(this.countryCodeView.getText().toString() + this.phoneInput.getText().toString().trim());
    }

    @Override
    public void showTipDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30544).isSupported) {
            return;
        }
        // One-button notice whose positive button gets no listener of its own.
        ImitateIOSDialog dialog = new ImitateIOSDialog(this.getContext());
        dialog.setContent(this.getString(R.string.s9));
        dialog.setPositiveButton(this.getString(R.string.q3), (View.OnClickListener) null);
        dialog.bindData();
        dialog.show();
    }

    @Override
    public void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30556).isSupported) {
            return;
        }
        // Same as showTipDialog, with different content and a title added.
        ImitateIOSDialog dialog = new ImitateIOSDialog(this.getContext());
        dialog.setContent(this.getString(R.string.a0l));
        dialog.setPositiveButton(this.getString(R.string.q3), (View.OnClickListener) null);
        dialog.setTitle(R.string.e6);
        dialog.bindData();
        dialog.show();
    }

    @Override
    public void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30572).isSupported) {
            return;
        }
        // There is no negative button, and outside touches do not cancel the dialog, so the
        // positive button is the only action it offers.
        ImitateIOSDialog dialog = new ImitateIOSDialog(this.getContext());
        dialog.setContent(this.getString(R.string.a0h));
        dialog.setPositiveButton(this.getString(R.string.a0g), (View.OnClickListener) (view -> {
            this.onExitConfirmed(view);
            return;
        }));
        dialog.setTitle(R.string.e6);
        dialog.bindData();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The agreement schema is opened whether or not the activity was already finishing; only the
     * finish call is skipped in that case.
     */
    private void onExitConfirmed(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30574).isSupported) {
            return;
        }
        if (!this.isFinishing()) {
            this.getActivity().finish();
        }

        SchemaHandler.openSchema(this.getContext(), this.getAgreementSchema());
    }

    @Override
    public void startForResult(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 30537).isSupported) {
            return;
        }
        // Request code 2 is the one onActivityResult matches to close the host on RESULT_OK.
        this.startActivityForResult(intent, 2);
    }

    @Override
    public boolean isFinishingOrDetached() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30540);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // True if either condition holds; the presenter can use this to skip updating a screen
            // that is going away.
            return this.isFinishing() || this.isDetached();
        }
    }

    @Override
    public void onLogin(UserEntity userEntity) {
        if (PatchProxy.proxy(new Object[]{userEntity}, this, patchRedirect, false, 30545).isSupported) {
            return;
        }
        // A null user leaves the screen open and the keyboard as it is.
        if (userEntity == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(this.getActivity());
        if (!isFinishing()) {
            this.getActivity().finish();
        }
    }

    @Override
    public void showInputError() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30546).isSupported) {
            return;
        }
        // Only the code and alternate inputs turn red; the phone input keeps its colour.
        this.inputError = true;
        codeInput.setTextColor(this.getResources().getColor(R.color.lw));
        alternateInput.setTextColor(this.getResources().getColor(R.color.lw));
    }

    private void clearInputError() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30552).isSupported) {
            return;
        }
        // Restores R.color.j6 on both fields. It is reached only through the text watchers, once
        // inputError has been cleared.
        codeInput.setTextColor(this.getResources().getColor(R.color.j6));
        alternateInput.setTextColor(this.getResources().getColor(R.color.j6));
    }

    @Override
    public void refreshContent() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30549).isSupported) {
            return;
        }
        ((AccountBindPresenter) getPresenter()).updateViewVisibility(accountLayout, loginOptionsLayout, phoneLayout);
        primaryHintView.setText(((AccountBindPresenter) getPresenter()).getSubtitle());
        secondaryHintView.setText(((AccountBindPresenter) getPresenter()).getDescription());
        confirmButton.setText(((AccountBindPresenter) getPresenter()).getButtonText());
        // Recomputed because a mode change can switch which inputs the confirm button depends on.
        updateConfirmState();
    }

    @Override
    public void showExceptionView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30536).isSupported) {
            return;
        }
        // Null-checked because the view may be absent from the layout. This shows the view's
        // loading state and does not show an error.
        if (this.exceptionView != null) {
            this.exceptionView.showLoading();
        }
    }

    @Override
    public void hideExceptionView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30571).isSupported) {
            return;
        }
        if (this.exceptionView != null) {
            this.exceptionView.dismissLoading();
        }
    }

    @Override
    public void onAreaCodeSelected(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 30548).isSupported) {
            return;
        }
        // The base class runs first, then the displayed code is replaced, so every later send uses
        // the new prefix.
        super.onAreaCodeSelected(code);
        countryCodeView.setText(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 30554).isSupported) {
            return;
        }
        // Only a successful result for request 2 closes the host; super still receives every
        // result.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && getActivity() != null) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // There are four outcomes: the patch result; true after the isHuawei logout dialog; true
        // after the bind-reminder dialog; or false, which leaves back handling to the caller.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30547);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checked before isRebindType, so in isHuawei mode the reminder dialog and its analytics
        // event never appear.
        if (((AccountBindPresenter) getPresenter()).isHuawei()) {
            ImitateIOSDialog dialog = new ImitateIOSDialog(this.getContext());
            dialog.setTitle(this.getString(R.string.ax));
            dialog.setContent(this.getString(R.string.s_));
            // The positive button logs out and closes; the negative button has no listener of its
            // own.
            dialog.setPositiveButton(this.getString(R.string.sa), (View.OnClickListener) (v -> logoutAndFinish(v)));
            dialog.setNegativeButton(this.getString(R.string.b), (View.OnClickListener) null);
            dialog.bindData();
            dialog.show();
            return true;
        }
        // Rebind flows fall through to return false, so back behaves normally there.
        if (!((AccountBindPresenter) getPresenter()).isRebindType()) {
            OLStyleDialog dialog = new OLStyleDialog(this.getContext());
            dialog.setContent(this.getString(R.string.ah_));
            dialog.setPositiveButton(this.getString(R.string.ah9), (Function0<Unit>) (new Function0<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Unit invoke() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30535);
                    if (result.isSupported) {
                        return (Unit) result.result;
                    } else {
                        // Choosing to bind now only logs the click and leaves the screen open.
                        BindPhoneFragment.this.logButtonClick("bind_now");
                        return null;
                    }
                }
            }));
            dialog.setNegativeButton(this.getString(R.string.ah8), (Function0<Unit>) (new Function0<Unit>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Unit invoke() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30525);
                    if (result.isSupported) {
                        return (Unit) result.result;
                    } else {
                        // The click is logged before finishing; an activity that is already
                        // finishing is left alone.
                        BindPhoneFragment.this.logButtonClick("quit_still");
                        Activity activity = BindPhoneFragment.this.getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }

                        return null;
                    }
                }
            }));
            dialog.show();
            // The popup-show event is sent each time the dialog appears. If the put fails, the
            // trace is printed and the event is still sent with empty params.
            JSONObject params = new JSONObject();

            try {
                params.put("content", "login_bindphone_retrieve");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            AppLogNewUtils.onEventV3("notice_popup_show", params);
            return true;
        }
        return false;
    }

    private void logoutAndFinish(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30566).isSupported) {
            return;
        }

        // Logs out right away with the reason "user_logout", then finishes the host, then
        // schedules a second logout 300 ms later.
        AccountManager2.getInstance().logout("user_logout");
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // Runs after the activity has closed, using the application context
        MainHandler.Companion.getInstance().postDelayed(()->logout(view), 300);
    }

    /**
     * Static, so the delayed call holds only the captured view and not this fragment. It therefore
     * passes null and true to PatchProxy instead of this. The second logout uses the view's
     * application context and an empty string.
     */
    private static void logout(View v) {
        if (PatchProxy.proxy(new Object[]{v}, null, patchRedirect, true, 30567).isSupported) {
            return;
        }
        AccountManager2.getInstance().logout(v.getContext().getApplicationContext(), "");

    }

    /**
     * Registered through the message bus. Any ActionEvent closes the host, whatever its contents.
     */
    @Subscriber
    private void onCloseEvent(ActionEvent actionEvent) {
        if (PatchProxy.proxy(new Object[]{actionEvent}, this, patchRedirect, false, 30550).isSupported) {
            return;
        }
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }
    }

    private void logButtonClick(String buttonType) {
        if (PatchProxy.proxy(new Object[]{buttonType}, this, patchRedirect, false, 30541).isSupported) {
            return;
        }
        // If the put fails, the trace is printed and click_button is still sent without
        // button_type.
        JSONObject params = new JSONObject();
        try {
            params.put("button_type", buttonType);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
        AppLogNewUtils.onEventV3("click_button", params);
    }

    private String getAgreementSchema() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30553);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays false when no project-mode module is registered. It becomes true only when the
        // module exists and isPaused reports true.
        boolean isReviewDevMode = false;

        IProjectModeModule projectMode = ModuleManager.INSTANCE.getProjectModel();
        if (projectMode != null && projectMode.isPaused()) {
            isReviewDevMode = true;
        }

        return WebUrlHelper.INSTANCE.getFeedbackSchema(isReviewDevMode);
    }

    /**
     * Routing through newPresenter lets a patch for id 30563 also control presenter creation.
     */
    @Override
    public AccountBindPresenter createPresenter(Context context) {
        return this.newPresenter(context);
    }
}
