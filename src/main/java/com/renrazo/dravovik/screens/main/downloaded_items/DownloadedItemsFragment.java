/*
 * Builds the downloads page of the older main screen from the local database. onCreateView copies
 * every row of the shows table (id, title, mp3) and of the lessons table (id, title) into item
 * objects. It then hands both arrays to a ViewPager adapter that has one titled page for each.
 * Both page adapters share one click listener, which tells the two kinds of row apart by type and
 * opens a lesson or show screen that loads from disk by the row's id. The rows are read once each
 * time the view is created, so rows stored later appear only when the view is built again.
 */
package com.renrazo.dravovik.screens.main.downloaded_items;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.db.OlDbHelper;
import com.renrazo.dravovik.screens.fragments.OlFragment;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.screens.show.ShowActivity;

import java.util.ArrayList;

/**
 * The downloads page of the older main screen: two pages, the stored shows and the stored lessons
 * (read from the local database), each opening its show or lesson from the device on a tap.
 */
public class DownloadedItemsFragment extends OlFragment {

    /** A tap on a row of either page; item is the page's row (a show or a lesson). */
    public interface ItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder, Object item);
    }

    public static DownloadedItemsFragment newInstance(Bundle args) {
        DownloadedItemsFragment fragment = new DownloadedItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One listener serves both pages. The item's class decides which screen opens, not the
     * position, and an item of any other type is ignored.
     */
    private final ItemClickListener mClick = new ItemClickListener() {
        @Override
        public void onItemClick(int position, RecyclerView.ViewHolder holder, Object item) {
            if (item instanceof DlLessonAdapter.DlLessonItem) {
                startActivity(LessonActivity.buildLessonFromDiskIntent(getActivity(),
                        ((DlLessonAdapter.DlLessonItem) item).id, false));
            } else if (item instanceof DlShowAdapter.DlShowItem) {
                startActivity(ShowActivity.buildShowFromDiskIntent(getActivity(),
                        ((DlShowAdapter.DlShowItem) item).id));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_downloaded_items, container, false);
        SQLiteDatabase db = OlDbHelper.get(getActivity()).getReadableDatabase();

        ArrayList<DlShowAdapter.DlShowItem> shows = new ArrayList<>();
        // Neither query has a selection or an order, so every row is returned in whatever order
        // the database gives.
        Cursor c = db.query("shows", new String[]{"_id", "title", "mp3"}, null, null, null, null, null);
        while (c.moveToNext()) {
            shows.add(new DlShowAdapter.DlShowItem(c));
        }
        // Each cursor is closed once its rows have been copied into items, and the same variable
        // is reused for the lessons query.
        c.close();
        ArrayList<DlLessonAdapter.DlLessonItem> lessons = new ArrayList<>();
        c = db.query("lessons", new String[]{"_id", "title"}, null, null, null, null, null);
        while (c.moveToNext()) {
            lessons.add(new DlLessonAdapter.DlLessonItem(c));
        }
        c.close();

        ViewPager pager = (ViewPager) root.findViewById(R.id.downloaded_pager);
        // The title array and the two adapters follow the same order, shows first and then
        // lessons, so each title matches its page.
        pager.setAdapter(new DlItemsRecyclerAdapter(getChildFragmentManager(), getActivity(),
                new String[]{getString(R.string.downloaded_shows), getString(R.string.downloaded_lessons)},
                new DlShowAdapter(getActivity(), shows.toArray(new DlShowAdapter.DlShowItem[0]), mClick),
                new DlLessonAdapter(getActivity(), lessons.toArray(new DlLessonAdapter.DlLessonItem[0]), mClick)));
        return root;
    }
}
