/*
 * Shows a teacher contact id and code taken from the fragment arguments, lets the user copy either
 * one, and opens an external messaging app. bindViews finds the toolbar, two text fields, two copy
 * buttons and the submit text; initData fills the fields from the "wechat_id" and "wechat_code"
 * argument keys; initActions wires the close action, both copy buttons and the open-app button.
 * Copying and event logging go through MyTeacherPresenter, taken from getPresenter() on each tap.
 * The view fields are only set in bindViews, so it must run before initData, initViews and
 * initActions.
 */
package com.renrazo.dravovik.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.toast.ToastUtil;
import com.renrazo.base.utility.AppMarketUtils;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.mine.presenter.MyTeacherPresenter;

@RouteFragment
public class MyTeacherFragment extends BaseFragment {
    /**
     * Robust hot-patch hook for this fragment's PatchProxy checks; each anonymous listener
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonToolbarLayout toolbar;
    private TextView wechatCodeView;
    private TextView wechatIdView;
    private TextView copyWechatIdButton;
    private TextView copyWechatCodeButton;
    private TextView submitView;

    /**
     * Every click listener casts getPresenter() to MyTeacherPresenter, so this must return that
     * type or each tap throws ClassCastException.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter(Context context) {
        return createTeacherPresenter(context);
    }

    @NonNull
    public MyTeacherPresenter createTeacherPresenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 16577, new Class[]{Context.class}, MyTeacherPresenter.class)) {
            return (MyTeacherPresenter) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 16577, new Class[]{Context.class}, MyTeacherPresenter.class);
        }
        return new MyTeacherPresenter(context);
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16578, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16578, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.bindViews(view);
        this.toolbar = (CommonToolbarLayout) view.findViewById(R.id.toolbar);
        this.wechatIdView = (TextView) view.findViewById(R.id.wechat_id);
        this.copyWechatIdButton = (TextView) view.findViewById(R.id.copy_wechat_id);
        this.wechatCodeView = (TextView) view.findViewById(R.id.wechat_code);
        this.copyWechatCodeButton = (TextView) view.findViewById(R.id.copy_wechat_code);
        this.submitView = (TextView) view.findViewById(R.id.submit_tv);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.my_teacher_fragment;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16579, new Class[0], Void.TYPE);
            return;
        }
        // getArguments() must be non-null here or this throws NullPointerException; a missing key
        // makes Bundle.getString return null, which setText shows as empty text.
        this.wechatIdView.setText(getArguments().getString("wechat_id"));
        this.wechatCodeView.setText(getArguments().getString("wechat_code"));
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16580, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16580, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Only the title is set here; the toolbar listener is attached later in initActions.
        this.toolbar.setTitle(R.string.my_teacher_title);
    }

    @Override
    public void initActions(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 16581, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, 16581, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onToolbarActionClick(int actionType) {
                if (PatchProxy.isSupport(new Object[]{actionType}, this, changeQuickRedirect, false, 16582, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{actionType}, this, changeQuickRedirect, false, 16582, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // action 4 closes the page unless the fragment handles it itself
                if (actionType == 4 && !MyTeacherFragment.this.handleBackPressed()) {
                    // Finishes the host activity, closing the whole screen rather than only this
                    // fragment.
                    MyTeacherFragment.this.getActivity().finish();
                }
            }
        });
        this.copyWechatIdButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                // ClickAgent.onClick runs before the patch check, so the click is recorded even
                // when a patch replaces the rest of the handler.
                ClickAgent.onClick(view);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16583, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16583, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ((MyTeacherPresenter) MyTeacherFragment.this.getPresenter()).copyToClipboard(MyTeacherFragment.this.wechatIdView.getText());
                ((MyTeacherPresenter) MyTeacherFragment.this.getPresenter()).logEvent("click_weixin_num");
            }
        });
        this.copyWechatCodeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16584, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16584, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ((MyTeacherPresenter) MyTeacherFragment.this.getPresenter()).copyToClipboard(MyTeacherFragment.this.wechatCodeView.getText());
                ((MyTeacherPresenter) MyTeacherFragment.this.getPresenter()).logEvent("click_action_code");
            }
        });
        this.submitView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                ClickAgent.onClick(view);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16585, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16585, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The installed check comes first so the user gets a toast instead of a failed
                // launch when the package is absent; in that case no event is logged.
                if (!AppMarketUtils.isAppInstalled(MyTeacherFragment.this.getActivity(), "com.tencent.mm")) {
                    ToastUtil.showToast(MyTeacherFragment.this.getActivity(), R.string.toast_weixin_not_install);
                    return;
                }
                // The event is logged only after openApp returns, so it counts only launches tried
                // while the app was installed.
                AppMarketUtils.openApp(MyTeacherFragment.this.getActivity(), "com.tencent.mm");
                ((MyTeacherPresenter) MyTeacherFragment.this.getPresenter()).logEvent("click_goto_weixin");
            }
        });
    }
}
