/*
 * Lets the user log in with a mobile number and password, and starts third-party platform and
 * Carsi logins from the embedded platform layout. The password, platform and Carsi login paths all
 * require the agreement box to be checked; if it is not, the fragment animates the tip and shows
 * it for 3000 ms. Views are bound before initData, initViews and initActions use them, and
 * initData prefills the number and creates the auth helper later used for Carsi codes. The Carsi
 * result returns as a bus event, accepted only when its source is "password_login", and a
 * successful login closes the host activity.
 */
package com.renrazo.dravovik.account.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.renrazo.doraemon.utility.UtilsExtKt;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.doraemon.utility.SafeClickListener;
import com.renrazo.doraemon.utility.ViewAnimUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ui.LoginActivity;
import com.renrazo.dravovik.account.callback.PasswordLoginView;
import com.renrazo.dravovik.account.carsi.AccountEventTracker;
import com.renrazo.dravovik.account.carsi.CarsiAccountManager;
import com.renrazo.dravovik.account.carsi.PlatformAuthWrapper;
import com.renrazo.dravovik.account.conflict.PasswordLoginPresenter;
import com.renrazo.dravovik.account.widget.LoginPlatformSelectLayout;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.common.toast.ToastUtils;
import com.ss.android.article.base.utils.TouchDelegateHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 密码登录fragment
 */
public class PasswordLoginFragment extends BaseAccountFragment implements PasswordLoginView {
    /**
     * PatchProxy checks this at the top of each method; when it reports isSupported, the method
     * returns the proxied result and skips its own body. The nested classes keep their own
     * changeQuickRedirect fields for the same purpose.
     */
    public static ChangeQuickRedirect patchRedirect;
    public EditText mobileEdit;
    public ImageView clearMobileButton;
    public EditText passwordEdit;
    public ImageView clearPasswordButton;
    private TextView loginButton;
    public CheckBox agreementCheckBox;
    /**
     * Hidden by default; made visible when the tip animation ends, and hidden again by
     * hideTipTask.
     */
    public View tipView;
    private TextView switchButton;
    private TextView phoneLoginButton;
    private TextView agreementText;
    private View tipAnchorView;
    /**
     * Created in initData and passed to CarsiAccountManager when a Carsi code arrives, so it stays
     * null if initData returns early.
     */
    private PlatformAuthWrapper loginHelper;

