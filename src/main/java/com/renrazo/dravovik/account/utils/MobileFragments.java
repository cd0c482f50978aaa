/*
 * Captcha entry dialog hosted as a nested DialogFragment. newInstance puts the Base64 captcha and
 * a scenario number into the arguments and keeps the callback in a field. onCreate restores those
 * values, onCreateDialog builds the views and shows the image, and onStart hooks the OK button so
 * that it checks the input and passes it with the scenario to CaptchaCallback.onSubmit without
 * closing the dialog. The change button asks the callback for a new captcha, which is then pushed
 * in through updateCaptcha together with an optional error message.
 */
package com.renrazo.dravovik.account.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.dravovik.account.R;

public final class MobileFragments {

    private static boolean captchaEnabled = false;

    public static class InputCaptchaFragment extends DialogFragment {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * Base64 image text, read from the arguments in onCreate and replaced on every showCaptcha
         * call.
         */
        private String captchaData;
        /**
         * Caller-chosen number that is passed back unchanged with each onSubmit.
         */
        private int scenario;
        /**
         * Kept only in this field and not in the arguments, so a fragment the system recreates has
         * no callback; OK then just dismisses, and the change button does nothing.
         */
        private CaptchaCallback callback;

        /**
         * These views are set in onCreateDialog and are null before it. showCaptcha touches
         * promptView and errorText without null checks, so updateCaptcha may only be called once
         * the dialog has been built.
         */
        private View promptView;
        private TextView errorText;
        private ImageView captchaImage;
        private View changeButton;
        private EditText captchaInput;

        public static MobileFragments.InputCaptchaFragment newInstance(String captcha, int scenario,
                                                                       MobileFragments.InputCaptchaFragment.CaptchaCallback callback) {
            // In each method that starts with PatchProxy.isSupport, a redirect found through
            // quickRedirect runs in place of the body. This also holds for the anonymous
            // listeners, which have their own quickRedirect fields.
            if (PatchProxy.isSupport(new Object[]{captcha, new Integer(scenario), callback}, null, quickRedirect, true, 13803, new Class[]{String.class, Integer.TYPE, MobileFragments.InputCaptchaFragment.CaptchaCallback.class}, MobileFragments.InputCaptchaFragment.class)) {
                return (InputCaptchaFragment) PatchProxy.accessDispatch(new Object[]{captcha, new Integer(scenario), callback}, null, quickRedirect, true, 13803, new Class[]{String.class, Integer.TYPE, MobileFragments.InputCaptchaFragment.CaptchaCallback.class}, MobileFragments.InputCaptchaFragment.class);
            }
            // The captcha and scenario go into the arguments Bundle so that onCreate can read them
            // back after recreation; the callback is only set on this instance.
            InputCaptchaFragment fragment = new InputCaptchaFragment();
            Bundle args = new Bundle();
            args.putString("captcha_data", captcha);
            args.putInt("captcha_scenario", scenario);
            fragment.setArguments(args);
            fragment.setCallback(callback);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 13804, new Class[]{Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 13804, new Class[]{Bundle.class}, Void.TYPE);
            } else {
                super.onCreate(savedInstanceState);
                // The arguments are required to be non-null, which holds when the fragment comes
                // from newInstance.
                Bundle bundle = this.getArguments();
                this.captchaData = bundle.getString("captcha_data");
                this.scenario = bundle.getInt("captcha_scenario");
            }
        }

        public void setCallback(MobileFragments.InputCaptchaFragment.CaptchaCallback callback) {
            this.callback = callback;
        }

