/*
 * Fetches the first page of the all-lessons list (type 0, offset 0, 20 items) to fill the page's
 * header. onStart asks again on each start until an answer has been bound. A failure, or an answer
 * without data, leaves loaded false. Each bound answer sets the course header and the footer
 * banner, and shows the batch-download action only when the page has lessons.
 */
package com.renrazo.dravovik.course.lastestdetail;

import android.content.Context;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.dravovik.entities.CourseEntity;
import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.LastestLessonResponse;
import com.renrazo.dravovik.model.nano.RespOfLatestLesson;
import com.renrazo.network.NetRequestProxy;

/**
 * Loads the latest-courses page's header: the first page of latestLesson (all lessons) carries
 * the course and the footer banner. The first answer binds the header; the batch-download
 * action comes once the course has lessons.
 */
public class CourseLastestDetailPresenter extends AbsMvpPresenter<CourseLastestDetailView> {

    /**
     * Set by the first usable answer. It also tells bindCourseInfo whether this is the first bind.
     */
    private boolean loaded;

    public CourseLastestDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            loadCourse();
        }
    }

    public void loadCourse() {
        NetRequestProxy.INSTANCE.enqueue(ApiFactory.getEzClientApi().latestLesson(0, 0, 20),
                new Callback<RespOfLatestLesson>() {
                    @Override
                    public void onResponse(Call<RespOfLatestLesson> call, SsResponse<RespOfLatestLesson> response) {
                        RespOfLatestLesson body = response.body();
                        // With no view attached nothing is bound and loaded stays false, so the
                        // next start asks again.
                        if (!hasMvpView() || body == null || body.data == null) {
                            return;
                        }
                        LastestLessonResponse data = body.data;
                        // Read before loaded is set, so it is true for the first bound answer and
                        // false for any later one, such as an explicit loadCourse call.
                        boolean firstLoad = !loaded;
                        loaded = true;
                        getMvpView().bindCourseInfo(toCourseEntity(data.course), firstLoad);
                        getMvpView().showFooterBanner(data.footerBanner, false);
                        // An empty or missing lesson list leaves the action as it was.
                        if (data.lessonList != null && data.lessonList.length > 0) {
                            getMvpView().showToolbarBack();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespOfLatestLesson> call, Throwable t) {
                        // The header stays empty; the tabs show the failure with a retry.
                    }
                });
    }

    private static CourseEntity toCourseEntity(Course course) {
        // A missing course gives the header a null course.
        if (course == null) {
            return null;
        }
        CourseEntity entity = new CourseEntity();
        entity.courseId = course.getCourseId();
        entity.name = course.getTitle();
        entity.title = course.getTitle();
        entity.description = course.getSummary();
        entity.imageUrl = course.getCoverUrl();
        entity.coverUrl = course.getCoverUrl();
        entity.lessonNum = course.getLessonNum();
        entity.schema = course.getSchema();
        return entity;
    }
}