    /**
     * Kept as one shared instance so removeCallbacks can cancel a pending hide, both when the tip
     * is shown again and when the view is destroyed.
     */
    public final Runnable hideTipTask = new Runnable() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30613).isSupported) return;
            // The delayed run can fire after the activity starts finishing, so it only touches
            // tipView while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing()
                    && tipView.getVisibility() != View.GONE) {
                tipView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Registered on the platform select layout, which hands over the intent of the chosen platform
     * login; the intent is started only after the user has agreed.
     */
    private final Function1<Intent, Unit> onIntentAction = new Function1<Intent, Unit>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Unit invoke(Intent intent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30618);
            if (proxyResult.isSupported) {
                return (Unit) proxyResult.result;
            }

            if (!agreementCheckBox.isChecked()) {
                showTipWithAnimation();
            } else {
                // A detached fragment has no context, in which case the intent is dropped without
                // any message.
                Context context = getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
            }
            return null;
        }
    };
    /**
     * Invoked when Carsi is chosen in the platform layout. The "password_login" source put in the
     * bundle is the same value onCarsiLoginCode compares against, so only codes started from this
     * screen are handled here.
     */
    private final Function0<Unit> onCarsiAction = new Function0<Unit>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Unit invoke() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30619);
            if (proxyResult.isSupported) {
                return (Unit) proxyResult.result;
            }

            if (!agreementCheckBox.isChecked()) {
                showTipWithAnimation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("carsi_login_url", CarsiAccountManager.INSTANCE.getAuthUrl());
                bundle.putString("carsi_login_from", "password_login");
                SchemaHandler.openSchema(getContext(), "//carsi/login", bundle);
                AccountEventTracker.Tracker.trackCarsiLoginClick();
                onPlatformLoginOpened();
            }
            return null;
        }
    };

    @Override
    public MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    /**
     * Arguments read later: "enter_from" and "extra_is_agreed" in bindViews, and
     * "extra_mobile_num" in initData.
     */
    public static PasswordLoginFragment newInstance(Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, null, patchRedirect, true, 30635);
        if (proxyResult.isSupported) {
            return (PasswordLoginFragment) proxyResult.result;
        }
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The login click listener casts getPresenter() to PasswordLoginPresenter, so this must keep
     * returning that type.
     */
    public PasswordLoginPresenter newPresenter(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30634);
        if (proxyResult.isSupported) {
            return (PasswordLoginPresenter) proxyResult.result;
        }
        return new PasswordLoginPresenter(context);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.ah;
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30631).isSupported) return;
        super.bindViews(view);

        // Every later step reads these fields, so they must be bound before initData, initViews
        // and initActions run.
        mobileEdit = view.findViewById(R.id.zr);
        clearMobileButton = view.findViewById(R.id.aoj);
        passwordEdit = view.findViewById(R.id.zu);
        clearPasswordButton = view.findViewById(R.id.auj);
        loginButton = view.findViewById(R.id.jp);

        switchButton = view.findViewById(R.id.bo7);
        phoneLoginButton = view.findViewById(R.id.bor);
        agreementText = view.findViewById(R.id.cs);
        agreementCheckBox = view.findViewById(R.id.cq);
        tipAnchorView = view.findViewById(R.id.cr);
        tipView = view.findViewById(R.id.b78);
        LoginPlatformSelectLayout loginPlatformSelectLayout = view.findViewById(R.id.aw5);

        // Without arguments, the checkbox keeps the state from the layout and no enter-from value
        // is given to the platform layout.
        Bundle argument = getArguments();
        if (argument != null) {
            String enterFromExtra = getArguments().getString("enter_from");
            if (enterFromExtra != null) {
                loginPlatformSelectLayout.setEnterFrom(enterFromExtra);
            }
            // A missing "extra_is_agreed" unchecks the box, because the default is false.
            boolean isAgreedExtra = argument.getBoolean("extra_is_agreed", false);
            agreementCheckBox.setChecked(isAgreedExtra);
        }
        // Both callbacks check agreementCheckBox when invoked, so the checkbox must already be
        // bound at this point.
        loginPlatformSelectLayout.addIntentListener(onIntentAction);
        loginPlatformSelectLayout.carsiClickListener = onCarsiAction;
        // Delegates touches around the agreement checkbox with a margin of UtilsExtKt.toPx(10).
        TouchDelegateHelper.getInstance(agreementCheckBox).delegate(UtilsExtKt.toPx(10));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30627).isSupported) return;
        Bundle bundle = getArguments();
        // Returning here also skips creating loginHelper, so it stays null.
        if (null == bundle) {
            return;
        }


        String mobileNum = bundle.getString("extra_mobile_num");
        // An empty or missing number leaves the field as it is.
        if (!TextUtils.isEmpty(mobileNum)) {
            mobileEdit.setText(mobileNum);
        }
        loginHelper = new PlatformAuthWrapper(getContext());

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 30629).isSupported) return;
        // Builds two links from fixed positions in the agreement string. The first covers indices
        // 7 to 12, with its label taken from indices 8 to 11. The second covers the last six
        // characters, with its label taken from the four characters before the final one: for a
        // 30-char string, the span is 24 to 29 and the label is 25 to 28. A string shorter than 13
        // chars makes these calls throw.
        String fullString = getString(R.string.bg);
        String userServicePrefix = fullString.substring(8, 12);
        String userServiceSuffix = "https://m.renrazo.com/m/service/";
        String privacyPrefix = fullString.substring(fullString.length() - 5, fullString.length() - 1);
        String privacySuffix = "https://m.renrazo.com/m/private/";
        SpannableStringBuilder span = new SpannableStringBuilder(fullString);
        // Each link gets a color span plus a ClickableUrlSpan over the same range; the color span
        // alone would not react to taps.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.az)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableUrlSpan(userServiceSuffix, userServicePrefix), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int suffixStart = fullString.length();
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.az)), suffixStart - 6, suffixStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableUrlSpan(privacySuffix, privacyPrefix), suffixStart - 6, suffixStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(span);

        // LinkMovementMethod is what sends taps to the ClickableUrlSpans. The highlight color sets
        // the pressed-link background.
        agreementText.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.d));
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initActions(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30632).isSupported) return;
        // The clear button follows the text. It also appears when the field is unfocused, for
        // example after initData prefills it.
        mobileEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30620).isSupported) return;
                DimensionUtils.setViewVisibility(clearMobileButton, TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        // On focus change, the clear button stays visible only when the field has focus and is not
        // empty, so it hides when focus moves away.
        mobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30621).isSupported) return;

                DimensionUtils.setViewVisibility(clearMobileButton, hasFocus && !TextUtils.isEmpty(mobileEdit.getText()) ? View.VISIBLE : View.GONE);
            }
        });

        clearMobileButton.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30622).isSupported) return;
                // Emptying the text makes the watcher hide the clear button. requestFocus then
                // puts the cursor back in the field.
                mobileEdit.setText("");
                mobileEdit.requestFocus();
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30623).isSupported) return;

                DimensionUtils.setViewVisibility(clearPasswordButton, TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30624).isSupported) return;

                DimensionUtils.setViewVisibility(clearPasswordButton, hasFocus && !TextUtils.isEmpty(passwordEdit.getText()) ? View.VISIBLE : View.GONE);
            }
        });

        clearPasswordButton.setOnClickListener(new SafeClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30625).isSupported) return;

                passwordEdit.setText("");
                passwordEdit.requestFocus();
            }
        });


        // Checks in order: empty number, empty password, password under 6 chars, then agreement.
        // Each check is made after trimming: "  abc12  " becomes "abc12", length 5, which shows
        // the too-short toast. The presenter gets the trimmed values.
        loginButton.setOnClickListener(new SafeClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30614).isSupported) return;

                if (TextUtils.isEmpty(mobileEdit.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.bu);
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                    ToastUtils.showLongToast(getActivity(), R.string.a2x);
                    return;
                }
                if (passwordEdit.getText().toString().trim().length() < 6) {
                    // 密码至少 6 位（弹出 toast 提示）
                    ToastUtils.showLongToast(getActivity(), R.string.a2y);
                    return;
                }
                // When not agreed, only the tip is shown and no login request is sent.
                if (!agreementCheckBox.isChecked()) {
                    showTipWithAnimation();
                } else {
                    ((PasswordLoginPresenter) getPresenter()).loginWithPassword(mobileEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
                }
            }
        });

        // Leaves this screen through the activity's back handling; nothing happens under any other
        // host activity.
        switchButton.setOnClickListener(new SafeClickListener() {


            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30615).isSupported) return;
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).handleBackPress();
                }
            }
        });

        phoneLoginButton.setOnClickListener(new SafeClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30616).isSupported) return;
                if (getActivity() instanceof LoginActivity){
                    Bundle bundle = new Bundle();
                    // TextUtils.isDigitsOnly returns true for an empty string, so an empty number
                    // may be passed on, which PhoneLoginFragment.initData ignores. A value such as
                    // "138 0000" contains a space and is not passed.
                    if (TextUtils.isDigitsOnly(mobileEdit.getText().toString().trim())) {
                        bundle.putString("extra_mobile_num", mobileEdit.getText().toString().trim());
                    }

                    ((LoginActivity) getActivity()).addFragment(PhoneLoginFragment.newInstance(bundle));
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        });
        // Needed for onCarsiLoginCode to receive events; onDestroyView unregisters.
        BusProvider.register(this);
    }

    @Override
    public void onLogin(UserEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 30628).isSupported) return;
        // A null entity is ignored, and the screen stays open.
        if (entity == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        if (!isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30630).isSupported) return;
        // onFragmentResume runs before super.onResume.
        onFragmentResume();
        super.onResume();
    }

    @Subscriber
    public void onCarsiLoginCode(CarsiLoginEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 30638).isSupported) return;
        // The match is exact, so events from other sources are ignored by this fragment.
        if (event.getEnterFrom().equals("password_login")) {
            CarsiAccountManager.INSTANCE.loginWithCarsiCode(getContext(), loginHelper, event.getCode());
        }
    }

    private void showTipWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30633).isSupported) return;
        // When the fragment is not resumed, no animation runs and no tip appears.
        if (!isResumed()) {
            return;
        }
        ObjectAnimator animator = ViewAnimUtils.createTipAnimator(tipAnchorView);
        animator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30617).isSupported) return;
                if (getActivity() != null && !getActivity().isFinishing()) {
                    tipView.setVisibility(View.VISIBLE);
                    // Removing before posting restarts the 3000 ms timer on repeated taps, so only
                    // one hide is ever pending.
                    tipView.removeCallbacks(hideTipTask);
                    tipView.postDelayed(hideTipTask, 3000);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30636).isSupported) return;
        // Cancels a pending hide so it cannot run against a view that is being torn down. The bus
        // is unregistered after super.onDestroyView.
        if (tipView != null) {
            tipView.removeCallbacks(hideTipTask);
        }
        super.onDestroyView();
        BusProvider.unregister(this);
    }
}
