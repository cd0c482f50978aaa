/*
 * Shows one course's header (title, level, description) above a paged list of its lessons, and
 * lets the user save or unsave the course, open a lesson or delete a downloaded one. The course
 * comes from the arguments, then from the local database by id, and otherwise from the first page
 * response, whose listener builds it and only then runs setup. Every page request shares
 * currentPage, mDownloading and the single courseDetailListener. The scroll listener asks for more
 * pages only while no request is running and fewer items are shown than the server's total.
 */
package com.renrazo.dravovik.screens.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.LessonItemAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.course.ChangeCourseStatusTask;
import com.renrazo.dravovik.asynctasks.course.GetLessonsInOneCourseTask;
import com.renrazo.dravovik.data.Course;
import com.renrazo.dravovik.data.LessonItem;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.UnrestrictedFragment;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Receives lesson taps and delete taps from the adapter through the OnItemClick callbacks below.
 */
public class CourseFragment extends UnrestrictedFragment implements LessonItemAdapter.OnItemClick {

    /**
     * Number of lessons requested from the server per page.
     */
    private static final String DEFAULT_COUNT = "10";
    private ChangeFragment mCallback;
    Course mCourse;
    /**
     * Number of the next page to request; it starts at 1, moves up as each request starts and
     * moves back down on error, and page 1 is the only one that gets the blocking dialog.
     */
    int currentPage = 1;
    /**
     * Set from the "total" field of each response; while it is 0 the scroll listener fetches
     * nothing, so paging waits for the first response.
     */
    int totalLessons;
    TextView mTitle, mDiffLevel, mDescription, mMoreBtn;
    ProgressBar mLoading;
    RecyclerView mLessons;
    ArrayList<LessonItem> mLessonsList;
    LessonItemAdapter mAdapter;
    /**
     * True from the start of a request until its onFinish, unless that request chained another
     * one; this keeps the scroll listener from stacking requests.
     */
    private boolean mDownloading;

    //progress dialog shown while the first page loads
    AlertDialog mDialog;

    /**
     * Loads the next page once the last item is on screen, e.g. 5 visible children with the first
     * visible at position 15 and 20 items gives 5 + 15 >= 20, so page N is fetched if the adapter
     * holds fewer than totalLessons.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visible = recyclerView.getLayoutManager().getChildCount();
            int total = recyclerView.getLayoutManager().getItemCount();
            int previousItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

            if (!mDownloading && visible + previousItems >= total){
                //we reached the end
                if (mAdapter.getItemCount() < totalLessons) //to prevent reaching extra pages if total is equal to total lessons
                    getNextCourseDetailPage();
            }
        }
    };

    Menu mMenu;

    public static CourseFragment newInstance(Bundle args){
        CourseFragment frag = new CourseFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (ChangeFragment) activity;
        } catch (ClassCastException ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);
        capture(rootView);
        setupOrGetCourseDetail();
        mCallback.registerCurrentFragmentName(2);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels only the latest request, since mTask is replaced on every page request.
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    private void capture(View root){
        mTitle = (TextView) root.findViewById(R.id.course_title);
        mDiffLevel = (TextView) root.findViewById(R.id.course_difflevel);
        mDescription = (TextView) root.findViewById(R.id.course_description);
        mMoreBtn = (TextView) root.findViewById(R.id.course_more);
        mLoading = (ProgressBar) root.findViewById(R.id.course_loading);
        mLessons = (RecyclerView) root.findViewById(R.id.course_recycler);
        mLessons.setHasFixedSize(true);
        mLessons.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Will check if the course detail should be retrieved, if not do setup.
     */
    private void setupOrGetCourseDetail(){
        //check the arguments to see if we have the course object and if not check if we have the id.
        if (mCourse == null){
            // A parcelled course in the arguments is used first; the database lookup by course_id
            // is tried only when that is absent.
            mCourse = getArguments().getParcelable("course");
        }
        int id = getArguments().getInt("course_id", -1);
        if (mCourse == null && id != -1){
            mCourse = Course.dbHomeGet(getActivity(), id);
        }

        // With no course known, the first page request also fetches the course, and its onSuccess
        // calls setup once the course is built.
        if (mCourse == null){
            getNextCourseDetailPage();
        } else {
            setup();
        }
    }

