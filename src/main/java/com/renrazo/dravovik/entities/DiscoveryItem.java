package com.renrazo.dravovik.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the discovery page; itemType says which part is filled; logged keeps its show event
 * to once.
 */
public class DiscoveryItem implements MultiItemEntity {
    public int itemType;
    public boolean logged;
    public LessonItem lessonItem;
    public SpecialCourse specialCourse;
    public IconCellEntity iconCell;
    public HotLessonFreeLimitCellEntity freeLimit;
    public RecommendCardEntity recommendEntity;
    public LessonSeriesEntity lessonSeriesCard;
    public HotCourseCellEntity hotLesson;
    public CardSection cardSection;
    public CourseEntity combinedCell;
    public FmCard fmCell;
    public LessonSeriesEntity lessonSeries;
    public SectionInfo sectionInfo;

    public DiscoveryItem() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** The head of a section: title, subtitle, image, action text and the schema it opens. */
    public static class SectionInfo {
        public String title = "";
        public String subtitle = "";
        public String imageUrl = "";
        public String actionText = "";
        public String schema = "";
    }
}
