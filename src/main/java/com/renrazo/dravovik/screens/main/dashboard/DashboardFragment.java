/*
 * Shows the signed-in user's account hub and routes each tile to another screen, activity or
 * action. The name, paid status and avatar come from OlAccount, which is read fresh each time
 * through the application context. One shared click listener dispatches on the clicked view's id.
 * Most tiles ask the host ChangeFragment to switch screens by number, while flashcards and upgrade
 * start activities. Logout runs LogoutTask and clears the local account whatever the server
 * answers, then returns to screen 0 with an empty back stack.
 */
package com.renrazo.dravovik.screens.main.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.LogoutTask;
import com.renrazo.dravovik.screens.flashcards.FlashCardActivity;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.RestrictedFragment;
import com.renrazo.dravovik.screens.purchase.PurchaseActivity;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;

public class DashboardFragment extends RestrictedFragment {

    /**
     * Set in onAttach. If the host does not implement ChangeFragment, the stack trace is printed
     * and this stays null.
     */
    private ChangeFragment mCallback;
    private LinearLayout mProfile;
    private TextView mName;
    private TextView mPaidStatus;
    private ImageView mAvatar;
    private LinearLayout mFavLessons;
    private LinearLayout mFavCourses;
    private LinearLayout mFlashcards;
    private LinearLayout mUpgrade;
    private LinearLayout mVoucher;
    private LinearLayout mLogout;

    public DashboardFragment() {
        // Required empty public constructor
    }

    public static DashboardFragment newInstance (Bundle args) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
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
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

        capture(rootView);
        setup();

        // Reports this screen to the host as screen 14.
        mCallback.registerCurrentFragmentName(14);

