/*
 * Shows the user's saved lessons in a vertical list that loads more pages from the server as the
 * user scrolls to its end. onCreateView first captures the views and a new Paginator, then setup
 * either restores items, total and page count from saved state or shows a cancellable progress
 * dialog, and in both cases requests one more page. Each response goes to mNextListener, which
 * appends the items, records the server's total and clears mWorking so that the next end-of-list
 * event may fetch again. Tapping a row opens LessonActivity for a result, and deleting a row
 * removes it from the list at once before the server is told to mark it unsaved.
 */
package com.renrazo.dravovik.screens.main.dashboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.LessonItemAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.lesson.ChangeLessonStatusTask;
import com.renrazo.dravovik.asynctasks.lesson.GetSavedLessonsTask;
import com.renrazo.dravovik.data.LessonItem;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.Paginator;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Fragment containing all of the lessons that a user has saved.
 */
public class SavedLessonsFragment extends UnrestrictedFragment {
	public static final String GET_LATEST_LESSONS = "get_latest";
	/**
	 * Request code used when starting LessonActivity from a row tap.
	 */
	public static final int LESSON_RESULT = 255;

	private ChangeFragment mCallback;
	private RecyclerView mList;
	private LessonItemAdapter mAdapter;
	private Paginator mPager;
	private ProgressDialog mDialog;
	/**
	 * True while a page request is running; getNextLessons checks it so repeated scroll events
	 * start no second request, and onFinish resets it.
	 */
	private boolean mWorking;
	/**
	 * Server-reported total of saved lessons. It is 0 until the first response, so the end-of-list
	 * loader requests nothing before then; setup makes that first request itself.
	 */
	private int mTotalLessons;
	private AsyncTask mTask;
	private ProgressBar mPageProgress;
	/**
	 * Count of pages appended so far, saved with the items and replayed into the pager on restore.
	 */
	private int mPagesLoaded;

	AsyncListener mNextListener = new AsyncListener() {

		@Override
		public void onSuccess(KaiApi.ResponseV14 response) {
			try {
				// If "total" is missing, the stack trace is printed and the previous total is
				// kept, while the items are still appended below.
				mTotalLessons = response.rawJson.getInt("total");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Appends rather than replaces, so pages build up in the order they arrive.
			mAdapter.addAll((ArrayList<LessonItem>) response.dataObject);
			mPagesLoaded++;
		}

		@Override
		public void onError(KaiApi.ResponseV14 response) {
			Toast.makeText(getActivity().getApplicationContext(),
					R.string.couldnt_get_lessons, Toast.LENGTH_LONG).show();
			// Undoes the mPager.next() of the failed request, so the next request asks for that
			// page again.
			mPager.back();
		}

		@Override
		public void onUserNotLogin() {
			super.onUserNotLogin();
			// With no logged-in user, hands control to the host activity through ChangeFragment
			// with code 1.
			mCallback.change(1, null, false);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// The dialog exists only after a first-time setup; restored and later page loads show
			// just the page spinner.
			if (mDialog != null) {
				mDialog.dismiss();
				mDialog = null;
			}
			mWorking = false;
			mPageProgress.setVisibility(View.GONE);
		}
	};

	public static SavedLessonsFragment newInstance(Bundle args) {
		SavedLessonsFragment frag = new SavedLessonsFragment();
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity does not implement ChangeFragment, the cast failure is only printed
			// and mCallback stays null.
			mCallback = (ChangeFragment) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_general_recycler, container, false);
		// capture must run before setup, which uses mList, mPager and mPageProgress.
		capture(root);
		setup(savedInstanceState);
		mCallback.registerCurrentFragmentName(26);
		return root;
	}

