/*
 * Collects a mobile number and forwards it to the next registration screen through the host's
 * ChangeFragment callback. The fragment's argument bundle is reused as the outgoing bundle: the
 * number is stored under "mobile" and the destination is chosen from the "change_phone" flag, so
 * one screen serves two flows.
 */
package com.renrazo.dravovik.screens.main.account.register;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.S;

public class GetVerifyCodeFragment extends UnrestrictedFragment {

    /**
     * Set in onAttach from the host activity and used in onCreateView and on each tap of the next
     * button.
     */
    private ChangeFragment mCallback;
    private EditText mTelephone;
    private Button mNext;


    public GetVerifyCodeFragment() {
        // Required empty public constructor
    }

    public static GetVerifyCodeFragment newInstance (Bundle args) {
        GetVerifyCodeFragment fragment = new GetVerifyCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // If the host does not implement ChangeFragment, the stack trace is printed and
            // mCallback stays null. Every later use assumes the cast succeeded.
            mCallback = (com.renrazo.dravovik.screens.fragments.ChangeFragment)activity;
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_get_verify_code, container, false);

        capture(rootView);
        setup();

        // Reports this screen to the host as screen 3.
        mCallback.registerCurrentFragmentName(3);

        return rootView;
    }

    private void capture (View root) {
        mTelephone = (EditText)root.findViewById(R.id.verify_mobileET);
        mNext = (Button)root.findViewById(R.id.verify_next);
    }

    private void setup () {
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tele = mTelephone.getText().toString();
                // An empty or rejected number takes the else branch: an error is shown on the
                // field, the field gets focus, and nothing navigates.
                if (S.strchk(tele)) {
                    // If the fragment was made without arguments, a fresh Bundle is used.
                    // Otherwise the fragment's own bundle is written to, so a second tap
                    // overwrites "mobile".
                    Bundle args = getArguments();
                    if (args == null) {
                        args = new Bundle();
                    }
                    args.putString("mobile", tele);

                    // For example, arguments with change_phone=true send the user to screen 27.
                    // Without that key the default false keeps screen 4.
                    int target = 4;
                    if (args.getBoolean("change_phone", false)) {
                        target = 27;
                    }
                    mCallback.change(target, args, false);
                }
                else {
                    mTelephone.setError(getActivity().getString(R.string.form_mobile_number_req));
                    mTelephone.requestFocus();
                }
            }
        });
    }
}
