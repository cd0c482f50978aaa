/*
 * Shows the latest lessons, optionally filtered by difficulty level, as a list read from the local
 * database. Each page is requested from the server by GetLatestLessonsTask and bulk-inserted into
 * the lesson table. A CursorLoader over the level's lesson URI, sorted newest first, then supplies
 * the rows to LessonItemCursorAdapter. Scrolling near the end requests the next page through
 * Paginator, and mWorking keeps one request in flight. Tapping a lesson opens LessonActivity for a
 * result; deleting one removes it from the downloaded set and the database.
 */
package com.renrazo.dravovik.screens.main;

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
import com.renrazo.dravovik.adapters.LessonItemCursorAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.library.GetLatestLessonsTask;
import com.renrazo.dravovik.data.LessonItem;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.db.OlContract;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.Paginator;

import java.util.ArrayList;

public class LessonsListFragment extends UnrestrictedFragment
                                 implements LoaderManager.LoaderCallbacks<Cursor>
{
   /**
    * Argument keys; GET_LATEST_LESSONS matches the "get_latest" flag that HomeFragment sets.
    */
   public static final String TOTAL = "total";
   public static final String GET_LATEST_LESSONS = "get_latest";

   public static final int LESSONS_LIST_LOADER = 1;
   /**
    * Request code for LessonActivity, also used by HomeFragment.
    */
   public static final int LESSON_RESULT = 255;

   /**
    * Difficulty level from "level_id", -1 when absent; it filters the loader URI and is sent with
    * each request.
    */
   int mDiffLevel;

   ChangeFragment mCallback;

   RecyclerView mRecycler;
   ProgressBar mPageProgress;
   LessonItemCursorAdapter mAdapter;

   ProgressDialog mDialog;
   Toast mToast;

   Paginator mPager;
   AsyncTask mTask;

   /**
    * Set while a page request runs so further scroll events are ignored until onFinish.
    */
   boolean mWorking;

   public static LessonsListFragment newInstance(Bundle args)
   {
      LessonsListFragment fragment = new LessonsListFragment();
      // args must not be null, since it is read directly on the next line.
      fragment.setArguments(args);
      // get difficulty level from arguments
      fragment.mDiffLevel = args.getInt("level_id", -1);
      return fragment;
   }

   /*
      STACK
    */

   @Override
   public void onAttach(Activity activity)
   {
      super.onAttach(activity);

      try
      {
         mCallback = (ChangeFragment)activity;
      }
      catch (ClassCastException e)
      {
         e.printStackTrace();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setHasOptionsMenu(true);
      // Read again from the arguments because a fragment the system recreates is built without
      // newInstance, so the field set there would be lost.
      if (getArguments() != null)
         mDiffLevel = getArguments().getInt("level_id", -1);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState)
   {
      View root = inflater.inflate(R.layout.fragment_general_recycler, container, false);

      capture(root);

      setup();

      // 6 identifies this screen to the host; HomeFragment opens it with the same number.
      mCallback.registerCurrentFragmentName(6);

      return root;
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();

      if (mDialog != null)
      {
         mDialog.dismiss();
         mDialog = null;
      }

      // Destroying the loader triggers onLoaderReset, which clears the adapter's cursor along with
      // the view.
      if (mTask != null)
         mTask.cancel(true);

      getLoaderManager().destroyLoader(LESSONS_LIST_LOADER);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.menu_current_playing, menu);
   }

   /*
      INITIALIZATION
    */

   private void capture(View root)
   {
      mRecycler = (RecyclerView) root.findViewById(R.id.general_recycler);
      mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

      mPageProgress = (ProgressBar)root.findViewById(R.id.general_progress_bar);

      mPager = new Paginator(1, 10);

      // Starts with no cursor; rows appear once the loader delivers one.
      mAdapter = new LessonItemCursorAdapter(getActivity(), null);
   }

   private void setup()
   {
      ((ActionBarActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      mPager.setNextPagePadding(20);

      mAdapter.setItemClick(new LessonItemCursorAdapter.OnItemClick()
      {
         @Override
         public void itemClicked(LessonItemCursorAdapter.LessonHolder holder, LessonItem lesson)
         {
            Intent lessonIntent = new Intent(getActivity(), LessonActivity.class);
            Bundle args = new Bundle();
            args.putParcelable("lesson", lesson);
            args.putInt("id", lesson.lessonId);
            // Lets LessonActivity know whether the lesson is already stored locally.
            args.putBoolean("lesson_on_disk'", Lesson.existsInDatabase(getActivity(), lesson.lessonId));
            
            lessonIntent.putExtra("lesson", args);

            startActivityForResult(lessonIntent, LESSON_RESULT);
         }

         @Override
         public void onDeleteClicked(LessonItemCursorAdapter.LessonHolder holder, LessonItem lesson)
         {
            removeLesson(lesson.lessonId);
         }
      });

      mAdapter.setDeleteEnabled(true);
      // Downloaded ids let the adapter mark stored lessons; removeLesson later drops entries from
      // this set.
      mAdapter.setDownloadedLessonsIdList(Lesson.getDownloadedLessonIds(getActivity()));
      
      mPager.setEndOfListPageLoader(mRecycler, new Paginator.PageLoadListener()
      {
         @Override
         public void onNextPage()
         {
            getNextLessons();
         }
      });

      mRecycler.setAdapter(mAdapter);

      // The first page is requested as soon as the view is built.
      getNextLessons();
   }

   @Override
   public Loader<Cursor> onCreateLoader(int id, Bundle args)
   {
      // Any other id gets no loader.
      if (id == LESSONS_LIST_LOADER)
         // get difficulty level selection in query
         return new CursorLoader(getActivity(),
                                 OlContract.LessonItemEntry.buildLessonListUri(mDiffLevel),
                                 LessonItem.DB_SELECT_ALL,
                                 null,
                                 null,
                                 "publish_date DESC");

      else
         return null;
   }

   @Override
   public void onLoadFinished(Loader<Cursor> loader, Cursor data)
   {
      mAdapter.swapCursor(data);
   }

   @Override
   public void onLoaderReset(Loader<Cursor> loader)
   {
      mAdapter.swapCursor(null);
   }

   private void getNextLessons()
   {
      // retrieve lessons from server
      if (!mWorking)
      {
         mWorking = true;
         // The page is advanced before the request, so a failure has to step it back in onError.
         int nextPage = mPager.next();

         OlAccount acct = OlAccount.get(getActivity().getApplicationContext());
         // Logged-out users get the public lesson feed.
         boolean isPublic = !acct.isLoggedIn();

         mTask = new GetLatestLessonsTask(getActivity().getApplicationContext(), isPublic, new AsyncListener()
         {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response)
            {
               ArrayList<LessonItem> items = (ArrayList<LessonItem>) response.dataObject;

               // A null or empty page inserts nothing and records a restricted total of 0 on the
               // pager.
               if (items != null && items.size() > 0)
                  LessonItem.dbInsertBulk(getActivity(), items);
               else
                  mPager.setRestrictedTotal(0);

               // initLoader creates the loader on the first success and reuses the existing one
               // after that.
               getLoaderManager().initLoader(LESSONS_LIST_LOADER, null, LessonsListFragment.this);
            }

            @Override
            public void onError(KaiApi.ResponseV14 response)
            {
               // Stepping back lets the next scroll retry the same page.
               mPager.back();

               // Any earlier toast is cancelled so repeated failures do not queue messages.
               if (mToast != null)
                  mToast.cancel();

               mToast = Toast.makeText(getActivity().getApplicationContext(), R.string.couldnt_get_lessons, Toast.LENGTH_LONG);
               mToast.show();
            }

            @Override
            public void onUserNotLogin()
            {
               super.onUserNotLogin();

               mCallback.change(1, null, false);
            }

            @Override
            public void onFinish()
            {
               super.onFinish();

               if (mDialog != null)
               {
                  mDialog.dismiss();
                  mDialog = null;
               }

               // mWorking is cleared only here, so paging resumes once the task reports it has
               // finished.
               mWorking = false;
               mPageProgress.setVisibility(View.GONE);
            }
         });

         // The request asks for twice the pager's interval size per page, plus the level; with an
         // interval of 10, page 1 asks for 20 lessons.
         mPageProgress.setVisibility(View.VISIBLE);

         ((GetLatestLessonsTask) mTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                    nextPage + "",
                                                    mPager.intervalSize() * 2 + "",
                                                    // pass difficulty level
                                                    mDiffLevel + "");
      }
   }

   private void removeLesson(int lessonId)
   {
      // The adapter keeps downloaded ids as strings, so the id is converted before removal.
      mAdapter.removeDownloadedId(Integer.toString(lessonId));
      Lesson.deleteLessonFromDatabase(getActivity(), lessonId, null);
   }
}
