/*
 * Landing screen for one lesson that shows its title, level and an expandable description, and
 * opens its dialogue, vocabulary, sample sentence, grammar and culture screens. The Lesson parcel
 * arrives under "lesson" in the fragment arguments. onCreateView checks that the arguments exist,
 * captures the views, fills them in setup, and setup then wires the clicks in setupClicks. Each
 * section tap first checks the lesson's accessRight. Without it, a logged-in user is offered an
 * upgrade and anyone else a login prompt. With it, the matching lesson lists are packed into a
 * Bundle and passed to the host's change.
 */
package com.renrazo.dravovik.screens.lesson;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.RestrictedFragment;
import com.renrazo.dravovik.screens.purchase.PurchaseActivity;
import com.renrazo.dravovik.utility.OlAccount;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;

public class LessonFragment extends RestrictedFragment {

    private ChangeFragment mCallback;
    /**
     * Copied from lesson.accessRight in setup and read on every section click. It stays false
     * until setup sets it.
     */
    private boolean mHasAccessRight;

    private TextView mTitle;
    private TextView mDiffLevel;
    /**
     * The "more" label, hidden once the description has been expanded.
     */
    private TextView mMore;
    private TextView mDescription;

    public static LessonFragment newInstance(Bundle args){

        LessonFragment frag = new LessonFragment();
        // Args go through setArguments, as on the other lesson screens, and checkArgs reads them
        // back from there.
        frag.setArguments(args);

        return frag;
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lesson, container, false);
        // The bar title is blanked because the lesson title is shown in mTitle instead.
        getActivity().setTitle("");

        // Without arguments, nothing is captured or filled: the host is asked to go back and a
        // toast is shown. registerCurrentFragmentName still runs afterwards in both branches.
        if(checkArgs()) {
            capture(rootView);
            // If setup throws, the exception is only printed. setupClicks is setup's last step, so
            // in that case the section views get no listeners.
            try {
                setup(rootView);
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            mCallback.change(ChangeFragment.GO_BACK, null, false);
            Toast.makeText(getActivity().getApplicationContext(), "", Toast.LENGTH_LONG).show();
        }

        mCallback.registerCurrentFragmentName(ChangeFragment.FRAG_LESSON);

        return rootView;
    }

    private void capture(View root){

        mTitle = (TextView) root.findViewById(R.id.lesson_title);
        mDiffLevel = (TextView) root.findViewById(R.id.lesson_difflevel);
        mDescription = (TextView) root.findViewById(R.id.lesson_description);
        mMore = (TextView) root.findViewById(R.id.lesson_more);
    }

    private void setup(View root) throws JSONException, UnsupportedEncodingException {

        // The arguments are known to be non-null here because checkArgs passed. They are expected
        // to hold a Lesson under "lesson".
        Lesson lesson = getArguments().getParcelable("lesson");
        mHasAccessRight = lesson.accessRight;

        mTitle.setText(lesson.title);
        mDiffLevel.setText(lesson.levelName);

        // The description is URL-decoded as UTF-8, then HTML-decoded twice. For example,
        // "%26lt%3Bb%26gt%3B" becomes "&lt;b&gt;", then the text "<b>", then bold. URLDecoder also
        // turns '+' into a space.
        mDescription.setText(
                Html.fromHtml(
                        Html.fromHtml(URLDecoder.decode(lesson.description, "UTF8")).toString()));

        setupClicks(root, lesson);

    }

    private void setupClicks(View root, final Lesson lesson){

        // One listener serves all five section views and picks the target screen by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle args = new Bundle();
                // The account is fetched on each click, so the current login state decides between
                // the upgrade and login prompts.
                OlAccount acct = OlAccount.get(getActivity().getApplicationContext());

                //Do something if user clicked element while not VIP/not logged in
                if(!mHasAccessRight){

                    // Logged-in users without access get the upgrade dialog. Others get the login
                    // prompt, which needs the host activity to be a LessonActivity for this cast.
                    if(acct.isLoggedIn())
                        promptUpgrade(getString(R.string.upgrade_to_access_text));
                    else
                        ((LessonActivity) getActivity()).promptLogin(getString(R.string.lesson_login_prompt));
                    // Returning here keeps the switch below from opening any section without
                    // access.
                    return;

                }

                // Each case puts the lesson's data under the key its target screen reads:
                // "dialogue", "key_vocab" with "sup_vocab", "expansion", "grammar" and "culture".
                switch(v.getId()){
                    case R.id.lesson_dialogue:

                        args.putParcelableArrayList("dialogue", lesson.dialogue);
                        mCallback.change(ChangeFragment.FRAG_DIALOGUE, args, false);

                        break;
                    case R.id.lesson_vocabulary:

                        // Vocabulary gets two lists, key and supplementary, in one Bundle.
                        args.putParcelableArrayList("key_vocab", lesson.keyVocab);
                        args.putParcelableArrayList("sup_vocab", lesson.supVocab);
                        mCallback.change(ChangeFragment.FRAG_VOCABULARY, args, false);

                        break;
                    case R.id.lesson_sample_sentences:

                        args.putParcelableArrayList("expansion", lesson.expansions);
                        mCallback.change(ChangeFragment.FRAG_SAMPLE_SENTENCES, args, false);

                        break;
                    case R.id.lesson_grammar:

                        args.putParcelableArrayList("grammar", lesson.grammar);
                        mCallback.change(ChangeFragment.FRAG_GRAMMAR, args, false);

                        break;
                    case R.id.lesson_culture:

                        args.putString("culture", lesson.culture);
                        mCallback.change(ChangeFragment.FRAG_CULTURE, args, false);

                        break;
                }
            }
        };

        root.findViewById(R.id.lesson_dialogue).setOnClickListener(click);
        root.findViewById(R.id.lesson_vocabulary).setOnClickListener(click);
        root.findViewById(R.id.lesson_sample_sentences).setOnClickListener(click);
        root.findViewById(R.id.lesson_grammar).setOnClickListener(click);
        root.findViewById(R.id.lesson_culture).setOnClickListener(click);

        View.OnClickListener more = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raising the line cap to 500 shows the description in full. Nothing restores the
                // earlier limit, so expanding works one way only.
                mDescription.setMaxLines(500);
                mMore.setVisibility(View.GONE);

            }
        };

        // Tapping either the description or the "more" label expands it.
        mDescription.setOnClickListener(more);
        mMore.setOnClickListener(more);

    }

    private boolean checkArgs(){
        // Checks only that the Bundle exists, not what it holds.
        return getArguments() != null;
    }

    /**
     * Builds a dialog whose upgrade button starts PurchaseActivity. The cancel button has no
     * listener and only closes the dialog.
     */
    private void promptUpgrade(String msg){

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.upgrade_account)
                .setMessage(msg)
                .setPositiveButton(R.string.action_upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                        startActivity(intent);

                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();

    }
}
