/*
 * Feeds the tab's list through the loader made in createModel. Refresh asks from offset 0 and
 * replaces the rows; loadMore asks from the offset the last answer gave and appends. The tab's
 * type and name come from the extras in onCreate. Impression tracking follows the tab's
 * visibility: setHidden starts or stops it, pauseImpression always stops it, and prepareImpression
 * and resumeImpression restart it only while the tab is shown.
 */
package com.renrazo.dravovik.course.lastestdetail.tab;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.article.common.impression.ImpressionGroup;
import com.bytedance.retrofit2.Call;
import com.renrazo.base.arch.BaseListLoader;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.pagelist.PageListPresenter;
import com.renrazo.dravovik.entities.CampDataConverter;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.RespOfLatestLesson;

import org.json.JSONObject;

import java.util.List;

/**
 * One tab of the latest-courses page: the lessons of its lesson_type (0 all, 1 VIP, 2 the third
 * tab) from latestLesson, page after page from the answer's nextOffset, while hasMore is set.
 * The rows' impressions are kept under the tab's sub_tab_name and are tracked only while the tab
 * is shown.
 */
public class TabCourseLastestPresenter extends PageListPresenter {

    public final ImpressionHelper impressionManager = new ImpressionHelper();
    public final ImpressionGroup impressionGroup = new ImpressionGroup() {
        @Override
        public int a() {
            return 1;
        }

        @Override
        public String b() {
            // Read on each call, so it uses the subTabName set in onCreate; by default it gives
            // "lastest_lesson_all".
            return "lastest_lesson_" + subTabName;
        }

        @Override
        public JSONObject c() {
            return new JSONObject();
        }
    };

    private int lessonType;
    private String subTabName = "all";
    /**
     * Starts true, so prepareImpression and resumeImpression do nothing until setHidden(false) is
     * called.
     */
    private boolean hidden = true;

    public TabCourseLastestPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
        super.onCreate(extras, savedInstanceState);
        // Without extras, or without these keys, the tab keeps type 0 and the name "all".
        if (extras != null) {
            lessonType = extras.getInt("lesson_type", 0);
            subTabName = extras.getString("sub_tab_name", "all");
        }
    }

    @Override
    public BaseListLoader<?, ?> createModel() {
        return new BaseListLoader<RespOfLatestLesson, CellEntity>() {
            // Belongs to this loader and starts at 0. Only bindItems moves it.
            private long nextOffset;

            @Override
            public Call<RespOfLatestLesson> createRequest() {
                // The first refresh asks for offset 0. If that answer's nextOffset is 20, the next
                // loadMore asks for offset 20. A later refresh goes back to 0 whatever was stored.
                return ApiFactory.getEzClientApi().latestLesson(lessonType, isRefresh() ? 0 : nextOffset, getPageSize());
            }

            @Override
            public boolean hasMore(RespOfLatestLesson response) {
                // A missing data block means no more pages. Any nonzero hasMore means there are
                // more.
                return response.data != null && response.data.getHasMore() != 0;
            }

            @Override
            public void bindItems(RespOfLatestLesson response, List<CellEntity> list, boolean hasMore) {
                // Cleared before the null check, so a refresh whose answer has no lessons leaves
                // the list empty.
                if (isRefresh()) {
                    list.clear();
                }
                if (response.data == null || response.data.lessonList == null) {
                    return;
                }
                // Kept unchanged when the answer has no data or no lesson list.
                nextOffset = response.data.getNextOffset();
                for (Cell cell : response.data.lessonList) {
                    // Cells without a lessonCell are skipped, so a page can add fewer rows than it
                    // received.
                    if (cell == null || cell.lessonCell == null) {
                        continue;
                    }
                    CellEntity entity = new CellEntity();
                    entity.cellType = 1;
                    entity.lessonCell = CampDataConverter.INSTANCE.toLessonInfo(cell.lessonCell);
                    list.add(entity);
                }
            }
        };
    }

    /** The first load of the tab. */
    public void initData() {
        refresh();
    }

    /** The next page (the list's end was reached). */
    public void loadData() {
        loadMore();
    }

    public void prepareImpression() {
        if (!hidden) {
            impressionManager.start();
        }
    }

    /**
     * Showing the tab restarts tracking at once; hiding it stops tracking.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (hidden) {
            impressionManager.stop();
        } else {
            impressionManager.start();
        }
    }

    public void resumeImpression() {
        if (!hidden) {
            impressionManager.start();
        }
    }

    public void pauseImpression() {
        impressionManager.stop();
    }
}
