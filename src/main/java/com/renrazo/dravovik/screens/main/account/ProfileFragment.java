/*
 * Shows and edits the signed-in account's profile: full name, gender, phone and avatar.
 * onCreateView inflates the layout, capture looks up the views, and setup fills them from the
 * stored OlAccount and makes this fragment their click listener. onClick then sends each tapped
 * view to a submit, to a screen change through the hosting activity, or to the avatar flow. The
 * avatar flow goes promptAvatarSource, then camera or picker through startActivityForResult, then
 * onActivityResult, askUploadAvatar and uploadAvatar, and mPhotoFilepath carries the chosen file
 * between these steps. Name, gender and avatar changes run as background tasks whose listeners
 * write successful values back into OlAccount.
 */
package com.renrazo.dravovik.screens.main.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.UpdateFullnameTask;
import com.renrazo.dravovik.asynctasks.account.UpdateGenderTask;
import com.renrazo.dravovik.asynctasks.account.UploadAvatarTask;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.RestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * profile fragment
 */

public class ProfileFragment extends RestrictedFragment implements View.OnClickListener {
    /**
     * Hosting activity, cast to ChangeFragment in onAttach and used for every screen change and
     * for registering the current fragment.
     */
    private ChangeFragment mCallback;
    private Button mSubmit;
    private EditText mUsername;
    private Spinner mGender;
    private TextView mMobile;
    private TextView mChangePassword;
    private ImageView mAvatar;

    /**
     * Boolean keys set to true in the bundles that onClick hands to mCallback.change for the
     * password and phone rows.
     */
    public static final String CHANGE_PASS = "change_pass";
    public static final String CHANGE_PHONE = "change_phone";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell a camera
     * capture (2) from a gallery pick (1).
     */
    static final int AVATAR_TAKE = 2;
    static final int AVATAR_PICK = 1;
    /**
     * Plain filesystem path of the image to upload. It is set before the camera launches or when a
     * picked image returns, and uploadAvatar reads it when the upload starts. It is kept in the
     * saved state, so a fragment recreated while the camera is open still has it.
     */
    private String mPhotoFilepath;

    public static ProfileFragment newInstance(Bundle bundle) {
        ProfileFragment out = new ProfileFragment();
        out.setArguments(bundle);
        return out;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (ChangeFragment) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            mPhotoFilepath = savedInstanceState.getString("photo_filepath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_filepath", mPhotoFilepath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        capture(root);
        setup();
        mCallback.registerCurrentFragmentName(15);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubmit.setOnClickListener(null);
        mChangePassword.setOnClickListener(null);
        mAvatar.setOnClickListener(null);
        mMobile.setOnClickListener(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_current_playing, menu);
    }

    private void capture(View view) {
        mAvatar = (ImageView) view.findViewById(R.id.prof_change_avatar);
        mUsername = (EditText) view.findViewById(R.id.prof_username);
        mGender = (Spinner) view.findViewById(R.id.prof_gender);
        mMobile = (TextView) view.findViewById(R.id.prof_mobile);
        mChangePassword = (TextView) view.findViewById(R.id.prof_change_password);
        mSubmit = (Button) view.findViewById(R.id.prof_submit);
    }

    private void setup() {
        OlAccount acct = OlAccount.get(getActivity().getApplicationContext());
        mUsername.setText(acct.fullname());
        try {
            // The stored gender is a 1-based string and spinner positions are 0-based, so "2"
            // selects position 1; a non-numeric value falls back to position 0.
            int idx = Integer.parseInt(acct.gender()) - 1;
            mGender.setSelection(idx);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mGender.setSelection(0);
        }
        setupMobile(acct);
        mSubmit.setOnClickListener(this);
        mChangePassword.setOnClickListener(this);
        setupAvatar();
    }

    private void setupMobile(OlAccount acct) {
        mMobile.setText(acct.phone());
        mMobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.prof_submit:
                validateThenSubmit();
                break;
            case R.id.prof_change_password:
                Bundle b = new Bundle();
                b.putBoolean(CHANGE_PASS, true);
                b.putString("mobile", OlAccount.get(getActivity()).phone());
                mCallback.change(4, b, false);
                break;
            case R.id.prof_mobile:
                Bundle bundle = new Bundle();
                bundle.putBoolean(CHANGE_PHONE, true);
                mCallback.change(3, bundle, false);
                break;
            case R.id.prof_change_avatar:
                promptAvatarSource();
                break;
        }
    }