    /**
     * This will make all preparations for the course detail screen to be ready,
     * then request the first page of lessons.
     */
    private void setup(){

        ((ActionBarActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shows the container again, which getNextCourseDetailPage hides when page 1 is requested
        // before the course is known.
        getActivity().findViewById(R.id.main_container).setVisibility(View.VISIBLE);

        setupCourseDetail();
        Context appCon = getActivity().getApplicationContext();
        mAdapter = new LessonItemAdapter(appCon, mLessonsList, this);
        mAdapter.setDeleteEnabled(true);
        // Gives the adapter the ids of lessons already stored locally so it can mark them and
        // offer delete.
        mAdapter.setDownloadedLessonsIdList(Lesson.getDownloadedLessonIds(getActivity()));
        mLessons.setAdapter(mAdapter);
        mLessons.setOnScrollListener(scrollListener);

        View.OnClickListener more = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A high line limit in effect expands the description fully; the "more" button is
                // then hidden, since it has no further use.
                mDescription.setMaxLines(500);
                mMoreBtn.setVisibility(View.GONE);
            }
        };

        mDescription.setOnClickListener(more);
        mMoreBtn.setOnClickListener(more);


        //triggers the getLessonsInCourse call which will get lessons in the course and put them on a list
        //with pagination
        getNextCourseDetailPage();
    }

    /**
     * Single listener for every page request; its state and the fragment fields it touches assume
     * the requests run one at a time.
     */
    AsyncListener courseDetailListener = new AsyncListener() {
        // Set when setup starts the next page from inside onSuccess, so onFinish keeps it busy.
        private boolean mNextPageStarted;

        @Override
        public void onSuccess(KaiApi.ResponseV14 response) {

            try {

                // A null adapter means setup has not run, so this is the first response for a
                // course that was not known beforehand.
                if (mAdapter == null){
                    if (mCourse == null){
                        mCourse = new Course(response.rawJson.getJSONObject("course"));
                    }

                    if (mMenu != null) {
                        mMenu.findItem(R.id.action_save).setIcon(mCourse.save ? R.drawable.ic_course_saved : R.drawable.ic_course_save);
                    }
                    // setup starts the next page (currentPage is already 2, so no new dialog), and
                    // this flag stops this request's onFinish from clearing mDownloading and the
                    // spinner that belong to that new request.
                    mNextPageStarted = true;
                    setup();
                }

                totalLessons = response.rawJson.getInt("total"); //number of lessons in the whole course
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs after setup so that mAdapter exists when page 1 arrives from the server.
            appendLessonsToList((ArrayList<LessonItem>) response.dataObject);
        }

        @Override
        public void onError(KaiApi.ResponseV14 response) {
            // Undoes the increment made when the request started, e.g. page 3 fails with
            // currentPage at 4, which goes back to 3 so the next scroll asks for page 3 again.
            currentPage--; //the page we are now is not good so we will load the same page again.
        }

        @Override
        public void onUserNotLogin() {
            super.onUserNotLogin();
            mCallback.change(1, null, false);
        }

        @Override
        public void onFinish() {
            super.onFinish();

            // The flag is consumed once, so the chained request's own onFinish resets the loading
            // state as usual.
            if (mNextPageStarted) {
                mNextPageStarted = false;
            } else {
                mLoading.setVisibility(View.GONE);
                mDownloading = false;
            }
            // mDialog is not cleared here, so later page requests dismiss the same page 1 dialog
            // again.
            if (mDialog != null){
                mDialog.dismiss();
            }
        }
    };

    GetLessonsInOneCourseTask mTask;

    /**
     * This method will trigger a new request to the server to get the lessons in the course.
     * The current page is advanced after each request.
     */
    private void getNextCourseDetailPage(){
        // The first page blocks the screen with a dialog, and the course layout is hidden until
        // setup fills it in.
        if (currentPage == 1){
            mDialog = buildProgressDialog();
            if (mCourse == null)
                getActivity().findViewById(R.id.main_container).setVisibility(View.INVISIBLE);
        }

        mTask = new GetLessonsInOneCourseTask(getActivity().getApplicationContext(), courseDetailListener);
        mDownloading = true;
        mLoading.setVisibility(View.VISIBLE);
        // Falls back to the id in the arguments while the course object is still unknown.
        int courseId = mCourse != null ? mCourse.courseId : getArguments().getInt("course_id");
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, courseId+"", currentPage+"", DEFAULT_COUNT);
        // Advanced after the request is launched, so currentPage always names the page the next
        // call will ask for.
        currentPage++;
    }