        public void updateCaptcha(String captcha, String error) {
            if (PatchProxy.isSupport(new Object[]{captcha, error}, this, quickRedirect, false, 13805, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{captcha, error}, this, quickRedirect, false, 13805, new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                // Reuses the stored scenario, so only the image and the error text change.
                showCaptcha(captcha, error, this.scenario);
            }
        }

        public void showCaptcha(String captcha, String error, int scenario) {
            if (PatchProxy.isSupport(new Object[]{captcha, error, new Integer(scenario)}, this, quickRedirect, false, 13806, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{captcha, error, new Integer(scenario)}, this, quickRedirect, false, 13806, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            } else {
                // The new values are stored before any view work, so a later onCreateDialog or OK
                // press uses them even when the views do not exist yet.
                this.scenario = scenario;
                this.captchaData = captcha;
                ViewGroup.LayoutParams lp;
                if (captchaImage != null) {
                    lp = this.captchaImage.getLayoutParams();

                    try {
                        // Any of these inputs ends in the catch block, which collapses the image
                        // to zero height: a null or undecodable string, or bytes that
                        // BitmapFactory cannot read (it then returns null and bm.getWidth()
                        // throws).
                        byte[] captchaRawData = Base64.decode(this.captchaData, Base64.NO_PADDING);

                        Bitmap bm = BitmapFactory.decodeByteArray(captchaRawData, 0, captchaRawData.length);
                        captchaImage.setImageBitmap(bm);


                        if (bm.getWidth() > 0 && bm.getHeight() > 0) {
                            // The width is fixed to the capture_image_width dimension and the
                            // height keeps the bitmap's aspect ratio with integer division. For
                            // example, a 200x80 bitmap with a 300 px width gives 300*80/200 = 120
                            // px.
                            lp.width = this.getResources().getDimensionPixelSize(R.dimen.capture_image_width);
                            lp.height = lp.width * bm.getHeight() / bm.getWidth();
                        } else {
                            lp.height = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        lp.height = 0;
                    }
                }

                // An empty or null error shows the prompt line; otherwise the prompt is hidden and
                // the message takes its place.
                if (TextUtils.isEmpty(error)) {
                    promptView.setVisibility(View.VISIBLE);
                    this.errorText.setVisibility(View.GONE);
                } else {
                    promptView.setVisibility(View.GONE);
                    this.errorText.setVisibility(View.VISIBLE);
                    this.errorText.setText(error);
                }

            }
        }

        @Override
        @SuppressLint("InflateParams")
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 13807, new Class[]{Bundle.class}, Dialog.class)) {
                return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 13807, new Class[]{Bundle.class}, Dialog.class);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.captchaDialog);
                LayoutInflater inflater = getActivity().getLayoutInflater();

                // Inflated with no parent because the AlertDialog hosts the view through setView.
                View dialogView = inflater.inflate(R.layout.input_captcha_dialog, null);
                captchaImage = (ImageView) dialogView.findViewById(R.id.captcha);
                changeButton = dialogView.findViewById(R.id.change_btn);
                captchaInput = (EditText) dialogView.findViewById(R.id.captcha_edit);
                errorText = (TextView) dialogView.findViewById(R.id.error);
                promptView = dialogView.findViewById(R.id.prompt);

                // Shows the captcha restored in onCreate, with no error.
                this.showCaptcha(this.captchaData, "", this.scenario);
                this.changeButton.setOnClickListener(new View.OnClickListener() {

                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 13810, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 13810, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // Without a callback, tapping the change button does nothing.
                            if (callback != null) {
                                callback.onRefresh();
                            }
                        }

                    }
                });
                builder.setView(dialogView);
                // Both listeners are null here; the OK behaviour is attached in onStart, where the
                // dialog's buttons exist.
                builder.setPositiveButton(R.string.label_ok, null);
                builder.setNegativeButton(R.string.label_cancel, null);
                return builder.create();
            }
        }

        @Override
        public void onStart() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13808, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13808, new Class[0], Void.TYPE);
            } else {
                super.onStart();
                // Read after super.onStart(), which shows the dialog, so getButton returns the
                // real button.
                AlertDialog dialog = (AlertDialog) this.getDialog();
                if (dialog != null) {
                    // -1 is DialogInterface.BUTTON_POSITIVE. Setting the button's own click
                    // listener replaces the dialog's handler, so OK no longer closes the dialog by
                    // itself.
                    Button positiveButton = dialog.getButton(-1);
                    positiveButton.setOnClickListener(new View.OnClickListener() {

                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onClick(View v) {

                            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 13811, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 13811, new Class[]{View.class}, Void.TYPE);
                            } else {
                                if (callback != null) {
                                    // Empty input shows error_captcha_empty in place of the prompt
                                    // and sends nothing.
                                    if (TextUtils.isEmpty(captchaInput.getText().toString())) {
                                        promptView.setVisibility(View.GONE);
                                        errorText.setText(R.string.error_captcha_empty);
                                        errorText.setVisibility(View.VISIBLE);
                                    } else {
                                        // The dialog stays open; the callback decides whether to
                                        // dismiss it or to call updateCaptcha with an error.
                                        callback.onSubmit(captchaInput.getText().toString(), scenario);
                                    }
                                } else {
                                    // With no callback there is nowhere to send the text, so OK
                                    // simply closes the dialog.
                                    InputCaptchaFragment.this.dismiss();
                                }

                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (PatchProxy.isSupport(new Object[]{dialog}, this, quickRedirect, false, 13809, new Class[]{DialogInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog}, this, quickRedirect, false, 13809, new Class[]{DialogInterface.class}, Void.TYPE);
            } else {
                // errorText is null if the dialog view was never built.
                if (errorText != null) {
                    errorText.setVisibility(View.INVISIBLE);
                }
                super.onDismiss(dialog);
            }
        }

        /**
         * onSubmit gets the typed text and the scenario from the OK button; onRefresh is called by
         * the change button.
         */
        public interface CaptchaCallback {
            void onSubmit(String content, int scenario);

            void onRefresh();
        }
    }
}
