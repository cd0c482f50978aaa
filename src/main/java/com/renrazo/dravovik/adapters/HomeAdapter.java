/*
 * Builds the home screen as one vertical list. The list starts with five fixed rows: the
 * slideshow, the two show cards, a lessons title, a horizontal row of six difficulty levels and a
 * courses title. After them comes one horizontal row per SPAN_SIZE courses. getItemViewType picks
 * the row type from the position alone, onCreateViewHolder inflates a holder for each type, and
 * onBindViewHolder dispatches on the holder class. Each course row takes its own slice of the
 * shared mCourses list through CoursesHolder.extractSpan, so any change to mCourses is followed by
 * a full notify, because every later row's slice shifts. Taps go to the callbacks the caller sets
 * through the setters.
 */
package com.renrazo.dravovik.adapters;

import android.content.Context;
import android.os.Build;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.customviews.ImageSlideshow;
import com.renrazo.dravovik.data.Course;
import com.renrazo.dravovik.data.Slide;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the home screen.
 *
 * Lessons and courses are shown in nested recycler views with a horizontal linear layout manager.
 */

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The item types are case statement by order.
     * If any new type is added in the middle, reorder the rest.
     */
    public static final int ITEM_SLIDESHOW = 0;
    public static final int ITEM_SHOWS = 1;
    public static final int ITEM_LESSONS_TITLE = 2;
    public static final int ITEM_LESSONS = 3;
    public static final int ITEM_COURSES_TITLE = 4;
    /**
     * ITEM_COURSES is the type of every position from NUM_ITEMS onward, not just position 5.
     */
    public static final int ITEM_COURSES = 5;

    // The span size for inner recycler view.
    static final int SPAN_SIZE = 10;

    // Constants
    static final int NUM_ITEMS = 5;

    // Data
    ArrayList<Slide> mSlides;
    /**
     * Flat list of all courses; course row k, counted from the first row after the fixed ones,
     * shows indices k*SPAN_SIZE up to k*SPAN_SIZE+9.
     */
    ArrayList<Course> mCourses;

    // Other
    Context mContext;

    // Callbacks
    ImageSlideshow.SlideClickListener mSlideClick;
    ShowClick mShowClick;
    LessonClick mLessonClick;
    CourseClick mCourseClick;
    TitleClick mTitleClick;

    /**
     * mCourses starts empty, so getItemCount begins at NUM_ITEMS; mSlides stays null until
     * setSlides is called.
     */
    public HomeAdapter(Context context) {
        super();
        mContext = context;
        mCourses = new ArrayList<>();
    }

    public void setSlideClick(ImageSlideshow.SlideClickListener click) {
        mSlideClick = click;
    }

    public void setShowClick(ShowClick click) {
        mShowClick = click;
    }

    public void setLessonClick(LessonClick click) {
        mLessonClick = click;
    }

    public void setCourseClick(CourseClick click) {
        mCourseClick = click;
    }

    public void setTitleClick(TitleClick click) {
        mTitleClick = click;
    }

    public void setSlides(ArrayList<Slide> slides) {
        mSlides = slides;
        // ITEM_SLIDESHOW equals the slideshow row's position, so only row 0 is rebound.
        notifyItemChanged(ITEM_SLIDESHOW);
    }

    /**
     * Remove the courses whose indices fall in range, from {@code to} down to {@code from}.
     *
     * i.e. span size 10, [0] - [9] is item 0, [10] - [19] is item 1 etc.
     */
    public void removeCoursesInRange(int from, int to) {
        // Removal runs from the high index down, so removing one course does not shift indices
        // still to be removed. The loop starts at the highest index that exists, so a partial
        // last row is removed too.
        for (int i = Math.min(to, mCourses.size() - 1); i >= from; i--) {
            mCourses.remove(i);
        }
        // A full refresh is needed because removal can change the number of course rows and the
        // slice each later row shows; with 15 courses, from 10 and to 19 removes indices 14 down
        // to 10, leaving 10 courses and one course row.
        notifyDataSetChanged();
    }

    public void addAllCourses(ArrayList<Course> courses) {
        mCourses.addAll(courses);
        // Appended courses fill the last partial row first and then add new rows, so every row
        // after the old end is recomputed.
        notifyDataSetChanged();
    }

    public ArrayList<Course> getAllCourse() {
        // Returns the adapter's own list, so changes made through it reach no notify call.
        return mCourses;
    }

    /**
     * Get the lesson title position.
     */
    public final int getLessonTitlePosition() {
        // Fixed at 2, the position getItemViewType maps to ITEM_LESSONS_TITLE; both must change
        // together if rows are reordered.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Positions 0 to 4 map one to one onto the type constants, whose values equal those
        // positions; every position from 5 on is a course row.
        switch (position) {
            case 0:
                viewType = ITEM_SLIDESHOW;
                break;
            case 1:
                viewType = ITEM_SHOWS;
                break;
            case 2:
                viewType = ITEM_LESSONS_TITLE;
                break;
            case 3:
                viewType = ITEM_LESSONS;
                break;
            case 4:
                viewType = ITEM_COURSES_TITLE;
                break;
            default:
                viewType = ITEM_COURSES;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inf = LayoutInflater.from(mContext);
        switch (viewType) {
            case ITEM_SLIDESHOW:
                holder = new SlideshowHolder(inf.inflate(R.layout.inc_image_slideshow, parent, false));
                break;
            case ITEM_SHOWS:
                holder = new ShowsHolder(inf.inflate(R.layout.inc_home_shows, parent, false));
                break;
            case ITEM_LESSONS_TITLE:
                // The link text is built for the lessons title, but the clickable view is hidden
                // just below, so this row shows only the difficulty label.
                String link = String.format("%s >", mContext.getString(R.string.latest_lessons));
                holder = new TitleHolder(inf.inflate(R.layout.li_home_recycler_title, parent, false),
                        R.string.home_lvl_of_diff_label, link);
                ((TitleHolder)holder).clickable.setVisibility(View.GONE);
                break;
            case ITEM_LESSONS:
                holder = new LessonsHolder(inf.inflate(R.layout.li_home_lessons, parent, false));
                break;
            case ITEM_COURSES_TITLE:
                // Same title layout with the topics label and no link text; its clickable view
                // stays visible, and bindTitle attaches TitleClick to it.
                holder = new TitleHolder(inf.inflate(R.layout.li_home_recycler_title, parent, false),
                        R.string.home_topics_label, null);
                break;
            case ITEM_COURSES:
                // Course rows reuse the lessons layout, whose root is the horizontal RecyclerView
                // that CoursesHolder casts it to.
                holder = new CoursesHolder(inf.inflate(R.layout.li_home_lessons, parent, false));
                break;
            default:
                // Reached only if getItemViewType returns a type that this switch does not handle.
                throw new UnsupportedOperationException(
                        "viewType of " + viewType + " not supported by " + this.getClass().getSimpleName());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // Dispatch goes by holder class; course rows also need the adapter position to pick their
        // slice of mCourses.
        if (_holder instanceof SlideshowHolder) {
            bindSlideshow((SlideshowHolder) _holder);
        } else if (_holder instanceof ShowsHolder) {
            bindShows((ShowsHolder) _holder);
        } else if (_holder instanceof LessonsHolder) {
            bindLessons((LessonsHolder) _holder);
        } else if (_holder instanceof CoursesHolder) {
            bindCourses((CoursesHolder) _holder, mCourses, position);
        } else if (_holder instanceof TitleHolder) {
            bindTitle((TitleHolder) _holder, position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the slideshow once its row is recycled; bindSlideshow starts it again on the next
        // bind. For course rows, the holder's adapter reference is dropped, and setup builds a new
        // one on the next bind.
        if (holder instanceof SlideshowHolder) {
            ((SlideshowHolder)holder).mSlideshow.stopSlideshow();
        } else if (holder instanceof CoursesHolder) {
            ((CoursesHolder)holder).mAdapter = null;
        }
    }


    /**
     * This may differ depend on the number of courses.
     */
    @Override
    public int getItemCount() {
        // The number of course rows is the course count divided by SPAN_SIZE, rounded up: 23
        // courses give 2.3, ceiling 3, so the count is 5 + 3 = 8, and zero courses give just the
        // five fixed rows.
        double size = (double)mCourses.size() / (double)SPAN_SIZE;
        int sizeCourse = 0;
        if (mCourses != null) {
            sizeCourse = (int) Math.ceil(size);
        }
        int count = NUM_ITEMS + sizeCourse;
        return count;
    }

    private void bindSlideshow(SlideshowHolder _holder) {
        // Each bind passes the current slides and click listener before starting playback.
        _holder.mSlideshow.setSlideshow(mSlides, mSlideClick);
        _holder.mSlideshow.playSlideshow();
    }

    private void bindShows(ShowsHolder _holder) {
        // The same listener is set on both show images, and the view id decides which callback
        // runs.
        _holder.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowClick != null) {
                    // One listener serves both images. Any view other than home_ol_shows is
                    // treated as the dravovik show.
                    if (v.getId() == R.id.home_ol_shows) {
                        mShowClick.onOlShowClick();
                    } else {
                        mShowClick.onDravovikShowClick();
                    }
                }
            }
        });
    }

    private void bindLessons(LessonsHolder _holder) {
        // A fresh inner adapter of the six difficulty levels is built on every bind; the position
        // passed to onLessonClick is the level's index in that list, 0 for beginner up to 5 for
        // advanced.
        _holder.setup(mContext, new OnItemClick() {
            @Override
            public void lessonClicked(FloaterAdapter.CourseFloaterInfo info, int position) {
                mLessonClick.onLessonClick(info, position);
            }

            @Override
            public void courseClicked(Course course, FloaterHolder holder) {
            }
        });
    }

    private void bindCourses(CoursesHolder _holder, ArrayList<Course> courses, int position) {
        // Position minus NUM_ITEMS is this row's index among the course rows: adapter position 6
        // is course row 1, which covers courses 10 to 19.
        final ArrayList<Course> adjustedCourses = CoursesHolder.extractSpan(courses, position - NUM_ITEMS, SPAN_SIZE);

        _holder.setup(adjustedCourses, new OnItemClick() {
            @Override
            public void lessonClicked(FloaterAdapter.CourseFloaterInfo info, int position) {
                if (mCourseClick != null) {
                    // The inner position indexes this row's slice, not mCourses, so the captured
                    // adjustedCourses maps it back; in course row 1, inner position 3 is course
                    // 13.
                    mCourseClick.onCourseClick(adjustedCourses.get(position).courseId);
                }
            }

            @Override
            public void courseClicked(Course course, FloaterHolder holder) {
            }
        });
    }

    private void bindTitle(TitleHolder _holder, final int position) {
        _holder.setClickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleClick != null) {
                    // Reports the title row's adapter position, 2 for lessons or 4 for courses, so
                    // one callback can tell the titles apart.
                    mTitleClick.onClick(position);
                }
            }
        });
    }

    static class SlideshowHolder extends RecyclerView.ViewHolder {
        ImageSlideshow mSlideshow;

        public SlideshowHolder(View itemView) {
            super(itemView);
            // The root of the inflated slideshow layout is itself the ImageSlideshow.
            mSlideshow = (ImageSlideshow) itemView;
        }
    }

    static class ShowsHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView mOlShows, mDravovikShows;
        public static final float CARD_CORNER_RAD = 17.0f;

        public ShowsHolder(View itemView) {
            super(itemView);
            mOlShows = (SelectableRoundedImageView) itemView.findViewById(R.id.home_ol_shows);
            mDravovikShows = (SelectableRoundedImageView) itemView.findViewById(R.id.home_dravovik_shows);
            CardView olCard = (CardView) itemView.findViewById(R.id.home_olshows_card);
            CardView dravovikCard = (CardView) itemView.findViewById(R.id.home_dravovik_card);

            // Workaround for cardview that has no corner circle.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop, corner-overlap padding is turned off so the images reach the
                // card edge, and each image rounds its own four corners with CARD_CORNER_RAD
                // instead.
                olCard.setPreventCornerOverlap(false);
                dravovikCard.setPreventCornerOverlap(false);
                mOlShows.setCornerRadiiDP(CARD_CORNER_RAD, CARD_CORNER_RAD, CARD_CORNER_RAD, CARD_CORNER_RAD);
                mDravovikShows.setCornerRadiiDP(CARD_CORNER_RAD, CARD_CORNER_RAD, CARD_CORNER_RAD, CARD_CORNER_RAD);
            }
        }

        public void setClick(View.OnClickListener click) {
            mOlShows.setOnClickListener(click);
            mDravovikShows.setOnClickListener(click);
        }
    }

    static class LessonsHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecycler;
        FloaterAdapter mAdapter;

        public LessonsHolder(View itemView) {
            super(itemView);
            mRecycler = (RecyclerView) itemView;
            // Lays the difficulty items out side by side, scrolling horizontally.
            mRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        private void setup(Context context, OnItemClick itemClick) {
            mAdapter = new FloaterAdapter(context, buildDifficultyItems(context), itemClick);
            mRecycler.setAdapter(mAdapter);
        }

        private List<FloaterAdapter.CourseFloaterInfo> buildDifficultyItems(Context context) {
            // The image and string arrays are parallel: entry i of each describes the same level,
            // and the loop runs over levelImgIds.length, so both arrays must keep the same length
            // and order.
            int[] levelImgIds = {
                    R.drawable.ic_a1_beginner,
                    R.drawable.ic_a2_elementary,
                    R.drawable.ic_b1_pre_intermediate,
                    R.drawable.ic_b2_intermediate,
                    R.drawable.ic_c1_upper_intermediate,
                    R.drawable.ic_c2_advanced
            };
            int[] levelStringIds = {
                    R.string.level_beginner,
                    R.string.level_elementary,
                    R.string.level_pre_intermediate,
                    R.string.level_intermediate,
                    R.string.level_upper_intermediate,
                    R.string.level_advanced
            };

            List<FloaterAdapter.CourseFloaterInfo> list = new ArrayList<>();
            for (int i = 0; i < levelImgIds.length; i++) {
                list.add(new FloaterAdapter.CourseFloaterInfo(levelImgIds[i], context.getString(levelStringIds[i])));
            }
            return list;
        }
    }

    static class CoursesHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecycler;
        FloaterAdapter mAdapter;

        public CoursesHolder(View itemView) {
            super(itemView);
            mRecycler = (RecyclerView) itemView;
            mRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        public void setup(ArrayList<Course> courses, OnItemClick click) {
            // Each bind creates a new FloaterAdapter, so a recycled holder never keeps another
            // row's courses.
            mAdapter = new FloaterAdapter(mRecycler.getContext(), toFloaterItems(courses), click);
            mRecycler.setAdapter(mAdapter);
        }

        private ArrayList<FloaterAdapter.CourseFloaterInfo> toFloaterItems(ArrayList<Course> spannedCourses) {
            ArrayList<FloaterAdapter.CourseFloaterInfo> out = new ArrayList<>();
            for (Course course : spannedCourses) {
                FloaterAdapter.CourseFloaterInfo cfi
                        = new FloaterAdapter.CourseFloaterInfo(course.image, course.title);
                out.add(cfi);
            }
            return out;
        }

        public static ArrayList<Course> extractSpan(ArrayList<Course> courses, int position, int length) {
            // The slice starts at row index times length, and the loop also stops at the end of
            // the list, so the last row may be short; with 23 courses, position 2 and length 10,
            // the slice starts at 20 and returns indices 20 to 22.
            int start = position * length;
            // returned array - smaller segment of whole array
            ArrayList<Course> out = new ArrayList<>();
            for (int i = start; i < start + length && i < courses.size(); i++) {
                out.add(courses.get(i));
            }

            return out;
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        /**
         * Tappable text at the right of the title row; it is hidden for the lessons title and
         * given TitleClick by bindTitle.
         */
        TextView clickable;

        public TitleHolder(View itemView, int titleResId, String linkText) {
            super(itemView);
            ((TextView)itemView.findViewById(R.id.recycler_title)).setText(titleResId);
            clickable = (TextView) itemView.findViewById(R.id.recycler_clickable);
            if (S.strchk(linkText)) {
                clickable.setText(linkText);
            }
        }

        public void setClickable(final View.OnClickListener click) {
            clickable.setOnClickListener(click);
        }
    }

    /**
     * Shows click callback.
     */
    public interface ShowClick {
        void onOlShowClick();
        void onDravovikShowClick();
    }

    /**
     * Lesson click callback.
     */
    public interface LessonClick {
        void onLessonClick(FloaterAdapter.CourseFloaterInfo info, int position);
    }

    /**
     * Course click callback.
     */
    public interface CourseClick {
        void onCourseClick(int courseId);
    }

    /**
     * Title row click.
     */
    public interface TitleClick {
        /**
         * titlePosition is the adapter position of the tapped title row.
         */
        void onClick(int titlePosition);
    }
}
