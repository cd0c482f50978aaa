/*
 * onCreateView builds the recycler and the pager, and setup requests the first page. Scrolling
 * near the end then calls getNextShows again. Each page comes from one AsyncTask, and mWorking
 * blocks overlapping requests. On success the rows are bulk-inserted under mShowType and
 * SHOWS_LOADER is started. The loader queries rows of that type and swaps the cursor into the
 * adapter. onFinish clears the working flag. onDestroyView cancels the task, detaches the listener
 * and destroys the loader.
 */
package com.renrazo.dravovik.screens.show;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.ShowCursorAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.library.GetDravovikShowsTask;
import com.renrazo.dravovik.asynctasks.library.GetShowsTask;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.db.OlContract;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.Paginator;

import java.util.ArrayList;

/**
 * Lists the latest shows of one show type.
 * Pages are fetched from the server, stored locally and shown through a cursor loader.
 */
public class LatestShowsFragment extends UnrestrictedFragment
        implements ShowCursorAdapter.ShowClickedListener,
        LoaderManager.LoaderCallbacks<Cursor>{

    /**
     * Read from the "type" argument. It picks the task in getNextShows and is the show_type value
     * the loader filters on.
     */
    int mShowType;
    RecyclerView mRecycler;
    Paginator mPager;
    /**
     * True while a page request runs. getNextShows ignores calls until onFinish clears it.
     */
    boolean mWorking;
    ProgressBar mProgress;
    ProgressDialog mDialog;
    ShowCursorAdapter mAdapter;
    /**
     * The running page task, kept so onDestroyView can cancel it.
     */
    AsyncTask mTask;
    private ChangeFragment mCallback;

    /**
     * Request code passed with the ShowActivity intent in onShowClicked.
     */
    public static final int SHOW_RESULT = 239;
    public static final String IS_DOWNLOADED = "is_downloaded";
    /**
     * The same id is used by onCreateLoader, initLoader and destroyLoader, so they all refer to
     * one loader.
     */
    private static final int SHOWS_LOADER = 2;

    public static LatestShowsFragment newInstance(Bundle args) {
        LatestShowsFragment frag = new LatestShowsFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement ChangeFragment, the exception is only printed and
        // mCallback stays null. onCreateView and onUserNotLogin then call through it.
        try{
            mCallback = (ChangeFragment) activity;
        } catch(ClassCastException e) { e.printStackTrace(); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_general_recycler, container, false);
        // capture must run before setup, because setup uses mPager, mRecycler and mAdapter, which
        // capture creates.
        capture(root);
        setup();
        mCallback.registerCurrentFragmentName(23);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page task is cancelled and the working flag cleared, so a recreated view can request
        // again. The click listener is detached and the loader destroyed, so the adapter no longer
        // calls back into this fragment.
        if (mTask != null) {
            mTask.cancel(true);
        }
        setWorkingStatus(false);
        mAdapter.setShowClickedListener(null);
        getLoaderManager().destroyLoader(SHOWS_LOADER);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_current_playing, menu);
    }

    /**
     * Build the UI
     * @param root <code>View</code> root
     */
    private void capture(View root) {
        mRecycler = (RecyclerView) root.findViewById(R.id.general_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        // mPager.next() and intervalSize() from this pager supply the page and size strings sent
        // in getNextShows.
        mPager = new Paginator(1, 10);
        mProgress = (ProgressBar) root.findViewById(R.id.general_progress_bar);
        // The adapter starts with no cursor. Rows appear only once onLoadFinished swaps one in.
        mAdapter = new ShowCursorAdapter(getActivity(), null);
    }

    /**
     * Ready the fragment's functions
     */
    private void setup() {
        // The host must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if(actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle args = getArguments();
        // Arguments must be non-null. A missing "type" reads as 0, which selects the Dravovik task
        // in getNextShows.
        mShowType = args.getInt("type");

        mPager.setNextPagePadding(20);
        // Scrolling to the end calls getNextShows. Calls made while a request is running are
        // ignored there.
        mPager.setEndOfListPageLoader(mRecycler, new Paginator.PageLoadListener() {
            @Override
            public void onNextPage() {
                getNextShows();
            }
        });

        mAdapter.setShowClickedListener(this);
        mRecycler.setAdapter(mAdapter);

        // Requests the first page. The loader is started only after a request succeeds.
        getNextShows();
    }

    /**
     * While working should be true to stop parallel shows request
     * @param working <code>Boolean</code> true working false not
     */
    private void setWorkingStatus(boolean working) {
        // The visible progress bar follows the flag. On false, mDialog is dismissed if one has
        // been set.
        mWorking = working;
        if (working) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
            if (mDialog != null) { mDialog.dismiss(); }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only SHOWS_LOADER is handled, and any other id gets null. For mShowType 1 the query
        // selects Show.SELECT columns where show_type = "1", highest _id first.
        if(id == SHOWS_LOADER) {
            return new CursorLoader(getActivity(),
                    OlContract.ShowEntry.buildShowsUri(),
                    Show.SELECT,
                    "show_type = ?",
                    new String[]{ Integer.toString(mShowType) },
                    "_id DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loader delivers a fresh cursor after each query. Swapping it in replaces the rows
        // the adapter shows.
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference before the loader's cursor goes away.
        mAdapter.swapCursor(null);
    }

    /**
     * Move to the show activity
     * @param show <code>Show</code> show to be viewed
     */
    @Override
    public void onShowClicked(Show show) {
        // The show travels as a Parcelable inside a nested Bundle under "show_args".
        Bundle results = new Bundle();
        results.putParcelable("show", show);

        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("show_args", results);
        startActivityForResult(intent, SHOW_RESULT);
    }

    /**
     * Request the next page of shows unless a request is already running
     */
    public void getNextShows() {
        // The flag is set here, before the task starts, so a second scroll event during the
        // request does nothing.
        if (!mWorking) {
            mWorking = true;
            mProgress.setVisibility(View.VISIBLE);

            // next() advances the pager, and both values go to the task as strings. If next()
            // returns 2, the task gets "2" and the interval size.
            String curPage = Integer.toString(mPager.next());
            String intervalSize = Integer.toString(mPager.intervalSize());

            // Type 1 uses GetShowsTask. Every other type uses GetDravovikShowsTask.
            if(mShowType == 1) {
                mTask = new GetShowsTask(getActivity(), getShowsListener);
                ((GetShowsTask) mTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, curPage, intervalSize);
            }
            else {
                mTask = new GetDravovikShowsTask(getActivity(), getShowsListener);
                ((GetDravovikShowsTask) mTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, curPage, intervalSize);
            }
        }
    }

    AsyncListener getShowsListener = new AsyncListener() {
        @Override
        public void onSuccess(KaiApi.ResponseV14 response) {
            // The response data is cast unchecked to a list of Show. A null or empty list sets a
            // restricted total of 0 on the pager instead of inserting.
            ArrayList<Show> shows = (ArrayList<Show>) response.dataObject;
            if(shows == null || shows.size() <= 0){
                mPager.setRestrictedTotal(0);
            } else {
                Show.dbBulkInsert(getActivity(), shows, mShowType);
            }
            // Runs after every success, empty or not. Once SHOWS_LOADER exists, later calls reuse
            // it rather than start a new one.
            getLoaderManager().initLoader(SHOWS_LOADER, null, LatestShowsFragment.this);
        }

        // Steps the pager back, undoing the next() from getNextShows, so the next request asks for
        // the same page again.
        @Override
        public void onError(KaiApi.ResponseV14 response) { mPager.back(); }

        @Override public void onUserNotLogin() {
            super.onUserNotLogin();
            // Asks the host to switch fragments with code 1.
            mCallback.change(1, null, false);
        }

        @Override public void onFinish() {
            super.onFinish();
            // Clears the working flag and hides the progress bar, so the next scroll can fetch
            // another page.
            setWorkingStatus(false);
        }
    };
}
