package com.renrazo.dravovik.courses.normal;

import android.graphics.drawable.Drawable;

import com.renrazo.base.arch.BaseArchView;
import com.renrazo.dravovik.entities.LessonInfo;
import com.renrazo.dravovik.model.nano.FooterBanner;

/**
 * The course detail page as its presenter and the date filter dialog see it.
 */
public interface CourseNormalView extends BaseArchView, CourseNormalCallback {
    /** The course's header (cover, title, summary, lesson count); isBeSupplied: from the cache. */
    void bindLessonInfo(LessonInfo data, boolean isBeSupplied);

    void onBannerLoaded(FooterBanner banner, boolean bannerKilled);

    void onLoadingState(boolean isLoading);

    /** The request failed. */
    void showErrorView(Drawable errorIcon, String text);

    /** The server refused the request with this message. */
    void showLoading(String text);

    /** The date filter dialog's choice; the page takes it as onLessonProgress. */
    default void onDateRangeSelected(long startTime, long endTime, int year, int month) {
        onLessonProgress(startTime, endTime, year, month);
    }
}
