/*
 * Each page request first reads one page of stored shows, using code 1 for open or 2 for Dravovik,
 * and adds the rows to the ShowAdapter. When the network is available it then starts a server
 * task, and the shared listener adds server shows according to what the local read found. mWorking
 * blocks overlapping requests. mPager advances once per request and steps back when nothing local
 * was found and the request fails or cannot be made. mTotalShows starts as the stored count and is
 * replaced by the server's "total"; once the adapter holds that many items, end-of-list loading
 * stops.
 */
package com.renrazo.dravovik.screens.show;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.ShowAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.library.GetDravovikShowsTask;
import com.renrazo.dravovik.asynctasks.library.GetShowsTask;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.Paginator;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Lists the latest shows, either the open ones or the Dravovik ones depending on the "type" argument.
 * Locally stored shows are shown first, then more are fetched from the server.
 */
public class LatestShowsFragment_OLD extends UnrestrictedFragment {
    private RecyclerView mList;
    private ShowAdapter mAdapter;
    private ProgressBar mProgress;
    private Paginator mPager;
    /**
     * The running server task, kept so onDestroyView and the dialog's cancel can stop it.
     */
    private AsyncTask mTask;
    /**
     * Host callback used to switch fragments after a login failure or a cancel with nothing
     * listed.
     */
    private ChangeFragment mChangeFrag;
    private ProgressDialog mDialog;

    /**
     * True while a page request runs. onFinish, the offline branch and the dialog cancel clear it.
     */
    private boolean mWorking;
    /**
     * True only when the "type" argument equals "open". It picks the local code 1 and
     * GetShowsTask; otherwise code 2 and GetDravovikShowsTask.
     */
    private boolean mAllowPublicShows;

    /**
     * Upper bound for end-of-list loading. It starts as the stored count for the type and is
     * overwritten by the server's "total" on each success.
     */
    private int mTotalShows;

    /**
     * Set when a local page read returns no rows. The server page is then added whole, and on
     * error the pager steps back. Only onError resets it.
     */
    boolean mNoneFromDatabase;

    /**
     * The rows the last local page read returned, used to add only the server shows it lacks.
     */
    private ArrayList<Show> mLocalPage;

    public static final int SHOW_RESULT = 239;
    public static final String IS_DOWNLOADED = "is_downloaded";

    public static final String TYPE_OPEN = "open";
    public static final String TYPE_DRAVOVIK = "dravovik";

    public static LatestShowsFragment_OLD newInstance(Bundle args) {
        LatestShowsFragment_OLD frag = new LatestShowsFragment_OLD();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ChangeFragment, or this cast throws ClassCastException.
        mChangeFrag = (ChangeFragment) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_general_recycler, container, false);
        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mList.setLayoutManager(manager);

        mProgress = (ProgressBar) root.findViewById(R.id.general_progress_bar);