    private void validateThenSubmit() {
        String username = mUsername.getText().toString();
        boolean validated = true;
        // S.strchk decides whether the name is acceptable; on failure the field shows an error and
        // nothing is sent to the server.
        if (!S.strchk(username)) {
            validated = false;
            mUsername.setError(getActivity().getString(R.string.error_username_required));
        }
        if (validated) {
            // Turns the spinner position back into the 1-based string form, e.g. position 0
            // becomes "1", which is the reverse of the parsing in setup.
            submit(username, "" + (mGender.getSelectedItemPosition() + 1));
        }
    }
    /**
     * Starts the name and gender updates as two independent tasks on every submit, whether or not
     * either value changed. Each listener updates only its own field in OlAccount, so one can
     * succeed while the other fails, and each shows its own message.
     */
    private void submit(final String username, final String gender) {
        // The application context and account are captured up front, so the success callbacks use
        // them instead of calling getActivity.
        final Context appCon = getActivity().getApplicationContext();
        final OlAccount acct = OlAccount.get(appCon);

        usernameTask(username, new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                acct.fullname(username);
                Toast.makeText(appCon, R.string.success_update_username, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                // The server message for a name failure goes on the name field itself, while a
                // gender failure is shown as a toast.
                mUsername.setError(response.message);
            }

            // Runs the base listener behaviour first, then asks the host to change screens with
            // code 1.
            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });
        genderTask(gender, new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                acct.gender(gender);

                Toast.makeText(appCon, R.string.success_update_gender, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                Toast.makeText(appCon, response.message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });
    }

    private void usernameTask(String username, AsyncListener listener) {
        Context appCon = getActivity().getApplicationContext();
        UpdateFullnameTask task = new UpdateFullnameTask(appCon, listener);
        // executeOnExecutor with the thread pool lets the name and gender tasks run in parallel
        // instead of queueing on AsyncTask's serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, username);
    }

    private void genderTask(String gender, AsyncListener listener) {
        Context appCon = getActivity().getApplicationContext();
        UpdateGenderTask task = new UpdateGenderTask(appCon, listener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, gender);
    }