	private void capture(View root) {
		mList = (RecyclerView) root.findViewById(R.id.general_recycler);
		mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
				false));
		mPageProgress = (ProgressBar) root.findViewById(R.id.general_progress_bar);
		// A new pager on each view creation; setup advances it to match any restored pages.
		mPager = new Paginator(1, 10);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves what setup needs to rebuild the list without refetching pages already shown.
		outState.putParcelableArrayList("lessons", mAdapter.getItems());
		outState.putInt("total", mTotalLessons);
		outState.putInt("pages", mPagesLoaded);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		// Only the latest page request is held in mTask, so that is the one cancelled.
		if (mTask != null)
			mTask.cancel(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_current_playing, menu);
	}

	/**
	 * Method to initialize the UI and fetch the records needed.
	 *
	 * @param restore saved instance state, or null on first creation
	 */
	private void setup(Bundle restore) {


		// Stays empty on first creation; pages are added by mNextListener.
		ArrayList<LessonItem> items = new ArrayList<>();
		if (restore != null) {
			items = restore.getParcelableArrayList("lessons");
			mTotalLessons = restore.getInt("total");
			mPagesLoaded = restore.getInt("pages");
			// Moves the pager past the restored pages so the next request continues after them;
			// with mPagesLoaded 2 it is advanced twice, then getNextSavedLessons advances it once
			// more for its own request.
			for (int i = 0; i < mPagesLoaded; i++) {
				mPager.next();
			}
		} else {
			mPagesLoaded = 0;
			// Only on first creation; cancelling the dialog leaves through change(-1, ...) and
			// shows a toast.
			mDialog = S.buildProgressDialog(getActivity(),
					getString(R.string.getting_saved_lessons),
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							mCallback.change(-1, null, false);
							Toast.makeText(getActivity().getApplicationContext(),
									R.string.cancelled_get_saved_lessons, Toast.LENGTH_LONG).show();
						}
					}
			);
		}
		// enable back button in menu bar
		((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The click callback packs the lesson, its id and whether it is already in the local
		// database into a Bundle, which travels as the "lesson" extra.
		mAdapter = new LessonItemAdapter(getActivity(), items, new LessonItemAdapter.OnItemClick() {
			@Override
			public void itemClicked(final LessonItemAdapter.LessonHolder holder, int position) {

				final LessonItem lesson = holder.data;
				final Intent lessonIntent = new Intent(getActivity(), LessonActivity.class);

				Bundle bunzz = new Bundle();
				bunzz.putParcelable("lesson", lesson);
				bunzz.putInt("id", lesson.lessonId);
				bunzz.putBoolean("lesson_on_disk'",
						Lesson.existsInDatabase(getActivity(), lesson.lessonId));

				lessonIntent.putExtra("lesson", bunzz);
				startActivityForResult(lessonIntent, LESSON_RESULT);
			}

			@Override
			public void onDeleteClicked(final LessonItemAdapter.LessonHolder holder, int position) {
				final LessonItem lesson = holder.data;
				// The row goes before the server call, so the list updates at once; a server error
				// only shows a toast and does not put the row back.
				mAdapter.removeById(lesson.lessonId);
				unsaveLesson(lesson.lessonId);
			}
		});
		mAdapter.setDeleteEnabled(true);

		mList.setAdapter(mAdapter);

		mPager.setEndOfListPageLoader(mList, new Paginator.PageLoadListener() {
			@Override
			public void onNextPage() {
				// Stops paging once the adapter holds as many items as the server's total.
				if (mAdapter.getItemCount() < mTotalLessons) {
					getNextLessons();
				}
			}
		});

		// Runs on restore too, then fetching the page after the restored ones.
		getNextLessons();
	}

	private void getNextLessons() {
		if (!mWorking) {
			mWorking = true;
			getNextSavedLessons();
		}
	}

	private void getNextSavedLessons() {
		// Each call makes a new task and replaces mTask.
		mTask = new GetSavedLessonsTask(getActivity().getApplicationContext(), mNextListener);
		mPageProgress.setVisibility(View.VISIBLE);
		((GetSavedLessonsTask) mTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new String[]{mPager.next() + "", mPager.intervalSize() + ""});
	}

	private void unsaveLesson(int lessonId) {
		ChangeLessonStatusTask task = new ChangeLessonStatusTask(getActivity(),
				new AsyncListener() {
					@Override
					public void onSuccess(KaiApi.ResponseV14 response) {

					}

					@Override
					public void onError(KaiApi.ResponseV14 response) {
						Toast.makeText(getActivity(), response.message,
								Toast.LENGTH_LONG).show();

					}

					@Override
					public void onUserNotLogin() {
						super.onUserNotLogin();
						mCallback.change(1, null, false);
					}
				});
		// Sends the "unsaved" status with the lesson id; success needs no UI work because the row
		// is already gone.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"unsaved",
				lessonId + ""});
	}
}