        // setup needs mList and mProgress, so it runs after both are found.
        setup();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTask != null) {
            mTask.cancel(true);
        }
        setWorkingStatus(false);
    }

    /**
     * Ready the fragment's functions
     */
    private void setup() {
        Bundle args;
        ActionBarActivity activity;

        // The host must be an ActionBarActivity with a non-null support action bar, or these calls
        // throw.
        activity = (ActionBarActivity) getActivity();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        args = getArguments();
        // "type" must be present. Only "open" selects the open shows; any other string selects
        // Dravovik.
        mAllowPublicShows = args.getString("type").equals(TYPE_OPEN);

        // The pager and mTotalShows must exist before getNextShows runs at the end of setup.
        setupPagination();

        mAdapter = new ShowAdapter(getActivity(), showClickListener);
        mList.setAdapter(mAdapter);
        mList.setVerticalScrollBarEnabled(true);

        // The dialog's cancel stops the task and hides the progress bar. If nothing has been
        // listed, it asks the host to switch with code -1.
        mDialog = S.buildProgressDialog(getActivity(), getActivity().getString(R.string.getting_latest_shows), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.cancelled_get_shows, Toast.LENGTH_LONG).show();
                if (mTask != null) {
                    mTask.cancel(true);
                    mTask = null;
                }
                mWorking = false;
                mProgress.setVisibility(View.GONE);
                if (mAdapter.getItemCount() == 0) {
                    mChangeFrag.change(-1, null, false);
                }
            }
        });

        // Requests the first page, which reads the local page before any server call.
        getNextShows();
    }

    private void setupPagination() {
        if (mAllowPublicShows) {
            // 1 counts open shows and 2 counts Dravovik shows, the same codes passed to
            // dbItemsGetList.
            mTotalShows = Show.dbItemsCount(getActivity(), 1);
        } else {
            mTotalShows = Show.dbItemsCount(getActivity(), 2);
        }

        mPager = new Paginator(1, 10);
        mPager.setEndOfListPageLoader(mList, new Paginator.PageLoadListener() {
            @Override
            public void onNextPage() {
                // With 10 stored open shows and 10 listed, no further page is requested until a
                // server response raises mTotalShows above 10.
                if (mAdapter.getItemCount() < mTotalShows) {
                    getNextShows();
                }
            }
        });
    }

    /**
     * Move to the show activity
     * @param show <code>Show</code> show to be viewed
     */
    ShowAdapter.ShowClickedListener showClickListener = new ShowAdapter.ShowClickedListener() {
        @Override
        public void onShowClicked(Show show) {
            // A show found in the local store is passed by id only. Otherwise the whole show is
            // passed as a Parcelable.
            Show readBank = Show.dbGet(getActivity(), show.showId);
            Bundle args = new Bundle();

            if (readBank != null) { //Stored locally
                args.putInt("id", show.showId);
            } else { //Not stored locally
                args.putParcelable("show", show);
            }

            Intent intent = new Intent(getActivity(), ShowActivity.class);
            intent.putExtra("show_args", args);
            startActivityForResult(intent, SHOW_RESULT);
        }
    };

    /**
     * Try to grab the next chunk of shows
     * or set paging back and working false
     */
    public void getNextShows() {
        // The flag is set before branching, so a scroll event during the request does nothing.
        if (!mWorking) {
            mWorking = true;
            mProgress.setVisibility(View.VISIBLE);
            if (mAllowPublicShows) {
                getNextOlShows();
            } else {
                getNextDravovikShows();
            }
        }
    }

    AsyncListener getShowsListener = new AsyncListener() {
        @Override
        public void onSuccess(KaiApi.ResponseV14 response) {
            try {
                // If "total" is missing, getInt throws JSONException, nothing is added and the
                // exception is only printed.
                mTotalShows = response.rawJson.getInt("total");
                ArrayList<Show> shows = (ArrayList<Show>) response.dataObject;
                // When a full local page was listed, the server page is not added, so the same page
                // is not shown twice. A partial local page gets only the server shows it lacks.
                if (mNoneFromDatabase) { mAdapter.addAll(shows); }
                else if (mLocalPage != null && mLocalPage.size() < mPager.intervalSize()) { mAdapter.addAll(notInLocalPage(shows)); }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(KaiApi.ResponseV14 response) {
            // When local rows were found they are already listed, so the page is kept. Only an
            // empty local read steps the pager back and clears the flag.
            if (mNoneFromDatabase) {
                mPager.back();
                mNoneFromDatabase = false;
            }
        }

        @Override public void onUserNotLogin() {
            super.onUserNotLogin();
            // Asks the host to switch fragments with code 1.
            mChangeFrag.change(1, null, false);
        }

        @Override public void onFinish() {
            super.onFinish();
            // Clears the working flag and dismisses the dialog, so the next scroll can fetch
            // again.
            setWorkingStatus(false);
        }
    };

    public void getNextOlShows() {
        // next() advances the pager before both reads. For nextPage 3, dbItemsGetList gets 2 and
        // the interval size, and the server task gets "3".
        int nextPage = mPager.next();
        int pagePadding = nextPage - 1; //Paging starts out with 1
        ArrayList<Show> localBank = Show.dbItemsGetList(getActivity(), 1, pagePadding, mPager.intervalSize());
        // Kept so onSuccess can check how many local rows this page had and skip the ones it
        // already listed.
        mLocalPage = localBank;

        // A null or empty read sets mNoneFromDatabase, so the server page will be added whole.
        if (localBank == null || localBank.size() < 1) {
            mNoneFromDatabase = true;
        } else {
            mAdapter.addAll(localBank);
        }

        // Offline, no task will call onFinish, so the working flag is cleared here. The pager
        // steps back only when nothing local was listed.
        if (S.isNetworkAvailable(getActivity())) {
            mTask = new GetShowsTask(getActivity().getApplicationContext(), getShowsListener);
            ((GetShowsTask) mTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "" + nextPage, "" + mPager.intervalSize());
        } else {
            if (mNoneFromDatabase) { mPager.back(); }
            setWorkingStatus(false);
        }
    }

    public void getNextDravovikShows() {
        // Same as getNextOlShows, but for show type 2 and GetDravovikShowsTask.
        int nextPage = mPager.next();
        int pagePadding = nextPage - 1; //Paging starts out with 1
        ArrayList<Show> localBank = Show.dbItemsGetList(getActivity(), 2, pagePadding, mPager.intervalSize());
        mLocalPage = localBank;

        if (localBank == null || localBank.size() < 1) {
            mNoneFromDatabase = true;
        } else {
            mAdapter.addAll(localBank);
        }

        if (S.isNetworkAvailable(getActivity())) {
            // Uses the same listener as the open path, so the merge rules in onSuccess apply to
            // both types.
            mTask = new GetDravovikShowsTask(getActivity().getApplicationContext(), getShowsListener);
            ((GetDravovikShowsTask) mTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "" + nextPage, "" + mPager.intervalSize());
        } else {
            if (mNoneFromDatabase) { mPager.back(); }
            setWorkingStatus(false);
        }
    }

    /**
     * Keeps the server shows whose showId matches no row in mLocalPage, in server order. Every
     * pair is compared. With local ids 5 and 4 and server ids 6, 5 and 4, only the show with id 6
     * is returned. mLocalPage must be non-null, and onSuccess checks this before calling.
     */
    private ArrayList<Show> notInLocalPage(ArrayList<Show> shows) {
        ArrayList<Show> missing = new ArrayList<Show>();
        for (Show show : shows) {
            boolean found = false;
            for (Show local : mLocalPage) {
                if (local.showId == show.showId) { found = true; break; }
            }
            if (!found) { missing.add(show); }
        }
        return missing;
    }

    /**
     * While working should be true to stop parallel shows request
     * @param working <code>Boolean</code> true working false not
     */
    private void setWorkingStatus(boolean working) {
        // Also dismisses the progress dialog built in setup when work ends.
        mWorking = working;
        if (working) {
            mProgress.setVisibility(View.VISIBLE);
        } else {
            mProgress.setVisibility(View.GONE);
            if (mDialog != null) { mDialog.dismiss(); }
        }
    }
}