    /**
     * Appends a new collection to the current lessons list.
     * This is used only to pass the objects to the layout which is the adapter.
     * @param lessons new lessons
     */
    private void appendLessonsToList(ArrayList<LessonItem> lessons){
        mAdapter.addAll(lessons);
    }

    private void setupCourseDetail(){
        mTitle.setText(mCourse.title);
        mDiffLevel.setText(mCourse.levelName);
        mDescription.setText(mCourse.description);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_course, menu);
        mMenu = menu;
        if (mCourse != null && mCourse.save){
            menu.findItem(R.id.action_save).setIcon(R.drawable.ic_course_saved);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Sends the opposite of the current state: "unsaved" when the course is saved, "saved"
        // otherwise.
        if (item.getItemId() == R.id.action_save && mCourse != null){
            ChangeCourseStatusTask task = new ChangeCourseStatusTask(getActivity().getApplicationContext(), new AsyncListener(){

                @Override
                public void onSuccess(KaiApi.ResponseV14 response) {
                    // The local flag flips only after the server accepts the change, then the icon
                    // follows it and the database row is updated on a separate thread.
                    mCourse.save = !mCourse.save;
                    if (mCourse.save){
                        item.setIcon(R.drawable.ic_course_saved);
                    } else {
                        item.setIcon(R.drawable.ic_course_save);
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Course.dbHomeUpdateStatus(getActivity(), mCourse.courseId, mCourse.save);
                        }
                    }).start();
                }

                @Override
                public void onError(KaiApi.ResponseV14 response) {
                    // A server message containing "required" is replaced by a generic string; any
                    // other message is shown as the server sent it.
                    String errorMessage = response.message.contains("required") ? getString(R.string.couldnt_change_course_status) : response.message;
                    Toast.makeText(getActivity().getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onUserNotLogin() {
                    super.onUserNotLogin();
                    mCallback.change(1, null, false);
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mCourse.courseId+"", mCourse.save ? "unsaved" : "saved");
        }
        // The parent's result is returned even after the save item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void itemClicked(LessonItemAdapter.LessonHolder holder, int position) {
        //where the user really enters the lesson.
        LessonItem lesson = holder.data;
        // The lesson's arguments go into a Bundle nested under the "lesson" extra, and the
        // activity is started with request code 255.
        Intent lessonIntent = new Intent(getActivity(), LessonActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("lesson", lesson);
        args.putInt("id", lesson.lessonId);
        args.putBoolean("lesson_on_disk'", Lesson.existsInDatabase(getActivity(), lesson.lessonId));
        args.putBoolean("isFreeLesson", S.isFreeCourse(mCourse.courseId)); //I need to know if we are dealing with a free lesson

        lessonIntent.putExtra("lesson", args);
        startActivityForResult(lessonIntent, 255);
    }

    @Override
    public void onDeleteClicked(LessonItemAdapter.LessonHolder holder, int position) {
        // Removes the stored lesson, then drops its id (as a string) from the adapter's downloaded
        // set so the row no longer shows as downloaded.
        Lesson.deleteLessonFromDatabase(getActivity(), holder.data.lessonId, null);
        mAdapter.removeDownloadedId(holder.data.lessonId + "");
    }

    @SuppressWarnings("deprecation")
    private ProgressDialog buildProgressDialog(){
        Context appCon = getActivity().getApplicationContext();
        // Indeterminate and not cancelable, so the user must wait for the first page request to
        // finish.
        return ProgressDialog.show(getActivity(), null, appCon.getString(R.string.get_course_details), true, false, null);
    }
}