        return rootView;
    }

    private void capture (View root) {
        mProfile = (LinearLayout)root.findViewById(R.id.dash_profile);
        mName = (TextView)root.findViewById(R.id.dash_fullname);
        mPaidStatus = (TextView)root.findViewById(R.id.dash_paid_status);
        mAvatar = (ImageView)root.findViewById(R.id.dash_avatar);
        mFavLessons = (LinearLayout)root.findViewById(R.id.dash_favlessons);
        mFavCourses = (LinearLayout)root.findViewById(R.id.dash_favcourses);
        mFlashcards = (LinearLayout)root.findViewById(R.id.dash_flashcards);
        mUpgrade = (LinearLayout)root.findViewById(R.id.dash_upgrade);
        mVoucher = (LinearLayout)root.findViewById(R.id.dash_voucher);
        mLogout = (LinearLayout)root.findViewById(R.id.dash_logout);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start rather than once in onCreateView, so an avatar URL changed while
        // another screen was open is picked up on return.
        loadAvatarFromOlAccount();
    }

    //-------------------------------------------------------------------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the same menu_current_playing menu that other screens inflate.
        // setHasOptionsMenu(true) in onCreate is what makes this callback run.
        inflater.inflate(R.menu.menu_current_playing, menu);
    }

    //-------------------------------------------------------------------------

    private void loadAvatarFromOlAccount () {
        Context appCon = getActivity().getApplicationContext();
        OlAccount acct = OlAccount.get(appCon);

        // While the image loads, R.drawable.photo is shown, and the same drawable stays if loading
        // fails. The image is then transformed by S.CircleTransform.
        Glide.with(this)
                .load(acct.avatarUrl())
                .placeholder(R.drawable.photo)
                .transform(new BitmapTransformation[]{new S.CircleTransform(appCon)})
                .error(R.drawable.photo)
                .into(mAvatar);
    }

    /**
     * The host must be an AppCompatActivity with a support action bar, or the cast and call at the
     * top throw.
     */
    private void setup () {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Name and paid status are set once per view creation, unlike the avatar, which is
        // reloaded in onStart.
        OlAccount acct = OlAccount.get(getActivity().getApplicationContext());
        mName.setText(acct.fullname());
        mPaidStatus.setText(getPaidText(acct));

        // All seven tiles share this listener. A click on a view whose id matches no case does
        // nothing.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dash_profile:
                        profileClick();
                        break;
                    case R.id.dash_favlessons:
                        favLessonsClick();
                        break;
                    case R.id.dash_favcourses:
                        favCoursesClick();
                        break;
                    case R.id.dash_flashcards:
                        flashcardsClick();
                        break;
                    case R.id.dash_upgrade:
                        upgradeAcctClick();
                        break;
                    case R.id.dash_voucher:
                        redeemVoucherClick();
                        break;
                    case R.id.dash_logout:
                        logoutClick();
                        break;
                }
            }
        };

        mProfile.setOnClickListener(click);
        mFavLessons.setOnClickListener(click);
        mFavCourses.setOnClickListener(click);
        mFlashcards.setOnClickListener(click);
        mUpgrade.setOnClickListener(click);
        mVoucher.setOnClickListener(click);
        mLogout.setOnClickListener(click);
    }

    /**
     * A free user sees label_free_user. For anyone else, acct.expiration() fills the placeholder
     * in the subscription_expires format string.
     */
    private String getPaidText (OlAccount acct) {
        return acct.isFreeUser() ? getString(R.string.label_free_user)
                                 : String.format(getString(R.string.subscription_expires), acct.expiration());
    }

    private void profileClick () {
        // Screen 15 is opened with no arguments, as are screens 26, 19 and 28 in the methods
        // below.
        mCallback.change(15, null, false);
    }

    private void favLessonsClick () {
        mCallback.change(26, null, false);
    }

    private void favCoursesClick () {
        mCallback.change(19, null, false);
    }

    private void flashcardsClick () {
        // Free users get an upgrade prompt instead of the flashcards activity. Paid users go
        // straight to FlashCardActivity.
        OlAccount acct = OlAccount.get(getActivity().getApplicationContext());
        if (acct.isFreeUser()) {
            promptUpgrade(getString(R.string.upgrade_to_use_flashcards));
        }
        else {
            startActivity(new Intent(getActivity(), FlashCardActivity.class));
        }
    }

    private void upgradeAcctClick () {
        Intent pur = new Intent(getActivity(), PurchaseActivity.class);
        // Starts the purchase screen with request code 0, while the upgrade prompt below starts
        // the same activity with plain startActivity.
        startActivityForResult(pur, 0);
    }

    private void redeemVoucherClick () {
        mCallback.change(28, null, false);
    }

    private void logoutClick () {
        final OlAccount acct = OlAccount.get(getActivity().getApplicationContext());
        // The progress dialog has no cancel listener, so it is dismissed only from the task
        // callbacks.
        final AlertDialog dialog = S.buildProgressDialog(getActivity(), getString(R.string.logging_out), null);

        LogoutTask logout = new LogoutTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                // you are logged out, clear olaccount and reset the navigation
                acct.clearUserInfo();
                // Passing true lets a running profile request be interrupted.
                dialog.dismiss();
                mCallback.change(0, null, false);
                mCallback.killBackstack();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                // you're being logged out whether the server logged you out or not
                // so just clear olaccount anyway
                acct.clearUserInfo();
                // Both outcomes take the same steps in the same order: clear the account, close
                // the dialog, go to screen 0, then clear the back stack.
                dialog.dismiss();
                mCallback.change(0, null, false);
                mCallback.killBackstack();
            }
        });
        // The user id and token are read before clearUserInfo runs in the callbacks, so the
        // request carries the credentials of the session being ended.
        logout.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                acct.userId(),
                acct.token());
    }

    /**
     * Shows the message with an upgrade button that opens PurchaseActivity. Cancel just closes the
     * dialog.
     */
    private void promptUpgrade (String msg) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.upgrade_account)
                .setMessage(msg)
                .setPositiveButton(R.string.action_upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent pur = new Intent(getActivity(), PurchaseActivity.class);
                        startActivity(pur);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
