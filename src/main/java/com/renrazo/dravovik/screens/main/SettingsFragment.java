/*
 * Shows a settings screen made of option rows and lets the user wipe the app's downloaded data.
 * onAttach keeps the host activity as a ChangeFragment callback, and onCreateView inflates the
 * layout. capture then looks up each row into an array indexed by the option constants, and setup
 * gives each row its label and click handler. The delete row opens a confirmation dialog.
 * Confirming first removes the app's external files directory through S.recursiveDelete, then
 * empties the database tables, then shows a toast.
 */
package com.renrazo.dravovik.screens.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.customviews.OptionListItem;
import com.renrazo.dravovik.db.OlDbHelper;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.RestrictedFragment;
import com.renrazo.dravovik.utility.S;

import java.io.File;

public class SettingsFragment extends RestrictedFragment {

    // Option constants.
    static final int sOPT_ABOUT = 0;
    static final int sOPT_STORE = 1;
    static final int sOPT_DELMED = 2;
    /**
     * sNUM_OPTIONS sizes mOptions, and each sOPT_ value must be below it. Each sOPT_ value must
     * also equal the position of its label in sOptionStringIds, since setup looks labels up with
     * the same index.
     */
    static final int sNUM_OPTIONS = 3;

    // Map label to string resource ID.
    static final int[] sOptionStringIds = {R.string.action_about_dravovik,
                                        R.string.label_openlang_store_page,
                                        R.string.delete_all_podcasts};

    // References.
    ChangeFragment mCallback;
    /**
     * Filled by capture, one entry per option constant; setup reads it, so capture must run first.
     */
    OptionListItem[] mOptions;

    // Create a new instance with the given argument bundle.
    public static SettingsFragment newInstance(Bundle args) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ChangeFragment only prints the stack trace and leaves
            // mCallback null, so the registerCurrentFragmentName call in onCreateView would then
            // throw.
            mCallback = (ChangeFragment) activity;
        } catch(ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never invokes onCreateOptionsMenu below for this
        // fragment.
        setHasOptionsMenu(true); // Add menu options in Activity.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Order matters: setup dereferences every entry of mOptions, which capture has just
        // filled.
        capture(rootView);
        setup();
        // Reports the value 24 to the host each time the view is created.
        mCallback.registerCurrentFragmentName(24);
        return rootView;
    }

    // Create options menu.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the menu_current_playing resource for this screen's action bar items.
        inflater.inflate(R.menu.menu_current_playing, menu);
    }

    //
    //------------------------- Setup & initialization methods -----------------------
    //

    private void capture(View root) {
        // The casts assume each of the three ids is an OptionListItem in fragment_settings; a
        // different view type there fails with ClassCastException.
        mOptions = new OptionListItem[sNUM_OPTIONS];
        mOptions[sOPT_ABOUT] = (OptionListItem) root.findViewById(R.id.settings_about);
        mOptions[sOPT_STORE] = (OptionListItem) root.findViewById(R.id.settings_store_page);
        mOptions[sOPT_DELMED] = (OptionListItem) root.findViewById(R.id.settings_delete_media);
    }

    private void setup() {
        // Set up the back-button.
        ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // About dravovik.
        mOptions[sOPT_ABOUT].setLabel(getString(sOptionStringIds[sOPT_ABOUT]));
        // Asks the host to change screens with the value 16 and no arguments.
        mOptions[sOPT_ABOUT].setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.change(16, null, false);
            }
        });

        // Openlang store page.
        mOptions[sOPT_STORE].setLabel(getString(sOptionStringIds[sOPT_STORE]));
        mOptions[sOPT_STORE].setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Delete dravovik media.
        mOptions[sOPT_DELMED].setLabel(getString(sOptionStringIds[sOPT_DELMED]));
        mOptions[sOPT_DELMED].setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askDeleteMedia();
            }
        });
    }

    //
    //-------------------------- dravovik media deletion methods ------------------------------
    //

    private void askDeleteMedia() {
        // Display dialog to delete all dravovik media.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete_all_media_title)
                .setMessage(R.string.delete_all_media_message)
                .setPositiveButton(getActivity().getString(R.string.action_delete),
                        new DialogInterface.OnClickListener() {
                            @Override // delete all dravovik media from specified directory.
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only on the positive button; the negative button has no
                                // listener, so it just closes the dialog.
                                deleteDravovikMedia(); // everything good? delete!
                            }
                        })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    private void deleteDravovikMedia() {
        // The directory comes from getExternalFilesDir(null), the app-specific external storage
        // root, so the whole tree under it is removed.
        final File dravovikDir = new File(getActivity().getExternalFilesDir(null).getPath());
        S.recursiveDelete(dravovikDir);
        // Files are removed before database rows, and the toast is shown after both calls return.
        deleteAllDbRecords();
        Toast.makeText(getActivity().getApplicationContext(),
                R.string.openlang_media_deleted_success, Toast.LENGTH_LONG).show();
    }

    // Deletes all podcast information from database.
    private void deleteAllDbRecords() {
        SQLiteDatabase db = OlDbHelper.get(getActivity()).getWritableDatabase();
        // Delete everything in the cards database.
        db.execSQL("delete from word");
        // Each statement runs on its own outside a transaction, so if one throws, the tables
        // before it are already empty and the rest are left untouched.
        db.execSQL("delete from sentence");
        db.execSQL("delete from grammars");
        db.execSQL("delete from expansions");
        db.execSQL("delete from vocabularies");
        db.execSQL("delete from dialogues");
        db.execSQL("delete from shows");
        db.execSQL("delete from flash_cards");
        db.execSQL("delete from lessons");
    }

}
