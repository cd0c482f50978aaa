package com.renrazo.dravovik.screens.lesson;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;

public class CultureFragment extends Fragment {

    private ChangeFragment mCallback;
    private Bundle mArgs;
    private TextView mText;

    /**
     * Must be created through this factory. The args are kept as the fragment arguments, and
     * setup reads the "culture" string from them.
     */
    public static CultureFragment newInstance(Bundle args){
        CultureFragment frag = new CultureFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ChangeFragment. A failed cast is only logged, which leaves
        // mCallback null.
        try {
            mCallback = (ChangeFragment) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_culture, container, false);
        getActivity().setTitle(R.string.title_culture);

        capture(rootView);
        setup();

        mCallback.registerCurrentFragmentName(ChangeFragment.FRAG_CULTURE);

        return rootView;
    }

    private void capture(View root){

        mText = (TextView) root.findViewById(R.id.culture_textview);
    }

    private void setup(){

        mArgs = getArguments();
        String cultureText = mArgs.getString("culture");

        // The text is decoded twice. The first pass turns escaped entities such as "&lt;b&gt;"
        // into the markup text "<b>", and the second renders that markup.
        mText.setText(
                Html.fromHtml(
                        Html.fromHtml(cultureText).toString()));

    }

}
