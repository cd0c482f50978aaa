/*
 * A BaseListLoader that pages through a course's lessons. The presenter fills the public request
 * fields, createRequest builds a courseDetail call from them, and bindItems turns each answer into
 * list entries. bindItems also records the course header and the notice switch flags. nextOffset
 * is read from each answer and sent with the next request that is not a refresh. A refresh always
 * asks from offset 0 and clears the list first.
 */
package com.renrazo.dravovik.courses.normal;

import com.bytedance.retrofit2.Call;
import com.renrazo.base.arch.BaseListLoader;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.dravovik.entities.CampDataConverter;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.LessonInfo;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.RespOfCourseDetail;

import java.util.List;

/**
 * A course's lessons, page after page (courseDetail from nextOffset, within the chosen date
 * range), with the course itself and its new-lesson notice switch from the answer.
 */
public class CourseNormalModel extends BaseListLoader<RespOfCourseDetail, CellEntity> {

    public String courseId;
    public int type;
    public String categoryId;
    public String levelId;
    public long startTime;
    public long endTime;
    public long nextOffset;

    /** The course from the last answer, as the header shows it. */
    public LessonInfo courseInfo;
    /** Whether the new-lesson notice is on (server side). */
    public boolean lessonNoticeOn;
    /** Whether this course offers the notice switch at all. */
    public boolean noticeEntryEnabled;

    @Override
    public Call<RespOfCourseDetail> createRequest() {
        // A refresh sends offset 0 whatever nextOffset holds, so a new date range or filter starts
        // from the first page.
        return ApiFactory.getEzClientApi().courseDetail(courseId, type, isRefresh() ? 0 : nextOffset,
                getPageSize(), categoryId, levelId, null, null, startTime, endTime);
    }

    @Override
    public boolean hasMore(RespOfCourseDetail response) {
        // An answer without a data block counts as the last page.
        return response.data != null && response.data.getHasMore();
    }

    @Override
    public void bindItems(RespOfCourseDetail response, List<CellEntity> list, boolean hasMore) {
        // On a refresh the list is cleared before the data check, so a refresh answer without data
        // leaves the list empty.
        if (isRefresh()) {
            list.clear();
        }
        if (response.data == null) {
            return;
        }
        nextOffset = response.data.getNextOffset();
        Course course = response.data.course;
        // courseInfo is replaced only when an answer carries a course, so a later page without one
        // keeps the header from earlier.
        if (course != null) {
            LessonInfo info = new LessonInfo();
            info.id = course.getCourseId();
            info.title = course.getTitle();
            info.summary = course.getSummary();
            info.coverUrl = course.getCoverUrl();
            info.lessonNum = course.getLessonNum();
            info.schema = course.getSchema();
            courseInfo = info;
        }
        noticeEntryEnabled = response.data.switchCtrlInfo != null;
        // The && stops getLessonNoticeOpen from being called on a null switchCtrlInfo; when the
        // block is absent, both flags are false.
        lessonNoticeOn = noticeEntryEnabled && response.data.switchCtrlInfo.getLessonNoticeOpen();
        if (response.data.lessonList == null) {
            return;
        }
        for (Cell cell : response.data.lessonList) {
            // Null cells and cells without a lessonCell are skipped, so a page can add fewer
            // entries than it returned.
            if (cell == null || cell.lessonCell == null) {
                continue;
            }
            CellEntity entity = new CellEntity();
            entity.cellType = 1;
            entity.lessonCell = CampDataConverter.INSTANCE.toLessonInfo(cell.lessonCell);
            list.add(entity);
        }
    }
}
