/*
 * Lists the user's saved courses one page at a time in a RecyclerView, loading the next page as
 * the user scrolls to the end. A Paginator supplies the page number and size for each
 * GetSavedCoursesTask. The mWorking flag keeps at most one page request in flight. The total count
 * from the server decides when paging stops. The loaded courses, total and page count are saved in
 * the instance state, so a recreated screen can redraw without a request. Unsaving a course
 * removes its row at once and sends a status change; on success the local database copy is marked
 * unsaved.
 */
package com.renrazo.dravovik.screens.main.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.CourseItemAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.course.ChangeCourseStatusTask;
import com.renrazo.dravovik.asynctasks.course.GetSavedCoursesTask;
import com.renrazo.dravovik.data.Course;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.OlFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.Paginator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SavedCoursesFragment extends OlFragment {

    private ChangeFragment mCallback;
    private RecyclerView mList;
    private Paginator mPager;
    /**
     * True from the start of a page request until its onFinish callback. Both the scroll listener
     * and getNextAndAppendSavedCourses check it.
     */
    private boolean mWorking;
    /**
     * The "total" value from the most recent successful page. While it is 0, which is its value
     * before any response, scrolling loads nothing more.
     */
    private int totalLessons;
    /**
     * Counts only pages that loaded. It is saved under "pages" and used on restore to set the
     * pager's position.
     */
    private int mPagesLoaded;
    private CourseItemAdapter mAdapter;
    /**
     * The latest page task, cancelled in onStop. mWorking means there is never an older one still
     * running.
     */
    private GetSavedCoursesTask mTask;


    public SavedCoursesFragment() {
        // Required empty public constructor
    }

    public static SavedCoursesFragment newInstance (Bundle args) {
        SavedCoursesFragment fragment = new SavedCoursesFragment();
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
        View rootView = inflater.inflate(R.layout.fragment_saved, container, false);

        capture(rootView);
        try {
            setup(savedInstanceState);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        mCallback.registerCurrentFragmentName(19);

        return rootView;
    }

    private void capture (View root) {
        mList = (RecyclerView)root.findViewById(R.id.saved_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    //-------------------------------------------------------------------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_current_playing, menu);
    }

    //-------------------------------------------------------------------------

    private void setup (Bundle restore) throws JSONException {
        // Each request takes its page from mPager.next() and its size from mPager.intervalSize().
        // The error path calls mPager.back().
        mPager = new Paginator(1, 10);
        mList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The end of the list has been reached when the first visible position plus the
                // visible child count covers the item count. For example, with 10 items, first
                // visible item 4 and 6 children on screen, 4 + 6 = 10 >= 10, so a load is tried.
                int visible = recyclerView.getLayoutManager().getChildCount();
                int total = recyclerView.getLayoutManager().getItemCount();
                int previousItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (!mWorking && (visible + previousItems >= total)) {
                    // Once the adapter holds as many items as the server's total, no further page
                    // is requested.
                    if (mAdapter.getItemCount() < totalLessons) {
                        getNextAndAppendSavedCourses();
                    }
                }
            }
        });

        // The adapter starts empty (the item argument is null) and is filled only through
        // appendCourseList.
        mAdapter = new CourseItemAdapter(getActivity().getApplicationContext(), null, new CourseItemAdapter.ItemClick() {
            @Override
            public void onItemClicked(Course course) {
                // open the selected course
                Bundle args = new Bundle();
                args.putParcelable("course", course);
                // Opens screen 2 with the course passed as a Parcelable under "course".
                mCallback.change(2, args, false);
            }

            @Override
            public void onUnsaveClicked(int pos, Course course) {
                // unsave course from server and db
                mAdapter.remove(pos);
                unsaveCourse(course.courseId);

            }
        });
        mList.setAdapter(mAdapter);

        ArrayList<Course> restoreCourses = null;
        mPagesLoaded = 0;
        // restore is non-null only when the fragment is recreated. On a first creation the first
        // page is fetched.
        if (restore != null) {
            restoreCourses = restore.getParcelableArrayList("courses");
            totalLessons = restore.getInt("total", 0);
        }

        // A restored list that is missing or empty is treated like a first creation and the first
        // page is fetched.
        if (restoreCourses != null && restoreCourses.size() > 0) {
            appendCourseList(restoreCourses);
            // The next page follows the pages the restored list already holds.
            mPagesLoaded = restore.getInt("pages");
            mPager.setPage(mPagesLoaded);
        }
        else {
            getNextAndAppendSavedCourses();
        }
    }

    /**
     * The mWorking check and the flag set below keep the first-page call in setup and the scroll
     * listener from starting overlapping requests.
     */
    private void getNextAndAppendSavedCourses () {
        // a flag to prevent multiple rounds at the same time
        if (!mWorking) {
            mWorking = true;

            // Every page request shows its own progress dialog. Cancelling it shows a toast and
            // asks the host for screen -1, as set up in buildProgressDialog.
            final AlertDialog dialog = buildProgressDialog();
            final Context appCon = getActivity().getApplicationContext();
            mTask = new GetSavedCoursesTask(getActivity().getApplicationContext(), new AsyncListener() {
                @Override
                public void onSuccess(KaiApi.ResponseV14 response) {
                    // append items to view
                    try {
                        // If "total" is missing or malformed, the previous total is kept and the
                        // page's items are still appended.
                        totalLessons = response.rawJson.getInt("total");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    appendCourseList((ArrayList<Course>) response.dataObject);
                    // Counted only after the items are appended, so a failed request does not
                    // advance the saved page count.
                    mPagesLoaded++;
                }

                @Override
                public void onError(KaiApi.ResponseV14 response) {
                    Toast.makeText(appCon, R.string.couldnt_get_courses, Toast.LENGTH_LONG).show();
                    mPager.back();
                }

                @Override
                public void onUserNotLogin() {
                    super.onUserNotLogin();
                    mCallback.change(1, null, false);
                }

                @Override
                public void onFinish() {
                    // onFinish is where mWorking is cleared, so the next scroll can start another
                    // load.
                    super.onFinish();
                    dialog.dismiss();
                    mWorking = false;
                }
            });

            // The page number and page size are sent as strings.
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    mPager.next() + "",
                    mPager.intervalSize() + "");
        }
    }

    private void appendCourseList (List<Course> courses) {
        mAdapter.addAll(courses);
    }

    private void unsaveCourse (int courseId) {
        final Context appCon = getActivity().getApplicationContext();
        // A final copy of the id, so the anonymous listener below can capture it.
        final int cuid = courseId;
        ChangeCourseStatusTask task = new ChangeCourseStatusTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                // success, mark the item in db as unsaved
                Course course = Course.dbHomeGet(appCon, cuid);
                if (course != null) {
                    course.save = false;
                    Course.dbHomeItemsInsert(appCon, course);
                }
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                // it didn't succeed, silently swallow
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                mCallback.change(1, null, false);
            }
        });
        // Sends the course id as a string together with the "unsaved" status.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                courseId + "",
                "unsaved");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current items, so courses unsaved on this screen stay gone after
        // recreation.
        outState.putParcelableArrayList("courses", mAdapter.getItems());
        outState.putInt("total", totalLessons);
        outState.putInt("pages", mPagesLoaded);
    }

    private ProgressDialog buildProgressDialog () {
        final Context appCon = getActivity().getApplicationContext();

        // Shows an indeterminate progress dialog that the user can cancel. The strings come from
        // the application context.
        return ProgressDialog.show(getActivity(),
                null,
                appCon.getString(R.string.get_saved_courses),
                true,
                true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Toast.makeText(appCon, R.string.cancelled_get_saved_courses, Toast.LENGTH_LONG).show();
                        mCallback.change(-1, null, false);
                    }
                });
    }
}
