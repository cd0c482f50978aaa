/*
 * Builds the home screen: one vertical RecyclerView whose HomeAdapter shows an image slideshow
 * followed by a paged course list. Taps on slides, shows, lessons, courses and titles become
 * navigation, either through the host's ChangeFragment callback or by starting activities. Slides
 * appear at once from the JSON saved by ImageSlideshow and are replaced only when a SlidesTask
 * returns a different list. Courses load twenty per page: each page is first filled from the local
 * home-items table, then requested from the server, and the cached rows for that page are swapped
 * for the server rows when they arrive. The loaded list is copied into the fragment arguments so a
 * rebuilt view can show it again.
 */
package com.renrazo.dravovik.screens.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.FloaterAdapter;
import com.renrazo.dravovik.adapters.HomeAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.SlidesTask;
import com.renrazo.dravovik.asynctasks.course.GetAllCoursesTask;
import com.renrazo.dravovik.customviews.ImageSlideshow;
import com.renrazo.dravovik.data.Course;
import com.renrazo.dravovik.data.Slide;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.screens.purchase.PurchaseActivity;
import com.renrazo.dravovik.screens.show.ShowActivity;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.Paginator;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends UnrestrictedFragment implements ImageSlideshow.SlideClickListener,
                                                                  HomeAdapter.ShowClick,
                                                                  HomeAdapter.LessonClick,
                                                                  HomeAdapter.CourseClick,
                                                                  HomeAdapter.TitleClick
{
   /**
    * Host activity cast in onAttach; every in-app screen switch goes through it, and it is cleared
    * in onDetach.
    */
   ChangeFragment mCallback;

   RecyclerView mRecycler;
   HomeAdapter mAdapter;
   Paginator mCoursePager;
   /**
    * Running background requests, kept so onDestroyView can cancel them.
    */
   AsyncTask mTaskCourses, mTaskSlides;
   /**
    * -1 means not yet known. mTotalCourses starts as the local home-items count and is later
    * replaced by the server's "total"; mDisplayedCourses counts course rows in the adapter and
    * gates paging in setupCourses.
    */
   int mTotalCourses       = -1;
   int mDisplayedCourses   = -1;

   /**
    * Set while a course page request is in flight so scroll events cannot start a second one; it
    * is cleared only in the task's onFinish.
    */
   boolean mWorking;

   public static HomeFragment newInstance(Bundle bundle)
   {
      HomeFragment f = new HomeFragment();
      // A non-null Bundle is needed because setToArgs writes the course list into the arguments
      // without checking them.
      f.setArguments(bundle == null ? new Bundle() : bundle);
      return f;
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
         // If the activity does not implement ChangeFragment, the exception is only logged and
         // mCallback stays null.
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
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState)
   {
      View root = inflater.inflate(R.layout.fragment_general_recycler, container, false);

      setup(root);

      // 0 identifies the home screen to the host; LessonsListFragment registers 6.
      mCallback.registerCurrentFragmentName(0);

      return root;
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();

      // Both requests are cancelled and dropped before the adapter and recycler are released
      // below.
      if (mTaskSlides != null)
      {
         mTaskSlides.cancel(true);
         mTaskSlides = null;
      }

      if (mTaskCourses != null)
      {
         mTaskCourses.cancel(true);
         mTaskCourses = null;
      }

      // Clearing the slides and every click listener drops the adapter's references back to this
      // fragment.
      mAdapter.setSlides(null);
      mAdapter.setSlideClick(null);
      mAdapter.setShowClick(null);
      mAdapter.setLessonClick(null);
      mAdapter.setCourseClick(null);
      mAdapter.setTitleClick(null);

      mCoursePager = null;
      mAdapter = null;
      mRecycler.setAdapter(null);
      mRecycler = null;

      // Resetting the counts to -1 makes the next setupCourses re-read the local count and the
      // saved argument list.
      mTotalCourses       = -1;
      mDisplayedCourses   = -1;
   }

   @Override
   public void onDetach()
   {
      super.onDetach();

      mCallback = null;
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.menu_home, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      // true marks the item as handled; only the last branch uses the superclass result instead.
      boolean result = true;

      int menuId = item.getItemId();

      if (menuId == R.id.action_search)
      {
         mCallback.change(29, null, false);
      }

      else if (menuId == R.id.action_settings)
      {
         mCallback.change(24, null, false);
      }

      else
      {
         // The downloaded action navigates and still falls through to super, whose return value is
         // used.
         if (menuId == R.id.action_downloaded)
         {
            mCallback.change(25, null, false);
         }

         result = super.onOptionsItemSelected(item);
      }

      return result;
   }

   /*
      INITIALIZATION
    */

   private void setup(View root)
   {
      initRecycler(root);

      initAdapter();

      mRecycler.setAdapter(mAdapter);

      // Requires an AppCompatActivity host with a support action bar; the logo replaces the up
      // arrow and the title is blanked.
      AppCompatActivity activity = (AppCompatActivity)getActivity();
      ActionBar actionBar = activity.getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_logo);
      actionBar.setTitle("");

      // Both calls use mAdapter and setupCourses also uses mRecycler, so they must run after the
      // adapter is attached.
      setupSlideshow();
      setupCourses();
   }

   private void initRecycler(View root)
   {
      mRecycler = (RecyclerView)root.findViewById(R.id.general_recycler);
      mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
   }

   private void initAdapter()
   {
      mAdapter = new HomeAdapter(getActivity());
      mAdapter.setSlideClick(this);
      mAdapter.setShowClick(this);
      mAdapter.setLessonClick(this);
      mAdapter.setCourseClick(this);
      mAdapter.setTitleClick(this);
   }

   private void setupSlideshow()
   {
      final Context appCon = getActivity().getApplicationContext();

      String getSlides = ImageSlideshow.getSlides(appCon);

      // Final copy of the cached JSON so the anonymous listener can compare the server result
      // against it.
      final String storedSlides = getSlides;

      // Cached slides, if any, are shown at once; malformed JSON is only logged and the slideshow
      // waits for the network.
      if (S.strchk(getSlides))
      {
         try
         {
            ArrayList<Slide> slides = Slide.buildArrayList(new JSONArray(getSlides));
            mAdapter.setSlides(slides);
         }
         catch (JSONException e)
         {
            e.printStackTrace();
         }
      }

      mTaskSlides = new SlidesTask(appCon, new AsyncListener()
      {
         @Override
         public void onSuccess(KaiApi.ResponseV14 response)
         {
            final ArrayList<Slide> slides = (ArrayList<Slide>) response.dataObject;

            try
            {
               JSONArray slidesJson = Slide.toJsonArray(slides);

               // Comparing serialized JSON means the adapter and stored copy change only when the
               // server list differs from the cached one; an identical list leaves the shown
               // slides untouched.
               if (!slidesJson.toString().equals(storedSlides))
               {
                  mAdapter.setSlides(slides);

                  ImageSlideshow.saveSlides(appCon, slidesJson.toString());
               }
            }
            catch (JSONException e)
            {
               e.printStackTrace();
            }

         }

         // Network errors keep whatever cached slides are showing.
         @Override
         public void onError(KaiApi.ResponseV14 response) { }

         @Override
         public void onUserNotLogin()
         {
            super.onUserNotLogin();

            // Screen 1 is opened when the server reports the user is not logged in; the courses
            // request does the same.
            mCallback.change(1, null, false);
         }
      });

      ((SlidesTask)mTaskSlides).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
   }

   private void setupCourses()
   {
      // Kept across calls while the view exists; onDestroyView nulls it so a rebuilt view starts
      // paging afresh.
      if (mCoursePager == null)
         mCoursePager = new Paginator(1, 20);

      // The local count seeds the total so paging can start before the server answers.
      if (mTotalCourses == -1)
         mTotalCourses = Course.dbHomeItemsCount(getActivity());

      if (getArguments() != null)
      {
         // Courses saved by setToArgs are put back into the adapter and counted, so a rebuilt view
         // resumes where it left off.
         ArrayList<Course> courses = getArguments().getParcelableArrayList("courses");

         if (courses != null)
         {
            mDisplayedCourses = courses.size();
            mAdapter.addAllCourses(courses);
         }
      }

      mCoursePager.setEndOfListPageLoader(mRecycler, new Paginator.PageLoadListener()
      {
         @Override
         public void onNextPage()
         {
            // Loads only while fewer rows are shown than the known total. Example: an empty table
            // gives total 0 and displayed -1, and -1 < 0 still triggers a load; getNextCourses
            // then turns displayed into 0.
            if (mDisplayedCourses < mTotalCourses)
               getNextCourses();
         }
      });
   }

   /*
      INTERFACE IMPLEMENTATION
    */

   @Override
   public void onSlideClicked(Slide slide)
   {
      // Webpage slides open their contentUrl with whatever app handles ACTION_VIEW; other slides
      // route by type, and unknown types do nothing.
      if (slide.isWebpage())
      {
         Intent web = new Intent(Intent.ACTION_VIEW);
         web.setData(Uri.parse(slide.contentUrl));
         startActivity(web);
      }
      else
      {
         switch (slide.type)
         {
            case "course":
               openCourseDetail(slide.id);
               break;

            case "lesson":
               openLessonDetail(slide.id);
               break;

            case "show":
               openShowDetail(slide.id);
               break;

            case "pricingpage":
               openPricingPage();
               break;

            case "latest_lessons":
               // Level 0 here; onLessonClick passes position + 1, so floater position 0 maps to
               // level 1, position 1 to level 2, and so on.
               openLatestLessons(0);
               break;

            default:
               break;
         }
      }
   }

   @Override
   public void onOlShowClick()
   {
      Bundle args = new Bundle();

      args.putInt("type", 1);

      mCallback.change(23, args, false);
   }

   @Override
   public void onDravovikShowClick()
   {
      openLatestLessons(0);
   }

   @Override
   public void onLessonClick(FloaterAdapter.CourseFloaterInfo item, int position)
   {
      openLatestLessons(position + 1);
   }

   @Override
   public void onCourseClick(int courseId)
   {
      openCourseDetail(courseId);
   }

   @Override
   public void onClick(int position)
   {
      // Only the title at adapter position 2 has an action.
      if (position == 2)
         openLatestLessons(0);
   }

   /*
      HELPERS
    */

   private void openShowDetail(int showId)
   {
      Intent showIntent = new Intent(getActivity(), ShowActivity.class);
      showIntent.putExtra("show_id", showId);
      startActivity(showIntent);
   }

   private void openLessonDetail(int lessonId)
   {
      Bundle args = new Bundle();
      args.putInt("id", lessonId);
      // Tells LessonActivity whether the lesson is already stored locally.
      args.putBoolean("lesson_on_disk'", Lesson.existsInDatabase(getActivity().getApplicationContext(), lessonId));

      Intent lessonDetail = new Intent(getActivity(), LessonActivity.class);
      lessonDetail.putExtra("lesson", args);

      // Uses the same request code that LessonsListFragment uses for lesson results.
      startActivityForResult(lessonDetail, LessonsListFragment.LESSON_RESULT);
   }

   private void openCourseDetail(int courseId)
   {
      Bundle args = new Bundle();
      args.putInt("course_id", courseId);

      // Course details open in-app as screen 2 rather than as a separate activity.
      mCallback.change(2, args, false);
   }

   private void openPricingPage()
   {
      startActivityForResult(new Intent(getActivity(), PurchaseActivity.class), 0);
   }

   private void openLatestLessons(int level){
      Bundle args = new Bundle();

      // set difficulty level
      args.putInt("level_id", level);
      // set get_latest to true
      args.putBoolean("get_latest", true);

      mCallback.change(6, args, false);
   }

   private void getNextCourses()
   {
      // A call made while a request runs is ignored.
      if (!mWorking)
      {
         mWorking = true;

         // The first page turns the unknown -1 count into 0 before rows are added to it.
         if (mDisplayedCourses == -1)
            mDisplayedCourses = 0;

         if (mCoursePager != null)
         {
            final int page = mCoursePager.next();

            final ArrayList<Course> dbCourses;
            // Cached rows for the page are shown straight away; the table query takes a zero-based
            // page, hence page - 1.
            dbCourses = Course.dbHomeItemsGet(getActivity(), page - 1, mCoursePager.intervalSize());

            if (dbCourses != null)
            {
               mAdapter.addAllCourses(dbCourses);

               mDisplayedCourses += dbCourses.size();

               setToArgs(mAdapter.getAllCourse());
            }

            mTaskCourses = new GetAllCoursesTask(getActivity().getApplicationContext(), new AsyncListener()
            {
               @Override
               public void onSuccess(KaiApi.ResponseV14 response)
               {
                  try
                  {
                     // The server total replaces the local count; if "total" cannot be read, the
                     // earlier value is kept.
                     mTotalCourses = response.rawJson.getInt("total");
                  }
                  catch (JSONException e)
                  {
                     e.printStackTrace();
                  }

                  ArrayList<Course> srvCourses = (ArrayList<Course>) response.dataObject;

                  // Server rows are written to the table so a later load of this page can show
                  // them from cache.
                  Course.dbHomeItemsBulkInsert(getActivity(), srvCourses);

                  mDisplayedCourses += srvCourses.size();

                  if (dbCourses != null)
                  {
                     // The cached rows shown for this page are replaced by the server rows.
                     // Example: page 2 with interval 20 and 20 cached rows removes positions 20 to
                     // 39; the count gained 20 cached rows, gains 20 server rows, then loses the
                     // 20 cached ones, a net gain of the server count.
                     int from = ((page - 1) * mCoursePager.intervalSize());
                     int to   = (from + dbCourses.size()) - 1;

                     mAdapter.removeCoursesInRange(from, to);

                     mDisplayedCourses -= dbCourses.size();
                  }

                  mAdapter.addAllCourses(srvCourses);

                  setToArgs(mAdapter.getAllCourse());
               }

               @Override
               public void onError(KaiApi.ResponseV14 response)
               {
                  // A failed request steps the pager back so the next scroll asks for the same
                  // page again.
                  if (mCoursePager != null)
                     mCoursePager.back();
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

                  mWorking = false;
               }
            });

            ((GetAllCoursesTask)mTaskCourses).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, page + "", mCoursePager.intervalSize() + "");
         }
      }
   }

   /**
    * Saves a new list holding the adapter's current courses under "courses", which setupCourses
    * reads when the view is rebuilt.
    */
   private void setToArgs(ArrayList<Course> courses)
   {
      ArrayList<Course> argsCourses = new ArrayList<>();
      argsCourses.addAll(courses);
      getArguments().putParcelableArrayList("courses", argsCourses);
   }
}
