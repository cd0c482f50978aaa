/*
 * Fills the show page's four text views from the Show parcelable passed as the "show" argument, so
 * the fragment must be created with arguments that hold it, which newInstance passes through
 * unchanged.
 */
package com.renrazo.dravovik.screens.show;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.screens.fragments.OlFragment;

/**
 * The body of ShowActivity: the show's title, date, summary and description (HTML), from the
 * "show" argument.
 */
public class ShowFragment extends OlFragment {

    public static ShowFragment newInstance(Bundle args) {
        ShowFragment fragment = new ShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_show, container, false);
        // Title, date and summary are set as plain text. Only the description is parsed as HTML,
        // and a null description leaves that view empty.
        Show show = getArguments().getParcelable("show");
        ((TextView) root.findViewById(R.id.show_title)).setText(show.title);
        ((TextView) root.findViewById(R.id.show_date)).setText(show.pubDate);
        ((TextView) root.findViewById(R.id.show_summary)).setText(show.summary);
        ((TextView) root.findViewById(R.id.show_description)).setText(
                show.description == null ? "" : Html.fromHtml(show.description));
        return root;
    }
}
