package com.renrazo.dravovik.course.lastestdetail;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.renrazo.dravovik.entities.CourseEntity;
import com.renrazo.dravovik.model.nano.FooterBanner;

/**
 * The latest-courses detail page as its presenter sees it: the course header, the footer banner
 * (bannerKilled: the server took it down) and the batch-download action once there is a list.
 */
public interface CourseLastestDetailView extends MvpView {
    void bindCourseInfo(CourseEntity courseInfo, boolean isFirstLoad);

    void showFooterBanner(FooterBanner banner, boolean isFromServer);

    void showToolbarBack();
}
