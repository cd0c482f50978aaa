/*
 * Builds the activation-code screen in three steps: bindViews looks up the toolbar, the code input
 * and the submit text, initViews sets the title and wires the toolbar close action, and
 * initActions sends the trimmed input to the presenter on each submit tap. The view fields are
 * only assigned in bindViews, so it must run before initViews and initActions or they hit null
 * fields. The presenter comes from createActivationPresenter through createPresenter and is
 * fetched again with getPresenter() at tap time.
 */
package com.renrazo.dravovik.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.utility.OnSingleClickListener;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.mine.activationcode.ActivationPresenter;

/**
 * Page where the user types an activation code and submits it through ActivationPresenter.
 */
@RouteFragment
public class ActivationCodeFragment extends BaseFragment {
    /**
     * Robust hot-patch hook for this fragment's PatchProxy checks; each anonymous listener below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonToolbarLayout toolbar;
    private EditText codeInput;
    private TextView submitView;

    /**
     * Delegates to the typed factory so getPresenter() can be cast to ActivationPresenter in
     * the submit listener. Returning any other presenter type would make that cast throw.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter(Context context) {
        return createActivationPresenter(context);
    }

    @NonNull
    public ActivationPresenter createActivationPresenter(Context context) {
        // If a patch takes this call, its presenter is returned instead of a new one, and it must
        // still be an ActivationPresenter for the submit listener's cast.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 16527, new Class[]{Context.class}, ActivationPresenter.class)) {
            return (ActivationPresenter) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 16527, new Class[]{Context.class}, ActivationPresenter.class);
        }
        return new ActivationPresenter(context);
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16528, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16528, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // resize the window when the soft keyboard shows
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The casts assume the layout gives these ids these view types; a different type fails
        // here with ClassCastException, and a missing id leaves the field null so the first use in
        // initViews or initActions throws NullPointerException.
        this.toolbar = (CommonToolbarLayout) view.findViewById(R.id.toolbar);
        this.codeInput = (EditText) view.findViewById(R.id.activation_code_et);
        this.submitView = (TextView) view.findViewById(R.id.submit_tv);
    }

    @Override
    public int getContentViewLayoutId() {
        // This layout must contain toolbar, activation_code_et and submit_tv, the ids that
        // bindViews looks up.
        return R.layout.activation_code_fragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16529, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16529, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        this.toolbar.setTitle(R.string.activate_code_title);
        // Only action 4 is handled; any other toolbar action does nothing here.
        this.toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onToolbarActionClick(int actionType) {
                if (PatchProxy.isSupport(new Object[]{actionType}, this, changeQuickRedirect, false, 16531, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{actionType}, this, changeQuickRedirect, false, 16531, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // action 4 closes the page
                if (actionType == 4) {
                    // Finishes the host activity, so the whole screen closes, not only this
                    // fragment.
                    ActivationCodeFragment.this.getActivity().finish();
                }
            }
        });
    }

    /**
     * Nothing to load: the page starts with the layout's input text and only reaches the presenter
     * on submit.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initActions(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 16530, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, 16530, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The input is read when the tap arrives, so whatever is typed at that moment is what gets
        // sent.
        this.submitView.setOnClickListener(new OnSingleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSingleClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16532, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 16532, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                ((ActivationPresenter) ActivationCodeFragment.this.getPresenter())
                        .submitCode(ActivationCodeFragment.this.codeInput.getText().toString().trim());
            }
        });
    }
}
