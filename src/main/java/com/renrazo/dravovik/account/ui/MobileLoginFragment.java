/*
 * Runs a phone-number login screen. It binds views, pre-fills the area code and number from
 * arguments and stored account data, then hands the area code, number and SMS code to a
 * MobileLoginPresenter. The presenter reports back through the LoginCallback methods
 * onCountdownTick and onLogin. Every login path here (code login, platform intents from the select
 * layout, and the carsi flow) first checks the agreement checkbox, and showTip runs instead when
 * it is unchecked. The fragment registers on the message bus in initActions and unregisters in
 * onDestroyView; in between, onCarsiLoginCode receives carsi codes from the bus.
 */
package com.renrazo.dravovik.account.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.event.CarsiLoginEvent;
import com.renrazo.base.utils.ClickableUrlSpan;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.doraemon.utility.SafeClickListener;
import com.renrazo.doraemon.utility.UtilsExtKt;
import com.renrazo.doraemon.utility.ViewAnimUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.AccountManager2;
import com.renrazo.dravovik.account.ui.LoginActivity;
import com.renrazo.dravovik.account.callback.LoginCallback;
import com.renrazo.dravovik.account.carsi.AccountEventTracker;
import com.renrazo.dravovik.account.carsi.AreaCodeManager;
import com.renrazo.dravovik.account.carsi.CarsiAccountManager;
import com.renrazo.dravovik.account.carsi.PlatformAuthWrapper;
import com.renrazo.dravovik.account.conflict.MobileLoginPresenter;
import com.renrazo.dravovik.account.widget.LoginPlatformSelectLayout;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.common.toast.ToastUtils;
import com.ss.android.article.base.utils.TouchDelegateHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MobileLoginFragment extends BaseAccountFragment implements LoginCallback {

    /**
     * Hook checked at the top of most methods here, and each anonymous class has its own copy.
     * When PatchProxy.proxy reports isSupported, the method returns at once, with the proxy's
     * result where a value is expected, and its own body never runs.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Hides the tip 3000 ms after showTip posts it. It is a single shared instance, so showTip and
     * onDestroyView can cancel a pending post with removeCallbacks.
     */
    public final Runnable hideTipRunnable = new Runnable() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30587).isSupported) {
                return;
            }
            // The post can fire after the host activity has started finishing, so the view is
            // touched only while the activity is still live.
            if (getActivity() != null && !getActivity().isFinishing() && tipView.getVisibility() != View.GONE) {
                tipView.setVisibility(View.GONE);
            }
        }
    };
    public EditText etVerifyCode;

    public ImageView ivClearCode;

    /**
     * Taken from the "enter_from" argument, passed to the platform select layout, and forwarded
     * unchanged (possibly null) to PasswordLoginFragment.
     */
    public String enterFrom;
    public View tipView;
    private TextView tvSendCode;
    public EditText etPhone;
    private TextView tvLogin;
    private TextView tvOtherLogin;
    private TextView tvAgreement;
    public CheckBox cbAgreement;
    public TextView tvAreaCode;
    private View animTarget;
    private LoginPlatformSelectLayout platformSelectLayout;
    private PlatformAuthWrapper loginHelper;
    /**
     * Called by platformSelectLayout with a ready-made login intent. The intent is started only
     * when the agreement box is checked; otherwise the tip is shown. It is held in a final field
     * so that onDestroyView can remove the exact instance that bindViews added.
     */
    private final Function1<Intent, Unit> loginIntentHandler = new Function1<Intent, Unit>() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public Unit invoke(Intent it) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{it}, this, changeRedirect, false, 30590);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            if (!cbAgreement.isChecked()) {
                showTip();
            } else {
                Context context = getContext();
                // getContext is null once the fragment is detached, and the intent is then
                // silently dropped.
                if (context != null) {
                    context.startActivity(it);
                }
            }

            return null;
        }
    };
    /**
     * Opens the "//carsi/login" schema with the auth URL. The origin is tagged "mobile_login", the
     * same string onCarsiLoginCode matches, so the returned code is handled by this screen and not
     * by another login page.
     */
    private final Function0<Unit> carsiClickHandler = new Function0<Unit>() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public Unit invoke() {
            PatchProxyResult result =
                    PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30591);
            if (result.isSupported) {
                return (Unit) result.result;
            }
            if (!cbAgreement.isChecked()) {
                showTip();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("carsi_login_url", CarsiAccountManager.INSTANCE.getAuthUrl());
                bundle.putString("carsi_login_from", "mobile_login");
                SchemaHandler.openSchema(getContext(), "//carsi/login", bundle);
                AccountEventTracker.Tracker.trackCarsiLoginClick();
                onCarsiLoginOpened();
            }
            return null;
        }
    } ;

    /**
     * Goes through the hook like other methods, so the proxy can supply a different presenter.
     * createPresenter delegates here.
     */
    public MobileLoginPresenter buildPresenter(Context context) {
        PatchProxyResult result =
                PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 30605);
        if (result.isSupported) {
            return (MobileLoginPresenter) result.result;
        }
        return new MobileLoginPresenter(context);
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 30606).isSupported) {
            return;
        }
        // The base binding runs first, before this class looks up its own views.
        super.bindViews(view);
        tvAreaCode = view.findViewById(R.id.dl);
        tvSendCode = view.findViewById(R.id.bow);
        etPhone = view.findViewById(R.id.zt);
        etVerifyCode = view.findViewById(R.id.zs);
        ivClearCode = view.findViewById(R.id.ew);
        tvLogin = view.findViewById(R.id.jp);
        tvOtherLogin = view.findViewById(R.id.bo8);
        tvAgreement = view.findViewById(R.id.cs);
        cbAgreement = view.findViewById(R.id.cq);
        animTarget = view.findViewById(R.id.cr);
        tipView = view.findViewById(R.id.b78);
        platformSelectLayout = view.findViewById(R.id.aw5);

        // Without arguments, enterFrom stays null and the checkbox keeps its layout default. With
        // arguments, a missing "extra_is_agreed" leaves the box unchecked.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 登录入口
            enterFrom = getArguments().getString("enter_from");
            if (enterFrom != null) {
                platformSelectLayout.setEnterFrom(enterFrom);
            }
            //是否勾选协议
            boolean isAgreed = bundle.getBoolean("extra_is_agreed", false);
            cbAgreement.setChecked(isAgreed);
        }

        // Paired with removeIntentListener in onDestroyView. The carsi listener is assigned as a
        // field, not added, so it has no matching removal.
        platformSelectLayout.addIntentListener(loginIntentHandler);
        platformSelectLayout.carsiClickListener = carsiClickHandler;
        // Widens the checkbox's touch area by the pixel value toPx returns for 10.
        TouchDelegateHelper.getInstance(cbAgreement).delegate(UtilsExtKt.toPx(10));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30598).isSupported) {
            return;
        }
        // loginHelper is read only by onCarsiLoginCode, which passes it to CarsiAccountManager
        // along with the received code.
        loginHelper = new PlatformAuthWrapper(getContext());
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 30603).isSupported) {
            return;
        }
        // The agreement text gets two coloured, clickable ranges at fixed offsets, so the string
        // resource must have at least 13 characters or substring throws.
        String content = getString(R.string.bg);
        SpannableStringBuilder spannableStringBuilder
                = new SpannableStringBuilder(content);
        ForegroundColorSpan agreeSpan = new ForegroundColorSpan(ContextCompat
                .getColor(getActivity(), R.color.az));
        // The first range covers indices 7 to 12 (six characters), and its click label is the four
        // characters at 8 to 11, one in from each end.
        spannableStringBuilder.setSpan(agreeSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableUrlSpan agreeClickSpan = new ClickableUrlSpan(
                "https://m.langapp.example/m/service/",
                content.substring(8, 12));
        spannableStringBuilder.setSpan(agreeClickSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second range is the last six characters. For a 40-character string that is 34 to 39,
        // with the label taken from 35 to 38.
        int contentLength = content.length();
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(ContextCompat
                .getColor(getActivity(), R.color.az));
        spannableStringBuilder.setSpan(privacySpan, contentLength - 6, contentLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableUrlSpan privacyClickSpan =
                new ClickableUrlSpan("https://m.langapp.example/m/private/",
                        content.substring(contentLength - 5, contentLength - 1));
        spannableStringBuilder.setSpan(privacyClickSpan, contentLength - 6, contentLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableStringBuilder);
        tvAgreement.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.d));
        // LinkMovementMethod routes taps on the TextView to the click spans set above.
        // setHighlightColor sets the colour drawn behind a span while it is pressed.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Area code precedence, lowest to highest: the manager's current code, then the stored
        // account area code (only when a stored mobile number exists), then the arguments. So a
        // stored number with an empty stored area code keeps the manager's code.
        tvAreaCode.setText(AreaCodeManager.INSTANCE.getCurrentAreaCode());

        String phoneNum = AccountManager2.getInstance().getUserInfo("mobile");
        if (!TextUtils.isEmpty(phoneNum)) {
            etPhone.setText(phoneNum);

            String areaCode = AccountManager2.getInstance().getMobileAreaCode();
            if (!TextUtils.isEmpty(areaCode)) {
                tvAreaCode.setText(areaCode);
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            String loginPhoneNum = bundle.getString("login_phone_num");
            String loginPhoneAreaCode = bundle.getString("login_phone_area_code");
            boolean autoSendSms = bundle.getBoolean("login_phone_auto_send", false);
            // Argument values are applied only when both number and area code are non-empty, and
            // an automatic SMS send requires both as well.
            if (!TextUtils.isEmpty(loginPhoneNum) && !TextUtils.isEmpty(loginPhoneAreaCode)) {
                etPhone.setText(loginPhoneNum);
                tvAreaCode.setText(loginPhoneAreaCode);
                if (autoSendSms) {
                    ((MobileLoginPresenter) getPresenter()).sendVerifyCode(loginPhoneAreaCode, loginPhoneNum);
                }
            }
        }
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 30607).isSupported) {
            return;
        }
        // Checks the trimmed number: if empty, toast bw; if it contains any non-digit, toast bx.
        // So " 13800 " passes, while "+86 138" is rejected. The area code is sent separately as
        // the label text.
        tvSendCode.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 30592).isSupported) {
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.bw);
                    return;
                } else if (!TextUtils.isDigitsOnly(etPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.bx);
                    return;
                }
                ((MobileLoginPresenter) getPresenter()).sendVerifyCode(tvAreaCode.getText().toString(),
                        etPhone.getText().toString().trim());
                // Focus moves to the code field only after the send request has been made.
                etVerifyCode.requestFocus();
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeRedirect, false, 30593).isSupported) {
                    return;
                }
                // The clear icon follows whether the code field is empty, and so it hides again
                // after ivClearCode empties the field.
                DimensionUtils.setViewVisibility(ivClearCode, TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });
        etVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 30594).isSupported) {
                    return;
                }

                // On focus change, the icon shows only while the field is focused and non-empty.
                // An unfocused field with text hides it.
                DimensionUtils.setViewVisibility(ivClearCode, !hasFocus || TextUtils.isEmpty(etVerifyCode.getText()) ? View.GONE : View.VISIBLE);
            }
        });
        ivClearCode.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 30595).isSupported) {
                    return;
                }
                // Setting empty text triggers afterTextChanged above, which hides the icon. Focus
                // is then requested back.
                etVerifyCode.setText("");
                etVerifyCode.requestFocus();
            }
        });
        tvLogin.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 30596).isSupported) {
                    return;
                }

                // The checks run in order (number, code, agreement), and only the first failure is
                // reported. Unlike sending a code, no digit check is made here. The keyboard is
                // hidden only after the login request goes out.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.bw);
                    return;
                }
                if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.ao);
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    showTip();
                } else {
                    ((MobileLoginPresenter) getPresenter()).loginWithVerifyCode(tvAreaCode.getText().toString(),
                            etPhone.getText().toString().trim(),
                            etVerifyCode.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });
        tvOtherLogin.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 30597).isSupported) {
                    return;
                }
                // This does nothing unless hosted by LoginActivity. The number and checkbox state
                // are forwarded only when the number is non-empty; enterFrom is always put.
                if (getActivity() instanceof LoginActivity) {
                    Bundle args = new Bundle();
                    if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        args.putString("extra_mobile_num",
                                etPhone.getText().toString().trim());
                        args.putBoolean("extra_user_protocol_checked", cbAgreement.isChecked());
                    }

                    args.putString("enter_from", enterFrom);

                    ((LoginActivity) getActivity()).addFragment(PasswordLoginFragment.newInstance(args));
                }
            }
        });
        tvAreaCode.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 30588).isSupported) {
                    return;
                }
                // onAreaCodeSelected later receives the chosen value and writes it back to
                // tvAreaCode.
                openAreaCodePicker();
            }
        });

        // Registered here and unregistered in onDestroyView, so @Subscriber methods receive events
        // only while the view exists.
        BusProvider.register(this);
    }

    /**
     * Does nothing unless the fragment is resumed. It plays the hint animation on animTarget and
     * shows tipView when the animation ends. Calling removeCallbacks before postDelayed means
     * repeated taps restart the 3000 ms window rather than queueing several hides.
     */
    private void showTip() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30608).isSupported) {
            return;
        }

        if (!isResumed()) {
            return;
        }

        ObjectAnimator animator = ViewAnimUtils.createHintAnimator(animTarget);
        animator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 30589).isSupported) {
                    return;
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.removeCallbacks(hideTipRunnable);
                    tipView.postDelayed(hideTipRunnable, 3000);
                }
            }
        });
        animator.start();
    }

    /**
     * Receives carsi codes from the message bus. Codes are used only when the event's origin
     * equals "mobile_login", the tag carsiClickHandler sends, and the login then runs through
     * loginHelper.
     */
    @Subscriber
    public void onCarsiLoginCode(CarsiLoginEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 30612).isSupported) {
            return;
        }

        /**
         * 判断enterFrom来跳转结果
         */
        if (event.getEnterFrom().equals("mobile_login")) {
            CarsiAccountManager.INSTANCE.loginWithCarsiCode(getContext(), loginHelper, event.getCode());
        }
    }

    /**
     * The presenter's countdown reports remaining seconds. When s is 0, the button is re-enabled
     * with text a7z. Any other value, for example 59, disables it and shows a80 formatted with 59.
     * The isEnabled checks skip redundant calls on each tick.
     */
    @Override
    public void onCountdownTick(int s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeRedirect, false, 30600).isSupported) {
            return;
        }
        if (s == 0) {
            if (!tvSendCode.isEnabled()) {
                tvSendCode.setEnabled(true);
            }
            tvSendCode.setText(getString(R.string.a7z));
        } else {
            if (tvSendCode.isEnabled()) {
                tvSendCode.setEnabled(false);
            }
            tvSendCode.setText(getString(R.string.a80, s));
        }
    }

    /**
     * A null entity is ignored. Otherwise the keyboard is hidden and the host activity is
     * finished, unless it is already finishing.
     */
    @Override
    public void onLogin(UserEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeRedirect, false, 30601).isSupported) {
            return;
        }
        if (entity == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        if (!isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * onFragmentResume runs before the base onResume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30604).isSupported) {
            return;
        }
        onFragmentResume();
        super.onResume();
    }

    /**
     * The base handling runs first, then the label is updated. sendVerifyCode and
     * loginWithVerifyCode both read this label text.
     */
    @Override
    public void onAreaCodeSelected(String areaCode) {
        if (PatchProxy.proxy(new Object[]{areaCode}, this, changeRedirect, false, 30602).isSupported) {
            return;
        }
        super.onAreaCodeSelected(areaCode);
        tvAreaCode.setText(areaCode);
    }

    /**
     * The null checks cover teardown before bindViews ran. The pending tip hide and the intent
     * listener are cleared before the base teardown, and the bus unregistration comes after it.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30611).isSupported) {
            return;
        }
        if (tipView != null) {
            tipView.removeCallbacks(hideTipRunnable);
        }
        if (platformSelectLayout != null) {
            platformSelectLayout.removeIntentListener(loginIntentHandler);
        }
        super.onDestroyView();
        BusProvider.unregister(this);
    }

    /**
     * Routed through buildPresenter so the hook there also applies to presenter creation.
     */
    @Override
    public MvpPresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.af;
    }
}
