package com.renrazo.dravovik.courses.normal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrazo.base.arch.BasePresenterHost;
import com.renrazo.base.network.ApiError;

/**
 * The course detail page's presenter: reads the course from the page's link (course_id, type,
 * course_type, category_id, level_id, enter_from), loads its lessons page after page through
 * CourseNormalModel, and hands the page the course header, the rows, and a failure or the
 * server's refusal.
 */
public class CourseNormalDetailPresenter extends BasePresenterHost<CourseNormalView, CourseNormalModel, Object> {

    /** The kinds of course the page shows; fm courses offer the date filter. */
    public enum CourseType {
        normal, fm
    }

    public final CourseNormalModel model = new CourseNormalModel();
    public String courseId;
    public String enterFrom;
    public String category;
    private CourseType courseType = CourseType.normal;

    public CourseNormalDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public CourseNormalModel createPageList() {
        return model;
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
        super.onCreate(extras, savedInstanceState);
        if (extras == null) {
            return;
        }
        courseId = extras.getString("course_id");
        enterFrom = extras.getString("enter_from");
        category = extras.getString("category_id");
        if (CourseType.fm.name().equals(extras.getString("course_type"))) {
            courseType = CourseType.fm;
        }
        model.courseId = courseId;
        model.categoryId = category;
        model.levelId = extras.getString("level_id");
        String type = extras.getString("type");
        model.type = TextUtils.isDigitsOnly(type == null ? "" : type) && !TextUtils.isEmpty(type)
                ? Integer.parseInt(type) : courseType.ordinal();
    }

    public CourseType getCourseType() {
        return courseType;
    }

    /** The first load, when the page's views are there. */
    public void start() {
        refresh();
    }

    public void refresh() {
        if (hasMvpView()) {
            getMvpView().onLoadingState(true);
        }
        // Through pageList, which hands this presenter the model's results.
        getPageList().refresh();
    }

    /** The date filter's range (seconds; 0 and 0 for all): the list loads again within it. */
    public void setDateRange(long startTime, long endTime) {
        model.startTime = startTime;
        model.endTime = endTime;
        refresh();
    }

    @Override
    public void onLoadFinished(boolean isRefresh, boolean success, Throwable error) {
        if (!hasMvpView()) {
            return;
        }
        CourseNormalView view = getMvpView();
        view.onLoadingState(false);
        if (!success) {
            if (isRefresh && model.getItems().isEmpty()) {
                if (error instanceof ApiError && !TextUtils.isEmpty(error.getMessage())) {
                    // The server refused (errNo != 0): its message, with a retry.
                    view.showLoading(error.getMessage());
                } else {
                    view.showErrorView(null, error != null ? error.getMessage() : null);
                }
            } else {
                super.onLoadFinished(isRefresh, false, error);
            }
            return;
        }
        if (isRefresh) {
            view.bindLessonInfo(model.courseInfo, false);
            view.onBannerLoaded(null, false);
        }
        super.onLoadFinished(isRefresh, true, error);
    }
}