    private void setupAvatar() {
        mAvatar.setOnClickListener(this);

        Context appCon = getActivity().getApplicationContext();
        OlAccount acct = OlAccount.get(appCon);
        loadAvatar(acct.avatarUrl());
    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle; the photo drawable is shown
     * while loading and on a load error, and S.CircleTransform is applied to the loaded image.
     */
    private void loadAvatar(String avatarPath) {
        Glide.with(this)
                .load(avatarPath)
                .placeholder(R.drawable.photo)
                .transform(new S.CircleTransform(getActivity()))
                .error(R.drawable.photo)
                .into(mAvatar);
    }

    /**
     * The positive button opens the camera and the negative button opens the picker. An
     * IOException while creating the camera file ends in a toast, and the camera is not launched.
     */
    private void promptAvatarSource() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.how_upload_avatar_question))
                .setPositiveButton(R.string.action_take_photo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            takePhoto();
                        } catch (IOException e) {
                            Toast.makeText(getActivity().getApplicationContext(), "Error occurred.", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(R.string.action_select_picture, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pickPhoto();
                    }
                })
                .show()
        ;
    }

    /**
     * The result arrives in onActivityResult under AVATAR_PICK, where the returned URI is resolved
     * to a file path.
     */
    private void pickPhoto() {
        Intent photoPick = new Intent(Intent.ACTION_GET_CONTENT);
        photoPick.setType("image/*");
        photoPick.putExtra("return-data", true);
        startActivityForResult(photoPick, AVATAR_PICK);
    }

    /**
     * Creates an empty jpg in the public Pictures directory before launching, so the camera app
     * writes into that file through EXTRA_OUTPUT and onActivityResult needs nothing but
     * mPhotoFilepath.
     */
    private void takePhoto() throws IOException {
        Intent photoTake = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mPhotoFilepath = ImageUtil.makeExtImgFilepath("profile_avatar");
        // strip the "file:" prefix to get a plain path
        this.mPhotoFilepath = mPhotoFilepath.substring(mPhotoFilepath.indexOf(":") + 1);

        photoTake.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.mPhotoFilepath)));

        // resolveActivity checks that some app handles ACTION_IMAGE_CAPTURE; if none does, a toast
        // is shown instead of launching.
        if (photoTake.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(photoTake, AVATAR_TAKE);
        } else {
            Toast.makeText(getActivity().getApplicationContext(), R.string.no_camera_installed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            default:
                break;
            case AVATAR_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        this.mPhotoFilepath = ImageUtil.getImageFilename1(getActivity(), intent);
                        if (!S.strchk(this.mPhotoFilepath)) {
                            this.mPhotoFilepath = ImageUtil.getImageFilename2(getActivity(), intent);
                        }
                        askUploadAvatar();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case AVATAR_TAKE:
                if (resultCode == Activity.RESULT_OK) {
                    askUploadAvatar();
                } else {
                    File file = new File(this.mPhotoFilepath);
                    file.delete();
                    this.mPhotoFilepath = null;
                }
                break;
        }
    }

    /**
     * The upload starts only after the user confirms; cancel closes the dialog and does nothing
     * else.
     */
    private void askUploadAvatar() {
        AlertDialog alert = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.action_will_upload_avatar)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadAvatar();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        ;
    }

    /**
     * Sends mPhotoFilepath as the task parameter. On error it shows the server message, or a
     * fallback string when that message fails S.strchk.
     */
    private void uploadAvatar() {
        Context appCon = getActivity().getApplicationContext();
        UploadAvatarTask task = new UploadAvatarTask(appCon, new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                OlAccount acct = OlAccount.get(appCon);
                // dataObject is appended to a fixed host prefix to form the stored avatar URL. It
                // is then reloaded from the account so the view matches what was saved, while the
                // fragment is still attached.
                String url = "http://app-host.example" + response.dataObject;
                acct.avatarUrl(url);
                if (isAdded()) {
                    loadAvatar(acct.avatarUrl());
                }
                Toast toast = Toast.makeText(appCon, R.string.action_upload_success, Toast.LENGTH_LONG);
                toast.show();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                String message = S.strchk(response.message) ? response.message : appCon.getString(R.string.couldnt_upload_avatar);
                Toast toast = Toast.makeText(appCon, message, Toast.LENGTH_LONG);
                toast.show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mPhotoFilepath);
    }

    /**
     * Static helpers that turn picker results into filesystem paths and create the file the camera
     * writes into.
     */
    static class ImageUtil {

        /**
         * Queries the MediaStore DATA column for the returned URI and reads the first row; if the
         * resolver returns no cursor, the URI's own path is used instead.
         */
        public static String getImageFilename1(Activity activity, Intent data) {
            String filename;
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = activity.getContentResolver().query(data.getData(),  proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();

                int column_index = cursor.getColumnIndex(proj[0]);
                filename = cursor.getString(column_index);
                cursor.close();
            } else {
                filename = data.getData().getPath();
            }
            return filename;
        }

        /**
         * Splits the document id at ":" and uses the part after it as a MediaStore _ID, e.g.
         * "image:42" gives "42", then reads that row's DATA column from external images; it
         * returns "" when no row matches.
         */
        public static String getImageFilename2(Activity activity, Intent data) {
            Uri uri = data.getData();
            String docId = getDocumentId(uri);
            String id = docId.split(":")[1];

            String[] column = { MediaStore.Images.Media.DATA };
            String sel = MediaStore.Images.Media._ID + " = ?";
            String[] arg = new String[] { id };

            Cursor cursor = activity.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, arg, null);

            String out = "";
            if (cursor.moveToFirst()) {
                out = cursor.getString(0);
                cursor.close();
            }
            return out;
        }

        /**
         * createTempFile adds a unique part between the prefix and ".jpg", so repeated captures do
         * not overwrite each other; the returned "file:" prefix is what takePhoto strips off.
         */
        public static String makeExtImgFilepath(String namePrefix) throws IOException {
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile(namePrefix, ".jpg", storageDir);
            return "file:" + imageFile.getAbsolutePath();
        }

        private final static String PATH_TREE = "tree";
        private final static String PATH_DOCUMENT = "document";
        /**
         * Accepts two path shapes: document/<id>, returning segment 1, and tree/<x>/document/<id>,
         * returning segment 3. For example "/document/image:42" gives "image:42". Any other shape
         * throws IllegalArgumentException, which the catch in onActivityResult absorbs.
         */
        public static String getDocumentId(Uri documentUri) {
            final List<String> paths = documentUri.getPathSegments();
            if (paths.size() >= 2 && PATH_DOCUMENT.equals(paths.get(0))) {
                return paths.get(1);
            }
            if (paths.size() >= 4 && PATH_TREE.equals(paths.get(0))
                    && PATH_DOCUMENT.equals(paths.get(2))) {
                return paths.get(3);
            }
            throw new IllegalArgumentException("Invalid URI: " + documentUri);
        }
    }
}
